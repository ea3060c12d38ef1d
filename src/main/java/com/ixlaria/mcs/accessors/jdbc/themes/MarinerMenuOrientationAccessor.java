/*
 * Moves one style property between StyleProperties and a table row of three integers: a value-type
 * code, a priority and a keyword enumeration value. The positions recorded by initialiseTable are
 * the shared state that links the two directions, so it has to run before any read or write. On
 * write, the property's value is split into the three integers; on read, a StyleInherit or
 * StyleKeyword is built from them, or the property is cleared. Type codes other than 4 and 6, and
 * also -1 on read, raise a RepositoryException carrying the code and the class name.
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
 * Accessor for the <i>mariner-menu-orientation</i> property.
 */
public class MarinerMenuOrientationAccessor
        implements PropertyAccessor {

    /**
     * The localizer to use when reporting exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(MarinerMenuOrientationAccessor.class);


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

        // The repository supplies the physical column name for each logical one, and the table
        // assigns the positions that are kept below.
        String mrnr_menu_orn_syntaxField = repository.getColumnName("MRNR_MENU_ORN_SYNTAX");
        String mrnr_menu_orn_priorityField = repository.getColumnName("MRNR_MENU_ORN_PRIORITY");

        this.valueTypeIndex = table.addColumn(mrnr_menu_orn_syntaxField);
        this.priorityIndex = table.addColumn(mrnr_menu_orn_priorityField);

        String mrnr_menu_orn_keywdField = repository.getColumnName("MRNR_MENU_ORN_KEYWD");

        // Because these positions are used as JDBC indices, every statement or result set passed
        // in later must carry the columns in the layout the table built from these calls.
        this.keywordEnumerationValueIndex =
                table.addColumn(mrnr_menu_orn_keywdField);
    }

    /* (non-javadoc)
     * @see PropertyAccessor#getStyleValue
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMenuOrientation();
    }

    /* (non-javadoc)
     * @see PropertyAccessor#writeStyleValue
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {

        // An unset property is still written, as type -1 with priority 0 and keyword 0.
        StyleValue value = properties.getMarinerMenuOrientation();
        int valueType = -1;
        int priority = 0;
        StyleKeyword styleKeyword;
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // For example, an inherit value with priority 2 writes 4, 2, 0, and a keyword with
            // enumeration value 1 and priority 2 writes 6, 2, 1.
            switch (valueType) {
                // inherit
                case 4:
                    break;
                // keyword
                case 6:
                    // The cast relies on type 6 coming from a StyleKeyword instance.
                    styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[] {Integer.toString(valueType),
                            "MarinerMenuOrientationAccessor"}));
            }
        }
        // The three parameters are bound unconditionally, so the caller only needs to run the
        // statement afterwards.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /* (non-javadoc)
     * @see PropertyAccessor#readStyleValue
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs) throws SQLException, RepositoryException {

        // A SQL NULL in the syntax column reads as 0 and so is treated as an unknown type, not as
        // an empty property.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        StyleKeyword styleKeyword;
        StyleValue value = null;
        // The read switch mirrors the write switch and adds -1 for the unset case that
        // writeStyleValue produces when the property is null.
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
                // The stored enumeration value is copied into a fresh StyleKeyword, so 6, 2, 1
                // reads back as keyword 1 with priority 2.
                styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);

                value = styleKeyword;
                break;
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format(
                                "style-value-unknown",
                                new Object[]{Integer.toString(valueType),
                                             "MarinerMenuOrientationAccessor"}));
        }
        // An unset row leaves value null, so there is nothing to carry the priority.
        if (null != value) {
            value.setPriority(priority);
        }
        // The property is overwritten on every read, and becomes null when the row held -1.
        properties.setMarinerMenuOrientation(value);
    }
}
