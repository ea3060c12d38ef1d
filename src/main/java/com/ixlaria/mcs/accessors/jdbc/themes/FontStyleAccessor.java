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
 * Jdbc accessor for the {@link StyleValue} object for the FontStyle
 * CSS2 style property.
 */
public class FontStyleAccessor
    implements PropertyAccessor {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(FontStyleAccessor.class);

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

        // The repository maps each logical name to the column name actually used.
        String font_style_syntaxField = repository.getColumnName(
                "FONT_STYLE_SYNTAX");
        String font_style_priorityField = repository.getColumnName(
                "FONT_STYLE_PRIORITY");

        // Base columns common to all CSS2 style property accessors are
        // thus named
        this.valueTypeIndex = table.addColumn(font_style_syntaxField);
        // Both read and write use these stored indices, so this method must have run before them.
        this.priorityIndex = table.addColumn(font_style_priorityField);

        // Specific columns relating to CSS2 FontStyle style property values
        // The column names.
        String font_style_keywdField = repository.getColumnName(
                "FONT_STYLE_KEYWD");

        // The column indices.
        this.keywordEnumerationValueIndex =
                table.addColumn(font_style_keywdField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getFontStyle();
    }

    // Javadoc inherited.
    public void writeStyleValue(
        StyleProperties properties,
        PreparedStatement pstmt)
        throws SQLException, RepositoryException {

        // Get the style value associated with the given style property.
        StyleValue value = properties.getFontStyle();

        // Base values the same for all accessors
        int valueType = -1;
        // A null value is written as type -1 and priority 0 so it reads back as null.
        int priority = 0;

        // Specific values for this accessor
        int keywordEnumerationValue = 0;

        // If the value is not null then write the correct values.
        if (null != value) {

            valueType = value.getValueType();
            priority = value.getPriority();
            // Only inherit and keyword are valid here; the keyword cast assumes the type code
            // matches the class.
            switch (valueType) {
                case 4: // inherit
                    break;
                case 6: // keyword
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                        styleKeyword.getEnumerationValue();
                    break;
                // Any other type code aborts the write with a RepositoryException.
                default:
                    throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown", 
                                new Object[] {
                            Integer.toString(valueType),
                            "FontStyleAccessor"}));
            }
        }

        // Base values the same for all accessors
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        // Specific values for this accessor
        pstmt.setInt(keywordEnumerationValueIndex,
            keywordEnumerationValue);
    }

    // Javadoc inherited.
    public void readStyleValue(
        StyleProperties properties,
        ResultSet rs)
        throws SQLException, RepositoryException {

        // Base values the same for all accessors
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        // Specific values for this accessor
        int keywordEnumerationValue =
            rs.getInt(keywordEnumerationValueIndex);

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
            // An unrecognised type code in the table fails the read instead of being ignored.
            default:
                throw new RepositoryException(
                    exceptionLocalizer.format("style-value-unknown", 
                            new Object[] {
                        Integer.toString(valueType),
                        "FontStyleAccessor"}));
        }
        // The stored priority is applied only when an object was built; a null value drops it.
        if (null != value) {
            value.setPriority(priority);
        }

        // Finally, set the style value in the style properties object.
        properties.setFontStyle(value);
    }

}
