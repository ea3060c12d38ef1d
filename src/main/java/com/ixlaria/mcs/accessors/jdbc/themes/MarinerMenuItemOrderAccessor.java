/*
 * Reads and writes the mariner menu item order style value as three integer columns of a JDBC
 * style property table: value type, priority and keyword enumeration value. The indexes those
 * columns get in initialiseTable are the only state, so it must be called before writeStyleValue
 * or readStyleValue. A missing value is stored as type -1 and restored as null. Inherit and
 * keyword values round-trip, and anything else fails with a RepositoryException.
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
 * Accessor for the mariner-menu-item-order property.
 */
public class MarinerMenuItemOrderAccessor
        implements PropertyAccessor {

    /**
     * Localizer for messages thrown by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
       LocalizationFactory.createExceptionLocalizer(
                MarinerMenuItemOrderAccessor.class);

    /**
     * Indexes assigned by table.addColumn and reused as both parameter and column positions; they
     * are 0 before initialiseTable runs.
     */
    int valueTypeIndex;
    int priorityIndex;

    int keywordEnumerationValueIndex;

    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {

        String MRNR_MITEM_ORDER_SYNTAX =
            repository.getColumnName("MRNR_MITEM_ORDER_SYNTAX");
        String MRNR_MITEM_ORDER_PRIORITY =
            repository.getColumnName("MRNR_MITEM_ORDER_PRIORITY");

        valueTypeIndex = table.addColumn(MRNR_MITEM_ORDER_SYNTAX);
        priorityIndex = table.addColumn(MRNR_MITEM_ORDER_PRIORITY);

        String MRNR_MITEM_ORDER_KEYWD =
            repository.getColumnName("MRNR_MITEM_ORDER_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(MRNR_MITEM_ORDER_KEYWD);

    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMenuItemOrder();
    }

    public void writeStyleValue(StyleProperties properties,
                                    PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getMarinerMenuItemOrder();
        // Defaults for a null property: type -1, priority 0, keyword 0.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch(valueType) {
                case 6: // keyword
                    // Only the keyword case fills in the enumeration value; inherit writes 0 to
                    // that column.
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue =
                        styleKeyword.getEnumerationValue();
                    break;
                case 4: // inherit
                    break;
                default:
                    // Thrown before any setInt call, with the type and this accessor named in the
                    // message.
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "MarinerMenuItemOrderAccessor"}));
            }
        }
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);

    }

    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {

        // A NULL type column comes back from getInt as 0 and ends in the exception below.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        // Fetched for every row; only the keyword case reads it.
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        switch (valueType) {
            case -1: // no value stored
                break;
            case 4: // inherit
                // Inherit carries only the priority applied after the switch.
                StyleInherit styleInherit = new StyleInherit();
                value = styleInherit;
                break;
             case 6: // keyword

                StyleKeyword styleKeyword = new StyleKeyword();

                // For example, type 6, priority 3, keyword 2 gives a StyleKeyword with enumeration
                // value 2 at priority 3.
                styleKeyword.setEnumerationValue(keywordEnumerationValue);

                value = styleKeyword;

                break;

            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown", new Object[]{
                    Integer.toString(valueType),
                    "MarinerMenuItemOrderAccessor"}));
        }
        // Skipped for type -1, so that row's priority column has no effect.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerMenuItemOrder(value);
    }
}
