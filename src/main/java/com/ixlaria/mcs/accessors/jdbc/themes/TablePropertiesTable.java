package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * An object to hold the property values in an association to a specific
 * table table.
 */
public class TablePropertiesTable extends JDBCStylePropertyTable {
    /**
     * The required property accessors for this table.
     */
    static PropertyAccessor[] accessors = {
        new MarinerCornerRadiusAccessor(),
        new BorderSpacingAccessor()
    };
    /**
     * Create a new table properties table object.
     *
     * @param  repository the repository used to resolve the table name.
     * @param  prefix the prefix of the table name.
     */
    public TablePropertiesTable(JDBCRepository repository, String prefix) {

        // The table name is the prefix followed by TABLEPROPERTIES; only corner radius and border
        // spacing accessors are mapped here.
        super(repository.getTableName(prefix+"TABLEPROPERTIES"),
              accessors, repository);

    }
}
