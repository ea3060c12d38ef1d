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
 * Maps the border-right-color style value to and from its columns. It stores a syntax code and a
 * priority, plus the colour type, name, RGB and the separate red, blue and green components.
 */
public class BorderRightColorAccessor
        implements PropertyAccessor {
    /**
     * The exception localizer used by this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    BorderRightColorAccessor.class);

    /**
     * Used to locate the value type in the JDBC result set.
     */
    int valueTypeIndex;

    /**
     * Used to locate the priority index in the JDBC result set.
     */
    int priorityIndex;

    /**
     * Used to locate the color type index in the JDBC result set.
     */
    int colorTypeIndex;

    /**
     * Used to locate the color name index in the JDBC result set.
     */
    int colorNameIndex;

    /**
     * Used to locate the color rgb index in the JDBC result set.
     */
    int colorRGBIndex;

    /**
     * Used to locate the color red index in the JDBC result set.
     */
    int colorRedIndex;

    /**
     * Used to locate the color blue index in the JDBC result set.
     */
    int colorBlueIndex;

    /**
     * Used to locate the color green index in the JDBC result set.
     */
    int colorGreenIndex;

    /**
     * Initialise this PropertyAccessor
     *
     * @param table      in which the property lives
     * @param repository the repository
     */
    public void initialiseTable(
            JDBCStylePropertyTable table,
            JDBCRepository repository) {
        String bdr_r_color_syntaxField =
                repository.getColumnName("BDR_R_COLOR_SYNTAX");

        String bdr_r_color_priorityField =
                repository.getColumnName("BDR_R_COLOR_PRIORITY");

        // The syntax and priority columns are registered first, before the colour columns. The
        // statement and result set must use the indexes addColumn returned, in this order.
        valueTypeIndex = table.addColumn(bdr_r_color_syntaxField);
        priorityIndex = table.addColumn(bdr_r_color_priorityField);

        // initialize name fields
        String bdr_r_color_clr_typeField =
                repository.getColumnName("BDR_R_COLOR_CLR_TYPE");
        String bdr_r_color_clr_nameField =
                repository.getColumnName("BDR_R_COLOR_CLR_NAME");
        String bdr_r_color_clr_rgbField =
                repository.getColumnName("BDR_R_COLOR_CLR_RGB");
        String bdr_r_color_clr_redField =
                repository.getColumnName("BDR_R_COLOR_CLR_RED");
        String bdr_r_color_clr_bluField =
                repository.getColumnName("BDR_R_COLOR_CLR_BLU");
        String bdr_r_color_clr_grnField =
                repository.getColumnName("BDR_R_COLOR_CLR_GRN");

        // All six colour columns are registered for every row. A row that holds inherit or no
        // value still writes them as zeros.
        colorTypeIndex = table.addColumn(bdr_r_color_clr_typeField);
        colorNameIndex = table.addColumn(bdr_r_color_clr_nameField);
        colorRGBIndex = table.addColumn(bdr_r_color_clr_rgbField);
        colorRedIndex = table.addColumn(bdr_r_color_clr_redField);
        colorBlueIndex = table.addColumn(bdr_r_color_clr_bluField);
        colorGreenIndex = table.addColumn(bdr_r_color_clr_grnField);

    }

    // javadoc inherited from PropertyAccessor
    public StyleValue getStyleValue(StyleProperties properties){
        return properties.getBorderRightColor();
    }

    // javadoc inherited from PropertyAccessor
    public void writeStyleValue(
            StyleProperties properties, PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getBorderRightColor();

        // A syntax code of -1 stands for "no value". readStyleValue turns it back into null, and
        // the zeros keep each parameter bound.
        int valueType = -1;
        int priority = 0;

        int colorType = 0;
        int colorName = 0;
        int colorRGB = 0;
        double colorRed = 0;
        double colorBlue = 0;
        double colorGreen = 0;

        // Grab data from the StyleColor object if it is present
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Only inherit (4) and color (2) are accepted here. Keyword and length codes throw, so
            // this property cannot store those kinds.
            switch (valueType) {
                case 4: // inherit
                    break;
                case 2: // color
                    // Every colour field is copied whatever the colour type, so a round trip
                    // restores the StyleColor field by field rather than rebuilding it from one
                    // form.
                    StyleColor color = (StyleColor) value;

                    colorType = color.getType();
                    colorName = color.getName();

                    colorRGB = color.getRGB();
                    colorRed = color.getRed();
                    colorBlue = color.getBlue();
                    colorGreen = color.getGreen();

                    break;
                default:
                    throw new RepositoryException(exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[]{Integer.toString(valueType),
                            "BorderRightColorAccessor"}));
            }
        }

        // Write out database fields
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(colorTypeIndex, colorType);
        pstmt.setInt(colorNameIndex, colorName);
        pstmt.setInt(colorRGBIndex, colorRGB);
        // The red, blue and green components are doubles, while the type, name and RGB are ints,
        // so the column types must match.
        pstmt.setDouble(colorRedIndex, colorRed);
        pstmt.setDouble(colorBlueIndex, colorBlue);
        pstmt.setDouble(colorGreenIndex, colorGreen);
    }

    // javadoc inherited from PropertyAccessor
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        // All columns are read before dispatching, even those the syntax code does not use.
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
            case -1: // IGNORE
                break;
            case 2: // color
                // The colour is rebuilt through its setters in the same field set that
                // writeStyleValue stored. A field added to one method must be added to the other.
                StyleColor color = new StyleColor();

                color.setType(colorType);
                color.setName(colorName);
                color.setRGB(colorRGB);
                color.setRed(colorRed);
                color.setBlue(colorBlue);
                color.setGreen(colorGreen);

                value = color;
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            default:
                // An unrecognised syntax code in a stored row aborts the read with a
                // RepositoryException naming the code and this accessor.
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "BorderRightColorAccessor"}));
        }

        // Set the priority
        if (null != value) {
            // The priority is only kept when there is a value. For code -1 it is discarded.
            value.setPriority(priority);
        }

        // set the border Right Color
        properties.setBorderRightColor(value);
    }
}
