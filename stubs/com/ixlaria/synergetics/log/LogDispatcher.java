/*
 * Stand-in for the maker's separate synergetics library, which can't be had:
 * only the members the project calls, handing on to java.util.logging.
 */
package com.ixlaria.synergetics.log;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs plain debug text, and messages given by a key of a message bundle and
 * formatted with their arguments.
 */
public class LogDispatcher {

    /** The logger the messages go to. */
    private final Logger logger;

    /** The bundle the message keys are looked up in. */
    private final ResourceBundle bundle;

    /**
     * Creates a dispatcher for a category.
     * @param category The logger category, usually a class name.
     * @param bundle The bundle holding the message keys.
     */
    public LogDispatcher(String category, ResourceBundle bundle) {
        this.logger = Logger.getLogger(category);
        this.bundle = bundle;
    }

    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    public void debug(String text) {
        logger.log(Level.FINE, text);
    }

    public void debug(String text, Throwable throwable) {
        logger.log(Level.FINE, text, throwable);
    }

    public void info(String key, Object[] args) {
        log(Level.INFO, key, args, null);
    }

    public void warn(String key, Object arg) {
        log(Level.WARNING, key, new Object[] {arg}, null);
    }

    public void warn(String key, Object[] args) {
        log(Level.WARNING, key, args, null);
    }

    public void warn(String key, Object arg, Throwable throwable) {
        log(Level.WARNING, key, new Object[] {arg}, throwable);
    }

    public void warn(String key, Object[] args, Throwable throwable) {
        log(Level.WARNING, key, args, throwable);
    }

    public void error(String key, Throwable throwable) {
        log(Level.SEVERE, key, null, throwable);
    }

    public void error(String key, Object[] args, Throwable throwable) {
        log(Level.SEVERE, key, args, throwable);
    }

    /**
     * Logs the bundle's message for a key, or the key itself when the bundle
     * has no such message.
     */
    private void log(Level level, String key, Object[] args,
                     Throwable throwable) {
        if (!logger.isLoggable(level)) {
            return;
        }
        String pattern = key;
        try {
            pattern = bundle.getString(key);
        } catch (MissingResourceException e) {
            // Log the key as it is.
        }
        String message = args == null ? pattern
                : MessageFormat.format(pattern, args);
        logger.log(level, message, throwable);
    }
}
