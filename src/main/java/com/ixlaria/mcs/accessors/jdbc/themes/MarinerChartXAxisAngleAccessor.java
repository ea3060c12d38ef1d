/*
 * Maps the chart X-axis angle style property between a StyleProperties object and one row of a
 * JDBC style property table, using four columns: a type code, a priority, an angle unit and an
 * angle number. initialiseTable must run first, since it resolves the column names through the
 * repository, registers them with the table and keeps the returned indexes. writeStyleValue and
 * readStyleValue then use those indexes as statement parameter and result set positions. Code -1
 * means no value, 0 an angle and 4 inherit; any other code raises a RepositoryException either
 * way.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleAngle;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The StylePropertyAccessor for propertyValue "MARINER_CHART_X_AXIS_ANGLE"
 */
public class MarinerChartXAxisAngleAccessor
        implements PropertyAccessor {

    // Used to localize exception messages.
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerChartXAxisAngleAccessor.class);

    /**
     * Index of valueTypeField column in their table
     */
    int valueTypeIndex;

    /**
     * Index of priority column in their table
     */
    int priorityIndex;

    /**
     * Index of angleUnitField column in their table
     */
    int angleUnitIndex;

    /**
     * Index of angleNumberField column in their table
     */
    int angleNumberIndex;

    /**
     * Constructor for a MarinerChartXAxisAngleAccessor.
     */
    public MarinerChartXAxisAngleAccessor() {
    }

    // Javadoc inherited from the PropertyAccessor interface
    public void initialiseTable(JDBCStylePropertyTable table, JDBCRepository repository) {
        // Each index is whatever addColumn returns for that column; until this method runs, all
        // four index fields hold 0.
        String valueTypeField =
            repository.getColumnName("MRNR_CHT_X_AXIS_SYNTAX");
        String priorityField =
            repository.getColumnName("MRNR_CHT_X_AXIS_PRIORITY");
        valueTypeIndex = table.addColumn(valueTypeField);
        priorityIndex = table.addColumn(priorityField);

        String angleUnitField =
            repository.getColumnName("MRNR_CHT_X_AXIS_ANGUNT");
        String angleNumberField =
            repository.getColumnName("MRNR_CHT_X_AXIS_ANGNUM");
        angleUnitIndex = table.addColumn(angleUnitField);
        angleNumberIndex = table.addColumn(angleNumberField);
    }

    // Javadoc inherited from the PropertyAccessor interface
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerChartXAxisAngle();
    }

    // Javadoc inherited from the PropertyAccessor interface
    public void writeStyleValue(StyleProperties properties, PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerChartXAxisAngle();

        // These defaults are written when no angle is set, so every column gets a value: type -1,
        // priority 0, unit 0 and number 0.
        int valueType = -1;
        int priority = 0;
        int angleUnit = 0;
        double angleNumber = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Inherit keeps the zero unit and number; an unknown type throws before any parameter
            // is set.
            switch(valueType) {
                case 0: // angle
                    // Example: an angle with unit 1, number 45.0 and priority 3 is written as 0,
                    // 3, 1, 45.0.
                    StyleAngle styleAngle = (StyleAngle) value;
                    angleUnit = styleAngle.getUnit();
                    angleNumber = styleAngle.getNumber();
                    break;
                case 4: // inherit
                    break;
                default:
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                            new Object[]{Integer.toString(valueType), "MarinerChartXAxisAngleAccessor"}));
            }
        }
        // These positions must match the columns of the table that initialiseTable registered
        // against.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(angleUnitIndex, angleUnit);
        pstmt.setDouble(angleNumberIndex, angleNumber);
    }

    // Javadoc inherited from the PropertyAccessor interface
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        // All four columns are read whatever the type; unit and number matter only for type 0.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int angleUnit = rs.getInt(angleUnitIndex);
        double angleNumber = rs.getDouble(angleNumberIndex);

        StyleValue value = null;

        // Example: a row of 4, 2, 0, 0.0 gives a StyleInherit with priority 2; a row with type -1
        // gives null.
        switch (valueType) {
            case -1:
                break;
             case 0: // angle
                StyleAngle styleAngle = new StyleAngle();
                styleAngle.setUnit(angleUnit);
                styleAngle.setNumber(angleNumber);
                value = styleAngle;
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            default:
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                        new Object[]{Integer.toString(valueType), "MarinerChartXAxisAngleAccessor"}));
        }
        // A -1 row builds no value, so its stored priority is dropped.
        if (null != value) {
            value.setPriority(priority);
        }
        // Null is stored as well, so a -1 row clears any angle already set on the properties.
        properties.setMarinerChartXAxisAngle(value);
    }
}
