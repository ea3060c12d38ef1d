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
 * Used for reading and writing the Mariner Http Method Hint property.
 */
public class MarinerHttpMethodHintAccessor implements PropertyAccessor {
    /**
     * Create the localizer to use with this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerHttpMethodHintAccessor.class);

    /**
     * The index of the MRNR_HTTP_MTHD_HINT_SYNTAX column which stores the style value type.
     */
    int valueTypeIndex;

    /**
     * The index of the MRNR_HTTP_MTHD_HINT_PRIORITY column which stores the priority of a property value.
     */
    int priorityIndex;
    
    /**
     * The index of the MRNR_HTTP_MTHD_HINT_KEYWD column which stores
     * the HTTP method hint keyword.
     */
    int keywordEnumerationValueIndex;

    /**
     * Initialises the table by registering all the columns that will be written
     * to or read from during the course of the accessor operation. The name of
     * the registered column is specific to a type of repository and is obtained
     * via the <code>getColumnName</code> method.
     *
     * @param table      this is the table to add the columns to
     * @param repository this is the repository to get the column name from
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // Column names come from the repository because each repository type may spell them
        // differently; the logical names here must match those used by the other accessors for the
        // same table.
        String mrnr_http_mthd_hint_syntaxField =
                repository.getColumnName("MRNR_HTTP_MTHD_HINT_SYNTAX");
        String mrnr_http_mthd_hint_priorityField =
                repository.getColumnName("MRNR_HTTP_MTHD_HINT_PRIORITY");

        // The indexes returned by addColumn are kept and used directly as JDBC parameter and
        // column positions, so the read and write methods depend on this registration having
        // happened first.
        valueTypeIndex =
                table.addColumn(mrnr_http_mthd_hint_syntaxField);
        priorityIndex =
                table.addColumn(mrnr_http_mthd_hint_priorityField);
        
        String mrnr_http_mthd_hint_keywdField =
                repository.getColumnName("MRNR_HTTP_MTHD_HINT_KEYWD");

        keywordEnumerationValueIndex =
                table.addColumn(mrnr_http_mthd_hint_keywdField);
    }

    /* (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#getStyleValue */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerHttpMethodHint();
    }


    /**
     * Writes the <code>StyleValue</code> to a {@link PreparedStatement}.
     *
     * @param properties the properties to read the property value from
     * @param pstmt      the statement to write the value to
     * @throws SQLException        if there is a problem writing to the
     *                             <code>pstmt</code>
     * @throws RepositoryException if the <code>StyleValue</code> to be written
     *                             is unrecognised
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {
        // A null value is written as type -1 with zero priority and zero keyword, which
        // readStyleValue turns back into null.
        StyleValue value = properties.getMarinerHttpMethodHint();
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // Only inherit and keyword are storable for this property; any other value type is
            // rejected here instead of being written with its detail lost.
            switch (valueType) {
                case 4: // inherit
                    break;
                case 6: // keyword
                    // The cast relies on type 6 being produced only by StyleKeyword; a different
                    // class reporting 6 would throw ClassCastException.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                default:
                    throw new RepositoryException(
                                    exceptionLocalizer.format(
                                            "style-value-unknown",
                                            new Object[]
                                            {Integer.toString(valueType),
                                                    "MarinerHttpMethodHintAccessor"}));
            }
        }
        // All three columns are always set, even when unused, so every statement parameter is
        // bound whatever the value type.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /**
     * Reads the <code>StyleValue</code> from a {@link java.sql.ResultSet} and
     * sets it in a {@link StyleProperties}.
     *
     * @param properties the properties to set the property value on
     * @param rs         the resultset to read the value from
     * @throws SQLException        if there is a problem reading the
     *                             <code>rs</code>
     * @throws RepositoryException if the style value read is unrecognised
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs) throws SQLException, RepositoryException {
        // All columns are read up front; those that do not apply to the stored type hold the
        // defaults written by writeStyleValue and are ignored.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        StyleValue value = null;

        // The type codes must match writeStyleValue: -1 for no value, 4 for inherit, 6 for
        // keyword; any other stored code is treated as an unreadable row.
        switch (valueType) {
            case -1: // unspecified
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            case 6: // keyword
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            default:
                throw new RepositoryException(
                         exceptionLocalizer.format("style-value-unknown",
                                  new Object[]{Integer.toString(valueType),
                                               "MarinerHttpMethodHintAccessor"}));
        }

        // Priority is only applied when a value exists, so a -1 row yields null with no priority.
        if (null != value) {
            value.setPriority(priority);
        }

        properties.setMarinerHttpMethodHint(value);
    }
}
