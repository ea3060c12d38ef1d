/*
 * Stores and loads the focus style property in three columns of a JDBC style property table: a
 * type code, a priority and a keyword enumeration value. initialiseTable registers the columns and
 * keeps their indexes, and writeStyleValue and readStyleValue use them as parameter and column
 * positions, so it must be called first. A keyword is stored as type 6 plus its enumeration value,
 * inherit as type 4, and an unset property as type -1. Any other code raises a RepositoryException
 * during both write and read.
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
 * The StylePropertyAccessor for propertyValue "MARINER_FOCUS"
 */
public class MarinerFocusAccessor
        implements PropertyAccessor {

    // Used to localize exception messages.
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerFocusAccessor.class);

    /**
     * Index of valueTypeField column in their table
     */
    int valueTypeIndex;

    /**
     * Index of priority column in their table
     */
    int priorityIndex;

    /**
     * Index of keywordEnumerationValueField column in their table
     */
    int keywordEnumerationValueIndex;

    /**
     * Constructor for a MarinerFocusAccessor.
     */
    public MarinerFocusAccessor() {
    }

    // Javadoc inherited from the PropertyAccessor interface
    public void initialiseTable(JDBCStylePropertyTable table, JDBCRepository repository) {
        // The three index fields hold 0 until this method runs.
        String valueTypeField =
            repository.getColumnName("MRNR_FOCUS_SYNTAX");
        String priorityField =
            repository.getColumnName("MRNR_FOCUS_PRIORITY");
        valueTypeIndex = table.addColumn(valueTypeField);
        priorityIndex = table.addColumn(priorityField);

        String keywordEnumerationValueField =
            repository.getColumnName("MRNR_FOCUS_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(keywordEnumerationValueField);
    }

    // Javadoc inherited from the PropertyAccessor interface
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerFocus();
    }

    // Javadoc inherited from the PropertyAccessor interface
    public void writeStyleValue(StyleProperties properties, PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerFocus();

        // An unset focus value is written as type -1, priority 0 and keyword 0.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Inherit leaves the keyword column at 0; unknown codes throw before any parameter is
            // set.
            switch(valueType) {
                case 6: // keyword
                    // Example: a keyword with enumeration value 2 and priority 1 is written as 6,
                    // 1, 2.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;
                case 4: // inherit
                    break;
                default:
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                            new Object[]{Integer.toString(valueType), "MarinerFocusAccessor"}));
            }
        }
        // These positions must match the columns registered by initialiseTable.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    // Javadoc inherited from the PropertyAccessor interface
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        // The keyword column is read whatever the type and used only for type 6.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        // Example: a row of 6, 1, 2 gives a StyleKeyword with enumeration value 2 and priority 1;
        // a row with type 4 gives a StyleInherit.
        switch (valueType) {
            case -1:
                break;
             case 6: // keyword
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            default:
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                        new Object[]{Integer.toString(valueType), "MarinerFocusAccessor"}));
        }
        // A -1 row has no value object, so its priority is discarded.
        if (null != value) {
            value.setPriority(priority);
        }
        // Null is stored as well, clearing any focus value already on the properties.
        properties.setMarinerFocus(value);
    }
}
