package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleComponentURI;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleURI;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Manage the accessing of StyleProperties returned from the database.
 */
public class MarinerBackgroundDynamicVisualAccessor
        implements PropertyAccessor {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerBackgroundDynamicVisualAccessor.class);

    /**
     * The index of the Table column holding "value-type" for this object.
     */
    int valueTypeIndex;

    /**
     * The index of the Table column holding "priority" for this object.
     */
    int priorityIndex;

    /**
     * The index of the Table column holding "URI" for this object.
     */
    int uriURIIndex;

    /**
     * The index of the Table column holding "URI" for this object.
     */
    int componenturiURIIndex;

    /**
     * The index of the Table column holding "enumeration-value" for this object.
     */
    int keywordEnumerationValueIndex;

    /*
     * (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#initialiseTable(com.ixlaria.mcs.accessors.jdbc.themes.JDBCStylePropertyTable, com.ixlaria.mcs.repository.jdbc.JDBCRepository)
     */
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {

        // Get the column names.
        String mrnr_bg_dv_syntaxField =
                repository.getColumnName("MRNR_BG_DV_SYNTAX");
        String mrnr_bg_dv_priorityField =
                repository.getColumnName("MRNR_BG_DV_PRIORITY");


        // Add the base columns used for all property types.
        valueTypeIndex =
                table.addColumn(mrnr_bg_dv_syntaxField);
        priorityIndex =
                table.addColumn(mrnr_bg_dv_priorityField);

        // Add all the columns required to represent all supported types of
        // this property.

        // Get the names for the columns required to represent the URI
        // value type.
        String mrnr_bg_dv_uriField =
                repository.getColumnName("MRNR_BG_DV_URI");

        // Get the names for the columns required to represent the COMPONENTURI
        // value type.
        String mrnr_bg_dv_cmp_uriField =
                repository.getColumnName("MRNR_BG_DV_CMP_URI");

        // Get the names for the columns required to represent the KEYWORD
        // value type.
        String mrnr_bg_dv_keywdField =
                repository.getColumnName("MRNR_BG_DV_KEYWD");

        //  Add the value type specific columns to the table manager,
        uriURIIndex =
                table.addColumn(mrnr_bg_dv_uriField);
        // The URI and component URI are kept in separate columns, and the type code chooses which
        // one is read back.
        componenturiURIIndex =
                table.addColumn(mrnr_bg_dv_cmp_uriField);
        keywordEnumerationValueIndex =
                table.addColumn(mrnr_bg_dv_keywdField);
    }

    /*
     * (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#getStyleValue(com.ixlaria.mcs.themes.StyleProperties)
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerBackgroundDynamicVisual();
    }

    /*
     * (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#writeStyleValue(com.ixlaria.mcs.themes.StyleProperties, java.sql.PreparedStatement)
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerBackgroundDynamicVisual();

        // -1 is written for a null property and turned back into null on read.
        int valueType = -1;
        int priority = 0;
        // Unused URI columns are bound as null Strings rather than left unbound; the keyword
        // column gets 0 instead.
        String uriURI = null;
        String componenturiURI = null;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
            // A component URI goes into its own column, not the plain URI column, so on read type
            // 3 takes the value only from that column.
            case 3:
            {
                StyleComponentURI styleComponentURI =
                        (StyleComponentURI) value;
                componenturiURI = styleComponentURI.getURI();
                break;
            }
            case 4:
            {
                break;
            }
            case 6:
            {
                StyleKeyword styleKeyword = (StyleKeyword) value;
                keywordEnumerationValue = styleKeyword.getEnumerationValue();
                break;
            }
            case 13:
            {
                StyleURI styleURI = (StyleURI) value;
                uriURI = styleURI.getURI();
                break;
            }
            // Only component URI, inherit, keyword and URI can be stored for this property.
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown", new Object[]
                        {
                            Integer.toString(valueType),
                            "MarinerBackgroundDynamicVisualAccessor"
                        }));
            }
        }

        // Set the values for the columns.
        pstmt.setInt(valueTypeIndex, valueType);
        // These indexes depend on initialiseTable having run first.
        pstmt.setInt(priorityIndex, priority);
        pstmt.setString(uriURIIndex, uriURI);
        pstmt.setString(componenturiURIIndex, componenturiURI);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /*
     * (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#readStyleValue(com.ixlaria.mcs.themes.StyleProperties, java.sql.ResultSet)
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        // Get the values from the columns in the result set.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        // Both URI columns are read on every row; only the one matching the type code is used, and
        // the other is normally null.
        String uriURI = rs.getString(uriURIIndex);
        String componenturiURI = rs.getString(componenturiURIIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        // Create a StyleValue based upon the values read from the database.
        StyleValue value = null;
        switch (valueType) {
        // -1 marks a property that was null when written.
        case -1:
        {
            break;
        }
        case 3:
        {
            StyleComponentURI styleComponentURI = new StyleComponentURI();
            styleComponentURI.setURI(componenturiURI);
            value = styleComponentURI;
            break;
        }
        case 4:
        {
            value = new StyleInherit();
            break;
        }
        case 6:
        {
            StyleKeyword styleKeyword = new StyleKeyword();
            styleKeyword.setEnumerationValue(keywordEnumerationValue);
            value = styleKeyword;
            break;
        }
        case 13:
        {
            // A null URI column still yields a StyleURI object; only type -1 gives a null
            // property.
            StyleURI styleURI = new StyleURI();
            styleURI.setURI(uriURI);
            value = styleURI;
            break;
        }
        // Any other type code stops the read with an exception.
        default:
            throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown", new Object[]
                    {
                        Integer.toString(valueType),
                        "MarinerBackgroundDynamicVisualAccessor"
                    }));
        }
        // Priority is only set when a value was built.
        if (null != value) {
            value.setPriority(priority);
        }
        // A null result clears any existing dynamic visual value.
        properties.setMarinerBackgroundDynamicVisual(value);
    }
}
