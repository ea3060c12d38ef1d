/*
 * Maps the background color style value of a StyleProperties to nine columns of a style property
 * table and back: syntax, priority, six color fields and a keyword. initialiseTable registers the
 * columns and keeps the positions addColumn returns. writeStyleValue binds them as statement
 * parameters, and readStyleValue reads them back from a result set at the same positions, so
 * initialiseTable must run before either. A value type of -1 means no value, 2 a color, 4 inherit
 * and 6 a keyword; any other type makes both directions throw a RepositoryException.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleColor;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This Accessor is for the BackgroundColor property
 */
public class BackgroundColorAccessor implements PropertyAccessor {

    /**
     * Used for creating localized exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    BackgroundColorAccessor.class);

    /**
     * Column positions from addColumn, used as both statement parameter and result set column
     * indexes; one left at 0 is not a valid JDBC position.
     */
    int valueTypeIndex;
    int priorityIndex;
    int colorTypeIndex;
    int colorNameIndex;
    int colorRGBIndex;
    /**
     * The red, blue and green components are stored as doubles, next to the int type, name and RGB
     * fields.
     */
    int colorRedIndex;
    int colorBlueIndex;
    int colorGreenIndex;
    int keywordEnumerationValueIndex;

    // Javadoc inherited.
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository jdbcRepository) {
        String bg_color_syntaxField =
                jdbcRepository.getColumnName("BG_COLOR_SYNTAX");
        String bg_color_priorityField =
                jdbcRepository.getColumnName("BG_COLOR_PRIORITY");
        valueTypeIndex = table.addColumn(bg_color_syntaxField);
        priorityIndex = table.addColumn(bg_color_priorityField);
        String bg_color_clr_typeField =
                jdbcRepository.getColumnName("BG_COLOR_CLR_TYPE");
        String bg_color_clr_nameField =
                jdbcRepository.getColumnName("BG_COLOR_CLR_NAME");
        String bg_color_clr_rgbField =
                jdbcRepository.getColumnName("BG_COLOR_CLR_RGB");
        String bg_color_clr_redField =
                jdbcRepository.getColumnName("BG_COLOR_CLR_RED");
        String bg_color_clr_bluField =
                jdbcRepository.getColumnName("BG_COLOR_CLR_BLU");
        String bg_color_clr_grnField =
                jdbcRepository.getColumnName("BG_COLOR_CLR_GRN");
        colorTypeIndex = table.addColumn(bg_color_clr_typeField);
        colorNameIndex = table.addColumn(bg_color_clr_nameField);
        colorRGBIndex = table.addColumn(bg_color_clr_rgbField);
        colorRedIndex = table.addColumn(bg_color_clr_redField);
        colorBlueIndex = table.addColumn(bg_color_clr_bluField);
        colorGreenIndex = table.addColumn(bg_color_clr_grnField);
        String bg_color_keywdField =
                jdbcRepository.getColumnName("BG_COLOR_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(bg_color_keywdField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties styleProperties) {
        return styleProperties.getBackgroundColor();
    }

    // Javadoc inherited.
    public void writeStyleValue(StyleProperties selectedProperties,
                                PreparedStatement statement)
            throws SQLException, RepositoryException {
        StyleValue value = selectedProperties.getBackgroundColor();
        // Defaults for an unset property, and for every field a value type does not use: -1 marks
        // no value, and everything else is written as 0.
        int valueType = -1;
        int priority = 0;
        int colorType = 0;
        int colorName = 0;
        int colorRGB = 0;
        double colorRed = 0.0;
        double colorBlue = 0.0;
        double colorGreen = 0.0;
        int keywordEnumerationValue = 0;
        if (null != value) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
                // A color copies all six StyleColor fields, whatever its type, and leaves the
                // keyword at 0.
                case 2: { // color
                    StyleColor styleColor = (StyleColor)
                            value;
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
                // A keyword leaves the six color fields at 0 and fills only the keyword column.
                case 6: { // keyword
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                }
                default:
                {
                    // Throwing before the set calls leaves the statement's parameters unbound.
                    throw new RepositoryException(exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[]{Integer.toString(valueType),
                                         "BackgroundColorAccessor", }));
                }
            }
        }
        // Every parameter is bound on each path that reaches here, so the statement never lacks
        // one. For example, a keyword with enumeration value 5 and priority 2 writes 6, 2, then 0,
        // 0, 0, 0.0, 0.0, 0.0, and 5.
        statement.setInt(valueTypeIndex, valueType);
        statement.setInt(priorityIndex, priority);
        statement.setInt(colorTypeIndex, colorType);
        statement.setInt(colorNameIndex, colorName);
        statement.setInt(colorRGBIndex, colorRGB);
        statement.setDouble(colorRedIndex, colorRed);
        statement.setDouble(colorBlueIndex, colorBlue);
        statement.setDouble(colorGreenIndex, colorGreen);
        statement.setInt(keywordEnumerationValueIndex,
                keywordEnumerationValue);
    }

    // Javadoc inherited.
    public void readStyleValue(StyleProperties selectedProperties,
                               ResultSet resultSet)
            throws SQLException, RepositoryException {
        // All nine columns are read up front, whatever the type; only the ones that type uses end
        // up in the value.
        int valueType = resultSet.getInt(valueTypeIndex);
        int priority = resultSet.getInt(priorityIndex);
        int colorType = resultSet.getInt(colorTypeIndex);
        int colorName = resultSet.getInt(colorNameIndex);
        int colorRGB = resultSet.getInt(colorRGBIndex);
        double colorRed = resultSet.getDouble(colorRedIndex);
        double colorBlue = resultSet.getDouble(colorBlueIndex);
        double colorGreen = resultSet.getDouble(colorGreenIndex);
        int keywordEnumerationValue =
                resultSet.getInt(keywordEnumerationValueIndex);
        StyleValue styleValue = null;
        switch (valueType) {
            // This is an unset row: styleValue stays null, and the priority column is not used.
            case -1:
                break;
            case 2: { // color
                // The color is rebuilt from all six columns, so every field writeStyleValue wrote
                // for a color is restored.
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
                styleValue = new StyleInherit();
                break;
            }
            case 6: { // keyword
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                styleValue = styleKeyword;
                break;
            }
            default:
            {
                // An unknown type throws before setBackgroundColor, so the properties keep their
                // earlier color.
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "BackgroundColorAccessor", }));
            }
        }
        // Priority is applied only to a value that was built; an inherit value still takes the
        // priority even though it holds no other data.
        if (null != styleValue) {
            styleValue.setPriority(priority);
        }
        // This also runs for -1, so a row with no value clears the background color.
        selectedProperties.setBackgroundColor(styleValue);
    }
}
