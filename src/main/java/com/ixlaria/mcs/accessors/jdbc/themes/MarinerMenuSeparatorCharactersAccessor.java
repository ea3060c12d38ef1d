/*
 * Saves and restores one string-valued style property using three columns: an integer value-type
 * code, an integer priority and a text column. initialiseTable resolves and registers the columns
 * and stores their positions, which writeStyleValue and readStyleValue use afterwards as parameter
 * and column indices. A value is encoded as -1 when unset, as 4 with no text for inherit, or as 12
 * with the string's text, and read back as null, a StyleInherit or a StyleString. Any other type
 * code throws a localized RepositoryException.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleString;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Accessor for the <i>mariner-menu-separator-characters</i> property.
 */
public class MarinerMenuSeparatorCharactersAccessor
        implements PropertyAccessor {

    /**
     * The localizer to use when reporting exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(MarinerMenuSeparatorCharactersAccessor.class);


    /**
     * The index of the valuetype field to use.
     */
    int valueTypeIndex;

    /**
     * The index of the priority field to use.
     */
    int priorityIndex;

    /**
     * The index of the stringString field to use.
     */
    int stringStringIndex;


    /* (non-javadoc)
     * @see PropertyAccessor#initialiseTable
     */
    public void initialiseTable(
            JDBCStylePropertyTable table, JDBCRepository repository) {

        // Column names are resolved by the repository, and this accessor keeps only the positions
        // the table hands back.
        String mrnr_menu_sepc_syntaxField = repository.getColumnName("MRNR_MENU_SEPC_SYNTAX");
        String mrnr_menu_sepc_priorityField = repository.getColumnName("MRNR_MENU_SEPC_PRIORITY");

        this.valueTypeIndex = table.addColumn(mrnr_menu_sepc_syntaxField);
        this.priorityIndex = table.addColumn(mrnr_menu_sepc_priorityField);

        String mrnr_menu_sepc_strField = repository.getColumnName("MRNR_MENU_SEPC_STR");

        // This text column takes the place of the keyword column used by the integer-valued
        // accessors, and it is bound and read with setString and getString.
        this.stringStringIndex =
                table.addColumn(mrnr_menu_sepc_strField);
    }

    /* (non-javadoc)
     * @see PropertyAccessor#getStyleValue
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMenuSeparatorCharacters();
    }

    /* (non-javadoc)
     * @see PropertyAccessor#writeStyleValue
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {

        // With no value, the text stays null and the row is written as -1, 0 and null.
        StyleValue value = properties.getMarinerMenuSeparatorCharacters();
        int valueType = -1;
        int priority = 0;
        StyleString styleString;
        String stringString = null;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // For example, a string value with priority 2 writes 12, 2 and its text; an inherit
            // value with priority 2 writes 4, 2 and null.
            switch (valueType) {
                // inherit
                case 4:
                    break;
                // string
                case 12:
                    // The cast assumes that a value reporting type 12 is a StyleString.
                    styleString = (StyleString) value;
                    stringString = styleString.getString();
                    break;
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[] {Integer.toString(valueType),
                            "MarinerMenuSeparatorCharactersAccessor"}));
            }
        }
        // All three parameters are bound on every call, with the text parameter passed as null
        // when there is no string.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setString(stringStringIndex, stringString);
    }

    /* (non-javadoc)
     * @see PropertyAccessor#readStyleValue
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs) throws SQLException, RepositoryException {

        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        // getString returns null for SQL NULL, so an empty text column yields a StyleString
        // holding null when the type is 12.
        String stringString = rs.getString(stringStringIndex);
        StyleString styleString;
        StyleValue value = null;
        // Reading 12, 2 and a text rebuilds a StyleString with that text and priority 2, while 4
        // yields a StyleInherit whatever the text column holds.
        switch (valueType) {
            // no value stored
            case -1:
                break;
            // inherit
            case 4:
                value = new StyleInherit();
                break;
            // string
            case 12:
                styleString = new StyleString();
                styleString.setString(stringString);

                value = styleString;
                break;
            default:
                // A NULL syntax column is read as 0 by getInt, so it arrives here as an unknown
                // type.
                throw new RepositoryException(
                        exceptionLocalizer.format(
                                "style-value-unknown",
                                new Object[]{Integer.toString(valueType),
                                             "MarinerMenuSeparatorCharactersAccessor"}));
        }
        // Priority is only applied to a rebuilt value and is ignored for an unset row.
        if (null != value) {
            value.setPriority(priority);
        }
        // The setter receives null for an unset row, clearing any separator characters held
        // before.
        properties.setMarinerMenuSeparatorCharacters(value);
    }
}
