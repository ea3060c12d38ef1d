package com.ixlaria.mcs.css.parser;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the errors and warnings found while parsing a style sheet.
 */
public class Frame {

    /**
     * The localizer of the warnings.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(Frame.class);

    /**
     * The style sheet parser, or null.
     */
    private final MarinerStyleSheetParser marinerStyleSheetParser;

    /**
     * The errors, as CssErrors.
     */
    private final List errors = new ArrayList();

    /**
     * The warnings, as messages.
     */
    private final List warnings = new ArrayList();

    /**
     * Creates a frame.
     *
     * @param marinerStyleSheetParser The style sheet parser, or null
     */
    public Frame(MarinerStyleSheetParser marinerStyleSheetParser) {
        // A null parser is accepted here. Code that reads it back through
        // getMarinerStyleSheetParser must allow for null.
        this.marinerStyleSheetParser = marinerStyleSheetParser;
    }

    /**
     * Returns the style sheet parser.
     *
     * @return The parser, or null
     */
    public MarinerStyleSheetParser getMarinerStyleSheetParser() {
        return marinerStyleSheetParser;
    }

    /**
     * Adds an error.
     *
     * @param error The error
     */
    public void addError(CssError error) {
        errors.add(error);
    }

    /**
     * Adds a warning.
     *
     * @param key The message key
     * @param arg The message's argument
     */
    public void addWarning(String key, String arg) {
        // The message is formatted at once from its key and argument. The list therefore holds
        // finished text, not keys.
        warnings.add(exceptionLocalizer.format(key, arg));
    }

    /**
     * Returns the errors.
     *
     * @return The CssErrors
     */
    public List getErrors() {
        // This returns the frame's own list, not a copy. Anything a caller adds or removes is
        // changed in the frame itself.
        return errors;
    }

    /**
     * Returns the warnings.
     *
     * @return The messages
     */
    public List getWarnings() {
        return warnings;
    }
}
