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
 * JDBC table accessor for the width CSS property.
 */
public class WidthAccessor implements PropertyAccessor {

    /**
     * The localizer of exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.
            createExceptionLocalizer(WidthAccessor.class);

    /**
     * The index of the column that contains the type of value of the width
     * property.
     */
    int valueTypeIndex;

    /**
     * The index of the column that contains the priority of value of the width
     * property.
     */
    int priorityIndex;

    /**
     * The index of the column that contains the keyword enumeration value for
     * the width property.
     */
    int keywordEnumerationValueIndex;
    
    /**
     * The index of the column that contains the unit of the length value for
     * the width property.
     */
    int lengthUnitIndex;

    /**
     * The index of the column that contains the length number value for the 
     * width property.
     */
    int lengthNumberIndex;

    /**
     * The index of the column that contains the percentage percentage value for
     * the width property.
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
        // Column names come from the repository mapping, not from these literal keys.
        String width_syntaxField =
            repository.getColumnName("WIDTH_SYNTAX");
        String width_priorityField =
            repository.getColumnName("WIDTH_PRIORITY");
        
        // Each addColumn result becomes the shared position for binding and reading, so
        // writeStyleValue and readStyleValue depend on these assignments.
        valueTypeIndex = table.addColumn(width_syntaxField);
        priorityIndex = table.addColumn(width_priorityField);
        
        String width_keywdField =
            repository.getColumnName("WIDTH_KEYWD");
        String width_len_untField =
            repository.getColumnName("WIDTH_LEN_UNT");
        String width_len_numField =
            repository.getColumnName("WIDTH_LEN_NUM");
        String width_prcntField =
            repository.getColumnName("WIDTH_PRCNT");
        
        // Keyword, length unit, length number and percentage each get their own column, and only
        // the one matching the value type carries real data.
        keywordEnumerationValueIndex = 
            table.addColumn(width_keywdField);
        lengthUnitIndex = table.addColumn(width_len_untField);
        lengthNumberIndex = table.addColumn(width_len_numField);
        percentagePercentageIndex = table.addColumn(width_prcntField);
        
    }
 
    // javadoc inherited
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getWidth();
    }

    // javadoc inherited
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
        throws SQLException, RepositoryException {
        StyleValue value = properties.getWidth();
        // set up variables to hold the values of the different fields used in
        // the DB. Defaults will result in no value for this property
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        // Unused payload columns are written as 0 or 0.0, for example a percentage row stores 0 as
        // its unit and 0.0 as its length number.
        int lengthUnit = 0;
        double lengthNumber = 0.0;
        double percentagePercentage = 0.0;


        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Only write the values of the valuetype that this property is
            // allowed to have.
            switch (valueType) {

                // Inherit stores only its type and priority; the four payload columns keep their
                // zero defaults.
                case 4:
                    break;                    

                case 6:
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;                    

                case 7:
                    // Length stores both unit and number; the percentage column stays 0.0 for this
                    // row.
                    StyleLength styleLength = (StyleLength)value;
                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();
                    break;                    

                case 11:
                    // Percentage uses only its own column, for example 50.0 is written to the
                    // percentage column while both length columns stay 0.
                    StylePercentage stylePercentage = (StylePercentage)value;
                    percentagePercentage = stylePercentage.getPercentage();
                    break;    
                default:
                    // Types other than 4, 6, 7 and 11 are refused before anything is bound.
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "WidthAccessor"}));
            }
        }


        // All six parameters are bound on every call so none remains unset from a previous row.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
        pstmt.setDouble(percentagePercentageIndex, percentagePercentage);
    }

    // javadoc inherited
    public void readStyleValue(StyleProperties properties,
                               ResultSet rs) 
        throws SQLException, RepositoryException {

        // Get values for the type of value, the priority and the value fields
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        // Every column is read whatever the type; the switch below uses only those that belong to
        // the stored type.
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        double percentagePercentage = rs.getDouble(percentagePercentageIndex);
        

        StyleValue value = null;
        // Set the returned StyleValue to the correct type and value, depending
        // on the type of value.
        switch (valueType) {

            // Type -1 is the no-value encoding, so width is set back to null.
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
                // A SQL NULL in either length column would read back as unit 0 or number 0.0.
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
                // An unrecognised stored type fails the whole read.
                throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown",
                    new Object[]{Integer.toString(valueType),
                                 "WidthAccessor"}));

        }
        // value will be null if type and enumeration indicate no base value
        // for the property is defined.
        if (null != value) {
            // The priority is only kept when a value exists.
            value.setPriority(priority);
        }
        properties.setWidth(value);        
    }
}
