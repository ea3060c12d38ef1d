/*
 * Moves the Mariner chart width style property between StyleProperties and three columns of a JDBC
 * style property table. initialiseTable stores the indices that addColumn returns for the type,
 * priority and percentage columns. writeStyleValue binds those indices and readStyleValue reads
 * them, so initialiseTable has to come first. Code 11 means a percentage, 4 reads back as an
 * inherit marker and -1 means no value; other codes raise a localized RepositoryException.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StylePercentage;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MarinerChartWidthAccessor
    implements PropertyAccessor {

    /**
     * Set by loadClass while the class initialises, then used to create the localizer.
     */
    static Class accessorClass;

    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(accessorClass == null
            ? (accessorClass = loadClass("com.ixlaria.mcs.accessors.jdbc.themes.MarinerChartWidthAccessor"))
            : accessorClass);

    /**
     * Index of the value type column; it and the two indices below are zero until initialiseTable
     * runs.
     */
    int valueTypeIndex;

    int priorityIndex;

    int percentagePercentageIndex;

    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        // Column names are resolved through the repository before they are registered.
        String mrnr_cht_wdt_syntaxField =
            repository.getColumnName("MRNR_CHT_WDT_SYNTAX" );
        String mrnr_cht_wdt_priorityField =
            repository.getColumnName("MRNR_CHT_WDT_PRIORITY" );
        this.valueTypeIndex =
            table.addColumn( mrnr_cht_wdt_syntaxField );
        this.priorityIndex =
            table.addColumn( mrnr_cht_wdt_priorityField );
        String mrnr_cht_wdt_prcntField =
            repository.getColumnName("MRNR_CHT_WDT_PRCNT" );
        this.percentagePercentageIndex =
            table.addColumn( mrnr_cht_wdt_prcntField );
    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerChartWidth();
    }

    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerChartWidth();
        // A null width falls through with these defaults and is written as -1, 0 and 0.0.
        int valueType = -1;
        int priority = 0;
        double percentagePercentage = 0.0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch(valueType) {
                // Inherit needs no data, so the percentage column stays at 0.0.
                case 4:
                {
                    break;
                }
                case 11:
                {
                    // The cast assumes code 11 comes only from StylePercentage; a width of 75.0 is
                    // written as 11, its priority and 75.0.
                    StylePercentage stylePercentage = (StylePercentage) value;
                    percentagePercentage = stylePercentage.getPercentage();
                    break;
                }
                default:
                {
                    // No parameter is bound when an unknown code is met.
                    throw new RepositoryException( exceptionLocalizer.format(
                        "style-value-unknown", new Object[]{
                            Integer.toString( valueType),
                            "MarinerChartWidthAccessor"}));
                }
            }
        }

        // Type, priority and percentage are bound together on every call that completes.
        pstmt.setInt( this.valueTypeIndex, valueType );
        pstmt.setInt( this.priorityIndex, priority );

        pstmt.setDouble( this.percentagePercentageIndex, percentagePercentage );
    }

    public void readStyleValue(StyleProperties properties,
                               ResultSet rs)
            throws SQLException, RepositoryException {
        // Get the raw values from the result set.
        int valueType = rs.getInt( this.valueTypeIndex );
        int priority = rs.getInt( this.priorityIndex );

        // The percentage column is read regardless of the type.
        double percentagePercentage = rs.getDouble( this.percentagePercentageIndex );

        StyleValue value = null;
        switch( valueType ) {
            case 4:
            {
                value = new StyleInherit();
                break;
            }
            // -1 marks a width that was null when written, so the value stays null.
            case -1:
            {
                break;
            }
            case 11:
            {
                // A row holding 11 and 75.0 comes back as a StylePercentage of 75.0 with the
                // stored priority.
                StylePercentage stylePercentage = new StylePercentage();
                stylePercentage.setPercentage( percentagePercentage );
                value = stylePercentage;
                break;
            }
            default:
            {
                // Throws before setMarinerChartWidth runs, so the properties keep their former
                // width.
                throw new RepositoryException( exceptionLocalizer.format(
                    "style-value-unknown", new Object[]{
                        Integer.toString( valueType),
                        "MarinerChartWidthAccessor"}));
            }
        }

        // The stored priority is applied only when a value was built.
        if (null != value) {
            value.setPriority( priority );
        }

        properties.setMarinerChartWidth( value );
    }

    // Loads the named class, turning a missing class into an error.
    static Class loadClass(final String className)
    {
        try
        {
            return Class.forName( className);
        }
        catch( ClassNotFoundException e)
        {
            // Only the message passes on; no cause is set.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
