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
 * JDBC table accessor for the white space CSS property.
 */
public class WhiteSpaceAccessor implements PropertyAccessor {

    /**
     * The localizer of exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.
            createExceptionLocalizer(WhiteSpaceAccessor.class);

    /**
     * The index of the column that contains the type of value of the 
     * white space property.
     */
    int valueTypeIndex;

    /**
     * The index of the column that contains the priority of value of the
     * white space property.
     */
    int priorityIndex;

    /**
     * The index of the column that contains the keyword enumeration value for
     * the white space property.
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
        // Column names are resolved through the repository, so the names in the table can differ
        // from these keys.
        String white_space_syntaxField =
            repository.getColumnName("WHITE_SPACE_SYNTAX");
        String white_space_priorityField =
            repository.getColumnName("WHITE_SPACE_PRIORITY");
        
        // The returned indexes are the positions used by both the statement and the result set;
        // they must be assigned before any write or read.
        valueTypeIndex = table.addColumn(white_space_syntaxField);
        priorityIndex = table.addColumn(white_space_priorityField);
        
        String white_space_keywdField =
                repository.getColumnName("WHITE_SPACE_KEYWD");
         keywordEnumerationValueIndex = 
            table.addColumn(white_space_keywdField);
         
    }
 
    // javadoc inherited
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getWhiteSpace();
    }

    // javadoc inherited
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
        throws SQLException, RepositoryException {
        StyleValue value = properties.getWhiteSpace();

        // set up variables to hold the values of the fields used in the DB.
        // Default values make the property hold no value.
        int valueType = -1;
        // These defaults write type -1 with priority 0 and keyword 0, the encoding that
        // readStyleValue maps back to a null white space.
        int priority = 0;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Set the fields of the prepared statement depending on the 
            // valuetype of this StyleValue.
            switch (valueType) {

                // Inherit has no payload, so only its type and priority are stored.
                case 4:
                    break;                    

                case 6:
                    // Type 6 is assumed to be a StyleKeyword; any other class with that type would
                    // fail the cast.
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;                    

                default:
                    // Unsupported value types throw before any parameter is bound.
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "WhiteSpaceAccessor"}));
            }
        }
        // Every column is bound on each call, including when there is no value, so values from a
        // previous row are never carried over.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    // javadoc inherited
    public void readStyleValue(StyleProperties properties,
                               ResultSet rs) 
        throws SQLException, RepositoryException {
        
        // Get values for the type of value, the priority and the value fields
        int valueType = rs.getInt(valueTypeIndex);
        // SQL NULL in these integer columns reads as 0.
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;
        // Set the returned StyleValue to the correct type and value, depending
        // on the type of value.
        switch (valueType) {

            // Type -1 means no value was stored, so the property is cleared.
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
                // A stored type this property does not support aborts the read.
                throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown",
                    new Object[]{Integer.toString(valueType),
                                 "WhiteSpaceAccessor"}));

        }
        // value will be null if type and enumeration indicate no base value
        // for the property is defined.
        if (null != value) {
            // A null value has no priority to carry, so the stored priority is dropped.
            value.setPriority(priority);
        }
        properties.setWhiteSpace(value);        
    }
}
