/*
 * Moves the style property returned by getMarinerFormActionStyle between a StyleProperties object
 * and three table columns: a syntax code, a priority and a keyword enumeration value.
 * initialiseTable registers the columns and keeps the positions the table returns. writeStyleValue
 * then fills those PreparedStatement parameters, and readStyleValue decodes the same ResultSet
 * columns back into a value. Because the position fields are set only in initialiseTable, it has
 * to run before either transfer.
 */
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

public class MarinerFormActionStyleAccessor implements PropertyAccessor {

    /**
     * Localizer for exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(
        MarinerFormActionStyleAccessor.class);

    /**
     * The position of the syntax column in the result set.
     */
    int valueTypeIndex ;

    /**
     * The position of the priority column in the result set.
     */
    int priorityIndex;

    /**
     * Position of the keyword column; it holds a StyleKeyword's enumeration value and 0 for other
     * syntax codes.
     */
    int keywordEnumerationValueIndex;

    // Javadoc inherited from PropertyAccessor.
    public void initialiseTable(JDBCStylePropertyTable table, 
                                JDBCRepository repository) {

        // Column names come from the repository, and the table positions come from addColumn
        // below.
        String mrnr_fm_act_stl_syntaxField =
            repository.getColumnName("MRNR_FM_ACT_STL_SYNTAX");
        String mrnr_fm_act_stl_priorityField =
            repository.getColumnName("MRNR_FM_ACT_STL_PRIORITY");

        // The returned positions serve as both statement parameter indexes and result set column
        // indexes.
        valueTypeIndex =
            table.addColumn(mrnr_fm_act_stl_syntaxField);
        priorityIndex =
            table.addColumn(mrnr_fm_act_stl_priorityField);

        String mrnr_fm_act_stl_keywdField =
            repository.getColumnName("MRNR_FM_ACT_STL_KEYWD");

        keywordEnumerationValueIndex =
            table.addColumn(mrnr_fm_act_stl_keywdField);
    }

    // Javadoc inherited from PropertyAccessor.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerFormActionStyle();
    }

    // Javadoc inherited from PropertyAccessor.
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
        throws SQLException, RepositoryException {

        StyleValue value = properties.getMarinerFormActionStyle();

        StyleKeyword styleKeyword;

        // Code -1 with priority 0 and keyword 0 is what an absent property writes, so the columns
        // are set even when the value is null.
        int valueType = -1;
        int priority = 0;

        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // Only Inherit and Keyword values are accepted. The cast below relies on getValueType
            // reporting 6 only for a StyleKeyword.
            switch (valueType) {
                // Inherit does not require any extra data to be written.
                case 4:
                    break;

                // Keyword.
                case 6:
                    styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = 
                        styleKeyword.getEnumerationValue();

                    break;

                // Other codes raise a localized RepositoryException carrying the code and class
                // name, before any parameter is set.
                default:
                    throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                        new Object[] {Integer.toString(valueType),
                        "MarinerFormActionStyleAccessor"}));
            }
        }

        // For example, a keyword with priority 3 and enumeration value 7 writes 6, 3, 7, while an
        // Inherit value with priority 1 writes 4, 1, 0.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
            pstmt.setInt(keywordEnumerationValueIndex, 
                         keywordEnumerationValue);
    }

    // Javadoc inherited from PropertyAccessor.
    public void readStyleValue(StyleProperties properties,
                               ResultSet rs)
        throws SQLException, RepositoryException {

        // Every column is read before the switch. A SQL NULL keyword column comes back as 0 from
        // getInt.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        StyleKeyword styleKeyword;

        // A NULL syntax column also reads as 0, which matches no case and so raises the exception.
        switch (valueType) {
            // No value was stored.
            case -1:
                break;

            // Inherit.
            case 4:
                value = new StyleInherit();
                break;

            // Keyword.
            case 6:
                styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;

                break;

            default:
                throw new RepositoryException(
                    exceptionLocalizer.format(
                        "style-value-unknown",
                    new Object[] { Integer.toString(valueType),
                                   "MarinerFormActionStyleAccessor" }));
        }
        // The stored priority is applied only when a value was built; code -1 passes null to the
        // setter.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerFormActionStyle(value);
    }
}
