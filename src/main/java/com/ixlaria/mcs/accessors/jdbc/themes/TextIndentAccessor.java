package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleLength;
import com.ixlaria.mcs.themes.StylePercentage;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Accesses the text-indent properties to and from a data accessor.
 * <p>
 * This class assumes that the tables that contain the style values are
 * unchanging in structure.
 */
public class TextIndentAccessor
        implements PropertyAccessor {
    /**
     * Used to localize exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(TextIndentAccessor.class);

    /**
     * The index of the value type column in the table.
     */
    int valueTypeIndex;

    /**
     * The index of the priority column in the table.
     */
    int priorityIndex;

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
        // Do not add the id column
        String text_indent_syntaxField = repository.getColumnName("TEXT_INDENT_SYNTAX");
        // The syntax column records which kind of value the row holds; readStyleValue switches on
        // it to decide which of the other columns carry meaning.
        String text_indent_priorityField = repository.getColumnName("TEXT_INDENT_PRIORITY");
        // Each index returned here is later used for both PreparedStatement and ResultSet access,
        // so the table must issue indexes that match the same column in its insert and select
        // statements.
        this.valueTypeIndex = table.addColumn(text_indent_syntaxField);
        this.priorityIndex = table.addColumn(text_indent_priorityField);

        // Columns are always added for every supported kind, so each row reserves space for a
        // length and a percentage even when only one of them is used.
        String text_indent_len_untField = repository.getColumnName("TEXT_INDENT_LEN_UNT");
        String text_indent_len_numField = repository.getColumnName("TEXT_INDENT_LEN_NUM");
        String text_indent_prcntField = repository.getColumnName("TEXT_INDENT_PRCNT");
        this.lengthUnitIndex =
                table.addColumn(text_indent_len_untField);
        this.lengthNumberIndex =
                table.addColumn(text_indent_len_numField);
        this.percentagePercentageIndex =
                table.addColumn(text_indent_prcntField);
    }

    /**
     * Get the associated property value from a set of style properties.
     *
     * @param properties The Properties to retrieve the property from.
     * @return The retrieved property.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        // Returns the live property value, which may be null when text-indent is not set.
        return properties.getTextIndent();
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
        // A null value is still written as a full row, with type -1 and zeroed columns, so a later
        // read can tell "unset" from a set value.
        StyleValue value = properties.getTextIndent();
        // -1 marks an undefined value.
        int valueType =
                -1;
        // Priority stays 0 for an unset value; readStyleValue ignores it in that case.
        int priority = 0;

        // Set up default values for all variables that may be used. Basically
        // it is primary types that must be initialised.
        int lengthUnit = 0;
        // Unused columns are written as zeros rather than SQL NULL, so every column always holds a
        // number.
        double lengthNumber = 0.0;
        double percentagePercentage = 0.0;

        // Only a non-null value replaces the -1 type and default columns.
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // depending on the type, set the appropriate values
            switch (valueType) {
                // inherit values carry nothing else
                case 4:
                    // Inherit is stored by its type code alone; all value columns keep their zero
                    // defaults.
                    break;
                // length
                case 7:
                    // The cast relies on type code 7 only ever being reported by a StyleLength;
                    // another class with that code would raise ClassCastException.
                    StyleLength styleLength = (StyleLength) value;
                    // Make use of the unit in the length.
                    lengthUnit = styleLength.getUnit();
                    // For a length such as 1.5 in some unit, the unit code and 1.5 go into two
                    // separate columns and are rebuilt together on read.
                    lengthNumber = styleLength.getNumber();
                    break;
                // percentage
                case 11:
                    // Type code 11 is assumed to come only from a StylePercentage; 50% is stored
                    // as the double from getPercentage.
                    StylePercentage stylePercentage = (StylePercentage) value;
                    percentagePercentage = stylePercentage.getPercentage();
                    break;
                // Any other kind of value cannot be stored in this table's columns, so writing
                // fails instead of saving a row that cannot be read back.
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format(
                                    "style-value-unknown",
                                    new Object[]{
                                            Integer.toString(
                                                    valueType),
                                            "TextIndentAccessor"}));
            }
        }
        // Set the values in the prepared statement.
        pstmt.setInt(valueTypeIndex, valueType);
        // These setters must be called for every column, because a PreparedStatement parameter
        // left unset makes execution fail.
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
        pstmt.setDouble(percentagePercentageIndex, percentagePercentage);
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
        // Every column is read up front, whatever the type; the zero defaults written for unused
        // columns are simply ignored below.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        double percentagePercentage = rs.getDouble(
                percentagePercentageIndex);

        // The style value that is to be assigned to the style property.
        // Initially set to null.
        StyleValue value = null;

        // depending on the type, set the appropriate values
        switch (valueType) {
            // -1 is the marker writeStyleValue writes for an unset property, so reading it yields
            // null and clears the property.
            case -1:
                // An undefined value type leaves the value as null.
                break;
            case 4:
                // No other column is consulted for inherit, which matches the write side storing
                // nothing else.
                value = new StyleInherit();
                break;
            case 7:
                // The unit is copied without checking, so an unknown unit code in the table
                // reaches the StyleLength unchanged.
                StyleLength styleLength = new StyleLength();
                // Make use of the unit in the length. If this is bad it is
                // bad but there isn't really a lot we can do.
                styleLength.setUnit(lengthUnit);
                styleLength.setNumber(lengthNumber);
                value = styleLength;
                break;
            case 11:
                // Only the percentage column is used here; the length columns in the same row are
                // ignored.
                StylePercentage stylePercentage = new StylePercentage();
                stylePercentage.setPercentage(percentagePercentage);
                value = stylePercentage;
                break;
            // An unknown type code in the table is treated as corrupt data and aborts the read
            // rather than being skipped.
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format(
                                "style-value-unknown",
                                new Object[]{
                                        Integer.toString(
                                                valueType),
                                        "TextIndentAccessor"}));
        }

        // Priority is applied only to a value that was rebuilt; for -1 the stored priority is
        // discarded.
        if (null != value) {
            // and set the priority.
            value.setPriority(priority);
        }
        // and now set it back into the properties.
        properties.setTextIndent(value);
    }
}
