package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleNumber;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Used for reading and writing the Mariner Image Initial Frame property.
 */
public class MarinerImageInitialFrameAccessor implements PropertyAccessor {
    /**
     * Create the localizer to use with this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerImageInitialFrameAccessor.class);

    /**
     * The index of the MRNR_IMG_INIT_FRM_SYNTAX column which stores the style value type.
     */
    int valueTypeIndex;

    /**
     * The index of the MRNR_IMG_INIT_FRM_PRIORITY column which stores the priority of a property value.
     */
    int priorityIndex;
    
    /**
     * The index of the MRNR_IMG_INIT_FRM_NUM column which stores
     * the Image initial frame value.
     */
    int numberNumberIndex;

    /**
     * Initialises the table by registering all the columns that will be written
     * to or read from during the course of the accessor operation. The name of
     * the registered column is specific to a type of repository and is obtained
     * via the <code>getColumnName</code> method.
     *
     * @param table      this is the table to add the columns to
     * @param repository this is the repository to get the column name from
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // Column names depend on repository type; registration order fixes the positions used
        // later.
        String mrnr_img_init_frm_syntaxField =
                repository.getColumnName("MRNR_IMG_INIT_FRM_SYNTAX");
        String mrnr_img_init_frm_priorityField =
                repository.getColumnName("MRNR_IMG_INIT_FRM_PRIORITY");

        // The positions returned by addColumn are the JDBC indexes used in read and write, so this
        // must run first.
        valueTypeIndex =
                table.addColumn(mrnr_img_init_frm_syntaxField);
        priorityIndex =
                table.addColumn(mrnr_img_init_frm_priorityField);
        
        String mrnr_img_init_frm_numField =
                repository.getColumnName("MRNR_IMG_INIT_FRM_NUM");

        numberNumberIndex =
                table.addColumn(mrnr_img_init_frm_numField);
    }

    /* (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#getStyleValue */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerImageInitialFrame();
    }


    /**
     * Writes the <code>StyleValue</code> to a {@link PreparedStatement}.
     *
     * @param properties the properties to read the property value from
     * @param pstmt      the statement to write the value to
     * @throws SQLException        if there is a problem writing to the
     *                             <code>pstmt</code>
     * @throws RepositoryException if the <code>StyleValue</code> to be written
     *                             is unrecognised
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {
        // A null value is stored as type -1, priority 0 and number 0.0, read back as null.
        StyleValue value = properties.getMarinerImageInitialFrame();
        int valueType = -1;
        int priority = 0;
        double numberNumber = 0.0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // Only inherit and number are storable; other types fail instead of being written
            // without their data.
            switch (valueType) {
                case 4: // inherit
                    break;
                case 9: // number
                    // Assumes only StyleNumber reports type 9; the frame number is held as a
                    // double column.
                    StyleNumber styleNumber = (StyleNumber) value;
                    numberNumber = styleNumber.getNumber();
                    break;
                default:
                    throw new RepositoryException(
                                    exceptionLocalizer.format(
                                            "style-value-unknown",
                                            new Object[]
                                            {Integer.toString(valueType),
                                                    "MarinerImageInitialFrameAccessor"}));
            }
        }
        // All parameters are set on every call, with the number left at 0.0 for inherit or no
        // value.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setDouble(numberNumberIndex, numberNumber);
    }

    /**
     * Reads the <code>StyleValue</code> from a {@link java.sql.ResultSet} and
     * sets it in a {@link StyleProperties}.
     *
     * @param properties the properties to set the property value on
     * @param rs         the resultset to read the value from
     * @throws SQLException        if there is a problem reading the
     *                             <code>rs</code>
     * @throws RepositoryException if the style value read is unrecognised
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs) throws SQLException, RepositoryException {
        // The number is read for every row but used only when the stored type is 9.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        double numberNumber = rs.getDouble(numberNumberIndex);
        StyleValue value = null;

        // Codes must match writeStyleValue: -1 none, 4 inherit, 9 number.
        switch (valueType) {
            case -1: // unspecified
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            case 9: // number
                StyleNumber styleNumber = new StyleNumber();
                styleNumber.setNumber(numberNumber);
                value = styleNumber;
                break;
            default:
                throw new RepositoryException(
                         exceptionLocalizer.format("style-value-unknown",
                                  new Object[]{Integer.toString(valueType),
                                               "MarinerImageInitialFrameAccessor"}));
        }

        // A -1 row gives a null property with no priority applied.
        if (null != value) {
            value.setPriority(priority);
        }

        properties.setMarinerImageInitialFrame(value);
    }
}
