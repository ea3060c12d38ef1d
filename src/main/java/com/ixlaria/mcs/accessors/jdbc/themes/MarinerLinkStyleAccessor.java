/*
 * Stores a keyword-valued style property of a StyleProperties object as a type code, a priority
 * and a keyword enumeration value in three JDBC integer columns, and loads it back.
 * initialiseTable has to run first, because it sets the index fields that writeStyleValue binds as
 * statement parameters and readStyleValue reads as result-set columns. Writing turns null into
 * code -1 and accepts only codes 6 and 4. Reading turns -1 back into null, 6 into a StyleKeyword
 * and 4 into a StyleInherit.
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
 * This accessor handles marinerLinkStyle property values of a CSS
 * style.
 */
public class MarinerLinkStyleAccessor
        implements PropertyAccessor {

    /**
     * The ExceptionLocalizer for this class
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerLinkStyleAccessor.class);

    /**
     * Column index for marinerLinkStyle type field
     */
    int valueTypeIndex;

    /**
     * Column index for marinerLinkStyle priority field
     */
    int priorityIndex;

    /**
     * Column index for marinerLinkStyle enumeration value keyword
     */
    int keywordEnumerationValueIndex;

    /**
     * Fills the index fields with what addColumn returns for the repository's column names. They
     * are 0 until this runs.
     */
    public void initialiseTable(final JDBCStylePropertyTable table,
            final JDBCRepository repository) {

        String mrnr_lnk_stl_syntaxField
                = repository.getColumnName("MRNR_LNK_STL_SYNTAX");
        String mrnr_lnk_stl_priorityField
                = repository.getColumnName("MRNR_LNK_STL_PRIORITY");

        valueTypeIndex = table.addColumn(mrnr_lnk_stl_syntaxField);
        priorityIndex = table.addColumn(mrnr_lnk_stl_priorityField);

        String mrnr_lnk_stl_keywdField
                = repository.getColumnName("MRNR_LNK_STL_KEYWD");

        keywordEnumerationValueIndex = table.addColumn(mrnr_lnk_stl_keywdField);
    }

    /**
     * The result can be null, because readStyleValue sets null for a stored type of -1.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerLinkStyle();
    }

    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerLinkStyle();
        // An unset property is encoded as type -1 with priority 0 and keyword 0.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // For example, a StyleKeyword with enumeration value 7 at priority 1 is written as
            // type 6, priority 1, keyword 7, while an inherit value keeps keyword 0.
            switch (valueType) {
                case 6: {
                    // Depends on a value that reports type 6 being a StyleKeyword, as
                    // readStyleValue also assumes when it creates one.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                }
                case 4:
                    break;
                // Any other code throws before a parameter is set, and the message names the code
                // and this accessor.
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format("style-value-unknown",
                                new Object [] {
                                    Integer.toString(valueType),
                        "MarinerLinkStyleAccessor"}));
            }
        }

        // All three parameters are set on every call that passes the switch, including the null
        // case.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /**
     * Creates a fresh value from the three columns and writes it, or null for type -1, over the
     * property.
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        StyleValue value = null;

        switch (valueType) {
            // For example, type 6 with keyword 7 gives a StyleKeyword with enumeration value 7.
            case 6: {
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            }
            case 4: {
                value = new StyleInherit();
                break;
            }
            // Type -1 is how writeStyleValue stores a null value, so nothing is built.
            case -1: {
                break;
            }
            // Unknown codes throw before setMarinerLinkStyle runs, so the earlier value is kept.
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                                new Object [] {
                                    Integer.toString(valueType),
                        "MarinerLinkStyleAccessor"}));
        }
        // The stored priority is applied only when a value exists and is dropped for type -1.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerLinkStyle(value);
    }
}
