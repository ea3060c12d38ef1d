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
 * Handle the accessing of the various attributes that collectively represent
 * the list-style-image property in the jdbc repository.
 */
public class ListStyleImageAccessor implements PropertyAccessor {

    /**
     * The exception localizer used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(ListStyleImageAccessor.class);

    /**
     * The index of the column in the database used to store the type of
     * StyleValue specified for the property.
     */
    int valueTypeIndex;

    /**
     * The index of the column in the database used to store the property
     * priority.
     */
    int priorityIndex;

    /**
     * The index of the column in the database used to store the uri given
     * in the property, if applicable.
     */
    int uriURIIndex;

    /**
     * The index of the column in the database used to store the uri for
     * the component given in the property, if applicable.
     */
    int componenturiURIIndex;

    /**
     * The index of the column in the database used to store the keyword given
     * in the property, if applicable.
     */
    int keywordEnumerationValueIndex;

    /**
     * @see PropertyAccessor#initialiseTable
     */
    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        // Column indices come from addColumn in call order and are used for both writing and
        // reading, so changing the order moves every later index.
        String list_img_syntaxField =
            repository.getColumnName("LIST_IMG_SYNTAX");
        String list_img_priorityField =
            repository.getColumnName("LIST_IMG_PRIORITY");
        valueTypeIndex = table.addColumn(list_img_syntaxField);
        priorityIndex = table.addColumn(list_img_priorityField);
        String list_img_uriField =
            repository.getColumnName("LIST_IMG_URI");
        String list_img_cmp_uriField =
            repository.getColumnName("LIST_IMG_CMP_URI");
        String list_img_keywdField =
            repository.getColumnName("LIST_IMG_KEYWD");
        // URI and component URI are kept in separate columns, so the stored type decides which one
        // is read back.
        uriURIIndex = table.addColumn(list_img_uriField);
        componenturiURIIndex = table.addColumn(list_img_cmp_uriField);
        keywordEnumerationValueIndex = table.addColumn(list_img_keywdField);
    }

    /**
     * @see PropertyAccessor#getStyleValue
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getListStyleImage();
    }

    /**
     * @see PropertyAccessor#writeStyleValue
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getListStyleImage();
        // -1 stands for an unset property and is read back as null.
        int valueType = -1;
        int priority = 0;
        // URI columns default to null, not zero, so the column not used by the stored type is
        // written as SQL NULL.
        String uriURI = null;
        String componenturiURI = null;
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            switch(valueType) {
            // A component URI is stored in its own column, apart from a plain URI.
            case 3:
                StyleComponentURI styleComponentURI = (StyleComponentURI)value;
                componenturiURI = styleComponentURI.getURI();
                break;
            case 4:
                break;
            case 6:
                StyleKeyword styleKeyword = (StyleKeyword)value;
                keywordEnumerationValue = styleKeyword.getEnumerationValue();
                break;
            case 13:
                StyleURI styleURI = (StyleURI)value;
                uriURI = styleURI.getURI();
                break;
            // Only component URI, inherit, keyword and URI can be stored; any other type is
            // rejected before binding.
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                "ListStyleImageAccessor"}));
            }
        }
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        // setString receives null for whichever URI column the value type does not use.
        pstmt.setString(uriURIIndex, uriURI);
        pstmt.setString(componenturiURIIndex, componenturiURI);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /**
     * @see PropertyAccessor#readStyleValue
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        // Both URI columns are read; the one not used by the stored type is ignored.
        String uriURI = rs.getString(uriURIIndex);
        String componenturiURI = rs.getString(componenturiURIIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        StyleValue value = null;
        switch(valueType) {
        case -1: /* No value was stored */
            break;
        case 3:
            StyleComponentURI styleComponentURI = new StyleComponentURI();
            styleComponentURI.setURI(componenturiURI);
            value = styleComponentURI;
            break;
        case 4:
            value = new StyleInherit();
            break;
        case 6:
            StyleKeyword styleKeyword = new StyleKeyword();
            styleKeyword.setEnumerationValue(keywordEnumerationValue);
            value = styleKeyword;
            break;
        // The URI read back may be null if the column held NULL; it is passed on as it is.
        case 13:
            StyleURI styleURI = new StyleURI();
            styleURI.setURI(uriURI);
            value = styleURI;
            break;
        // A stored type outside the supported set throws, so no partial value is put on the
        // properties.
        default:
            throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown",
                    new Object[]{Integer.toString(valueType),
                            "ListStyleImageAccessor"}));
        }
        // Priority is set only when a value was rebuilt; an unset property stays null.
        if (null != value) {
            value.setPriority(priority);
        }
        // This always overwrites, so a row of type -1 clears any list-style-image already set.
        properties.setListStyleImage(value);
    }
}
