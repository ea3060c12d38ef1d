/*
 * Stores the font-family property's value type and priority in two columns and leaves the entries
 * of a list to FontFamilyListAccessor. Only inherit (4) and list (8) values can be written. On
 * read, type 8 keeps any StyleList already on the properties, so entries that
 * FontFamilyListAccessor read earlier are not lost.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleList;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A JDBC repository accessor for font-family.
 */
public class FontFamilyAccessor implements PropertyAccessor {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    FontFamilyAccessor.class);
    
    /**
     * Indices of this accessor's columns in the table row.
     */
    int valueTypeIndex, priorityIndex;
    
    /**
     * @see PropertyAccessor#initialiseTable(JDBCStylePropertyTable, JDBCRepository)
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        String syntaxColumn = repository.getColumnName("FONT_FAM_SYNTAX");
        String priorityColumn = repository.getColumnName("FONT_FAM_PRIORITY");
        // The indices are kept for writeStyleValue and readStyleValue, so this must run before
        // either of them.
        valueTypeIndex = table.addColumn(syntaxColumn);
        priorityIndex = table.addColumn(priorityColumn);
    }

    /**
     * @see PropertyAccessor#getStyleValue(StyleProperties)
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getFontFamily();
    }

    /**
     * @see PropertyAccessor#writeStyleValue(StyleProperties,PreparedStatement)
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getFontFamily();
        // With no value, type -1 and priority 0 are written, and readStyleValue turns that back
        // into null.
        int valueType = -1;
        int priority = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // The entries of a list are written by FontFamilyListAccessor.
            if (valueType != 4 && valueType != 8) {
                throw new RepositoryException(exceptionLocalizer
                        .format("style-value-unknown",
                                new Object[] {Integer.toString(valueType),
                                        "FontFamilyAccessor"}));
            }
        }
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
    }

    /**
     * @see PropertyAccessor#readStyleValue(StyleProperties, ResultSet)
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {

        StyleValue value = null;
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        switch (valueType) {
            // Type -1 passes null to setFontFamily, replacing any list that FontFamilyListAccessor
            // built from earlier rows.
            case -1:
                break;
             case 8:
                 // Keeps the list whose entries FontFamilyListAccessor has
                 // already read.
                 value = properties.getFontFamily();
                 // If no list was read for this property, an empty StyleList is made so that the
                 // value still comes back as a list.
                 if (!(value instanceof StyleList)) {
                     value = new StyleList();
                 }
                 break;
             case 4:
                 value = new StyleInherit();
                 break;
             default:
                 throw new RepositoryException(exceptionLocalizer
                         .format("style-value-unknown",
                                 new Object[] {Integer.toString(valueType),
                                         "FontFamilyAccessor"}));
         }
        // The stored priority goes on the list or inherit value; for example type 8 with priority
        // 2 leaves the entries read earlier in place and sets the list's priority to 2.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setFontFamily(value);
    }
}
