/*
 * Moves the mariner menu item iterator allocation style value between StyleProperties and three
 * integer columns of a JDBC style property table, holding value type, priority and keyword
 * enumeration value. initialiseTable has to come first, because it fills in the column indexes.
 * writeStyleValue uses those indexes for statement parameters, and readStyleValue uses them for
 * result columns. Both paths handle only absent, inherit and keyword values and throw a
 * RepositoryException for any other type.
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
 * Accessor for the mariner-menu-item-iterator-allocation property.
 */
public class MarinerMenuItemIteratorAllocationAccessor
        implements PropertyAccessor {

    /**
     * Localizer for messages thrown by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
       LocalizationFactory.createExceptionLocalizer(
                MarinerMenuItemIteratorAllocationAccessor.class);

    /**
     * Set by initialiseTable from table.addColumn and read by both persistence methods.
     */
    int valueTypeIndex;
    int priorityIndex;

    int keywordEnumerationValueIndex;

    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {

        String MRNR_MITEM_ITR_ALLC_SYNTAX =
            repository.getColumnName("MRNR_MITEM_ITR_ALLC_SYNTAX");
        String MRNR_MITEM_ITR_ALLC_PRIORITY =
            repository.getColumnName("MRNR_MITEM_ITR_ALLC_PRIORITY");

        valueTypeIndex = table.addColumn(MRNR_MITEM_ITR_ALLC_SYNTAX);
        priorityIndex = table.addColumn(MRNR_MITEM_ITR_ALLC_PRIORITY);

        String MRNR_MITEM_ITR_ALLC_KEYWD =
            repository.getColumnName("MRNR_MITEM_ITR_ALLC_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(MRNR_MITEM_ITR_ALLC_KEYWD);

    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMenuItemIteratorAllocation();
    }

    public void writeStyleValue(StyleProperties properties,
                                    PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getMarinerMenuItemIteratorAllocation();
        // Start from the absent-value encoding; a null property binds -1, 0 and 0 without entering
        // the switch.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch(valueType) {
                case 6: // keyword
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    // Only the keyword case copies a real enumeration value; inherit leaves the
                    // column at 0.
                    keywordEnumerationValue =
                        styleKeyword.getEnumerationValue();
                    break;
                case 4: // inherit
                    break;
                default:
                    // Because this throws before setInt, an unsupported value leaves the three
                    // parameters unbound.
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "MarinerMenuItemIteratorAllocationAccessor"}));
            }
        }
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);

    }

    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {

        // getInt maps SQL NULL to 0, so a row with no type falls through to the exception.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        // Read for every row, though only the keyword branch needs it.
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        switch (valueType) {
            case -1: // no value stored
                break;
            case 4: // inherit
                // Inherit needs no payload beyond the priority set after the switch.
                StyleInherit styleInherit = new StyleInherit();
                value = styleInherit;
                break;
             case 6: // keyword

                StyleKeyword styleKeyword = new StyleKeyword();

                // A stored row of 6, 2, 9 is rebuilt as a StyleKeyword with enumeration value 9
                // and priority 2.
                styleKeyword.setEnumerationValue(keywordEnumerationValue);

                value = styleKeyword;

                break;

            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown", new Object[]{
                    Integer.toString(valueType),
                    "MarinerMenuItemIteratorAllocationAccessor"}));
        }
        if (null != value) {
            value.setPriority(priority);
        }
        // Runs whenever the switch succeeds, so a -1 row replaces any existing value with null.
        properties.setMarinerMenuItemIteratorAllocation(value);
    }
}
