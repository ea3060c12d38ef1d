/*
 * Stand-in for the maker's separate synergetics library, which can't be had:
 * only the members the project calls, handing on to java.util.logging.
 */
package com.ixlaria.synergetics.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Turns the product's logging on or off.
 */
public class DefaultConfigurator {

    /** The root logger of the product's categories. */
    private static final Logger ROOT = Logger.getLogger("com.ixlaria");

    /**
     * Configures logging.
     * @param enabled true to log at the default level, false to log nothing.
     */
    public static void configure(boolean enabled) {
        ROOT.setLevel(enabled ? Level.INFO : Level.OFF);
    }
}
