package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleBitSet;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A PropertyAccessor implementation that accesses the text decoration
 * property on a StyleProperties object from a row of a JDBC 
 * properties table.
 */
public class TextDecorationAccessor implements PropertyAccessor {
    /**
     * The localizer used by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(TextDecorationAccessor.class);

    /** The index in the table (and hence a prepared statement) of the 
        column whose value is the value type of this property
        value. */
    int valueTypeIndex;

    /** The index in the table (and hence a prepared statement) of the 
        column whose value is the priority for this property
        value. */
    int priorityIndex;

    /** The index in the table (and hence a prepared statement) of the 
        column whose value is the int value that should be used for
        both a keyword and bit set property value. */
    int intValueIndex;

    // Javadoc inherited.
    public void initialiseTable(JDBCStylePropertyTable propertyTable, 
                                JDBCRepository repository) {
        // Syntax, priority and keyword columns are added in that fixed order, and the returned
        // indices are what reads and writes depend on.
        String dctrnSyntax =
                repository.getColumnName("TEXT_DCRTN_SYNTAX");
        String dctrnPriority =
                repository.getColumnName("TEXT_DCRTN_PRIORITY");
        String dctnKeywd =
                repository.getColumnName("TEXT_DCRTN_KEYWD");

        valueTypeIndex = propertyTable.addColumn(dctrnSyntax);

        priorityIndex = propertyTable.addColumn(dctrnPriority);

        // set up the prepared statement columns for handling the int value
        intValueIndex = propertyTable.addColumn(dctnKeywd);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getTextDecoration();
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
        StyleValue value = properties.getTextDecoration();
      
        int valueType = -1;
        int priority = 0;
        // Zero is written for inherit and for a null value, since neither uses the int column.
        int intValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Text-decoration accepts bit set (1), inherit (4) and keyword (6); any other type
            // code throws.
            switch (valueType) {
                case 4: // inherit
                    // nothing more to do here.
                    break;
                case 1: { // bit set
                    StyleBitSet styleBitSet = (StyleBitSet) value;
                    // The bit set goes into the same column a keyword would use; the type code is
                    // the only thing that tells the two apart.
                    intValue = styleBitSet.getBitSet();
                } break;
                case 6: { // keyword
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    intValue = styleKeyword.getEnumerationValue();
                } break;
                default:
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                            new Object[]{Integer.toString(valueType), "TextDecorationAccessor"}));
            }
        }

        // Set the column values on the statement.
        pstmt.setInt(valueTypeIndex,valueType);
        pstmt.setInt(priorityIndex,priority);
        pstmt.setInt(intValueIndex, intValue);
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

        // The int column is read once and then treated as either a mask or a keyword, depending on
        // the type.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int intValue = rs.getInt(intValueIndex);

        StyleValue value = null;
      
        switch (valueType) {
            // Type -1 is the marker written when the property was null.
            case -1:
                // no property included in stylesheet.
                break;
            case 1: { // bit set
                // Only the mask bits are stored, so the size is restored here as a fixed value
                // rather than read from the row.
                StyleBitSet styleBitSet = new StyleBitSet();
                styleBitSet.setBitSet(intValue);
                // Size is the total number of bits needed.
                styleBitSet.setSize(4);
                value = styleBitSet;
            } break;

            case 4: // inherit
                value = new StyleInherit();
                break;
            case 6: { // keyword
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(intValue);
                value = styleKeyword;
            } break;

            default:
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                        new Object[]{Integer.toString(valueType), "TextDecorationAccessor"}));
        }

        // Priority is applied only to a value that was built; an unset property has none.
        if (null != value) {
            value.setPriority(priority);
        }

        // A null value clears text-decoration on properties.
        properties.setTextDecoration(value);
    }
}
