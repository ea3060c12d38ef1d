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
public class MarinerAuralDTMFAllocationAccessor
        implements PropertyAccessor {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerAuralDTMFAllocationAccessor.class);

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
        String mrnr_aur_dtm_alc_syntaxField =
                repository.getColumnName("MRNR_AUR_DTM_ALC_SYNTAX");
        String mrnr_aur_dtm_alc_priorityField =
                repository.getColumnName("MRNR_AUR_DTM_ALC_PRIORITY");


        // Add the base columns used for all property types.
        valueTypeIndex =
                table.addColumn(mrnr_aur_dtm_alc_syntaxField);
        // The indexes returned here are shared by the read and the write methods, so both must
        // bind the same columns.
        priorityIndex =
                table.addColumn(mrnr_aur_dtm_alc_priorityField);

        // Add all the columns required to represent all supported types of
        // this property.

        // Get the names for the columns required to represent the KEYWORD
        // value type.
        String mrnr_aur_dtm_alc_keywdField =
                repository.getColumnName("MRNR_AUR_DTM_ALC_KEYWD");

        //  Add the value type specific columns to the table manager,
        keywordEnumerationValueIndex =
                table.addColumn(mrnr_aur_dtm_alc_keywdField);
    }

    /*
     * (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#getStyleValue(com.ixlaria.mcs.themes.StyleProperties)
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerAuralDTMFAllocation();
    }

    /*
     * (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#writeStyleValue(com.ixlaria.mcs.themes.StyleProperties, java.sql.PreparedStatement)
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerAuralDTMFAllocation();

        // -1 is stored when the property is null, and readStyleValue turns -1 back into null.
        int valueType = -1;
        int priority = 0;
        // The keyword column is always bound, with 0 when the value is not a keyword, so the
        // statement never has an unbound parameter.
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
            // Inherit carries no data beyond its type code and priority.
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
            // Only inherit and keyword have columns for this property, so any other type is
            // rejected instead of being stored incompletely.
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown", new Object[]
                        {
                            Integer.toString(valueType),
                            "MarinerAuralDTMFAllocationAccessor"
                        }));
            }
        }

        // Set the values for the columns.
        pstmt.setInt(valueTypeIndex, valueType);
        // These indexes are set by initialiseTable, which must run first.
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
        // -1 marks a property that was null when written.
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
        // A type code other than -1, inherit or keyword cannot be rebuilt from these columns and
        // fails the read.
        default:
            throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown", new Object[]
                    {
                        Integer.toString(valueType),
                        "MarinerAuralDTMFAllocationAccessor"
                    }));
        }
        // Priority is skipped for the -1 case, where there is no value to hold it.
        if (null != value) {
            value.setPriority(priority);
        }
        // A null result clears any existing value for this property.
        properties.setMarinerAuralDTMFAllocation(value);
    }
}
