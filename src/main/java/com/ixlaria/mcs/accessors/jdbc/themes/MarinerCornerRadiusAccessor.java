/*
 * Stores and loads the corner radius style property in four columns of a JDBC style property
 * table: a type code, a priority, a length unit and a length number. initialiseTable resolves and
 * registers the columns and keeps their indexes; writeStyleValue and readStyleValue use those
 * indexes for statement parameters and result set columns, so initialiseTable has to be called
 * before either. A length is type 7, inherit is 4 and no value is -1; any other code raises a
 * RepositoryException on both write and read. The read path rebuilds a StyleLength or StyleInherit
 * and puts it, or null, back on StyleProperties.
 */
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
 * The StylePropertyAccessor for propertyValue "MARINER_CORNER_RADIUS"
 */
public class MarinerCornerRadiusAccessor
        implements PropertyAccessor {

    // Used to localize exception messages.
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerCornerRadiusAccessor.class);

    /**
     * Index of valueTypeField column in their table
     */
    int valueTypeIndex;

    /**
     * Index of priority column in their table
     */
    int priorityIndex;

    /**
     * Index of lengthUnitField column in their table
     */
    int lengthUnitIndex;

    /**
     * Index of lengthNumberField column in their table
     */
    int lengthNumberIndex;

    /**
     * Constructor for a MarinerCornerRadiusAccessor.
     */
    public MarinerCornerRadiusAccessor() {
    }

    // Javadoc inherited from the PropertyAccessor interface
    public void initialiseTable(JDBCStylePropertyTable table, JDBCRepository repository) {
        // The syntax and priority columns are added first, then the two length columns; each index
        // is what addColumn returns.
        String valueTypeField =
            repository.getColumnName("MRNR_CRNR_RADIUS_SYNTAX");
        String priorityField =
            repository.getColumnName("MRNR_CRNR_RADIUS_PRIORITY");
        valueTypeIndex = table.addColumn(valueTypeField);
        priorityIndex = table.addColumn(priorityField);

        String lengthUnitField =
            repository.getColumnName("MRNR_CRNR_RADIUS_LEN_UNT");
        String lengthNumberField =
            repository.getColumnName("MRNR_CRNR_RADIUS_LEN_NUM");
        lengthUnitIndex = table.addColumn(lengthUnitField);
        lengthNumberIndex = table.addColumn(lengthNumberField);
    }

    // Javadoc inherited from the PropertyAccessor interface
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerCornerRadius();
    }

    // Javadoc inherited from the PropertyAccessor interface
    public void writeStyleValue(StyleProperties properties, PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerCornerRadius();

        // These defaults fill every column when no radius is set: type -1 and zeros elsewhere.
        int valueType = -1;
        int priority = 0;
        int lengthUnit = 0;
        double lengthNumber = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Inherit writes only type and priority, leaving unit and number at 0; unknown types
            // throw before any parameter is set.
            switch(valueType) {
                case 7: // length
                    // Example: a length with unit 1, number 4.5 and priority 0 is written as 7, 0,
                    // 1, 4.5.
                    StyleLength styleLength = (StyleLength) value;
                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();
                    break;
                case 4: // inherit
                    break;
                default:
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                            new Object[]{Integer.toString(valueType), "MarinerCornerRadiusAccessor"}));
            }
        }
        // Positions are the indexes saved by initialiseTable for this table.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);
    }

    // Javadoc inherited from the PropertyAccessor interface
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        // Unit and number are read for every row and used only when the type is 7.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);

        StyleValue value = null;

        // Example: a row of 7, 0, 1, 4.5 gives a StyleLength with those values; a row with type -1
        // gives null.
        switch (valueType) {
            case -1:
                break;
             case 7: // length
                StyleLength styleLength = new StyleLength();
                styleLength.setUnit(lengthUnit);
                styleLength.setNumber(lengthNumber);
                value = styleLength;
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            default:
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                        new Object[]{Integer.toString(valueType), "MarinerCornerRadiusAccessor"}));
        }
        // A -1 row builds no value, so its priority is not kept.
        if (null != value) {
            value.setPriority(priority);
        }
        // Storing null clears any corner radius already set on the properties.
        properties.setMarinerCornerRadius(value);
    }
}
