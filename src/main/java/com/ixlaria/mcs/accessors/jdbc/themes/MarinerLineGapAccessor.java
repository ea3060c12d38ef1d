/*
 * Stores a length-valued style property of a StyleProperties object in four JDBC columns and loads
 * it back: a type code, a priority, an integer unit and a double number. initialiseTable must run
 * before writeStyleValue or readStyleValue, because it sets the index fields that both use for
 * statement parameters and result-set columns. Writing accepts only a StyleLength (code 7), a
 * StyleInherit-style code 4 or null, which is stored as -1. Reading reverses that mapping and puts
 * the rebuilt value, or null, back on the properties.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleLength;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This accessor handles marinerLineGap property values of a CSS
 * style.
 */
public class MarinerLineGapAccessor
        implements PropertyAccessor {

    /**
     * The ExceptionLocalizer for this class
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerLineGapAccessor.class);

    /**
     * Column index for marinerLineGap type field
     */
    int valueTypeIndex;

    /**
     * Column index for marinerLineGap priority field
     */
    int priorityIndex;

    /**
     * Column index for marinerLineGap length unit field
     */
    int lengthUnitIndex;

    /**
     * Column index for marinerLineGap length number field
     */
    int lengthNumberIndex;

    /**
     * Keeps the index addColumn returns for each column, which the repository names for this
     * property. The index fields stay 0 until this runs.
     */
    public void initialiseTable(final JDBCStylePropertyTable table,
            final JDBCRepository repository) {

        String mrnr_line_gap_syntaxField
                = repository.getColumnName("MRNR_LINE_GAP_SYNTAX");
        String mrnr_line_gap_priorityField
                = repository.getColumnName("MRNR_LINE_GAP_PRIORITY");

        valueTypeIndex = table.addColumn(mrnr_line_gap_syntaxField);
        priorityIndex = table.addColumn(mrnr_line_gap_priorityField);

        String mrnr_line_gap_len_untField
                = repository.getColumnName("MRNR_LINE_GAP_LEN_UNT");
        String mrnr_line_gap_len_numField
                = repository.getColumnName("MRNR_LINE_GAP_LEN_NUM");

        lengthUnitIndex = table.addColumn(mrnr_line_gap_len_untField);
        lengthNumberIndex = table.addColumn(mrnr_line_gap_len_numField);
    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerLineGap();
    }

    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerLineGap();
        // An unset property is written as type -1 with unit 0 and number 0.0, which readStyleValue
        // maps back to null.
        int valueType = -1;
        int priority = 0;
        int lengthUnit = 0;
        double lengthNumber = 0.0d;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Only codes 7 and 4 are accepted here. For example, a StyleLength with unit u and
            // number 1.5 at priority 1 is written as type 7, priority 1, unit u, number 1.5.
            switch (valueType) {

                case 7: {
                    // Relies on a value that reports type 7 being a StyleLength, the class
                    // readStyleValue builds for that code.
                    StyleLength styleLength = (StyleLength) value;
                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();
                    break;
                }
                case 4:
                    break;
                // Throws before any parameter is bound, so none of this property's columns are set
                // for the row.
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format("style-value-unknown",
                                new Object [] {
                                    Integer.toString(valueType),
                        "MarinerLineGapAccessor"}));
            }
        }

        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        // The number is bound as a double, so fractional lengths such as 1.5 keep their fraction.
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
    }

    /**
     * Builds a new value from the four columns and stores it on properties for every accepted
     * code. Type -1 stores null and so clears any earlier value.
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        // Read as a double to match the setDouble on the write side, so a stored 1.5 comes back as
        // 1.5.
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        StyleValue value = null;

        switch (valueType) {
            // Copies the unit and the number unchanged, giving back the StyleLength that was
            // written for code 7.
            case 7: {
                StyleLength styleLength = new StyleLength();
                styleLength.setUnit(lengthUnit);
                styleLength.setNumber(lengthNumber);
                value = styleLength;
                break;
            }
            case 4: {
                value = new StyleInherit();
                break;
            }
            // -1 marks a property that was null when written, so nothing is built.
            case -1: {
                break;
            }
            // An unknown code throws before the setter runs, so properties keeps its previous
            // line-gap value.
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                                new Object [] {
                                    Integer.toString(valueType),
                        "MarinerLineGapAccessor"}));
        }
        // The priority column is applied only when a value was built, so it is ignored for type
        // -1.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerLineGap(value);
    }
}
