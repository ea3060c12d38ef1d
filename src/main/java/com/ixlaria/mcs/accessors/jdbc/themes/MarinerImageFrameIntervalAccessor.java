package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleTime;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Used for reading and writing the Mariner Image Frame Interval property.
 */
public class MarinerImageFrameIntervalAccessor implements PropertyAccessor {
    /**
     * Create the localizer to use with this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerImageFrameIntervalAccessor.class);

    /**
     * The index of the MRNR_IMG_FRM_INT_SYNTAX column which stores the style value type.
     */
    int valueTypeIndex;

    /**
     * The index of the MRNR_IMG_FRM_INT_PRIORITY column which stores the priority of a property value.
     */
    int priorityIndex;
    
    /**
     * The index of the MRNR_IMG_FRM_INT_TIM_UNT column which stores
     * the image frame interval time unit.
     */
    int timeUnitIndex;
    
    /**
     * The index of the MRNR_IMG_FRM_INT_TIM_NUM column which stores
     * the image frame interval time value.
     */
    int timeNumberIndex;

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
        // Repository-specific column names are registered here; the order of addColumn calls sets
        // the positions used for reading and writing.
        String mrnr_img_frm_int_syntaxField =
                repository.getColumnName("MRNR_IMG_FRM_INT_SYNTAX");
        String mrnr_img_frm_int_priorityField =
                repository.getColumnName("MRNR_IMG_FRM_INT_PRIORITY");

        // These positions are reused as JDBC parameter and column indexes, so this must run before
        // read or write.
        valueTypeIndex =
                table.addColumn(mrnr_img_frm_int_syntaxField);
        priorityIndex =
                table.addColumn(mrnr_img_frm_int_priorityField);
        
        String mrnr_img_frm_int_tim_untField =
                repository.getColumnName("MRNR_IMG_FRM_INT_TIM_UNT");
        String mrnr_img_frm_int_tim_numField =
                repository.getColumnName("MRNR_IMG_FRM_INT_TIM_NUM");

        timeUnitIndex =
                table.addColumn(mrnr_img_frm_int_tim_untField);
        timeNumberIndex =
                table.addColumn(mrnr_img_frm_int_tim_numField);
    }

    /* (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#getStyleValue */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerImageFrameInterval();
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
        // With no value the row is written as type -1, priority 0, unit 0 and number 0.0.
        StyleValue value = properties.getMarinerImageFrameInterval();
        int valueType = -1;
        int priority = 0;
        int timeUnit = 0;
        double timeNumber = 0.0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // Only inherit and time are storable; for inherit the unit and number columns keep
            // their zero defaults.
            switch (valueType) {
                case 4: // inherit
                    break;
                case 14: // time
                    // Assumes only StyleTime reports type 14; unit and number are stored in
                    // separate columns and rebuilt together on read.
                    StyleTime styleTime = (StyleTime) value;
                    timeUnit = styleTime.getUnit();
                    timeNumber = styleTime.getNumber();
                    break;
                default:
                    throw new RepositoryException(
                                    exceptionLocalizer.format(
                                            "style-value-unknown",
                                            new Object[]
                                            {Integer.toString(valueType),
                                                    "MarinerImageFrameIntervalAccessor"}));
            }
        }
        // Every parameter is bound on each call so the statement never has an unset position.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(timeUnitIndex, timeUnit);
        pstmt.setDouble(timeNumberIndex, timeNumber);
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
        // The unit and number are read even for non-time rows and are then ignored.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int timeUnit = rs.getInt(timeUnitIndex);
        double timeNumber = rs.getDouble(timeNumberIndex);
        StyleValue value = null;

        // Codes must match writeStyleValue: -1 none, 4 inherit, 14 time; anything else is an
        // unreadable row.
        switch (valueType) {
            case -1: // unspecified
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            case 14: // time
                // The time is rebuilt from its two stored parts; for example unit column 2 and
                // number 0.5 give a StyleTime with unit 2 and number 0.5.
                StyleTime styleTime = new StyleTime();
                styleTime.setUnit(timeUnit);
                styleTime.setNumber(timeNumber);
                value = styleTime;
                break;
            default:
                throw new RepositoryException(
                         exceptionLocalizer.format("style-value-unknown",
                                  new Object[]{Integer.toString(valueType),
                                               "MarinerImageFrameIntervalAccessor"}));
        }

        // Priority is restored only for a real value; a -1 row leaves the property null.
        if (null != value) {
            value.setPriority(priority);
        }

        properties.setMarinerImageFrameInterval(value);
    }
}
