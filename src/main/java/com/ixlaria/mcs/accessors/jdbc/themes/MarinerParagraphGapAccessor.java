package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleLength;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Provides access to mariner-paragraph-gap.
 *
 */
public class MarinerParagraphGapAccessor implements PropertyAccessor {
    
    /**
     * Cached class of this accessor, loaded on first use.
     */
    static Class accessorClass;

    /**
     * Used for exception localization.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(accessorClass == null ?
        accessorClass = loadClass("com.ixlaria.mcs.accessors.jdbc.themes.MarinerParagraphGapAccessor"):
        accessorClass);

    /**
     * Column index within the statement.
     */
    int valueTypeIndex;
    /**
     * Index of the priority column, shared by writing and reading.
     */
    int priorityIndex;
    /**
     * Index of the length unit column, meaningful only for value type 7.
     */
    int lengthUnitIndex;
    /**
     * Index of the length number column, stored as a double and meaningful only for type 7.
     */
    int lengthNumberIndex;
    
    // javadoc inherited
    public void initialiseTable(JDBCStylePropertyTable table, 
                                JDBCRepository repository) {
        // The names of the columns that this accessor needs.
        String mrnr_para_gap_syntaxField = 
            repository.getColumnName("MRNR_PARA_GAP_SYNTAX");
        // Physical column names come from the repository mapping of these keys.
        String mrnr_para_gap_priorityField =
            repository.getColumnName("MRNR_PARA_GAP_PRIORITY");
        
        // Add the columns to the table and get their column indices.
        valueTypeIndex = table.addColumn(mrnr_para_gap_syntaxField);
        // Each addColumn call returns the index used for both binding and reading, so adding or
        // reordering columns changes every index that follows.
        priorityIndex = table.addColumn(mrnr_para_gap_priorityField);
        
        String mrnr_para_gap_len_untField =
            repository.getColumnName("MRNR_PARA_GAP_LEN_UNT");
        String mrnr_para_gap_len_numField =
            repository.getColumnName("MRNR_PARA_GAP_LEN_NUM");
        lengthUnitIndex = 
            table.addColumn(mrnr_para_gap_len_untField);
        lengthNumberIndex = 
            table.addColumn(mrnr_para_gap_len_numField);
    }

    // javadoc inherited
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerParagraphGap();
    }

    // javadoc inherited
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerParagraphGap();

        // Consider this value to be NOT_SET until we determine otherwise.
        // This ensures that "unset" properties will have a valueType column
        // value of -1, which we will use as an indicator that the property was
        // not set in the file/cache we are reading from in the reading phase.
        int valueType = -1;
        int priority = 0;

        // Both length fields default to 0 so inherit and unset rows still bind every column.
        int lengthUnit = 0;
        double lengthNumber = 0.0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
            // Inherit stores no length; unit and number stay 0.
            case 4:
                break;
            case 7:
                // Assumes type 7 is always a StyleLength, otherwise a ClassCastException is
                // thrown.
                StyleLength styleLength = (StyleLength) value;
                lengthUnit = styleLength.getUnit();
                // The number is kept as a double, for example 1.5 with its unit stored separately.
                lengthNumber = styleLength.getNumber();
                break;
            // Any other type is rejected, since these columns can hold only inherit or a length.
            default:
                throw new RepositoryException
                    (exceptionLocalizer.format
                     ("style-value-unknown", 
                      new Object[] {Integer.toString(valueType),
                                    "MarinerParagraphGapAccessor"}));
            }
        }

        // Populate the prepared statement.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        // setDouble keeps fractional lengths; storing this as an int would truncate 1.5 to 1.
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
    }

    // javadoc inherited
    public void readStyleValue(StyleProperties properties,
                              ResultSet rs)
            throws SQLException, RepositoryException {
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);

        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);
        StyleValue value = null;
        switch(valueType) {
            // -1 is the marker for an unset property, so value stays null.
            case -1:
                break;
            case 4:
                value = new StyleInherit();
                break;
            case 7:
                StyleLength styleLength =
                    new StyleLength();
                // Unit and number are restored exactly as stored, so a 1.5 length in a unit comes
                // back as 1.5 in that unit.
                styleLength.setUnit(lengthUnit);
                styleLength.setNumber(lengthNumber);
                value = styleLength;
                break;
            default:
                throw new RepositoryException
                    (exceptionLocalizer.format 
                     ("style-value-unknown",
                      new Object[] {Integer.toString(valueType),
                                    "MarinerParagraphGapAccessor"}));
        }

        // Priority applies only when a value was rebuilt.
        if (null != value) {
            value.setPriority(priority);
        }

        // A null value here clears the property for an unset row.
        properties.setMarinerParagraphGap(value);
    }
    
    /**
     * Used by static initialization blocks to convert
     * exception from {@link Class#forName(String)} into
     * {@link NoClassDefFoundError} as required.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is turned into an Error so the static initialiser can fail
            // without declaring a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
