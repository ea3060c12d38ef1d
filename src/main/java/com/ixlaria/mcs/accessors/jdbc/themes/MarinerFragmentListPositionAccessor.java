/*
 * Moves the style property returned by getMarinerFragmentListPosition between a StyleProperties
 * object and three table columns: syntax code, priority and keyword enumeration value.
 * initialiseTable registers the columns and saves their positions. Those positions are then shared
 * by writeStyleValue, which fills a PreparedStatement, and readStyleValue, which decodes a
 * ResultSet row, so initialiseTable must come first. Code -1 stands for an absent property, and
 * only Inherit and Keyword values are otherwise accepted.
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

public class MarinerFragmentListPositionAccessor implements PropertyAccessor {

    /**
     * Localizer for exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(
        MarinerFragmentListPositionAccessor.class);

    /**
     * The position of the syntax column in the result set.
     */
    int valueTypeIndex ;

    /**
     * The position of the priority column in the result set.
     */
    int priorityIndex;

    /**
     * Position of the keyword enumeration column, set in initialiseTable.
     */
    int keywordEnumerationValueIndex;

    // Javadoc inherited from PropertyAccessor.
    public void initialiseTable(JDBCStylePropertyTable table, 
                                JDBCRepository repository) {

        // Each fixed name is converted by the repository into the column name that the table
        // registers.
        String mrnr_frg_lst_pos_syntaxField =
            repository.getColumnName("MRNR_FRG_LST_POS_SYNTAX");
        String mrnr_frg_lst_pos_priorityField =
            repository.getColumnName("MRNR_FRG_LST_POS_PRIORITY");

        // addColumn's return value becomes the JDBC index for both writing and reading this
        // column.
        valueTypeIndex =
            table.addColumn(mrnr_frg_lst_pos_syntaxField);
        priorityIndex =
            table.addColumn(mrnr_frg_lst_pos_priorityField);

        String mrnr_frg_lst_pos_keywdField =
            repository.getColumnName("MRNR_FRG_LST_POS_KEYWD");

        keywordEnumerationValueIndex =
            table.addColumn(mrnr_frg_lst_pos_keywdField);
    }

    // Javadoc inherited from PropertyAccessor.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerFragmentListPosition();
    }

    // Javadoc inherited from PropertyAccessor.
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
        throws SQLException, RepositoryException {

        StyleValue value = properties.getMarinerFragmentListPosition();

        StyleKeyword styleKeyword;

        // With no property, these defaults are written unchanged: -1, 0 and 0.
        int valueType = -1;
        int priority = 0;

        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // The keyword cast relies on code 6 coming only from a StyleKeyword.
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

                // Unknown codes throw a localized RepositoryException naming the code and class,
                // before any parameter is set.
                default:
                    throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                        new Object[] {Integer.toString(valueType),
                        "MarinerFragmentListPositionAccessor"}));
            }
        }

        // Every parameter is set each time. An Inherit value with priority 5 writes 4, 5, 0, and a
        // keyword with priority 1 and value 8 writes 6, 1, 8.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
            pstmt.setInt(keywordEnumerationValueIndex, 
                         keywordEnumerationValue);
    }

    // Javadoc inherited from PropertyAccessor.
    public void readStyleValue(StyleProperties properties,
                               ResultSet rs)
        throws SQLException, RepositoryException {

        // All columns are read first. SQL NULL in the keyword or priority column reads as 0.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        StyleKeyword styleKeyword;

        // A NULL syntax column reads as 0, which has no case and so reaches the exception.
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
                                   "MarinerFragmentListPositionAccessor" }));
        }
        // The priority is set only on a built value. When nothing was stored, null goes to the
        // setter.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerFragmentListPosition(value);
    }
}
