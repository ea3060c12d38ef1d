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
 * Provides access to mariner-menu-text-style.
 *
 */
public class MarinerMenuTextStyleAccessor implements PropertyAccessor {
    
    /**
     * Cached class of this accessor, loaded on first use.
     */
    static Class accessorClass;

    /**
     * Used for exception localization.
     */
    private static final ExceptionLocalizer exceptionLocalizer=
        LocalizationFactory.createExceptionLocalizer(accessorClass == null ?
        accessorClass = loadClass("com.ixlaria.mcs.accessors.jdbc.themes.MarinerMenuTextStyleAccessor"):
        accessorClass);

    /**
     * Column index within the statement.
     */
    int valueTypeIndex;
    /**
     * Index of the priority column, assigned by the table in initialiseTable and shared by the
     * read and write paths.
     */
    int priorityIndex;
    /**
     * Index of the keyword column, meaningful only for value type 6.
     */
    int keywordEnumerationValueIndex;
    
    // javadoc inherited
    public void initialiseTable(JDBCStylePropertyTable table, 
                                JDBCRepository repository) {
        // The names of the columns that this accessor needs.
        String mrnr_menu_txt_style_syntaxField =
            repository.getColumnName("MRNR_MENU_TXT_STYLE_SYNTAX");
        // Logical column keys are mapped to physical names by the repository.
        String mrnr_menu_txt_style_priorityField =
            repository.getColumnName("MRNR_MENU_TXT_STYLE_PRIORITY");
        
        // Add the columns to the table and get their column indices.
        valueTypeIndex = table.addColumn(mrnr_menu_txt_style_syntaxField);
        // Indices depend on the order of addColumn calls; both the write and read paths use these
        // stored indices.
        priorityIndex = table.addColumn(mrnr_menu_txt_style_priorityField);
        String mrnr_menu_txt_style_keywdField = 
            repository.getColumnName("MRNR_MENU_TXT_STYLE_KEYWD");
        keywordEnumerationValueIndex = 
            table.addColumn(mrnr_menu_txt_style_keywdField);
    }

    // javadoc inherited
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMenuTextStyle();
    }

    // javadoc inherited
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerMenuTextStyle();

        // Consider this value to be NOT_SET until we determine otherwise.
        // This ensures that "unset" properties will have a valueType column
        // value of -1, which we will use as an indicator that the property was
        // not set in the file/cache we are reading from in the reading phase.
        int valueType = -1;
        int priority = 0;

        // Default 0 keeps the keyword column bound for inherit and unset values.
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
            // Type 4 needs only the type and priority columns.
            case 4:
                break;
            case 6:
                // Assumes every type 6 value is a StyleKeyword; otherwise the cast throws
                // ClassCastException.
                StyleKeyword styleKeyword = (StyleKeyword) value;
                keywordEnumerationValue = styleKeyword.getEnumerationValue();
                break;
            // Unknown types are refused so no row is written that readStyleValue would reject.
            default:
                throw new RepositoryException
                    (exceptionLocalizer.format
                     ("style-value-unknown", 
                      new Object[] {Integer.toString(valueType),
                                    "MarinerMenuTextStyleAccessor"}));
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
                                    "MarinerMenuTextStyleAccessor"}));
        }

        // A null value gets no priority; the priority column is ignored for unset rows.
        if (null != value) {
            value.setPriority(priority);
        }

        // Passing null here clears the property when the row was unset.
        properties.setMarinerMenuTextStyle(value);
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
            // Wraps ClassNotFoundException as an Error, since the static initialiser cannot
            // propagate a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
