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
 * This class manages the -mariner-mm-flash-scale CSS property.
 */
public class MarinerMMFlashScaleAccessor implements PropertyAccessor {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(MarinerMMFlashScaleAccessor.class);

    /**
     * Column position assigned by initialiseTable. It is 0 until then, so read and write depend on
     * initialiseTable having run first.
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

        String mrnr_mmflh_scl_syntaxField =
                repository.getColumnName("MRNR_MMFLH_SCL_SYNTAX");
        String mrnr_mmflh_scl_priorityField =
                repository.getColumnName("MRNR_MMFLH_SCL_PRIORITY");

        // The syntax column stores 6 for a keyword, 4 for inherit and -1 for no value, and
        // readStyleValue decodes the same codes.
        valueTypeIndex = table.addColumn(mrnr_mmflh_scl_syntaxField);
        priorityIndex = table.addColumn(mrnr_mmflh_scl_priorityField);

        String mrnr_mmflh_scl_keywdField =
                repository.getColumnName("MRNR_MMFLH_SCL_KEYWD");

        // This column only matters when the syntax column is 6. Otherwise 0 is stored.
        keywordEnumerationValueIndex =
                table.addColumn(mrnr_mmflh_scl_keywdField);

    }

    /**
     * This method returns the StyleValue representing the
     * -mariner-mm-flash-scale property from a given StyleProperties instance.
     * @param properties StyleProperties instance reference.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMMFlashScale();
    }

    /**
     * This method writes the -mariner-mm-flash-scale property in a StyleProperties
     * instance to a line in the CSS JDBCStylePropertyTable.
     * @param properties StyleProperties instance to retrieve property from.
     * @param pstmt PreparedStatement instance to write data to.
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue styleValue = properties.getMarinerMMFlashScale();
        // -1 marks an unset value
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;
        if (styleValue != null) {
            valueType = styleValue.getValueType();
            priority = styleValue.getPriority();
            switch (valueType) {
            case 6: // keyword
                // The cast assumes that a value reporting type 6 is a StyleKeyword. If it is not,
                // ClassCastException is thrown.
                StyleKeyword styleKeyword = (StyleKeyword) styleValue;
                keywordEnumerationValue = styleKeyword.getEnumerationValue();
                break;
            case 4: // inherit
                break;
            default:
                // Types other than keyword and inherit cannot be stored in these columns, so the
                // write fails.
                throw new RepositoryException(
                    exceptionLocalizer.format("style-value-unknown",
                        new Object[] {Integer.toString(valueType),
                            "MarinerMMFlashScaleAccessor"}));
            }
        }
        // Every column is bound whatever the value. A null property writes -1, 0 and 0.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex,
                            keywordEnumerationValue);
    }

    /**
     * This method reads a -mariner-mm-flash-scale style property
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
        // The keyword column is read even for inherit and unset rows, where its value is not used.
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
        // An unset row clears the property to null instead of keeping what was there before.
        case -1: // unset
            styleValue = null;
            break;
        default:
            throw new RepositoryException(
                    exceptionLocalizer.format("style-value-unknown",
                        new Object[] {Integer.toString(valueType), 
                        "MarinerMMFlashScaleAccessor"}));
        }
        // The stored priority is applied only when a value was built. For -1 rows it is dropped.
        if (null != styleValue) {
            styleValue.setPriority(priority);
        }
        properties.setMarinerMMFlashScale(styleValue);
    }
    
}
