/*
 * Stores null device image assets in the XML repository as nullDeviceAsset child elements of their
 * owning image component's element, with deviceName as the only attribute written. Each operation
 * builds an ImageComponentIdentity from the asset's project and name, gets that component's
 * element from the parent accessor, and then finds, creates or removes the child by matching
 * deviceName through IdentityComparator. Writes end by passing the changed element's document to
 * updatePolicy along with the project directory and asset name. Reads rebuild assets or identities
 * from the matching children, enumeration walks them through IdentitySelector, and locking is
 * handed straight to the XML connection.
 */
package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.accessors.AccessorHelper;
import com.ixlaria.mcs.assets.NullDeviceImageAsset;
import com.ixlaria.mcs.assets.NullDeviceImageAssetIdentity;
import com.ixlaria.mcs.components.ImageComponentIdentity;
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
 * XML repository accessor for null device image assets, stored as
 * "nullDeviceAsset" elements within their image component element.
 */
public class XMLNullDeviceImageAssetAccessor extends AbstractXMLAccessor {

    /**
     * Used for logging.
     */
    private static final LogDispatcher logger = LocalizationFactory.
            createLogger(XMLNullDeviceImageAssetAccessor.class);

    /**
     * Used for creating exceptions
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLNullDeviceImageAssetAccessor.class);

    /**
     * The element comparator to use for managed elements.
     */
    protected static ElementComparator identityComparator =
            new IdentityComparator();

    /**
     * The element selector to use for selecting specific managed elements.
     */
    protected static ElementSelector identitySelector =
            new IdentitySelector();

    /**
     * No dependencies.
     */
    private Collection dependentAccessors;

    /**
     * The parent accessor.
     */
    private XMLImageComponentAccessor parentAccessor;

    /**
     * Create an accessor for null device image assets.
     *
     * @param parentAccessor The accessor for the owning image components.
     */
    public XMLNullDeviceImageAssetAccessor(XMLImageComponentAccessor parentAccessor) {
        // Every read and write below reaches the owning image component element only through this
        // parent accessor.
        this.parentAccessor = parentAccessor;
        // The shared immutable empty list, so getDependentAccessors hands back the same empty
        // collection on each call.
        dependentAccessors = Collections.EMPTY_LIST;
    }

    // javadoc inherited
    public Class getSupportedClass() {
        return NullDeviceImageAsset.class;
    }

    // javadoc inherited
    public Collection getDependentAccessors() {
        return dependentAccessors;
    }

    // javadoc inherited
    protected void addObjectImpl(RepositoryConnection connection,
                                 RepositoryObject object)
            throws RepositoryException {

        // Both casts throw ClassCastException unless callers pass a NullDeviceImageAsset and an
        // XMLRepositoryConnection.
        NullDeviceImageAsset asset = (NullDeviceImageAsset) object;
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;

        // Find parent element.
        RepositoryObjectIdentity identity = object.getIdentity();
        String projectDir = xmlConnection.getProjectDirectory(identity);
        // The asset's own project and name also identify its parent component. For example, an
        // asset named /img.mimg with deviceName /Phone is stored under the component /img.mimg.
        RepositoryObjectIdentity parentId = new ImageComponentIdentity(
                identity.getProject(), identity.getName());
        // The write paths pass true as the last flag, while the read paths below pass false and
        // then check for a null result.
        Element parentElement
                = parentAccessor.getElement(connection, parentId, false, true);

        // Add asset element.
        Element element = XMLAccessorHelper.createElement(
                parentElement, "nullDeviceAsset", identityComparator,
                asset.getIdentity());

        // Set deviceName attribute.
        String stringValue = asset.getDeviceName();
        // Validation runs after the element is created but before the attribute is set and the
        // document saved. A null deviceName, or one over 255 characters, throws. A value without a
        // leading "/" is only logged and is still stored.
        checkDeviceName(stringValue);
        element.setAttribute("deviceName", stringValue);

        // Save project.
        xmlConnection.updatePolicy(projectDir, asset.getName(),
                element.getDocument());
    }

