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
 * Manage the accessing of StyleProperties returned from the database.
 */
public class MarinerAuralMenuScopeAccessor
        implements PropertyAccessor {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerAuralMenuScopeAccessor.class);

    /**
     * The index of the Table column holding "value-type" for this object.
     */
    int valueTypeIndex;

    /**
     * The index of the Table column holding "priority" for this object.
     */
    int priorityIndex;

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
        String mrnr_aur_men_scp_syntaxField =
                repository.getColumnName("MRNR_AUR_MEN_SCP_SYNTAX");
        String mrnr_aur_men_scp_priorityField =
                repository.getColumnName("MRNR_AUR_MEN_SCP_PRIORITY");


        // Add the base columns used for all property types.
        valueTypeIndex =
                table.addColumn(mrnr_aur_men_scp_syntaxField);
        // The indexes returned by addColumn are the ones both read and write use.
        priorityIndex =
                table.addColumn(mrnr_aur_men_scp_priorityField);

        // Add all the columns required to represent all supported types of
        // this property.

        // Get the names for the columns required to represent the KEYWORD
        // value type.
        String mrnr_aur_men_scp_keywdField =
                repository.getColumnName("MRNR_AUR_MEN_SCP_KEYWD");

        //  Add the value type specific columns to the table manager,
        keywordEnumerationValueIndex =
                table.addColumn(mrnr_aur_men_scp_keywdField);
    }

    /*
     * (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#getStyleValue(com.ixlaria.mcs.themes.StyleProperties)
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerAuralMenuScope();
    }

    /*
     * (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#writeStyleValue(com.ixlaria.mcs.themes.StyleProperties, java.sql.PreparedStatement)
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerAuralMenuScope();

        // -1 is stored for a null property and read back as null, so the two methods must agree on
        // this marker.
        int valueType = -1;
        int priority = 0;
        // The keyword column is bound even for inherit or null values, using 0, so every statement
        // parameter is set.
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
            // Inherit has no payload; only the type code and the priority are stored.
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
            // Types other than inherit and keyword have no columns here and are refused.
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown", new Object[]
                        {
                            Integer.toString(valueType),
                            "MarinerAuralMenuScopeAccessor"
                        }));
            }
        }

        // Set the values for the columns.
        pstmt.setInt(valueTypeIndex, valueType);
        // These indexes come from initialiseTable, which has to run before any write.
        pstmt.setInt(priorityIndex, priority);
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
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        // Create a StyleValue based upon the values read from the database.
        StyleValue value = null;
        switch (valueType) {
        // -1 is the marker for a property that was null when written.
        case -1:
        {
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
        // An unrecognised type code in the row aborts the read.
        default:
            throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown", new Object[]
                    {
                        Integer.toString(valueType),
                        "MarinerAuralMenuScopeAccessor"
                    }));
        }
        // The null check is needed because the -1 case produces no value.
        if (null != value) {
            value.setPriority(priority);
        }
        // A null value clears whatever menu scope the properties already held.
        properties.setMarinerAuralMenuScope(value);
    }
}
