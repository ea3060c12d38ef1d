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
 * Handles reading and writing of the
 * border-bottom-width property.
 */
public class BorderBottomWidthAccessor implements PropertyAccessor {

    /**
     * Localizer for exception messages.
     */
    private final static ExceptionLocalizer exceptionLocalizer =
          LocalizationFactory.createExceptionLocalizer(
          BorderBottomWidthAccessor.class);

    /**
     * The index of the column for the value type
     */
    int valueTypeIndex;

    /**
     * The index of the column for the priority
     */
    int priorityIndex;

    /**
     * The index of the column for the keyword enumeration value
     */
    int keywordEnumerationValueIndex;

    /**
     * The index of the column for the length unit
     */
    int lengthUnitIndex;

    /**
     * The index of the column for the length number
     */
    int lengthNumberIndex;

    /**
     * @see PropertyAccessor#initialiseTable
     * @param table the table in which the columns will be added
     * @param repository the repository containing the columns
     */
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {

        String bdr_b_width_syntaxField =
                repository.getColumnName("BDR_B_WIDTH_SYNTAX");

        String bdr_b_width_priorityField =
                repository.getColumnName("BDR_B_WIDTH_PRIORITY");

        // The column indices come from addColumn in call order, and the same indices are used when
        // writing and reading, so the two must stay in step.
        valueTypeIndex = table.addColumn(bdr_b_width_syntaxField);

        priorityIndex = table.addColumn(bdr_b_width_priorityField);

        String bdr_b_width_keywdField =
                repository.getColumnName("BDR_B_WIDTH_KEYWD");

        String bdr_b_width_len_untField =
                repository.getColumnName("BDR_B_WIDTH_LEN_UNT");

        String bdr_b_width_len_numField =
                repository.getColumnName("BDR_B_WIDTH_LEN_NUM");

        keywordEnumerationValueIndex = table.addColumn(bdr_b_width_keywdField);

        lengthUnitIndex = table.addColumn(bdr_b_width_len_untField);

        lengthNumberIndex = table.addColumn(bdr_b_width_len_numField);
    }

    /**
     * @see PropertyAccessor#getStyleValue
     * @param properties the properties storage interface
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getBorderBottomWidth();
    }

    /**
     * @see PropertyAccessor#writeStyleValue
     * @param properties the properties storage interface
     * @param pstmt the pre-compiled statement used to write the property values
     */
    public void writeStyleValue(StyleProperties properties,
                                         PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getBorderBottomWidth();

        // we default to an invalid value as -1 indicates no style has been
        // set on the specific property
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        int lengthUnit = 0;
        // Length number is a double and is bound with setDouble, so fractional widths such as 1.5
        // are stored without truncation.
        double lengthNumber = 0;
        
        if (value != null) {
           valueType = value.getValueType();
           priority = value.getPriority();

           // Accepted types are inherit (4), keyword (6) and length (7); each one fills only its
           // own columns and leaves the rest at 0.
           switch (valueType) {
               case 4: { // inherit
                   break;
               }
               case 6: { // keyword
                   StyleKeyword styleKeyword = (StyleKeyword) value;
                   keywordEnumerationValue = 
                        styleKeyword.getEnumerationValue();
                   break;
               }
               case 7: { // length
                   // A length writes unit and number together; the keyword column stays 0, and on
                   // read it is ignored for type 7.
                   StyleLength styleLength = (StyleLength) value;
                   lengthUnit = styleLength.getUnit();
                   lengthNumber = styleLength.getNumber();
                   break;
               }               
               default: {
                   // Any other value type aborts the write before any parameter is bound.
                   throw new RepositoryException(exceptionLocalizer.format(
                           "style-value-unknown",
                           new Object[] { Integer.toString(valueType),
                                   "BorderBottomWidthAccessor" }));
               }
           }
        }     

        // All five parameters are bound on every path, including value type -1, so the statement
        // never has an unbound parameter.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
    }

    /**
     * @see PropertyAccessor#readStyleValue
     * @param properties the properties storage interface
     * @param rs the corresponding result set retrieved from the statement
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {

        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        // Every column is read regardless of type; only the columns matching the stored value type
        // are used below.
        double lengthNumber = rs.getDouble(lengthNumberIndex);

        StyleValue value = null;

        switch (valueType) {
             // -1 is the marker written for a null value and restores null here.
             case -1: {
                 // no style was stored for this property
                 break;
             }
             case 4: { // inherit
                 value = new StyleInherit();
                 break;
             }
             case 6: { // keyword
                 StyleKeyword styleKeyword = new StyleKeyword();
                 styleKeyword.setEnumerationValue(keywordEnumerationValue);
                 value = styleKeyword;
                 break;
             }
             // The length is rebuilt from the unit and number columns; for example unit 3 and
             // number 2.0 give back a StyleLength with those same fields.
             case 7: { // length
                 StyleLength styleLength = new StyleLength();
                 styleLength.setUnit(lengthUnit);
                 styleLength.setNumber(lengthNumber);
                 value = styleLength;
                 break;
             }             
             default: {
                 throw new RepositoryException(exceptionLocalizer.format(
                         "style-value-unknown",
                         new Object[] { Integer.toString(valueType),
                                 "BorderBottomWidthAccessor" }));
            }
        }
        // Priority is applied only to a real value; the 0 stored alongside -1 is not used.
        if (null != value) {
            value.setPriority(priority);
        }
        // Always called, so a -1 row clears an existing width.
        properties.setBorderBottomWidth(value);
    }
        
}
