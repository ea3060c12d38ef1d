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
 * Accesses the bottom property to and from a data accessor.
 * <p>
 * This class assumes that the tables that contain the style values are
 * unchanging in structure.
 */
public class BottomAccessor
        implements PropertyAccessor {
    /**
     * Used to localize exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(BottomAccessor.class);

    /**
     * The index of the value type column in the table.
     */
    int valueTypeIndex;

    /**
     * The index of the priority column in the table.
     */
    int priorityIndex;

    /**
     * The index of the keyword enumeration value column in the table.
     */
    int keywordEnumerationValueIndex;

    /**
     * The index of the length unit column in the table.
     */
    int lengthUnitIndex;

    /**
     * The index of the length number column in the table.
     */
    int lengthNumberIndex;

    /**
     * The index of the percentage percentage column in the table.
     */
    int percentagePercentageIndex;

    /**
     * Initialise a style property table to use this accessor.
     * <p>
     * This method adds the columns required for this style property to the
     * specified table. ID column is not added as it will be added by caller.
     *
     * @param table Table to initialise.
     * @param repository The repository to use.
     */
    public void initialiseTable(
            JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // Syntax and priority are registered first and the value columns after them. Every
        // returned index is stored here and reused by both writeStyleValue and readStyleValue.
        String bottom_syntaxField = repository.getColumnName("BOTTOM_SYNTAX");
        String bottom_priorityField = repository.getColumnName("BOTTOM_PRIORITY");
        this.valueTypeIndex = table.addColumn(bottom_syntaxField);
        this.priorityIndex = table.addColumn(bottom_priorityField);

        String bottom_keywdField = repository.getColumnName("BOTTOM_KEYWD");
        String bottom_len_untField = repository.getColumnName("BOTTOM_LEN_UNT");
        String bottom_len_numField = repository.getColumnName("BOTTOM_LEN_NUM");
        String bottom_prcntField = repository.getColumnName("BOTTOM_PRCNT");

        // Each value type has its own columns: a keyword, a length unit and number pair, and a
        // percentage. Only the columns for the stored type carry meaningful data.
        this.keywordEnumerationValueIndex = table.addColumn(bottom_keywdField);

        this.lengthUnitIndex =
                table.addColumn(bottom_len_untField);
        this.lengthNumberIndex =
                table.addColumn(bottom_len_numField);
        this.percentagePercentageIndex =
                table.addColumn(bottom_prcntField);
    }

    /**
     * Get the associated property value from a set of style properties.
     *
     * @param properties The Properties to retrieve the property from.
     * @return The retrieved property.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getBottom();
    }

    /**
     * Extract the style property from a style properties table and write it
     * to a prepared statement.
     *
     * @param properties The Properties to extract the value from.
     * @param pstmt The prepared statement to write the values to.
     * @throws SQLException if an error occurs.
     * @throws RepositoryException if there is an problem finding the value
     * @see #readStyleValue
     */
    public void writeStyleValue(
            StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getBottom();
        // -1 is the marker for a missing value and readStyleValue maps it back to null. The zero
        // defaults fill the columns of the types that are not in use.
        int valueType =
                -1;
        int priority = 0;

        int keywordEnumerationValue = 0;
        int lengthUnit = 0;
        double lengthNumber = 0.0;
        double percentagePercentage = 0.0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // The types accepted here (4, 6, 7, 11) must be exactly those rebuilt in
            // readStyleValue, or a value written here could not be read back.
            switch (valueType) {
                // Inherit has no data of its own, so only type and priority are written.
                case 4:
                    break;
                case 6:
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                case 7:
                    // This cast relies on getValueType reporting 7 only for StyleLength, the class
                    // that readStyleValue creates for that type.
                    StyleLength styleLength = (StyleLength) value;
                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();
                    break;
                case 11:
                    // The percentage goes into its own double column, separate from the length
                    // number, so a length and a percentage never share storage.
                    StylePercentage stylePercentage = (StylePercentage) value;
                    percentagePercentage = stylePercentage.getPercentage();
                    break;
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format(
                                    "style-value-unknown",
                                    new Object[]{
                                            Integer.toString(
                                                    valueType),
                                            "BottomAccessor"}));
            }
        }
        // Every parameter is bound on each call, even for unused types. A reused prepared
        // statement keeps old parameter values, so omitting one would write the previous row's
        // data.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(
                keywordEnumerationValueIndex,
                keywordEnumerationValue);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
        pstmt.setDouble(
                percentagePercentageIndex,
                percentagePercentage);
    }

    /**
     * Get a value from the result set and apply it to a style properties.
     * <p>
     * In some case it is possible a an invalid value will be returned from
     * the database. For example if there is an invalid length unit. In this
     * case the behaviour of the implementing classes is not defined by this
     * interface. However, implementations should aim to minimise any error
     * conditions though a reasonable effort should be made to recover.
     * <p>
     * Any action taken must be fully documented as callers will rely on the
     * behaviour in order to make a reasonable decision about the consistency
     * of the data.
     *
     * @param properties The properties to apply the property to.
     * @param rs The result set to retrieve data from.
     * @throws SQLException if an error occurs.
     * @throws RepositoryException if there is an problem finding the value
     * @see #writeStyleValue
     */
    public void readStyleValue(
            StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {
        // All columns are read regardless of type. JDBC returns 0 or 0.0 for SQL NULL here, which
        // matches the defaults written for unused columns.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(
                keywordEnumerationValueIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        double percentagePercentage = rs.getDouble(
                percentagePercentageIndex);

        StyleValue value = null;

        // There is no recovery for an unknown type; it always fails with a RepositoryException
        // instead of dropping the value silently.
        switch (valueType) {
            case -1:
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
            case 11:
                StylePercentage stylePercentage = new StylePercentage();
                stylePercentage.setPercentage(percentagePercentage);
                value = stylePercentage;
                break;
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format(
                                "style-value-unknown",
                                new Object[]{
                                        Integer.toString(
                                                valueType),
                                        "BottomAccessor"}));
        }

        // Priority is set only on a real value. For a -1 row the stored priority is ignored and
        // bottom is cleared with null.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setBottom(value);
    }
}
