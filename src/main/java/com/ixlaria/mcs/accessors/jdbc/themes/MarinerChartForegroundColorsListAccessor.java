/*
 * Saves and restores the entries of the chart foreground colours list, one table row per entry.
 * Each row holds the entry's type code, its position, and its colour or keyword fields.
 * writeStyleValue binds and executes the statement once per non-null entry, so a single call
 * writes as many rows as there are such entries. readStyleValue handles one result row per call.
 * It inserts the rebuilt entry at its stored position in the StyleList that the property already
 * holds. It does nothing unless that property has code 8, so the row read by
 * MarinerChartForegroundColorsAccessor must come first.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleColor;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleList;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.StyleValueFactory;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A JDBC repository accessor for -mariner-chart-foreground-colors.
 */
public class MarinerChartForegroundColorsListAccessor implements PropertyAccessor {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer = LocalizationFactory
            .createExceptionLocalizer(MarinerChartForegroundColorsListAccessor.accessorClass == null
                    ? (accessorClass = classForName(
                            "com.ixlaria.mcs.accessors.jdbc.themes." +
                            "MarinerChartForegroundColorsListAccessor"))
                    : MarinerChartForegroundColorsListAccessor.accessorClass);
    
    /**
     * Indices of this accessor's columns in the table row.
     */
    private int valueTypeIndex, listIndex, keywordValueIndex, colorTypeIndex,
        colorNameIndex, colorRGBIndex, colorRedIndex, colorBlueIndex,
        colorGreenIndex;
    
