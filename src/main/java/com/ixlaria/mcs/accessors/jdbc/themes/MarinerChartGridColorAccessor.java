/*
 * Moves the Mariner chart grid color style property between StyleProperties and eight columns of a
 * JDBC style property table. initialiseTable records the index that addColumn returns for each
 * column, and writeStyleValue and readStyleValue then bind or read those same indices. It must
 * therefore run on an instance before either method is used, because every index field starts at
 * zero. A value type code picks the form: 2 carries a color spread over six columns, 4 reads back
 * as an inherit marker with no data, and -1 stands for no value at all. Any other code raises a
 * localized RepositoryException on both paths.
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

public class MarinerChartGridColorAccessor
    implements PropertyAccessor {

    /**
     * Holds the class object found by loadClass while this class initialises, so that the
     * localizer below is created for this accessor.
     */
    static Class accessorClass;

    /**
     * Formats the message thrown for an unknown value type code, keyed "style-value-unknown", with
     * the code and the accessor name as its two arguments.
     */
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(accessorClass == null
            ? (accessorClass = loadClass("com.ixlaria.mcs.accessors.jdbc.themes.MarinerChartGridColorAccessor"))
            : accessorClass);

    /**
     * Parameter and column index of the value type code, exactly as addColumn returned it.
     */
    int valueTypeIndex;

    int priorityIndex;

    /**
     * Indices of the six color columns; type, name and RGB are bound as ints, while red, blue and
     * green are bound as doubles.
     */
    int colorTypeIndex;

    int colorNameIndex;

    int colorRGBIndex;

    int colorRedIndex;

    int colorBlueIndex;

    int colorGreenIndex;

    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        // Logical names are turned into the repository's own column names before they are
        // registered with the table.
        String mrnr_cht_gd_color_syntaxField =
            repository.getColumnName("MRNR_CHT_GD_COLOR_SYNTAX" );
        String mrnr_cht_gd_color_priorityField =
            repository.getColumnName("MRNR_CHT_GD_COLOR_PRIORITY" );
        // Every index is whatever addColumn hands back, and the read and write methods use only
        // these stored values, so the order of registration matters only to the table.
        this.valueTypeIndex =
            table.addColumn( mrnr_cht_gd_color_syntaxField );
        this.priorityIndex =
            table.addColumn( mrnr_cht_gd_color_priorityField );
        String mrnr_cht_gd_color_clr_typeField =
            repository.getColumnName("MRNR_CHT_GD_COLOR_CLR_TYPE" );
        String mrnr_cht_gd_color_clr_nameField =
            repository.getColumnName("MRNR_CHT_GD_COLOR_CLR_NAME" );
        String mrnr_cht_gd_color_clr_rgbField =
            repository.getColumnName("MRNR_CHT_GD_COLOR_CLR_RGB" );
        String mrnr_cht_gd_color_clr_redField =
            repository.getColumnName("MRNR_CHT_GD_COLOR_CLR_RED" );
        String mrnr_cht_gd_color_clr_bluField =
            repository.getColumnName("MRNR_CHT_GD_COLOR_CLR_BLU" );
        String mrnr_cht_gd_color_clr_grnField =
            repository.getColumnName("MRNR_CHT_GD_COLOR_CLR_GRN" );
        this.colorTypeIndex =
            table.addColumn( mrnr_cht_gd_color_clr_typeField );
        this.colorNameIndex =
            table.addColumn( mrnr_cht_gd_color_clr_nameField );
        this.colorRGBIndex =
            table.addColumn( mrnr_cht_gd_color_clr_rgbField );
        this.colorRedIndex =
            table.addColumn( mrnr_cht_gd_color_clr_redField );
        this.colorBlueIndex =
            table.addColumn( mrnr_cht_gd_color_clr_bluField );
        this.colorGreenIndex =
            table.addColumn( mrnr_cht_gd_color_clr_grnField );
    }

    /**
     * Returns the stored grid color as it is, which may be null; no column conversion takes place
     * here.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerChartGridColor();
    }

    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerChartGridColor();
        // These defaults describe an absent value: a null grid color is written as -1, 0, 0, 0, 0,
        // 0.0, 0.0, 0.0, and readStyleValue turns that row back into null.
        int valueType = -1;
        int priority = 0;
        int colorType = 0;
        int colorName = 0;
        int colorRGB = 0;
        double colorRed = 0.0;
        double colorBlue = 0.0;
        double colorGreen = 0.0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch(valueType) {
                // An inherit value keeps only its type and priority; every color column keeps its
                // zero default.
                case 4:
                {
                    break;
                }
                case 2:
                {
                    // The cast depends on type code 2 coming only from StyleColor values; all six
                    // fields are copied for binding.
                    StyleColor styleColor = (StyleColor) value;
                    colorType = styleColor.getType();
                    colorName = styleColor.getName();
                    colorRGB = styleColor.getRGB();
                    colorRed = styleColor.getRed();
                    colorBlue = styleColor.getBlue();
                    colorGreen = styleColor.getGreen();
                    break;
                }
                default:
                {
                    // This throws before any parameter is bound, so the statement gets nothing for
                    // this property.
                    throw new RepositoryException( exceptionLocalizer.format(
                        "style-value-unknown", new Object[]{
                            Integer.toString( valueType),
                            "MarinerChartGridColorAccessor"}));
                }
            }
        }

        // All eight parameters are set on every call that gets this far, including the null and
        // inherit cases, so none of this property's parameters is left unset.
        pstmt.setInt( this.valueTypeIndex, valueType );
        pstmt.setInt( this.priorityIndex, priority );

        pstmt.setInt( this.colorTypeIndex, colorType );
        pstmt.setInt( this.colorNameIndex, colorName );
        pstmt.setInt( this.colorRGBIndex, colorRGB );
        pstmt.setDouble( this.colorRedIndex, colorRed );
        pstmt.setDouble( this.colorBlueIndex, colorBlue );
        pstmt.setDouble( this.colorGreenIndex, colorGreen );
    }

    public void readStyleValue(StyleProperties properties,
                               ResultSet rs)
            throws SQLException, RepositoryException {
        // Get the raw values from the result set.
        int valueType = rs.getInt( this.valueTypeIndex );
        int priority = rs.getInt( this.priorityIndex );

        // Every column is read whatever the type; the color fields are used only when the type is
        // 2.
        int colorType = rs.getInt( this.colorTypeIndex );
        int colorName = rs.getInt( this.colorNameIndex );
        int colorRGB = rs.getInt( this.colorRGBIndex );
        double colorRed = rs.getDouble( this.colorRedIndex );
        double colorBlue = rs.getDouble( this.colorBlueIndex );
        double colorGreen = rs.getDouble( this.colorGreenIndex );

        StyleValue value = null;
        switch( valueType ) {
            case 4:
            {
                value = new StyleInherit();
                break;
            }
            // -1 is what writeStyleValue stores for a missing value, so it maps back to null.
            case -1:
            {
                break;
            }
            case 2:
            {
                // A new StyleColor is filled from the six columns, in the same shape
                // writeStyleValue took them from.
                StyleColor styleColor = new StyleColor();
                styleColor.setType( colorType );
                styleColor.setName( colorName );
                styleColor.setRGB( colorRGB );
                styleColor.setRed( colorRed );
                styleColor.setBlue( colorBlue );
                styleColor.setGreen( colorGreen );
                value = styleColor;
                break;
            }
            default:
            {
                // An unknown code throws before setMarinerChartGridColor runs, so the properties
                // keep their previous grid color.
                throw new RepositoryException( exceptionLocalizer.format(
                    "style-value-unknown", new Object[]{
                        Integer.toString( valueType),
                        "MarinerChartGridColorAccessor"}));
            }
        }

        // Only a real value takes the priority; for -1 the stored priority, which writeStyleValue
        // leaves at 0, is dropped.
        if (null != value) {
            value.setPriority( priority );
        }

        // Null is passed on too, which clears the property when the row held no value.
        properties.setMarinerChartGridColor( value );
    }

    // Loads the named class, turning a missing class into an error.
    static Class loadClass(final String className)
    {
        try
        {
            return Class.forName( className);
        }
        catch( ClassNotFoundException e)
        {
            // Only the message carries over; the ClassNotFoundException is not attached as a
            // cause.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
