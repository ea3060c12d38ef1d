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
 * Jdbc accessor for the {@link StyleValue} object for the FontStretch
 * CSS2 style property.
 */
public class FontStretchAccessor
    implements PropertyAccessor {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(FontStretchAccessor.class);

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

        // Logical names are mapped to real column names by the repository before the columns are
        // registered.
        String font_stch_syntaxField = repository.getColumnName(
                "FONT_STCH_SYNTAX");
        String font_stch_priorityField = repository.getColumnName(
                "FONT_STCH_PRIORITY");

        // Base columns common to all CSS2 style property accessors are
        // thus named
        this.valueTypeIndex = table.addColumn(font_stch_syntaxField);
        // These indices are used by both the write and read methods, so table initialisation must
        // come first.
        this.priorityIndex = table.addColumn(font_stch_priorityField);

        // Specific columns relating to CSS2 FontStretch style property values
        // The column names.
        String font_stch_keywdField = repository.getColumnName(
                "FONT_STCH_KEYWD");

        // The column indices.
        this.keywordEnumerationValueIndex =
                table.addColumn(font_stch_keywdField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getFontStretch();
    }

    // Javadoc inherited.
    public void writeStyleValue(
        StyleProperties properties,
        PreparedStatement pstmt)
        throws SQLException, RepositoryException {

        // Get the style value associated with the given style property.
        StyleValue value = properties.getFontStretch();

        // Base values the same for all accessors
        int valueType = -1;
        // An unset property is written as type -1 with priority 0, which reading turns back into
        // null.
        int priority = 0;

        // Specific values for this accessor
        int keywordEnumerationValue = 0;

        // If the value is not null then write the correct values.
        if (null != value) {

            valueType = value.getValueType();
            priority = value.getPriority();
            // Only inherit and keyword are valid for this property; the keyword cast relies on the
            // type code matching the class.
            switch (valueType) {
                case 4: // inherit
                    break;
                case 6: // keyword
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                        styleKeyword.getEnumerationValue();
                    break;
                // Any other type code is rejected so nothing is stored that readStyleValue could
                // not rebuild.
                default:
                    throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown", 
                                new Object[] {
                            Integer.toString(valueType),
                            "FontStretchAccessor"}));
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
            // Type -1 means the property was unset when written, so it is restored as null.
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
            // A stored type code other than -1, 4 or 6 stops the read with a RepositoryException.
            default:
                throw new RepositoryException(
                    exceptionLocalizer.format("style-value-unknown", 
                            new Object[] {
                        Integer.toString(valueType), "FontStretchAccessor"}));
        }
        // Priority is only restored when a value object exists; for a null value it is dropped.
        if (null != value) {
            value.setPriority(priority);
        }

        // Finally, set the style value in the style properties object.
        properties.setFontStretch(value);
    }

}
