package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.accessors.CollectionRepositoryEnumeration;
import com.ixlaria.mcs.accessors.StringToIdentityEnumeration;
import com.ixlaria.mcs.distributed.ApplicationProperties;
import com.ixlaria.mcs.distributed.ApplicationPropertiesIdentity;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.xml.XMLRepository;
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
 * ApplicationPropertiesAccessor for local repositories.
 */
public class XMLApplicationPropertiesAccessor
        extends AbstractXMLAccessor {

    /**
     * LogDispatcher for this class.
     */
    private static final LogDispatcher logger = LocalizationFactory
            .createLogger(XMLApplicationPropertiesAccessor.class);

    /**
     * ExceptionLocalizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLApplicationPropertiesAccessor.class);

    /**
     * Our dependent accessors.
     */
    private Collection dependentAccessors = Collections.EMPTY_LIST;

    /**
     * Constructor.
     */
    public XMLApplicationPropertiesAccessor() {
    }

    // Javadoc inherited.
    public Class getSupportedClass() {
        return getApplicationPropertiesClass();
    }

    // Javadoc inherited.
    public Collection getDependentAccessors() {
        // Shared immutable empty list: this accessor declares no dependent accessors, and callers
        // must not add to it.
        return dependentAccessors;
    }

    /**
     * Template method.
     *
     * @see AbstractXMLAccessor#getElement
     */
    protected Element getElement(
            RepositoryConnection connection,
            RepositoryObjectIdentity id,
            boolean create,
            boolean required) throws RepositoryException {
        Element result;
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;

        // Resolve the project directory before validating the name, so an identity whose project
        // cannot be mapped fails here first.
        String project = xmlConnection.getProjectDirectory(id);

        String name = id.getName();
        // A null name or one longer than 254 characters throws. A name not starting with "/" only
        // logs a warning; it yields null here when neither create nor required is set, so neither
        // the cache nor the helper is consulted.
        if (!checkName(name) && !create && !required) {
            return null;
        }

        // Find and return a cached policy root element.
        result = xmlConnection.getPolicyRoot(project, name);
        if (result != null) {
            return result;
        }

        result = XMLAccessorHelper.getPolicyRoot(
                project, name, "applicationProperty", create, id, this);

        // With required false, a missing root is reported to the caller as null;
        // retrieveObjectImpl relies on this to return null for an absent policy.
        if (result == null && required) {
            XMLAccessorHelper.missingElement("applicationProperty",
                    "name", name);
        }

        // Set name value.
        if (create && result != null) {
            result.setAttribute("name", name);
        }
        return result;
    }

    // Javadoc inherited.
    protected void addObjectImpl(RepositoryConnection connection,
                                 RepositoryObject object)
            throws RepositoryException {

        // Writes every field of a new object onto the root obtained with create and required both
        // true. Optional values that are null are simply left off the element, so a fresh root
        // carries only what the object sets.
        ApplicationProperties properties = (ApplicationProperties) object;
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;

        RepositoryObjectIdentity id = object.getIdentity();
        String project = xmlConnection.getProjectDirectory(id);

        // Create a new element (required) and use this as the root element for
        // our policies.
        Element element =
                getElement(connection, properties.getIdentity(), true, true);

        // Set metadata values.
        String value = properties.getName();
        // Only the exceptions matter here: null or over-long values stop the write, while a false
        // result (value not starting with "/") has already been logged as a warning and the value
        // is still stored.
        checkName(value);
        element.setAttribute("name", value);

        value = properties.getProxyNamespaceBaseURL();
        checkProxyNamespaceBaseURL(value);
        if (value != null) {
            element.setAttribute("proxyNamespaceBaseURL", value);
        }

        value = properties.getCacheBaseDirectory();
        checkCacheBaseDirectory(value);
        if (value != null) {
            element.setAttribute("cacheBaseDirectory", value);
        }

        value = properties.getPolicyBaseURL();
        checkPolicyBaseURL(value);
        if (value != null) {
            element.setAttribute("policyBaseURL", value);
        }

        value = properties.getCanvasBaseURL();
        checkCanvasBaseURL(value);
        if (value != null) {
            element.setAttribute("canvasBaseURL", value);
        }

        value = properties.getThemeBaseURL();
        checkThemeBaseURL(value);
        if (value != null) {
            element.setAttribute("themeBaseURL", value);
        }

        value = properties.getLayoutBaseURL();
        checkLayoutBaseURL(value);
        if (value != null) {
            element.setAttribute("layoutBaseURL", value);
        }

        value = properties.getComponentBaseURL();
        checkComponentBaseURL(value);
        if (value != null) {
            element.setAttribute("componentBaseURL", value);
        }

        boolean isMapCookies  = properties.isMapCookiesEnabled();
        // Always written, as "true" or "false", because a boolean has no null state to leave out.
        value = String.valueOf(isMapCookies);
        element.setAttribute("mapCookiesEnabled", value);

        // The policy is stored under the object's own name; the whole owning document is passed,
        // not just the element.
        xmlConnection.updatePolicy(project, properties.getName(),
                element.getDocument());
    }


    // inherit
    protected void updateObjectImpl(RepositoryConnection connection,
                                    RepositoryObject object)
            throws RepositoryException {

        // Unlike addObjectImpl, a null optional value removes the attribute, so after an update
        // the element mirrors the object exactly and no stale value survives. The root must
        // already exist, since create is false and required is true.
        ApplicationProperties properties = (ApplicationProperties) object;
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;

        RepositoryObjectIdentity id = object.getIdentity();
        String project = xmlConnection.getProjectDirectory(id);

        // Get the existing element (required) and use this as the root
        // element for our policies.
        Element element =
                getElement(connection, properties.getIdentity(), false, true);

        // Set metadata values.
        String value = properties.getName();
        checkName(value);
        element.setAttribute("name", value);

        value = properties.getProxyNamespaceBaseURL();
        checkProxyNamespaceBaseURL(value);
        if (value == null) {
            element.removeAttribute("proxyNamespaceBaseURL");
        } else {
            element.setAttribute("proxyNamespaceBaseURL", value);
        }


        value = properties.getCacheBaseDirectory();
        checkCacheBaseDirectory(value);
        if (value == null) {
            element.removeAttribute("cacheBaseDirectory");
        } else {
            element.setAttribute("cacheBaseDirectory", value);
        }

        value = properties.getPolicyBaseURL();
        checkPolicyBaseURL(value);
        if (value == null) {
            element.removeAttribute("policyBaseURL");
        } else {
            element.setAttribute("policyBaseURL", value);
        }


        value = properties.getCanvasBaseURL();
        checkCanvasBaseURL(value);
        if (value == null) {
            element.removeAttribute("canvasBaseURL");
        } else {
            element.setAttribute("canvasBaseURL", value);
        }


        value = properties.getThemeBaseURL();
        checkThemeBaseURL(value);
        if (value == null) {
            element.removeAttribute("themeBaseURL");
        } else {
            element.setAttribute("themeBaseURL", value);
        }


        value = properties.getLayoutBaseURL();
        checkLayoutBaseURL(value);
        if (value == null) {
            element.removeAttribute("layoutBaseURL");
        } else {
            element.setAttribute("layoutBaseURL", value);
        }


        value = properties.getComponentBaseURL();
        checkComponentBaseURL(value);
        if (value == null) {
            element.removeAttribute("componentBaseURL");
        } else {
            element.setAttribute("componentBaseURL", value);
        }

        boolean isMapCookies  = properties.isMapCookiesEnabled();
        value = String.valueOf(isMapCookies);
        element.setAttribute("mapCookiesEnabled", value);

        xmlConnection.updatePolicy(project, properties.getName(),
                element.getDocument());
    }

    // inherit
    protected void removeObjectImpl(RepositoryConnection connection,
                                    RepositoryObjectIdentity identity)
            throws RepositoryException {

        // Only the existing name is validated before deleting; the element itself is never loaded.
        ApplicationPropertiesIdentity objId =
                (ApplicationPropertiesIdentity) identity;
        String name = objId.getName();
        checkName(name);

        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;
        String project = xmlConnection.getProjectDirectory(identity);

        xmlConnection.deletePolicy(project, name);
    }

    // inherit
    protected RepositoryObject retrieveObjectImpl(RepositoryConnection connection,
                                                  RepositoryObjectIdentity identity)
            throws RepositoryException {
        ApplicationPropertiesIdentity propertiesId =
                (ApplicationPropertiesIdentity) identity;

        // Not required, so a missing policy gives null rather than an exception.
        Element element = getElement(connection,
                propertiesId, false, false);

        if (element == null) {
            return null;
        }

        ApplicationProperties result = new ApplicationProperties();
        // Project and name come from the identity, not from the element's attributes.
        result.setProject(propertiesId.getProject());
        result.setName(propertiesId.getName());

        String stringValue;
        boolean booleanValue;
        stringValue = element.getAttributeValue("proxyNamespaceBaseURL");
        // An absent attribute leaves the field as a new ApplicationProperties holds it, so add,
        // update and retrieve round-trip only the attributes that were written.
        if (stringValue != null) {
            result.setProxyNamespaceBaseURL(stringValue);
        }
        stringValue = element.getAttributeValue("cacheBaseDirectory");
        if (stringValue != null) {
            result.setCacheBaseDirectory(stringValue);
        }
        stringValue = element.getAttributeValue("policyBaseURL");
        if (stringValue != null) {
            result.setPolicyBaseURL(stringValue);
        }
        stringValue = element.getAttributeValue("canvasBaseURL");
        if (stringValue != null) {
            result.setCanvasBaseURL(stringValue);
        }
        stringValue = element.getAttributeValue("themeBaseURL");
        if (stringValue != null) {
            result.setThemeBaseURL(stringValue);
        }
        stringValue = element.getAttributeValue("layoutBaseURL");
        if (stringValue != null) {
            result.setLayoutBaseURL(stringValue);
        }
        stringValue = element.getAttributeValue("componentBaseURL");
        if (stringValue != null) {
            result.setComponentBaseURL(stringValue);
        }
        stringValue = element.getAttributeValue("mapCookiesEnabled");
        if (stringValue != null) {
            // Boolean.valueOf gives true only for "true" in any letter case; any other text reads
            // as false.
            booleanValue = Boolean.valueOf(stringValue).booleanValue();
            result.setMapCookiesEnabled(booleanValue);
        }

        return result;
    }


    // inherit
    protected void renameObjectImpl(RepositoryConnection connection,
                                    RepositoryObjectIdentity oId, String newName)
            throws RepositoryException {
        // Only the current name is checked here; newName goes to renamePolicy as given.
        ApplicationPropertiesIdentity objId =
                (ApplicationPropertiesIdentity) oId;
        String name = objId.getName();
        checkName(name);

        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;
        String projectDir = xmlConnection.getProjectDirectory(oId);

        xmlConnection.renamePolicy(projectDir, name, newName, oId, this);
    }

    // inherit
    public void copyObject(RepositoryConnection connection,
                           RepositoryObjectIdentity oSrcId,
                           RepositoryObjectIdentity oDstId)
            throws RepositoryException {

        // Field values are copied one by one; name and project come from the destination identity,
        // never from the source. The copy is then stored through addObject like any new object.
        ApplicationProperties srcObj =
                (ApplicationProperties) retrieveObject(connection, oSrcId);
        ApplicationPropertiesIdentity objId =
                (ApplicationPropertiesIdentity) oDstId;
        ApplicationProperties resultObj =
                new ApplicationProperties(objId);
        resultObj.setProxyNamespaceBaseURL(srcObj.getProxyNamespaceBaseURL());
        resultObj.setCacheBaseDirectory(srcObj.getCacheBaseDirectory());
        resultObj.setPolicyBaseURL(srcObj.getPolicyBaseURL());
        resultObj.setCanvasBaseURL(srcObj.getCanvasBaseURL());
        resultObj.setThemeBaseURL(srcObj.getThemeBaseURL());
        resultObj.setLayoutBaseURL(srcObj.getLayoutBaseURL());
        resultObj.setComponentBaseURL(srcObj.getComponentBaseURL());
        resultObj.setMapCookiesEnabled(srcObj.isMapCookiesEnabled());
        addObject(connection, resultObj);
    }


    // inherit
    public RepositoryEnumeration enumerateObjectIdentities(
            RepositoryConnection connection, RepositoryObjectIdentity parentId)
            throws RepositoryException {
        // Application properties form a flat list, so only a null parent is accepted; anything
        // else is a caller error.
        if (parentId != null) {
            throw new IllegalArgumentException(
                    "Parent should be null but is '" + parentId + "'");
        }
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;

        XMLRepository repository = xmlConnection.getXMLRepository();
        // Names are collected from the "applicationProperties" policies of the repository.
        Collection policyNames =
                XMLAccessorHelper.getRepositoryPolicyNames(repository, "applicationProperties");

        RepositoryEnumeration enumeration = new
                CollectionRepositoryEnumeration(policyNames);
        // Every enumerated identity is given the local repository's default project.
        Project project =
                xmlConnection.getLocalRepository().getDefaultProject();
        return new StringToIdentityEnumeration(enumeration,
                getApplicationPropertiesIdentityClass(), project);
    }

    // inherit
    public Collection retrieveObjectIdentities(RepositoryConnection connection,
                                               RepositoryObjectIdentity parentId)
            throws RepositoryException {
        // Same null-parent rule as enumerateObjectIdentities.
        if (parentId != null) {
            throw new IllegalArgumentException(
                    "Parent should be null but is '" + parentId + "'");
        }
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;

        XMLRepository repository = xmlConnection.getXMLRepository();
        Collection policyNames =
                XMLAccessorHelper.getRepositoryPolicyNames(repository, "applicationProperties");

        List collection = new ArrayList();
        RepositoryObjectIdentity identity;
        for (Iterator iterator = policyNames.iterator();
             iterator.hasNext();) {
            String policyName = (String) iterator.next();
            // These identities carry only the policy name; unlike enumerateObjectIdentities, no
            // project is attached.
            identity = new ApplicationPropertiesIdentity(policyName);
            collection.add(identity);
        }
        return collection;
    }

    // inherit
    protected void removeChildrenImpl(RepositoryConnection connection,
                                      RepositoryObjectIdentity parentIdentity)
            throws RepositoryException {
        // Bulk removal is refused outright for this accessor.
        throw new IllegalArgumentException(
                "Remove objects not supported in XML repositories");
    }

    // inherit
    public Collection retrieveChildrenImpl(RepositoryConnection connection,
                                           RepositoryObjectIdentity parentId)
            throws RepositoryException {

        // Same null-parent rule as the other listing methods.
        if (parentId != null) {
            throw new IllegalArgumentException(
                    "Parent should be null but is '" + parentId + "'");
        }
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;

        XMLRepository repository = xmlConnection.getXMLRepository();
        Collection policyNames =
                XMLAccessorHelper.getRepositoryPolicyNames(repository, "applicationProperties");

        List collection = new ArrayList();
        RepositoryObjectIdentity identity;
        RepositoryObject object;
        for (Iterator iterator = policyNames.iterator();
             iterator.hasNext();) {
            String policyName = (String) iterator.next();
            identity = new ApplicationPropertiesIdentity(policyName);
            // Each object is loaded with its own retrieveObjectImpl call, and a null result
            // (missing policy or a name without "/") is added to the list as is, so the list may
            // hold nulls.
            object = retrieveObjectImpl(connection, identity);
            collection.add(object);
        }
        return collection;
    }

    // inherit
    protected void renameChildrenImpl(RepositoryConnection connection,
                                      RepositoryObjectIdentity srcParent,
                                      RepositoryObjectIdentity dstParent)
            throws RepositoryException {
        // Bulk rename is refused; single objects go through renameObjectImpl.
        throw new UnsupportedOperationException(
                "Renaming multiple objects not supported on ApplicationPropertiess");
    }


    // inherit
    public void lockObject(RepositoryConnection connection,
                           RepositoryObjectIdentity identity)
            throws RepositoryException {

        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;

        // Locking is left entirely to the XML connection; this accessor keeps no lock state of its
        // own.
        xmlConnection.lock(identity);
    }

    // inherit
    public void unlockObject(RepositoryConnection connection,
                             RepositoryObjectIdentity identity)
            throws RepositoryException {

        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;

        xmlConnection.unlock(identity);
    }

    /**
     * Determine if the supplied name is acceptable, that is to say that it is
     * in the correct format and that MCS will find it.
     *
     * @param name The name of the properties to be checked.
     * @return true if the name is an acceptable, false otherwise, if the
     *         name is not acceptable and we should proceed with caution then a
     *         warning is issued.
     * @throws RepositoryException    if <code>name</code> was null or is
     *                                too long.
     */
    private boolean checkName(String name)
            throws RepositoryException {

        // Disallow null names.
        if (name == null) {
            // A name is mandatory, unlike the base values, which may be null.
            throw new RepositoryException(exceptionLocalizer.format(
                    "missing-mandatory-attribute", "name"));
        }
        // Check length.
        if (name.length() > 254) {
            // Limit is 254 characters: a 254-character name passes, a 255-character one throws.
            throw new RepositoryException(exceptionLocalizer.format(
                    "max-length-exceeded", new Object[]{"name",
                Integer.toString(254)}));
        }

        // A name must begin with "/": "/app" is accepted, "app" logs a warning and returns false.
        // Callers other than getElement ignore this result.
        if (!name.startsWith("/")) {

            logger.warn("invalid-xdime-name", new Object[]{name});
            return false;
        }

        return true;
    }

    /**
     * Check that the given value is a valid "proxyNamespaceBaseURL".
     * @param name a proxyNamespaceBaseURL.
     * @return true if a valid name or null, false otherwise.
     * @throws RepositoryException if <code>name</code> is too long.
     */
    private boolean checkProxyNamespaceBaseURL(String name)
            throws RepositoryException {

        // nulls are allowed for bases
        if (name == null)  {
            // A null base means "not set"; the callers then leave the attribute off or remove it.
            return true;
        }

        // Check length.
        if (name.length() > 254) {
            // Same 254-character limit as checkName, reported under this attribute's own name.
            throw new RepositoryException(exceptionLocalizer.format(
                    "max-length-exceeded", new Object[]{"proxyNamespaceBaseURL",
                Integer.toString(254)}));
        }

        // A base without a leading "/" is only warned about and never rejected, because every
        // caller ignores the result.
        if (!name.startsWith("/")) {

            logger.warn("invalid-xdime-name", new Object[]{name});
            return false;
        }

        return true;
    }

    /**
     * Check that the given value is a valid "cacheBaseDirectory".
     * @param name a cacheBaseDirectory.
     * @return true if a valid name or null, false otherwise.
     * @throws RepositoryException if <code>name</code> is too long.
     */
    private boolean checkCacheBaseDirectory(String name)
            throws RepositoryException {

        // nulls are allowed for bases
        if (name == null)  {
            // Same rules as checkProxyNamespaceBaseURL: null allowed, over 254 characters throws,
            // no leading "/" warns.
            return true;
        }

        // Check length.
        if (name.length() > 254) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "max-length-exceeded", new Object[]{"cacheBaseDirectory",
                Integer.toString(254)}));
        }

        if (!name.startsWith("/")) {

            logger.warn("invalid-xdime-name", new Object[]{name});
            return false;
        }

        return true;
    }

    /**
     * Check that the given value is a valid "policyBaseURL".
     * @param name a policyBaseURL.
     * @return true if a valid name or null, false otherwise.
     * @throws RepositoryException if <code>name</code> is too long.
     */
    private boolean checkPolicyBaseURL(String name)
            throws RepositoryException {

        // nulls are allowed for bases
        if (name == null)  {
            // Same rules as the other base checks: null allowed, over 254 characters throws, no
            // leading "/" warns.
            return true;
        }

        // Check length.
        if (name.length() > 254) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "max-length-exceeded", new Object[]{"policyBaseURL",
                Integer.toString(254)}));
        }

        if (!name.startsWith("/")) {

            logger.warn("invalid-xdime-name", new Object[]{name});
            return false;
        }

        return true;
    }

    /**
     * Check that the given value is a valid "canvasBaseURL".
     * @param name a canvasBaseURL.
     * @return true if a valid name or null, false otherwise.
     * @throws RepositoryException if <code>name</code> is too long.
     */
    private boolean checkCanvasBaseURL(String name)
            throws RepositoryException {

        // nulls are allowed for bases
        if (name == null)  {
            // Same rules as the other base checks.
            return true;
        }

        // Check length.
        if (name.length() > 254) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "max-length-exceeded", new Object[]{"canvasBaseURL",
                Integer.toString(254)}));
        }

        if (!name.startsWith("/")) {

            logger.warn("invalid-xdime-name", new Object[]{name});
            return false;
        }

        return true;
    }

    /**
     * Check that the given value is a valid "themeBaseURL".
     * @param name a themeBaseURL.
     * @return true if a valid name or null, false otherwise.
     * @throws RepositoryException if <code>name</code> is too long.
     */
    private boolean checkThemeBaseURL(String name)
            throws RepositoryException {

        // nulls are allowed for bases
        if (name == null)  {
            // Same rules as the other base checks.
            return true;
        }

        // Check length.
        if (name.length() > 254) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "max-length-exceeded", new Object[]{"themeBaseURL",
                Integer.toString(254)}));
        }

        if (!name.startsWith("/")) {

            logger.warn("invalid-xdime-name", new Object[]{name});
            return false;
        }

        return true;
    }

    /**
     * Check that the given value is a valid "layoutBaseURL".
     * @param name a layoutBaseURL.
     * @return true if a valid name or null, false otherwise.
     * @throws RepositoryException if <code>name</code> is too long.
     */
    private boolean checkLayoutBaseURL(String name)
            throws RepositoryException {

        // nulls are allowed for bases
        if (name == null)  {
            // Same rules as the other base checks.
            return true;
        }

        // Check length.
        if (name.length() > 254) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "max-length-exceeded", new Object[]{"layoutBaseURL",
                Integer.toString(254)}));
        }

        if (!name.startsWith("/")) {

            logger.warn("invalid-xdime-name", new Object[]{name});
            return false;
        }

        return true;
    }

    /**
     * Check that the given value is a valid "componentBaseURL".
     * @param name a componentBaseURL.
     * @return true if a valid name or null, false otherwise.
     * @throws RepositoryException if <code>name</code> is too long.
     */
    private boolean checkComponentBaseURL(String name)
            throws RepositoryException {

        // nulls are allowed for bases
        if (name == null)  {
            // Same rules as the other base checks.
            return true;
        }

        // Check length.
        if (name.length() > 254) {
            throw new RepositoryException(exceptionLocalizer.format(
                    "max-length-exceeded", new Object[]{"componentBaseURL",
                Integer.toString(254)}));
        }

        if (!name.startsWith("/")) {

            logger.warn("invalid-xdime-name", new Object[]{name});
            return false;
        }

        return true;
    }

    /**
     * Cached ApplicationProperties class.
     */
    static Class applicationPropertiesClass;

    /**
     * Get the value of the ApplicationProperties class
     * @return ApplicationProperties class
     */
    private static Class getApplicationPropertiesClass() {
        // Loaded on first use and kept in a static field shared by all instances. The check is
        // unsynchronized, so two threads may both load, and each stores the result of the same
        // Class.forName lookup.
        if (applicationPropertiesClass == null) {
            applicationPropertiesClass =
                    loadClass("com.ixlaria.mcs.distributed.ApplicationProperties");
        }
        return applicationPropertiesClass;
    }

    /**
     * Cached ApplicationPropertiesIdentity class.
     */
    static Class applicationPropertiesIdentityClass;

    /**
     * Get the value of the ApplicationPropertiesIdentity class
     * @return ApplicationPropertiesIdentity class
     */
    private static Class getApplicationPropertiesIdentityClass() {
        // Same lazy caching as getApplicationPropertiesClass; the class is passed to
        // StringToIdentityEnumeration to build identities from names.
        if (applicationPropertiesIdentityClass == null) {
            applicationPropertiesIdentityClass = loadClass(
                    "com.ixlaria.mcs.distributed.ApplicationPropertiesIdentity");
        }
        return applicationPropertiesIdentityClass;
    }

    /**
     * Load the class with the given name.
     *
     * @param name the fully qualified class name.
     * @return the loaded class.
     * @throws NoClassDefFoundError if the class cannot be found.
     */
    static Class loadClass(String name) {

        try {
            // Class.forName uses the class loader of this accessor's class.
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // Rethrown as an Error so that the getters above need not declare a checked exception;
            // only the message of the original exception is kept.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * IdentityComparator to compare Elements with Elements or
     * ApplicationPropertiesIdentity instances w.r.t. equality.
     */
    private static class IdentityComparator
            implements ElementComparator {

        /**
         * Initialize a new instance of this class.
         */
        public IdentityComparator() {
        }

        // Javadoc inherited.
        public int compare(Element element, Object object) {
            // Only equality is supported; this comparator gives no ordering.
            throw new UnsupportedOperationException();
        }

        // Javadoc inherited.
        public boolean equal(Element element, Object object)
                throws RepositoryException {
            // Any object that is not an Element is cast to ApplicationPropertiesIdentity, so other
            // types fail with a ClassCastException.
            if (object instanceof Element) {
                return equal(element, (Element) object);
            } else {
                return equal(element, (ApplicationPropertiesIdentity) object);
            }
        }

        /**
         * Determine if this element is equal to given element.
         * <p>
         * Two elements are equal if their project and name attributes are
         * equal.
         *
         * @param element       The element to compare with.
         * @param givenElement The other element to compare with.
         * @return true if the elements are equal, false otherwise.
         */
        private boolean equal(Element element, Element givenElement) {
            // First check the project names.
            String actual = element.getAttributeValue("project");
            String candidate = givenElement.getAttributeValue("project");
            // Project is compared before name; both must match for the elements to count as equal.
            if (!ObjectHelper.equals(actual, candidate)) {
                return false;
            }

            // Next check the names.
            actual = element.getAttributeValue("name");
            candidate = givenElement.getAttributeValue("name");
            if (!ObjectHelper.equals(actual, candidate)) {
                return false;
            }
            return true;
        }

        /**
         * Determine if this element is equal to given identity.
         * <p>
         * An identity is equal to this element if its project and name
         * equal the element's project and name attributes.
         *
         * @param element         The element to compare with.
         * @param identity The identity to compare with.
         * @return true if the element and identity are equal,
         *         false otherwise.
         */
        private boolean equal(Element element, ApplicationPropertiesIdentity identity)
                throws RepositoryException {

            // First check the project names.
            String actual = element.getAttributeValue("project");
            // The element's project attribute is text while the identity's project is taken as an
            // Object; equality depends on how ObjectHelper.equals treats the two.
            Object candidate = identity.getProject();
            if (!ObjectHelper.equals(actual, candidate)) {
                return false;
            }

            // Next check the names.
            actual = element.getAttributeValue("name");
            candidate = identity.getName();
            if (!ObjectHelper.equals(actual, candidate)) {
                return false;
            }

            return true;
        }
    }

    /**
     * IdentitySelector to create ApplicationPropertiesIdentity instances from
     * applicationProperty elements.
     */
    private static class IdentitySelector
            implements ElementSelector {

        /**
         * Initialize a new instance of this class.
         */
        public IdentitySelector() {
        }

        // Javadoc inherited.
        public boolean queryMatches(Element element) {
            // Only elements named "applicationProperty" are selected.
            return "applicationProperty".equals(element.getName());
        }

        // Javadoc inherited.
        public Object queryResult(Element element)
                throws RepositoryException {
            // Identities built here never carry a project, and the name is whatever the attribute
            // holds, null if it is absent.
            Project project = null;
            String name = element.getAttributeValue("name");

            return new ApplicationPropertiesIdentity(project, name);
        }
    }
}
