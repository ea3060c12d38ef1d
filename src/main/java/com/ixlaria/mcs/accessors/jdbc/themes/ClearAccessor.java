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
 * JDBC table accessor for the clear CSS property.
 */
public class ClearAccessor implements PropertyAccessor {

    /**
     * The localizer of exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.
            createExceptionLocalizer(ClearAccessor.class);

    /**
     * The index of the column that contains the type of value of the clear
     * property.
     */
    int valueTypeIndex;

    /**
     * The index of the column that contains the priority of value of the clear
     * property.
     */
    int priorityIndex;

    /**
     * The index of the column that contains the keyword enumeration value for
     * the clear property.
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
        // The index returned by each addColumn call serves as both the write parameter index and
        // the read column index for that column.
        String clear_syntaxField =
            repository.getColumnName("CLEAR_SYNTAX");
        String clear_priorityField =
            repository.getColumnName("CLEAR_PRIORITY");
        
        valueTypeIndex = table.addColumn(clear_syntaxField);
        priorityIndex = table.addColumn(clear_priorityField);
        
        String clear_keywdField =
                repository.getColumnName("CLEAR_KEYWD");
        keywordEnumerationValueIndex = 
            table.addColumn(clear_keywdField);
        
        
    }
 
    /**
     * Returns the clear value held in the properties, unchanged.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getClear();
    }

    /**
     * Writes type, priority and keyword for clear. A null value is stored as type -1 with zeroed
     * columns.
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
        throws SQLException, RepositoryException {
        StyleValue value = properties.getClear();
        
        // -1 records that no value is set, and readStyleValue turns it back into null.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;


        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Only inherit and keyword are accepted, the same set that readStyleValue rebuilds.
            // Anything else throws before any parameter is bound.
            switch (valueType) {

                case 4:
                    break;                    

                case 6:
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;                    

                default:
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "ClearAccessor"}));
            }
        }

        // All three parameters are bound every time, so a reused statement never keeps a keyword
        // left from an earlier row.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /**
     * Rebuilds clear from a row written by writeStyleValue, or clears it when the row holds -1.
     */
    public void readStyleValue(StyleProperties properties,
                               ResultSet rs) 
        throws SQLException, RepositoryException {

        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        // A SQL NULL keyword is returned as 0 by getInt, the same value written for non-keyword
        // types.
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;
        switch (valueType) {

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
                                 "ClearAccessor"}));

        }
        // Priority is kept only when a value exists; a -1 row clears the property and its stored
        // priority is ignored.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setClear(value);        
    }
}
