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
 * the background-image property in the jdbc repository.
 */
public class BackgroundImageAccessor implements PropertyAccessor {

    /**
     * The exception localizer used for localizing exception messages.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(BackgroundImageAccessor.class);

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
        // Each addColumn call returns the index used both as the statement parameter and as the
        // result set column, so reading and writing stay aligned only while both go through these
        // fields.
        String bg_img_syntaxField =
            repository.getColumnName("BG_IMG_SYNTAX");
        String bg_img_priorityField =
            repository.getColumnName("BG_IMG_PRIORITY");
        valueTypeIndex = table.addColumn(bg_img_syntaxField);
        priorityIndex = table.addColumn(bg_img_priorityField);
        String bg_img_uriField =
            repository.getColumnName("BG_IMG_URI");
        String bg_img_cmp_uriField =
            repository.getColumnName("BG_IMG_CMP_URI");
        String bg_img_keywdField =
            repository.getColumnName("BG_IMG_KEYWD");
        uriURIIndex = table.addColumn(bg_img_uriField);
        componenturiURIIndex = table.addColumn(bg_img_cmp_uriField);
        keywordEnumerationValueIndex = table.addColumn(bg_img_keywdField);
    }

    /**
     * @see PropertyAccessor#getStyleValue
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getBackgroundImage();
    }

    /**
     * @see PropertyAccessor#writeStyleValue
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {
        StyleValue value = properties.getBackgroundImage();
        // -1 marks an absent value and readStyleValue turns it back into null; the other defaults
        // fill the columns that the stored type does not use.
        int valueType = -1;
        int priority = 0;
        String uriURI = null;
        String componenturiURI = null;
        int keywordEnumerationValue = 0;
        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Every case here needs a matching case in readStyleValue, or a row written here
            // cannot be read back. An unknown type throws before any parameter is bound.
            switch(valueType) {
            case 3:
                // readStyleValue rebuilds type 3 as a StyleComponentURI, so this cast relies on
                // getValueType reporting 3 only for that class.
                StyleComponentURI styleComponentURI = (StyleComponentURI)value;
                componenturiURI = styleComponentURI.getURI();
                break;
            // Inherit carries nothing beyond type and priority, so all the value columns keep
            // their defaults.
            case 4:
                break;
            case 6:
                StyleKeyword styleKeyword = (StyleKeyword)value;
                keywordEnumerationValue = styleKeyword.getEnumerationValue();
                break;
            case 13:
                // The plain URI and the component URI go to separate columns, so whichever one is
                // unused is bound as null.
                StyleURI styleURI = (StyleURI)value;
                uriURI = styleURI.getURI();
                break;
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                "BackgroundImageAccessor"}));
            }
        }
        // All five parameters are bound on every call, including the unused ones. A prepared
        // statement keeps earlier parameter values, so skipping one would carry over data from the
        // previous row.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setString(uriURIIndex, uriURI);
        pstmt.setString(componenturiURIIndex, componenturiURI);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
    }

    /**
     * @see PropertyAccessor#readStyleValue
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {
        // Every column is read whatever the type. JDBC returns 0 from getInt and null from
        // getString for a SQL NULL.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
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
        case 13:
            StyleURI styleURI = new StyleURI();
            styleURI.setURI(uriURI);
            value = styleURI;
            break;
        default:
            throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown",
                    new Object[]{Integer.toString(valueType),
                            "BackgroundImageAccessor"}));
        }
        // Priority only applies to a real value; for a -1 row the stored priority is ignored and
        // the property is set to null.
        if (null != value) {
            value.setPriority(priority);
        }
        properties.setBackgroundImage(value);
    }
}
