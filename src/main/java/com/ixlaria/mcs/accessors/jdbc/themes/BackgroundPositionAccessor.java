package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleLength;
import com.ixlaria.mcs.themes.StylePair;
import com.ixlaria.mcs.themes.StylePercentage;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.StyleValueFactory;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The accessor for the background-position property.
 *
 * The value is stored in three groups of columns: one for the value type
 * and priority of the overall value, one for the x component of a pair
 * value and one for the y component of a pair value.
 */

public class BackgroundPositionAccessor implements PropertyAccessor {

    /**
     * Used for creating localized exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(
            BackgroundPositionAccessor.class);

    /**
     * The position of the column which identifies the value type of the
     * style value for the effective style property.
     */
    private int valueTypeIndex;

    /**
     * The position of the column which identifies the priority of the style
     * value for the effective style property.
     */
    private int priorityIndex;

    /**
     * The position of the column which identifies the value type of the style
     * value for the x axis component of the background-position style
     * property.
     */
    private int xValueTypeIndex;

    /**
     * The position of the column which identifies the priority of the style
     * value for the x axis component of the background-position style
     * property.
     */
    private int xPriorityIndex;

    /**
     * The position of the column which identifies the keyword enumeration
     * value for the x axis component of the background-position style
     * property.
     */
    private int xKeywordIndex;

    /**
     * The position of the column which identifies the length unit for the x
     * axis component of the background-position style property.
     */
    private int xLengthUnitIndex;

    /**
     * The position of the column which identifies the length value for the x
     * axis component of the background-position style property.
     */
    private int xLengthIndex;

    /**
     * The position of the column which identifies the percentage value for
     * the x axis component of the background-position style property.
     */
    private int xPercentIndex;

    /**
     * The position of the column which identifies the value type of the style
     * value for the y axis component of the background-position style
     * property.
     */
    private int yValueTypeIndex;

    /**
     * The position of the column which identifies the priority of the style
     * value for the y axis component of the background-position style
     * property.
     */
    private int yPriorityIndex;

    /**
     * The position of the column which identifies the keyword enumeration
     * value for the y axis component of the background-position style
     * property.
     */
    private int yKeywordIndex;

    /**
     * The position of the column which identifies the length unit for the y
     * axis component of the background-position style property.
     */
    private int yLengthUnitIndex;

    /**
     * The position of the column which identifies the length value for the y
     * axis component of the background-position style property.
     */
    private int yLengthIndex;

    /**
     * The position of the column which identifies the percentage value for
     * the y axis component of the background-position style property.
     */
    private int yPercentIndex;

    // Javadoc inherited.
    public void initialiseTable( JDBCStylePropertyTable table,
                                 JDBCRepository jdbcRepository) {
        // Initialise the column name strings.
        String bgPosSyntaxField =
            jdbcRepository.getColumnName("BG_POS_SYNTAX");
        String bgPosPriorityField =
            jdbcRepository.getColumnName("BG_POS_PRIORITY");
        String bgPosXSyntaxField =
            jdbcRepository.getColumnName("BG_POS_X_SYNTAX");
        String bgPosXPriorityField =
            jdbcRepository.getColumnName("BG_POS_X_PRIORITY");
        String bgPosXKeywordField =
            jdbcRepository.getColumnName("BG_POS_X_KEYWD");
        String bgPosXLengthUnitField =
            jdbcRepository.getColumnName("BG_POS_X_LEN_UNT");
        String bgPosXLengthField =
            jdbcRepository.getColumnName("BG_POS_X_LEN_NUM");
        String bgPosXPercentField =
            jdbcRepository.getColumnName("BG_POS_X_PRCNT");
        String bgPosYSyntaxField =
            jdbcRepository.getColumnName("BG_POS_Y_SYNTAX");
        String bgPosYPriorityField =
            jdbcRepository.getColumnName("BG_POS_Y_PRIORITY");
        String bgPosYKeywordField =
            jdbcRepository.getColumnName("BG_POS_Y_KEYWD");
        String bgPosYLengthUnitField =
            jdbcRepository.getColumnName("BG_POS_Y_LEN_UNT");
        String bgPosYLengthField =
            jdbcRepository.getColumnName("BG_POS_Y_LEN_NUM");
        String bgPosYPercentField =
            jdbcRepository.getColumnName("BG_POS_Y_PRCNT");
        // Add the columns to the table.
        valueTypeIndex = table.addColumn(bgPosSyntaxField);
        // Each addColumn call returns the position later used for both the statement parameter and
        // the result set column, so the order of these calls fixes the column layout of the table
        // and must stay in step with any other accessor sharing it.
        priorityIndex = table.addColumn(bgPosPriorityField);
        xValueTypeIndex = table.addColumn(bgPosXSyntaxField);
        xPriorityIndex = table.addColumn(bgPosXPriorityField);
        xKeywordIndex = table.addColumn(bgPosXKeywordField);
        xLengthUnitIndex = table.addColumn(bgPosXLengthUnitField);
        xLengthIndex = table.addColumn(bgPosXLengthField);
        xPercentIndex = table.addColumn(bgPosXPercentField);
        yValueTypeIndex = table.addColumn(bgPosYSyntaxField);
        yPriorityIndex = table.addColumn(bgPosYPriorityField);
        yKeywordIndex = table.addColumn(bgPosYKeywordField);
        yLengthUnitIndex = table.addColumn(bgPosYLengthUnitField);
        yLengthIndex = table.addColumn(bgPosYLengthField);
        yPercentIndex = table.addColumn(bgPosYPercentField);
    }

