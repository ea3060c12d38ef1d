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
 * Access the vertical align style property to and from a database.
 * <p>
 * This class assumes that the tables that contain the style values are
 * unchanging in structure.
 */
public class VerticalAlignAccessor
        implements PropertyAccessor {
    /**
     * Used to localize exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(VerticalAlignAccessor.class);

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
     * @param repository The repository used.
     */
    public void initialiseTable(
            JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // Do not add the id column
        String v_align_syntaxField = repository.getColumnName("V_ALIGN_SYNTAX");
        // The syntax column records which kind of vertical-align value is stored, and so which
        // other column readStyleValue uses.
        String v_align_priorityField = repository.getColumnName("V_ALIGN_PRIORITY");
        // The returned indexes serve both statement parameters and result columns, so the table
        // must keep insert and select column order the same.
        this.valueTypeIndex = table.addColumn(v_align_syntaxField);
        this.priorityIndex = table.addColumn(v_align_priorityField);

        // Column names come from the repository, which may map these logical names to the real
        // ones.
        String v_align_keywdField = repository.getColumnName("V_ALIGN_KEYWD");
        String v_align_len_untField = repository.getColumnName("V_ALIGN_LEN_UNT");
        String v_align_len_numField = repository.getColumnName("V_ALIGN_LEN_NUM");
        String v_align_prcntField = repository.getColumnName("V_ALIGN_PRCNT");

        // A keyword, a length and a percentage column are all reserved, though one row uses at
        // most one of them.
        this.keywordEnumerationValueIndex = table.addColumn(v_align_keywdField);

        this.lengthUnitIndex =
                table.addColumn(v_align_len_untField);
        this.lengthNumberIndex =
                table.addColumn(v_align_len_numField);
        this.percentagePercentageIndex =
                table.addColumn(v_align_prcntField);
    }

    /**
     * Get the associated property value from a set of style properties.
     *
     * @param properties The Properties to retrieve the property from.
     * @return The retrieved property.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        // May return null when vertical-align is not set.
        return properties.getVerticalAlign();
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
        // An unset value is still written, as type -1 with zeroed columns, so it reads back as
        // null.
        StyleValue value = properties.getVerticalAlign();
        // -1 marks an undefined value.
        int valueType =
                -1;
        // Priority defaults to 0 and only matters when a value is present.
        int priority = 0;

        // Set up default values for all variables that may be used. Basically
        // it is primary types that must be initialised.
        int keywordEnumerationValue = 0;
        // Unused columns receive zeros rather than SQL NULL.
        int lengthUnit = 0;
        double lengthNumber = 0.0;
        double percentagePercentage = 0.0;

        // The defaults above are replaced only when a value exists.
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // depending on the type, set the appropriate values
            switch (valueType) {
                // inherit values carry nothing else
                case 4:
                    // Inherit needs no columns beyond its type code.
                    break;
                // keyword
                case 6:
                    // Type code 6 is assumed to belong only to StyleKeyword; any other class with
                    // that code makes this cast throw.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                // length
                case 7:
                    // The length is split into unit code and number, which readStyleValue puts
                    // back together.
                    StyleLength styleLength = (StyleLength) value;
                    //make use of the unit in the length
                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();
                    break;
                // percentage
                case 11:
                    // Type code 11 is assumed to belong only to StylePercentage.
                    StylePercentage stylePercentage = (StylePercentage) value;
                    percentagePercentage = stylePercentage.getPercentage();
                    break;
                // Any kind with no column here cannot be kept for vertical-align, so writing
                // fails.
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format(
                                    "style-value-unknown",
                                    new Object[]{
                                            Integer.toString(
                                                    valueType),
                                            "VerticalAlignAccessor"}));
            }
        }
        // Set the values in the prepared statement.
        pstmt.setInt(valueTypeIndex, valueType);
        // All parameters must be set on every call, since an unset one makes the statement fail
        // when run.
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
        // Every column is read up front; only the one matching the type code is used below.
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
            // -1 marks a property that was unset when saved, so vertical-align is cleared.
            case -1:
                // An undefined value type leaves the value as null.
                break;
            case 4:
                value = new StyleInherit();
                break;
            case 6:
                // The enumeration value is taken as stored and not checked against the known
                // keywords.
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            case 7:
                // An unknown unit code in the table is passed into the StyleLength unchanged.
                StyleLength styleLength = new StyleLength();
                // Make use of the unit in the length. If this is bad it is
                // bad but there isn't really a lot we can do.
                styleLength.setUnit(lengthUnit);
                styleLength.setNumber(lengthNumber);
                value = styleLength;
                break;
            case 11:
                // The percentage column alone is used; other value columns in the row are ignored.
                StylePercentage stylePercentage = new StylePercentage();
                stylePercentage.setPercentage(percentagePercentage);
                value = stylePercentage;
                break;
            // An unknown type code is treated as corrupt data and aborts the whole read.
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format(
                                "style-value-unknown",
                                new Object[]{
                                        Integer.toString(
                                                valueType),
                                        "VerticalAlignAccessor"}));
        }

        // For -1 there is no value, so the stored priority is discarded.
        if (null != value) {
            // and set the priority.
            value.setPriority(priority);
        }
        // and now set it back into the properties.
        properties.setVerticalAlign(value);
    }
}
