/*
 * Persists one style property as three integer columns: a value-type code, a priority and a
 * keyword enumeration value. The column positions are fixed once by initialiseTable and are then
 * shared by the write path, which binds PreparedStatement parameters, and the read path, which
 * fetches ResultSet columns. Reading and writing use the same encoding: -1 when no value is set, 4
 * with no payload for inherit, and 6 carrying the keyword's enumeration value. A value type the
 * accessor does not handle stops either path with a localized RepositoryException.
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
 * Accessor for the <i>mariner-menu-link-style</i> property.
 */
public class MarinerMenuLinkStyleAccessor
        implements PropertyAccessor {

    /**
     * The localizer to use when reporting exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(MarinerMenuLinkStyleAccessor.class);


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

        // Each logical column name is mapped by the repository before it is registered with the
        // table.
        String mrnr_menu_lstl_syntaxField = repository.getColumnName("MRNR_MENU_LSTL_SYNTAX");
        String mrnr_menu_lstl_priorityField = repository.getColumnName("MRNR_MENU_LSTL_PRIORITY");

        this.valueTypeIndex = table.addColumn(mrnr_menu_lstl_syntaxField);
        this.priorityIndex = table.addColumn(mrnr_menu_lstl_priorityField);

        String mrnr_menu_lstl_keywdField = repository.getColumnName("MRNR_MENU_LSTL_KEYWD");

        // This position is used for both setInt and getInt, so the write and read paths agree on
        // the column only if initialiseTable has run.
        this.keywordEnumerationValueIndex =
                table.addColumn(mrnr_menu_lstl_keywdField);
    }

    /* (non-javadoc)
     * @see PropertyAccessor#getStyleValue
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        // The value is returned as held by the properties, with no conversion.
        return properties.getMarinerMenuLinkStyle();
    }

    /* (non-javadoc)
     * @see PropertyAccessor#writeStyleValue
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {

        // The starting values stand for an unset property and are written unchanged when the
        // getter returns null.
        StyleValue value = properties.getMarinerMenuLinkStyle();
        int valueType = -1;
        int priority = 0;
        StyleKeyword styleKeyword;
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Type 4 needs no payload, so the keyword stays 0; type 6 copies the keyword's
            // enumeration value, and any other type throws.
            switch (valueType) {
                // inherit
                case 4:
                    break;
                // keyword
                case 6:
                    // The cast is safe only if type 6 is reported by a StyleKeyword; otherwise
                    // ClassCastException is thrown.
                    styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[] {Integer.toString(valueType),
                            "MarinerMenuLinkStyleAccessor"}));
            }
        }
        // Because every branch reaches these three calls, all parameters are bound even for an
        // unset property, for example as -1, 0, 0.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /* (non-javadoc)
     * @see PropertyAccessor#readStyleValue
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs) throws SQLException, RepositoryException {

        // All three columns are fetched up front; SQL NULL in any of them reads as 0 through
        // getInt.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        StyleKeyword styleKeyword;
        StyleValue value = null;
        // A stored row 4, 3, 0 becomes a StyleInherit with priority 3, while 6, 3, 2 becomes a
        // StyleKeyword with enumeration value 2 and priority 3.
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
                throw new RepositoryException(
                        exceptionLocalizer.format(
                                "style-value-unknown",
                                new Object[]{Integer.toString(valueType),
                                             "MarinerMenuLinkStyleAccessor"}));
        }
        // The null check skips priority when the row encodes no value.
        if (null != value) {
            value.setPriority(priority);
        }
        // A null value is passed to the setter as well, so the property ends up unset after
        // reading an empty row.
        properties.setMarinerMenuLinkStyle(value);
    }
}
