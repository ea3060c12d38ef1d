package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleNumber;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Jdbc accessor for the {@link StyleValue} object for the FontSizeAdjust
 * CSS2 style property.
 */
public class FontSizeAdjustAccessor
        implements PropertyAccessor {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(FontSizeAdjustAccessor.class);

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

    /**
     * Index of column holding value types number.
     */
    int numberNumberIndex;

    // Javadoc inherited.
    public void initialiseTable(
            JDBCStylePropertyTable table,
            JDBCRepository repository) {

        // These logical names are mapped by the repository to real column names before being added
        // to the table.
        String font_sz_adj_syntaxField = repository.getColumnName(
                "FONT_SZ_ADJ_SYNTAX");
        String font_sz_adj_priorityField = repository.getColumnName(
                "FONT_SZ_ADJ_PRIORITY");

        // Base columns common to all CSS2 style property accessors are
        // thus named
        this.valueTypeIndex = table.addColumn(font_sz_adj_syntaxField);
        // The indices recorded here are shared by writeStyleValue and readStyleValue, so this must
        // be called before either one.
        this.priorityIndex = table.addColumn(font_sz_adj_priorityField);

        // Specific columns relating to CSS2 FontSizeAdjust
        // style property values
        // The column names.
        String font_sz_adj_keywdField = repository.getColumnName(
                "FONT_SZ_ADJ_KEYWD");
        String font_sz_adj_numField = repository.getColumnName(
                "FONT_SZ_ADJ_NUM");

        // The column indices.
        this.keywordEnumerationValueIndex =
                table.addColumn(font_sz_adj_keywdField);
        this.numberNumberIndex =
                table.addColumn(font_sz_adj_numField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getFontSizeAdjust();
    }

    // Javadoc inherited.
    public void writeStyleValue(
            StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        // Get the style value associated with the given style property.
        StyleValue value = properties.getFontSizeAdjust();

        // Base values the same for all accessors
        int valueType = -1;
        // A null value is written as type -1 and priority 0 so that reading it back yields null.
        int priority = 0;

        // Specific values for this accessor.
        int keywordEnumerationValue = 0;
        // Unused columns get these zero defaults so every statement parameter is always bound.
        double numberNumber = 0;

        // If the value is not null then write the correct values.
        if (null != value) {

            valueType = value.getValueType();
            priority = value.getPriority();
            // The cast in each case depends on the type code matching the value's class; a
            // mismatch throws ClassCastException.
            switch (valueType) {
                case 4: // inherit
                    break;
                case 6: // keyword
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue
                            = styleKeyword.getEnumerationValue();
                    break;
                case 9: // number
                    StyleNumber styleNumber = (StyleNumber) value;
                    numberNumber = styleNumber.getNumber();
                    break;
                // Only inherit, keyword and number are accepted; any other type code aborts the
                // write with a RepositoryException.
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format("style-value-unknown",
                                    new Object[]{
                                        Integer.toString(valueType),
                                        "FontSizeAdjustAccessor"}));
            }
        }

        // Base values the same for all accessors
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        // Specific values for this accessor.
        pstmt.setInt(keywordEnumerationValueIndex,
                keywordEnumerationValue);
        pstmt.setDouble(numberNumberIndex,
                numberNumber);
    }

    // Javadoc inherited.
    public void readStyleValue(
            StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {

        // Base values the same for all accessors
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        // Specific values for this accessor.
        int keywordEnumerationValue
                = rs.getInt(keywordEnumerationValueIndex);
        // Both specific columns are read whatever the type; the one not used by the stored type
        // holds the zero written for it.
        double numberNumber
                = rs.getDouble(numberNumberIndex);

        // Now create the correct StyleValue object.
        StyleValue value = null;
        switch (valueType) {
            // Type -1 is the marker for an unset property and leaves the value null.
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
            case 9: // number
                StyleNumber styleNumber = new StyleNumber();
                styleNumber.setNumber(numberNumber);
                value = styleNumber;
                break;
            // An unrecognised stored type code fails the read rather than being skipped.
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                                new Object[]{
                                    Integer.toString(valueType),
                                    "FontSizeAdjustAccessor"}));
        }
        // A null value has no priority, so the stored priority only matters when an object was
        // created.
        if (null != value) {
            value.setPriority(priority);
        }

        // Finally, set the style value in the style properties object.
        properties.setFontSizeAdjust(value);
    }

}
