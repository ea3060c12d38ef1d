/*
 * Stand-in for the maker's separate synergetics library, which can't be had:
 * only the members the project calls.
 */
package com.ixlaria.synergetics.localization;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the messages of exceptions: a key of a message bundle formatted with
 * its arguments.
 */
public class ExceptionLocalizer {

    /** The bundle the message keys are looked up in. */
    private final ResourceBundle bundle;

    /**
     * Creates a localizer.
     * @param bundle The bundle holding the message keys.
     */
    public ExceptionLocalizer(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    public String format(String key, Object arg) {
        return format(key, new Object[] {arg});
    }

    /**
     * Returns the bundle's message for a key with the arguments filled in,
     * or the key itself when the bundle has no such message.
     */
    public String format(String key, Object[] args) {
        try {
            return MessageFormat.format(bundle.getString(key), args);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
