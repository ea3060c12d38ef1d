/*
 * Copies one style property between a StyleProperties object and three integer columns of a JDBC
 * style-property table: a value-type code, a priority and a keyword enumeration value.
 * initialiseTable must run first, because it records the positions that writeStyleValue and
 * readStyleValue later use as parameter and column indices. Writing flattens the property's value
 * into the three integers, and reading rebuilds a StyleInherit or StyleKeyword from them, so a
 * value survives a round trip with its type, priority and keyword. Any value-type code outside the
 * handled cases raises a localized RepositoryException in either direction.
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
 * Accessor for the <i>mariner-menu-item-orientation</i> property.
 */
public class MarinerMenuItemOrientationAccessor
        implements PropertyAccessor {

    /**
     * The localizer to use when reporting exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(MarinerMenuItemOrientationAccessor.class);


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

        // Logical names go through repository.getColumnName, so the physical column names come
        // from the repository and are not fixed in this class.
        String mrnr_mitem_orn_syntaxField = repository.getColumnName("MRNR_MITEM_ORN_SYNTAX");
        String mrnr_mitem_orn_priorityField = repository.getColumnName("MRNR_MITEM_ORN_PRIORITY");

        // The positions returned by addColumn are the only link between this accessor and the
        // statement or result set it is given later; they stay 0 until this method runs.
        this.valueTypeIndex = table.addColumn(mrnr_mitem_orn_syntaxField);
        this.priorityIndex = table.addColumn(mrnr_mitem_orn_priorityField);

        String mrnr_mitem_orn_keywdField = repository.getColumnName("MRNR_MITEM_ORN_KEYWD");

        this.keywordEnumerationValueIndex =
                table.addColumn(mrnr_mitem_orn_keywdField);
    }

    /* (non-javadoc)
     * @see PropertyAccessor#getStyleValue
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMenuItemOrientation();
    }

    /* (non-javadoc)
     * @see PropertyAccessor#writeStyleValue
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {

        // These defaults describe an absent property: type -1, priority 0 and keyword 0, which
        // readStyleValue turns back into null.
        StyleValue value = properties.getMarinerMenuItemOrientation();
        int valueType = -1;
        int priority = 0;
        StyleKeyword styleKeyword;
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // For example, a keyword with priority 2 and enumeration value 3 writes 6, 2 and 3,
            // while an inherit value with priority 1 writes 4, 1 and 0.
            switch (valueType) {
                // inherit
                case 4:
                    break;
                // keyword
                case 6:
                    // The cast assumes that any value reporting type 6 is a StyleKeyword; a
                    // different class would raise ClassCastException here.
                    styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[] {Integer.toString(valueType),
                            "MarinerMenuItemOrientationAccessor"}));
            }
        }
        // All three parameters are set on every call, whichever case ran, so none keeps a value
        // bound for an earlier row.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /* (non-javadoc)
     * @see PropertyAccessor#readStyleValue
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs) throws SQLException, RepositoryException {

        // ResultSet.getInt returns 0 for SQL NULL, so a null syntax column falls to the default
        // branch and throws instead of giving an absent value.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        StyleKeyword styleKeyword;
        StyleValue value = null;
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
                // The keyword column is read for every row but used only here, so for -1 and 4 its
                // content has no effect.
                styleKeyword.setEnumerationValue(keywordEnumerationValue);

                value = styleKeyword;
                break;
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format(
                                "style-value-unknown",
                                new Object[]{Integer.toString(valueType),
                                             "MarinerMenuItemOrientationAccessor"}));
        }
        // Priority is applied only to a rebuilt value; for -1 the stored priority is dropped and
        // the property is set to null, replacing whatever it held.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerMenuItemOrientation(value);
    }
}
