package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleLength;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * JDBC table accessor for the word spacing CSS property.
 */
public class WordSpacingAccessor implements PropertyAccessor {

    /**
     * The localizer of exceptions.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.
            createExceptionLocalizer(WordSpacingAccessor.class);

    /**
     * The index of the column that contains the type of value of the word
     * spacing property.
     */
    int valueTypeIndex;

    /**
     * The index of the column that contains the priority of value of the word
     * spacing property.
     */
    int priorityIndex;

    /**
     * The index of the column that contains the keyword enumeration value for
     * the word spacing property.
     */
    int keywordEnumerationValueIndex;
    
    /**
     * The index of the column that contains the unit for the
     * length value in the word spacing property.
     */
    int lengthUnitIndex;

    /**
     * The index of the column that contains the number for the length value
     * in the word spacing property.
     */
    int lengthNumberIndex;

    /**
     * Initialise this accessor, i.e. register all the columns used by this
     * accessor with the table.
     *
     * @param table       The table to initialise the accessor fields on.
     * @param repository  The JDBC repository from which the table was
     *                    generated.
     */
    public void initialiseTable(JDBCStylePropertyTable table,
            JDBCRepository repository) {
        // Column names are resolved by the repository, so table names may differ from these keys.
        String wrd_spcn_syntaxField =
            repository.getColumnName("WRD_SPCN_SYNTAX");
        String wrd_spcn_priorityField =
            repository.getColumnName("WRD_SPCN_PRIORITY");
        
        // These indexes are the positions used by both writeStyleValue and readStyleValue, so they
        // must be set before either runs.
        valueTypeIndex = table.addColumn(wrd_spcn_syntaxField);
        priorityIndex = table.addColumn(wrd_spcn_priorityField);
 
        String wrd_spcn_keywdField =
            repository.getColumnName("WRD_SPCN_KEYWD");
        String wrd_spcn_len_untField =
            repository.getColumnName("WRD_SPCN_LEN_UNT");
        String wrd_spcn_len_numField =
            repository.getColumnName("WRD_SPCN_LEN_NUM");
    
        
        // Keyword and length each have separate columns; a row fills only those for its own type.
        keywordEnumerationValueIndex = 
            table.addColumn(wrd_spcn_keywdField);
        
        lengthUnitIndex = table.addColumn(wrd_spcn_len_untField);
        lengthNumberIndex = table.addColumn(wrd_spcn_len_numField);
        
    }
 
    // javadoc inherited
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getWordSpacing();
    }

    // javadoc inherited
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
        throws SQLException, RepositoryException {
        StyleValue value = properties.getWordSpacing();

        // set up variables to hold the values of the different fields used in
        // the DB. Defaults will result in no value for this property
        int valueType = -1;
        // Defaults encode "no value": type -1 with zero priority and zero payload, which
        // readStyleValue maps back to null.
        int priority = 0;
        int keywordEnumerationValue = 0;
        int lengthUnit = 0;
        double lengthNumber = 0.0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();
            // Only write the values of the valuetype that this property is
            // allowed to have.
            switch (valueType) {

                // Inherit carries no payload; keyword and length columns keep their defaults.
                case 4:
                    break;                    

                case 6:
                    StyleKeyword styleKeyword = (StyleKeyword)value;
                    keywordEnumerationValue = styleKeyword.getEnumerationValue();
                    break;                    

                case 7:
                    // A type 7 value is assumed to be a StyleLength; both its unit and number are
                    // stored, for example unit and 2.5 as the number, while the keyword stays 0.
                    StyleLength styleLength = (StyleLength)value;
                    lengthUnit = styleLength.getUnit();
                    lengthNumber = styleLength.getNumber();
                    break;                    

                default:
                    // Word spacing accepts only types 4, 6 and 7; anything else throws before
                    // binding.
                    throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown",
                        new Object[]{Integer.toString(valueType),
                                     "WordSpacingAccessor"}));
            }
        }

        // All five parameters are bound on every call, so none is left from an earlier row.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
        pstmt.setInt(lengthUnitIndex, lengthUnit);
        pstmt.setDouble(lengthNumberIndex, lengthNumber);

    }

    // javadoc inherited
    public void readStyleValue(StyleProperties properties,
                               ResultSet rs) 
        throws SQLException, RepositoryException {
        // Get values for the type of value, the priority and the value fields
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
        // The length columns are read for every row, and getInt or getDouble turns a SQL NULL into
        // 0 or 0.0.
        int lengthUnit = rs.getInt(lengthUnitIndex);
        double lengthNumber = rs.getDouble(lengthNumberIndex);

        StyleValue value = null;
        // Set the returned StyleValue to the correct type and value, depending
        // on the type of value.
        switch (valueType) {

            // Type -1 is the stored marker for no value, so word spacing becomes null.
            case -1:
                break;

            case 4:
                value = new StyleInherit();
                break;                    

            case 6:
                StyleKeyword styleKeyword = new StyleKeyword();
                styleKeyword.setEnumerationValue(keywordEnumerationValue);
                value = styleKeyword;
                break;                    

            case 7:
                StyleLength styleLength = new StyleLength();
                styleLength.setUnit(lengthUnit);
                styleLength.setNumber(lengthNumber);
                value = styleLength;
                break;                    

            default:
                // A stored type outside 4, 6 and 7 makes the read fail rather than drop the
                // property.
                throw new RepositoryException(exceptionLocalizer.format(
                    "style-value-unknown",
                    new Object[]{Integer.toString(valueType),
                                 "WordSpacingAccessor"}));

        }
        // value will be null if type and enumeration indicate no base value
        // for the property is defined.
        if (null != value) {
            // Priority is set only on a real value; for type -1 it is ignored.
            value.setPriority(priority);
        }
        properties.setWordSpacing(value);        
    }
}
