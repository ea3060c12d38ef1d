/*
 * Stores each entry of a font-family list as its own table row, holding the entry's value type,
 * its position and either a keyword or a string value. writeStyleValue binds the columns and calls
 * executeUpdate once for each non-null entry, so it sends the rows itself. readStyleValue handles
 * one row per call and adds that row's entry to a StyleList on the properties, creating the list
 * if needed. Only keyword (6) and string (12) entries are supported in both directions.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleList;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleString;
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
 * A JDBC repository accessor for the entries of a font-family list, one row
 * per entry.
 */
public class FontFamilyListAccessor implements PropertyAccessor {

    /**
     * The exception localizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    FontFamilyListAccessor.class);

    /**
     * Indices of this accessor's columns in the table row.
     */
    private int valueTypeIndex, listIndex, keywordValueIndex, stringIndex;

    /**
     * @see PropertyAccessor#initialiseTable(JDBCStylePropertyTable, JDBCRepository)
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        String syntax = repository.getColumnName("SYNTAX");
        String listIndexColumn = repository.getColumnName("LIST_INDEX");
        String keywordColumn = repository.getColumnName("FONT_FAM_KEYWD");
        String stringColumn = repository.getColumnName("FONT_FAM_STR");

        // The indices are kept for both directions; the LIST_INDEX column holds the index written
        // for each entry.
        valueTypeIndex = table.addColumn(syntax);
        listIndex = table.addColumn(listIndexColumn);
        keywordValueIndex = table.addColumn(keywordColumn);
        stringIndex = table.addColumn(stringColumn);
    }

    /**
     * @see PropertyAccessor#getStyleValue(StyleProperties)
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getFontFamily();
    }

    /**
     * @see PropertyAccessor#writeStyleValue(StyleProperties,PreparedStatement)
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getFontFamily();
        // Only a list value (type 8) produces rows; an inherit value, a missing value, or a null
        // or empty list writes nothing and executes nothing.
        if (null != value && 8 == value.getValueType()) {

            List list = ((StyleList) value).getList();
            if (null != list && list.size() != 0) {
                StyleValue listValue = null;
                // Index into the list that we're going to write to
                // the database.
                int index = 0;
                // index counts written rows, not list positions: it advances only for non-null
                // entries, so a list of keyword, null, string is stored with indices 0 and 1.
                for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                    // The values to write out.
                    int valueType = -1;
                    int keywordValue = 0;
                    String string = null;

                    listValue = (StyleValue) iterator.next();
                    // A null entry is skipped without binding or executing anything.
                    if (null != listValue) {
                        valueType = listValue.getValueType();
                        switch (valueType) {
                            case 6:
                                keywordValue = ((StyleKeyword) listValue)
                                        .getEnumerationValue();
                                break;
                            case 12:
                                string = ((StyleString) listValue).getString();
                                break;
                            default:
                                // Any other entry type aborts with a RepositoryException, and rows
                                // already executed for earlier entries have already been sent.
                                throw new RepositoryException(
                                        exceptionLocalizer.format(
                                                "style-value-unknown",
                                                new Object[] {
                                                    Integer.toString(valueType),
                                                    "FontFamilyListAccessor"}));
                        }
                        pstmt.setInt(valueTypeIndex, valueType);
                        pstmt.setInt(listIndex, index++);
                        pstmt.setInt(keywordValueIndex, keywordValue);
                        pstmt.setString(stringIndex, string);
                        // Each entry runs the same PreparedStatement once, with its four
                        // parameters rebound beforehand.
                        pstmt.executeUpdate();
                    }
                }
            }
        }
    }

    /**
     * Adds the entry of a row to the font-family list, creating the list
     * when the properties hold none: this table is read before the font
     * properties table, whose FontFamilyAccessor then keeps the list.
     *
     * @see PropertyAccessor#readStyleValue(StyleProperties, ResultSet)
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getFontFamily();
        // Reuses the list already on the properties so that successive rows accumulate; otherwise
        // it starts a new list backed by an ArrayList that can grow.
        if (!(value instanceof StyleList)) {
            value = new StyleList(new ArrayList());
        }
        StyleList fontFamilies = (StyleList) value;
        // The values to read in.
        int valueType = rs.getInt(valueTypeIndex);
        int index = rs.getInt(listIndex);
        int keywordValue = rs.getInt(keywordValueIndex);
        String string = rs.getString(stringIndex);
        StyleValue listValue = null;
        // Entries use priority 0, and only a keyword entry receives it, through
        // StyleValueFactory.getKeyword.
        int priority = 0;

        switch (valueType) {
            case 6:
                listValue = StyleValueFactory.getKeyword(keywordValue,
                        priority);
                break;
            case 12:
                listValue = new StyleString(string);
                break;
            // A type other than 6 or 12 raises a RepositoryException before the list is touched.
            default:
                throw new RepositoryException(exceptionLocalizer
                        .format("style-value-unknown",
                                new Object[] {
                                    Integer.toString(valueType),
                                    "FontFamilyListAccessor" }));
        }
        List list = fontFamilies.getList();
        // Pad the list with nulls up to the index being read.
        while (index > list.size()) {
            list.add(null);
        }
        // add inserts the entry and shifts later ones, so rows read in ascending index order give
        // the stored order; for example index 2 read into an empty list pads two nulls and gives
        // null, null, entry.
        list.add(index, listValue);
        properties.setFontFamily(fontFamilies);
    }
}
