/*
 * Converts the caret colour property of a StyleProperties object to and from a single table row
 * through JDBC. initialiseTable must run first: it registers eight columns with the table and
 * keeps the returned indices. writeStyleValue then uses those indices as PreparedStatement
 * parameter positions, and readStyleValue uses them as ResultSet column positions. Writing
 * flattens the value into a type code, a priority and six colour fields. Reading rebuilds a
 * StyleColor or StyleInherit from those fields, or sets the property to null when the stored code
 * is -1.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleColor;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A JDBC repository accessor for mariner-caret-color.
 */
public class MarinerCaretColorAccessor implements PropertyAccessor {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer = LocalizationFactory
            .createExceptionLocalizer(MarinerCaretColorAccessor.accessorClass == null
                    ? (accessorClass = classForName(
                            "com.ixlaria.mcs.accessors.jdbc.themes." +
                            "MarinerCaretColorAccessor"))
                    : MarinerCaretColorAccessor.accessorClass);
    
    /**
     * Indices of this accessor's columns in the table row.
     */
    int valueTypeIndex, priorityIndex, colorTypeIndex, colorNameIndex, 
        colorRGBIndex, colorRedIndex, colorBlueIndex, colorGreenIndex;
    
    /**
     * @see PropertyAccessor#initialiseTable(JDBCStylePropertyTable, JDBCRepository)
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // The names registered with the table are whatever the repository returns for these
        // logical column names.
        String syntaxColumn = repository.getColumnName("MRNR_CARET_COLOR_SYNTAX");
        String priorityColumn = repository.getColumnName("MRNR_CARET_COLOR_PRIORITY");
        // Each addColumn call returns the position that later goes to setInt or getInt. Both
        // writeStyleValue and readStyleValue depend on these fields being set here first.
        valueTypeIndex = table.addColumn(syntaxColumn);
        priorityIndex = table.addColumn(priorityColumn);

        // All six colour fields get their own columns, although only a colour value fills them;
        // any other value writes zeros there.
        String colorTypeColumn = repository.getColumnName("MRNR_CARET_COLOR_CLR_TYPE");
        String colorNameColumn = repository.getColumnName("MRNR_CARET_COLOR_CLR_NAME");
        String colorRGBColumn = repository.getColumnName("MRNR_CARET_COLOR_CLR_RGB");
        String colorRedColumn = repository.getColumnName("MRNR_CARET_COLOR_CLR_RED");
        String colorBlueColumn = repository.getColumnName("MRNR_CARET_COLOR_CLR_BLU");
        String colorGreenColumn = repository.getColumnName("MRNR_CARET_COLOR_CLR_GRN");
        colorTypeIndex = table.addColumn(colorTypeColumn);
        colorNameIndex = table.addColumn(colorNameColumn);
        colorRGBIndex = table.addColumn(colorRGBColumn);
        colorRedIndex = table.addColumn(colorRedColumn);
        colorBlueIndex = table.addColumn(colorBlueColumn);
        colorGreenIndex = table.addColumn(colorGreenColumn);
        }

    /**
     * @see PropertyAccessor#getStyleValue(StyleProperties)
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        // Returns the stored value as it is, including null when the property is unset.
        return properties.getMarinerCaretColor();
    }

    /**
     * @see PropertyAccessor#writeStyleValue(StyleProperties,PreparedStatement)
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        // The values to write out.
        StyleValue value = properties.getMarinerCaretColor();
        // -1 is the code written for an absent property. readStyleValue maps -1 back to null, so
        // the two methods must agree on it. Every colour column gets these zero defaults unless a
        // colour value overrides them.
        int valueType = -1;
        int priority = 0;
        int colorType = 0;
        int colorName = 0;
        int colorRGB = 0;
        double colorRed = 0;
        double colorBlue = 0;
        double colorGreen = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
             // Only codes 2 and 4 are accepted. Code 2 is cast to StyleColor, and all six of its
             // fields are copied whatever its colour type. Code 4, read back as a StyleInherit,
             // carries nothing beyond the type and priority.
             switch (valueType) {
                 case 2:
                     StyleColor styleColor = (StyleColor) value;
                     colorType = styleColor.getType();
                     colorName = styleColor.getName();
                     colorRGB = styleColor.getRGB();
                     colorRed = styleColor.getRed();
                     colorBlue = styleColor.getBlue();
                     colorGreen = styleColor.getGreen();
                     break;
                 case 4:
                     break;
                 default:
                     // Any other code throws before any of this accessor's parameters are bound.
                     throw new RepositoryException(exceptionLocalizer
                             .format("style-value-unknown",
                                     new Object[] {Integer.toString(valueType),
                                             "MarinerCaretColorAccessor"}));
             }
        }
        // All eight parameters are bound on every call, including for null and inherit values.
        // This overwrites any earlier values in these parameter positions.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(colorTypeIndex, colorType);
        pstmt.setInt(colorNameIndex, colorName);
        pstmt.setInt(colorRGBIndex, colorRGB);
        pstmt.setDouble(colorRedIndex, colorRed);
        pstmt.setDouble(colorBlueIndex, colorBlue);
        pstmt.setDouble(colorGreenIndex, colorGreen);
    }

    /**
     * @see PropertyAccessor#readStyleValue(StyleProperties, ResultSet)
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {

        // The values to read in.
        StyleValue value = null;
        // Every column is read up front, whatever the type code. A row written for a null or
        // inherit value holds zeros there, and those zeros are ignored below.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int colorType = rs.getInt(colorTypeIndex);
        int colorName = rs.getInt(colorNameIndex);
        int colorRGB = rs.getInt(colorRGBIndex);
        double colorRed = rs.getDouble(colorRedIndex);
        double colorBlue = rs.getDouble(colorBlueIndex);
        double colorGreen = rs.getDouble(colorGreenIndex);
        // Example: a row with code 2 and priority 1 becomes a StyleColor with the six stored
        // fields and priority 1. A row with code -1 leaves value null.
        switch (valueType) {
            case -1:
                break;
             case 2:
                 StyleColor styleColor = new StyleColor();
                 styleColor.setType(colorType);
                 styleColor.setName(colorName);
                 styleColor.setRGB(colorRGB);
                 styleColor.setRed(colorRed);
                 styleColor.setBlue(colorBlue);
                 styleColor.setGreen(colorGreen);
                 value = styleColor;
                 break;
             case 4:
                 value = new StyleInherit();
                 break;
             default:
                 // An unknown stored code throws before the property is touched, so the caret
                 // colour already held by properties is kept.
                 throw new RepositoryException(exceptionLocalizer
                         .format("style-value-unknown",
                                 new Object[] {Integer.toString(valueType),
                                         "MarinerCaretColorAccessor"}));
         }
        // Priority goes only onto a rebuilt value; a null result has nowhere to keep it.
        if (null != value) {
            value.setPriority(priority);
        }
        // This always runs on success, so a -1 row clears any earlier caret colour to null.
        properties.setMarinerCaretColor(value);
    }

    /**
     * Has no initializer, so it is still null when the exceptionLocalizer initializer runs. That
     * initializer therefore calls classForName and stores the result here during class
     * initialisation.
     */
    static Class accessorClass;

    /**
     * ClassNotFoundException is checked and cannot escape a static field initializer, so it is
     * rethrown as NoClassDefFoundError with the same message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
