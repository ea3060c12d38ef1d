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
 * A PropertyAccessor implementation that accesses the right 
 * property on a StyleProperties object from a row of the JDBC position 
 * properties table.
 */
public class RightAccessor implements PropertyAccessor {
    /**
     * The localizer used by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(RightAccessor.class);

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
        // Column order matters: the indices come from addColumn in call order, and reads and
        // writes both rely on them.
        String right_syntaxField = repository.getColumnName("RIGHT_SYNTAX");
        String right_priorityField = repository.getColumnName("RIGHT_PRIORITY");

        valueTypeIndex = propertyTable.addColumn(right_syntaxField);

        priorityIndex = propertyTable.addColumn(right_priorityField);

        // set up the prepared statement columns for handling keyword,
        // length and percentage values
        String right_keywdField =
                repository.getColumnName("RIGHT_KEYWD");
        String right_len_untField =
                repository.getColumnName("RIGHT_LEN_UNT");
        String right_len_numField =
                repository.getColumnName("RIGHT_LEN_NUM");
        String right_prcntField =
                repository.getColumnName("RIGHT_PRCNT");

        // The keyword, length unit, length number and percentage columns are all added whatever
        // the value type, so each row holds a slot for every type right supports.
        keywordEnumerationValueIndex = propertyTable.addColumn(right_keywdField);

        lengthUnitIndex = propertyTable.addColumn(right_len_untField);

        lengthNumberIndex = propertyTable.addColumn(right_len_numField);

        percentagePercentageIndex = propertyTable.addColumn(right_prcntField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getRight();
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
        StyleValue value = properties.getRight();
      
        // These defaults go to the database for a null value or for the columns of the types not
        // in use, for example a length row stores keyword 0 and percentage 0.0.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        int lengthUnit = 0;
        double lengthNumber = 0.0;
        double percentagePercentage = 0.0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Right accepts inherit (4), keyword (6), length (7) and percentage (11); any other
            // type code throws instead of being stored.
            switch (valueType) {
                case 4: // inherit
                    // nothing more to do here.
                    break;
                case 6: { // keyword
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                } break;
                case 7: { // length
                    // A length needs both its unit code and its number, so it takes two columns
                    // that must be written and read together.
                    StyleLength styleLength = (StyleLength) value;
                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();
                } break;
                case 11: { // percentage
                    StylePercentage stylePercentage = (StylePercentage) value;
                    percentagePercentage = stylePercentage.getPercentage();
                } break;
                default:
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                            new Object[]{Integer.toString(valueType), "RightAccessor"}));
            }
        }
        
        // Set the column values on the statement.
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

        // Each column is read unconditionally; the type code then decides which of them matter and
        // the rest are ignored.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        double percentagePercentage = rs.getDouble(percentagePercentageIndex);

        StyleValue value = null;
      
        switch (valueType) {
            // Type -1 marks a property that was not set, matching the default written for a null
            // value.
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
            case 7: { // length
                // The unit and number read from the row rebuild the length; a unit that was never
                // set reads back as 0.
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
                        new Object[]{Integer.toString(valueType), "RightAccessor"}));
        }

        // Priority is applied only to a value that was built, since an unset property has none.
        if (null != value) {
            value.setPriority(priority);
        }

        // A null value here clears right on properties rather than keeping an earlier value.
        properties.setRight(value);

    }
}
