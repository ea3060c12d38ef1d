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
 * Manage the accessing of StyleProperties returned from the database.
 */
public class MarginTopAccessor
        implements PropertyAccessor {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarginTopAccessor.class);

    /**
     * The index of the Table column holding "value-type" for this object.
     */
    int valueTypeIndex;

    /**
     * The index of the Table column holding "priority" for this object.
     */
    int priorityIndex;

    /**
     * The index of the Table column holding "enumeration-value" for this object.
     */
    int keywordEnumerationValueIndex;

    /**
     * The index of the Table column holding "unit" for this object.
     */
    int lengthUnitIndex;

    /**
     * The index of the Table column holding "number" for this object.
     */
    int lengthNumberIndex;

    /**
     * The index of the Table column holding "percentage" for this object.
     */
    int percentagePercentageIndex;

    /*
     * (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#initialiseTable(com.ixlaria.mcs.accessors.jdbc.themes.JDBCStylePropertyTable, com.ixlaria.mcs.repository.jdbc.JDBCRepository)
     */
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {

        // Get the column names.
        String margin_top_syntaxField =
                repository.getColumnName("MARGIN_TOP_SYNTAX");
        // Column names are looked up through the repository, so the physical names can differ from
        // these logical keys.
        String margin_top_priorityField =
                repository.getColumnName("MARGIN_TOP_PRIORITY");


        // Add the base columns used for all property types.
        valueTypeIndex =
                table.addColumn(margin_top_syntaxField);
        // The order of addColumn calls sets the indexes that both the write and the read methods
        // use, so the reads and writes must always use the indexes it returns.
        priorityIndex =
                table.addColumn(margin_top_priorityField);

        // Add all the columns required to represent all supported types of
        // this property.

        // Get the names for the columns required to represent the KEYWORD
        // value type.
        String margin_top_keywdField =
                repository.getColumnName("MARGIN_TOP_KEYWD");

        // Get the names for the columns required to represent the LENGTH
        // value type.
        String margin_top_len_untField =
                repository.getColumnName("MARGIN_TOP_LEN_UNT");
        String margin_top_len_numField =
                repository.getColumnName("MARGIN_TOP_LEN_NUM");

        // Get the names for the columns required to represent the PERCENTAGE
        // value type.
        String margin_top_prcntField =
                repository.getColumnName("MARGIN_TOP_PRCNT");

        //  Add the value type specific columns to the table manager,
        keywordEnumerationValueIndex =
                table.addColumn(margin_top_keywdField);
        // The length type needs two columns, a unit and a number, so both are registered here.
        lengthUnitIndex =
                table.addColumn(margin_top_len_untField);
        lengthNumberIndex =
                table.addColumn(margin_top_len_numField);
        percentagePercentageIndex =
                table.addColumn(margin_top_prcntField);
    }

    /*
     * (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#getStyleValue(com.ixlaria.mcs.themes.StyleProperties)
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarginTop();
    }

    /*
     * (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#writeStyleValue(com.ixlaria.mcs.themes.StyleProperties, java.sql.PreparedStatement)
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarginTop();

        // -1 is the marker for "no value set"; readStyleValue maps -1 back to a null property, so
        // the two methods must keep using the same marker.
        int valueType = -1;
        // Columns that do not belong to the stored value type are still written, with these zero
        // defaults, so every parameter of the statement is bound on each call.
        int priority = 0;
        int keywordEnumerationValue = 0;
        int lengthUnit = 0;
        double lengthNumber = (double) 0;
        double percentagePercentage = (double) 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
            // An inherit value has no payload of its own; only its type code and priority are
            // written.
            case 4:
            {
                break;
            }
            case 6:
            {
                StyleKeyword styleKeyword = (StyleKeyword) value;
                keywordEnumerationValue = styleKeyword.getEnumerationValue();
                break;
            }
            case 7:
            {
                StyleLength styleLength = (StyleLength) value;
                lengthUnit = styleLength.getUnit();
                lengthNumber = styleLength.getNumber();
                break;
            }
            case 11:
            {
                StylePercentage stylePercentage = (StylePercentage) value;
                percentagePercentage = stylePercentage.getPercentage();
                break;
            }
            // Any type code without a column layout here is rejected instead of being written with
            // only default columns, which would read back as a different value.
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown", new Object[]
                        {
                            Integer.toString(valueType),
                            "MarginTopAccessor"
                        }));
            }
        }

        // Set the values for the columns.
        pstmt.setInt(valueTypeIndex, valueType);
        // The column indexes come from initialiseTable, so it must run before this method or the
        // parameters are bound to unset indexes.
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
        pstmt.setDouble(percentagePercentageIndex, percentagePercentage);
    }

    /*
     * (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#readStyleValue(com.ixlaria.mcs.themes.StyleProperties, java.sql.ResultSet)
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        // Get the values from the columns in the result set.
        int valueType = rs.getInt(valueTypeIndex);
        // Every column is read whatever the type, because the type code is only known once the row
        // has been read.
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        double percentagePercentage = rs.getDouble(percentagePercentageIndex);

        // Create a StyleValue based upon the values read from the database.
        StyleValue value = null;
        switch (valueType) {
        // -1 is the marker that writeStyleValue stores for a null property, so reading it clears
        // the property.
        case -1:
        {
            break;
        }
        case 4:
        {
            value = new StyleInherit();
            break;
        }
        case 6:
        {
            StyleKeyword styleKeyword = new StyleKeyword();
            styleKeyword.setEnumerationValue(keywordEnumerationValue);
            value = styleKeyword;
            break;
        }
        case 7:
        {
            StyleLength styleLength = new StyleLength();
            styleLength.setUnit(lengthUnit);
            // The unit and the number are restored together, e.g. unit 2 and number 1.5 come back
            // as one length, so the two columns are only meaningful as a pair.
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
        // An unknown type code in the row fails the whole read rather than leaving the property
        // silently unset.
        default:
            throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown", new Object[]
                    {
                        Integer.toString(valueType),
                        "MarginTopAccessor"
                    }));
        }
        // Priority is only applied when a value exists, because the -1 case leaves value null.
        if (null != value) {
            value.setPriority(priority);
        }
        // This runs for -1 as well, so a stored "no value" clears any margin-top already held in
        // the properties.
        properties.setMarginTop(value);
    }
}
