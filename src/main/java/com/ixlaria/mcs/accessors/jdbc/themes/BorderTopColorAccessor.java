/*
 * Persists the top border colour of a StyleProperties object in eight database columns and
 * restores it. initialiseTable registers the value type and priority columns and then six colour
 * columns, keeping each returned index in a package-private field. writeStyleValue binds those
 * indices as statement parameters and readStyleValue reads the same indices from a result set, so
 * initialiseTable must be called first. A colour is stored as its type, name, RGB and separate
 * red, blue and green components, while inherit and an absent value store only the type and
 * priority.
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

    public class BorderTopColorAccessor implements PropertyAccessor {

    private static final ExceptionLocalizer exceptionLocalizer
        = LocalizationFactory.createExceptionLocalizer(BorderTopColorAccessor.class);
    
    /**
     * These are the column indices returned by table.addColumn; the channels are registered and
     * bound as red, blue, green in that order.
     */
    int valueTypeIndex;
    int priorityIndex;
    int colorTypeIndex;
    int colorNameIndex;
    int colorRGBIndex;
    int colorRedIndex;
    int colorBlueIndex;
    int colorGreenIndex;

    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        String bdr_t_color_syntaxField =
                repository.getColumnName("BDR_T_COLOR_SYNTAX");
        
        String bdr_t_color_priorityField =
                repository.getColumnName("BDR_T_COLOR_PRIORITY");
        
        // The type and priority columns are added before the six colour columns; changing this
        // order changes the index each field receives.
        valueTypeIndex = table.addColumn(bdr_t_color_syntaxField);
        priorityIndex = table.addColumn(bdr_t_color_priorityField);

        String bdr_t_color_clr_typeField =
                repository.getColumnName("BDR_T_COLOR_CLR_TYPE");
        
        String bdr_t_color_clr_nameField =
                repository.getColumnName("BDR_T_COLOR_CLR_NAME");
        
        String bdr_t_color_clr_rgbField =
                repository.getColumnName("BDR_T_COLOR_CLR_RGB");
        
        String bdr_t_color_clr_redField =
                repository.getColumnName("BDR_T_COLOR_CLR_RED");
        
        String bdr_t_color_clr_bluField =
                repository.getColumnName("BDR_T_COLOR_CLR_BLU");
        
        String bdr_t_color_clr_grnField =
                repository.getColumnName("BDR_T_COLOR_CLR_GRN");

        colorTypeIndex = table.addColumn(bdr_t_color_clr_typeField);
        colorNameIndex = table.addColumn(bdr_t_color_clr_nameField);
        colorRGBIndex = table.addColumn(bdr_t_color_clr_rgbField);
        colorRedIndex = table.addColumn(bdr_t_color_clr_redField);
        colorBlueIndex = table.addColumn(bdr_t_color_clr_bluField);
        colorGreenIndex = table.addColumn(bdr_t_color_clr_grnField);

    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getBorderTopColor();
    }

    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getBorderTopColor();

        // -1 marks an unspecified value type.
        int valueType = -1;
        // These are the defaults used for null and inherit values: type -1, and zero for the
        // priority and every colour column.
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


            switch (valueType) {
                case 4: // inherit
                    // Nothing to do.
                    break;
                // Every colour attribute is copied whatever the colour's type, so a colour given
                // by name still stores the RGB and channel values its getters return.
                case 2: // color
                    // Cast value so that we can use it properly.
                    StyleColor sColor = (StyleColor)value;
                    colorType = sColor.getType();
                    colorName = sColor.getName();
                    colorRGB = sColor.getRGB();
                    colorRed = sColor.getRed();
                    colorBlue = sColor.getBlue();
                    colorGreen = sColor.getGreen();
                    break;
                default:
                    // Any other value type throws before the statement is touched.
                    throw new RepositoryException(exceptionLocalizer.format(
                            "style-value-unknown", new String[]{
                        Integer.toString(valueType),
                        "BorderTopColorAccessor"}));
            }
        }

        // Set the PreparedStatement values for the column parameters
        pstmt.setInt(valueTypeIndex, valueType);
        // All eight parameters are bound on each successful call, defaults included.
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(colorTypeIndex, colorType);
        pstmt.setInt(colorNameIndex, colorName);
        pstmt.setInt(colorRGBIndex, colorRGB);
        pstmt.setDouble(colorRedIndex, colorRed);
        pstmt.setDouble(colorBlueIndex, colorBlue);
        pstmt.setDouble(colorGreenIndex, colorGreen);

    }

    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {

        // Retrieve the values from the result set.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int colorType = rs.getInt(colorTypeIndex);
        int colorName = rs.getInt(colorNameIndex);
        int colorRGB = rs.getInt(colorRGBIndex);
        double colorRed = rs.getDouble(colorRedIndex);
        double colorBlue = rs.getDouble(colorBlueIndex);
        double colorGreen = rs.getDouble(colorGreenIndex);

        // Workout the style value to return.
        StyleValue value = null;
        // Unlike inherit and colour, an unspecified row yields null, which is still passed to
        // setBorderTopColor below and so clears any existing value.
        switch (valueType) {
            case -1: // unspecified
                // The property is cleared.
                break;
            case 2: // color
                // The colour is rebuilt from every stored column, mirroring the fields
                // writeStyleValue copied.
                StyleColor sColor = new StyleColor();
                sColor.setType(colorType);
                sColor.setName(colorName);
                sColor.setRGB(colorRGB);
                sColor.setRed(colorRed);
                sColor.setBlue(colorBlue);
                sColor.setGreen(colorGreen);
                value = sColor;
                break;
            case 4: // inherit
                // Inherit ignores the colour columns; its priority is applied after the switch, as
                // the colour's is.
                value = new StyleInherit();
                break;
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown", new String[]{
                    Integer.toString(valueType), "BorderTopColorAccessor"}));
        }

        // Set the priority.
        if (null != value) {
            // Priority is set only on a built value, since the unspecified case has no object to
            // hold it.
            value.setPriority(priority);
        }

        // Update the properties with the style value.
        properties.setBorderTopColor(value);

    }
}
