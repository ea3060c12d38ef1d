package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * The table of the chart properties.
 */
public class ChartPropertiesTable extends JDBCStylePropertyTable {

    /**
     * The accessors for the table.
     */
    static PropertyAccessor[] accessors = {
        new MarinerChartAdornmentsAccessor(),
        new MarinerChartForegroundColorsAccessor(),
        new MarinerChartGridColorAccessor(),
        new MarinerChartHeightAccessor(),
        new MarinerChartLabelValuesAccessor(),
        new MarinerChartWidthAccessor(),
        new MarinerChartXAxisAngleAccessor(),
        new MarinerChartYAxisAngleAccessor()
    };

    /**
     * Construct a ChartPropertiesTable with the specified table prefix.
     *
     * @param repository The repository holding the table.
     * @param prefix     The prefix of the table name.
     */
    public ChartPropertiesTable(JDBCRepository repository, String prefix) {
        // The name passed to getTableName is prefix plus "CHARTPROPERTIES". The static accessor
        // array is shared by every instance of this table.
        super(repository.getTableName(prefix + "CHARTPROPERTIES"), accessors,
                repository);
    }
}
