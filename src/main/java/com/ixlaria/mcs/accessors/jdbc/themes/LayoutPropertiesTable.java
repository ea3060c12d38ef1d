package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * The table of the layout properties.
 */
public class LayoutPropertiesTable extends JDBCStylePropertyTable {

    /**
     * The accessors for the table.
     */
    static PropertyAccessor[] accessors = {
        new ClearAccessor(),
        new DisplayAccessor(),
        new FloatAccessor(),
        new HeightAccessor(),
        new OverflowAccessor(),
        new VisibilityAccessor(),
        new WidthAccessor()
    };

    /**
     * Construct a LayoutPropertiesTable with the specified table prefix.
     *
     * @param repository The repository holding the table.
     * @param prefix     The prefix of the table name.
     */
    public LayoutPropertiesTable(JDBCRepository repository, String prefix) {
        // This is a single-row table. HeightAccessor adds its six columns after those of the three
        // accessors before it, so its indexes depend on this order.
        super(repository.getTableName(prefix + "LAYOUTPROPERTIES"), accessors,
                repository);
    }
}
