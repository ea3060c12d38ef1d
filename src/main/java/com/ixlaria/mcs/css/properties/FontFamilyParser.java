package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssOperator;
import com.ixlaria.mcs.css.values.CssString;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleList;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.util.ArrayList;

/**
 * Font-family parser parses the family names that you provide.
 *
 */
public class FontFamilyParser extends PropertyParser implements CssFontConstants,
        CssOperator {

    /**
     * Used for logging
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(FontFamilyParser.class);

    // javadoc inherited
    public void setStyleProperties(StyleProperties styleProperties,
            StyleValue styleValue) {
        styleProperties.setFontFamily(styleValue);
    }

    // JavaDoc inherited
    public StyleValue parseExpressions(ParserContext pc, CssExpression expression)
            throws InvalidParamException {
        // Families are collected in source order and returned together as one StyleList.
        ArrayList families = new ArrayList();
        StyleValue styleValue = null;
        boolean multipleNames = true;
        boolean hasGenericName = false;
        CssValue value = expression.getValue();
        KeywordMapperFactory kmf = pc.getKeywordMapperFactory();

        // 'inherit' returns before the loop, so it is never mixed with family names.
        if (value.equals(INHERIT)) {
            styleValue = new StyleInherit();
            return styleValue;
        }

        // The list continues while the current value's operator is ','. A space operator ends the
        // list after the current name.
        while (multipleNames) {

            value = expression.getValue();
            char op = expression.getOperator();
            // Only ',' and ' ' are valid separators; any other operator, such as '/', throws.
            if (op != COMMA && op != SPACE) {
                throw new InvalidParamException("operator",
                        new Character(op).toString(),
                        pc);
            }

            if (value instanceof CssString) {
                String familyName = null;
                if (op == COMMA) {
                    // note that op cannot be ' '
                    familyName = trimToOneSpace(value.toString());
                    expression.next();
                } else {
                    familyName = trimToOneSpace(value.toString());
                    multipleNames = false;
                    expression.next();
                }
                // The first and last characters are taken to be quotes and stripped before
                // comparing. For example, "\"serif\"" becomes serif and is rejected, because
                // generic names must not be quoted.
                if (familyName.length() > 2) {
                    // cannot be less because it will loose the quotes.
                    String tmp = familyName.substring(1, familyName.length() - 1);
                    for (int i = 0; i < genericFamily.length; i++) {
                        if (genericFamily[i].equals(tmp)) {
                            // No generic family names between quotes
                            throw new InvalidParamException(
                                    "generic-family.quote", genericFamily[i],
                                    getPropertyName(), pc);
                        }
                    }
                }
                
                // A generic name is stored as a lower-cased keyword; any other name is kept as a
                // plain string.
                if (isGenericName(familyName)) {
                    // generic name
                    styleValue = getStyleKeyword(familyName.toLowerCase(), kmf
                            .getFontFamilyKeywordMapper(), pc);
                    hasGenericName = true;
                } else {
                    // font name
                    styleValue = getStyleStringFromString(familyName);
                }
                families.add(styleValue);
            } else if (value instanceof CssIdent) {
                // An identifier followed by a comma keeps its spacing; only the final identifier
                // is trimmed.
                String familyName = value.toString();
                // can only be a single ident without a comma
                if (op == COMMA) {
                    // don't do anything
                } else {
                    familyName = trimToOneSpace(familyName);
                    multipleNames = false;
                }

                if (isGenericName(familyName)) {
                    // generic name
                    styleValue = getStyleKeyword(familyName.toLowerCase(), kmf
                            .getFontFamilyKeywordMapper(), pc);
                    hasGenericName = true;
                } else {
                    // font name
                    styleValue = getStyleStringFromString(familyName);
                }
                families.add(styleValue);
                // Each identifier is consumed after it has been added.
                expression.next();
            } else {
                throw new InvalidParamException("value", expression.getValue(),
                        getPropertyName(), pc);
            }
        }

        // warn when no generic family was given
        if (!hasGenericName) {
            // This is only a warning; the list is still returned.
            pc.getFrame().addWarning("no-generic-family", "font-family");
        }

        // create a list style of all the styles. This is so that the converter
        // can decide what to do with all of them.
        StyleList sl = new StyleList();
        // All families are kept so the converter can choose among them in the order given.
        sl.setList(families);
        styleValue = sl;
        setPriority(styleValue);
        return styleValue;
    }

    /**
     * This function takes a string name and removes all but one space from a
     * group of contiguous spaces.
     *
     * @param name the input string
     * @see com.ixlaria.mcs.css.properties.PropertyParser#isWhiteSpace
     */
    private static String trimToOneSpace(final String name) {
        // The first character is always kept, even if it is whitespace. Each later run of
        // whitespace collapses to its first character. For example, "Times   New  Roman" becomes
        // "Times New Roman", and "  a" becomes " a".
        int count = name.length();
        char[] dst = new char[count];
        char[] src = new char[count];
        int index = -1;

        name.getChars(0, count, src, 0);

        for (int i = 0; i < count; i++) {
            if (i == 0) {
                // need the first char regardless.
                index++;
                dst[index] = src[i];
            } else {
                if (!isWhiteSpace(src[i])) {
                    // if nothing special just write to dst
                    index++;
                    dst[index] = src[i];
                } else {
                    // Comparing with the last written character, not the last read one, is what
                    // collapses a whole run.
                    if (!isWhiteSpace(dst[index])) {
                        // write to dst only if previous char was not a space
                        index++;
                        dst[index] = src[i];
                    }
                    // only 1 space is allowed. weed the rest.
                }
            }
        }

        // index + 1 is the number of characters written. An empty input gives 0 and an empty
        // string.
        return new String(dst, 0, (index + 1));
    }

    /**
     * These are the generic font-family names. These names are not surrounded
     * by quotes.
     */
    static String genericFamily[] =
            {"serif" , "sans-serif" , "cursive" , "fantasy" , "monospace"};

    /**
     * The hashes are computed once at class load, so isGenericName compares ints for each name.
     */
    static int genericFamilyHash[] =
            new int[genericFamily.length];
    static {
        for (int i = 0; i < genericFamily.length; i++) {
            genericFamilyHash[i] = genericFamily[i].hashCode();
        }
    }

    /**
     * Checks to see whether a specified name is a generic family name.
     *
     * @param name is the name to be checked.
     * @return true if the name is a generic name.
     */
    private boolean isGenericName(final String name) {
        // Case is ignored, so "Serif" and "SERIF" both count as generic.
        int hash = name.toLowerCase().hashCode();
        for (int i = 0; i < genericFamilyHash.length; i++) {
            if (hash == genericFamilyHash[i]) {
                return true;
            }
        }
        return false;
    }

    // javadoc inherited
    public String getPropertyName() {
        return "font-family";
    }
    
    /**
     * A singleton instance of this is stored here.
     */
    private static FontFamilyParser singleton = null;

    /**
     * Returns the FontFamilyParser object to use for this J2EE container.  
     * @return the FontFamilyParser singleton instance
     */
    public static FontFamilyParser getSingleton() {
        // The instance is created on the first request and then reused, so all callers share one
        // parser.
        if (singleton == null) {
            singleton = new FontFamilyParser();
        }
        return singleton;
    }

    // javadoc inherited
    public void release() {
        super.release();
    }
}
