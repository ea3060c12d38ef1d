package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * An object to hold the property values in an association to a set of
 * specific Style Property tables.
 */
public class StylePropertyTables {
    /**
     * The Collection of JDBCStylePropertyTables.
     */
    private JDBCStylePropertyTable[] stylePropertyTables = null;

    /**
     * Create a new style property tables object.
     *
     * @param  repository the repository used to resolve the table names.
     * @param  prefix the prefix of the table names.
     */
    public StylePropertyTables(JDBCRepository repository,
                               String prefix) {

        // This array is held per instance, so each instance keeps the tables for the repository
        // and prefix it was created with. The entries run in alphabetical order of table name.
        stylePropertyTables = new JDBCStylePropertyTable[]{
            new AuralPropertiesTable(repository,prefix),
            new BackgroundPropertiesTable(repository,prefix),
            new BorderPropertiesTable(repository,prefix),
            new BoxPropertiesTable(repository,prefix),
            new ChartPropertiesTable(repository,prefix),
            new DynamicVisualPropertiesTable(repository,prefix),
            new FontFamilyListTable(repository,prefix),
            new FontPropertiesTable(repository,prefix),
            new FormPropertiesTable(repository,prefix),
            new GeneralPropertiesTable(repository,prefix),
            new ImagePropertiesTable(repository,prefix),
            new LayoutPropertiesTable(repository,prefix),
            new LinkPropertiesTable(repository, prefix), 
            new ListPropertiesTable(repository,prefix), 
            new MarinerChartFGColorsListTable(repository, prefix), 
            new MenuPropertiesTable(repository, prefix),
            new PositionPropertiesTable(repository,prefix),
            new ReplacedPropertiesTable(repository,prefix),
            new TablePropertiesTable(repository,prefix),
            new TextPropertiesTable(repository,prefix)
        };
    }
    
    /**
     * Get the property tables.
     * 
     * @return An array of {@link JDBCStylePropertyTable}s.
     */
    public JDBCStylePropertyTable[] getPropertyTables() {
        // The same array is returned, not a copy, so a caller changing its entries changes it for
        // all users.
        return stylePropertyTables;
    }
}
