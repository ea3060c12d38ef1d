package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stores text-transform values in a database row: inherit, or a keyword held as its enumeration
 * value.
 */
public class TextTransformAccessor
        implements PropertyAccessor {
    /**
     * Used to localize exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(TextTransformAccessor.class);

    /**
     * The index of the value type column in the table.
     */
    int valueTypeIndex;

    /**
     * The index of the priority table column.
     */
    int priorityIndex;

    /**
     * The index of the keyword enumeration value table column.
     */
    int keywordEnumerationValueIndex;

    /**
     * Initialise a style property table to use this accessor.
     * <p>
     * This method adds the columns required for this style property to the
     * specified table. ID column is not added as it will be added by caller.
     *
     * @param table Table to initialise
     * @param repository The Repository this is being used for.
     */
    public void initialiseTable(
            JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // Do not add the id column
        String text_tnsfm_syntaxField = repository.getColumnName("TEXT_TNSFM_SYNTAX");
        // The syntax column selects which of the other columns readStyleValue uses.
        String text_tnsfm_priorityField = repository.getColumnName("TEXT_TNSFM_PRIORITY");
        this.valueTypeIndex = table.addColumn(text_tnsfm_syntaxField);
        this.priorityIndex = table.addColumn(text_tnsfm_priorityField);

        String text_tnsfm_keywdField = repository.getColumnName("TEXT_TNSFM_KEYWD");
        // The keyword column is always added, even though it only has meaning for keyword values.
        this.keywordEnumerationValueIndex = table.addColumn(text_tnsfm_keywdField);
    }

    /**
     * Get the associated property value from a set of style properties.
     *
     * @param properties The Properties to retrieve the property from.
     * @return The retrieved property.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        // May return null when text-transform is not set.
        return properties.getTextTransform();
    }

    /**
     * Extract the style property from a style properties table and write it
     * to a prepared statement.
     *
     * @param properties The Properties to extract the value from.
     * @param pstmt The prepared statement to write the values to.
     * @throws SQLException if an error occurs.
     * @throws RepositoryException if there is an problem finding the value
     * @see #readStyleValue
     */
    public void writeStyleValue(
            StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        // A null value is written as type -1 with zeroed columns, so the row still exists and
        // reads back as unset.
        StyleValue value = properties.getTextTransform();
        // -1 marks an undefined value.
        int valueType =
                -1;
        int priority = 0;

        // Set up default values for all variables that may be used. Basically
        // it is primary types that must be initialised.
        int keywordEnumerationValue = 0;

        // Without a value, the -1 type, zero priority and zero keyword are written.
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // depending on the type, set the appropriate values
            switch (valueType) {
                // inherit values carry nothing else
                case 4:
                    // Inherit carries no data of its own, so the keyword column keeps its zero
                    // default.
                    break;
                // keyword
                case 6:
                    // Type code 6 is assumed to come only from a StyleKeyword; anything else
                    // reporting 6 would fail this cast.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                // Lengths, percentages and other kinds have no column here, so they cannot be
                // stored for text-transform.
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format(
                                    "style-value-unknown",
                                    new Object[]{
                                            Integer.toString(
                                                    valueType),
                                            "TextTransformAccessor"}));
            }
        }

        // Set the values in the prepared statement.
        pstmt.setInt(valueTypeIndex, valueType);
        // All parameters must be set on every call, since an unset parameter makes the statement
        // fail when run.
        pstmt.setInt(priorityIndex, priority);

        pstmt.setInt(
                keywordEnumerationValueIndex,
                keywordEnumerationValue);
    }

    /**
     * Get a value from the result set and apply it to a style properties.
     * <p>
     * In some case it is possible a an invalid value will be returned from
     * the database. For example if there is an invalid length unit. In this
     * case the behaviour of the implementing classes is not defined by this
     * interface. However, implementations should aim to minimise any error
     * conditions though a reasonable effort should be made to recover.
     * <p>
     * Any action taken must be fully documented as callers will rely on the
     * behaviour in order to make a reasonable decision about the consistency
     * of the data.
     *
     * @param properties The properties to apply the property to.
     * @param rs The result set to retrieve data from.
     * @throws SQLException if an error occurs.
     * @throws RepositoryException if there is an problem finding the value
     * @see #writeStyleValue
     */
    public void readStyleValue(
            StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {
        // All columns are read regardless of type; unused ones hold the zeros written by
        // writeStyleValue.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(
                keywordEnumerationValueIndex);

        // The style value that is to be assigned to the style property.
        // Initially set to null.
        StyleValue value = null;

        // depending on the type, set the appropriate values
        switch (valueType) {
            // -1 means the property was unset when saved, so it is cleared again here.
            case -1:
                // An undefined value type leaves the value as null.
                break;
            case 4:
                value = new StyleInherit();
                break;
            case 6:
                // The enumeration value is passed on unchecked, so an unknown number in the table
                // becomes a keyword as it stands.
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            // An unknown type code makes the whole read fail rather than dropping this property
            // silently.
            default:
                throw new RepositoryException(
                        exceptionLocalizer.format(
                                "style-value-unknown",
                                new Object[]{
                                        Integer.toString(
                                                valueType),
                                        "TextTransformAccessor"}));
        }

        // The stored priority only has meaning for a rebuilt value and is dropped when the type
        // was -1.
        if (null != value) {
            // and set the priority.
            value.setPriority(priority);
        }
        // and now set it back into the properties.
        properties.setTextTransform(value);
    }
}
