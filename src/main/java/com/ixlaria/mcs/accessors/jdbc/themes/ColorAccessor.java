/*
 * Maps the color property of a StyleProperties object to and from eight columns of a JDBC style
 * property table. initialiseTable registers the columns and keeps the index that addColumn returns
 * for each one. writeStyleValue and readStyleValue then use those indices as parameter positions
 * in a PreparedStatement and as column positions in a ResultSet, so initialiseTable must run
 * first. A missing color is stored as value type -1 with zeros in the other columns, and
 * readStyleValue turns -1 back into null, so an absent value survives a round trip.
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
 * This Accessor is for the Color property
 */
public class ColorAccessor implements PropertyAccessor {

    /**
     * Used for creating localized exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    ColorAccessor.class);

    /**
     * Column indices shared by writing and reading; each holds the result of addColumn and stays 0
     * until initialiseTable runs.
     */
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
        String color_syntaxField =
                jdbcRepository.getColumnName("COLOR_SYNTAX");
        String color_priorityField =
                jdbcRepository.getColumnName("COLOR_PRIORITY");
        // The syntax and priority columns are registered before the six color columns; each index
        // is whatever addColumn returns, not a fixed position.
        valueTypeIndex = table.addColumn(color_syntaxField);
        priorityIndex = table.addColumn(color_priorityField);
        String color_clr_typeField =
                jdbcRepository.getColumnName("COLOR_CLR_TYPE");
        String color_clr_nameField =
                jdbcRepository.getColumnName("COLOR_CLR_NAME");
        String color_clr_rgbField =
                jdbcRepository.getColumnName("COLOR_CLR_RGB");
        String color_clr_redField =
                jdbcRepository.getColumnName("COLOR_CLR_RED");
        String color_clr_bluField =
                jdbcRepository.getColumnName("COLOR_CLR_BLU");
        String color_clr_grnField =
                jdbcRepository.getColumnName("COLOR_CLR_GRN");
        colorTypeIndex = table.addColumn(color_clr_typeField);
        colorNameIndex = table.addColumn(color_clr_nameField);
        colorRGBIndex = table.addColumn(color_clr_rgbField);
        colorRedIndex = table.addColumn(color_clr_redField);
        colorBlueIndex = table.addColumn(color_clr_bluField);
        colorGreenIndex = table.addColumn(color_clr_grnField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue(StyleProperties styleProperties) {
        return styleProperties.getColor();
    }

    // Javadoc inherited.
    public void writeStyleValue(StyleProperties selectedProperties,
                                PreparedStatement statement)
            throws SQLException, RepositoryException {
        StyleValue value = selectedProperties.getColor();
        // Defaults for a missing or inherited color: value type -1 marks an absent value and the
        // color columns get zeros, so all eight parameters are bound on every call.
        int valueType = -1;
        int priority = 0;
        int colorType = 0;
        int colorName = 0;
        int colorRGB = 0;
        double colorRed = 0.0;
        double colorBlue = 0.0;
        double colorGreen = 0.0;
        if (null != value) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Only value types 2 and 4 are accepted; any other type raises a RepositoryException
            // naming the type and this accessor before any parameter is bound.
            switch (valueType) {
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
                // An inherited color keeps its priority but writes zeros in all six color columns.
                case 4: { // inherit
                    break;
                }
                default:
                {
                    throw new RepositoryException(exceptionLocalizer.format(
                            "style-value-unknown",
                            new Object[]{Integer.toString(valueType),
                                         "ColorAccessor", }));
                }
            }
        }
        statement.setInt(valueTypeIndex, valueType);
        statement.setInt(priorityIndex, priority);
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
        // All eight columns are read whatever the type; the color columns are used only when the
        // type is 2.
        int valueType = resultSet.getInt(valueTypeIndex);
        int priority = resultSet.getInt(priorityIndex);
        int colorType = resultSet.getInt(colorTypeIndex);
        int colorName = resultSet.getInt(colorNameIndex);
        int colorRGB = resultSet.getInt(colorRGBIndex);
        double colorRed = resultSet.getDouble(colorRedIndex);
        double colorBlue = resultSet.getDouble(colorBlueIndex);
        double colorGreen = resultSet.getDouble(colorGreenIndex);
        StyleValue styleValue = null;
        switch (valueType) {
            // Value type -1 is what writeStyleValue stores for a missing color, so it yields null,
            // which is passed to setColor.
            case -1:
                break;
            case 2: { // color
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
            default:
            {
                // A type other than -1, 2 or 4 stops the read with a RepositoryException, and
                // setColor is never called.
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "ColorAccessor", }));
            }
        }
        // Priority is applied only to a built value, so for type -1 the stored priority is
        // ignored; for example a row of type 4 with priority 1 gives a StyleInherit with priority
        // 1.
        if (null != styleValue) {
            styleValue.setPriority(priority);
        }
        selectedProperties.setColor(styleValue);
    }
}
