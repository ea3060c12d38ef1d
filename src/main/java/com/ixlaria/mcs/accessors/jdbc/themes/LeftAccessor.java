package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleLength;
import com.ixlaria.mcs.themes.StylePercentage;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A PropertyAccessor implementation that accesses the left 
 * property on a StyleProperties object from a row of the JDBC position 
 * properties table.
 */
public class LeftAccessor implements PropertyAccessor {
    /**
     * The localizer used by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(LeftAccessor.class);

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
        column whose value is the unit value that should be used for
        a length property value. */
    int lengthUnitIndex;

    /** The index in the table (and hence a prepared statement) of the 
        column whose value is the number value for
        a length property value. */
    int lengthNumberIndex;

    /** The index in the table (and hence a prepared statement) of the 
        column whose value is the percentage value for
        a percentage property value. */
    int percentagePercentageIndex;

    // Javadoc inherited.
    public void initialiseTable(JDBCStylePropertyTable propertyTable, 
                                JDBCRepository repository) {
        String left_syntaxField = repository.getColumnName("LEFT_SYNTAX");
        String left_priorityField = repository.getColumnName("LEFT_PRIORITY");

        // Each index is the 1-based position returned by addColumn and serves as both the insert
        // parameter and the select column index. Value type and priority come first.
        valueTypeIndex = propertyTable.addColumn(left_syntaxField);

        priorityIndex = propertyTable.addColumn(left_priorityField);

        String left_keywdField =
                repository.getColumnName("LEFT_KEYWD");
        String left_len_untField =
                repository.getColumnName("LEFT_LEN_UNT");
        String left_len_numField =
                repository.getColumnName("LEFT_LEN_NUM");
        String left_prcntField =
                repository.getColumnName("LEFT_PRCNT");

        // Columns for every value kind are registered, so each row holds all four whatever its
        // type.
        keywordEnumerationValueIndex = propertyTable.addColumn(left_keywdField);

        lengthUnitIndex = propertyTable.addColumn(left_len_untField);

        lengthNumberIndex = propertyTable.addColumn(left_len_numField);

        percentagePercentageIndex = propertyTable.addColumn(left_prcntField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getLeft();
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
        // When left is unset, type -1 and zeros are written, and readStyleValue maps -1 back to
        // null.
        StyleValue value = properties.getLeft();
      
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        int lengthUnit = 0;
        double lengthNumber = 0.0;
        double percentagePercentage = 0.0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // The casts rely on each value type being reported only by its matching class, such as
            // 7 by StyleLength and 11 by StylePercentage.
            switch (valueType) {
                case 4: // inherit
                    break;
                case 6: { // keyword
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                } break;
                case 7: { // length
                    StyleLength styleLength = (StyleLength) value;
                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();
                } break;
                case 11: { // percentage
                    StylePercentage stylePercentage = (StylePercentage) value;
                    percentagePercentage = stylePercentage.getPercentage();
                } break;
                default:
                    // Unknown types throw before any of this accessor's parameters is set.
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                            new Object[]{Integer.toString(valueType), "LeftAccessor"}));
            }
        }
        
        // All six parameters are set on every call, with 0 or 0.0 for unused ones, so a reused
        // statement keeps no value from the previous row.
        pstmt.setInt(valueTypeIndex,valueType);
        pstmt.setInt(priorityIndex,priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
        pstmt.setDouble(percentagePercentageIndex, percentagePercentage);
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

        // All six columns are read before the type is known; only those the type uses are kept.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        double percentagePercentage = rs.getDouble(percentagePercentageIndex);

        StyleValue value = null;
      
        // A type column holding SQL NULL is read as 0, reaches the default and throws.
        switch (valueType) {
            // -1 is the marker written for an unset left, so the property is cleared to null.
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
            case 7: { // length
                StyleLength styleLength = new StyleLength();
                styleLength.setUnit(lengthUnit);
                styleLength.setNumber(lengthNumber);
                value = styleLength;
            } break;
            case 11: { // percentage
                StylePercentage stylePercentage = new StylePercentage();
                stylePercentage.setPercentage(percentagePercentage);
                value = stylePercentage;
            } break;
            default:
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                        new Object[]{Integer.toString(valueType), "LeftAccessor"}));
        }

        // Priority is set only on a value; the priority read for -1 is discarded.
        if (null != value) {
            value.setPriority(priority);
        }

        // This is called on every row, so a row with type -1 clears any left value already on
        // properties.
        properties.setLeft(value);

    }
}
