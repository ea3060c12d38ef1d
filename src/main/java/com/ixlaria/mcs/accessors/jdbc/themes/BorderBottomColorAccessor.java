/*
 * Maps the border-bottom-color style value to and from eight columns of a style property table:
 * value type, priority, and six colour columns for type, name, RGB, red, blue and green.
 * initialiseTable registers the columns and stores the positions returned by addColumn.
 * writeStyleValue binds those positions on a PreparedStatement, and readStyleValue reads the same
 * positions from a ResultSet to rebuild a StyleColor or StyleInherit. initialiseTable must be
 * called first, since until then every index field is 0.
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
 * This Accessor is for the BorderBottomColor property
 */
public class BorderBottomColorAccessor implements PropertyAccessor {

    /**
     * Used for creating localized exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    BorderBottomColorAccessor.class);

    // Index fields
    int valueTypeIndex;
    int priorityIndex;
    int colorTypeIndex;
    int colorNameIndex;
    int colorRGBIndex;
    int colorRedIndex;
    int colorBlueIndex;
    int colorGreenIndex;

    // Javadoc inherited.
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository jdbcRepository) {
        // Initialise the column name strings.
        String bdr_b_color_syntaxField =
                jdbcRepository.getColumnName("BDR_B_COLOR_SYNTAX");
        String bdr_b_color_priorityField =
                jdbcRepository.getColumnName("BDR_B_COLOR_PRIORITY");
        // Add the columns to the table.
        valueTypeIndex = table.addColumn(bdr_b_color_syntaxField);
        // The two common columns are added before the colour columns; the order of addColumn calls
        // decides where each column sits in the table.
        priorityIndex = table.addColumn(bdr_b_color_priorityField);
        // Add the extra columns required for StyleColor to the table.
        String bdr_b_color_clr_typeField =
                jdbcRepository.getColumnName("BDR_B_COLOR_CLR_TYPE");
        String bdr_b_color_clr_nameField =
                jdbcRepository.getColumnName("BDR_B_COLOR_CLR_NAME");
        String bdr_b_color_clr_rgbField =
                jdbcRepository.getColumnName("BDR_B_COLOR_CLR_RGB");
        String bdr_b_color_clr_redField =
                jdbcRepository.getColumnName("BDR_B_COLOR_CLR_RED");
        String bdr_b_color_clr_bluField =
                jdbcRepository.getColumnName("BDR_B_COLOR_CLR_BLU");
        String bdr_b_color_clr_grnField =
                jdbcRepository.getColumnName("BDR_B_COLOR_CLR_GRN");
        colorTypeIndex = table.addColumn(bdr_b_color_clr_typeField);
        colorNameIndex = table.addColumn(bdr_b_color_clr_nameField);
        colorRGBIndex = table.addColumn(bdr_b_color_clr_rgbField);
        colorRedIndex = table.addColumn(bdr_b_color_clr_redField);
        colorBlueIndex = table.addColumn(bdr_b_color_clr_bluField);
        // Write and read both go through these fields, so the red, blue, green order only shapes
        // the table layout and never mixes up the channels.
        colorGreenIndex = table.addColumn(bdr_b_color_clr_grnField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties styleProperties) {
        return styleProperties.getBorderBottomColor();
    }

    // Javadoc inherited.
    public void writeStyleValue(StyleProperties selectedProperties,
                                PreparedStatement statement)
            throws SQLException, RepositoryException {
        StyleValue value = selectedProperties.getBorderBottomColor();
        // With a null property the row gets type -1, priority 0 and all-zero colour columns, which
        // readStyleValue later turns back into null.
        int valueType = -1;
        int priority = 0;
        // StyleColor-specific.
        int colorType = 0;
        int colorName = 0;
        int colorRGB = 0;
        double colorRed = 0.0;
        double colorBlue = 0.0;
        double colorGreen = 0.0;
        if (null != value) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
                case 2: { // color
                    StyleColor styleColor = (StyleColor)
                            value;
                    // All six colour attributes are copied whatever the colour's type, and
                    // readStyleValue restores all six, so the round trip keeps each of them.
                    colorType = styleColor.getType();
                    colorName = styleColor.getName();
                    colorRGB = styleColor.getRGB();
                    colorRed = styleColor.getRed();
                    colorBlue = styleColor.getBlue();
                    colorGreen = styleColor.getGreen();
                    break;
                }
                case 4: { // inherit
                    break;
                }
                // Any value type other than colour or inherit raises a localized
                // RepositoryException before any parameter is bound.
                default:
                {
                    throw new RepositoryException(exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[]{Integer.toString(valueType),
                                         "BorderBottomColorAccessor", }));
                }
            }
        }
        // All eight columns are bound on every path, the three channel values as doubles and the
        // rest as ints.
        statement.setInt(valueTypeIndex, valueType);
        statement.setInt(priorityIndex, priority);
        // Set the color columns.
        statement.setInt(colorTypeIndex, colorType);
        statement.setInt(colorNameIndex, colorName);
        statement.setInt(colorRGBIndex, colorRGB);
        statement.setDouble(colorRedIndex, colorRed);
        statement.setDouble(colorBlueIndex, colorBlue);
        statement.setDouble(colorGreenIndex, colorGreen);
    }

    // Javadoc inherited.
    public void readStyleValue(StyleProperties selectedProperties,
                               ResultSet resultSet)
            throws SQLException, RepositoryException {
        // Every column is read before the type is examined, even for -1 or inherit, where the
        // colour columns are then ignored.
        int valueType = resultSet.getInt(valueTypeIndex);
        int priority = resultSet.getInt(priorityIndex);
        // StyleColor-specific.
        int colorType = resultSet.getInt(colorTypeIndex);
        int colorName = resultSet.getInt(colorNameIndex);
        int colorRGB = resultSet.getInt(colorRGBIndex);
        double colorRed = resultSet.getDouble(colorRedIndex);
        double colorBlue = resultSet.getDouble(colorBlueIndex);
        double colorGreen = resultSet.getDouble(colorGreenIndex);
        StyleValue styleValue = null;
        switch (valueType) {
            // A type of -1 leaves styleValue null, and that null is passed on to
            // setBorderBottomColor.
            case -1:
                break;
            case 2: { // color
                // For example, a row with type 2 and priority 1 gives a StyleColor whose six
                // fields come straight from the colour columns, then priority 1 from the check
                // below.
                StyleColor styleColor = new StyleColor();
                styleColor.setType(colorType);
                styleColor.setName(colorName);
                styleColor.setRGB(colorRGB);
                styleColor.setRed(colorRed);
                styleColor.setBlue(colorBlue);
                styleColor.setGreen(colorGreen);
                styleValue = styleColor;
                break;
            }
            case 4: { // inherit
                // Inherit ignores whatever the colour columns hold.
                styleValue = new StyleInherit();
                break;
            }
            default:
            {
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "BorderBottomColorAccessor", }));
            }
        }
        // Priority is set only on a built value; a -1 row has no object to carry it.
        if (null != styleValue) {
            styleValue.setPriority(priority);
        }
        selectedProperties.setBorderBottomColor(styleValue);
    }
}
