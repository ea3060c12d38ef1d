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
 * Provides access to mariner-selection-list-option-layout.
 *
 */
public class MarinerSelectionListOptionLayoutAccessor implements PropertyAccessor {
    
    /**
     * Cached class of this accessor, loaded on first use.
     */
    static Class accessorClass;

    /**
     * Used for exception localization.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(accessorClass == null ?
        accessorClass = loadClass("com.ixlaria.mcs.accessors.jdbc.themes.MarinerSelectionListOptionLayoutAccessor"):
        accessorClass);

    /**
     * Column index within the statement.
     */
    int valueTypeIndex;
    /**
     * Index of the priority column, shared by writing and reading.
     */
    int priorityIndex;
    /**
     * Index of the keyword column, meaningful only for type 6.
     */
    int keywordEnumerationValueIndex;
    
    // javadoc inherited
    public void initialiseTable(JDBCStylePropertyTable table, 
                                JDBCRepository repository) {
        // The names of the columns that this accessor needs.
        String mrnr_lst_opt_syntaxField =
            repository.getColumnName("MRNR_LST_OPT_SYNTAX");
        // Column names are resolved through the repository mapping.
        String mrnr_lst_opt_priorityField =
            repository.getColumnName("MRNR_LST_OPT_PRIORITY");
        
        // Add the columns to the table and get their column indices.
        valueTypeIndex = table.addColumn(mrnr_lst_opt_syntaxField);
        // Each index depends on the order of addColumn calls, and both phases rely on it.
        priorityIndex = table.addColumn(mrnr_lst_opt_priorityField);
        String mrnr_lst_opt_keywdField =
            repository.getColumnName("MRNR_LST_OPT_KEYWD");
        keywordEnumerationValueIndex = 
            table.addColumn(mrnr_lst_opt_keywdField);
    }

    // javadoc inherited
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerSelectionListOptionLayout();
    }

    // javadoc inherited
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerSelectionListOptionLayout();

        // Consider this value to be NOT_SET until we determine otherwise.
        // This ensures that "unset" properties will have a valueType column
        // value of -1, which we will use as an indicator that the property was
        // not set in the file/cache we are reading from in the reading phase.
        int valueType = -1;
        int priority = 0;

        // Stays 0 unless the value is a keyword, so the column is always bound.
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
            // Inherit needs only the type and priority columns.
            case 4:
                break;
            case 6:
                // Assumes type 6 is always a StyleKeyword; any other class causes a
                // ClassCastException.
                StyleKeyword styleKeyword = (StyleKeyword) value;
                keywordEnumerationValue = styleKeyword.getEnumerationValue();
                break;
            // Unsupported types are rejected so the reader never meets a type it cannot rebuild.
            default:
                throw new RepositoryException
                    (exceptionLocalizer.format
                     ("style-value-unknown",
                      new Object[] {Integer.toString(valueType),
                                    "MarinerSelectionListOptionLayoutAccessor"}));
            }
        }

        // Populate the prepared statement.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    // javadoc inherited
    public void readStyleValue(StyleProperties properties,
                              ResultSet rs)
            throws SQLException, RepositoryException {
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        StyleValue value = null;
        switch(valueType) {
            // -1 marks an unset property and leaves value null.
            case -1:
                break;
            case 4:
                value = new StyleInherit();
                break;
            case 6:
                StyleKeyword styleKeyword =
                    new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            default:
                throw new RepositoryException
                    (exceptionLocalizer.format 
                     ("style-value-unknown",
                      new Object[] {Integer.toString(valueType),
                                    "MarinerSelectionListOptionLayoutAccessor"}));
        }

        // Priority is applied only to a rebuilt value.
        if (null != value) {
            value.setPriority(priority);
        }

        // Null clears the property for an unset row.
        properties.setMarinerSelectionListOptionLayout(value);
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
            // Turns ClassNotFoundException into NoClassDefFoundError for use from the static
            // initialiser.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