    // javadoc inherited
    protected void updateObjectImpl(RepositoryConnection connection,
                                    RepositoryObject object)
            throws RepositoryException {

        NullDeviceImageAsset asset = (NullDeviceImageAsset) object;
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;

        // Find parent element.
        RepositoryObjectIdentity identity = object.getIdentity();
        String projectDir = xmlConnection.getProjectDirectory(identity);
        RepositoryObjectIdentity parentId = new ImageComponentIdentity(
                identity.getProject(), identity.getName());
        Element parentElement
                = parentAccessor.getElement(connection, parentId, false, true);

        // Get asset element.
        Element element = XMLAccessorHelper.getElement(
                parentElement, "nullDeviceAsset", identityComparator,
                asset.getIdentity(), false, true);

        // Set deviceName attribute.
        String stringValue = asset.getDeviceName();
        // Same rules as in add: null or over 255 characters throws, and a value without a leading
        // "/" only produces a warning.
        checkDeviceName(stringValue);
        element.setAttribute("deviceName", stringValue);

        // Save project.
        xmlConnection.updatePolicy(projectDir, asset.getName(),
                element.getDocument());
    }

    // javadoc inherited
    protected void removeObjectImpl(RepositoryConnection connection,
                                    RepositoryObjectIdentity identity)
            throws RepositoryException {
        NullDeviceImageAssetIdentity id
                = (NullDeviceImageAssetIdentity) identity;

        // Validate name.
        String name = id.getName();
        // Only the name is validated here. Null or over 254 characters throws, while a name
        // without a leading "/" is logged and the removal continues, because the boolean result is
        // not used.
        checkName(name);

        // Find parent element.
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;
        String projectDir = xmlConnection.getProjectDirectory(identity);
        RepositoryObjectIdentity parentId = new ImageComponentIdentity(
                id.getProject(), id.getName());
        // The child to remove is then matched only by the deviceName carried in id.
        Element parentElement
                = parentAccessor.getElement(connection, parentId, false, true);

        // Remove the asset element.
        XMLAccessorHelper.removeElement(parentElement, "nullDeviceAsset",
                identityComparator, id);

        // Save project.
        xmlConnection.updatePolicy(projectDir, name, parentElement.getDocument());
    }

    // javadoc inherited
    protected RepositoryObject retrieveObjectImpl(RepositoryConnection connection,
                                                  RepositoryObjectIdentity identity)
            throws RepositoryException {
        NullDeviceImageAssetIdentity id
                = (NullDeviceImageAssetIdentity) identity;

        RepositoryObjectIdentity parentId = new ImageComponentIdentity(
                id.getProject(), id.getName());
        // Reads pass false as the last flag and treat a null parent as an absent asset, returning
        // null rather than throwing.
        Element parentElement
                = parentAccessor.getElement(connection, parentId, false, false);
        if (parentElement == null) {
            return null;
        }

        // The asset exists only if some child's deviceName matches id through IdentityComparator.
        // Nothing else is read from that element.
        Element element = XMLAccessorHelper.findElement(parentElement,
                "nullDeviceAsset", identityComparator, id);
        if (element == null) {
            return null;
        }

        // Create new asset.
        NullDeviceImageAsset object = new NullDeviceImageAsset();

        // Set project.
        object.setProject(id.getProject());

        // Set name.
        object.setName(id.getName());

        // Set deviceName.
        object.setDeviceName(id.getDeviceName());

        // All three fields come from the identity, so once the element is found the result simply
        // mirrors the requested identity.
        return object;
    }

    // javadoc inherited
    protected void renameObjectImpl(RepositoryConnection connection,
                                    RepositoryObjectIdentity identity,
                                    String newName) throws RepositoryException {
    }

    // javadoc inherited
    public void copyObject(RepositoryConnection connection, RepositoryObjectIdentity srcIdentity, RepositoryObjectIdentity dstIdentity) throws RepositoryException {

        // Retrieve existing object to be copied.
        NullDeviceImageAsset original
                = (NullDeviceImageAsset) retrieveObject(connection, srcIdentity);

        // Set new object identity.
        NullDeviceImageAssetIdentity dstId
                = (NullDeviceImageAssetIdentity) dstIdentity;
        // The copy carries only the destination identity and is written through addObject, so the
        // destination's deviceName becomes the stored attribute.
        NullDeviceImageAsset copy = new NullDeviceImageAsset(dstId);

        // Add the copied image.
        addObject(connection, copy);
    }

