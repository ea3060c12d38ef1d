/*
 * Stores one style property of a StyleProperties object in four integer columns of a JDBC style
 * table and loads it back: a value-type code, a priority, a keyword enumeration value and an
 * integer. initialiseTable must run first. It registers the columns and keeps their indexes in the
 * fields, and writeStyleValue and readStyleValue use those fields as both PreparedStatement
 * parameter and ResultSet column indexes. On write a null value becomes type code -1 with zeroes
 * elsewhere. On read, -1 becomes null again, and codes 6, 5 and 4 become a StyleKeyword,
 * StyleInteger or StyleInherit.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleInteger;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This accessor handles marinerImageRepeatCount property values of a CSS
 * style.
 */
public class MarinerImageRepeatCountAccessor
        implements PropertyAccessor {

    /**
     * The ExceptionLocalizer for this class
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerImageRepeatCountAccessor.class);

    /**
     * Column index for marinerImageRepeatCount type field
     */
    int valueTypeIndex;

    /**
     * Column index for marinerImageRepeatCount priority field
     */
    int priorityIndex;

    /**
     * Column index for marinerImageRepeatCount enumeration value keyword
     */
    int keywordEnumerationValueIndex;

    /**
     * Column index for marinerImageRepeatCount integer integer
     */
    int integerIntegerIndex;

    /**
     * Resolves each column name through the repository and registers it with the table, keeping
     * the index addColumn returns. Until this runs every index field holds 0, so reads and writes
     * must come after it.
     */
    public void initialiseTable(final JDBCStylePropertyTable table,
            final JDBCRepository repository) {

        String mrnr_img_rpt_cnt_syntaxField
                = repository.getColumnName("MRNR_IMG_RPT_CNT_SYNTAX");
        String mrnr_img_rpt_cnt_priorityField
                = repository.getColumnName("MRNR_IMG_RPT_CNT_PRIORITY");

        valueTypeIndex = table.addColumn(mrnr_img_rpt_cnt_syntaxField);
        priorityIndex = table.addColumn(mrnr_img_rpt_cnt_priorityField);

        String mrnr_img_rpt_cnt_keywdField
                = repository.getColumnName("MRNR_IMG_RPT_CNT_KEYWD");
        String mrnr_img_rpt_cnt_intField
                = repository.getColumnName("MRNR_IMG_RPT_CNT_INT");

        keywordEnumerationValueIndex = table.addColumn(mrnr_img_rpt_cnt_keywdField);
        integerIntegerIndex = table.addColumn(mrnr_img_rpt_cnt_intField);
    }

    /**
     * Can return null, because readStyleValue stores null when it reads type code -1.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerImageRepeatCount();
    }

    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerImageRepeatCount();
        // These defaults describe an unset property: type -1 with zeroes in every other column,
        // which readStyleValue turns back into null.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        int integerInteger = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Only the data column that matches the value's type gets a real value, and the other
            // keeps 0. For example, a StyleInteger of 3 with priority 2 is written as type 5,
            // priority 2, keyword 0, integer 3.
            switch (valueType) {
                case 6: {
                    // Relies on any value that reports type 6 being a StyleKeyword, the same
                    // pairing readStyleValue uses when it builds one for that code.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                }
                case 5: {
                    StyleInteger styleInteger = (StyleInteger) value;
                    integerInteger = styleInteger.getInteger();
                    break;
                }
                // Type 4 carries no data, so only the type and priority columns are meaningful.
                case 4:
                    break;
                // Any other code throws before any parameter is set, and the message carries the
                // code and this accessor's name.
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format("style-value-unknown",
                                new Object [] {
                                    Integer.toString(valueType),
                        "MarinerImageRepeatCountAccessor"}));
            }
        }

        // Every call that gets past the switch binds all four parameters, including the unset
        // case, so no column is left holding an earlier row's value.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
        pstmt.setInt(integerIntegerIndex, integerInteger);
    }

    /**
     * Builds a fresh value from the four columns and stores it on properties for every accepted
     * code. A row with type -1 therefore clears whatever value the properties held before.
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        // Both data columns are read whatever the type, and only the one that matches the type
        // code is used.
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        int integerInteger = rs.getInt(integerIntegerIndex);
        StyleValue value = null;

        switch (valueType) {
            // For example, type 6 with keyword column 12 gives a new StyleKeyword with enumeration
            // value 12, and the integer column is ignored.
            case 6: {
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            }
            case 5: {
                StyleInteger styleInteger = new StyleInteger();
                styleInteger.setInteger(integerInteger);
                value = styleInteger;
                break;
            }
            case 4: {
                // Mirrors the write side, which stores no data for type 4.
                value = new StyleInherit();
                break;
            }
            // -1 is what writeStyleValue stores for a null value, so value stays null.
            case -1: {
                break;
            }
            // An unknown code throws before setMarinerImageRepeatCount, so properties keeps its
            // previous value.
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                                new Object [] {
                                    Integer.toString(valueType),
                        "MarinerImageRepeatCountAccessor"}));
        }
        // Priority is applied only to a built value, so for type -1 the stored priority is
        // dropped.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerImageRepeatCount(value);
    }
}
