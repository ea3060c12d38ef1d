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
 * JDBC table accessor for the height CSS property.
 */
public class HeightAccessor implements PropertyAccessor {

    /**
     * The localizer of exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.
            createExceptionLocalizer(HeightAccessor.class);

    /**
     * The index of the column that contains the type of value of the height
     * property.
     */
    int valueTypeIndex;

    /**
     * The index of the column that contains the priority of value of the height
     * property.
     */
    int priorityIndex;

    /**
     * The index of the column that contains the keyword enumeration value for
     * the height property.
     */
    int keywordEnumerationValueIndex;
    
    /**
     * The index of the column that contains the unit of the length value for
     * the height property.
     */
    int lengthUnitIndex;

    /**
     * The index of the column that contains the length number value for the 
     * height property.
     */
    int lengthNumberIndex;

    /**
     * The index of the column that contains the percentage percentage value for
     * the height property.
     */
    int percentagePercentageIndex;

    /**
     * Initialise this accessor, i.e. register all the columns used by this
     * accessor with the table.
     *
     * @param table       The table to initialise the accessor fields on.
     * @param repository  The JDBC repository from which the table was
     *                    generated.
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        String height_syntaxField =
            repository.getColumnName("HEIGHT_SYNTAX");
        String height_priorityField =
            repository.getColumnName("HEIGHT_PRIORITY");
        
        // Value type and priority are registered first. Each index is the 1-based position the
        // table returns and is used for both the insert parameter and the select column.
        valueTypeIndex = table.addColumn(height_syntaxField);
        priorityIndex = table.addColumn(height_priorityField);
        
        String height_keywdField =
            repository.getColumnName("HEIGHT_KEYWD");
        String height_len_untField =
            repository.getColumnName("HEIGHT_LEN_UNT");
        String height_len_numField =
            repository.getColumnName("HEIGHT_LEN_NUM");
        String height_prcntField =
            repository.getColumnName("HEIGHT_PRCNT");
        
        // Next comes one column per value kind; all four are registered whichever kind a row
        // holds.
        keywordEnumerationValueIndex = 
            table.addColumn(height_keywdField);
        lengthUnitIndex = table.addColumn(height_len_untField);
        lengthNumberIndex = table.addColumn(height_len_numField);
        percentagePercentageIndex = table.addColumn(height_prcntField);
        
    }
 
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getHeight();
    }

    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
        throws SQLException, RepositoryException {
        // The defaults describe an absent height: type -1 and zeros, which readStyleValue turns
        // back into null.
        StyleValue value = properties.getHeight();
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        int lengthUnit = 0;
        double lengthNumber = 0.0;
        double percentagePercentage = 0.0;


        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // The types handled are 4 inherit, 6 keyword, 7 length and 11 percentage. Each cast
            // assumes the value's class matches its reported type.
            switch (valueType) {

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

                case 11:
                    StylePercentage stylePercentage = (StylePercentage)value;
                    percentagePercentage = stylePercentage.getPercentage();
                    break;    
                default:
                    // Any other type throws before a parameter is set, leaving this accessor's
                    // columns unbound.
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "HeightAccessor"}));
            }
        }


        // All six columns are written for every row; those the type does not use get 0 or 0.0.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
        pstmt.setDouble(percentagePercentageIndex, percentagePercentage);
    }

    public void readStyleValue(StyleProperties properties,
                               ResultSet rs) 
        throws SQLException, RepositoryException {

        // Every column is read regardless of type; only the ones the type uses are kept.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        double percentagePercentage = rs.getDouble(percentagePercentageIndex);
        

        StyleValue value = null;
        // An SQL NULL in the type column reads as 0, reaches the default and throws.
        switch (valueType) {

            // -1 means no height was stored, so the property is set to null.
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
                throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown",
                    new Object[]{Integer.toString(valueType),
                                 "HeightAccessor"}));

        }
        // Priority is restored only on a value; the priority read for -1 is dropped.
        if (null != value) {
            value.setPriority(priority);
        }
        // This is called for every row, so a -1 row clears any height already set on properties.
        properties.setHeight(value);        
    }
}
