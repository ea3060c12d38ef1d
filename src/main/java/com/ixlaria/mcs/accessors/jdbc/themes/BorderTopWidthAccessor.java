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
 * border-top-width property.
 */
public class BorderTopWidthAccessor implements PropertyAccessor {

    /**
     * Localizer for exception messages.
     */
    private final static ExceptionLocalizer exceptionLocalizer =
          LocalizationFactory.createExceptionLocalizer(
          BorderTopWidthAccessor.class);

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

        // Each addColumn result is kept as both the write parameter index and the read column
        // index, so these fields are the only link between the two methods.
        String bdr_t_width_syntaxField =
                repository.getColumnName("BDR_T_WIDTH_SYNTAX");

        String bdr_t_width_priorityField =
                repository.getColumnName("BDR_T_WIDTH_PRIORITY");

        valueTypeIndex = table.addColumn(bdr_t_width_syntaxField);

        priorityIndex = table.addColumn(bdr_t_width_priorityField);

        String bdr_t_width_keywdField =
                repository.getColumnName("BDR_T_WIDTH_KEYWD");

        String bdr_t_width_len_untField =
                repository.getColumnName("BDR_T_WIDTH_LEN_UNT");

        String bdr_t_width_len_numField =
                repository.getColumnName("BDR_T_WIDTH_LEN_NUM");

        keywordEnumerationValueIndex = table.addColumn(bdr_t_width_keywdField);

        lengthUnitIndex = table.addColumn(bdr_t_width_len_untField);

        lengthNumberIndex = table.addColumn(bdr_t_width_len_numField);
    }

    /**
     * @see PropertyAccessor#getStyleValue
     * @param properties the properties storage interface
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getBorderTopWidth();
    }

    /**
     * @see PropertyAccessor#writeStyleValue
     * @param properties the properties storage interface
     * @param pstmt the pre-compiled statement used to write the property values
     */
    public void writeStyleValue(StyleProperties properties,
                                         PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getBorderTopWidth();

        // -1 stands for "no value" and is turned back into null on read. The zero defaults are
        // written into the columns that the chosen type leaves empty.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        int lengthUnit = 0;
        double lengthNumber = 0;
        
        if (value != null) {
           valueType = value.getValueType();
           priority = value.getPriority();

           // The cases accepted here must match those in readStyleValue. Any other type throws
           // before the statement is touched, so nothing partial is bound.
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
                   // The unit is stored as an int and the number as a double, each in its own
                   // column. readStyleValue sets them back in the same pairing.
                   StyleLength styleLength = (StyleLength) value;
                   lengthUnit = styleLength.getUnit();
                   lengthNumber = styleLength.getNumber();
                   break;
               }               
               default: {
                   throw new RepositoryException(exceptionLocalizer.format(
                           "style-value-unknown",
                           new Object[] { Integer.toString(valueType),
                                   "BorderTopWidthAccessor" }));
               }
           }
        }     

        // Unused columns are bound as well, because a reused prepared statement would otherwise
        // keep the previous row's values for them.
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

        // All columns are fetched before the type is known. A SQL NULL comes back as 0 from getInt
        // and as 0.0 from getDouble.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);

        StyleValue value = null;

        switch (valueType) {
             // A -1 row was written from a null value, so the property is cleared rather than set
             // to an empty value.
             case -1: {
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
                                 "BorderTopWidthAccessor" }));
            }
        }
        // Priority is applied only when a value was built; the priority column of a -1 row is
        // ignored.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setBorderTopWidth(value);
    }
        
}
