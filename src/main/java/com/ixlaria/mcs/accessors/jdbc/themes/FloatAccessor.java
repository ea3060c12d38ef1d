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
 * JDBC table accessor for the float CSS property.
 */
public class FloatAccessor implements PropertyAccessor {

    /**
     * The localizer of exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.
            createExceptionLocalizer(FloatAccessor.class);

    /**
     * The index of the column that contains the type of value of the float
     * property.
     */
    int valueTypeIndex;

    /**
     * The index of the column that contains the priority of value of the float
     * property.
     */
    int priorityIndex;

    /**
     * The index of the column that contains the keyword enumeration value for
     * the float property.
     */
    int keywordEnumerationValueIndex;
    
    /**
     * Initialise this accessor, i.e. register all the columns used by this
     * accessor with the table.
     *
     * @param table       The table to initialise the accessor fields on.
     * @param repository  The JDBC repository from which the table was
     *                    generated.
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // Registers three columns. Each returned index serves both writing and reading.
        String float_syntaxField =
            repository.getColumnName("FLOAT_SYNTAX");
        String float_priorityField =
            repository.getColumnName("FLOAT_PRIORITY");
        
        valueTypeIndex = table.addColumn(float_syntaxField);
        priorityIndex = table.addColumn(float_priorityField);
        
        String float_keywdField =
                repository.getColumnName("FLOAT_KEYWD");
        keywordEnumerationValueIndex = 
            table.addColumn(float_keywdField);
        
        
    }
 
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getFloat();
    }

    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
        throws SQLException, RepositoryException {
        StyleValue value = properties.getFloat();
        
        // A null float value writes type -1, priority 0 and keyword 0, and reads back as null.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;


        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {

                // Value type 4 is inherit; only the type and priority are kept.
                case 4:
                    break;                    

                // Value type 6 is taken to be a StyleKeyword; another class fails the cast.
                case 6:
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;                    

                // Any other value type aborts the write.
                default:
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "FloatAccessor"}));
            }
        }

        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    public void readStyleValue(StyleProperties properties,
                               ResultSet rs) 
        throws SQLException, RepositoryException {

        // getInt returns 0 for SQL NULL, so a NULL syntax column ends in the default branch.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;
        switch (valueType) {

            // -1 leaves the float value null.
            case -1:
                break;

            case 4:
                value = new StyleInherit();
                break;                    

            case 6:
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;                    
                 
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown",
                    new Object[]{Integer.toString(valueType),
                                 "FloatAccessor"}));

        }
        // Priority is only applied to a value that was built.
        if (null != value) {
            value.setPriority(priority);
        }
        // Called even with null, so a -1 row clears any float value already held.
        properties.setFloat(value);        
    }
}
