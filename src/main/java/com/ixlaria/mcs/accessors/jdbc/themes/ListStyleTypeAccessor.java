/*
 * Maps the list-style-type value of a StyleProperties object to three columns of a JDBC style
 * property table and back. initialiseTable must run first. It resolves the column names through
 * the repository, registers them with the table and keeps the returned indexes. writeStyleValue
 * and readStyleValue then use those indexes for statement parameters and result set columns. A
 * value is stored as a type code, a priority and a keyword enumeration value, and an unset value
 * is written with type -1 and read back as null.
 */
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
 * Accessor class for JDBC copy of list-style-type property.
 */
public class ListStyleTypeAccessor
        implements PropertyAccessor {

    /**
     * Localization support.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(ListStyleTypeAccessor.class);

    /**
     * Indexes returned by table.addColumn. They stay 0 until initialiseTable runs, and JDBC
     * indexes start at 1, so reads and writes depend on that call coming first.
     */
    int valueTypeIndex;
    int priorityIndex;
    int keywordEnumerationValueIndex;

    // javadoc inherited
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        String list_type_syntaxField =
                repository.getColumnName("LIST_TYPE_SYNTAX");
        String list_type_priorityField =
                repository.getColumnName("LIST_TYPE_PRIORITY");

        valueTypeIndex = table.addColumn(list_type_syntaxField);
        priorityIndex = table.addColumn(list_type_priorityField);

        String list_type_keywdField =
                repository.getColumnName("LIST_TYPE_KEYWD");
        keywordEnumerationValueIndex =
                table.addColumn(list_type_keywdField);
    }

    // javadoc inherited.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getListStyleType();
    }

    // javadoc inherited
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt)
            throws SQLException, RepositoryException {


        // Every column is set on each call, with zeros in the parts the value's type does not use,
        // so a null value writes -1, 0, 0.
        StyleValue value = properties.getListStyleType();

        // -1 marks an undefined value
        int valueType = -1;

        int priority = 0;
        int keywordEnumerationValue = 0;

        if (value != null) {

            valueType = value.getValueType();
            priority = value.getPriority();

            // Only the keyword and inherit codes are accepted for this property. Any other code
            // raises a RepositoryException whose message carries the code and the accessor name,
            // and it is raised before any parameter is set.
            switch (valueType) {
                case 6: // keyword
                    // This cast succeeds only if a value reporting code 6 is a StyleKeyword.
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;
                case 4: // inherit
                    // there is nothing to do
                    break;
                default:
                    throw new RepositoryException(
                            exceptionLocalizer.format("style-value-unknown",
                            new Object[] {
                                Integer.toString(valueType),
                                "ListStyleTypeAccessor"
                            }));
            }
        }

        pstmt.setInt( valueTypeIndex, valueType);
        pstmt.setInt( priorityIndex, priority);

        pstmt.setInt( keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    // javadoc inherited
    public void readStyleValue(StyleProperties properties,
            ResultSet rs)
            throws SQLException, RepositoryException {

        // All three columns are read before the type is known. A SQL NULL in the type column reads
        // as 0, which matches no case and so raises RepositoryException.
        int valueType = rs.getInt(valueTypeIndex);

        int priority = rs.getInt( priorityIndex);

        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        // This switch inverts writeStyleValue: a row of type 6 with keyword 3 comes back as a
        // StyleKeyword with enumeration value 3, and a row of type 4 ignores the keyword column.
        switch (valueType){
            case -1: // undefined
                // there is nothing to do
                break;
            case 6: // keyword
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;

            default:
                throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                            new Object[] {
                                Integer.toString(valueType),
                                "ListStyleTypeAccessor"
                            }));
        }
        // Priority is applied only to a built value, so the priority column of an undefined row is
        // ignored and the property is set to null.
        if (null != value) {
            value.setPriority(priority);
        }

        properties.setListStyleType(value);
    }
}
