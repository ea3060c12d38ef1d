/*
 * Stores, reads, copies and lists device themes as "deviceTheme" child elements of a theme element
 * that the XMLThemeAccessor passed to the constructor supplies. Each write turns the device
 * theme's project and name into a ThemeIdentity, fetches that theme element, finds or creates the
 * child whose deviceName attribute matches, fills it and hands the whole theme document to the
 * XMLRepositoryConnection through updatePolicy. Reads locate the child the same way and rebuild a
 * DeviceTheme from its attributes and "rule" children through ThemeBuilder, and fromXml does the
 * same for a parsed XML string. Updates are a remove followed by an add. IdentityComparator
 * matches children by deviceName, and IdentitySelector turns each child into a DeviceThemeIdentity
 * when enumerating.
 */
package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.accessors.AccessorHelper;
import com.ixlaria.mcs.accessors.CollectionRepositoryEnumeration;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.xml.XMLRepositoryConnection;
import com.ixlaria.mcs.repository.xml.XMLRepositoryEntityResolver;
import com.ixlaria.mcs.repository.xml.XMLRepositoryException;
import com.ixlaria.mcs.themes.DeviceTheme;
import com.ixlaria.mcs.themes.DeviceThemeIdentity;
import com.ixlaria.mcs.themes.Rule;
import com.ixlaria.mcs.themes.ThemeIdentity;
import com.ixlaria.mcs.themes.jdom.RuleElementBuilderVisitor;
import com.ixlaria.mcs.themes.jdom.ThemeBuilder;
import com.ixlaria.synergetics.ObjectHelper;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.DefaultJDOMFactory;
import org.jdom.input.SAXBuilder;

/**
 * Accessor for {@link DeviceTheme} objects.
 */
public class XMLDeviceThemeAccessor extends AbstractXMLAccessor {

    /**
     * Logger for this class
     */
    private static final LogDispatcher logger = LocalizationFactory.
            createLogger(XMLDeviceThemeAccessor.class);

    /**
     * A default root element for a themes document.
     */
    private static final Element defaultRootElement =
            new Element("themes", XMLAccessorHelper.NAMESPACE);

    /**
     * A comparator to use for comparing device theme identities.
     */
    protected static ElementComparator identityComparator =
            new IdentityComparator();

    /**
     * A selector to use for the {@link
     * #enumerateObjectIdentities(RepositoryConnection,RepositoryObjectIdentity)}
     * method.
     */
    protected static ElementSelector identitySelector = new IdentitySelector();

    /**
     * No dependent accessors.
     */
    private Collection dependentAccessors = Collections.EMPTY_LIST;

    /**
     * The theme accessor, used to access the theme that contains this device
     * theme.
     */
    private XMLThemeAccessor parentAccessor;
    /**
     * Turns each rule of a device theme into child elements in the repository namespace; it is
     * built once in the constructor and reused by every add.
     */
    private RuleElementBuilderVisitor elementBuilder;

    /**
     * Construct a new {@link XMLDeviceThemeAccessor}.
     *
     * @param accessor the {@link XMLThemeAccessor} to use to get access
     * to the theme elements.
     */
    public XMLDeviceThemeAccessor(XMLThemeAccessor accessor) {

        // The parent accessor supplies every theme element this class reads or writes, so device
        // themes can only be reached through their containing theme.
        this.parentAccessor = accessor;
        elementBuilder =
                new RuleElementBuilderVisitor(new DefaultJDOMFactory(),
                        XMLAccessorHelper.NAMESPACE);
    }

    // Javadoc inherited.
    public Class getSupportedClass() {
        return DeviceTheme.class;
    }

    // Javadoc inherited.
    public Collection getDependentAccessors() {

        return dependentAccessors;
    }

