/*
 * Maps the border-spacing style value of a StyleProperties object to ten database columns and
 * back, so it can be stored as an inherit or as a pair of per-axis lengths. initialiseTable
 * resolves the column names through the repository, registers them with the style property table
 * and keeps the returned indices. writeStyleValue and readStyleValue then use those indices as
 * PreparedStatement parameter positions and ResultSet column positions, so initialiseTable must
 * run first. Writing flattens the value into an outer type and priority plus a type, priority,
 * unit and number for each of the X and Y axes, filling unused columns with fixed defaults.
 * Reading rebuilds the value through StyleValueFactory from the same columns.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleLength;
import com.ixlaria.mcs.themes.StylePair;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.StyleValueFactory;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Tag Attribute Accessor designed for persisting styles using a pair of values.
 */
public class BorderSpacingAccessor
        implements PropertyAccessor {
    /**
     * Shared by every instance to build localized RepositoryException messages; the first argument
     * of each format call is a message key.
     */
    private static final ExceptionLocalizer exceptionLocalizer
        = LocalizationFactory.createExceptionLocalizer(BorderSpacingAccessor.class);

    /**
     * Column indices of the style property table.
     */
    private int valueTypeIndex;
    private int priorityIndex;
    /**
     * The X group stores the first value of a pair and the Y group the second; each group holds
     * that axis value's own type and priority alongside its length unit and number.
     */
    private int xValueTypeIndex;
    private int xPriorityIndex;
    private int xLengthUnitIndex;
    private int xLengthIndex;
    private int yValueTypeIndex;
    private int yPriorityIndex;
    private int yLengthUnitIndex;
    private int yLengthIndex;

    // javadoc inherited
    public void initialiseTable(final JDBCStylePropertyTable table,
                                final JDBCRepository repository) {
        // Each logical column name is resolved through the repository before it is registered, so
        // the table works with the names the repository returns.
        String bordSpcingSyntax
                = repository.getColumnName("BORD_SPCING_SYNTAX");
        String bordSpcingPriority
                = repository.getColumnName("BORD_SPCING_PRIORITY");
        String bordSpcingXSyntax
                = repository.getColumnName("BORD_SPCING_X_SYNTAX");
        String bordSpcingXPriority
                = repository.getColumnName("BORD_SPCING_X_PRIORITY");
        String bordSpcingXLenUnt
                = repository.getColumnName("BORD_SPCING_X_LEN_UNT");
        String bordSpcingXLenNum
                = repository.getColumnName("BORD_SPCING_X_LEN_NUM");
        String bordSpcingYSyntax
                = repository.getColumnName("BORD_SPCING_Y_SYNTAX");
        String bordSpcingYPriority
                = repository.getColumnName("BORD_SPCING_Y_PRIORITY");
        String bordSpcingYLenUnt
                = repository.getColumnName("BORD_SPCING_Y_LEN_UNT");
        String bordSpcingYLenNum
                = repository.getColumnName("BORD_SPCING_Y_LEN_NUM");

        // Add column and store index for later use.
        valueTypeIndex = table.addColumn(bordSpcingSyntax);
        // Each field must stay paired with its own column name, because the index returned here is
        // reused both as a PreparedStatement parameter and as a ResultSet column.
        priorityIndex = table.addColumn(bordSpcingPriority);
        xValueTypeIndex = table.addColumn(bordSpcingXSyntax);
        xPriorityIndex = table.addColumn(bordSpcingXPriority);
        xLengthUnitIndex = table.addColumn(bordSpcingXLenUnt);
        xLengthIndex = table.addColumn(bordSpcingXLenNum);
        yValueTypeIndex = table.addColumn(bordSpcingYSyntax);
        yPriorityIndex = table.addColumn(bordSpcingYPriority);
        yLengthUnitIndex = table.addColumn(bordSpcingYLenUnt);
        yLengthIndex = table.addColumn(bordSpcingYLenNum);
    }

    // javadoc inherited
    public StyleValue getStyleValue(final StyleProperties properties) {
        // Returns the held value as is; a null result is what writeStyleValue treats as
        // unspecified.
        return properties.getBorderSpacing();
    }

    // javadoc inherited
    public void writeStyleValue(final StyleProperties properties,
                                final PreparedStatement pstmt)
            throws SQLException,
                   RepositoryException {

        StyleValue value = properties.getBorderSpacing();

        // -1 marks an unspecified value type.
        int valueType = -1;
        // These are the defaults written when there is no value or an axis is absent: priority 0,
        // unit 0 and number 0.0, with -1 for each type so readStyleValue can tell an absent axis
        // from a present one.
        int priority = 0;
        int xValueType = -1;
        int xPriority = 0;
        int xLengthUnit = 0;
        double xLength = 0.0;
        int yValueType = -1;
        int yPriority = 0;
        int yLengthUnit = 0;
        double yLength = 0.0;

        // A null value leaves every default in place, so the row stores value type -1 and
        // readStyleValue later leaves the property untouched.
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            switch (valueType) {
                // For inherit only the outer type and priority are written; all axis columns keep
                // their defaults.
                case 4: // inherit
                    // Nothing to do.
                    break;
                case 10: // pair
                    // Cast the value so that we can use it properly.
                    StylePair pair = (StylePair) value;

                    StyleValue first = pair.getFirst();
                    StyleValue second = pair.getSecond();

                    // A pair must carry at least one axis value, matching the check readStyleValue
                    // makes on the same columns.
                    if ((first == null) &&
                        (second == null)) {
                        throw new RepositoryException(exceptionLocalizer.format(
                            "both-values-cannot-be-null", "BorderSpacing"));
                    }

                    //noinspection DuplicateSubExpression
                    if (first != null) {
                        // Example: a first value that is a length of 2 in unit u with priority 1
                        // writes xValueType 7, xPriority 1, xLengthUnit u and xLength 2.0; if
                        // second is null the Y columns keep -1, 0, 0 and 0.0.
                        xValueType = first.getValueType();
                        xPriority = first.getPriority();

                        // Only lengths are accepted on an axis; any other type throws before any
                        // parameter is set on the statement.
                        switch (xValueType) {
                            case 7: // length
                                StyleLength length = (StyleLength)first;

                                xLengthUnit = length.getUnit();
                                xLength = length.getNumber();
                                break;
                            default:
                                throw new RepositoryException(exceptionLocalizer.format(
                                    "unknown-axis-style-value",
                                    new String[]{"BorderSpacing", "X",
                                    Integer.toString(xValueType)}));
                        }
                    }

                    //noinspection DuplicateSubExpression
                    if (second != null) {
                        yValueType = second.getValueType();
                        yPriority = second.getPriority();

                        switch (yValueType) {
                            case 7: // length
                                StyleLength length = (StyleLength)second;

                                yLengthUnit = length.getUnit();
                                yLength = length.getNumber();
                                break;
                            default:
                                throw new RepositoryException(exceptionLocalizer.format(
                                    "unknown-axis-style-value",
                                    new String[]{"BorderSpacing", "Y",
                                    Integer.toString(yValueType)}));
                        }
                    }

                    break;
                // Any other outer type is rejected, again before the statement is touched.
                default:
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                        new String[] {Integer.toString(valueType),
                                      "BorderSpacingAccessor"}));
            }
        }

        // Set the PreparedStatement values for the column parameters.
        pstmt.setInt(valueTypeIndex, valueType);
        // All ten parameters are set on every successful call, defaults included, so no parameter
        // keeps a value bound for an earlier row.
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(xValueTypeIndex, xValueType);
        pstmt.setInt(xPriorityIndex, xPriority);
        pstmt.setInt(xLengthUnitIndex, xLengthUnit);
        pstmt.setDouble(xLengthIndex, xLength);
        pstmt.setInt(yValueTypeIndex, yValueType);
        pstmt.setInt(yPriorityIndex, yPriority);
        pstmt.setInt(yLengthUnitIndex, yLengthUnit);
        pstmt.setDouble(yLengthIndex, yLength);
    }

    // javadoc inherited
    public void readStyleValue(final StyleProperties properties,
                               final ResultSet rs)
            throws SQLException,
                   RepositoryException {

        // Every column is read whatever the type; for rows written by writeStyleValue, the unused
        // ones hold its defaults.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int xValueType = rs.getInt(xValueTypeIndex);
        int xPriority = rs.getInt(xPriorityIndex);
        int xLengthUnit = rs.getInt(xLengthUnitIndex);
        double xLength = rs.getDouble(xLengthIndex);
        int yValueType = rs.getInt(yValueTypeIndex);
        int yPriority = rs.getInt(yPriorityIndex);
        int yLengthUnit = rs.getInt(yLengthUnitIndex);
        double yLength = rs.getDouble(yLengthIndex);

        // Workout the style value to return.
        StyleValue value = null;
        switch (valueType) {
            // Returning here skips setBorderSpacing, so an unspecified row leaves whatever border
            // spacing the properties already had.
            case -1: // unspecified
                // No style value needs to be set.
                return;
            case 4: // inherit
                // Inherit is rebuilt with the stored priority and ignores the axis columns.
                value = StyleValueFactory.getInherit(priority);
                break;
            case 10: // pair
                StyleValue first = null;

                // An axis type of -1 means that side of the pair was absent when written, so it
                // stays null; any other type that is not a length throws.
                if (xValueType != -1) {
                    switch (xValueType) {
                        case 7: // length
                            first = StyleValueFactory.getLength(xLength,
                                xLengthUnit, xPriority);
                            break;
                        default:
                            throw new RepositoryException(exceptionLocalizer.format(
                                "unknown-axis-style-value",
                                new String[]{"BorderSpacing", "X",
                                            Integer.toString(xValueType)}));
                    }
                }

                StyleValue second = null;

                if (yValueType != -1) {
                    switch (yValueType) {

                        case 7: // length
                            second = StyleValueFactory.getLength(yLength,
                                yLengthUnit, yPriority);
                            break;
                        default:
                            throw new RepositoryException(exceptionLocalizer.format(
                                "unknown-axis-style-value",
                                new String[]{"BorderSpacing", "Y",
                                            Integer.toString(yValueType)}));
                    }
                }

                // Example: a row with value type 10, xValueType 7 and yValueType -1 yields a pair
                // of one length and null; with both axis types -1 this check throws instead.
                if ((first == null) &&
                    (second == null)) {
                    throw new RepositoryException(exceptionLocalizer.format(
                        "both-values-cannot-be-null", "BorderSpacing"));
                }

                // The pair gets the outer priority, while each axis length carries the priority
                // from its own group.
                value = StyleValueFactory.getPair(first, second, priority);
                break;
            default:
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",
                    new String[] {Integer.toString(valueType),
                        "BorderSpacingAccessor"}));
        }

        // Update the properties with the style value.
        properties.setBorderSpacing(value);
    }
}
