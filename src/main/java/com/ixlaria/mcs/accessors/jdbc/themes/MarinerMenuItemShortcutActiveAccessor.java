/*
 * Stores and loads one style property as three integer columns: a value-type code, a priority and
 * a keyword enumeration value. initialiseTable asks the repository for the column names, registers
 * them with the table and keeps the returned positions. writeStyleValue and readStyleValue then
 * bind and fetch by those positions, so calling either one before initialiseTable uses index 0. A
 * missing property, an inherit value and a keyword value each have their own encoding, and any
 * other value type is rejected with a RepositoryException naming the type code and this class.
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
 * Accessor for the <i>mariner-menu-item-shortcut-active</i> property.
 */
public class MarinerMenuItemShortcutActiveAccessor
        implements PropertyAccessor {

    /**
     * The localizer to use when reporting exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(MarinerMenuItemShortcutActiveAccessor.class);


    /**
     * The index of the valuetype field to use.
     */
    int valueTypeIndex;

    /**
     * The index of the priority field to use.
     */
    int priorityIndex;

    /**
     * The index of the keywordEnumerationValue field to use.
     */
    int keywordEnumerationValueIndex;


    /* (non-javadoc)
     * @see PropertyAccessor#initialiseTable
     */
    public void initialiseTable(
            JDBCStylePropertyTable table, JDBCRepository repository) {

        // The syntax and priority columns are registered before the keyword column; the indices
        // are taken from addColumn and not assumed, so this order only matters to the table's own
        // layout.
        String mrnr_mitem_scut_act_syntaxField = repository.getColumnName("MRNR_MITEM_SCUT_ACT_SYNTAX");
        String mrnr_mitem_scut_act_priorityField = repository.getColumnName("MRNR_MITEM_SCUT_ACT_PRIORITY");

        this.valueTypeIndex = table.addColumn(mrnr_mitem_scut_act_syntaxField);
        this.priorityIndex = table.addColumn(mrnr_mitem_scut_act_priorityField);

        String mrnr_mitem_scut_act_keywdField = repository.getColumnName("MRNR_MITEM_SCUT_ACT_KEYWD");

        // This position is shared by the write and read paths, so both always address the same
        // column.
        this.keywordEnumerationValueIndex =
                table.addColumn(mrnr_mitem_scut_act_keywdField);
    }

    /* (non-javadoc)
     * @see PropertyAccessor#getStyleValue
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMenuItemShortcutActive();
    }

    /* (non-javadoc)
     * @see PropertyAccessor#writeStyleValue
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {

        // With no value set, the method still writes a full row of defaults (-1, 0, 0) instead of
        // skipping the columns.
        StyleValue value = properties.getMarinerMenuItemShortcutActive();
        int valueType = -1;
        int priority = 0;
        StyleKeyword styleKeyword;
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Only type codes 4 and 6 are accepted, so a value of any other type is refused before
            // any parameter is bound.
            switch (valueType) {
                // inherit
                case 4:
                    break;
                // keyword
                case 6:
                    // For instance, a keyword value with enumeration value 5 and priority 1 is
                    // written as 6, 1, 5.
                    styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[] {Integer.toString(valueType),
                            "MarinerMenuItemShortcutActiveAccessor"}));
            }
        }
        // Each call binds all three parameters, even when the keyword is unused, so the statement
        // is complete whatever the value type.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /* (non-javadoc)
     * @see PropertyAccessor#readStyleValue
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs) throws SQLException, RepositoryException {

        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        // The keyword is fetched for every row even though only type 6 uses it; for other rows it
        // is ignored.
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        StyleKeyword styleKeyword;
        StyleValue value = null;
        // Reading back 6, 1, 5 yields a new StyleKeyword with enumeration value 5 and priority 1;
        // reading -1 leaves value null.
        switch (valueType) {
            // no value stored
            case -1:
                break;
            // inherit
            case 4:
                value = new StyleInherit();
                break;
            // keyword
            case 6:
                styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);

                value = styleKeyword;
                break;
            default:
                // A NULL syntax column comes back from getInt as 0 and ends up here as an unknown
                // type.
                throw new RepositoryException(
                        exceptionLocalizer.format(
                                "style-value-unknown",
                                new Object[]{Integer.toString(valueType),
                                             "MarinerMenuItemShortcutActiveAccessor"}));
        }
        if (null != value) {
            // Priority is applied only to a rebuilt value, so a null property ignores the priority
            // column.
            value.setPriority(priority);
        }
        // The setter is called even when value is null, so reading an empty row clears this
        // property on the target.
        properties.setMarinerMenuItemShortcutActive(value);
    }
}
