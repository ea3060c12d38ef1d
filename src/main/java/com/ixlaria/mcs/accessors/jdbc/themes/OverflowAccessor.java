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
 * Provides access to the style database field
 * "overflow".
 */
public class OverflowAccessor implements PropertyAccessor {
    /**
     * Used for localizing exception messages
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(OverflowAccessor.accessorClass == null ? (OverflowAccessor.accessorClass = loadClass("com.ixlaria.mcs.accessors.jdbc.themes.OverflowAccessor")) : OverflowAccessor.accessorClass);

    /**
     * The index of the value type column in the database table.
     */
    int valueTypeIndex;

    /**
     * The index of the priority column in the database table.
     */
    int priorityIndex;

    /**
     * The index of the keyword enumeration column in the database table.
     */
    int keywordEnumerationValueIndex;

    /**
     * Adds the syntax, priority and keyword columns and stores the index each gets. Both the write
     * and read methods rely on these indexes being set beforehand.
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {

        // Get the column names from the repository.
        String overflow_syntaxField = repository.getColumnName("OVERFLOW_SYNTAX");
        String overflow_priorityField = repository.getColumnName("OVERFLOW_PRIORITY");

        // Add the priority and value type columns to the table.
        valueTypeIndex = table.addColumn(overflow_syntaxField);
        priorityIndex = table.addColumn(overflow_priorityField);

        // Add the column for the keyword field.
        String overflow_keywdField = repository.getColumnName("OVERFLOW_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(overflow_keywdField);
    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getOverflow();
    }

    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        // Declare default values.
        StyleValue value = properties.getOverflow();
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;

        // Try to obtain the value.
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // Handle the different kinds of value.
            switch(valueType) {
                // Inherit value.
                case 4: {
                    break;
                }
                // Keyword value.
                case 6: {
                    // Assumes a type-6 value is a StyleKeyword. Any other class reporting 6 fails
                    // with ClassCastException.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;
                }
                default: {
                    // Only inherit and keyword values can be stored, so any other type aborts the
                    // write.
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",new Object[]{Integer.toString(valueType), "OverflowAccessor"}));
                }
            }
        }

        // Write the values for the columns.
        pstmt.setInt(valueTypeIndex, valueType);
        // Every column is written even when no value is present. Type -1 with priority 0 and
        // keyword 0 marks an absent value.
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {

        // Get the values from the result set.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        // Handle the different kinds of value.
        switch (valueType) {
            // Null style value.
            case -1: {
                break;
            }
            // Inherit value.
            case 4: {
                value = new StyleInherit();
                break;
            }
            // Keyword value.
            case 6: {
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            }
            default: {
                // A stored type outside -1, 4 and 6 cannot be rebuilt and is reported as an error.
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",new Object[]{Integer.toString(valueType), "OverflowAccessor"}));
            }
        }
        // A priority is set only on a real value. A -1 row leaves the property null.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setOverflow(value);
    }

static Class accessorClass;

		    static Class loadClass(String className) {
      try {
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
