/*
 * Moves the style property returned by getMarinerFormActionImage between a StyleProperties object
 * and five table columns: a syntax code, a priority, a URI, a component URI and a keyword
 * enumeration value. initialiseTable registers the columns and keeps the positions the table hands
 * back. writeStyleValue copies the property into those positions of a PreparedStatement, and
 * readStyleValue rebuilds it from the same positions of a ResultSet. The position fields are the
 * only state shared between the methods, so initialiseTable must run before either transfer, and
 * one position has to serve as both a statement parameter and a result set column.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleComponentURI;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleURI;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MarinerFormActionImageAccessor implements PropertyAccessor {

    /**
     * Localizer for exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
        LocalizationFactory.createExceptionLocalizer(
        MarinerFormActionImageAccessor.class);

    /**
     * The position of the syntax column in the result set.
     */
    int valueTypeIndex ;

    /**
     * The position of the priority column in the result set.
     */
    int priorityIndex;

    /**
     * Position of the URI column, which carries data only when the syntax code marks a plain URI
     * value; set by initialiseTable.
     */
    int uriURIIndex;

    /**
     * Position of the component URI column, which carries data only for component URI values.
     */
    int componenturiURIIndex;

    /**
     * Position of the column holding a StyleKeyword's enumeration value.
     */
    int keywordEnumerationValueIndex;

    // Javadoc inherited from PropertyAccessor.
    public void initialiseTable(JDBCStylePropertyTable table, 
                                JDBCRepository repository) {

        // The repository turns each fixed name into the column name that is then registered with
        // the table.
        String mrnr_fm_act_img_syntaxField =
            repository.getColumnName("MRNR_FM_ACT_IMG_SYNTAX");
        String mrnr_fm_act_img_priorityField =
            repository.getColumnName("MRNR_FM_ACT_IMG_PRIORITY");

        // addColumn returns the position that writeStyleValue and readStyleValue later pass
        // straight to JDBC for this column.
        valueTypeIndex =
            table.addColumn(mrnr_fm_act_img_syntaxField);
        priorityIndex =
            table.addColumn(mrnr_fm_act_img_priorityField);

        String mrnr_fm_act_img_uriField =
            repository.getColumnName("MRNR_FM_ACT_IMG_URI");
        String mrnr_fm_act_img_cmp_uriField =
            repository.getColumnName("MRNR_FM_ACT_IMG_CMP_URI");
        String mrnr_fm_act_img_keywdField =
            repository.getColumnName("MRNR_FM_ACT_IMG_KEYWD");

        uriURIIndex =
            table.addColumn(mrnr_fm_act_img_uriField);
        componenturiURIIndex =
            table.addColumn(mrnr_fm_act_img_cmp_uriField);
        keywordEnumerationValueIndex =
            table.addColumn(mrnr_fm_act_img_keywdField);
    }

    // Javadoc inherited from PropertyAccessor.
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerFormActionImage();
    }

    // Javadoc inherited from PropertyAccessor.
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
        throws SQLException, RepositoryException {

        StyleValue value = properties.getMarinerFormActionImage();

        StyleURI styleURI;
        StyleComponentURI styleComponentURI;
        StyleKeyword styleKeyword;

        // These defaults stand for an absent property: syntax -1, priority 0, no URIs and keyword
        // 0. A null property therefore still sets every parameter.
        int valueType = -1;
        int priority = 0;

        String uriURI = null;
        String componenturiURI = null;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // Only the four syntax codes below can be stored. Each cast assumes that the code from
            // getValueType matches the class of the value.
            switch (valueType) {
                // Component URI.
                case 3:
                    styleComponentURI = (StyleComponentURI)value;
                    componenturiURI = styleComponentURI.getURI();

                    break;

                // Inherit does not require any extra data to be written.
                case 4:
                    break;

                // Keyword.
                case 6:
                    styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = 
                        styleKeyword.getEnumerationValue();

                    break;

                // URI.
                case 13:
                    styleURI = (StyleURI)value;
                    uriURI = styleURI.getURI();

                    break;

                // Any other code is rejected with a localized message naming the code and this
                // class. The throw happens before any parameter has been set.
                default:
                    throw new RepositoryException(
                        exceptionLocalizer.format("style-value-unknown",
                        new Object[] {Integer.toString(valueType),
                        "MarinerFormActionImageAccessor"}));
            }
        }

        // Every column is set on each call, with null or 0 in the ones this syntax code does not
        // use. For example, a keyword with priority 2 and enumeration value 5 writes 6, 2, null,
        // null, 5.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
            pstmt.setString(uriURIIndex, uriURI);
            pstmt.setString(componenturiURIIndex, componenturiURI);
            pstmt.setInt(keywordEnumerationValueIndex, 
                         keywordEnumerationValue);
    }

    // Javadoc inherited from PropertyAccessor.
    public void readStyleValue(StyleProperties properties,
                               ResultSet rs)
        throws SQLException, RepositoryException {

        // All five columns are read up front, whatever the syntax code. JDBC getInt gives 0 and
        // getString gives null for SQL NULL, so the columns this code does not use do no harm.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        String uriURI = rs.getString(uriURIIndex);
        String componenturiURI = rs.getString(componenturiURIIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        StyleValue value = null;

        StyleURI styleURI;
        StyleComponentURI styleComponentURI;
        StyleKeyword styleKeyword;

        // A NULL syntax column reads as 0, which matches no case, so it ends in the exception
        // below.
        switch (valueType) {
            // No value was stored.
            case -1:
                break;

            // Component URI.
            case 3:
                styleComponentURI = new StyleComponentURI();
                styleComponentURI.setURI(componenturiURI);
                value = styleComponentURI;

                break;

            // Inherit.
            case 4:
                value = new StyleInherit();
                break;

            // Keyword.
            case 6:
                styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;

                break;

            // URI.
            case 13:
                styleURI = new StyleURI();
                styleURI.setURI(uriURI);
                value = styleURI;

                break;

            default:
                throw new RepositoryException(
                    exceptionLocalizer.format(
                        "style-value-unknown",
                    new Object[] { Integer.toString(valueType),
                                   "MarinerFormActionImageAccessor" }));
        }
        // Priority goes only onto a value that was built. For code -1 the stored priority is
        // ignored and null is passed to the setter.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setMarinerFormActionImage(value);
    }
}
