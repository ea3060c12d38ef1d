/*
 * Carries the mariner menu image style value between StyleProperties and a JDBC style property
 * table, using three integer columns for value type, priority and keyword enumeration value. The
 * column indexes come from initialiseTable, so it has to be called before writeStyleValue binds
 * parameters or readStyleValue reads columns at those same positions. Values other than inherit or
 * keyword are rejected with a RepositoryException on both paths.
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
 * Accessor for the mariner-menu-image-style property.
 */
public class MarinerMenuImageStyleAccessor
        implements PropertyAccessor {

    /**
     * Localizer for messages thrown by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
       LocalizationFactory.createExceptionLocalizer(
                MarinerMenuImageStyleAccessor.class);

    /**
     * Positions handed back by table.addColumn, each used unchanged as a PreparedStatement
     * parameter index and as a ResultSet column index.
     */
    int valueTypeIndex;
    int priorityIndex;

    int keywordEnumerationValueIndex;

    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {

        String MRNR_MENU_IMG_STYLE_SYNTAX =
            repository.getColumnName("MRNR_MENU_IMG_STYLE_SYNTAX");
        String MRNR_MENU_IMG_STYLE_PRIORITY =
            repository.getColumnName("MRNR_MENU_IMG_STYLE_PRIORITY");

        valueTypeIndex = table.addColumn(MRNR_MENU_IMG_STYLE_SYNTAX);
        priorityIndex = table.addColumn(MRNR_MENU_IMG_STYLE_PRIORITY);

        String MRNR_MENU_IMG_STYLE_KEYWD =
            repository.getColumnName("MRNR_MENU_IMG_STYLE_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(MRNR_MENU_IMG_STYLE_KEYWD);

    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMenuImageStyle();
    }

    public void writeStyleValue(StyleProperties properties,
                                    PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getMarinerMenuImageStyle();
        // With no value set, the row is written as type -1, priority 0 and keyword 0.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch(valueType) {
                  case 6: // keyword
                    // Only keyword values store their enumeration value; inherit keeps the keyword
                    // column at 0.
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue =
                        styleKeyword.getEnumerationValue();
                    break;
                case 4: // inherit
                    break;
                default:
                    // Unsupported types throw here, so none of the three parameters is bound for
                    // that statement.
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "MarinerMenuImageStyleAccessor"}));
            }
        }
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);

    }

    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {

        // A NULL type column reads as 0 through getInt and so ends in the default branch's
        // exception.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        // The keyword column is fetched for every row, but only the keyword case uses it.
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        switch (valueType) {
            case -1: // no value stored
                break;
            case 4: // inherit
                // An inherit value carries nothing but the priority applied below.
                StyleInherit styleInherit = new StyleInherit();
                value = styleInherit;
                break;
             case 6: // keyword

                StyleKeyword styleKeyword = new StyleKeyword();

                // For instance, type 6 with keyword 3 and priority 1 becomes a StyleKeyword
                // holding 3 at priority 1.
                styleKeyword.setEnumerationValue(keywordEnumerationValue);

                value = styleKeyword;

                break;

            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown", new Object[]{
                    Integer.toString(valueType),
                    "MarinerMenuImageStyleAccessor"}));
        }
        if (null != value) {
            value.setPriority(priority);
        }
        // Reached whenever the switch does not throw, so a type -1 row sets the property to null.
        properties.setMarinerMenuImageStyle(value);
    }
}
