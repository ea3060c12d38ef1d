package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleString;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A PropertyAccessor implementation that accesses the content
 * property on a StyleProperties object from a row of a JDBC 
 * properties table.
 */
public class ContentAccessor implements PropertyAccessor {
    /**
     * The localizer used by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(ContentAccessor.class);

    /** The index in the table (and hence a prepared statement) of the 
        column whose value is the value type of this property
        value. */
    int valueTypeIndex;

    /** The index in the table (and hence a prepared statement) of the 
        column whose value is the priority for this property
        value. */
    int priorityIndex;

    /** The index in the table (and hence a prepared statement) of the 
        column whose value is the enumerated value that should be used for
        a keyword property value. */
    int keywordEnumerationValueIndex;

    /** The index in the table (and hence a prepared statement) of the 
        column whose value is the String value that should be used for
        a String property value. */
    int stringStringIndex;

    // Javadoc inherited.
    public void initialiseTable(JDBCStylePropertyTable propertyTable,
                                JDBCRepository repository) {
        // Registers four columns. The returned indices address both the statement parameters on
        // write and the result set columns on read.
        String content_syntaxField =
                repository.getColumnName("CONTENT_SYNTAX");
        String content_priorityField =
                repository.getColumnName("CONTENT_PRIORITY");

        valueTypeIndex = propertyTable.addColumn(content_syntaxField);
        priorityIndex = propertyTable.addColumn(content_priorityField);
        
        String content_keywdField =
                repository.getColumnName("CONTENT_KEYWD");
        String content_strField =
                repository.getColumnName("CONTENT_STR");

        keywordEnumerationValueIndex = 
            propertyTable.addColumn(content_keywdField);
        stringStringIndex = 
            propertyTable.addColumn(content_strField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getContent();
    }

    /**
     * Write the property value to the appropriate table.
     *
     * @param  properties individual object containing property data.
     * @param  pstmt prepared statement within which to write.
     * @exception SQLException If anything goes wrong during the writing.
     * @exception RepositoryException If the value type is unknown.
     */
    public void writeStyleValue(StyleProperties properties, PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getContent();
      
        // Defaults written for a null content value are type -1, priority 0, keyword 0 and a null
        // string.
        int valueType = -1;
        int priority = 0;
        String stringString = null;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
                // Inherit stores only the type and priority.
                case 4: // inherit
                    break;
                case 6: { // keyword
                    // Value type 6 is taken to be a StyleKeyword, and 12 a StyleString; another
                    // class fails the cast.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                } break;
                case 12: { // string
                    StyleString styleString = (StyleString) value;
                    stringString = styleString.getString();
                } break;
                // Any other value type cannot be stored in these columns and aborts the write.
                default:
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                            new Object[]{Integer.toString(valueType), "ContentAccessor"}));
            }
        }
        
        pstmt.setInt(valueTypeIndex,valueType);
        pstmt.setInt(priorityIndex,priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
        // For every non-string type this binds a null string, e.g. keyword content writes its
        // enumeration value beside a null string column.
        pstmt.setString(stringStringIndex, stringString);
    }

    /**
     * Read the property value from the table.
     *
     * @param  properties individual object containing property data.
     * @param  rs result set from which to read.
     * @exception SQLException If anything goes wrong during the reading.
     * @exception RepositoryException If the value type is unknown.
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs) throws SQLException,
            RepositoryException {

        // A SQL NULL syntax column reads as 0, which falls to the default branch and throws.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        // May be null; a string value read from a NULL column holds a null string.
        String stringString = rs.getString(stringStringIndex);

        StyleValue value = null;
      
        switch (valueType) {
            // -1 is the marker written for a missing value and leaves the content null.
            case -1:
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            case 6: { // keyword
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
            } break;
            case 12: { // string
                StyleString styleString = new StyleString();
                styleString.setString(stringString);
                value = styleString;
            } break;

            default:
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                        new Object[]{Integer.toString(valueType), "ContentAccessor"}));
        }

        // Priority is only applied to a value that was built.
        if (null != value) {
            value.setPriority(priority);
        }

        // Called even with null, so a -1 row clears any content already held.
        properties.setContent(value);
    }
}
