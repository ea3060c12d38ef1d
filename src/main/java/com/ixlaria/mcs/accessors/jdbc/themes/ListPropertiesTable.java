package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * The SQL table responsible for storing information about all of the 
 * properties of the listproperties class.
 *
 * This table consists of a collection of columns which 
 * represent the various properties that can be defined by this group of the 
 * StyleProperties interface.
 */
public class ListPropertiesTable extends JDBCStylePropertyTable {

    /**
     * The accessors for the table.
     */
    static PropertyAccessor[] accessors = {
        new ListStyleImageAccessor(),

        new ListStylePositionAccessor(),

        new ListStyleTypeAccessor(),

    };

    /**
     * Construct a ListPropertiesTable with the specified table prefix. 
     */
    public ListPropertiesTable(JDBCRepository repository, String prefix) {

        // The table name is the caller's prefix followed by LISTPROPERTIES; the shared static
        // accessors array decides the column groups and their order.
        super(repository.getTableName(prefix+ "LISTPROPERTIES"),
                accessors, repository);
    }
}
