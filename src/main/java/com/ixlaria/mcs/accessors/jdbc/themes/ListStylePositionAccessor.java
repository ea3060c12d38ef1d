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
 * Handle the accessing of the various attributes that collectively represent
 * the list-style-position property in the jdbc repository.
 */
public class ListStylePositionAccessor implements PropertyAccessor {

    /**
     * The exception localizer used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(ListStylePositionAccessor.class);

    /**
     * The index of the column in the database used to store the type of
     * StyleValue specified for the property.
     */
    int valueTypeIndex;

    /**
     * The index of the column in the database used to store the property
     * priority.
     */
    int priorityIndex;

    /**
     * The index of the column in the database used to store the keyword given
     * in the property, if applicable.
     */
    int keywordEnumerationValueIndex;

    /**
     * @see PropertyAccessor#initialiseTable
     */
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        // Indices come from addColumn in call order and are shared by write and read; type and
        // priority come first, then the keyword column.
        String list_pos_syntaxField =
            repository.getColumnName("LIST_POS_SYNTAX");
        String list_pos_priorityField =
            repository.getColumnName("LIST_POS_PRIORITY");
        valueTypeIndex = table.addColumn(list_pos_syntaxField);
        priorityIndex = table.addColumn(list_pos_priorityField);
        String list_pos_keywdField =
            repository.getColumnName("LIST_POS_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(list_pos_keywdField);
    }

    /**
     * @see PropertyAccessor#getStyleValue
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getListStylePosition();
    }

    /**
     * @see PropertyAccessor#writeStyleValue
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getListStylePosition();
        // -1 marks an unset property; readStyleValue turns it back into null.
        int valueType = -1;
        int priority = 0;
        // Zero is written to the keyword column when the value is not a keyword, so the parameter
        // is always bound.
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch(valueType) {
            case 4:
                break;
            case 6:
                StyleKeyword styleKeyword = (StyleKeyword)value;
                keywordEnumerationValue = styleKeyword.getEnumerationValue();
                break;
            // Only inherit and keyword are allowed for this property; any other type is rejected
            // before binding.
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                "ListStylePositionAccessor"}));
            }

        }
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /**
     * @see PropertyAccessor#readStyleValue
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        StyleValue value = null;
        // Only -1, inherit and keyword are accepted back, matching exactly what writeStyleValue
        // can store.
        switch(valueType) {
        case -1: /* No value was stored */
            break;
        case 4:
            value = new StyleInherit();
            break;
        case 6:
            StyleKeyword styleKeyword = new StyleKeyword();
            styleKeyword.setEnumerationValue(keywordEnumerationValue);
            value = styleKeyword;
            break;
        default:
            throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown",
                    new Object[]{Integer.toString(valueType),
                            "ListStylePositionAccessor"}));
        }

        // Priority applies only to a real value; for an unset property the stored zero is ignored.
        if (null != value) {
            value.setPriority(priority);
        }
        // The property is always replaced, so a type of -1 clears any earlier position.
        properties.setListStylePosition(value);
    }
}
