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
 * Provides access to mariner-rows.
 *
 */
public class MarinerRowsAccessor implements PropertyAccessor {
    
    /**
     * Cached class of this accessor, loaded on first use.
     */
    static Class accessorClass;

    /**
     * Used for exception localization.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(accessorClass == null ?
        accessorClass = loadClass("com.ixlaria.mcs.accessors.jdbc.themes.MarinerRowsAccessor"):
        accessorClass);

    /**
     * Column index within the statement.
     */
    int valueTypeIndex;
    /**
     * Index of the priority column, shared by the write and read paths.
     */
    int priorityIndex;
    /**
     * Index of the integer column, meaningful only for value type 5.
     */
    int integerIntegerIndex;
    
    // javadoc inherited
    public void initialiseTable(JDBCStylePropertyTable table, 
                                JDBCRepository repository) {
        // The names of the columns that this accessor needs.
        String mrnr_txt_in_rows_syntaxField =
            repository.getColumnName("MRNR_TXT_IN_ROWS_SYNTAX");
        // The repository maps logical column keys to physical names.
        String mrnr_txt_in_rows_priorityField =
            repository.getColumnName("MRNR_TXT_IN_ROWS_PRIORITY");
        
        // Add the columns to the table and get their column indices.
        valueTypeIndex = table.addColumn(mrnr_txt_in_rows_syntaxField);
        // Indices follow the order of addColumn calls; both read and write rely on these fields.
        priorityIndex = table.addColumn(mrnr_txt_in_rows_priorityField);
        
        String mrnr_txt_in_rows_intField = 
            repository.getColumnName("MRNR_TXT_IN_ROWS_INT");
        integerIntegerIndex = 
            table.addColumn(mrnr_txt_in_rows_intField);
    }

    // javadoc inherited
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerRows();
    }

    // javadoc inherited
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerRows();

        // Consider this value to be NOT_SET until we determine otherwise.
        // This ensures that "unset" properties will have a valueType column
        // value of -1, which we will use as an indicator that the property was
        // not set in the file/cache we are reading from in the reading phase.
        int valueType = -1;
        int priority = 0;

        // Default 0 keeps the integer column bound when the value is inherit or unset.
        int integerInteger = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
            // Type 4 stores only the type and priority.
            case 4:
                break;
            case 5:
                // Assumes every type 5 value is a StyleInteger; otherwise the cast throws
                // ClassCastException.
                StyleInteger styleInteger = (StyleInteger) value;
                integerInteger = styleInteger.getInteger();
                break;
            // Other types are refused because they cannot be stored in these columns.
            default:
                throw new RepositoryException
                    (exceptionLocalizer.format
                     ("style-value-unknown", 
                      new Object[] {Integer.toString(valueType),
                                    "MarinerRowsAccessor"}));
            }
        }

        // Populate the prepared statement.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(integerIntegerIndex, integerInteger);
    }

    // javadoc inherited
    public void readStyleValue(StyleProperties properties,
                              ResultSet rs)
            throws SQLException, RepositoryException {
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        int integerInteger = rs.getInt(integerIntegerIndex);
        StyleValue value = null;
        switch(valueType) {
            // -1 means the property was unset, so value stays null.
            case -1:
                break;
            case 4:
                value = new StyleInherit();
                break;
            case 5:
                StyleInteger styleInteger =
                    new StyleInteger();
                // A stored 0 is restored as the integer 0; only the type column tells it apart
                // from an unset value.
                styleInteger.setInteger(integerInteger);
                value = styleInteger;
                break;
            default:
                throw new RepositoryException
                    (exceptionLocalizer.format 
                     ("style-value-unknown",
                      new Object[] {Integer.toString(valueType),
                                    "MarinerRowsAccessor"}));
        }

        // No priority is applied for unset rows.
        if (null != value) {
            value.setPriority(priority);
        }

        // Setting null clears the property when the row was unset.
        properties.setMarinerRows(value);
    }
    
    /**
     * Used by static initialization blocks to convert
     * exception from {@link Class#forName(String)} into
     * {@link NoClassDefFoundError} as required.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception in an Error so it can leave the static initialiser.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
