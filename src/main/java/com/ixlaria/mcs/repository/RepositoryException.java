package com.ixlaria.mcs.repository;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

/**
 * Thrown when a repository operation fails.
 */
public class RepositoryException extends Exception {

    /**
     * This is static, so it is ready before any constructor that formats a message runs.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    RepositoryException.class);

    /**
     * The code of the error, or 0 when it has none.
     */
    private int code;

    /**
     * Creates an exception for an error code, with the message of the key
     * <code>repository-error-</code><i>code</i>: 4 the repository is
     * terminated, 15 it is terminating.
     * @param code The code of the error.
     */
    public RepositoryException(int code) {
        // The key is built from the code, so code 4 looks up repository-error-4. No arguments are
        // passed, so the message can't carry any values.
        super(exceptionLocalizer.format("repository-error-" + code,
                new Object[0]));
        // Only this constructor sets the code; the message and cause constructors leave it 0.
        this.code = code;
    }

    /**
     * Creates an exception with a message.
     * @param message The message.
     */
    public RepositoryException(String message) {
        super(message);
    }

    /**
     * Creates an exception for a cause, such as a database or I/O error.
     * @param cause The cause.
     */
    public RepositoryException(Throwable cause) {
        // Exception(Throwable) takes the cause's toString() as the message, so the text of the
        // database or I/O error shows in getMessage().
        super(cause);
    }

    /**
     * Returns the code of the error, or 0 when it has none.
     */
    public int getCode() {
        return code;
    }
}
