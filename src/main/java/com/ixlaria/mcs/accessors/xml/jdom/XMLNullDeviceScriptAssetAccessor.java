package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.accessors.AccessorHelper;
import com.ixlaria.mcs.assets.NullDeviceScriptAsset;
import com.ixlaria.mcs.assets.NullDeviceScriptAssetIdentity;
import com.ixlaria.mcs.components.ScriptComponentIdentity;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.xml.XMLRepositoryConnection;
import com.ixlaria.synergetics.ObjectHelper;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * XML based accessor to read and write {@link NullDeviceScriptAsset} objects.
 */
public class XMLNullDeviceScriptAssetAccessor extends AbstractXMLAccessor {

    /**
     * Used for logging.
     */
    private static final LogDispatcher logger = LocalizationFactory
            .createLogger(XMLNullDeviceScriptAssetAccessor.class);

    /**
     * The private localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLNullDeviceScriptAssetAccessor.class);

    /**
     * The comparator used to match nullDeviceAsset elements against
     * elements or identities.
     */
    protected static ElementComparator identityComparator
            = new IdentityComparator();

    /**
     * The selector used to select nullDeviceAsset elements and build
     * identities from them.
     */
    protected static ElementSelector identitySelector = new IdentitySelector();

    /**
     * The accessors that depend on this one; always empty.
     */
    private Collection dependentAccessors;

    /**
     * The object that holds script components.
     */
    private XMLScriptComponentAccessor parentAccessor;

    /**
     * The one and only constructor for the class.
     *
     * @param parentAccessor The object that holds script components.
     */
    public XMLNullDeviceScriptAssetAccessor(
            XMLScriptComponentAccessor parentAccessor) {
        this.parentAccessor = parentAccessor;
        // The one shared immutable empty list; adding to the returned collection throws.
        this.dependentAccessors = Collections.EMPTY_LIST;
    }

    /**
     * @see RepositoryObjectAccessor#getSupportedClass()
     */
    public Class getSupportedClass() {
        return NullDeviceScriptAsset.class;
    }

    /**
     * @see RepositoryObjectAccessor#getDependentAccessors()
     */
    public Collection getDependentAccessors() {
        return dependentAccessors;
    }

    /**
     * @see AbstractXMLAccessor#addObjectImpl
     */
    protected void addObjectImpl(
            RepositoryConnection connection,
            RepositoryObject object)
            throws RepositoryException {
        // The caller must pass a NullDeviceScriptAsset and an XMLRepositoryConnection; other types
        // throw ClassCastException.
        NullDeviceScriptAsset asset = (NullDeviceScriptAsset) object;

        // Get the project directory file from the connection.
        XMLRepositoryConnection xmlConnection
                = (XMLRepositoryConnection) connection;
        RepositoryObjectIdentity identity = object.getIdentity();
        String projectDir = xmlConnection.getProjectDirectory(identity);

        // Get the policy document.
        RepositoryObjectIdentity parentId
                = new ScriptComponentIdentity(
                        identity.getProject(),
                        identity.getName());
        Element parentElement = parentAccessor.getElement(connection, parentId, false, true);

        // The asset element is placed under its script component's element, found by the same
        // project and name, so both are saved in one policy document. An existing child with the
        // same deviceName is matched by identityComparator.
        Element element = XMLAccessorHelper.createElement(parentElement, "nullDeviceAsset",
                identityComparator, asset.getIdentity());

        // Update the device name
        String deviceName = asset.getDeviceName();
        // Check that the device name is valid
        checkDeviceName(deviceName);
        element.setAttribute("deviceName", deviceName);

        // Write out the updated policy document.
        xmlConnection.updatePolicy(projectDir, asset.getName(),
                element.getDocument());
    }

    /**
     * @see AbstractXMLAccessor#updateObjectImpl
     */
    protected void updateObjectImpl(
            RepositoryConnection connection,
            RepositoryObject object)
            throws RepositoryException {
        NullDeviceScriptAsset asset = (NullDeviceScriptAsset) object;

        // Get the project directory file from the connection.
        XMLRepositoryConnection xmlConnection
                = (XMLRepositoryConnection) connection;
        RepositoryObjectIdentity identity = object.getIdentity();
        String projectDir = xmlConnection.getProjectDirectory(identity);

        // Get the policy document.
        RepositoryObjectIdentity parentId
                = new ScriptComponentIdentity(
                        identity.getProject(),
                        identity.getName());
        Element parentElement = parentAccessor.getElement(connection, parentId, false, true);

        // Get the element.
        Element element = XMLAccessorHelper.getElement(parentElement, "nullDeviceAsset",
                identityComparator, asset.getIdentity(), false, true);

        // Update the device name
        String deviceName = asset.getDeviceName();
        // Check that the device name is valid
        checkDeviceName(deviceName);
        element.setAttribute("deviceName", deviceName);

        // Write out the updated policy document.
        xmlConnection.updatePolicy(projectDir, asset.getName(),
                element.getDocument());
    }