    /**
     * @see PropertyAccessor#initialiseTable(JDBCStylePropertyTable, JDBCRepository)
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // Nine columns are registered. The returned indices are parameter positions when writing
        // and column positions when reading.
        String syntax = repository.getColumnName("SYNTAX");
        String listIndexColumn = repository.getColumnName("LIST_INDEX");
        String keywordColumn = repository.getColumnName("CHT_KEYWD");
        String colorTypeColumn = repository.getColumnName("CHT_CLR_TYPE");
        String colorNameColumn = repository.getColumnName("CHT_CLR_NAME");
        String colorRGBColumn = repository.getColumnName("CHT_CLR_RGB");
        String colorRedColumn = repository.getColumnName("CHT_CLR_RED");
        String colorBlueColumn = repository.getColumnName("CHT_CLR_BLU");
        String colorGreenColumn = repository.getColumnName("CHT_CLR_GRN");

        valueTypeIndex = table.addColumn(syntax);
        listIndex = table.addColumn(listIndexColumn);
        keywordValueIndex = table.addColumn(keywordColumn);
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
        // Returns the whole list property, the same value that
        // MarinerChartForegroundColorsAccessor returns.
        return properties.getMarinerChartForegroundColors();
    }

    /**
     * @see PropertyAccessor#writeStyleValue(StyleProperties,PreparedStatement)
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getMarinerChartForegroundColors();
        // Rows are written only when the property has code 8, which is cast to StyleList here. A
        // null or inherit property produces no rows.
        if(null != value && 
                8 ==
                    value.getValueType()) {
            
            StyleList fgColorList = (StyleList)value;
            List list = fgColorList.getList();
            // A null or empty list writes no rows.
            if (null != list && list.size() != 0) {
                StyleValue listValue = null;
                // Index into the list that we're going to write to
                // the database.
                int index = 0;
                // index counts only the entries actually written, so null entries are skipped
                // without leaving a gap. For example, the entries red, null, blue are stored at
                // positions 0 and 1.
                for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                    // The values to write out.
                    int valueType = -1;
                    // These defaults are reset for each entry, so fields from the previous entry
                    // never carry over into the next row.
                    int keywordValue = 0;
                    int colorType = 0;
                    int colorName = 0;
                    int colorRGB = 0;
                    double colorRed = 0;
                    double colorBlue = 0;
                    double colorGreen = 0;

                    listValue = (StyleValue)iterator.next();
                    if (null != listValue) {
                        valueType = listValue.getValueType();
                         // Code 2 is handled as a StyleColor and code 6 as a StyleKeyword. Any
                         // other code throws, and by then the rows for earlier entries have
                         // already been executed.
                         switch (valueType) {
                             case 2:
                                 StyleColor styleColor = (StyleColor) listValue;
                                 colorType = styleColor.getType();
                                 // Only the fields that match the colour type are copied; the rest
                                 // stay 0. Type 0 keeps the name, type 1 the RGB value, and type 2
                                 // the red, blue and green values.
                                 switch (colorType) {
                                     case 0:
                                         colorName = styleColor.getName();
                                         break;
                                     case 1:
                                         colorRGB = styleColor.getRGB();
                                         break;
                                     case 2:
                                         colorRed = styleColor.getRed();
                                         colorBlue = styleColor.getBlue();
                                         colorGreen = styleColor.getGreen();
                                         break;
                                     default:
                                         // An unrecognised colour type stops the write at this
                                         // entry.
                                         throw new RepositoryException(
                                                 exceptionLocalizer.format(
                                                 "style-color-type-unknown",
                                                 new Object[] {
                                                     Integer.toString(colorType),
                                                     "MarinerChartForegroundColorsListAccessor"
                                                 }
                                                 ));
                                 }
                                 break;
                             case 6:
                                 StyleKeyword styleKeyword
                                         = (StyleKeyword) listValue;
                                 keywordValue = styleKeyword.getEnumerationValue();
                                 break;
                             default:
                                 throw new RepositoryException(
                                         exceptionLocalizer.format(
                                                 "style-value-unknown",
                                                 new Object[] {
                                                     Integer.toString(valueType),
                                                     "MarinerChartForegroundColorsListAccessor"}));
                         }
                        // For each non-null entry, all nine parameters are bound and the statement
                        // is executed straight away.
                        pstmt.setInt(valueTypeIndex, valueType);
                        // The post-increment stores the current position and advances it for the
                        // next entry that gets written.
                        pstmt.setInt(listIndex, index++);
                        pstmt.setInt(keywordValueIndex, keywordValue);
                        pstmt.setInt(colorTypeIndex, colorType);
                        pstmt.setInt(colorNameIndex, colorName);
                        pstmt.setInt(colorRGBIndex, colorRGB);
                        pstmt.setDouble(colorRedIndex, colorRed);
                        pstmt.setDouble(colorBlueIndex, colorBlue);
                        pstmt.setDouble(colorGreenIndex, colorGreen);
                        // Runs once per entry, reusing the same statement with the parameters just
                        // bound.
                        pstmt.executeUpdate();
                    }
                }
            }
        }

    }

    /**
     * @see PropertyAccessor#readStyleValue(StyleProperties, ResultSet)
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {
        
        // Reads only into an existing code-8 value. If the property is null or has any other code,
        // the row is ignored.
        StyleValue value = properties.getMarinerChartForegroundColors();
        if(null != value && 
                8 ==
                    value.getValueType()) {
            
            StyleList fgColors = (StyleList)value;
            // The values to read in.
            int valueType = rs.getInt(valueTypeIndex);
            int index = rs.getInt(listIndex);
            int keywordValue = rs.getInt(keywordValueIndex);
            int colorType = rs.getInt(colorTypeIndex);
            int colorName = rs.getInt(colorNameIndex);
            int colorRGB = rs.getInt(colorRGBIndex);
            double colorRed = rs.getDouble(colorRedIndex);
            double colorBlue = rs.getDouble(colorBlueIndex);
            double colorGreen = rs.getDouble(colorGreenIndex);
            StyleValue listValue = null;
            // Entries are rebuilt with priority 0. The list's own priority comes from the property
            // row that MarinerChartForegroundColorsAccessor reads.
            int priority = 0;

            // Entries are obtained from StyleValueFactory, and the factory method is chosen by
            // colour type. For example, code 2 with colour type 1 calls getColorByRGB with the
            // stored RGB value.
            switch (valueType) {
                 case 2:
                     switch (colorType) {
                         case 0:
                             listValue = StyleValueFactory.getColorByName(
                                     colorName, priority);
                             break;
                         case 1:
                             listValue = StyleValueFactory.getColorByRGB(
                                     colorRGB, priority);
                             break;
                         case 2:
                             // The factory takes red, green, blue in that order, while the columns
                             // are laid out red, blue, green.
                             listValue = StyleValueFactory.getColorByPercentages(
                                     colorRed, colorGreen, colorBlue, priority);
                             break;
                         default:
                             throw new RepositoryException(
                                     exceptionLocalizer.format(
                                             "style-color-type-unknown",
                                             new Object[] {
                                                 Integer.toString(colorType),
                                                 "MarinerChartForegroundColorsListAccessor"
                                             }
                                     ));

                     }
                     break;
                case 6:
                    listValue = StyleValueFactory.getKeyword(keywordValue,
                            priority);
                    break;
                default:
                    // An unknown entry code throws before the list is changed.
                    throw new RepositoryException(exceptionLocalizer
                            .format("style-value-unknown",
                                    new Object[] {
                                        Integer.toString(valueType),
                                        "MarinerChartForegroundColorsListAccessor" }));
            }
            // If the StyleList has no list yet, a new one is started.
            List list = fgColors.getList();
            if (null == list) {
                list = new ArrayList();
            }
            // Pad the list with nulls up to the index being read.
            while (index > list.size()) {
                // Example: with two entries present and a stored index of 4, nulls are added at
                // positions 2 and 3, and the entry then goes in at 4.
                list.add(null);
            }
            // add inserts rather than replaces. When index is below the current size, the entry
            // goes in ahead of the one already at that position and shifts it up.
            list.add(index, listValue);
            // Stores the updated list back; this is needed at least when a new ArrayList was
            // created above.
            fgColors.setList(list);
            properties.setMarinerChartForegroundColors(fgColors);
        }
    }

    /**
     * Has no initializer, so the exceptionLocalizer initializer finds it null and fills it through
     * classForName.
     */
    static Class accessorClass;

    /**
     * Rethrows the checked ClassNotFoundException as NoClassDefFoundError so that a static
     * initializer can call this method.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
