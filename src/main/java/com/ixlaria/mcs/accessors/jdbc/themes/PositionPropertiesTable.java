package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * An object to hold the property values in an association to a specific
 * position table.
 */
public class PositionPropertiesTable extends JDBCStylePropertyTable {
    /**
     * The required property accessors for this table.
     */
    static PropertyAccessor[] accessors = {
        new BottomAccessor(),
        new LeftAccessor(),
        new PositionAccessor(),
        new RightAccessor(),
        new TopAccessor()
    };
    /**
     * Create a new position properties table object.
     *
     * @param  repository the repository used to resolve the table name.
     * @param  prefix the prefix of the table name.
     */
    public PositionPropertiesTable(JDBCRepository repository, String prefix) {

        // The table name is the prefix followed by POSITIONPROPERTIES and is resolved by the
        // repository; the shared accessors array holds the same accessor instances for every table
        // built this way.
        super(repository.getTableName(prefix+"POSITIONPROPERTIES"),
              accessors, repository);

    }
}
