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
 * Maps the border-right-style value to and from its columns: a syntax code, a priority, and a
 * keyword enumeration value.
 */
public class BorderRightStyleAccessor
        implements PropertyAccessor {
    /**
     * The exception localizer used by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    BorderRightStyleAccessor.class);

    /**
     * Used to locate the value type in the JDBC result set.
     */
    int valueTypeIndex;

    /**
     * Used to locate the priority index in the JDBC result set.
     */
    int priorityIndex;

    /**
     * Used to locate the keyword enumeration value in the JDBC result set.
     */
    int keywordEnumerationValueIndex;

    /**
     * Initialise this PropertyAccessor
     *
     * @param table      in which the property lives
     * @param repository the repository
     */
    public void initialiseTable(
            JDBCStylePropertyTable table, JDBCRepository repository) {
        String bdr_r_style_syntaxField =
                repository.getColumnName("BDR_R_STYLE_SYNTAX");
        String bdr_r_style_priorityField =
                repository.getColumnName("BDR_R_STYLE_PRIORITY");

        // The column positions come from addColumn in registration order, and the same indexes
        // serve both the write parameters and the read columns.
        valueTypeIndex = table.addColumn(bdr_r_style_syntaxField);
        priorityIndex = table.addColumn(bdr_r_style_priorityField);

        // initialize name fields
        String bdr_r_style_keywdField =
                repository.getColumnName("BDR_R_STYLE_KEYWD");

        keywordEnumerationValueIndex = table.addColumn(bdr_r_style_keywdField);

    }

    // javadoc inherited from PropertyAccessor
    public StyleValue getStyleValue(StyleProperties properties){
        return properties.getBorderRightStyle();
    }

    // javadoc inherited from PropertyAccessor
    public void writeStyleValue(
            StyleProperties properties, PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getBorderRightStyle();

        // A syntax code of -1 encodes a missing value, and the keyword column is then written as
        // 0.
        int valueType = -1;
        int priority = 0;

        int keywordEnumerationValue = 0;

        // Grab data from the BorderStyle object if it is present
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // Only inherit (4) and keyword (6) are valid for this property. A length or colour
            // code throws before anything is bound.
            switch (valueType) {
                case 4: // inherit
                    break;
                case 6: // keyword
                    // Code 6 is assumed to mean a StyleKeyword instance; the cast fails for any
                    // other class.
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;

                default:
                    throw new RepositoryException(exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[]{Integer.toString(valueType),
                                         "BorderRightStyleAccessor"}));
            }
        }

        // Write out database fields
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        // The keyword column is always bound, even for inherit and absent values, so the statement
        // has no unset parameters.
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);

    }

    // javadoc inherited from PropertyAccessor
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        // A code of -1 yields null, which clears the border right style on the properties object.
        switch (valueType) {
            case -1: // IGNORE
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            case 6: // keyword
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;

                break;

            default:
                // Any other stored code is rejected, so a bad row does not silently drop the
                // property.
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "BorderRightStyleAccessor"}));
        }

        // Set the priority
        if (null!=value) value.setPriority(priority);

        // set the border Right Style
        properties.setBorderRightStyle(value);
    }
}
