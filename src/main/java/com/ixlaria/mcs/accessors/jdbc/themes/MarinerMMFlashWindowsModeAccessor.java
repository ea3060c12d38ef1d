package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class manages the -mariner-mm-flash-windows-mode CSS property.
 */
public class MarinerMMFlashWindowsModeAccessor implements PropertyAccessor {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(MarinerMMFlashWindowsModeAccessor.class);

    /**
     * Column position set by initialiseTable. It is 0 until that runs, so initialiseTable must be
     * called before reading or writing.
     */
    int valueTypeIndex;

    int priorityIndex;

    int keywordEnumerationValueIndex;

    /**
     * This method adds the appropriate columns to the StylePropertyTable.
     * @param table StylePropertyTable instance to add the columns to.
     * @param repository JDBCRepository instance to load names from.
     */
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        String mrnr_mmflh_win_md_syntaxField =
                repository.getColumnName("MRNR_MMFLH_WIN_MD_SYNTAX");
        String mrnr_mmflh_win_md_priorityField =
                repository.getColumnName("MRNR_MMFLH_WIN_MD_PRIORITY");

        // The syntax column uses 6 for a keyword, 4 for inherit and -1 for no value.
        // readStyleValue decodes the same codes.
        valueTypeIndex = table.addColumn(mrnr_mmflh_win_md_syntaxField);
        priorityIndex = table.addColumn(mrnr_mmflh_win_md_priorityField);

        String mrnr_mmflh_win_md_keywdField =
                repository.getColumnName("MRNR_MMFLH_WIN_MD_KEYWD");

        // The keyword column only carries meaning when the syntax column is 6. Otherwise 0 is
        // stored.
        keywordEnumerationValueIndex =
                table.addColumn(mrnr_mmflh_win_md_keywdField);
    }

    /**
     * This method returns the StyleValue representing the
     * -mariner-mm-flash-windows-mode property from a given StyleProperties instance.
     * @param properties StyleProperties instance reference.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMMFlashWindowsMode();
    }

    /**
     * This method writes the -mariner-mm-flash-windows-mode property in a
     * StyleProperties instance to a line in the CSS JDBCStylePropertyTable.
     * @param properties StyleProperties instance to retrieve property from.
     * @param pstmt PreparedStatement instance to write data to.
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue styleValue = properties.getMarinerMMFlashWindowsMode();
        // -1 marks an unset value
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        if (styleValue != null) {
            valueType = styleValue.getValueType();
            priority = styleValue.getPriority();
            switch (valueType) {
            case 6: // keyword
                // Type 6 is assumed to be a StyleKeyword. Any other class with that type would
                // cause ClassCastException here.
                StyleKeyword styleKeyword = (StyleKeyword) styleValue;
                keywordEnumerationValue = styleKeyword.getEnumerationValue();
                break;
            case 4: // inherit
                break;
            default:
                // Other value types, for example a pair, have nowhere to be stored in these
                // columns, so the write is aborted.
                throw new RepositoryException(
                    exceptionLocalizer.format("style-value-unknown",
                        new Object[] {Integer.toString(valueType),
                            "MarinerMMFlashWindowsModeAccessor"}));
            }
        }
        // Every parameter is bound on each call. A null property is written as -1, 0 and 0.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex,
                            keywordEnumerationValue);
    }

    /**
     * This method reads a -mariner-mm-flash-windows-mode style property
     * from the current line of a ResultSet and writes to a StyleProperties
     * instance.
     * @param properties StyleProperties instance to write to.
     * @param resultSet ResultSet instance to read from.
     */
    public void readStyleValue(StyleProperties properties,
                               ResultSet resultSet)
            throws SQLException, RepositoryException {
        int valueType = resultSet.getInt(valueTypeIndex);
        int priority = resultSet.getInt(priorityIndex);
        // This column is read on every row but used only for keyword rows.
        int keywordEnumerationValue =
                resultSet.getInt(keywordEnumerationValueIndex);
        StyleValue styleValue = null;
        switch (valueType) {
        case 6: // keyword
            StyleKeyword styleKeyword = new StyleKeyword();
            styleKeyword.setEnumerationValue(keywordEnumerationValue);
            styleValue = styleKeyword;
            break;
        case 4: // inherit
            styleValue = new StyleInherit();
            break;
        // An unset row writes null into properties, discarding any earlier value.
        case -1: // unset
            styleValue = null;
            break;
        default:
            throw new RepositoryException(
                    exceptionLocalizer.format("style-value-unknown",
                        new Object[] {Integer.toString(valueType), 
                        "MarinerMMFlashWindowsModeAccessor"}));
        }
        // Priority is set only on a built value. The stored priority of an unset row is not used.
        if (null != styleValue) {
            styleValue.setPriority(priority);
        }
        properties.setMarinerMMFlashWindowsMode(styleValue);
    }
    
}
