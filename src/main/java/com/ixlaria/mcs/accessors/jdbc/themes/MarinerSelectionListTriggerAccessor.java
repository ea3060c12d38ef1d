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
 * "mariner-selection-list-trigger".
 */
public class MarinerSelectionListTriggerAccessor implements PropertyAccessor {
    /**
     * Used for localizing exception messages
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerSelectionListTriggerAccessor.accessorClass == null ? (MarinerSelectionListTriggerAccessor.accessorClass = loadClass("com.ixlaria.mcs.accessors.jdbc.themes.MarinerSelectionListTriggerAccessor")) : MarinerSelectionListTriggerAccessor.accessorClass);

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
     * Registers the syntax, priority and keyword columns and records the index each one is given.
     * The write and read methods depend on these indexes, so this must run first.
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {

        // Get the column names from the repository.
        String mrnr_lst_trg_syntaxField = repository.getColumnName("MRNR_LST_TRG_SYNTAX");
        String mrnr_lst_trg_priorityField = repository.getColumnName("MRNR_LST_TRG_PRIORITY");

        // Add the priority and value type columns to the table.
        valueTypeIndex = table.addColumn(mrnr_lst_trg_syntaxField);
        priorityIndex = table.addColumn(mrnr_lst_trg_priorityField);

        // Add the column for the keyword field.
        String mrnr_lst_trg_keywdField = repository.getColumnName("MRNR_LST_TRG_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(mrnr_lst_trg_keywdField);
    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerSelectionListTrigger();
    }

    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        // Declare default values.
        StyleValue value = properties.getMarinerSelectionListTrigger();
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
                    // Type 6 is assumed to come only from StyleKeyword. Any other class reporting
                    // 6 throws ClassCastException here.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;
                }
                default: {
                    // Only inherit (4) and keyword (6) values fit these columns. Anything else is
                    // rejected so the value is not lost unnoticed.
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",new Object[]{Integer.toString(valueType), "MarinerSelectionListTriggerAccessor"}));
                }
            }
        }

        // Write the values for the columns.
        pstmt.setInt(valueTypeIndex, valueType);
        // All three columns are always set. An absent value is written as type -1, priority 0 and
        // keyword 0, and reading that row yields null.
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
                // An unrecognised stored type is an error. Only -1, 4 and 6 are ever written by
                // writeStyleValue.
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",new Object[]{Integer.toString(valueType), "MarinerSelectionListTriggerAccessor"}));
            }
        }
        // Priority is applied only when a value exists. A -1 row discards the stored priority.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerSelectionListTrigger(value);
    }

static Class accessorClass;

		    /**
		     * Resolves a class by name for the localizer initialiser. A missing class becomes
		     * NoClassDefFoundError with the original message.
		     */
		    static Class loadClass(String className) {
      try {
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
