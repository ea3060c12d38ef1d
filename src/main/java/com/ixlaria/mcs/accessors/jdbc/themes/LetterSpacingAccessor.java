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
 * Handle the accessing of the various attributes that collectively represent
 * the letter-spacing property in the jdbc repository.
 */
public class LetterSpacingAccessor implements PropertyAccessor {

    /**
     * The exception localizer used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(LetterSpacingAccessor.class);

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
     * @see PropertyAccessor#initialiseTable
     */
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        // Every index is taken from the table's addColumn call in this order, and the same index
        // is used to bind parameters in writeStyleValue and to read columns in readStyleValue, so
        // the two methods always agree on positions.
        String ltr_spc_syntaxField =
            repository.getColumnName("LTR_SPC_SYNTAX");
        String ltr_spc_priorityField =
            repository.getColumnName("LTR_SPC_PRIORITY");
        // The type and priority columns are added before the type-specific ones; changing the
        // order changes every index this accessor and later accessors on the same table receive.
        valueTypeIndex = table.addColumn(ltr_spc_syntaxField);
        priorityIndex = table.addColumn(ltr_spc_priorityField);
        String ltr_spc_keywdField =
            repository.getColumnName("LTR_SPC_KEYWD");
        String ltr_spc_len_untField =
            repository.getColumnName("LTR_SPC_LEN_UNT");
        String ltr_spc_len_numField =
            repository.getColumnName("LTR_SPC_LEN_NUM");
        // Keyword, length unit and length number columns are always added, even though any single
        // row uses at most one group of them.
        keywordEnumerationValueIndex = table.addColumn(ltr_spc_keywdField);
        lengthUnitIndex = table.addColumn(ltr_spc_len_untField);
        lengthNumberIndex = table.addColumn(ltr_spc_len_numField);
    }

    /**
     * @see PropertyAccessor#getStyleValue
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getLetterSpacing();
    }

    /**
     * @see PropertyAccessor#writeStyleValue
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getLetterSpacing();
        // A type of -1 marks the property as unset; readStyleValue maps -1 back to a null value.
        int valueType = -1;
        // Columns not used by the stored type are still written, as zero, so every parameter of
        // the statement is bound.
        int priority = 0;
        int keywordEnumerationValue = 0;
        int lengthUnit = 0;
        double lengthNumber = 0.0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch(valueType) {
            // Inherit needs no columns beyond type and priority.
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
            // Any value type other than inherit, keyword or length is rejected here, so no row is
            // written with a type that readStyleValue cannot rebuild.
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                "LetterSpacingAccessor"}));
            }
        }
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
    }

    /**
     * @see PropertyAccessor#readStyleValue
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        // All columns are read whatever the type, and then only those that match the type are
        // used.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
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
        default:
            throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown",
                    new Object[]{Integer.toString(valueType),
                            "LetterSpacingAccessor"}));
        }
        // Priority is applied only to a real value; an unset property stays null, and zero is the
        // stored priority in that case.
        if (null != value) {
            value.setPriority(priority);
        }
        // This always overwrites the property, so a row with type -1 clears any value already
        // present.
        properties.setLetterSpacing(value);
    }
}
