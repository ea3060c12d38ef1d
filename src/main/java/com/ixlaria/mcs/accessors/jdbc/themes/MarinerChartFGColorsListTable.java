package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

public class MarinerChartFGColorsListTable extends JDBCStylePropertyTable {

    /**
     * The accessors used for the various properties.
     */
    static PropertyAccessor[] accessors = {
        new MarinerChartForegroundColorsListAccessor()
    };

    /**
     * Construct a JDBCStylePropertyTable whose table name is built from the
     * specified prefix, which can be used to load and store the properties.
     */
    public MarinerChartFGColorsListTable(JDBCRepository repository,
            String prefix) {
        // The static accessors array means every table of this class shares one accessor instance.
        // A prefix "X_" gives repository.getTableName("X_MARINERCHARTFGCOLORSLIST").
        super(repository.getTableName(
                        prefix+"MARINERCHARTFGCOLORSLIST"),
                accessors,
                true,
                repository);
    }

}
