/*
 * Maps the font-weight value of a StyleProperties object to and from three columns of a style
 * property table: value type, priority and keyword enumeration value. initialiseTable registers
 * those columns and records their statement indices, which writeStyleValue and readStyleValue then
 * use, so it must run first; the JDBCStylePropertyTable constructor calls it for each accessor.
 * Writing stores -1 for an absent value, and reading turns -1 back into null. Only the inherit (4)
 * and keyword (6) types are handled; any other type raises RepositoryException on both paths.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Jdbc accessor for the {@link StyleValue} object for the FontWeight
 * CSS2 style property.
 */
public class FontWeightAccessor
    implements PropertyAccessor {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(FontWeightAccessor.class);

    /**
     * Index of column holding actual style value type.
     */
    int valueTypeIndex;

    /**
     * Index of column holding priority of style value.
     */
    int priorityIndex;

    /**
     * Index of column holding value type keyword with enumeration value.
     */
    int keywordEnumerationValueIndex;

    // Javadoc inherited.
    public void initialiseTable(
        JDBCStylePropertyTable table,
        JDBCRepository repository) {

        String font_wght_syntaxField = repository.getColumnName(
                "FONT_WGHT_SYNTAX");
        String font_wght_priorityField = repository.getColumnName(
                "FONT_WGHT_PRIORITY");

        // addColumn returns the column count after adding, which is the 1-based statement index;
        // PROJECT, THEME, DEVICE and RULE_INDEX take 1 to 4, so if this accessor were first the
        // syntax column would be 5, priority 6 and keyword 7.
        this.valueTypeIndex = table.addColumn(font_wght_syntaxField);
        this.priorityIndex = table.addColumn(font_wght_priorityField);

        String font_wght_keywdField = repository.getColumnName(
                "FONT_WGHT_KEYWD");

        this.keywordEnumerationValueIndex =
                table.addColumn(font_wght_keywdField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getFontWeight();
    }

    // Javadoc inherited.
    public void writeStyleValue(
        StyleProperties properties,
        PreparedStatement pstmt)
        throws SQLException, RepositoryException {

        StyleValue value = properties.getFontWeight();

        // -1 marks a missing value and is what readStyleValue maps back to null; the zero defaults
        // fill columns the chosen type does not use.
        int valueType = -1;
        int priority = 0;

        int keywordEnumerationValue = 0;

        if (null != value) {

            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
                case 4: // inherit
                    break;
                case 6: // keyword
                    // The cast relies on value type 6 always being a StyleKeyword.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                        styleKeyword.getEnumerationValue();
                    break;
                default:
                    // An unknown type aborts before any parameter of this accessor is bound.
                    throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown", 
                                new Object[] {
                            Integer.toString(valueType),
                            "FontWeightAccessor"}));
            }
        }

        // Every column is bound even for a null or inherit value, so the insert has no unbound
        // parameters.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(keywordEnumerationValueIndex,
            keywordEnumerationValue);
    }

    // Javadoc inherited.
    public void readStyleValue(
        StyleProperties properties,
        ResultSet rs)
        throws SQLException, RepositoryException {

        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        int keywordEnumerationValue =
            rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;
        switch (valueType) {
            // Leaves value null, so setFontWeight(null) clears the property.
            case -1:
                break;
            case 4: // inherit
                StyleInherit styleInherit = new StyleInherit();
                value = styleInherit;
                break;
            case 6: // keyword
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            default:
                throw new RepositoryException(
                    exceptionLocalizer.format("style-value-unknown", 
                            new Object[] {
                        Integer.toString(valueType),
                        "FontWeightAccessor"}));
        }
        // The stored priority is dropped when there is no value.
        if (null != value) {
            value.setPriority(priority);
        }

        properties.setFontWeight(value);
    }

}
