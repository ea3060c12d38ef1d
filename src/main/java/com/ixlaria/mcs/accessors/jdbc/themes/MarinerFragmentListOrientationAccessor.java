/*
 * Moves the style property returned by getMarinerFragmentListOrientation between a StyleProperties
 * object and three table columns: syntax code, priority and keyword enumeration value.
 * initialiseTable has to be called first, because it records the column positions that the later
 * calls use. writeStyleValue sets those positions on a PreparedStatement, and readStyleValue reads
 * them from a ResultSet and stores a newly built value back on the properties. Only Inherit and
 * Keyword values, or no value at all, pass through; any other syntax code raises
 * RepositoryException in both directions.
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

public class MarinerFragmentListOrientationAccessor implements PropertyAccessor {

    /**
     * Localizer for exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(
        MarinerFragmentListOrientationAccessor.class);

    /**
     * The position of the syntax column in the result set.
     */
    int valueTypeIndex ;

    /**
     * The position of the priority column in the result set.
     */
    int priorityIndex;

    /**
     * Position of the keyword enumeration column, assigned by initialiseTable.
     */
    int keywordEnumerationValueIndex;

    // Javadoc inherited from PropertyAccessor.
    public void initialiseTable(JDBCStylePropertyTable table, 
                                JDBCRepository repository) {

        // The repository supplies the actual column name for each fixed name before it is
        // registered.
        String mrnr_frg_lst_orn_syntaxField =
            repository.getColumnName("MRNR_FRG_LST_ORN_SYNTAX");
        String mrnr_frg_lst_orn_priorityField =
            repository.getColumnName("MRNR_FRG_LST_ORN_PRIORITY");

        // Each position returned here indexes both a statement parameter and a result set column.
        valueTypeIndex =
            table.addColumn(mrnr_frg_lst_orn_syntaxField);
        priorityIndex =
            table.addColumn(mrnr_frg_lst_orn_priorityField);

        String mrnr_frg_lst_orn_keywdField =
            repository.getColumnName("MRNR_FRG_LST_ORN_KEYWD");

        keywordEnumerationValueIndex =
            table.addColumn(mrnr_frg_lst_orn_keywdField);
    }

    // Javadoc inherited from PropertyAccessor.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerFragmentListOrientation();
    }

    // Javadoc inherited from PropertyAccessor.
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
        throws SQLException, RepositoryException {

        StyleValue value = properties.getMarinerFragmentListOrientation();

        StyleKeyword styleKeyword;

        // Starting values encode a missing property as code -1, priority 0, keyword 0.
        int valueType = -1;
        int priority = 0;

        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // The cast in the keyword case holds only if getValueType returns 6 solely for a
            // StyleKeyword.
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

                // An unsupported code fails here, before the statement has been touched, with a
                // localized message naming the code and this class.
                default:
                    throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                        new Object[] {Integer.toString(valueType),
                        "MarinerFragmentListOrientationAccessor"}));
            }
        }

        // All three parameters are set on every call. For example, a null property writes -1, 0,
        // 0, and a keyword with priority 2 and value 4 writes 6, 2, 4.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
            pstmt.setInt(keywordEnumerationValueIndex, 
                         keywordEnumerationValue);
    }

    // Javadoc inherited from PropertyAccessor.
    public void readStyleValue(StyleProperties properties,
                               ResultSet rs)
        throws SQLException, RepositoryException {

        // The keyword column is read even for Inherit or empty rows; getInt turns SQL NULL into 0.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        StyleKeyword styleKeyword;

        // Code -1 leaves the value null. A NULL syntax column reads as 0 and falls to the default
        // branch.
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
                                   "MarinerFragmentListOrientationAccessor" }));
        }
        // Priority is copied only onto a built value. For code -1, null is handed to the setter
        // and the priority column is not used.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerFragmentListOrientation(value);
    }
}
