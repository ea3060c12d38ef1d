/*
 * Stores a keyword-valued style property of a StyleProperties object in three JDBC integer columns
 * (type code, priority and keyword enumeration value) and loads it back. initialiseTable has to
 * run first, since it sets the index fields that writeStyleValue and readStyleValue use for both
 * statement parameters and result-set columns. A null value is written as code -1 and read back as
 * null. Code 6 round-trips as a StyleKeyword and code 4 as a StyleInherit.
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
 * This accessor handles marinerLinkMedia property values of a CSS
 * style.
 */
public class MarinerLinkMediaAccessor
        implements PropertyAccessor {

    /**
     * The ExceptionLocalizer for this class
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerLinkMediaAccessor.class);

    /**
     * Column index for marinerLinkMedia type field
     */
    int valueTypeIndex;

    /**
     * Column index for marinerLinkMedia priority field
     */
    int priorityIndex;

    /**
     * Column index for marinerLinkMedia enumeration value keyword
     */
    int keywordEnumerationValueIndex;

    /**
     * Registers the three columns named by the repository and keeps the returned indexes. Before
     * this runs the index fields are 0.
     */
    public void initialiseTable(final JDBCStylePropertyTable table,
            final JDBCRepository repository) {

        String mrnr_lnk_med_syntaxField
                = repository.getColumnName("MRNR_LNK_MED_SYNTAX");
        String mrnr_lnk_med_priorityField
                = repository.getColumnName("MRNR_LNK_MED_PRIORITY");

        valueTypeIndex = table.addColumn(mrnr_lnk_med_syntaxField);
        priorityIndex = table.addColumn(mrnr_lnk_med_priorityField);

        String mrnr_lnk_med_keywdField
                = repository.getColumnName("MRNR_LNK_MED_KEYWD");

        keywordEnumerationValueIndex = table.addColumn(mrnr_lnk_med_keywdField);
    }

    /**
     * May return null, since readStyleValue stores null for a row with type -1.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerLinkMedia();
    }

    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerLinkMedia();
        // These defaults encode an unset property as type -1, priority 0 and keyword 0.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // For example, a StyleKeyword with enumeration value 3 and priority 2 is written as
            // type 6, priority 2, keyword 3, while an inherit value at priority 2 becomes type 4,
            // priority 2, keyword 0.
            switch (valueType) {
                case 6: {
                    // Assumes a value that reports type 6 is a StyleKeyword, which matches what
                    // readStyleValue creates for that code.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                }
                case 4:
                    break;
                // Only codes 6 and 4 are valid for this property. Anything else throws before the
                // statement is touched.
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format("style-value-unknown",
                                new Object [] {
                                    Integer.toString(valueType),
                        "MarinerLinkMediaAccessor"}));
            }
        }

        // All three parameters are bound whenever the switch passes, so an unset property still
        // overwrites the columns with -1, 0 and 0.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /**
     * Rebuilds the value from the three columns and always replaces the property for accepted
     * codes. Type -1 therefore clears an earlier value.
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        StyleValue value = null;

        switch (valueType) {
            // For example, type 6 with keyword column 3 gives a StyleKeyword with enumeration
            // value 3.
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
            // -1 is the code writeStyleValue uses for null, so value stays null.
            case -1: {
                break;
            }
            // The exception is thrown before setMarinerLinkMedia, so the properties keep their
            // earlier value.
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                                new Object [] {
                                    Integer.toString(valueType),
                        "MarinerLinkMediaAccessor"}));
        }
        // Only a built value receives the stored priority, and for type -1 it is discarded.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerLinkMedia(value);
    }
}
