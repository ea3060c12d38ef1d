/*
 * Moves the Mariner chart label values style property between StyleProperties and three columns of
 * a JDBC style property table. initialiseTable records the indices that addColumn returns for the
 * type, priority and keyword columns, and both the write and read methods depend on them, so it
 * must be called first. Type code 6 carries a keyword stored as its enumeration value, 4 reads
 * back as an inherit marker and -1 means no value. Any other code raises a localized
 * RepositoryException.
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

public class MarinerChartLabelValuesAccessor
    implements PropertyAccessor {

    /**
     * Filled by loadClass during class initialisation and passed to the localizer factory.
     */
    static Class accessorClass;

    /**
     * Produces the localized "style-value-unknown" message, filled with the offending code and
     * this accessor's name.
     */
    private static final ExceptionLocalizer exceptionLocalizer
            = LocalizationFactory.createExceptionLocalizer(accessorClass == null
            ? (accessorClass = loadClass("com.ixlaria.mcs.accessors.jdbc.themes.MarinerChartLabelValuesAccessor"))
            : accessorClass);

    int valueTypeIndex;

    int priorityIndex;

    /**
     * Column index of the keyword's enumeration value; like the two above, it is zero until
     * initialiseTable assigns it.
     */
    int keywordEnumerationValueIndex;

    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        // The repository supplies the real column names for these logical ones.
        String mrnr_cht_lbl_vl_syntaxField =
            repository.getColumnName("MRNR_CHT_LBL_VL_SYNTAX" );
        String mrnr_cht_lbl_vl_priorityField =
            repository.getColumnName("MRNR_CHT_LBL_VL_PRIORITY" );
        this.valueTypeIndex =
            table.addColumn( mrnr_cht_lbl_vl_syntaxField );
        this.priorityIndex =
            table.addColumn( mrnr_cht_lbl_vl_priorityField );
        String mrnr_cht_lbl_vl_keywdField =
            repository.getColumnName("MRNR_CHT_LBL_VL_KEYWD" );
        this.keywordEnumerationValueIndex =
            table.addColumn( mrnr_cht_lbl_vl_keywdField );
    }

    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerChartLabelValues();
    }

    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getMarinerChartLabelValues();
        // Absent-value defaults: a null property writes type -1, priority 0 and enumeration value
        // 0.
        int valueType = -1;
        int priority = 0;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch(valueType) {
                // Inherit writes only its type and priority; the keyword column stays 0.
                case 4:
                {
                    break;
                }
                case 6:
                {
                    // The cast relies on code 6 coming only from StyleKeyword; only its integer
                    // enumeration value is stored, not the keyword object.
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;
                }
                default:
                {
                    // Throwing here leaves every parameter of this property unbound.
                    throw new RepositoryException( exceptionLocalizer.format(
                        "style-value-unknown", new Object[]{
                            Integer.toString( valueType),
                            "MarinerChartLabelValuesAccessor"}));
                }
            }
        }

        // The three parameters are set together on every call that gets past the switch.
        pstmt.setInt( this.valueTypeIndex, valueType );
        pstmt.setInt( this.priorityIndex, priority );

        pstmt.setInt( this.keywordEnumerationValueIndex, keywordEnumerationValue );
    }

    public void readStyleValue(StyleProperties properties,
                               ResultSet rs)
            throws SQLException, RepositoryException {
        // Get the raw values from the result set.
        int valueType = rs.getInt( this.valueTypeIndex );
        int priority = rs.getInt( this.priorityIndex );

        // The enumeration value is read for every row, even when the type makes no use of it.
        int keywordEnumerationValue = rs.getInt( this.keywordEnumerationValueIndex );

        StyleValue value = null;
        switch( valueType ) {
            case 4:
            {
                value = new StyleInherit();
                break;
            }
            // -1 is what writeStyleValue stores for a missing value and restores null.
            case -1:
            {
                break;
            }
            case 6:
            {
                // A new StyleKeyword is built from the stored integer alone; for example, a row
                // holding 6 and 3 gives a keyword whose enumeration value is 3.
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue( keywordEnumerationValue );
                value = styleKeyword;
                break;
            }
            default:
            {
                // Throws before setMarinerChartLabelValues, so the existing property value is left
                // as it was.
                throw new RepositoryException( exceptionLocalizer.format(
                    "style-value-unknown", new Object[]{
                        Integer.toString( valueType),
                        "MarinerChartLabelValuesAccessor"}));
            }
        }

        // Priority is restored only onto a real value.
        if (null != value) {
            value.setPriority( priority );
        }

        // Null is also set, clearing the property for rows with type -1.
        properties.setMarinerChartLabelValues( value );
    }

    // Loads the named class, turning a missing class into an error.
    static Class loadClass(final String className)
    {
        try
        {
            return Class.forName( className);
        }
        catch( ClassNotFoundException e)
        {
            // The error keeps the message but not the original exception.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
