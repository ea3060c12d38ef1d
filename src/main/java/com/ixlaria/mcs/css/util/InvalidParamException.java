package com.ixlaria.mcs.css.util;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

/**
 * Thrown when a CSS value is invalid or not recognised; its message is the
 * given key of the message bundle.
 */
public class InvalidParamException extends Exception {

    /**
     * The localizer of the messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    InvalidParamException.class);

    /**
     * Creates the exception.
     *
     * @param errorKey The message key
     * @param arg The message's argument
     * @param pc The context of the parser
     */
    public InvalidParamException(String errorKey, Object arg,
                                 ParserContext pc) {
        // This form gives null as the second argument, for messages that do not name a property.
        this(errorKey, arg, null, pc);
    }

    /**
     * Creates the exception.
     *
     * @param errorKey The message key
     * @param arg1 The message's first argument, usually the value
     * @param arg2 The message's second argument, usually the property
     * @param pc The context of the parser
     */
    public InvalidParamException(String errorKey, Object arg1, Object arg2,
                                 ParserContext pc) {
        // The message is formatted once, at construction. For example, the key "negative-value"
        // with a value and "width" gives the text from the bundle.
        super(exceptionLocalizer.format(errorKey, new Object[] {arg1, arg2}));
    }
}
