/*
 * Stores the margin-right value of a StyleProperties object as six table columns through JDBC and
 * restores it from a result set. initialiseTable first resolves each logical column name with the
 * repository and records the index that table.addColumn returns. The write and read methods use
 * those indexes in that order of calls. The stored type code decides which of the keyword, length
 * or percentage columns carry meaning, and the remaining columns hold zeros.
 */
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
 * Accessor class for JDBC copy of margin-right property.
 */
public class MarginRightAccessor
        implements PropertyAccessor {

    /**
     * Localization support.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarginRightAccessor.class);

    /**
     * Indexes returned by table.addColumn in initialiseTable. Until it runs they hold 0, which is
     * not a usable JDBC index.
     */
    int valueTypeIndex;
    int priorityIndex;
    int keywordEnumerationValueIndex;
    int lengthUnitIndex;
    int lengthNumberIndex;
    int percentagePercentageIndex;

    // javadoc inherited
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        String margin_right_syntaxField =
                repository.getColumnName("MARGIN_RIGHT_SYNTAX");
        String margin_right_priorityField =
                repository.getColumnName("MARGIN_RIGHT_PRIORITY");

        valueTypeIndex = table.addColumn(margin_right_syntaxField);
        priorityIndex = table.addColumn(margin_right_priorityField);

        String margin_right_keywdField =
                repository.getColumnName("MARGIN_RIGHT_KEYWD");
        String margin_right_len_untField =
                repository.getColumnName("MARGIN_RIGHT_LEN_UNT");
        String margin_right_len_numField =
                repository.getColumnName("MARGIN_RIGHT_LEN_NUM");
        String margin_right_prcntField =
                repository.getColumnName("MARGIN_RIGHT_PRCNT");

        keywordEnumerationValueIndex =
                table.addColumn(margin_right_keywdField);
        lengthUnitIndex =
                table.addColumn(margin_right_len_untField);
        lengthNumberIndex =
                table.addColumn(margin_right_len_numField);
        percentagePercentageIndex =
                table.addColumn(margin_right_prcntField);
    }

    // javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarginRight();
    }

    // javadoc inherited
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {


        // With no value set, the row is written as type -1, priority 0 and zero in all four data
        // columns.
        StyleValue value = properties.getMarginRight();

        // -1 marks an undefined value
        int valueType = -1;

        int priority = 0;
        int keywordEnumerationValue = 0;
        int lengthUnit = 0;
        double lengthNumber = 0d;
        double percentagePercentage = 0d;

        if (value != null) {

            valueType = value.getValueType();
            priority = value.getPriority();

            // Each case fills just its own fields. A percentage of 50.0, for example, writes type
            // 11 and percentage 50.0, while keyword, unit and number stay 0.
            switch (valueType) {
                case 6: // keyword
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;
                case 7: // length
                    // A value reporting code 7 has to be a StyleLength here, just as code 6 needs
                    // StyleKeyword and code 11 needs StylePercentage.
                    StyleLength styleLength = (StyleLength)value;
                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();
                    break;
                case 11: // percentage
                    StylePercentage stylePercentage = (StylePercentage)value;
                    percentagePercentage = stylePercentage.getPercentage();
                    break;
                case 4: // inherit
                    // there is nothing to do
                    break;
                // Any code outside keyword, length, percentage and inherit raises a
                // RepositoryException with the code and this accessor's name, and the statement is
                // left without these parameters.
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format("style-value-unknown",
                            new Object[] {
                                Integer.toString(valueType),
                                "MarginRightAccessor"
                            }));
            }
        }

        // All six columns are bound on each call, so every column always receives either real data
        // or a zero.
        pstmt.setInt( valueTypeIndex, valueType);
        pstmt.setInt( priorityIndex, priority);

        pstmt.setInt(  keywordEnumerationValueIndex, keywordEnumerationValue);
        pstmt.setInt(  lengthUnitIndex, lengthUnit);
        pstmt.setDouble(  lengthNumberIndex, lengthNumber);
        pstmt.setDouble(  percentagePercentageIndex, percentagePercentage);
    }

    // javadoc inherited
    public void readStyleValue(StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {

        // The data columns are read before the type is examined, and those not matching it are
        // ignored. A SQL NULL type reads as 0 and reaches the default case.
        int valueType = rs.getInt(valueTypeIndex);

        int priority = rs.getInt( priorityIndex);

        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        double percentagePercentage = rs.getDouble(percentagePercentageIndex);

        StyleValue value = null;

        // Each case rebuilds the kind named by the type code from its own columns. For example,
        // type 6 with keyword 2 yields a StyleKeyword of 2, and type -1 leaves value null.
        switch (valueType){
            case -1: // undefined
                // there is nothing to do
                break;
            case 6: // keyword
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            case 7: // length
                StyleLength styleLength = new StyleLength();
                styleLength.setUnit(lengthUnit);
                styleLength.setNumber(lengthNumber);
                value = styleLength;
                break;
            case 11: // percentage
                StylePercentage stylePercentage = new StylePercentage();
                stylePercentage.setPercentage(percentagePercentage);
                value = stylePercentage;
                break;
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                            new Object[] {
                                Integer.toString(valueType),
                                "MarginRightAccessor"
                            }));
        }
        // Priority is set only on a rebuilt value. For type -1 the margin is set to null and the
        // stored priority is unused.
        if (null != value) {
            value.setPriority(priority);
        }

        properties.setMarginRight(value);
    }
}
