package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Handles reading and writing of the
 * border-left-style property.
 */
public class BorderLeftStyleAccessor implements PropertyAccessor {

    /**
      * Localizer for exception messages.
      */
    private final static ExceptionLocalizer exceptionLocalizer =
          LocalizationFactory.createExceptionLocalizer(
          BorderLeftStyleAccessor.class);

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
     * @see PropertyAccessor#initialiseTable
     * @param table the table in which the columns will be added
     * @param repository the repository containing the columns
     */
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {

        String bdr_l_style_syntaxField =
                repository.getColumnName("BDR_L_STYLE_SYNTAX");

        String bdr_l_style_priorityField =
                repository.getColumnName("BDR_L_STYLE_PRIORITY");

        // addColumn returns the index used by both write and read, so the registration order fixes
        // the column positions.
        valueTypeIndex = table.addColumn(bdr_l_style_syntaxField);

        priorityIndex = table.addColumn(bdr_l_style_priorityField);
        
        String bdr_l_style_keywdField =
                repository.getColumnName("BDR_L_STYLE_KEYWD");

        keywordEnumerationValueIndex = table.addColumn(bdr_l_style_keywdField);
    }


    /**
     * @see PropertyAccessor#getStyleValue
     * @param properties the properties storage interface
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getBorderLeftStyle();
    }

    /**
     * @see PropertyAccessor#writeStyleValue
     * @param properties the properties storage interface
     * @param pstmt the pre-compiled statement used to write the property values
     */
    public void writeStyleValue(StyleProperties properties,
                                         PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        // A null value is still written, as type -1 with zeroed columns, so later reads restore
        // null.
        StyleValue value = properties.getBorderLeftStyle();

        // we default to an invalid value as -1 indicates no style has been
        // set on the specific property
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        
        if (value != null) {
           valueType = value.getValueType();
           priority = value.getPriority();

           // Only inherit (4) and keyword (6) are valid; anything else aborts the write.
           switch (valueType) {
               case 4: { // inherit
                   break;
               }
               case 6: { // keyword
                   // The cast assumes value type 6 is always a StyleKeyword.
                   StyleKeyword styleKeyword = (StyleKeyword) value;
                   keywordEnumerationValue = 
                        styleKeyword.getEnumerationValue();
                   break;
               }
               default: {
                   throw new RepositoryException(exceptionLocalizer.format(
                           "style-value-unknown",
                           new Object[] { Integer.toString(valueType),
                                   "BorderLeftStyleAccessor" }));
               }
           }
        }     

        // Every parameter is bound on all paths so the statement can run even for a missing value.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /**
     * @see PropertyAccessor#readStyleValue
     * @param properties the properties storage interface
     * @param rs the corresponding result set retrieved from the statement
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {

        // All columns are read first; the keyword value is used only for type 6.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        switch (valueType) {
             // -1 is the null marker written by writeStyleValue.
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
             // Unknown stored types fail the read rather than being skipped.
             default: {
                 throw new RepositoryException(exceptionLocalizer.format(
                         "style-value-unknown",
                         new Object[] { Integer.toString(valueType),
                                 "BorderLeftStyleAccessor" }));
            }
        }
        // Priority is applied only when a value was built.
        if (null != value) {
            value.setPriority(priority);
        }
        // Always called, so a -1 row clears an existing left style.
        properties.setBorderLeftStyle(value);
    }
    
}
