package com.ixlaria.mcs.css.parser;

/**
 * An error found while parsing CSS.
 */
public class CssError {

    /**
     * The exception that tells of the error.
     */
    private final Exception exception;

    /**
     * Creates an error.
     *
     * @param exception The exception that tells of the error
     */
    public CssError(Exception exception) {
        // The exception is stored as given, null included. It is not thrown from here, only kept
        // so it can be reported later.
        this.exception = exception;
    }

    /**
     * Returns the exception that tells of the error.
     *
     * @return The exception
     */
    public Exception getException() {
        return exception;
    }
}
