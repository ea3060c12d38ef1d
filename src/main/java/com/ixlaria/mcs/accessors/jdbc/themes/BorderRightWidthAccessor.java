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
 * Maps the border-right-width style value to and from its columns. It stores a syntax code and a
 * priority, plus keyword or length unit and number, in the same layout as the left width.
 */
public class BorderRightWidthAccessor
        implements PropertyAccessor {
    /**
     * The exception localizer used by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    BorderRightWidthAccessor.class);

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
     * @param table in which the property lives
     * @param repository the repository
     */
    public void initialiseTable(
            JDBCStylePropertyTable table, JDBCRepository repository) {
        String bdr_r_width_syntaxField =
                repository.getColumnName("BDR_R_WIDTH_SYNTAX");
        String bdr_r_width_priorityField =
                repository.getColumnName("BDR_R_WIDTH_PRIORITY");

        // The indexes come from addColumn in call order, and both the prepared statement and the
        // result set depend on them.
        valueTypeIndex = table.addColumn(bdr_r_width_syntaxField);
        priorityIndex = table.addColumn(bdr_r_width_priorityField);

        // initialize name fields
        String bdr_r_width_keywdField =
                repository.getColumnName("BDR_R_WIDTH_KEYWD");
        String bdr_r_width_len_untField =
                repository.getColumnName("BDR_R_WIDTH_LEN_UNT");
        String bdr_r_width_len_numField =
                repository.getColumnName("BDR_R_WIDTH_LEN_NUM");

        keywordEnumerationValueIndex = table.addColumn(bdr_r_width_keywdField);
        lengthUnitIndex = table.addColumn(bdr_r_width_len_untField);
        lengthNumberIndex = table.addColumn(bdr_r_width_len_numField);

    }

    // javadoc inherited from PropertyAccessor
    public StyleValue getStyleValue(StyleProperties properties){
        return properties.getBorderRightWidth();
    }

    // javadoc inherited from PropertyAccessor
    public void writeStyleValue(
            StyleProperties properties, PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getBorderRightWidth();

        // A syntax code of -1 means no value is set, and every other column is then written as
        // zero.
        int valueType = -1;
        int priority = 0;

        int keywordEnumerationValue = 0;

        int lengthUnit = 0;
        double lengthNumber = 0;


        // Grab data from the BorderWidth object if it is present
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // The accepted codes are inherit (4), keyword (6) and length (7); anything else throws
            // before binding.
            switch (valueType) {
                case 4: // inherit
                    break;
                case 6: // keyword
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;

                case 7: // length
                    // The length is stored as an int unit plus a double number. For example, 1.5
                    // in unit code 2 is stored as 2 and 1.5.
                    StyleLength styleLength = (StyleLength)value;

                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();

                    break;
                default:
                    throw new RepositoryException(exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[]{Integer.toString(valueType),
                                         "BorderRightWidthAccessor"}));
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
        // Every registered column is read up front regardless of the syntax code found.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);

        StyleValue value = null;

        switch (valueType) {
            // A code of -1 gives null and clears the property on the properties object.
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
                                     "BorderRightWidthAccessor"}));
        }

        // Set the priority
        if (null!=value) {
            // Priority is set only on a real value, so it is ignored for code -1.
            value.setPriority(priority);
        }

        // set the border Right Width
        properties.setBorderRightWidth(value);
    }
}
