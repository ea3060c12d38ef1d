package com.ixlaria.mcs.repository.xml;

import com.ixlaria.mcs.repository.RepositoryException;

/**
 * Thrown when a policy document of an XML repository can't be read or
 * written.
 */
public class XMLRepositoryException extends RepositoryException {

    /**
     * Creates an exception with a message.
     * @param message The message.
     */
    public XMLRepositoryException(String message) {
        // This is used where a file change fails without an exception, such as a delete that
        // returns false.
        super(message);
    }

    /**
     * Creates an exception for a cause, such as an I/O or parse error.
     * @param cause The cause.
     */
    public XMLRepositoryException(Throwable cause) {
        // This wraps the IOException thrown while writing a policy file.
        super(cause);
    }
}
