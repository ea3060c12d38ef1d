package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * The table of the font properties.
 */
public class FontPropertiesTable extends JDBCStylePropertyTable {

    /**
     * The accessors for the table.
     */
    static PropertyAccessor[] accessors = {
        new FontFamilyAccessor(),
        new FontSizeAccessor(),
        new FontSizeAdjustAccessor(),
        new FontStretchAccessor(),
        new FontStyleAccessor(),
        new FontVariantAccessor(),
        new FontWeightAccessor(),
        new MarinerSystemFontAccessor()
    };

    /**
     * Construct a FontPropertiesTable with the specified table prefix.
     *
     * @param repository The repository holding the table.
     * @param prefix     The prefix of the table name.
     */
    public FontPropertiesTable(JDBCRepository repository, String prefix) {
        // Columns follow the four key columns in the order of the accessors array, so reordering
        // the array changes every parameter and column index of the insert and select.
        super(repository.getTableName(prefix + "FONTPROPERTIES"), accessors,
                repository);
    }
}