    // javadoc inherited
    public RepositoryEnumeration enumerateObjectIdentities(
            RepositoryConnection connection, RepositoryObjectIdentity parent)
            throws RepositoryException {
        // The cast throws unless the parent is an ImageComponentIdentity.
        ImageComponentIdentity parentId = (ImageComponentIdentity) parent;
        Element parentElement
                = parentAccessor.getElement(connection, parentId, false, false);
        // A missing component, or one with no children of any kind, yields the empty enumeration
        // from AccessorHelper.
        if (parentElement == null || parentElement.getChildren().size() == 0) {
            // No children.
            return AccessorHelper.getEmptyEnumeration();
        }
        // Identities produced by this enumeration come from IdentitySelector.queryResult, so their
        // project is null, unlike those built by retrieveObjectIdentities.
        return new XMLSelectionEnumeration(parentElement, identitySelector);
    }

    // javadoc inherited
    public Collection retrieveObjectIdentities(RepositoryConnection connection, RepositoryObjectIdentity parent) throws RepositoryException {

        ImageComponentIdentity parentId = (ImageComponentIdentity) parent;
        Element parentElement
                = parentAccessor.getElement(connection, parentId, false, false);
        // Unlike enumerateObjectIdentities, a missing component returns null here. Callers must
        // handle null, the immutable EMPTY_LIST and a mutable list.
        if (parentElement == null) {
            return null;
        }
        if (parentElement.getChildren().size() == 0) {
            return Collections.EMPTY_LIST;
        }

        // The result is a new list of identities in document order.
        List collection = new ArrayList();
        List children = parentElement.getChildren();
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            Element element = (Element) iterator.next();
            // Children of other element types are skipped, so a component that has only other
            // children returns an empty ArrayList rather than EMPTY_LIST.
            if (!"nullDeviceAsset".equals(element.getName())) {
                continue;
            }

            // Project and name come from the parent identity. Only deviceName is read from the
            // element, and getAttributeValue gives null when that attribute is absent.
            Project project = parentId.getProject();
            String name = parentId.getName();
            String deviceName = element.getAttributeValue("deviceName");
            NullDeviceImageAssetIdentity identity
                    = new NullDeviceImageAssetIdentity(project, name,
                            deviceName);
            collection.add(identity);
        }
        return collection;
    }

    // javadoc inherited
    protected void removeChildrenImpl(RepositoryConnection connection,
                                      RepositoryObjectIdentity parent)
            throws RepositoryException {

        // Removing children is not supported.
        throw new IllegalArgumentException("Remove objects not supported "
                + "in XML repositories");
    }

    // javadoc inherited
    public Collection retrieveChildrenImpl(RepositoryConnection connection,
                                           RepositoryObjectIdentity parent)
            throws RepositoryException {

        ImageComponentIdentity parentId = (ImageComponentIdentity) parent;
        Element parentElement
                = parentAccessor.getElement(connection, parentId, false, false);
        // As in retrieveObjectIdentities, a missing component gives null and a childless one gives
        // the immutable empty list.
        if (parentElement == null) {
            return null;
        }
        if (parentElement.getChildren().size() == 0) {
            return Collections.EMPTY_LIST;
        }

        List collection = new ArrayList();
        List children = parentElement.getChildren();
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            Element element = (Element) iterator.next();
            if (!"nullDeviceAsset".equals(element.getName())) {
                continue;
            }

            // Each matching child becomes a new asset carrying the component's project and name.
            NullDeviceImageAsset object = new NullDeviceImageAsset();
            object.setProject(parentId.getProject());
            object.setName(parentId.getName());

            String stringValue = element.getAttributeValue("deviceName");
            // When the deviceName attribute is absent, the setter is skipped, leaving whatever
            // value a new NullDeviceImageAsset starts with.
            if (stringValue != null) {
                object.setDeviceName(stringValue);
            }

            collection.add(object);
        }
        return collection;
    }

    // javadoc inherited
    protected void renameChildrenImpl(RepositoryConnection connection,
                                      RepositoryObjectIdentity srcParent,
                                      RepositoryObjectIdentity dstParent)
            throws RepositoryException {
    }

    // javadoc inherited
    public void lockObject(RepositoryConnection connection,
                           RepositoryObjectIdentity identity)
            throws RepositoryException {
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;
        // The lock is taken on the XML connection by identity, and this accessor keeps no lock
        // state of its own.
        xmlConnection.lock(identity);
    }

    // javadoc inherited
    public void unlockObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException {
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;
        // Unlocking goes through the same connection, keyed by the same identity that lockObject
        // used.
        xmlConnection.unlock(identity);
    }

    /**
     * Validate that the specified name is valid
     *
     * @param name The name to validate.
     * @return false if the name does not start with "/", otherwise true.
     * @throws RepositoryException If the name is invalid.
     */
    private boolean checkName(String name)
            throws RepositoryException {
        // Null is rejected first, so the length call below cannot fail on a null name.
        if (name == null) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "missing-mandatory-attribute", "name"));
        }
        // The name limit is 254 characters: a 254-character name passes, and a 255-character one
        // throws with "name" and 254 as message arguments.
        if (name.length() > 254) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "max-length-exceeded", new Object[]{
                        "name", Integer.toString(254)
                    }));
        }
        // A missing leading "/" is not fatal. It is logged under the same key that checkDeviceName
        // uses, and false is returned.
        if (!name.startsWith("/")) {
            logger.warn("invalid-xdime-name", new Object[]{name});
            return false;
        }
        return true;
    }

    /**
     * Validate that the specified deviceName attribute is valid.
     *
     * @param deviceName The deviceName attribute to validate.
     * @return false if the deviceName does not start with "/", otherwise true.
     * @throws RepositoryException If the deviceName attribute is invalid.
     */
    private boolean checkDeviceName(String deviceName)
            throws RepositoryException {
        if (deviceName == null) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "missing-mandatory-attribute", "deviceName"));
        }
        // The deviceName limit is 255, one more than the name limit: 255 characters pass and 256
        // throw.
        if (deviceName.length() > 255) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "max-length-exceeded", new Object[]{
                        "deviceName", Integer.toString(255)
                    }));
        }
        // As in checkName, a value without a leading "/" is only logged and reported through the
        // false return.
        if (!deviceName.startsWith("/")) {
            logger.warn("invalid-xdime-name", new Object[]{deviceName});
            return false;
        }
        return true;
    }

    /**
     * Comparator for elements of type NullDeviceImageAsset.
     */
    private static class IdentityComparator implements ElementComparator {

        public IdentityComparator() {
        }

        // javadoc inherited
        public int compare(Element e1, Object compareTo) {
            // No ordering is defined for these elements. Only equality is implemented, and any
            // call needing order gets UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }

        // javadoc inherited
        public boolean equal(Element e1, Object compareTo)
                throws RepositoryException {
            boolean equal;
            // The argument's type decides the comparison. An Element is compared by attribute, and
            // anything else is cast to NullDeviceImageAssetIdentity, which throws
            // ClassCastException for other types.
            if (compareTo instanceof Element) {
                equal = equal(e1, (Element) compareTo);
            } else {
                equal = equal(e1, (NullDeviceImageAssetIdentity) compareTo);
            }
            return equal;
        }

        /**
         * Two elements count as equal when ObjectHelper.equals accepts their deviceName values. No
         * other attribute is compared.
         */
        private boolean equal(Element e1, Element e2) {
            // Compare deviceName string value. Always case-sensitive.
            String s1 = e1.getAttributeValue("deviceName");
            String s2 = e2.getAttributeValue("deviceName");
            if (!ObjectHelper.equals(s1, s2)) {
                return false;
            }
            return true;
        }

        /**
         * Only deviceName is compared, not the identity's project or name, because the search
         * already runs inside a single component element.
         */
        private boolean equal(Element element,
                              NullDeviceImageAssetIdentity identity)
                throws RepositoryException {

            // Compare deviceName. Always case-sensitive.
            String stringValue = element.getAttributeValue("deviceName");
            if (!ObjectHelper.equals(stringValue, identity.getDeviceName())) {
                return false;
            }
            return true;
        }
    }

    /**
     * Element selector for selecting objects of type NullDeviceImageAsset
     * from an XML document.
     */
    private static class IdentitySelector implements ElementSelector {

        public IdentitySelector() {
        }

        // javadoc inherited
        public boolean queryMatches(Element element) {
            // Selection is by element name alone, so every nullDeviceAsset child matches whatever
            // its attributes are.
            return "nullDeviceAsset".equals(element.getName());
        }

        // javadoc inherited
        public Object queryResult(Element element) throws RepositoryException {
            // The asset name is taken from the parent element's name attribute, matching the way
            // the write paths locate the parent from the asset's name.
            Element parent = element.getParent();
            Project project = null; // The project is not resolved here.
            String name = parent.getAttributeValue("name");
            // A null deviceName here passes straight into the identity, because this path does not
            // validate it.
            String deviceName = element.getAttributeValue("deviceName");
            return new NullDeviceImageAssetIdentity(project, name, deviceName);
        }
    }
}
