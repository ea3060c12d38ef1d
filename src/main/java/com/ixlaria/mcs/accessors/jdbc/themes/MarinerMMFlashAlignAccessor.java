/*
 * Stores a keyword-valued style property of a StyleProperties object in three JDBC integer columns
 * (type code, priority and keyword enumeration value) and loads it back. initialiseTable must be
 * called before the other methods, because it sets the index fields that writeStyleValue binds as
 * parameters and readStyleValue reads as columns. On write a null value becomes code -1, and only
 * codes 6 and 4 are allowed. On read, -1 becomes null, 6 becomes a StyleKeyword and 4 becomes a
 * StyleInherit, and the result replaces the property.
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
 * This accessor handles marinerMMFlashAlign property values of a CSS
 * style.
 */
public class MarinerMMFlashAlignAccessor
        implements PropertyAccessor {

    /**
     * The ExceptionLocalizer for this class
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerMMFlashAlignAccessor.class);

    /**
     * Column index for marinerMMFlashAlign type field
     */
    int valueTypeIndex;

    /**
     * Column index for marinerMMFlashAlign priority field
     */
    int priorityIndex;

    /**
     * Column index for marinerMMFlashAlign enumeration value keyword
     */
    int keywordEnumerationValueIndex;

    /**
     * Resolves the three column names through the repository and keeps the indexes addColumn
     * returns. The fields hold 0 until this is called.
     */
    public void initialiseTable(final JDBCStylePropertyTable table,
            final JDBCRepository repository) {

        String mrnr_mmflh_aln_syntaxField
                = repository.getColumnName("MRNR_MMFLH_ALN_SYNTAX");
        String mrnr_mmflh_aln_priorityField
                = repository.getColumnName("MRNR_MMFLH_ALN_PRIORITY");

        valueTypeIndex = table.addColumn(mrnr_mmflh_aln_syntaxField);
        priorityIndex = table.addColumn(mrnr_mmflh_aln_priorityField);

        String mrnr_mmflh_aln_keywdField
                = repository.getColumnName("MRNR_MMFLH_ALN_KEYWD");

        keywordEnumerationValueIndex = table.addColumn(mrnr_mmflh_aln_keywdField);
    }

    /**
     * Returns null when readStyleValue last read type -1 for this property.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMMFlashAlign();
    }

    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerMMFlashAlign();
        // These defaults write an unset property as type -1 with priority 0 and keyword 0.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // For example, a StyleKeyword with enumeration value 4 and priority 3 becomes type 6,
            // priority 3, keyword 4, while an inherit value at priority 3 becomes type 4, priority
            // 3, keyword 0.
            switch (valueType) {
                case 6: {
                    // Requires a value that reports type 6 to be a StyleKeyword, the same class
                    // readStyleValue builds for that code.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                }
                case 4:
                    break;
                // Any code other than 6 or 4 throws before the statement gets any of this
                // property's parameters.
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format("style-value-unknown",
                                new Object [] {
                                    Integer.toString(valueType),
                        "MarinerMMFlashAlignAccessor"}));
            }
        }

        // Every call that gets past the switch binds all three parameters, so the null case still
        // writes -1, 0 and 0.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /**
     * Builds a new value from the row and always stores it for an accepted code, so type -1 clears
     * any earlier value.
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        StyleValue value = null;

        switch (valueType) {
            // For example, type 6 with keyword 4 yields a StyleKeyword whose enumeration value is
            // 4.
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
            // -1 is the code written for a null value, so value stays null.
            case -1: {
                break;
            }
            // The throw comes before setMarinerMMFlashAlign, so the previous value stays on the
            // properties.
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                                new Object [] {
                                    Integer.toString(valueType),
                        "MarinerMMFlashAlignAccessor"}));
        }
        // The priority is applied only to a built value and is discarded for type -1.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerMMFlashAlign(value);
    }
}
