package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;

/**
 * Style property table that loads all the text properties.
 */
public class TextPropertiesTable extends JDBCStylePropertyTable {
    /**
     * Static array of accessors used by this object.
     */
    static PropertyAccessor[] accessors =
    {
        new LetterSpacingAccessor(), new LineHeightAccessor(), new TextAlignAccessor(),
        new TextDecorationAccessor(), new TextIndentAccessor(), new TextTransformAccessor(),
        new VerticalAlignAccessor(), new WhiteSpaceAccessor(), new WordSpacingAccessor(),
        new MarinerLineGapAccessor(), new MarinerParagraphGapAccessor()
    };

    /**
     * Construct a new TextPropertiesTable which will load all the text
     * properties from a database table.
     *
     * @param repository The repository this table will be used by.
     * @param prefix The prefix of the name of the table.
     */
    public TextPropertiesTable(
            JDBCRepository repository,
            String prefix) {
        // The table name is the caller's prefix followed by TEXTPROPERTIES, e.g. prefix "X_" gives
        // the name produced from "X_TEXTPROPERTIES".
        super(repository.getTableName(prefix + "TEXTPROPERTIES"), accessors,
                repository);
    }
}
