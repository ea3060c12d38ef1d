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
 * border-bottom-style property.
 */
public class BorderBottomStyleAccessor implements PropertyAccessor {

    /**
     * Localizer for exception messages.
     */
    private final static ExceptionLocalizer exceptionLocalizer =
          LocalizationFactory.createExceptionLocalizer(
          BorderBottomStyleAccessor.class);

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

        // Column names are resolved through the repository rather than used as literals, so the
        // physical name may differ from the logical key.
        String bdr_b_style_syntaxField =
                repository.getColumnName("BDR_B_STYLE_SYNTAX");

        String bdr_b_style_priorityField =
                repository.getColumnName("BDR_B_STYLE_PRIORITY");

        // Each addColumn call returns the index this accessor later uses for both the statement
        // and the result set, so the call order fixes the column positions.
        valueTypeIndex = table.addColumn(bdr_b_style_syntaxField);

        priorityIndex = table.addColumn(bdr_b_style_priorityField);

        String bdr_b_style_keywdField =
                repository.getColumnName("BDR_B_STYLE_KEYWD");

        keywordEnumerationValueIndex = table.addColumn(bdr_b_style_keywdField);
    }


    /**
     * @see PropertyAccessor#getStyleValue
     * @param properties the properties storage interface
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getBorderBottomStyle();
    }

    /**
     * @see PropertyAccessor#writeStyleValue
     * @param properties the properties storage interface
     * @param pstmt the pre-compiled statement used to write the property values
     */
    public void writeStyleValue(StyleProperties properties,
                                         PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        // A null value is still written, as a row with value type -1 and zeroed columns, so every
        // column in the statement always receives a parameter.
        StyleValue value = properties.getBorderBottomStyle();

        // we default to an invalid value as -1 indicates no style has been
        // set on the specific property
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        
        if (value != null) {
           valueType = value.getValueType();
           priority = value.getPriority();

           // Only inherit (4) and keyword (6) are accepted for this property; any other value type
           // fails the whole write rather than storing a partial row.
           switch (valueType) {
               case 4: { // inherit
                   break;
               }
               case 6: { // keyword
                   // The cast relies on value type 6 always being carried by a StyleKeyword; a
                   // different class reporting 6 would throw ClassCastException.
                   StyleKeyword styleKeyword = (StyleKeyword) value;
                   keywordEnumerationValue = 
                        styleKeyword.getEnumerationValue();
                   break;
               }
               default: {
                   throw new RepositoryException(exceptionLocalizer.format(
                           "style-value-unknown",
                           new Object[] { Integer.toString(valueType),
                                   "BorderBottomStyleAccessor" }));
               }
           }
        }     

        // All three parameters are bound on every path, including the null case, because an
        // unbound parameter would make the statement fail.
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

        // All columns are read before the type is known, so a row for inherit still yields a
        // keyword value of 0 that is simply ignored.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        // Value type -1 is the marker written for a missing value and maps back to null, so a null
        // property survives a write and read round trip.
        switch (valueType) {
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
             // An unrecognised stored type raises an error rather than silently dropping the
             // property.
             default: {
                 throw new RepositoryException(exceptionLocalizer.format(
                         "style-value-unknown",
                         new Object[] { Integer.toString(valueType),
                                 "BorderBottomStyleAccessor" }));
            }
        }
        // Priority is only applied when a value exists; for type -1 the stored priority of 0 is
        // discarded.
        if (null != value) {
            value.setPriority(priority);
        }
        // The setter is always called, so a -1 row clears any value previously held for this
        // property.
        properties.setBorderBottomStyle(value);
    }
    
}
