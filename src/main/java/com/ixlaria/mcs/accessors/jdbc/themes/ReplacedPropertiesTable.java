package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * An object to hold the property values in an association to a specific
 * replaced table.
 */
public class ReplacedPropertiesTable extends JDBCStylePropertyTable {
    /**
     * The required property accessors for this table.
     */
    static PropertyAccessor[] accessors = {
        new ContentAccessor()
    };
    /**
     * Create a new replaced properties table object.
     *
     * @param  repository the repository used to resolve the table name.
     * @param  prefix the prefix of the table name.
     */
    public ReplacedPropertiesTable(JDBCRepository repository, String prefix) {

        // The table name is the prefix followed by REPLACEDPROPERTIES; only the content property
        // is stored in this table.
        super(repository.getTableName(prefix+"REPLACEDPROPERTIES"),
              accessors, repository);

    }
}
