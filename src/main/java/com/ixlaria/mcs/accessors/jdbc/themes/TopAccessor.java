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
 * Accesses the top properties to and from a data accessor.
 * <p>
 * This class assumes that the tables that contain the style values are
 * unchanging in structure.
 */
public class TopAccessor
        implements PropertyAccessor {
    /**
     * Used to localize exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(TopAccessor.class);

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
        // Do not add the id column
        String top_syntaxField = repository.getColumnName("TOP_SYNTAX");
        // The syntax column's type code tells readStyleValue which of the keyword, length and
        // percentage columns is used.
        String top_priorityField = repository.getColumnName("TOP_PRIORITY");
        // Indexes handed out by the table are used both for writing statement parameters and for
        // reading result columns, so they must refer to the same columns in both statements.
        this.valueTypeIndex = table.addColumn(top_syntaxField);
        this.priorityIndex = table.addColumn(top_priorityField);

        // Names are looked up through the repository so that it may map these logical names to the
        // real column names.
        String top_keywdField = repository.getColumnName("TOP_KEYWD");
        String top_len_untField = repository.getColumnName("TOP_LEN_UNT");
        String top_len_numField = repository.getColumnName("TOP_LEN_NUM");
        String top_prcntField = repository.getColumnName("TOP_PRCNT");

        // One column per supported kind is reserved, so each row has room for a keyword, a length
        // and a percentage, of which at most one is used.
        this.keywordEnumerationValueIndex = table.addColumn(top_keywdField);

        this.lengthUnitIndex =
                table.addColumn(top_len_untField);
        this.lengthNumberIndex =
                table.addColumn(top_len_numField);
        this.percentagePercentageIndex =
                table.addColumn(top_prcntField);
    }

    /**
     * Get the associated property value from a set of style properties.
     *
     * @param properties The Properties to retrieve the property from.
     * @return The retrieved property.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        // May return null when top is not set.
        return properties.getTop();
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
        // An unset top still produces a full row with type -1, letting the read side tell "unset"
        // from zero.
        StyleValue value = properties.getTop();
        // -1 marks an undefined value.
        int valueType =
                -1;
        // Priority defaults to 0 for an unset value and is ignored on read in that case.
        int priority = 0;

        // Set up default values for all variables that may be used. Basically
        // it is primary types that must be initialised.
        int keywordEnumerationValue = 0;
        // The columns not used by the value's kind are written as zero, never as SQL NULL.
        int lengthUnit = 0;
        double lengthNumber = 0.0;
        double percentagePercentage = 0.0;

        // Only a present value overrides the -1 type and zero defaults.
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // depending on the type, set the appropriate values
            switch (valueType) {
                // inherit values carry nothing else
                case 4:
                    // Inherit is recorded by its type code alone.
                    break;
                // keyword
                case 6:
                    // Type code 6 must come only from a StyleKeyword, or this cast throws
                    // ClassCastException.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                // length
                case 7:
                    // A length is split into its unit code and number, in two columns that
                    // readStyleValue joins again.
                    StyleLength styleLength = (StyleLength) value;
                    // Make use of the unit in the length.
                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();
                    break;
                // percentage
                case 11:
                    // Type code 11 must come only from a StylePercentage for this cast to succeed.
                    StylePercentage stylePercentage = (StylePercentage) value;
                    percentagePercentage = stylePercentage.getPercentage();
                    break;
                // Any kind without a column here cannot be stored for top, so writing fails.
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format(
                                    "style-value-unknown",
                                    new Object[]{
                                            Integer.toString(
                                                    valueType),
                                            "TopAccessor"}));
            }
        }
        // Set the values in the prepared statement.
        pstmt.setInt(valueTypeIndex, valueType);
        // Every parameter is set on every call, because an unset one makes the statement fail.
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
        // All columns are read whatever the type; unused ones simply hold the zero defaults.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(
                keywordEnumerationValueIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        double percentagePercentage = rs.getDouble(
                percentagePercentageIndex);

        // The style value that is to be assigned to the style property.
        // Initially set to null.
        StyleValue value = null;

        // depending on the type, set the appropriate values
        switch (valueType) {
            // -1 is the write side's marker for an unset property, so top is cleared.
            case -1:
                // An undefined value type leaves the value as null.
                break;
            case 4:
                value = new StyleInherit();
                break;
            case 6:
                // The keyword's enumeration value is used as stored, without a range check.
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            case 7:
                // The unit code is used as stored; an unknown unit is passed on to the StyleLength
                // unchanged.
                StyleLength styleLength = new StyleLength();
                // Make use of the unit in the length. If this is bad it is
                // bad but there isn't really a lot we can do.
                styleLength.setUnit(lengthUnit);
                styleLength.setNumber(lengthNumber);
                value = styleLength;
                break;
            case 11:
                // Only the percentage column is used; the keyword and length columns in the row
                // are ignored.
                StylePercentage stylePercentage = new StylePercentage();
                stylePercentage.setPercentage(percentagePercentage);
                value = stylePercentage;
                break;
            // An unknown type code aborts the read instead of leaving top at some default.
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format(
                                "style-value-unknown",
                                new Object[]{
                                        Integer.toString(
                                                valueType),
                                        "TopAccessor"}));
        }

        // Priority is set only on a rebuilt value; with type -1 the stored priority is discarded.
        if (null != value) {
            // and set the priority.
            value.setPriority(priority);
        }
        // and now set it back into the properties.
        properties.setTop(value);
    }
}
