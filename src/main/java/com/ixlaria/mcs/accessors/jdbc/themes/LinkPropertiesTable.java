package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * The SQL table responsible for storing information about all of the 
 * properties of the linkproperties class.
 *
 * This table consists of a collection of columns which 
 * represent the various properties that can be defined by this group of the 
 * StyleProperties interface.
 */
public class LinkPropertiesTable extends JDBCStylePropertyTable {

    /**
     * The accessors for the table.
     */
    static PropertyAccessor[] accessors = {
        new MarinerFocusAccessor(),

        new MarinerLinkMediaAccessor(),

        new MarinerLinkStyleAccessor(),

    };

    /**
     * Construct a LinkPropertiesTable with the specified table prefix. 
     */
    public LinkPropertiesTable(JDBCRepository repository, String prefix) {

        // The table name is the caller's prefix followed by LINKPROPERTIES; the shared static
        // accessors array decides which column groups, and in which order, the table has.
        super(repository.getTableName(prefix+ "LINKPROPERTIES"),
                accessors, repository);
    }
}
