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
 * Handles reading and writing of the
 * border-left-color property.
 */
public class BorderLeftColorAccessor implements PropertyAccessor {

    /**
      * Localizer for exception messages.
      */
    private final static ExceptionLocalizer exceptionLocalizer =
          LocalizationFactory.createExceptionLocalizer(
          BorderLeftColorAccessor.class);

    /**
     * The index of the column for the value type
     */
    int valueTypeIndex;

    /**
     * The index of the column for the priority
     */
    int priorityIndex;

    /**
     * The index of the column for the color type
     */
    int colorTypeIndex;

    /**
     * The index of the column for the color name
     */
    int colorNameIndex;

    /**
     * The index of the column for the color rgb value
     */
    int colorRGBIndex;

    /**
     * The index of the column for the color red component
     */
    int colorRedIndex;

    /**
     * The index of the column for the color blue component
     */
    int colorBlueIndex;

    /**
     * The index of the column for the color green component
     */
    int colorGreenIndex;

    /**
     * @see PropertyAccessor#initialiseTable
     * @param table the table in which the columns will be added
     * @param repository the repository containing the columns
     */
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        
        String bdr_l_color_syntaxField = 
                repository.getColumnName("BDR_L_COLOR_SYNTAX");

        String bdr_l_color_priorityField =
                repository.getColumnName("BDR_L_COLOR_PRIORITY");

        // Index assignment follows addColumn call order; write and read both depend on these
        // fields, so they must match the table's column set.
        valueTypeIndex = table.addColumn(bdr_l_color_syntaxField);

        priorityIndex = table.addColumn(bdr_l_color_priorityField);

        String bdr_l_color_clr_typeField =
                repository.getColumnName("BDR_L_COLOR_CLR_TYPE");
        
        String bdr_l_color_clr_nameField =
                repository.getColumnName("BDR_L_COLOR_CLR_NAME");
        
        String bdr_l_color_clr_rgbField =
                repository.getColumnName("BDR_L_COLOR_CLR_RGB");
        
        String bdr_l_color_clr_redField =
                repository.getColumnName("BDR_L_COLOR_CLR_RED");
        
        String bdr_l_color_clr_bluField =
                repository.getColumnName("BDR_L_COLOR_CLR_BLU");
        
        String bdr_l_color_clr_grnField =
                repository.getColumnName("BDR_L_COLOR_CLR_GRN");

        // Six color columns are registered even though a single color may use only some of them;
        // all are always bound and read.
        colorTypeIndex = table.addColumn(bdr_l_color_clr_typeField);

        colorNameIndex = table.addColumn(bdr_l_color_clr_nameField);
        
        colorRGBIndex = table.addColumn(bdr_l_color_clr_rgbField);
        
        colorRedIndex = table.addColumn(bdr_l_color_clr_redField);
        
        colorBlueIndex = table.addColumn(bdr_l_color_clr_bluField);
        
        colorGreenIndex = table.addColumn(bdr_l_color_clr_grnField);
    }

    /**
     * @see PropertyAccessor#getStyleValue
     * @param properties the properties storage interface
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getBorderLeftColor();
    }

    /**
     * @see PropertyAccessor#writeStyleValue
     * @param properties the properties storage interface
     * @param pstmt the pre-compiled statement used to write the property values
     */
    public void writeStyleValue(StyleProperties properties,
                                         PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getBorderLeftColor();

        // we default to an invalid value as -1 indicates no style has been
        // set on the specific property
        int valueType = -1;
        int priority = 0;
        // Every color component defaults to 0 so the inherit and null paths still bind all eight
        // parameters.
        int colorType = 0;
        int colorName = 0;
        int colorRGB = 0;
        double colorRed = 0;
        double colorBlue = 0;
        double colorGreen = 0;
        
        if (value != null) {
           valueType = value.getValueType();
           priority = value.getPriority();

           // Only inherit (4) and color (2) are accepted for this property.
           switch (valueType) {
               case 4: { // inherit
                   break;
               }
               case 2: { // color
                   // The cast relies on value type 2 always being carried by a StyleColor.
                   StyleColor styleColor = (StyleColor) value;
                   // All six color fields are copied whatever the color type, so read can rebuild
                   // the object field for field.
                   colorType = styleColor.getType();
                   colorName = styleColor.getName();
                   colorRGB = styleColor.getRGB();
                   // Red, blue and green are held as doubles and bound with setDouble, so
                   // fractional component values survive the round trip.
                   colorRed = styleColor.getRed();
                   colorBlue = styleColor.getBlue();
                   colorGreen = styleColor.getGreen();
                   break;
               }
               default: {
                   // Any other value type stops the write before parameters are bound.
                   throw new RepositoryException(exceptionLocalizer.format(
                           "style-value-unknown",
                           new Object[] { Integer.toString(valueType),
                                   "BorderLeftColorAccessor" }));
               }
           }
        }     

        // Parameter order follows the field declarations; note that blue is registered and bound
        // before green.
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
     * @see PropertyAccessor#readStyleValue
     * @param properties the properties storage interface
     * @param rs the corresponding result set retrieved from the statement
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {

        // All columns are read up front; for inherit or -1 the color values are ignored.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int colorType = rs.getInt(colorTypeIndex);
        int colorName = rs.getInt(colorNameIndex);
        int colorRGB = rs.getInt(colorRGBIndex);
        double colorRed = rs.getDouble(colorRedIndex);
        double colorBlue = rs.getDouble(colorBlueIndex);
        double colorGreen = rs.getDouble(colorGreenIndex);

        StyleValue value = null;

        switch (valueType) {
             // -1 marks a property written as null and maps back to null.
             case -1: {
                 // no style was stored for this property
                 break;
             }
             case 4: { // inherit
                 value = new StyleInherit();
                 break;
             }
             case 2: { // color
                 // The color is rebuilt from all six stored fields, mirroring the write path, so
                 // no component is dropped.
                 StyleColor styleColor = new StyleColor();
                 styleColor.setType(colorType);
                 styleColor.setName(colorName);
                 styleColor.setRGB(colorRGB);
                 styleColor.setRed(colorRed);
                 styleColor.setBlue(colorBlue);
                 styleColor.setGreen(colorGreen);
                 value = styleColor;
                 break;
             }             
             // An unknown stored type raises an error instead of ignoring the property.
             default: {
                 throw new RepositoryException(exceptionLocalizer.format(
                         "style-value-unknown",
                         new Object[] { Integer.toString(valueType),
                                 "BorderLeftColorAccessor" }));
            }
        }
        // Priority is set only on an actual value.
        if (null != value) {
            value.setPriority(priority);
        }
        // Always called, so a -1 row clears any left color already present.
        properties.setBorderLeftColor(value);
    }
    
}