    // Javadoc inherited.
    protected void addObjectImpl(
            RepositoryConnection connection, RepositoryObject object)
            throws RepositoryException {

        // The casts require a DeviceTheme and an XMLRepositoryConnection; any other type fails
        // with a ClassCastException before anything is written.
        DeviceTheme deviceTheme = (DeviceTheme) object;
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;

        // Create the parent identity. (The theme that contains the device
        // theme.)
        RepositoryObjectIdentity parentId = new ThemeIdentity(
                deviceTheme.getProject(),
                deviceTheme.getName());

        // Get the theme element.
        Element themeElement =
                parentAccessor.getElement(connection, parentId, true, true);

        // Create the new element or find the existing one.
        Element element = XMLAccessorHelper.createElement(themeElement,
                "deviceTheme",
                identityComparator,
                object.getIdentity());

        // deviceName is the one attribute IdentityComparator matches on, so later finds and
        // removes locate this element only through it.
        element.setAttribute("deviceName", deviceTheme.getDeviceName());
        // The externalStyleSheet attribute is only written when a URL is present, so reading it
        // back yields no value for themes without one.
        if (deviceTheme.hasExternalStyleSheetURL()) {
            element.setAttribute("externalStyleSheet",
                    deviceTheme.getExternalStyleSheetURL());
        }
        // Stored as the text "true" or "false" and parsed back with Boolean.valueOf in
        // createDeviceTheme.
        element.setAttribute("importParentTheme",
                String.valueOf(deviceTheme.isImportParentDeviceTheme()));

        // Add each rule to the element.
        deviceTheme.visitRules(elementBuilder, element);

        // The project directory is looked up from the device theme's own identity, not from the
        // parent theme identity.
        String projectDir = xmlConnection.getProjectDirectory(object.getIdentity());

        // The entire theme document is written back under the theme name, not just the changed
        // device theme element.
        xmlConnection.updatePolicy(projectDir,
                deviceTheme.getName(),
                themeElement.getDocument());
    }

    // Javadoc inherited.
    protected void updateObjectImpl(
            RepositoryConnection connection, RepositoryObject object)
            throws RepositoryException {

        DeviceTheme deviceTheme = (DeviceTheme) object;

        // Remove the device theme element and then add it again.
        RepositoryObjectIdentity id = deviceTheme.getIdentity();
        // Removing first drops the old element and its rule children, so the element that
        // addObject then writes starts without the previous rules.
        removeObject(connection, id);
        addObject(connection, deviceTheme);
    }

    // Javadoc inherited.
    protected void removeObjectImpl(
            RepositoryConnection connection, RepositoryObjectIdentity identity)
            throws RepositoryException {

        DeviceThemeIdentity id = (DeviceThemeIdentity) identity;

        // Create the theme identity for the theme that contains this device
        // theme.
        RepositoryObjectIdentity parentId =
                new ThemeIdentity(id.getProject(), id.getName());

        // Get the theme element.
        Element themeElement =
                parentAccessor.getElement(connection, parentId, false, false);

        // With no theme element there is nothing to remove, so nothing is written back.
        if (themeElement == null) {
            return;
        }

        XMLAccessorHelper.removeElement(themeElement,
                "deviceTheme",
                identityComparator,
                id);

        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;
        // The project directory comes from the identity as passed in, before the cast.
        String projectDir = xmlConnection.getProjectDirectory(identity);

        xmlConnection.updatePolicy(projectDir,
                id.getName(),
                themeElement.getDocument());
    }

    // Javadoc inherited.
    protected RepositoryObject retrieveObjectImpl(
            RepositoryConnection connection, RepositoryObjectIdentity identity)
            throws RepositoryException {

        DeviceThemeIdentity id = (DeviceThemeIdentity) identity;

        // Create the theme identity for the theme that contains this device
        // theme.
        RepositoryObjectIdentity parentId =
                new ThemeIdentity(id.getProject(), id.getName());

        // Get the theme element.
        Element themeElement =
                parentAccessor.getElement(connection, parentId, false, false);

        // A missing containing theme yields null rather than an exception.
        if (themeElement == null) {
            return null;
        }

        Element element = XMLAccessorHelper.findElement(themeElement,
                "deviceTheme",
                identityComparator,
                id);

        // A theme that exists but has no child with this deviceName also yields null.
        if (element == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("Theme root for " + id.getName()
                        + " for " + id.getDeviceName() + " not found");
            }

            return null;
        }

