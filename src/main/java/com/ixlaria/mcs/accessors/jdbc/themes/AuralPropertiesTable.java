package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * The table of the aural properties.
 */
public class AuralPropertiesTable extends JDBCStylePropertyTable {

    /**
     * The accessors for the table.
     */
    static PropertyAccessor[] accessors = {
        new MarinerAuralDTMFAllocationAccessor(),
        new MarinerAuralMenuScopeAccessor()
    };

    /**
     * Construct a AuralPropertiesTable with the specified table prefix.
     *
     * @param repository The repository holding the table.
     * @param prefix     The prefix of the table name.
     */
    public AuralPropertiesTable(JDBCRepository repository, String prefix) {
        // The table name is the prefix plus AURALPROPERTIES, resolved through the repository.
        // Every instance is built with the same static accessors array.
        super(repository.getTableName(prefix + "AURALPROPERTIES"), accessors,
                repository);
    }
}
