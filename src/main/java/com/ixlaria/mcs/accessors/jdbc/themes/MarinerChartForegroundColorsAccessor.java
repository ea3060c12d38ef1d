/*
 * Stores only the type code and priority of the chart foreground colours property, in two columns;
 * the list entries are handled by MarinerChartForegroundColorsListAccessor. initialiseTable
 * registers the two columns and keeps their indices for writeStyleValue and readStyleValue. On
 * reading, code 8 becomes a new StyleList carrying the stored priority, code 4 becomes a
 * StyleInherit and -1 becomes null. The list accessor reads entries only into a property that
 * already holds a code-8 value, so this row has to be read before the list rows.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleList;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A JDBC repository accessor for -mariner-chart-foreground-colors.
 */
public class MarinerChartForegroundColorsAccessor implements PropertyAccessor {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer = LocalizationFactory
            .createExceptionLocalizer(MarinerChartForegroundColorsAccessor.accessorClass == null
                    ? (accessorClass = classForName(
                            "com.ixlaria.mcs.accessors.jdbc.themes." +
                            "MarinerChartForegroundColorsAccessor"))
                    : MarinerChartForegroundColorsAccessor.accessorClass);
    
    /**
     * Indices of this accessor's columns in the table row.
     */
    int valueTypeIndex, priorityIndex, keywordEnumerationValueIndex;
    
    /**
     * @see PropertyAccessor#initialiseTable(JDBCStylePropertyTable, JDBCRepository)
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // These names are passed straight to addColumn; the repository is not asked to map them.
        String syntaxColumn = "MRNR_CHT_FG_CLR_SYNTAX";
        String priorityColumn = "MRNR_CHT_FG_CLR_PRIORITY";
        valueTypeIndex = table.addColumn(syntaxColumn);
        priorityIndex = table.addColumn(priorityColumn);
    }

    /**
     * @see PropertyAccessor#getStyleValue(StyleProperties)
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        // This is the same property that the list accessor writes entries from and reads entries
        // into.
        return properties.getMarinerChartForegroundColors();
    }

    /**
     * @see PropertyAccessor#writeStyleValue(StyleProperties,PreparedStatement)
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        // The values to write out.
        StyleValue value = properties.getMarinerChartForegroundColors();
        // -1 stands for an unset property. No accepted-code check happens here, so any type code
        // is written; readStyleValue accepts only -1, 4 and 8.
        int valueType = -1;
        int priority = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
        }
        // Both parameters are bound on every call, including when the property is null.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
    }

    /**
     * @see PropertyAccessor#readStyleValue(StyleProperties, ResultSet)
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {

        // The values to read in.
        StyleValue value = null;
        // Only the type code and priority are stored for this property, so nothing else is read.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        // Example: a row with code 8 and priority 1 becomes a StyleList with priority 1. The list
        // accessor then fills its entries from the list rows.
        switch (valueType) {
            case -1:
                break;
             case 8:
                 value = new StyleList();
                 break;
             case 4:
                 value = new StyleInherit();
                 break;
             default:
                 // Any other stored code throws before the property is changed.
                 throw new RepositoryException(exceptionLocalizer
                         .format("style-value-unknown",
                                 new Object[] {Integer.toString(valueType),
                                         "MarinerChartForegroundColorsAccessor"}));
         }
        if (null != value) {
            value.setPriority(priority);
        }
        // A -1 row clears the property to null. In that case the list accessor later ignores every
        // entry row.
        properties.setMarinerChartForegroundColors(value);
    }

    static Class accessorClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
