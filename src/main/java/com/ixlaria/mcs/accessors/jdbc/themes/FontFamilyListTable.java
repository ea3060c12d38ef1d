package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * The table of the font-family list entries, one row per entry.
 */
public class FontFamilyListTable extends JDBCStylePropertyTable {

    /**
     * The accessors for the table.
     */
    static PropertyAccessor[] accessors = {
        new FontFamilyListAccessor()
    };

    /**
     * Construct a FontFamilyListTable with the specified table prefix.
     *
     * @param repository The repository holding the table.
     * @param prefix     The prefix of the table name.
     */
    public FontFamilyListTable(JDBCRepository repository, String prefix) {
        // Passing true makes this a multi-row table, so a rule can have several rows and the
        // select orders them by LIST_INDEX within each rule.
        super(repository.getTableName(prefix + "FONTFAMILYLIST"), accessors,
                true, repository);
    }
}
