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
 * "mariner-system-font".
 */
public class MarinerSystemFontAccessor implements PropertyAccessor {
    /**
     * Used for localizing exception messages
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerSystemFontAccessor.accessorClass == null ? (MarinerSystemFontAccessor.accessorClass = loadClass("com.ixlaria.mcs.accessors.jdbc.themes.MarinerSystemFontAccessor")) : MarinerSystemFontAccessor.accessorClass);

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
     * Adds the syntax, priority and keyword columns to the table and remembers their indexes.
     * writeStyleValue and readStyleValue use these as JDBC positions, so this must be called
     * first.
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {

        // Get the column names from the repository.
        String mrnr_sys_fnt_syntaxField = repository.getColumnName("MRNR_SYS_FNT_SYNTAX");
        String mrnr_sys_fnt_priorityField = repository.getColumnName("MRNR_SYS_FNT_PRIORITY");

        // Add the priority and value type columns to the table.
        valueTypeIndex = table.addColumn(mrnr_sys_fnt_syntaxField);
        priorityIndex = table.addColumn(mrnr_sys_fnt_priorityField);

        // Add the column for the keyword field.
        String mrnr_sys_fnt_keywdField = repository.getColumnName("MRNR_SYS_FNT_KEYWD");
        keywordEnumerationValueIndex = table.addColumn(mrnr_sys_fnt_keywdField);
    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerSystemFont();
    }

    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        // Declare default values.
        StyleValue value = properties.getMarinerSystemFont();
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
                    // Safe only while type 6 is reported solely by StyleKeyword. Otherwise this
                    // cast throws ClassCastException.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;
                }
                default: {
                    // Values other than inherit or keyword have no columns here, so the write
                    // fails instead of dropping them.
                    throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",new Object[]{Integer.toString(valueType), "MarinerSystemFontAccessor"}));
                }
            }
        }

        // Write the values for the columns.
        pstmt.setInt(valueTypeIndex, valueType);
        // The columns are set unconditionally. A null value stores type -1 with zero priority and
        // keyword, which reads back as null.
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
                // Rows with a type other than -1, 4 or 6 are rejected as unreadable.
                throw new RepositoryException(exceptionLocalizer.format("style-value-unknown",new Object[]{Integer.toString(valueType), "MarinerSystemFontAccessor"}));
            }
        }
        // For type -1 no value is built and the stored priority is ignored.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerSystemFont(value);
    }

static Class accessorClass;

		    /**
		     * Used once by the static initialiser through the cached accessorClass field. A
		     * missing class surfaces as NoClassDefFoundError.
		     */
		    static Class loadClass(String className) {
      try {
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
