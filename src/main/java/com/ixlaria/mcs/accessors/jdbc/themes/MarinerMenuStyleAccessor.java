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
 * Provides access to mariner-menu-style.
 *
 */
public class MarinerMenuStyleAccessor implements PropertyAccessor {
    
    /**
     * Cached class of this accessor, loaded on first use.
     */
    static Class accessorClass;

    /**
     * Used for exception localization.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(accessorClass == null?
        accessorClass = loadClass("com.ixlaria.mcs.accessors.jdbc.themes.MarinerMenuStyleAccessor"):
        accessorClass);

    /**
     * Column index within the statement.
     */
    int valueTypeIndex;
    /**
     * Index of the priority column, assigned by the table in initialiseTable and used unchanged
     * for both writing and reading.
     */
    int priorityIndex;
    /**
     * Index of the keyword column, which carries data only when the value type is 6.
     */
    int keywordEnumerationValueIndex;
    
    // javadoc inherited
    public void initialiseTable(JDBCStylePropertyTable table, 
                                JDBCRepository repository) {
        // The names of the columns that this accessor needs.
        String mrnr_menu_style_syntaxField =
            repository.getColumnName("MRNR_MENU_STYLE_SYNTAX");
        // Column names go through the repository, so the physical names may differ from these
        // logical keys.
        String mrnr_menu_style_priorityField =
            repository.getColumnName("MRNR_MENU_STYLE_PRIORITY");
        
        // Add the columns to the table and get their column indices.
        valueTypeIndex = table.addColumn(mrnr_menu_style_syntaxField);
        // The indices come from the table in the order the columns are added; read and write both
        // rely on these same fields, so they must not be reassigned between the two phases.
        priorityIndex = table.addColumn(mrnr_menu_style_priorityField);
        
        String mrnr_menu_style_keywdField = 
            repository.getColumnName("MRNR_MENU_STYLE_KEYWD");
        keywordEnumerationValueIndex = 
            table.addColumn(mrnr_menu_style_keywdField);
    }

    // javadoc inherited
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMenuStyle();
    }

    // javadoc inherited
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerMenuStyle();

        // Consider this value to be NOT_SET until we determine otherwise.
        // This ensures that "unset" properties will have a valueType column
        // value of -1, which we will use as an indicator that the property was
        // not set in the file/cache we are reading from in the reading phase.
        int valueType = -1;
        int priority = 0;

        // Stays 0 unless the value is a keyword, so every row binds all three columns even when
        // the keyword is unused.
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
            // Type 4 carries no data beyond type and priority, so only those two columns are
            // meaningful.
            case 4:
                break;
            case 6:
                // The cast relies on type 6 always being a StyleKeyword; any other class reporting
                // 6 would fail here with a ClassCastException.
                StyleKeyword styleKeyword = (StyleKeyword) value;
                keywordEnumerationValue = styleKeyword.getEnumerationValue();
                break;
            // Any other type is rejected rather than written, because the reader could not rebuild
            // it from these columns.
            default:
                throw new RepositoryException
                    (exceptionLocalizer.format
                     ("style-value-unknown", 
                      new Object[] {Integer.toString(valueType),
                                    "MarinerMenuStyleAccessor"}));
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
            // The -1 written for a null value maps back to null, so an unset property stays unset
            // after a round trip.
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
                                    "MarinerMenuStyleAccessor"}));
        }

        // Priority is applied only to a real value; for -1 the stored priority of 0 is ignored.
        if (null != value) {
            value.setPriority(priority);
        }

        // Called even when value is null, so an unset column clears any earlier value on the
        // properties.
        properties.setMarinerMenuStyle(value);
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
            // Turns the checked exception into an Error so it can be thrown from the static field
            // initialiser, which cannot throw checked exceptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
