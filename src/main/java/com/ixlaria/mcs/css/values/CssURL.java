package com.ixlaria.mcs.css.values;

/**
 * A URL, or the URL of a component.
 */
public class CssURL extends CssValue {

    /**
     * The URL, which may be quoted for a component.
     */
    private final String url;

    /**
     * Whether this is the URL of a component.
     */
    private final boolean marinerComponentURI;

    /**
     * Creates a URL.
     *
     * @param url The URL
     * @param marinerComponentURI Whether it was given as a component URL
     */
    public CssURL(String url, boolean marinerComponentURI) {
        this.url = url;
        // The flag is only recorded; get returns the URL the same way whatever its value.
        this.marinerComponentURI = marinerComponentURI;
    }

    // Javadoc inherited.
    public Object get() {
        // The URL is returned as stored, including any quotes around a component URL.
        return url;
    }

    /**
     * Answers whether this is the URL of a component.
     *
     * @return True for a component URL
     */
    public boolean isMarinerComponentURI() {
        return marinerComponentURI;
    }
}
