package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * The table of the form properties.
 */
public class FormPropertiesTable extends JDBCStylePropertyTable {

    /**
     * The accessors for the table.
     */
    static PropertyAccessor[] accessors = {
        new MarinerCaretColorAccessor(),
        new MarinerColumnsAccessor(),
        new MarinerFormActionImageAccessor(),
        new MarinerFormActionStyleAccessor(),
        new MarinerHttpMethodHintAccessor(),
        new MarinerRowsAccessor(),
        new MarinerSelectionListOptionLayoutAccessor(),
        new MarinerSelectionListStyleAccessor(),
        new MarinerSelectionListTriggerAccessor()
    };

    /**
     * Construct a FormPropertiesTable with the specified table prefix.
     *
     * @param repository The repository holding the table.
     * @param prefix     The prefix of the table name.
     */
    public FormPropertiesTable(JDBCRepository repository, String prefix) {
        // This is a single-row table with one row per rule. The accessors add their columns in
        // array order, so adding or moving an accessor shifts the indexes of all those after it.
        super(repository.getTableName(prefix + "FORMPROPERTIES"), accessors,
                repository);
    }
}
