package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * Implementation of StylePropertyTable for border properties.
 *
 * <p>Accessors:
 * <pre>
 * BorderBottomColor
 * BorderBottomStyle
 * BorderBottomWidth
 * BorderLeftColor
 * BorderLeftStyle
 * BorderLeftWidth
 * BorderRightColor
 * BorderRightStyle
 * BorderRightWidth
 * BorderTopColor
 * BorderTopStyle
 * BorderTopWidth
 * </pre>
 *</p>
 */
public class BorderPropertiesTable extends JDBCStylePropertyTable {

    /**
     * The accessor array for this table
     */
    static PropertyAccessor accessors[] = {
        new BorderBottomColorAccessor(),
        new BorderBottomStyleAccessor(),
        new BorderBottomWidthAccessor(),

        new BorderLeftColorAccessor(),
        new BorderLeftStyleAccessor(),
        new BorderLeftWidthAccessor(),

        new BorderRightColorAccessor(),
        new BorderRightStyleAccessor(),
        new BorderRightWidthAccessor(),

        new BorderTopColorAccessor(),
        new BorderTopStyleAccessor(),
        new BorderTopWidthAccessor()
    };

    /**
     * Construct this table by passing the appropriate accessors and
     * table name to the super constructor.
     *
     * @param repository The repository from which this table was created
     * @param prefix The table name prefix to use.
     */
    public BorderPropertiesTable(JDBCRepository repository, String prefix) {
        // The table name is the given prefix followed by BORDERPROPERTIES, resolved by the
        // repository. For example, prefix "X_" gives X_BORDERPROPERTIES before resolution. The
        // shared static accessors array is handed to the super constructor, so every table
        // instance uses the same accessor objects and their column indexes.
        super(repository.getTableName(prefix + "BORDERPROPERTIES"),
                accessors, repository);
    }
}
