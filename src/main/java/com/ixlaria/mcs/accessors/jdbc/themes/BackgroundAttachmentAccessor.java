/*
 * Maps the background attachment style value of a StyleProperties to three columns of a style
 * property table and back. initialiseTable registers the syntax, priority and keyword columns and
 * keeps the positions addColumn returns. writeStyleValue and readStyleValue then use those
 * positions as statement parameter and result set column indexes, so initialiseTable must run
 * first. A value type of -1 stands for no value, 6 for a keyword and 4 for inherit, and any other
 * type stops either direction with a RepositoryException.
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
 * This Accessor is for the BackgroundAttachment property
 */
public class BackgroundAttachmentAccessor implements PropertyAccessor {

    /**
     * Used for creating localized exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    BackgroundAttachmentAccessor.class);

    /**
     * Positions returned by the table's addColumn; each one serves as both the statement parameter
     * index and the result set column index.
     */
    int valueTypeIndex;
    int priorityIndex;
    int keywordEnumerationValueIndex;

    // Javadoc inherited.
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository jdbcRepository) {
        // Logical column names go through the repository, which gives back the name used in the
        // database.
        String bg_att_syntaxField =
                jdbcRepository.getColumnName("BG_ATT_SYNTAX");
        String bg_att_priorityField =
                jdbcRepository.getColumnName("BG_ATT_PRIORITY");
        valueTypeIndex = table.addColumn(bg_att_syntaxField);
        priorityIndex = table.addColumn(bg_att_priorityField);
        String bg_att_keywdField =
                jdbcRepository.getColumnName("BG_ATT_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(bg_att_keywdField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties styleProperties) {
        return styleProperties.getBackgroundAttachment();
    }

    // Javadoc inherited.
    public void writeStyleValue(StyleProperties selectedProperties,
                                PreparedStatement statement)
            throws SQLException, RepositoryException {
        StyleValue value = selectedProperties.getBackgroundAttachment();
        // Defaults written when the property is unset: -1 marks no value, and the priority and
        // keyword go out as 0.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        if (null != value) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
                case 6: { // keyword
                    StyleKeyword styleKeyword = (StyleKeyword)
                            value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                }
                // Inherit carries nothing but its priority, so the keyword column keeps 0.
                case 4: { // inherit
                    break;
                }
                default:
                {
                    // Throwing here comes before any setInt, so the statement is left without
                    // these parameters.
                    throw new RepositoryException(exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[]{Integer.toString(valueType),
                                         "BackgroundAttachmentAccessor", }));
                }
            }
        }
        // All three parameters are set on every path that gets this far. For example, a keyword
        // with enumeration value 3 and priority 1 writes 6, 1, 3, while an unset property writes
        // -1, 0, 0.
        statement.setInt(valueTypeIndex, valueType);
        statement.setInt(priorityIndex, priority);
        statement.setInt(keywordEnumerationValueIndex,
                keywordEnumerationValue);
    }

    // Javadoc inherited.
    public void readStyleValue(StyleProperties selectedProperties,
                               ResultSet resultSet)
            throws SQLException, RepositoryException {
        int valueType = resultSet.getInt(valueTypeIndex);
        int priority = resultSet.getInt(priorityIndex);
        int keywordEnumerationValue = resultSet.getInt(keywordEnumerationValueIndex);
        StyleValue styleValue = null;
        switch (valueType) {
            // This is the row written for an unset property: styleValue stays null, and the
            // priority column is ignored.
            case -1:
                break;
            case 6: { // keyword
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                styleValue = styleKeyword;
                break;
            }
            case 4: { // inherit
                styleValue = new StyleInherit();
                break;
            }
            default:
            {
                // An unknown type throws before setBackgroundAttachment, so the properties keep
                // their earlier value.
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "BackgroundAttachmentAccessor", }));
            }
        }
        if (null != styleValue) {
            styleValue.setPriority(priority);
        }
        // This also runs for -1, so reading a row with no value sets the attachment to null rather
        // than leaving it as it was.
        selectedProperties.setBackgroundAttachment(styleValue);
    }
}
