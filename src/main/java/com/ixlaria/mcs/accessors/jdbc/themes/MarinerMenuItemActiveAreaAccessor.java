/*
 * Persists the mariner menu item active area style value through three integer columns of a JDBC
 * style property table: the value type, its priority and a keyword enumeration value.
 * initialiseTable resolves the column names with the repository and keeps the indexes the table
 * returns. Both writeStyleValue and readStyleValue depend on those indexes being set first.
 * Inherit and keyword values are supported, and type -1 marks a missing value.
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
 * Accessor for the mariner-menu-item-active-area property.
 */
public class MarinerMenuItemActiveAreaAccessor
        implements PropertyAccessor {

    /**
     * Localizer for messages thrown by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
       LocalizationFactory.createExceptionLocalizer(
                MarinerMenuItemActiveAreaAccessor.class);

    /**
     * Zero until initialiseTable assigns them; the same index serves both the insert statement and
     * the result set.
     */
    int valueTypeIndex;
    int priorityIndex;

    int keywordEnumerationValueIndex;

    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {

        String MRNR_MITEM_ACT_AREA_SYNTAX =
            repository.getColumnName("MRNR_MITEM_ACT_AREA_SYNTAX");
        String MRNR_MITEM_ACT_AREA_PRIORITY =
            repository.getColumnName("MRNR_MITEM_ACT_AREA_PRIORITY");

        // Added in the order syntax, priority, keyword, and each index is whatever addColumn
        // reports.
        valueTypeIndex = table.addColumn(MRNR_MITEM_ACT_AREA_SYNTAX);
        priorityIndex = table.addColumn(MRNR_MITEM_ACT_AREA_PRIORITY);

        String MRNR_MITEM_ACT_AREA_KEYWD =
            repository.getColumnName("MRNR_MITEM_ACT_AREA_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(MRNR_MITEM_ACT_AREA_KEYWD);

    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMenuItemActiveArea();
    }

    public void writeStyleValue(StyleProperties properties,
                                    PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getMarinerMenuItemActiveArea();
        // An unset property is encoded as type -1, so readStyleValue can tell it apart and restore
        // null.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch(valueType) {
                case 6: // keyword
                    // The cast relies on type 6 values being StyleKeyword instances, which is also
                    // what readStyleValue creates for that type.
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue =
                        styleKeyword.getEnumerationValue();
                    break;
                case 4: // inherit
                    break;
                default:
                    // Rejecting unknown types here keeps the type column written by this accessor
                    // limited to -1, 4 and 6.
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "MarinerMenuItemActiveAreaAccessor"}));
            }
        }
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);

    }

    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {

        // A SQL NULL here reads as 0, which is not a handled type, so the read throws.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        switch (valueType) {
            case -1: // no value stored
                break;
            // The keyword column is ignored for inherit rows even if it holds a non-zero value.
            case 4: // inherit
                StyleInherit styleInherit = new StyleInherit();
                value = styleInherit;
                break;
             case 6: // keyword

                StyleKeyword styleKeyword = new StyleKeyword();

                // Example: keyword column 7 with priority 4 gives a StyleKeyword of enumeration
                // value 7 and priority 4.
                styleKeyword.setEnumerationValue(keywordEnumerationValue);

                value = styleKeyword;

                break;

            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown", new Object[]{
                    Integer.toString(valueType),
                    "MarinerMenuItemActiveAreaAccessor"}));
        }
        // Priority is only applied to a constructed value, so the priority column of a type -1 row
        // is ignored.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerMenuItemActiveArea(value);
    }
}
