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
 * This class manages the -mariner-mm-flash-quality CSS property.
 */
public class MarinerMMFlashQualityAccessor implements PropertyAccessor {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(MarinerMMFlashQualityAccessor.class);

    /**
     * Column position returned by addColumn in initialiseTable. It stays 0 until that method runs,
     * so initialiseTable must be called before any read or write.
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

        String mrnr_mmflh_qly_syntaxField =
                repository.getColumnName("MRNR_MMFLH_QLY_SYNTAX");
        String mrnr_mmflh_qly_priorityField =
                repository.getColumnName("MRNR_MMFLH_QLY_PRIORITY");

        // The syntax column holds the value type code: 6 for a keyword, 4 for inherit, and -1 when
        // no value is set.
        valueTypeIndex = table.addColumn(mrnr_mmflh_qly_syntaxField);
        priorityIndex = table.addColumn(mrnr_mmflh_qly_priorityField);

        String mrnr_mmflh_qly_keywdField =
                repository.getColumnName("MRNR_MMFLH_QLY_KEYWD");

        // The keyword column is written on every row but means something only when the syntax
        // column holds 6.
        keywordEnumerationValueIndex =
                table.addColumn(mrnr_mmflh_qly_keywdField);
    }

    /**
     * This method returns the StyleValue representing the
     * -mariner-mm-flash-quality property from a given StyleProperties instance.
     * @param properties StyleProperties instance reference.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMMFlashQuality();
    }

    /**
     * This method writes the -mariner-mm-flash-quality property in a
     * StyleProperties instance to a line in the CSS JDBCStylePropertyTable.
     * @param properties StyleProperties instance to retrieve property from.
     * @param pstmt PreparedStatement instance to write data to.
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue styleValue = properties.getMarinerMMFlashQuality();
        // -1 marks an unset value
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        if (styleValue != null) {
            valueType = styleValue.getValueType();
            priority = styleValue.getPriority();
            switch (valueType) {
            case 6: // keyword
                // Type 6 is taken to mean a StyleKeyword. Any other class reporting 6 would make
                // this cast throw ClassCastException.
                StyleKeyword styleKeyword = (StyleKeyword) styleValue;
                keywordEnumerationValue = styleKeyword.getEnumerationValue();
                break;
            case 4: // inherit
                break;
            default:
                // Any other type, such as a pair, has no columns here, so the whole write is
                // aborted.
                throw new RepositoryException(
                    exceptionLocalizer.format("style-value-unknown",
                        new Object[] {Integer.toString(valueType),
                            "MarinerMMFlashQualityAccessor"}));
            }
        }
        // All three parameters are bound even for an unset or inherited value, using the defaults
        // above. No statement parameter is left unbound.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex,
                            keywordEnumerationValue);
    }

    /**
     * This method reads a -mariner-mm-flash-quality style property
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
        // The keyword column is read on every row but used only when the type is 6.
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
        // An unset row sets the property to null, which replaces any value already held in
        // properties.
        case -1: // unset
            styleValue = null;
            break;
        default:
            throw new RepositoryException(
                    exceptionLocalizer.format("style-value-unknown",
                        new Object[] {Integer.toString(valueType),
                        "MarinerMMFlashQualityAccessor"}));
        }
        // Priority is applied only to a built value. For an unset row the stored 0 is ignored.
        if (null != styleValue) {
            styleValue.setPriority(priority);
        }
        properties.setMarinerMMFlashQuality(styleValue);
    }
    
}
