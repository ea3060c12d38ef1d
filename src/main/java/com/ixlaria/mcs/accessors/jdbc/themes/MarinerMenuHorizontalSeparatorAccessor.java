/*
 * Stores the mariner menu horizontal separator style value as three integer columns of a JDBC
 * style property table: value type, priority and keyword enumeration value. initialiseTable must
 * run first, because it records the indexes the table assigns. writeStyleValue then uses those
 * indexes as statement parameters, and readStyleValue uses them as result set columns. Only
 * inherit and keyword values pass in either direction, and an absent value is stored as type -1.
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

/**
 * Its only state is the three column indexes, which the write and read paths share.
 */
public class MarinerMenuHorizontalSeparatorAccessor implements PropertyAccessor {

    private static final ExceptionLocalizer exceptionLocalizer =
       LocalizationFactory.createExceptionLocalizer(
                MarinerMenuHorizontalSeparatorAccessor.class);

    /**
     * Indexes returned by table.addColumn; they stay 0 until initialiseTable sets them.
     */
    int valueTypeIndex;
    int priorityIndex;

    int keywordEnumerationValueIndex;

    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {

        String MRNR_MENU_HSEP_SYNTAX =
            repository.getColumnName("MRNR_MENU_HSEP_SYNTAX");
        String MRNR_MENU_HSEP_PRIORITY =
            repository.getColumnName("MRNR_MENU_HSEP_PRIORITY");

        valueTypeIndex = table.addColumn(MRNR_MENU_HSEP_SYNTAX);
        priorityIndex = table.addColumn(MRNR_MENU_HSEP_PRIORITY);

        String MRNR_MENU_HSEP_KEYWD =
            repository.getColumnName("MRNR_MENU_HSEP_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(MRNR_MENU_HSEP_KEYWD);

    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMenuHorizontalSeparator();
    }

    public void writeStyleValue(StyleProperties properties,
                                    PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getMarinerMenuHorizontalSeparator();
        // These defaults stand for an absent value, so a null property still binds all three
        // parameters, as -1, 0 and 0.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch(valueType) {
                case 6: // keyword
                    // Only keyword values carry a payload; an inherit value leaves the keyword
                    // column at 0.
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue =
                        styleKeyword.getEnumerationValue();
                    break;
                case 4: // inherit
                    break;
                default:
                    // Any other type throws before a single parameter is bound.
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "MarinerMenuHorizontalSeparatorAccessor"}));
            }
        }

        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);

    }

    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {

        // getInt returns 0 for SQL NULL, so a NULL type column reaches the default branch and
        // throws.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        switch (valueType) {
            case -1: // no value stored
                break;
            case 4: // inherit
                StyleInherit styleInherit = new StyleInherit();
                value = styleInherit;
                break;
             case 6: // keyword

                StyleKeyword styleKeyword = new StyleKeyword();

                // A row of type 6, priority 2 and keyword 5 yields a StyleKeyword with enumeration
                // value 5 and priority 2.
                styleKeyword.setEnumerationValue(keywordEnumerationValue);

                value = styleKeyword;

                break;

            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown", new Object[]{
                    Integer.toString(valueType),
                    "MarinerMenuHorizontalSeparatorAccessor"}));
        }
        // Type -1 leaves value null, so no priority is set and the property is cleared to null.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerMenuHorizontalSeparator(value);
    }
}
