package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleLength;
import com.ixlaria.mcs.themes.StyleNumber;
import com.ixlaria.mcs.themes.StylePercentage;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Handle the accessing of the various attributes that collectively represent
 * the line-height property in the jdbc repository.
 */
public class LineHeightAccessor implements PropertyAccessor {

    /**
     * The exception localizer used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(LineHeightAccessor.class);

    /**
     * The index of the column in the database used to store the type of
     * StyleValue specified for the property.
     */
    int valueTypeIndex;

    /**
     * The index of the column in the database used to store the property
     * priority.
     */
    int priorityIndex;

    /**
     * The index of the column in the database used to store the keyword given
     * in the property, if applicable.
     */
    int keywordEnumerationValueIndex;

    /**
     * The index of the column in the database used to store the units of the
     * length given in the property, if applicable.
     */
    int lengthUnitIndex;

    /**
     * The index of the column in the database used to store the number for
     * the length given in the property, if applicable.
     */
    int lengthNumberIndex;

    /**
     * The index of the column in the database used to store the number for
     * the number given in the property, if applicable.
     */
    int numberNumberIndex;

    /**
     * The index of the column in the database used to store the percentage
     * for the value given in the property, if applicable.
     */
    int percentagePercentageIndex;

    /**
     * @see PropertyAccessor#initialiseTable
     */
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        // Column indices come from addColumn in call order and are shared by the write and read
        // methods, so the order of these calls fixes the parameter and column positions.
        String line_hgt_syntaxField =
            repository.getColumnName("LINE_HGT_SYNTAX");
        String line_hgt_priorityField =
            repository.getColumnName("LINE_HGT_PRIORITY");
        // Type and priority are added first, then one group of columns for each supported value
        // type; reordering them changes the indices this accessor and later accessors get.
        valueTypeIndex = table.addColumn(line_hgt_syntaxField);
        priorityIndex = table.addColumn(line_hgt_priorityField);
        String line_hgt_keywdField =
            repository.getColumnName("LINE_HGT_KEYWD");
        String line_hgt_len_untField =
            repository.getColumnName("LINE_HGT_LEN_UNT");
        String line_hgt_len_numField =
            repository.getColumnName("LINE_HGT_LEN_NUM");
        String line_hgt_numField =
            repository.getColumnName("LINE_HGT_NUM");
        String line_hgt_prcntField =
            repository.getColumnName("LINE_HGT_PRCNT");
        // Number and percentage columns are added after the length columns, and their stored
        // values are doubles, not ints.
        keywordEnumerationValueIndex = table.addColumn(line_hgt_keywdField);
        lengthUnitIndex = table.addColumn(line_hgt_len_untField);
        lengthNumberIndex = table.addColumn(line_hgt_len_numField);
        numberNumberIndex = table.addColumn(line_hgt_numField);
        percentagePercentageIndex = table.addColumn(line_hgt_prcntField);
    }

    /**
     * @see PropertyAccessor#getStyleValue
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getLineHeight();
    }

    /**
     * @see PropertyAccessor#writeStyleValue
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getLineHeight();
        // -1 is written when the property is unset and read back as null.
        int valueType = -1;
        // Unused columns default to zero so every parameter is always bound, whatever the value
        // type.
        int priority = 0;
        int keywordEnumerationValue = 0;
        int lengthUnit = 0;
        double lengthNumber = 0.0;
        double numberNumber = 0.0;
        double percentagePercentage = 0.0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch(valueType) {
            case 4:
                break;
            case 6:
                StyleKeyword styleKeyword = (StyleKeyword)value;
                keywordEnumerationValue = styleKeyword.getEnumerationValue();
                break;
            case 7:
                StyleLength styleLength = (StyleLength)value;
                lengthUnit = styleLength.getUnit();
                lengthNumber = styleLength.getNumber();
                break;
            // A plain number and a percentage are kept in separate columns, so a row of one type
            // leaves the other's column at 0.0.
            case 9:
                StyleNumber styleNumber = (StyleNumber)value;
                numberNumber = styleNumber.getNumber();
                break;
            case 11:
                StylePercentage stylePercentage = (StylePercentage)value;
                percentagePercentage = stylePercentage.getPercentage();
                break;
            // Only inherit, keyword, length, number and percentage can be stored; any other type
            // fails before any parameter is bound.
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                "LineHeightAccessor"}));
            }
        }
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
        pstmt.setDouble(numberNumberIndex, numberNumber);
        pstmt.setDouble(percentagePercentageIndex, percentagePercentage);
    }

    /**
     * @see PropertyAccessor#readStyleValue
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        // Every column is read on each row; only the one matching the stored type goes into the
        // new value.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        double numberNumber = rs.getDouble(numberNumberIndex);
        double percentagePercentage = rs.getDouble(percentagePercentageIndex);
        StyleValue value = null;
        switch(valueType) {
        case -1: /* No value was stored */
            break;
        case 4:
            value = new StyleInherit();
            break;
        case 6:
            StyleKeyword styleKeyword = new StyleKeyword();
            styleKeyword.setEnumerationValue(keywordEnumerationValue);
            value = styleKeyword;
            break;
        case 7:
            StyleLength styleLength = new StyleLength();
            styleLength.setUnit(lengthUnit);
            styleLength.setNumber(lengthNumber);
            value = styleLength;
            break;
        case 9:
            StyleNumber styleNumber = new StyleNumber();
            styleNumber.setNumber(numberNumber);
            value = styleNumber;
            break;
        case 11:
            StylePercentage stylePercentage = new StylePercentage();
            stylePercentage.setPercentage(percentagePercentage);
            value = stylePercentage;
            break;
        // A stored type outside the cases handled on write is rejected rather than silently
        // dropped.
        default:
            throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown",
                    new Object[]{Integer.toString(valueType),
                            "LineHeightAccessor"}));
        }
        // Priority is set only on a real value, because an unset property is null.
        if (null != value) {
            value.setPriority(priority);
        }
        // The property is always replaced, so a type of -1 clears an existing line height.
        properties.setLineHeight(value);
    }
}
