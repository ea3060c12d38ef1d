/*
 * Maps the background-repeat style value to and from three columns of the background properties
 * table: value type, priority and keyword enumeration value. initialiseTable registers the columns
 * and keeps the positions that addColumn returns. writeStyleValue binds those positions on a
 * PreparedStatement, and readStyleValue reads the same positions from a ResultSet. initialiseTable
 * therefore has to run on the table before either of them, or every index is still 0.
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
 * This Accessor is for the BackgroundRepeat property
 */
public class BackgroundRepeatAccessor implements PropertyAccessor {

    /**
     * Used for creating localized exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    BackgroundRepeatAccessor.class);

    // Index fields
    int valueTypeIndex;
    int priorityIndex;
    int keywordEnumerationValueIndex;

    // Javadoc inherited.
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository jdbcRepository) {
        // Initialise the column name strings.
        String bg_rpt_syntaxField =
                jdbcRepository.getColumnName("BG_RPT_SYNTAX");
        String bg_rpt_priorityField =
                jdbcRepository.getColumnName("BG_RPT_PRIORITY");
        // Add the columns to the table.
        valueTypeIndex = table.addColumn(bg_rpt_syntaxField);
        // The same index field is used both to bind and to read, so writing and reading stay
        // aligned as long as this method ran once on the table.
        priorityIndex = table.addColumn(bg_rpt_priorityField);
        // Add the extra columns required for StyleKeywords to the table.
        String bg_rpt_keywdField =
                jdbcRepository.getColumnName("BG_RPT_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(bg_rpt_keywdField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties styleProperties) {
        return styleProperties.getBackgroundRepeat();
    }

    // Javadoc inherited.
    public void writeStyleValue(StyleProperties selectedProperties,
                                PreparedStatement statement)
            throws SQLException, RepositoryException {
        StyleValue value = selectedProperties.getBackgroundRepeat();
        // A type of -1 marks "no value" and is what readStyleValue treats as empty; priority and
        // keyword default to 0 so each column still gets a bound parameter when the property is
        // null.
        int valueType = -1;
        int priority = 0;
        // StyleKeyword-specific.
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
                // Inherit carries only type and priority; the keyword column keeps its default of
                // 0.
                case 4: { // inherit
                    break;
                }
                // Any other value type is rejected with a localized RepositoryException before any
                // column is bound.
                default:
                {
                    throw new RepositoryException(exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[]{Integer.toString(valueType),
                                         "BackgroundRepeatAccessor", }));
                }
            }
        }
        statement.setInt(valueTypeIndex, valueType);
        statement.setInt(priorityIndex, priority);
        // Set the keyword columns.
        statement.setInt(keywordEnumerationValueIndex,
                keywordEnumerationValue);
    }

    // Javadoc inherited.
    public void readStyleValue(StyleProperties selectedProperties,
                               ResultSet resultSet)
            throws SQLException, RepositoryException {
        int valueType = resultSet.getInt(valueTypeIndex);
        int priority = resultSet.getInt(priorityIndex);
        // StyleKeyword-specific.
        int keywordEnumerationValue = resultSet.getInt(keywordEnumerationValueIndex);
        StyleValue styleValue = null;
        switch (valueType) {
            // A type of -1 leaves styleValue null, and that null is still passed to
            // setBackgroundRepeat, unlike BackgroundPositionAccessor, which returns early for -1.
            case -1:
                break;
            case 6: { // keyword
                // For example, a row with type 6, keyword 3 and priority 1 yields a StyleKeyword
                // with enumeration value 3 and, below, priority 1.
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
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "BackgroundRepeatAccessor", }));
            }
        }
        // Priority is applied only when a value was built; for type -1 there is nothing to hold it
        // and the stored priority is ignored.
        if (null != styleValue) {
            styleValue.setPriority(priority);
        }
        selectedProperties.setBackgroundRepeat(styleValue);
    }
}
