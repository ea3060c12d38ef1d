package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StylePair;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.StyleValueFactory;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class manages the -mariner-mm-flash-scaled-align CSS property.
 */
public class MarinerMMFlashScaledAlignAccessor
        implements PropertyAccessor {

    /**
     * Used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(MarinerMMFlashScaledAlignAccessor.class);

    /**
     * The index of the column containing the value type.
     */
    private int valueTypeIndex;
    
    /**
     * The index of the column containing the priority.
     */
    private int priorityIndex;

    /**
     * The index of the column containing the value type for the X axis.
     */
    private int xValueTypeIndex;

    /**
     * The index of the column containing the priority for the X axis.
     */
    private int xPriorityIndex;

    /**
     * The index of the column containing the keyword enumeration value for the
     * X axis.
     */
    private int xKeywordIndex;

    /**
     * The index of the column containing the value type for the Y axis.
     */
    private int yValueTypeIndex;

    /**
     * The index of the column containing the priority for the Y axis.
     */
    private int yPriorityIndex;

    /**
     * The index of the column containing the keyword enumeration value for the
     * Y axis.
     */
    private int yKeywordIndex;

    /**
     * This method adds the appropriate columns to the StylePropertyTable.
     * @param table StylePropertyTable instance to add the columns to.
     * @param repository JDBCRepository instance to load names from.
     */
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {

        // Besides the syntax and priority for the whole value, each axis has its own syntax,
        // priority and keyword column, making eight columns in all.
        String alnSyntax =
                repository.getColumnName("MRNR_MMF_SCL_ALN_SYNTAX");
        String alnPriority =
                repository.getColumnName("MRNR_MMF_SCL_ALN_PRIORITY");

        String alnXSyntax =
                repository.getColumnName("MRNR_MMF_SCL_ALN_X_SYNTAX");
        String alnXPriority =
                repository.getColumnName("MRNR_MMF_SCL_ALN_X_PRIORITY");
        String alnXKeywd =
                repository.getColumnName("MRNR_MMF_SCL_ALN_X_KEYWD");

        String alnYSyntax =
                repository.getColumnName("MRNR_MMF_SCL_ALN_Y_SYNTAX");
        String alnYPriority =
                repository.getColumnName("MRNR_MMF_SCL_ALN_Y_PRIORITY");
        String alnYKeywd =
                repository.getColumnName("MRNR_MMF_SCL_ALN_Y_KEYWD");

        // These indexes are 0 until this method runs, so it must be called before readStyleValue
        // or writeStyleValue.
        valueTypeIndex = table.addColumn(alnSyntax);
        priorityIndex = table.addColumn(alnPriority);

        xValueTypeIndex = table.addColumn(alnXSyntax);
        xPriorityIndex = table.addColumn(alnXPriority);
        xKeywordIndex = table.addColumn(alnXKeywd);

        yValueTypeIndex = table.addColumn(alnYSyntax);
        yPriorityIndex = table.addColumn(alnYPriority);
        yKeywordIndex = table.addColumn(alnYKeywd);

    }

    /**
     * This method returns the StyleValue representing the
     * -mariner-mm-flash-scaled-align property from a given StyleProperties instance.
     * @param properties StyleProperties instance reference.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerMMFlashScaledAlign();
    }

    /**
     * This method writes the -mariner-mm-flash-scaled-align property in a
     * StyleProperties instance to a line in the CSS JDBCStylePropertyTable.
     * @param properties StyleProperties instance to retrieve property from.
     * @param pstmt PreparedStatement instance to write data to.
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue styleValue = properties.getMarinerMMFlashScaledAlign();
        // -1 marks an unset value
        int valueType = -1;
        int priority = 0;
        // An absent axis keeps type -1 with priority and keyword 0. readStyleValue reads that -1
        // as "no value for this axis".
        int xValueType = -1;
        int xPriority = 0;
        int xKeyword = 0;
        int yValueType = -1;
        int yPriority = 0;
        int yKeyword = 0;

        if (styleValue != null) {
            valueType = styleValue.getValueType();
            priority = styleValue.getPriority();
            switch (valueType) {
            // Inherit stores only the outer type and priority. All six axis columns keep their
            // unset defaults.
            case 4: // inherit
                break;
            case 10: // pair

                StylePair styleValuePair = (StylePair) styleValue;

                StyleValue xStyleValue = styleValuePair.getFirst();
                StyleValue yStyleValue = styleValuePair.getSecond();

                // A pair must have at least one axis. A single null axis is allowed and is stored
                // with type -1.
                if (xStyleValue == null && yStyleValue == null) {
                    throw new RepositoryException(
                            exceptionLocalizer.format("both-values-cannot-be-null",
                            "MarinerMMFlashScaledAlign"));
                }

                if (xStyleValue != null) {
                    xValueType = xStyleValue.getValueType();
                    xPriority = xStyleValue.getPriority();

                    // Only keyword axes can be stored. The cast assumes a value of type 6 is a
                    // StyleKeyword.
                    switch (xValueType) {
                    case 6: // keyword
                        StyleKeyword styleKeyword = (StyleKeyword) xStyleValue;
                        xKeyword = styleKeyword.getEnumerationValue();
                        break;
                    default:
                        throw new RepositoryException(
                            exceptionLocalizer.format("unknown-axis-style-value",
                            new Object[] {
                                "MarinerMMFlashScaledAlign", "X",
                                Integer.toString(xValueType)}));
                    }
                }

                if (yStyleValue != null) {
                    yValueType = yStyleValue.getValueType();
                    yPriority = yStyleValue.getPriority();

                    switch(yValueType) {
                    case 6: // keyword
                        StyleKeyword styleKeyword = (StyleKeyword) yStyleValue;
                        yKeyword = styleKeyword.getEnumerationValue();
                        break;
                    default:
                        throw new RepositoryException(
                            exceptionLocalizer.format("unknown-axis-style-value",
                            new Object[] {
                                "MarinerMMFlashScaledAlign", "Y",
                                Integer.toString(yValueType)}));
                    }
                }
                break;
            default:
                throw new RepositoryException(
                    exceptionLocalizer.format("style-value-unknown",
                        new Object[] {Integer.toString(valueType),
                            "MarinerMMFlashScaledAlign"}));
            }
        }
        // All eight columns are bound on every write, whatever the outer type.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(xValueTypeIndex, xValueType);
        pstmt.setInt(xPriorityIndex, xPriority);
        pstmt.setInt(xKeywordIndex, xKeyword);

        pstmt.setInt(yValueTypeIndex, yValueType);
        pstmt.setInt(yPriorityIndex, yPriority);
        pstmt.setInt(yKeywordIndex, yKeyword);
    }

    /**
     * This method reads a -mariner-mm-flash-scaled-align style property
     * from the current line of a ResultSet and writes to a StyleProperties
     * instance.
     * @param properties StyleProperties instance to write to.
     * @param resultSet ResultSet instance to read from.
     */
    public void readStyleValue(StyleProperties properties,
                               ResultSet resultSet)
            throws SQLException, RepositoryException {

        // All columns are read before the type is examined. The axis columns are ignored unless
        // the outer type is 10.
        int valueType = resultSet.getInt(valueTypeIndex);
        int priority = resultSet.getInt(priorityIndex);
        int xValueType = resultSet.getInt(xValueTypeIndex);
        int xPriority = resultSet.getInt(xPriorityIndex);
        int xKeyword = resultSet.getInt(xKeywordIndex);
        int yValueType = resultSet.getInt(yValueTypeIndex);
        int yPriority = resultSet.getInt(yPriorityIndex);
        int yKeyword = resultSet.getInt(yKeywordIndex);
        StyleValue styleValue = null;

        switch (valueType) {
        case 4: // inherit
            // The stored priority is passed to the factory here. No later setPriority step
            // follows.
            styleValue = StyleValueFactory.getInherit(priority);
            break;
        case 10: // pair
            StyleValue xStyleValue = null;
            StyleValue yStyleValue = null;

            // -1 is the marker writeStyleValue stores for a null axis, so such an axis stays null
            // in the resulting pair.
            if (xValueType != -1) {
                switch (xValueType) {
                case 6: // keyword
                    // Each axis gets its own stored priority, independent of the pair's priority.
                    xStyleValue = StyleValueFactory.getKeyword(xKeyword,
                                                              xPriority);
                    break;
                default:
                    throw new RepositoryException(
                        exceptionLocalizer.format("unknown-axis-style-value",
                        new Object[] {
                            "MarinerMMFlashScaledAlign", "X", Integer.toString(xValueType)}));
                }
            }

            if (yValueType != -1) {
                switch(yValueType) {
                case 6: // keyword
                    yStyleValue = StyleValueFactory.getKeyword(yKeyword,
                                                              yPriority);
                    break;
                default:
                    throw new RepositoryException(
                        exceptionLocalizer.format("unknown-axis-style-value",
                        new Object[] {
                            "MarinerMMFlashScaledAlign", "Y", Integer.toString(yValueType)}));
                }
            }
            // This matches the check in writeStyleValue. A type 10 row with neither axis set is
            // rejected rather than turned into an empty pair.
            if (xStyleValue == null && yStyleValue == null) {
                throw new RepositoryException(
                    exceptionLocalizer.format("both-values-cannot-be-null",
                                              "MarinerMMFlashScaledAlign"));
            }
            // For example, outer type 10 with X type 6 and Y type -1 gives a pair whose second
            // element is null.
            styleValue = StyleValueFactory.getPair(xStyleValue, yStyleValue, priority);
            break;
        case -1:
            // No value stored, so the properties are left unchanged.
            return;
        default:
            throw new RepositoryException(
                    exceptionLocalizer.format("style-value-unknown",
                            new Object[] {Integer.toString(valueType), 
                                          "MarinerMMFlashScaledAlign"}));
        }
        // Reached only for inherit or pair, because the unset case has already returned.
        properties.setMarinerMMFlashScaledAlign(styleValue);
    }
    
}
