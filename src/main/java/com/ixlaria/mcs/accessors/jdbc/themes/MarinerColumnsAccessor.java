/*
 * Stores and loads the columns style property in three columns of a JDBC style property table: a
 * type code, a priority and an integer. initialiseTable registers the columns and keeps their
 * indexes, which writeStyleValue and readStyleValue then use as statement parameter and result set
 * positions, so it must run first. Writing turns the value from StyleProperties into a type code
 * plus integer, and reading turns a row back into a StyleInteger, a StyleInherit or null. Only
 * codes -1 (no value), 5 (integer) and 4 (inherit) are accepted; others throw a
 * RepositoryException.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleInteger;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The StylePropertyAccessor for propertyValue "MARINER_COLUMNS"
 */
public class MarinerColumnsAccessor
        implements PropertyAccessor {

    // Used to localize exception messages.
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerColumnsAccessor.class);

    /**
     * Index of valueTypeField column in their table
     */
    int valueTypeIndex;

    /**
     * Index of priority column in their table
     */
    int priorityIndex;

    /**
     * Index of integerIntegerField column in their table
     */
    int integerIntegerIndex;

    /**
     * Constructor for a MarinerColumnsAccessor.
     */
    public MarinerColumnsAccessor() {
    }

    // Javadoc inherited from the PropertyAccessor interface
    public void initialiseTable(JDBCStylePropertyTable table, JDBCRepository repository) {
        // All three index fields stay 0 until this method has run.
        String valueTypeField =
            repository.getColumnName("MRNR_TXT_IN_COLS_SYNTAX");
        String priorityField =
            repository.getColumnName("MRNR_TXT_IN_COLS_PRIORITY");
        valueTypeIndex = table.addColumn(valueTypeField);
        priorityIndex = table.addColumn(priorityField);

        String integerIntegerField =
            repository.getColumnName("MRNR_TXT_IN_COLS_INT");
        integerIntegerIndex = table.addColumn(integerIntegerField);
    }

    // Javadoc inherited from the PropertyAccessor interface
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerColumns();
    }

    // Javadoc inherited from the PropertyAccessor interface
    public void writeStyleValue(StyleProperties properties, PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerColumns();

        // An unset property is written as type -1, priority 0 and integer 0.
        int valueType = -1;
        int priority = 0;
        int integerInteger = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Inherit leaves the integer column at 0; unknown codes throw before any parameter is
            // set.
            switch(valueType) {
                case 5: // integer
                    // Example: an integer of 3 with priority 2 is written as 5, 2, 3.
                    StyleInteger styleInteger = (StyleInteger) value;
                    integerInteger = styleInteger.getInteger();
                    break;
                case 4: // inherit
                    break;
                default:
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                            new Object[]{Integer.toString(valueType), "MarinerColumnsAccessor"}));
            }
        }
        // Each position comes from initialiseTable, so the statement must be built over the same
        // table columns.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(integerIntegerIndex, integerInteger);
    }

    // Javadoc inherited from the PropertyAccessor interface
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        // The integer column is read even when the type is not 5.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int integerInteger = rs.getInt(integerIntegerIndex);

        StyleValue value = null;

        // Example: a row of 5, 2, 3 gives a StyleInteger of 3 with priority 2; a row of 4, 1, 0
        // gives a StyleInherit with priority 1.
        switch (valueType) {
            case -1:
                break;
            case 5: // integer
                StyleInteger styleInteger = new StyleInteger();
                styleInteger.setInteger(integerInteger);
                value = styleInteger;
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            default:
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                        new Object[]{Integer.toString(valueType), "MarinerColumnsAccessor"}));
        }
        // For a -1 row no value exists, so the priority read from the row is dropped.
        if (null != value) {
            value.setPriority(priority);
        }
        // Null is stored too, which clears any columns value already on the properties.
        properties.setMarinerColumns(value);
    }
}
