package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleLength;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Maps the border-left-width style value to and from its columns in the border properties table.
 * The value is stored as a syntax code, a priority, and one column set per supported value kind:
 * keyword, or length unit and number.
 */
public class BorderLeftWidthAccessor
        implements PropertyAccessor {
    /**
     * The exception localizer used by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    BorderLeftWidthAccessor.class);

    /**
     * Used to locate the value type in the JDBC result set.
     */
    int valueTypeIndex;

    /**
     * Used to locate the priority index in the JDBC result set.
     */
    int priorityIndex;

    /**
     * Used to locate the keyword enumeration value in the JDBC result set.
     */
    int keywordEnumerationValueIndex;

    /**
     * Used to locate the length unit in the JDBC result set.
     */
    int lengthUnitIndex;

    /**
     * Used to locate the length number value in the JDBC result set.
     */
    int lengthNumberIndex;

    /**
     * Initialise this PropertyAccessor
     *
     * @param table      in which the property lives
     * @param repository the repository
     */
    public void initialiseTable(
            JDBCStylePropertyTable table, JDBCRepository repository) {
        String bdr_l_width_syntaxField =
                repository.getColumnName("BDR_L_WIDTH_SYNTAX");
        String bdr_l_width_priorityField =
                repository.getColumnName("BDR_L_WIDTH_PRIORITY");

        // The indexes returned by addColumn are later used as JDBC parameter and column positions,
        // so the statements must be built in the same column order this method registers.
        valueTypeIndex = table.addColumn(bdr_l_width_syntaxField);
        priorityIndex = table.addColumn(bdr_l_width_priorityField);

        // initialize name fields
        String bdr_l_width_keywdField =
                repository.getColumnName("BDR_L_WIDTH_KEYWD");
        String bdr_l_width_len_untField =
                repository.getColumnName("BDR_L_WIDTH_LEN_UNT");
        String bdr_l_width_len_numField =
                repository.getColumnName("BDR_L_WIDTH_LEN_NUM");

        // Every column is registered whatever value kind is stored, so a row always carries all of
        // them and the unused ones hold zero.
        keywordEnumerationValueIndex = table.addColumn(bdr_l_width_keywdField);
        lengthUnitIndex = table.addColumn(bdr_l_width_len_untField);
        lengthNumberIndex = table.addColumn(bdr_l_width_len_numField);

    }

    // javadoc inherited from PropertyAccessor
    public StyleValue getStyleValue(StyleProperties properties){
        return properties.getBorderLeftWidth();
    }

    // javadoc inherited from PropertyAccessor
    public void writeStyleValue(
            StyleProperties properties, PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getBorderLeftWidth();

        // A syntax code of -1 marks "no value", and readStyleValue maps it back to null. The other
        // fields stay zero, so an absent value still fills every parameter.
        int valueType = -1;
        int priority = 0;

        int keywordEnumerationValue = 0;

        int lengthUnit = 0;
        double lengthNumber = 0;


        // Grab data from the BorderWidth object if it is present
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // Only inherit (4), keyword (6) and length (7) are accepted. Any other code throws
            // before a parameter is set, so no partial row is written.
            switch (valueType) {
                case 4: // inherit
                    break;
                case 6: // keyword
                    // The cast relies on code 6 always belonging to a StyleKeyword; any other
                    // class would throw ClassCastException here.
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;

                // The length number is written as a double and the unit as an int. For example, a
                // width of 2.5 in unit code 3 is stored as 3 and 2.5, with the keyword column left
                // at 0.
                case 7: // length
                    StyleLength styleLength = (StyleLength)value;

                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();

                    break;
                default:
                    throw new RepositoryException(exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[]{Integer.toString(valueType),
                                         "BorderLeftWidthAccessor"}));
            }
        }

        // Write out database fields
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);

        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
    }

    // javadoc inherited from PropertyAccessor
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        // Every column is read before the syntax code is checked, so a row missing any registered
        // column fails even when that column is unused.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);

        StyleValue value = null;

        switch (valueType) {
            // A syntax code of -1 produces null, which clears the property on the properties
            // object rather than leaving a previous value.
            case -1: // IGNORE
                break;
            case 4: // inherit
                value = new StyleInherit();

                break;
            case 6: // keyword
                StyleKeyword styleKeyword = new StyleKeyword();

                styleKeyword.setEnumerationValue(keywordEnumerationValue);

                value = styleKeyword;
                break;

            case 7: // length
                StyleLength styleLength = new StyleLength();

                styleLength.setUnit(lengthUnit);
                styleLength.setNumber(lengthNumber);

                value = styleLength;
                break;

            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "BorderLeftWidthAccessor"}));
        }

        // Set the priority
        if (null!=value) {
            // Priority is applied only to a real value. For -1 the stored priority is dropped,
            // since there is no value to hold it.
            value.setPriority(priority);
        }

        // set the border Left Width
        properties.setBorderLeftWidth(value);
    }
}
