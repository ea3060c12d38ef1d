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
 * A PropertyAccessor implementation that accesses the text-align
 * property on a StyleProperties object from a row of a JDBC 
 * properties table.
 */
public class TextAlignAccessor implements PropertyAccessor {
    /**
     * The localizer used by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(TextAlignAccessor.class);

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
        // The columns have to be added in a fixed order, because the index returned by each call
        // is what later reads and writes use.
        String text_align_syntaxField =
                repository.getColumnName("TEXT_ALIGN_SYNTAX");
        String text_align_priorityField =
                repository.getColumnName("TEXT_ALIGN_PRIORITY");

        valueTypeIndex = propertyTable.addColumn(text_align_syntaxField);
        priorityIndex = propertyTable.addColumn(text_align_priorityField);
        
        // set up the prepared statement columns for handling keyword and
        // string values
        String text_align_keywdField =
                repository.getColumnName("TEXT_ALIGN_KEYWD");
        String text_align_strField =
                repository.getColumnName("TEXT_ALIGN_STR");

        // The keyword and string columns are added together, so every row has room for either form
        // of text-align.
        keywordEnumerationValueIndex = 
            propertyTable.addColumn(text_align_keywdField);
        stringStringIndex = 
            propertyTable.addColumn(text_align_strField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getTextAlign();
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
        StyleValue value = properties.getTextAlign();
      
        int valueType = -1;
        int priority = 0;
        // The string defaults to null, not an empty string, so rows that do not hold a string
        // store SQL NULL in that column.
        String stringString = null;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Text-align accepts inherit (4), keyword (6) and string (12); any other type code
            // throws.
            switch (valueType) {
                case 4: // inherit
                    // nothing more to do here.
                    break;
                case 6: { // keyword
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                } break;
                case 12: { // string
                    // The cast relies on a value of type 12 always being a StyleString.
                    StyleString styleString = (StyleString) value;
                    stringString = styleString.getString();
                } break;
                default:
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                            new Object[]{Integer.toString(valueType), "TextAlignAccessor"}));
            }
        }
        
        // Set the column values on the statement.
        pstmt.setInt(valueTypeIndex,valueType);
        pstmt.setInt(priorityIndex,priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
        // setString is passed null for rows that are not strings, which binds SQL NULL.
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

        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        // getString returns null for a SQL NULL column, so a string row whose text was null reads
        // back as null.
        String stringString = rs.getString(stringStringIndex);

        StyleValue value = null;
      
        // The type code chooses which of the columns read above is used.
        switch (valueType) {
            // Type -1 is the marker written when the property was null.
            case -1:
                // no property included in stylesheet.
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
                        new Object[]{Integer.toString(valueType), "TextAlignAccessor"}));
        }

        // Priority is applied only to a value that was built; an unset property has none.
        if (null != value) {
            value.setPriority(priority);
        }

        // A null value clears text-align on properties.
        properties.setTextAlign(value);
    }
}
