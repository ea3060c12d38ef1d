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
 * "mariner-selection-list-style".
 */
public class MarinerSelectionListStyleAccessor implements PropertyAccessor {
    /**
     * Used for localizing exception messages
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerSelectionListStyleAccessor.accessorClass == null ? (MarinerSelectionListStyleAccessor.accessorClass = loadClass("com.ixlaria.mcs.accessors.jdbc.themes.MarinerSelectionListStyleAccessor")) : MarinerSelectionListStyleAccessor.accessorClass);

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
     * Registers this property's three columns with the table and records the index each one gets.
     * The write and read methods use these indexes directly as statement and result set positions,
     * so this must run before either of them.
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {

        // Get the column names from the repository.
        String mrnr_lst_stl_syntaxField = repository.getColumnName("MRNR_LST_STL_SYNTAX");
        String mrnr_lst_stl_priorityField = repository.getColumnName("MRNR_LST_STL_PRIORITY");

        // Add the priority and value type columns to the table.
        valueTypeIndex = table.addColumn(mrnr_lst_stl_syntaxField);
        priorityIndex = table.addColumn(mrnr_lst_stl_priorityField);

        // Add the column for the keyword field.
        String mrnr_lst_stl_keywdField = repository.getColumnName("MRNR_LST_STL_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(mrnr_lst_stl_keywdField);
    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerSelectionListStyle();
    }

    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        // Declare default values.
        StyleValue value = properties.getMarinerSelectionListStyle();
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
                    // The cast relies on type 6 being reported only by StyleKeyword instances. A
                    // different class reporting 6 would fail here with ClassCastException.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;
                }
                default: {
                    // Any value type other than inherit or keyword cannot be stored in these
                    // columns, so the write is refused instead of losing the value.
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",new Object[]{Integer.toString(valueType), "MarinerSelectionListStyleAccessor"}));
                }
            }
        }

        // Write the values for the columns.
        pstmt.setInt(valueTypeIndex, valueType);
        // The three columns are always written, even for an absent value. An absent value stores
        // type -1, priority 0 and keyword 0, which readStyleValue maps back to null.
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
                // A stored type other than -1, 4 or 6 cannot be turned back into a value. It is
                // reported as an error rather than silently dropped.
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",new Object[]{Integer.toString(valueType), "MarinerSelectionListStyleAccessor"}));
            }
        }
        // Only a non-null value carries a priority. For type -1 the stored priority is ignored.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerSelectionListStyle(value);
    }

/**
 * Filled in lazily by the exceptionLocalizer initialiser. It caches this class so the lookup by
 * name runs at most once.
 */
static Class accessorClass;

		    static Class loadClass(String className) {
      try {
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          // A missing class is rethrown as an Error carrying the same message. The static
          // initialiser cannot throw the checked exception.
          throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
