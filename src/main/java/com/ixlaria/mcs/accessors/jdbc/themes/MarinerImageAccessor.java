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

/**
 * Used for reading and writing the Mariner Image property.
 */
public class MarinerImageAccessor implements PropertyAccessor {
    /**
     * Create the localizer to use with this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(MarinerImageAccessor.class);

    /**
     * The index of the MRNR_IMG_SYNTAX column which stores the style value type.
     */
    int valueTypeIndex;

    /**
     * The index of the MRNR_IMG_PRIORITY column which stores the priority of a property value.
     */
    int priorityIndex;
    
    /**
     * The index of the MRNR_IMG_URI column which stores the string uri value.
     */
    int uriURIIndex;
    /**
     * The index of the MRNR_IMG_CMP_URI column which stores the string component uri value.
     */
    int componenturiURIIndex;
    /**
     * The index of the MRNR_IMG_KEYWD column which stores
     * the Image keyword.
     */
    int keywordEnumerationValueIndex;

    /**
     * Initialises the table by registering all the columns that will be written
     * to or read from during the course of the accessor operation. The name of
     * the registered column is specific to a type of repository and is obtained
     * via the <code>getColumnName</code> method.
     *
     * @param table      this is the table to add the columns to
     * @param repository this is the repository to get the column name from
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // Column names are looked up per repository type; registration order sets the parameter
        // positions used later.
        String mrnr_img_syntaxField =
                repository.getColumnName("MRNR_IMG_SYNTAX");
        String mrnr_img_priorityField =
                repository.getColumnName("MRNR_IMG_PRIORITY");

        // The returned positions are used as JDBC indexes in both read and write, so
        // initialiseTable must run before either.
        valueTypeIndex =
                table.addColumn(mrnr_img_syntaxField);
        priorityIndex =
                table.addColumn(mrnr_img_priorityField);
        
        String mrnr_img_uriField =
                repository.getColumnName("MRNR_IMG_URI");
        String mrnr_img_cmp_uriField =
                repository.getColumnName("MRNR_IMG_CMP_URI");

        String mrnr_img_keywdField =
                repository.getColumnName("MRNR_IMG_KEYWD");

        uriURIIndex =
                table.addColumn(mrnr_img_uriField);
        componenturiURIIndex =
                table.addColumn(mrnr_img_cmp_uriField);

        keywordEnumerationValueIndex =
                table.addColumn(mrnr_img_keywdField);
    }

    /* (non-Javadoc)
     * @see com.ixlaria.mcs.accessors.jdbc.themes.PropertyAccessor#getStyleValue */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getMarinerImage();
    }


    /**
     * Writes the <code>StyleValue</code> to a {@link PreparedStatement}.
     *
     * @param properties the properties to read the property value from
     * @param pstmt      the statement to write the value to
     * @throws SQLException        if there is a problem writing to the
     *                             <code>pstmt</code>
     * @throws RepositoryException if the <code>StyleValue</code> to be written
     *                             is unrecognised
     */
    public void writeStyleValue(StyleProperties properties,
            PreparedStatement pstmt) throws SQLException, RepositoryException {
        // A null value is stored as type -1, priority 0, both URI columns SQL NULL and keyword 0.
        StyleValue value = properties.getMarinerImage();
        int valueType = -1;
        int priority = 0;
        String uriURI = null;
        String componenturiURI = null;
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // Each accepted type fills only its own column; the other detail columns keep their
            // defaults, so at most one of the two URI strings is non-null.
            switch (valueType) {
                case 4: // inherit
                    break;
                case 13: // uri
                    // The casts assume type 13 comes only from StyleURI, 6 from StyleKeyword and 3
                    // from StyleComponentURI.
                    StyleURI styleURI = (StyleURI) value;
                    uriURI = styleURI.getURI();
                    break;
                case 6: // keyword
                    StyleKeyword styleKeyword = (StyleKeyword) value;
                    keywordEnumerationValue =
                            styleKeyword.getEnumerationValue();
                    break;
                case 3: // component uri
                    StyleComponentURI styleComponentURI = (StyleComponentURI) value;
                    componenturiURI = styleComponentURI.getURI();
                    break;
                // Types other than inherit, uri, keyword and component uri cannot be stored for
                // this property and fail rather than being written incompletely.
                default:
                    throw new RepositoryException(
                                    exceptionLocalizer.format(
                                            "style-value-unknown",
                                            new Object[]
                                            {Integer.toString(valueType),
                                                    "MarinerImageAccessor"}));
            }
        }
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        // setString with a null URI binds SQL NULL, which getString returns as null on read.
        pstmt.setString(uriURIIndex, uriURI);
        pstmt.setString(componenturiURIIndex, componenturiURI);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /**
     * Reads the <code>StyleValue</code> from a {@link java.sql.ResultSet} and
     * sets it in a {@link StyleProperties}.
     *
     * @param properties the properties to set the property value on
     * @param rs         the resultset to read the value from
     * @throws SQLException        if there is a problem reading the
     *                             <code>rs</code>
     * @throws RepositoryException if the style value read is unrecognised
     */
    public void readStyleValue(StyleProperties properties,
            ResultSet rs) throws SQLException, RepositoryException {
        // Every detail column is read regardless of type; only the one matching the stored type
        // code is used.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        String uriURI = rs.getString(uriURIIndex);
        String componenturiURI = rs.getString(componenturiURIIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        StyleValue value = null;

        // The codes here must stay in step with writeStyleValue: -1 none, 4 inherit, 13 uri, 6
        // keyword, 3 component uri.
        switch (valueType) {
            case -1: // unspecified
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            case 13: // uri
                StyleURI styleURI = new StyleURI();
                styleURI.setURI(uriURI);
                value = styleURI;
                break;
            case 6: // keyword
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;
            // Component URIs come from their own column, separate from plain URIs, so the two
            // types round-trip to distinct classes.
            case 3: // component uri
                StyleComponentURI styleComponentURI = new StyleComponentURI();
                styleComponentURI.setURI(componenturiURI);
                value = styleComponentURI;
                break;
            default:
                throw new RepositoryException(
                         exceptionLocalizer.format("style-value-unknown",
                                  new Object[]{Integer.toString(valueType),
                                               "MarinerImageAccessor"}));
        }

        // A -1 row yields null, so no priority is set on it.
        if (null != value) {
            value.setPriority(priority);
        }

        properties.setMarinerImage(value);
    }
}
