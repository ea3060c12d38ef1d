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
 * JDBC table accessor for the visibility CSS property.
 */
public class VisibilityAccessor implements PropertyAccessor {

    /**
     * The localizer of exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.
            createExceptionLocalizer(VisibilityAccessor.class);

    /**
     * The index of the column that contains the type of value of the visbility
     * property.
     */
    int valueTypeIndex;

    /**
     * The index of the column that contains the priority of value of the visibility
     * property.
     */
    int priorityIndex;

    /**
     * The index of the column that contains the keyword enumeration value for
     * the visbility property.
     */
    int keywordEnumerationValueIndex;
    
    /**
     * Initialise this accessor, i.e. register all the columns used by this
     * accessor with the table.
     *
     * @param table       The table to initialise the accessor fields on.
     * @param repository  The JDBC repository from which the table was
     *                    generated.
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // Column names are looked up through the repository rather than used as written, so the
        // names stored in the table may differ from these keys.
        String visibility_syntaxField =
            repository.getColumnName("VISIBILITY_SYNTAX");
        String visibility_priorityField =
            repository.getColumnName("VISIBILITY_PRIORITY");
        
        // The indexes returned by addColumn are the parameter and column positions used later by
        // writeStyleValue and readStyleValue, so all three fields must be set here before either
        // of those runs.
        valueTypeIndex = table.addColumn(visibility_syntaxField);
        priorityIndex = table.addColumn(visibility_priorityField);
        
        String visibility_keywdField =
                repository.getColumnName("VISIBILITY_KEYWD");
        keywordEnumerationValueIndex = 
            table.addColumn(visibility_keywdField);
        
        
    }
 
    // javadoc inherited
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getVisibility();
    }

    // javadoc inherited
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
        throws SQLException, RepositoryException {
        StyleValue value = properties.getVisibility();
        
        // set up variables to hold the values of the fields used in the DB
        // make defults a no-value value
        int valueType = -1;
        // With no value, the row records type -1, priority 0 and keyword 0, which readStyleValue
        // turns back into a null visibility.
        int priority = 0;
        int keywordEnumerationValue = 0;


        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Only write the values of the valuetype that this property is
            // allowed to have.
            switch (valueType) {

                // An inherit value carries nothing beyond its type and priority, so the keyword
                // column keeps its default of 0.
                case 4:
                    break;                    

                case 6:
                    // The cast assumes every value reporting type 6 is a StyleKeyword; any other
                    // class would throw ClassCastException here.
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;                    

                default:
                    // Any other value type is refused before any parameter is set, so the
                    // statement is left untouched for this property.
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "VisibilityAccessor"}));
            }
        }

        // All three parameters are set on every call, including when there is no value, so no
        // placeholder is left unbound from an earlier row.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    // javadoc inherited
    public void readStyleValue(StyleProperties properties,
                               ResultSet rs) 
        throws SQLException, RepositoryException {

        // Get values for the type of value, the priority and the value fields
        int valueType = rs.getInt(valueTypeIndex);
        // Reading with getInt turns a SQL NULL into 0, so a missing priority or keyword reads back
        // as 0.
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;
        // Set the returned StyleValue to the correct type and value, depending
        // on the type of value.
        switch (valueType) {

            // Type -1 is the marker written for a missing value, so the property is set back to
            // null.
            case -1:
                break;

            case 4:
                value = new StyleInherit();
                break;                    

            case 6:
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;                    
                 
            // An unknown type stored in the row fails the whole read instead of being skipped.
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown",
                    new Object[]{Integer.toString(valueType),
                                 "VisibilityAccessor"}));

        }
        // value will be null if type and enumeration indicate no base value
        // for the property is defined.
        if (null != value) {
            // Priority is applied only to a real value; for type -1 the stored priority is
            // ignored.
            value.setPriority(priority);
        }
        properties.setVisibility(value);        
    }
}
