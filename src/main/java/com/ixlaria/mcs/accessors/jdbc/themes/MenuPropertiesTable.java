package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * Provides the style property accessors to the themes table
 * for the properties of menus.
 */
public class MenuPropertiesTable
    extends JDBCStylePropertyTable {

    /**
     * The accessors to be used in constructing this table.
     */
    static PropertyAccessor[] accessors = {
        new MarinerMenuHorizontalSeparatorAccessor(),
        new MarinerMenuImageStyleAccessor(),
        new MarinerMenuItemActiveAreaAccessor(),
        new MarinerMenuItemIteratorAllocationAccessor(),
        new MarinerMenuItemOrderAccessor(),
        new MarinerMenuItemOrientationAccessor(),
        new MarinerMenuItemShortcutActiveAccessor(),
        new MarinerMenuLinkStyleAccessor(),
        new MarinerMenuOrientationAccessor(),
        new MarinerMenuSeparatorCharactersAccessor(),
        new MarinerMenuSeparatorImageAccessor(),
        new MarinerMenuSeparatorPositionAccessor(),
        new MarinerMenuSeparatorRepeatAccessor(),
        new MarinerMenuSeparatorTypeAccessor(),
        new MarinerMenuStyleAccessor(),
        new MarinerMenuTextStyleAccessor()
    };

    /**
     * Construct a new instance of this table and initialise it.
     *
     * @param repository The repository to use (and determine field names).
     * @param prefix A prefix to add to the table name
     */
    public MenuPropertiesTable(
            JDBCRepository repository,
            String prefix) {
        // The table name is the prefix followed by "MENUPROPERTIES", resolved through the
        // repository; for example, the prefix "X_" gives the name for "X_MENUPROPERTIES". The
        // shared static accessors array holds one instance per accessor class, so each accessor's
        // column indexes are set by whichever table initialises it last.
        super(repository.getTableName(prefix + "MENUPROPERTIES"),
                accessors, repository);
    }
}
