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
 * A PropertyAccessor implementation that accesses the position
 * property on a StyleProperties object from a row of the JDBC position 
 * properties table.
 */
public class PositionAccessor implements PropertyAccessor {
    /**
     * The localizer used by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(PositionAccessor.class);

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

    // Javadoc inherited.
    public void initialiseTable(JDBCStylePropertyTable propertyTable, 
                                JDBCRepository repository) {
        // The column indices are handed out by addColumn in call order, so the order of these
        // calls fixes where each value sits in the prepared statements and result sets.
        String position_syntaxField = 
                repository.getColumnName("POSITION_SYNTAX");
        String position_priorityField = 
                repository.getColumnName("POSITION_PRIORITY");

        // The syntax column holds the value type code, and -1 in it means the property is absent
        // from the stylesheet.
        valueTypeIndex = propertyTable.addColumn(position_syntaxField);
        priorityIndex = propertyTable.addColumn(position_priorityField);
        
        // set up the prepared statement columns for handling a keyword
        String position_keywdField = 
                repository.getColumnName("POSITION_KEYWD");
        // This index is only meaningful when the stored value type is 6, the keyword code; for
        // other types the column holds 0.
        keywordEnumerationValueIndex = propertyTable.
            addColumn(position_keywdField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getPosition();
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
        // A null value is still written as a full row entry, with type -1, priority 0 and keyword
        // 0, so that reading it back gives null again.
        StyleValue value = properties.getPosition();
      
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Only inherit (4) and keyword (6) can be stored for position; any other type fails
            // the write rather than losing data silently.
            switch (valueType) {
                case 4: // inherit
                    // nothing more to do here.
                    break;
                case 6: { // keyword
                    // The cast relies on a value reporting type 6 always being a StyleKeyword; any
                    // other class would throw ClassCastException here.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    } break;
                default:
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                            new Object[]{Integer.toString(valueType), "PositionAccessor"}));
            }
        }

        // Set the column values on the statement.
        pstmt.setInt(valueTypeIndex,valueType);
        pstmt.setInt(priorityIndex,priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /**
     * Read the property value information from the table.
     *
     * @param  properties individual object containing property data.
     * @param  rs result set from which to read.
     * @exception SQLException If anything goes wrong during the reading.
     * @exception RepositoryException If the value type is unknown.
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs) throws SQLException,
            RepositoryException {

        // All columns are read before the type is checked, because the keyword column exists on
        // every row whatever the type.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;
      
        switch (valueType) {
            // The -1 type written for a null value is turned back into null, so an absent property
            // survives a write and read round trip.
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
            default:
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                        new Object[]{Integer.toString(valueType), "PositionAccessor"}));
        }

        // Priority is applied only when a value was built, because a missing property has nothing
        // to carry it.
        if (null != value) {
            value.setPriority(priority);
        }

        // setPosition is called even when value is null, so a row without a position clears any
        // position already held in properties.
        properties.setPosition(value);

    }
}
