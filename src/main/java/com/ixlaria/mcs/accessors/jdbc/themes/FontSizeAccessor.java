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
 * Accessor for the FontSize CSS2 style property.
 */
public class FontSizeAccessor
        implements PropertyAccessor {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(FontSizeAccessor.class);

    /**
     * Index of column holding actual style value type.
     */
    int valueTypeIndex;

    /**
     * Index of column holding priority of style value.
     */
    int priorityIndex;

    /**
     * Index of column holding value type keyword with enumeration value.
     */
    int keywordEnumerationValueIndex;

    /**
     * Index of column holding value type length with unit length.
     */
    int lengthUnitIndex;

    /**
     * Index of column holding value type length with value.
     */
    int lengthNumberIndex;

    /**
     * Index of column holding value type percentage with value.
     */
    int percentagePercentageIndex;

    // Javadoc inherited.
    public void initialiseTable(
            JDBCStylePropertyTable table,
            JDBCRepository repository) {

        // The names passed here are logical names; the repository maps each to the actual column
        // name used in the table.
        String font_size_syntaxField = repository.getColumnName(
                "FONT_SIZE_SYNTAX");
        String font_size_priorityField = repository.getColumnName(
                "FONT_SIZE_PRIORITY");

        // Base columns common to all CSS2 style property accessors are
        // thus named
        this.valueTypeIndex = table.addColumn(font_size_syntaxField);
        // The indices returned by addColumn are the positions later used for both the prepared
        // statement parameters and the result set columns, so this method must run before any read
        // or write.
        this.priorityIndex = table.addColumn(font_size_priorityField);

        // Specific columns relating to CSS2 FontSize style property values
        // The column names.
        String font_size_keywdField = repository.getColumnName(
                "FONT_SIZE_KEYWD");
        String font_size_len_untField = repository.getColumnName(
                "FONT_SIZE_LEN_UNT");
        String font_size_len_numField = repository.getColumnName(
                "FONT_SIZE_LEN_NUM");
        String font_size_prcntField = repository.getColumnName(
                "FONT_SIZE_PRCNT");

        // The column indices.
        this.keywordEnumerationValueIndex =
                table.addColumn(font_size_keywdField);
        this.lengthUnitIndex =
                table.addColumn(font_size_len_untField);
        this.lengthNumberIndex =
                table.addColumn(font_size_len_numField);
        this.percentagePercentageIndex =
                table.addColumn(font_size_prcntField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getFontSize();
    }

    // Javadoc inherited.
    public void writeStyleValue(
            StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        // Get the style value associated with the given style property.
        StyleValue value = properties.getFontSize();

        // Base values the same for all accessors
        int valueType = -1;
        // A null font size is stored as type -1 with priority 0, which the read path turns back
        // into null.
        int priority = 0;

        // Specific values for this accessor.
        int keywordEnumerationValue = 0;
        // Columns that do not apply to the stored type are still written, as zeros, so every
        // parameter of the statement is bound whatever the value type.
        int lengthUnit = 0;
        double lengthNumber = 0;
        double percentagePercentage = 0;

        // If the value is not null then write the correct values.
        if (null != value) {

            valueType = value.getValueType();
            priority = value.getPriority();
            // Each case casts to the class matching the type code, so a value whose type code and
            // class disagree fails here with a ClassCastException.
            switch (valueType) {
                // Inherit carries no data beyond type and priority, so only the zero defaults go
                // into the specific columns.
                case 4: // inherit
                    break;
                case 6: // keyword
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                case 7: // length
                    StyleLength styleLength = (StyleLength) value;
                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();
                    break;
                case 11: // percentage
                    StylePercentage stylePercentage = (StylePercentage) value;
                    percentagePercentage = stylePercentage.getPercentage();
                    break;
                // Any type code other than 4, 6, 7 or 11 is rejected, so a value that cannot be
                // read back is never written.
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format("style-value-unknown",
                                    new Object[]{
                                        Integer.toString(valueType),
                                        "FontSizeAccessor"}));
            }
        }

        // Base values the same for all accessors
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        // Specific values for this accessor.
        pstmt.setInt(keywordEnumerationValueIndex,
                keywordEnumerationValue);
        pstmt.setInt(lengthUnitIndex,
                lengthUnit);
        pstmt.setDouble(lengthNumberIndex,
                lengthNumber);
        pstmt.setDouble(percentagePercentageIndex,
                percentagePercentage);
    }

    // Javadoc inherited.
    public void readStyleValue(
            StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {

        // Base values the same for all accessors
        int valueType = rs.getInt(valueTypeIndex);
        // All columns are read up front, including ones the stored type ignores; those hold the
        // zeros written for unused columns.
        int priority = rs.getInt(priorityIndex);

        // Specific values for this accessor.
        int keywordEnumerationValue =
                rs.getInt(keywordEnumerationValueIndex);
        int lengthUnit =
                rs.getInt(lengthUnitIndex);
        double lengthNumber =
                rs.getDouble(lengthNumberIndex);
        double percentagePercentage =
                rs.getDouble(percentagePercentageIndex);

        // Now create the correct StyleValue object.
        StyleValue value = null;
        switch (valueType) {
            // Type -1 marks a null value written for an unset property, so the property is cleared
            // rather than given a default.
            case -1:
                break;
            case 4: // inherit
                StyleInherit styleInherit = new StyleInherit();
                value = styleInherit;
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
            case 11: // percentage
                StylePercentage stylePercentage = new StylePercentage();
                stylePercentage.setPercentage(percentagePercentage);
                value = stylePercentage;
                break;
            // An unknown type code in the table stops the read with a RepositoryException instead
            // of silently dropping the property.
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                                new Object[]{
                                    Integer.toString(valueType),
                                    "FontSizeAccessor"}));
        }
        // Priority is applied only after the object is built; a null value has no priority to
        // keep, so the stored 0 is discarded.
        if (null != value) {
            value.setPriority(priority);
        }

        // Finally, set the style value in the style properties object.
        properties.setFontSize(value);
    }

}