    /**
     * @see AbstractXMLAccessor#removeObjectImpl
     */
    protected void removeObjectImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity identity)
            throws RepositoryException {
        // Any other identity type throws ClassCastException before the name check runs.
        NullDeviceScriptAssetIdentity id = (NullDeviceScriptAssetIdentity) identity;
        String name = id.getName();

        // Check that the name is valid
        checkName(name);

        // Get the project directory file from the connection.
        XMLRepositoryConnection xmlConnection
                = (XMLRepositoryConnection) connection;
        // The name was checked just above: null or over 254 characters throws, and a missing
        // leading "/" only warns.
        String projectDir = xmlConnection.getProjectDirectory(identity);

        // Get the xml and remove the element
        RepositoryObjectIdentity parentId
                = new ScriptComponentIdentity(
                        id.getProject(),
                        id.getName());
        Element parentElement = parentAccessor.getElement(connection, parentId, false, true);

        // Removes the child whose deviceName equals the identity's device name. Other children of
        // the component are left as they are.
        XMLAccessorHelper.removeElement(parentElement, "nullDeviceAsset",
                identityComparator, id);

        // The whole parent document is rewritten under the policy name, with the remaining assets
        // included.
        xmlConnection.updatePolicy(projectDir, name, parentElement.getDocument());
    }

    /**
     * @see AbstractXMLAccessor#retrieveObjectImpl
     */
    protected RepositoryObject retrieveObjectImpl(RepositoryConnection connection,
                                                   RepositoryObjectIdentity identity
                                                   ) throws RepositoryException {

        NullDeviceScriptAssetIdentity id = (NullDeviceScriptAssetIdentity) identity;

        // Get the parent from the connection
        RepositoryObjectIdentity parentId
                = new ScriptComponentIdentity(
                        id.getProject(),
                        id.getName());
        // When the script component has no element, there is no asset, so null is returned rather
        // than a new object.
        Element parentElement
                = parentAccessor.getElement(connection, parentId, false, false);
        if (parentElement == null) {
            return null;
        }

        Element element = XMLAccessorHelper.findElement(parentElement, "nullDeviceAsset",
                identityComparator, id);
        if (element == null) {
            return null;
        }

        // Built from the identity rather than the element. The two device names are equal anyway,
        // because findElement matched them through identityComparator.
        NullDeviceScriptAsset object = new NullDeviceScriptAsset();
        object.setProject(id.getProject());
        object.setName(id.getName());
        object.setDeviceName(id.getDeviceName());

        return object;
    }

    /**
     * @see DefaultRepositoryObjectAccessor#renameObjectImpl
     */
    protected void renameObjectImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity identity,
            String newName)
            throws RepositoryException {
    }

    /**
     * @see DefaultRepositoryObjectAccessor#copyObject
     */
    public void copyObject(
            RepositoryConnection connection,
            RepositoryObjectIdentity srcIdentity,
            RepositoryObjectIdentity dstIdentity)
            throws RepositoryException {

        // No other elements here really so just retrieve the object
        NullDeviceScriptAsset original = (NullDeviceScriptAsset)
                retrieveObject(connection, srcIdentity);
        NullDeviceScriptAssetIdentity dstId
                = (NullDeviceScriptAssetIdentity) dstIdentity;
        // The copy takes everything from the destination identity, so the source's stored element
        // contributes nothing to it.
        NullDeviceScriptAsset copy = new NullDeviceScriptAsset(dstId);

        // Add the copy to the repository.
        addObject(connection, copy);
    }

    /**
     * @see DefaultRepositoryObjectAccessor#enumerateObjectIdentities
     */
    public RepositoryEnumeration enumerateObjectIdentities(
            RepositoryConnection connection, RepositoryObjectIdentity parent)
            throws RepositoryException {

        // Get the parent from the connection
        ScriptComponentIdentity parentId = (ScriptComponentIdentity) parent;
        Element parentElement = parentAccessor.getElement(connection, parentId, false, false);

        // Either an absent component or one with no children gives an empty enumeration. Children
        // with other names are dropped later by identitySelector.
        if (parentElement == null
                || parentElement.getChildren().size() == 0) {
            return AccessorHelper.getEmptyEnumeration();
        }

        // Else there is something to do
        return new XMLSelectionEnumeration(parentElement, identitySelector);
    }

    /**
     * @see DefaultRepositoryObjectAccessor#retrieveObjectIdentities
     */
    public Collection retrieveObjectIdentities(RepositoryConnection connection,
                                               RepositoryObjectIdentity parent)
            throws RepositoryException {

        // Get the parent from the connection
        ScriptComponentIdentity parentId = (ScriptComponentIdentity) parent;
        Element parentElement = parentAccessor.getElement(connection, parentId, false, false);

        // An absent component gives null, while a present but childless one gives an empty list.
        // Callers can tell the two apart.
        if (parentElement == null) {
            return null;
        }

        if (parentElement.getChildren().size() == 0) {
            // This shared list is immutable, so callers must not add to it. A component whose
            // children are all non-asset elements instead gives a new, empty ArrayList.
            return Collections.EMPTY_LIST;
        }

        List collection = new ArrayList();
        List children = parentElement.getChildren();

        Iterator iterator = children.iterator();
        while(iterator.hasNext()) {
            Element element = (Element) iterator.next();
            if (!"nullDeviceAsset".equals(element.getName())) {
                // Ignore other XDIME elements
                continue;
            }

            // Project and name come from the parent identity and are the same for every entry.
            // Only the device name differs between identities.
            Project project = parentId.getProject();
            String name = parentId.getName();

            // This is null when the attribute is absent, and the identity then carries a null
            // device name.
            String deviceName = element.getAttributeValue("deviceName");

            NullDeviceScriptAssetIdentity identity
                    = new NullDeviceScriptAssetIdentity(project, name, deviceName);
            collection.add(identity);
        }

        return collection;
    }
    
    /**
     * This is required by the AbstractXMLAccessor class but is not supported by
     * NullDeviceScriptAssets.
     */
    protected void removeChildrenImpl(RepositoryConnection connection, RepositoryObjectIdentity parent) throws RepositoryException {
        // Always throws an unchecked IllegalArgumentException, not a RepositoryException.
        throw new IllegalArgumentException("Remove objects not supported in XML repositories");
    }

    /**
     * @see DefaultRepositoryObjectAccessor#retrieveChildrenImpl
     */
    public Collection retrieveChildrenImpl(RepositoryConnection connection,
                                           RepositoryObjectIdentity parent)
            throws RepositoryException {

        // Get the parent from the connection
        ScriptComponentIdentity parentId = (ScriptComponentIdentity) parent;
        Element parentElement = parentAccessor.getElement(connection, parentId, false, false);

        if (parentElement == null) {
            return null;
        }

        if (parentElement.getChildren().size() == 0) {
            return Collections.EMPTY_LIST;
        }

        List collection = new ArrayList();
        List children = parentElement.getChildren();

        Iterator iterator = children.iterator();
        while(iterator.hasNext()) {
            Element element = (Element) iterator.next();
            if (!"nullDeviceAsset".equals(element.getName())) {
                // Ignore other XDIME elements
                continue;
            }

            NullDeviceScriptAsset object = new NullDeviceScriptAsset();
            object.setProject(parentId.getProject());
            object.setName(parentId.getName());

            // Set the device name if the element has one.
            String deviceName = element.getAttributeValue("deviceName");
            // Unlike retrieveObjectIdentities, a missing attribute leaves the object's own default
            // device name in place rather than null.
            if (deviceName != null) {
                object.setDeviceName(deviceName);
            }

            collection.add(object);
        }

        return collection;
    }

    /**
     * @see DefaultRepositoryObjectAccessor#renameChildrenImpl
     */
    protected void renameChildrenImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity srcParent,
            RepositoryObjectIdentity dstParent)
            throws RepositoryException {
    }

    /**
     * @see RepositoryObjectAccessor#lockObject
     */
    public void lockObject(RepositoryConnection connection,
                           RepositoryObjectIdentity identity) throws RepositoryException {
        // Get the project directory file from the connection.
        XMLRepositoryConnection xmlConnection
                = (XMLRepositoryConnection) connection;
        xmlConnection.lock(identity);
    }

    /**
     * @see RepositoryObjectAccessor#unlockObject
     */
    public void unlockObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity) throws RepositoryException {
        // Get the project directory file from the connection.
        XMLRepositoryConnection xmlConnection
                = (XMLRepositoryConnection) connection;
        xmlConnection.unlock(identity);
    }

    /**
     * A private method to check whether the name of the policy is valid. It
     * checks that the name is present, not too long and starts with "/".
     * @param value The value to check.
     * @return True if the name starts with "/".
     * @throws RepositoryException if the name is missing or too long
     */
    private boolean checkName(String value) throws RepositoryException {
        // Name limit is 254 characters and device name limit is 255. A 255-character value passes
        // checkDeviceName but fails here.
        if (value == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("missing-mandatory-attribute",
                            "name"));
        } else if (value.length() > 254) {
            throw new RepositoryException(
                    exceptionLocalizer.format("max-length-exceeded",
                            new Object[] {"name",
                            Integer.toString(254)}));
        } else if (!value.startsWith("/")) {
            // Not an error: the value is still used and callers in this class ignore the false
            // result.
            logger.warn("invalid-xdime-name", new Object[] {value});
            return false;
        } else {
            return true;
        }
    }

    /**
     * A private method to check whether the device name is valid. It
     * checks that the device name is present, not too long and starts
     * with "/".
     * @param value The value to check.
     * @return True if the deviceName starts with "/".
     * @throws RepositoryException if the deviceName is missing or too long
     */
    private boolean checkDeviceName(String value) throws RepositoryException {
        if (value == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("missing-mandatory-attribute",
                            "deviceName"));
        } else if (value.length() > 255) {
            throw new RepositoryException(
                    exceptionLocalizer.format("max-length-exceeded",
                            new Object[] {"deviceName",
                            Integer.toString(255)}));
        } else if (!value.startsWith("/")) {
            // Warning only; the device name is still written by the add and update methods.
            logger.warn("invalid-xdime-name", new Object[] {value});
            return false;
        } else {
            return true;
        }
    }

    /**
     * Comparator class used to determine whether a nullDeviceAsset element
     * matches another element or an identity by its device name.
     */
    private static class IdentityComparator implements ElementComparator {

        /**
         * Initialise.
         */
        public IdentityComparator() {
        }
        // javadoc inherited
        public int compare(final Element element,
                         final Object object ) {
            // Elements cannot be ordered; any use that needs ordering fails with this exception.
            throw new UnsupportedOperationException();
        }

        // javadoc inherited
        public boolean equal(final Element element,
                             final Object object) throws RepositoryException {
            if (object instanceof Element) {
                return equal(element, (Element) object);
            } else {
                // Any object that is not an Element is cast, so one that is neither type throws
                // ClassCastException.
                return equal(element, (NullDeviceScriptAssetIdentity) object);
            }
        }


        /**
         * Check whether two elements are equal.
         * <p>
         * This is the case when the device names of the elements are the same.
         *
         * @param element First nullDeviceAsset element.
         * @param element2 Second nullDeviceAsset element.
         * @return True if both elements have the same device name.
         */
        private boolean equal(Element element, Element element2) {

            String name = element.getAttributeValue("deviceName");
            String name2 = element2.getAttributeValue("deviceName");

            // Only deviceName is compared; all other attributes of the two elements are ignored.
            if (!ObjectHelper.equals(name, name2)) {
                return false;
            }

            return true;
        }


        /**
         * Check whether a nullDeviceAsset element and a NullDeviceScriptAssetIdentity are
         * equal.
         *
         * @param element First nullDeviceAsset element.
         * @param identity The NullDeviceScriptAssetIdentity to check.
         * @return True if both have the same device name.
         * @throws RepositoryException if the comparison fails
         */
        private boolean equal(final Element element,
                             final NullDeviceScriptAssetIdentity identity)
                throws RepositoryException {

            String deviceName = element.getAttributeValue("deviceName");

            // The identity's project and name play no part; two identities that differ only in
            // those match the same element.
            if (!ObjectHelper.equals(deviceName, identity.getDeviceName())) {
                return false;
            }

            return true;
        }
    }

    /**
     * Selector used to select nullDeviceAsset elements and construct
     * identities from them, using the name attribute of the parent element.
     */
    private static class IdentitySelector implements ElementSelector {
        /**
         * Initialise.
         */
        public IdentitySelector() {
        }

        // javadoc inherited
        public boolean queryMatches(final Element element) {
            // Only the element name is checked, so other XDIME children of the component are
            // skipped.
            return "nullDeviceAsset".equals(element.getName());
        }

        // javadoc inherited
        public Object queryResult(final Element element)
                throws RepositoryException {
            // The project is not known here so the identity is built
            // without one.
            Project project = null;

            Element parent = element.getParent();
            // The name is read from the parent element's "name" attribute. The project is null, so
            // these identities differ from those built by retrieveObjectIdentities, which carry
            // the parent identity's project.
            String name = parent.getAttributeValue("name");

            String deviceName = element.getAttributeValue("deviceName");

            return new NullDeviceScriptAssetIdentity(project, name, deviceName);
        }
    }
}
