/*
 * Stores the chart adornments property in three table columns: a type code, a priority and a
 * keyword enumeration value. It also rebuilds the property from a result row. initialiseTable must
 * be called first, because it records the column indices that writeStyleValue binds and
 * readStyleValue reads. Only keyword values (code 6) and inherit values (code 4) can be saved. A
 * null property goes through the table as code -1 and comes back as null.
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
 * A JDBC repository accessor for -mariner-chart-adornments.
 */
public class MarinerChartAdornmentsAccessor implements PropertyAccessor {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer = LocalizationFactory
            .createExceptionLocalizer(MarinerChartAdornmentsAccessor.accessorClass == null
                    ? (accessorClass = classForName(
                            "com.ixlaria.mcs.accessors.jdbc.themes." +
                            "MarinerChartAdornmentsAccessor"))
                    : MarinerChartAdornmentsAccessor.accessorClass);
    
    /**
     * Indices of this accessor's columns in the table row.
     */
    int valueTypeIndex, priorityIndex, keywordEnumerationValueIndex;
    
    /**
     * @see PropertyAccessor#initialiseTable(JDBCStylePropertyTable, JDBCRepository)
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // The registered names come from the repository. The returned indices serve as parameter
        // positions when writing and as column positions when reading.
        String syntaxColumn = repository.getColumnName("MRNR_CHT_ADRNMTS_SYNTAX");
        String priorityColumn = repository.getColumnName("MRNR_CHT_ADRNMTS_PRIORITY");
        valueTypeIndex = table.addColumn(syntaxColumn);
        priorityIndex = table.addColumn(priorityColumn);

        // This column is meaningful only for keyword values; every other value writes 0 here.
        String keywordColumn = repository.getColumnName("MRNR_CHT_ADRNMTS_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(keywordColumn);
        }

    /**
     * @see PropertyAccessor#getStyleValue(StyleProperties)
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        // Returns the stored value unchanged, including null when the property is unset.
        return properties.getMarinerChartAdornments();
    }

    /**
     * @see PropertyAccessor#writeStyleValue(StyleProperties,PreparedStatement)
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        // The values to write out.
        StyleValue value = properties.getMarinerChartAdornments();
        // -1 marks an unset property, and readStyleValue turns it back into null.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
             // Code 6 is cast to StyleKeyword and contributes its enumeration value. Code 4 needs
             // nothing more. Any other code throws before the parameters are bound.
             switch (valueType) {
                 case 6:
                     StyleKeyword styleKeyword = (StyleKeyword) value;
                     keywordEnumerationValue = styleKeyword.getEnumerationValue();
                     break;
                 case 4:
                     break;
                 default:
                     throw new RepositoryException(exceptionLocalizer
                             .format("style-value-unknown",
                                     new Object[] {Integer.toString(valueType),
                                             "MarinerChartAdornmentsAccessor"}));
             }
        }
        // All three parameters are bound on every call, with zeros for fields the value does not
        // use.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /**
     * @see PropertyAccessor#readStyleValue(StyleProperties, ResultSet)
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {

        // The values to read in.
        StyleValue value = null;
        // The keyword column is always read but matters only when the code is 6.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        // Example: code 6 with keyword value 3 and priority 2 becomes a StyleKeyword with
        // enumeration value 3 and priority 2.
        switch (valueType) {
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
             // An unknown stored code throws without changing the property.
             default:
                 throw new RepositoryException(exceptionLocalizer
                         .format("style-value-unknown",
                                 new Object[] {Integer.toString(valueType),
                                         "MarinerChartAdornmentsAccessor"}));
         }
        // Priority is applied only when a value was rebuilt.
        if (null != value) {
            value.setPriority(priority);
        }
        // A -1 row sets the property to null, which replaces any earlier value.
        properties.setMarinerChartAdornments(value);
    }

    /**
     * Has no initializer, so the exceptionLocalizer initializer finds it null and fills it through
     * classForName.
     */
    static Class accessorClass;

    /**
     * Rethrows the checked ClassNotFoundException as NoClassDefFoundError so that a static
     * initializer can call this method.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
