package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * The table of the properties of animated images and Flash.
 */
public class DynamicVisualPropertiesTable extends JDBCStylePropertyTable {

    /**
     * The accessors for the table.
     */
    static PropertyAccessor[] accessors = {
        new MarinerImageFrameIntervalAccessor(),
        new MarinerImageInitialFrameAccessor(),
        new MarinerImageRepeatCountAccessor(),
        new MarinerMMFlashAlignAccessor(),
        new MarinerMMFlashQualityAccessor(),
        new MarinerMMFlashScaleAccessor(),
        new MarinerMMFlashScaledAlignAccessor(),
        new MarinerMMFlashWindowsModeAccessor()
    };

    /**
     * Construct a DynamicVisualPropertiesTable with the specified table prefix.
     *
     * @param repository The repository holding the table.
     * @param prefix     The prefix of the table name.
     */
    public DynamicVisualPropertiesTable(JDBCRepository repository, String prefix) {
        // The accessors array is static, so every instance of this table is built with the same
        // accessor objects. The table name is the prefix plus "DYNAMICVISUALPROPERTIES", e.g.
        // prefix "A_" gives "A_DYNAMICVISUALPROPERTIES", before the repository maps it.
        super(repository.getTableName(prefix + "DYNAMICVISUALPROPERTIES"), accessors,
                repository);
    }
}
