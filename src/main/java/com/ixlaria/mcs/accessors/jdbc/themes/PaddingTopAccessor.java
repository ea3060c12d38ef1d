/*
 * Maps the top padding value of a StyleProperties object to five JDBC columns and back.
 * initialiseTable must run first: it registers the columns and stores the returned indexes, which
 * writeStyleValue uses to bind statement parameters and readStyleValue uses to read result
 * columns. A value is kept as a type number and a priority, plus payload columns of which only
 * those for its kind hold data.
 */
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

public class PaddingTopAccessor implements PropertyAccessor {

    /** Localizer for exception messages */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    PaddingTopAccessor.class);

    /**
     * Indexes returned by table.addColumn. They remain 0 until initialiseTable is called, and 0 is
     * not a valid JDBC index, so earlier reads or writes fail.
     */
    int valueTypeIndex;
    int priorityIndex;
    int lengthUnitIndex;
    int lengthNumberIndex;
    int percentagePercentageIndex;

    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {

        String padding_top_syntaxField =
                repository.getColumnName("PADDING_TOP_SYNTAX");
        String padding_top_priorityField =
                repository.getColumnName("PADDING_TOP_PRIORITY");
        // The syntax column holds the type number and the priority column the priority; the three
        // columns added below hold the length and percentage payloads.
        valueTypeIndex = table.addColumn(padding_top_syntaxField);
        priorityIndex = table.addColumn(padding_top_priorityField);
        String padding_top_len_untField =
                repository.getColumnName("PADDING_TOP_LEN_UNT");
        String padding_top_len_numField =
                repository.getColumnName("PADDING_TOP_LEN_NUM");
        String padding_top_prcntField =
                repository.getColumnName("PADDING_TOP_PRCNT");
        lengthUnitIndex = table.addColumn(padding_top_len_untField);
        lengthNumberIndex = table.addColumn(padding_top_len_numField);
        percentagePercentageIndex = table.addColumn(padding_top_prcntField);
    }

    /**
     * Returns the same top padding that writeStyleValue stores, read straight from properties.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getPaddingTop();
    }

    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        // These defaults encode "no value": type -1 with a zero payload, so a null padding still
        // fills every parameter.
        StyleValue value = properties.getPaddingTop();
        int valueType = -1;
        int priority = 0;
        int lengthUnit = 0;
        double lengthNumber = 0.0;
        double percentagePercentage = 0.0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Type 4 has no payload, 7 fills unit and number, and 11 fills the percentage. Any
            // other type throws a localized "style-value-unknown" error naming the type and this
            // accessor before any parameter is bound.
            switch (valueType) {
                case 4:
                    break;
                case 7:
                    {
                        // The cast relies on type 7 coming from a StyleLength instance.
                        StyleLength styleLength = (StyleLength) value;
                        lengthUnit = styleLength.getUnit();
                        lengthNumber = styleLength.getNumber();
                        break;
                    }
                case 11:
                    {
                        StylePercentage stylePercentage =
                                (StylePercentage) value;
                        percentagePercentage = stylePercentage.getPercentage();
                        break;
                    }
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format("style-value-unknown",
                            new Object[] { Integer.toString(valueType),
                                           "PaddingTopAccessor", }));
            }
        }

        // Every parameter is set on each call, so none is left unbound. A null top padding, for
        // example, writes -1, 0, 0, 0.0 and 0.0.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
        pstmt.setDouble(percentagePercentageIndex, percentagePercentage);
    }

    public void readStyleValue(StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {

        // All five columns are read regardless of type, and the unused ones are ignored. A SQL
        // NULL in the syntax column reads as 0, which matches no case and reaches the unknown-type
        // error.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        double percentagePercentage = rs.getDouble(percentagePercentageIndex);

        StyleValue value = null;
        switch (valueType) {
            // -1 is what a null padding was written as, so the top padding is cleared to null
            // here.
            case -1:
                break;
            case 4:
                value = new StyleInherit();
                break;
            case 7:
                {
                    StyleLength styleLength = new StyleLength();
                    styleLength.setUnit(lengthUnit);
                    styleLength.setNumber(lengthNumber);
                    value = styleLength;
                    break;
                }
            case 11:
                {
                    StylePercentage stylePercentage = new StylePercentage();
                    stylePercentage.setPercentage(percentagePercentage);
                    value = stylePercentage;
                    break;
                }
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                        new Object[] { Integer.toString(valueType),
                                       "PaddingTopAccessor", }));
        }
        // Priority goes only onto a built value, so for the example above the stored priority 0 is
        // ignored and the property ends up null.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setPaddingTop(value);
    }
}