        // The name and device name come from the requested identity rather than from the element.
        return createDeviceTheme(id.getName(), id.getDeviceName(), element);
    }

    /**
     * Create a {@link DeviceTheme} from an {@link Element} retrieved from an XML
     * document.
     *
     * @param name        the name of the device theme to create.
     * @param deviceName  the name of the device to which this theme applies.
     * @param element     the {@link Element} from which to extract the {@link
     *                    DeviceTheme} definition.
     * @return Constructed {@link DeviceTheme} based on the {@link Element}
     *         contents.
     * @throws RepositoryException if a rule cannot be built.
     */
    private DeviceTheme createDeviceTheme(
            String name,
            String deviceName,
            Element element)
            throws RepositoryException {

        // Device themes built here carry no project, neither from retrieval nor from fromXml.
        Project project = null;

        String externalStyleSheetURL =
                element.getAttributeValue("externalStyleSheet");

        boolean importParentTheme = false;
        String importParentThemeString =
                 element.getAttributeValue("importParentTheme");
        // A missing attribute leaves the flag false; Boolean.valueOf accepts "true" in any case,
        // so "TRUE" gives true and "yes" gives false.
        if (importParentThemeString != null) {
            importParentTheme = Boolean.valueOf(importParentThemeString).booleanValue();
        }

        DeviceTheme deviceTheme = new DeviceTheme(
                project, name, deviceName,
                externalStyleSheetURL, importParentTheme);

        // Only children named "rule" become rules, added in document order; any other child
        // element is ignored.
        for (Iterator i = element.getChildren().iterator(); i.hasNext(); ) {
            Element childElement = (Element) i.next();

            String localName = childElement.getName();
            if (localName.equals("rule")) {

                Rule rule = makeRule(childElement);
                deviceTheme.addRule(rule);
            }
        }

        return deviceTheme;
    }

    /**
     * Create the rule corresponding to the specified element.
     *
     * @param element the {@link Element} to analyze.
     * @return the constructed rule.
     * @throws RepositoryException if there is an exception.
     */
    private Rule makeRule(Element element)
            throws RepositoryException {

        // Delegates to ThemeBuilder, which raises a RepositoryException when a rule element cannot
        // be built.
        return ThemeBuilder.makeRule(element);
    }

    // Javadoc inherited.
    protected void renameObjectImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity identity, String newName)
            throws RepositoryException {

        // Renaming a device theme does nothing.
    }

    // Javadoc inherited.
    public void copyObject(
            RepositoryConnection connection,
            RepositoryObjectIdentity srcIdentity,
            RepositoryObjectIdentity dstIdentity)
            throws RepositoryException {

        // The source is read through retrieveObject, so it goes through the same lookup as any
        // other read.
        DeviceTheme original = (DeviceTheme)
                retrieveObject(connection, srcIdentity);

        DeviceThemeIdentity dstId = (DeviceThemeIdentity) dstIdentity;

        // Project, name and device name come from the destination identity. The style sheet URL,
        // import flag and rules come from the source.
        DeviceTheme copy = new DeviceTheme(
                dstId.getProject(),
                dstId.getName(),
                dstId.getDeviceName(),
                        original.getExternalStyleSheetURL(),
                        original.isImportParentDeviceTheme());

        // Rules are handed over through setRules.
        copy.setRules(original.getRules());

        // Writing goes through addObject, so the destination theme document is updated and saved,
        // and the source is left unchanged.
        addObject(connection, copy);
    }

    // Javadoc inherited.
    public RepositoryEnumeration enumerateObjectIdentities(
                 RepositoryConnection connection, RepositoryObjectIdentity parent)
            throws RepositoryException {
        // A theme identity lists that theme's device themes; a null parent lists the device themes
        // of every theme.
        if (parent != null) {
            ThemeIdentity parentId = (ThemeIdentity) parent;

            Element parentElement = parentAccessor.getElement(connection,
                                                              parentId,
                                                              false,
                                                              false);

            // A missing theme element or one with no children gives the shared empty enumeration.
            if ((null == parentElement) ||
                (parentElement.getChildren().size() == 0)) {
                return AccessorHelper.getEmptyEnumeration();
            } else {

                // identitySelector accepts every child, so each child element maps to a
                // DeviceThemeIdentity built from the parent's name attribute and the child's
                // deviceName.
                return new XMLSelectionEnumeration(parentElement, identitySelector);
            }
        } else {
            // Every theme identity is fetched first and then each one is expanded in turn.
            Collection themeIds =
                    parentAccessor.retrieveObjectIdentities(connection, null);

            // Collect the device theme identities of every theme.
            if (themeIds == Collections.EMPTY_LIST) {
                return AccessorHelper.getEmptyEnumeration();
            }

            List collection = new ArrayList();

            for (Iterator i = themeIds.iterator(); i.hasNext();) {
                ThemeIdentity themeId = (ThemeIdentity) i.next();
                // Identities are concatenated theme by theme, keeping each theme's child order.
                Collection deviceThemes =
                        retrieveObjectIdentities(connection, themeId);
                collection.addAll(deviceThemes);
            }

            return new CollectionRepositoryEnumeration(collection);
        }
    }

    // Javadoc inherited.
    public Collection retrieveObjectIdentities(
            RepositoryConnection connection, RepositoryObjectIdentity parent)
            throws RepositoryException {

        ThemeIdentity parentId = (ThemeIdentity) parent;
        // Unlike the other lookups here, this call passes true as the last flag to getElement.
        Element parentElement = parentAccessor.getElement(connection, parentId, false, true);

        // A theme element with no children gives the shared empty list, which
        // enumerateObjectIdentities checks for by identity.
        if (parentElement.getChildren().size() == 0) {
            return Collections.EMPTY_LIST;
        }
        else {
            List collection = new ArrayList();
            List children = parentElement.getChildren();

            for (Iterator i = children.iterator(); i.hasNext();) {
                Element element = (Element) i.next();
                // Each identity holds only the theme name and the child's deviceName; for example
                // theme "corp" with children for "PC" and "Phone" gives ("corp", "PC") and
                // ("corp", "Phone").
                String name = parentId.getName();
                String deviceName = element.getAttributeValue("deviceName");

                DeviceThemeIdentity identity =
                        new DeviceThemeIdentity(name, deviceName);

                collection.add(identity);
            }

            return collection;
        }
    }

    // Javadoc inherited.
    public Collection retrieveChildrenImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity parent)
            throws RepositoryException {

        // A fresh ThemeIdentity is built from the parent's project and name before the theme
        // element is looked up.
        ThemeIdentity id = (ThemeIdentity) parent;

        // Create the theme identity.
        RepositoryObjectIdentity parentId =
                new ThemeIdentity(id.getProject(), id.getName());

        // Get the theme element.
        Element themeElement =
                parentAccessor.getElement(connection, parentId, false, false);

        if (themeElement == null) {

            return Collections.EMPTY_LIST;
        }
        // Every child of the theme element is read as a device theme, and its deviceName attribute
        // is read directly through getAttribute.
        Iterator i = themeElement.getChildren().iterator();
        if (!i.hasNext()) {

            return Collections.EMPTY_LIST;
        } else {
            List collection = new ArrayList();

            for (; i.hasNext();) {

                Element deviceThemeElement = (Element) i.next();
                // Create the device theme identity.
                DeviceThemeIdentity identity =
                        new DeviceThemeIdentity(
                                id.getName(),
                                deviceThemeElement.getAttribute("deviceName").getValue());

                // Each child is loaded in full through retrieveObject, which looks up the theme
                // element again and rebuilds its rules.
                Object object = retrieveObject(connection, identity);

                collection.add(object);
            }

            return collection;
        }
    }

    // Javadoc inherited.
    protected void renameChildrenImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity srcParent,
            RepositoryObjectIdentity dstParent)
            throws RepositoryException {

        // Always throws, whatever the parents passed.
        throw new UnsupportedOperationException(
                "Renaming multiple objects not supported on Themes");
    }

    // Javadoc inherited.
    public void lockObject(RepositoryConnection connection,
                           RepositoryObjectIdentity identity)
            throws RepositoryException {
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;

        // Locking is handed to the XML connection using the device theme's own identity.
        xmlConnection.lock(identity);
    }

    // Javadoc inherited.
    public void unlockObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException {
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;
        xmlConnection.unlock(identity);
    }

    /**
     * Maps 0 to "descendant", 1 to "child" and 2 to "adjacent-sibling"; for example 1 gives
     * "child", and any other value throws.
     */
    public static String mapCombinatorToExternal(int value) {
        if (0 == value) {
            return "descendant";
        }
        if (1 == value) {
            return "child";
        }
        if (2 == value) {
            return "adjacent-sibling";
        }
        throw new NullPointerException("Combinator value cannot be null");
    }
    /**
     * Map the internal constant to the external String representation.
     *
     * @param value the integer constant value of the operator
     */
    public static String mapAttributeOperatorToExternal(int value) {
        // Maps 0 to "set", 1 to "equals", 2 to "includes" and 3 to "dashMatch"; for example 3
        // gives "dashMatch", and any other value throws.
        if (0 == value) {
            return "set";
        }
        if (1 == value) {
            return "equals";
        }
        if (2 == value) {
            return "includes";
        }
        if (3 == value) {
            return "dashMatch";
        }
        throw new NullPointerException("Operator value cannot be null");
    }


    private StringBuffer processJDOMElement(Element e) {
        StringBuffer result = new StringBuffer("<" + e.getName());

        List attributes = e.getAttributes();
        Iterator attributeIterator = attributes.iterator();
        while (attributeIterator.hasNext()) {
            Attribute attribute = (Attribute)attributeIterator.next();
            result.append(" " + attribute.getName() + "=\"" +
                          attribute.getValue() + "\"");
        }
        if (e.hasChildren()) {
            result.append(">\n");

            List children = e.getChildren();
            Iterator childIterator = children.iterator();
            while (childIterator.hasNext()) {
                result.append(processJDOMElement((Element)childIterator.next()));
            }
            result.append("</" + e.getName() + ">");
        } else {
            result.append("/>\n");
        }
        return result;
    }

    /**
     * Parses a string holding a single device theme element and builds a DeviceTheme named by the
     * arguments rather than by the XML.
     */
    public DeviceTheme fromXml(
            String xml,
            String name,
            String deviceName)
            throws RepositoryException {

        Document document = null;
        // The builder does not validate, and external entities are resolved through
        // XMLRepositoryEntityResolver.
        SAXBuilder sb = new SAXBuilder(false);
        sb.setEntityResolver(new XMLRepositoryEntityResolver());
        StringReader sr = new StringReader(xml);

        try {
            // I/O and parse failures are logged and rethrown as XMLRepositoryException, so callers
            // see only repository exceptions.
            document = sb.build(sr);
        } catch (IOException e) {
            e.printStackTrace();
            logger.error("unexpected-ioexception", e);
            throw new XMLRepositoryException(e);
        } catch (JDOMException e) {
            logger.error("jdom-exception", e);
            e.printStackTrace();
            throw new XMLRepositoryException(e);
        }

        // The root element takes the place of a "deviceTheme" element: its attributes and its
        // "rule" children are read directly.
        Element element = document.getRootElement();

        return createDeviceTheme(name, deviceName, element);
    }

    protected void removeChildrenImpl(
            RepositoryConnection connection,
            RepositoryObjectIdentity parent)
            throws RepositoryException {

        // Always throws, whatever parent is passed.
        throw new IllegalArgumentException(
                "Remove children not supported in XML repositories");
    }

    /**
     * A comparator used to compare the device names of device theme
     * identities.
     */
    private static class IdentityComparator implements ElementComparator {
        public IdentityComparator() {
        }

        /**
         * Ordering is not supported, so this comparator can only test equality.
         */
        public int compare(Element element, Object object) {
            throw new UnsupportedOperationException();
        }

        /**
         * Dispatches on runtime type: an Element is compared with an Element, and anything else is
         * cast to DeviceThemeIdentity.
         */
        public boolean equal(Element element, Object object)
                throws RepositoryException {
            if (object instanceof Element) {
                return equal(element, (Element) object);
            } else {
                return equal(element, (DeviceThemeIdentity) object);
            }
        }

        /**
         * Only the deviceName attributes are compared; any other attribute or child content is
         * ignored.
         */
        private boolean equal(Element e1, Element e2) {
            String s1 = e1.getAttributeValue("deviceName");
            String s2 = e2.getAttributeValue("deviceName");
            if (!ObjectHelper.equals(s1, s2)) {
                return false;
            }
            return true;
        }

        private boolean equal(Element element,
                              DeviceThemeIdentity identity)
                throws RepositoryException {
            // Matches when the element's deviceName equals the identity's device name, according
            // to ObjectHelper.equals.
            String stringValue = element.getAttributeValue("deviceName");

            if (!ObjectHelper.equals(stringValue, identity.getDeviceName())) {
                return false;
            }
            return true;
        }
    }

    /**
     * An {@link ElementSelector} that returns {@link DeviceTheme} identities.
     */
    private static class IdentitySelector implements ElementSelector {
        public IdentitySelector() {
        }

        // Javadoc inherited.
        public boolean queryMatches(Element element) {
            // All elements match.
            return true;
        }

        // Javadoc inherited.
        public Object queryResult(Element element) throws RepositoryException {
            // The theme name comes from the name attribute of the containing element, so a child
            // of theme "corp" with deviceName "PC" gives ("corp", "PC").
            Element parent = element.getParent();
            String name = parent.getAttributeValue("name");
            String deviceName = element.getAttributeValue("deviceName");
            return new DeviceThemeIdentity(name, deviceName);
        }
    }

}