    // Javadoc inherited.
    public StyleValue getStyleValue( StyleProperties styleProperties) {
        return styleProperties.getBackgroundPosition();
    }

    // Javadoc inherited.
    public void writeStyleValue( StyleProperties selectedProperties,
                                 PreparedStatement statement)
            throws SQLException, RepositoryException {
        StyleValue value = selectedProperties.getBackgroundPosition();
        // A value type of -1 marks "no value" in the stored row; the reader treats -1 as absent
        // and leaves the property unchanged, so this sentinel must stay distinct from every real
        // value type.
        int valueType = -1;
        int priority = 0;
        // The x and y value types also default to -1 so that a pair with only one component, or a
        // non-pair value, writes -1 for the missing axis and reads back as null for that axis.
        int xValueType = -1;
        int xPriority = 0;
        int xKeywordEnumerationValue = 0;
        int xLengthUnit = 0;
        double xLength = 0.0;
        double xPercent = 0.0;
        int yValueType = -1;
        int yPriority = 0;
        int yKeywordEnumerationValue = 0;
        int yLengthUnit = 0;
        double yLength = 0.0;
        double yPercent = 0.0;
        // When the property is unset, every column is still written, using the defaults above, so
        // the row always has a value for each column.
        if (null != value) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch (valueType) {
                // A pair is the only form with components; the x and y columns are filled only
                // here, and stay at their defaults for inherit.
                case 10: { // pair
                    StylePair pair = (StylePair) value;
                    StyleValue xValue = pair.getFirst();
                    StyleValue yValue = pair.getSecond();
                    // At least one axis must be present; a pair whose two components are both null
                    // is rejected rather than stored, matching the same check on read.
                    if (xValue == null && yValue == null) {
                        throw new RepositoryException(
                            exceptionLocalizer.format(
                                "both-values-cannot-be-null",
                                "BackgroundPosition"));
                    }
                    else if (xValue != null) {
                        xValueType = xValue.getValueType();
                        xPriority = xValue.getPriority();
                        // Each axis accepts only keyword, length or percentage; any other
                        // component type is refused so that nothing is written that the reader
                        // could not rebuild.
                        switch (xValueType) {
                            case 6: { // keyword
                                StyleKeyword xKeyword = (StyleKeyword) xValue;
                                xKeywordEnumerationValue =
                                    xKeyword.getEnumerationValue();
                                break;
                            }
                            case 7: { // length
                                StyleLength xStyleLength = (StyleLength) xValue;
                                xLengthUnit = xStyleLength.getUnit();
                                xLength = xStyleLength.getNumber();
                                break;
                            }
                            case 11: { // percentage
                                StylePercentage xStylePercentage =
                                    (StylePercentage) xValue;
                                xPercent = xStylePercentage.getPercentage();
                                break;
                            }
                            default: {
                                throw new RepositoryException(
                                    exceptionLocalizer.format(
                                        "unknown-axis-style-value",
                                        new Object[] {"BackgroundPosition",
                                                      "X",
                                                      Integer.toString(xValueType)}));
                            }
                        }
                    }
                    // This must remain a separate if rather than an else branch, otherwise a pair
                    // with both components would lose its y value.
                    if (yValue != null) {
                        yValueType = yValue.getValueType();
                        yPriority = yValue.getPriority();
                        switch (yValueType) {
                            case 6: { // keyword
                                StyleKeyword yKeyword = (StyleKeyword) yValue;
                                yKeywordEnumerationValue =
                                    yKeyword.getEnumerationValue();
                                break;
                            }
                            case 7: { // length
                                StyleLength yStyleLength = (StyleLength) yValue;
                                yLengthUnit = yStyleLength.getUnit();
                                yLength = yStyleLength.getNumber();
                                break;
                            }
                            case 11: { // percentage
                                StylePercentage yStylePercentage =
                                    (StylePercentage) yValue;
                                yPercent = yStylePercentage.getPercentage();
                                break;
                            }
                            default: {
                                throw new RepositoryException(
                                    exceptionLocalizer.format(
                                        "unknown-axis-style-value",
                                        new Object[] {"BackgroundPosition",
                                                      "Y",
                                                      Integer.toString(yValueType)}));
                            }
                        }
                    }
                    break;
                }
                // Inherit needs only the value type and priority columns; the component columns
                // keep their defaults.
                case 4: break; // inherit
                default: {
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[] {Integer.toString(valueType),
                                      "BackgroundPositionAccessor"}));
                }
            }
        }
        // Parameters are set by the indices captured in initialiseTable, so a reordering there
        // changes where each value lands without any change here.
        statement.setInt( valueTypeIndex, valueType);
        statement.setInt( priorityIndex, priority);
        statement.setInt( xValueTypeIndex, xValueType);
        statement.setInt( xPriorityIndex, xPriority);
        statement.setInt( xKeywordIndex, xKeywordEnumerationValue);
        statement.setInt( xLengthUnitIndex, xLengthUnit);
        statement.setDouble( xLengthIndex, xLength);
        statement.setDouble( xPercentIndex, xPercent);
        statement.setInt( yValueTypeIndex, yValueType);
        statement.setInt( yPriorityIndex, yPriority);
        statement.setInt( yKeywordIndex, yKeywordEnumerationValue);
        statement.setInt( yLengthUnitIndex, yLengthUnit);
        statement.setDouble( yLengthIndex, yLength);
        statement.setDouble( yPercentIndex, yPercent);
    }

    // Javadoc inherited.
    public void readStyleValue( StyleProperties selectedProperties,
                                ResultSet resultSet)
            throws SQLException, RepositoryException {
        // All columns are read up front regardless of value type; the component columns hold only
        // defaults unless the row stored a pair.
        int valueType = resultSet.getInt( valueTypeIndex);
        int priority = resultSet.getInt( priorityIndex);
        int xValueType = resultSet.getInt( xValueTypeIndex);
        int xPriority = resultSet.getInt( xPriorityIndex);
        int xKeywordEnumerationValue = resultSet.getInt( xKeywordIndex);
        int xLengthUnit = resultSet.getInt( xLengthUnitIndex);
        double xLength = resultSet.getDouble( xLengthIndex);
        double xPercent = resultSet.getDouble( xPercentIndex);
        int yValueType = resultSet.getInt( yValueTypeIndex);
        int yPriority = resultSet.getInt( yPriorityIndex);
        int yKeywordEnumerationValue = resultSet.getInt( yKeywordIndex);
        int yLengthUnit = resultSet.getInt( yLengthUnitIndex);
        double yLength = resultSet.getDouble( yLengthIndex);
        double yPercent = resultSet.getDouble( yPercentIndex);
        StyleValue styleValue = null;
        switch (valueType) {
            case 10: { // pair
                StyleValue xValue = null;
                StyleValue yValue = null;
                // A -1 axis type means that component was absent when written, so it is left null
                // in the rebuilt pair.
                if (xValueType != -1) {
                    switch (xValueType) {
                        case 6: // keyword
                            xValue = StyleValueFactory.getKeyword(
                                xKeywordEnumerationValue, xPriority);
                            break;
                        case 7: // length
                            xValue = StyleValueFactory.getLength(xLength,
                                    xLengthUnit, xPriority);
                            break;
                        case 11: // percentage
                            xValue = StyleValueFactory.getPercentage(
                                    xPercent, xPriority);
                            break;
                        default : throw new RepositoryException(
                                exceptionLocalizer.format(
                                    "unknown-axis-style-value",
                                    new Object[] {"BackgroundPosition",
                                                  "X",
                                                  Integer.toString(xValueType)}));
                    }
                }
                if (yValueType != -1) {
                    switch (yValueType) {
                        case 6: // keyword
                            yValue = StyleValueFactory.getKeyword(
                                yKeywordEnumerationValue, yPriority);
                            break;
                        case 7: // length
                            yValue = StyleValueFactory.getLength(yLength,
                                    yLengthUnit, yPriority);
                            break;
                        case 11: // percentage
                            yValue = StyleValueFactory.getPercentage(
                                    yPercent, yPriority);
                            break;
                        default : throw new RepositoryException(
                                exceptionLocalizer.format(
                                    "unknown-axis-style-value",
                                    new Object[] {"BackgroundPosition",
                                                  "Y",
                                                  Integer.toString(yValueType)}));
                    }
                }
                // Rows whose pair has neither axis are rejected, the same rule the writer
                // enforces, so a damaged row fails loudly instead of yielding an empty pair.
                if (xValue == null && yValue == null) {
                    throw new RepositoryException(
                        exceptionLocalizer.format(
                            "both-values-cannot-be-null",
                            "BackgroundPosition"));
                }
                // The overall priority goes on the pair, while each component carries the priority
                // read from its own axis column.
                styleValue = StyleValueFactory.getPair(xValue, yValue,
                    priority);
                break;
            }
            case 4: // inherit
                styleValue = StyleValueFactory.getInherit(priority);
                break;
            // Returning here skips the setter, so an existing background position on the
            // properties object is kept rather than cleared.
            case -1:
                // No value stored; leave the property untouched.
                return;
            default: {
                throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown",
                    new Object[] {Integer.toString(valueType),
                                  "BackgroundPositionAccessor"}));
            }
        }
        selectedProperties.setBackgroundPosition(styleValue);
    }
}
