package com.ixlaria.mcs.distributed;

import com.ixlaria.mcs.objects.AbstractRepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The properties of an application: the base URLs and folder it works with
 * and whether it maps cookies.
 */
public class ApplicationProperties extends AbstractRepositoryObject {

    /**
     * The base URL of the proxy namespace, which ApplicationPropertiesManager looks the properties up by.
     */
    private String proxyNamespaceBaseURL;

    /**
     * The base folder of the cache.
     */
    private String cacheBaseDirectory;

    /**
     * The base URL of the policies.
     */
    private String policyBaseURL;

    /**
     * The base URL of the canvases.
     */
    private String canvasBaseURL;

    /**
     * The base URL of the themes.
     */
    private String themeBaseURL;

    /**
     * The base URL of the layouts.
     */
    private String layoutBaseURL;

    /**
     * The base URL of the components.
     */
    private String componentBaseURL;

    /**
     * Whether cookies are mapped.
     */
    private boolean mapCookiesEnabled;

    /**
     * Creates application properties with no name.
     */
    public ApplicationProperties() {
    }

    /**
     * Creates application properties with the project and name of an
     * identity.
     * @param identity The identity.
     */
    public ApplicationProperties(ApplicationPropertiesIdentity identity) {
        // Only the identity's project and name are kept; the identity itself is built again on
        // demand by createIdentity.
        super(identity);
    }

    /**
     * Returns the base URL of the proxy namespace, which ApplicationPropertiesManager looks the properties up by.
     */
    public String getProxyNamespaceBaseURL() {
        // Null until set; nothing here checks that this or any other URL is well formed or ends
        // with a separator.
        return proxyNamespaceBaseURL;
    }

    /**
     * Sets the base URL of the proxy namespace, which ApplicationPropertiesManager looks the properties up by.
     */
    public void setProxyNamespaceBaseURL(String proxyNamespaceBaseURL) {
        // Changing a URL leaves the identity in place, since the identity is built only from
        // project and name.
        this.proxyNamespaceBaseURL = proxyNamespaceBaseURL;
    }

    /**
     * Returns the base folder of the cache.
     */
    public String getCacheBaseDirectory() {
        return cacheBaseDirectory;
    }

    /**
     * Sets the base folder of the cache.
     */
    public void setCacheBaseDirectory(String cacheBaseDirectory) {
        this.cacheBaseDirectory = cacheBaseDirectory;
    }

    /**
     * Returns the base URL of the policies.
     */
    public String getPolicyBaseURL() {
        return policyBaseURL;
    }

    /**
     * Sets the base URL of the policies.
     */
    public void setPolicyBaseURL(String policyBaseURL) {
        this.policyBaseURL = policyBaseURL;
    }

    /**
     * Returns the base URL of the canvases.
     */
    public String getCanvasBaseURL() {
        return canvasBaseURL;
    }

    /**
     * Sets the base URL of the canvases.
     */
    public void setCanvasBaseURL(String canvasBaseURL) {
        this.canvasBaseURL = canvasBaseURL;
    }

    /**
     * Returns the base URL of the themes.
     */
    public String getThemeBaseURL() {
        return themeBaseURL;
    }

    /**
     * Sets the base URL of the themes.
     */
    public void setThemeBaseURL(String themeBaseURL) {
        this.themeBaseURL = themeBaseURL;
    }

    /**
     * Returns the base URL of the layouts.
     */
    public String getLayoutBaseURL() {
        return layoutBaseURL;
    }

    /**
     * Sets the base URL of the layouts.
     */
    public void setLayoutBaseURL(String layoutBaseURL) {
        this.layoutBaseURL = layoutBaseURL;
    }

    /**
     * Returns the base URL of the components.
     */
    public String getComponentBaseURL() {
        return componentBaseURL;
    }

    /**
     * Sets the base URL of the components.
     */
    public void setComponentBaseURL(String componentBaseURL) {
        this.componentBaseURL = componentBaseURL;
    }

    /**
     * Returns whether cookies are mapped.
     */
    public boolean isMapCookiesEnabled() {
        // False until set, as for any boolean field.
        return mapCookiesEnabled;
    }

    /**
     * Sets whether cookies are mapped.
     */
    public void setMapCookiesEnabled(boolean mapCookiesEnabled) {
        this.mapCookiesEnabled = mapCookiesEnabled;
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // Two properties of the same project and name get equal identities whatever their URLs,
        // and the inherited equals compares only those two fields too.
        return new ApplicationPropertiesIdentity(getProject(), getName());
    }
}
