package com.ixlaria.mcs.localization;

import com.ixlaria.synergetics.localization.ExceptionLocalizer;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.util.ResourceBundle;

/**
 * Creates the loggers and exception localizers of the product's classes, all
 * with the product's message bundle.
 */
public class LocalizationFactory {

    /** The product's message bundle. */
    private static final ResourceBundle MESSAGES =
            ResourceBundle.getBundle("com.ixlaria.mcs.localization.messages");

    /**
     * Creates the logger of a class.
     * @param clazz The class that logs.
     * @return LogDispatcher The logger, in the class's category.
     */
    public static LogDispatcher createLogger(Class clazz) {
        // MESSAGES is loaded once, when the class is initialized; a missing bundle makes that
        // initialization fail. The logger's category is the fully qualified class name.
        return new LogDispatcher(clazz.getName(), MESSAGES);
    }

    /**
     * Creates the exception localizer of a class.
     * @param clazz The class whose exceptions are localized.
     * @return ExceptionLocalizer The localizer.
     */
    public static ExceptionLocalizer createExceptionLocalizer(Class clazz) {
        // Every localizer is built from the same shared bundle.
        return new ExceptionLocalizer(MESSAGES);
    }
}
