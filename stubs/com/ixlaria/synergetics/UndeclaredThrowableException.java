/*
 * Stand-in for the maker's separate synergetics library, which can't be had:
 * only the members the project calls.
 */
package com.ixlaria.synergetics;

/**
 * Carries a checked exception through code that may not throw it.
 */
public class UndeclaredThrowableException extends RuntimeException {

    /**
     * Wraps a throwable.
     */
    public UndeclaredThrowableException(Throwable cause) {
        super(cause);
    }
}
