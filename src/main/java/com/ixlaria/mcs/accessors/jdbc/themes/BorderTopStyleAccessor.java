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
   * Persists border-top-style in three columns: the value type, the priority, and the keyword's
   * enumeration value.
   */
  public class BorderTopStyleAccessor implements PropertyAccessor {

     private static final ExceptionLocalizer exceptionLocalizer
        = LocalizationFactory.createExceptionLocalizer(BorderTopStyleAccessor.class);

     /**
      * These indices are assigned from addColumn in initialiseTable and must be set before any
      * read or write.
      */
     int valueTypeIndex;
     int priorityIndex;
     int keywordEnumerationValueIndex;

    public void initialiseTable(JDBCStylePropertyTable table,
                                JDBCRepository repository) {
        String bdr_t_style_syntaxField =
                repository.getColumnName("BDR_T_STYLE_SYNTAX");
        
        String bdr_t_style_priorityField =
                repository.getColumnName("BDR_T_STYLE_PRIORITY");
        

        // Type and priority are registered before the keyword column. Each index is whatever
        // addColumn returns.
        valueTypeIndex = table.addColumn(bdr_t_style_syntaxField);
        priorityIndex = table.addColumn(bdr_t_style_priorityField);

        String bdr_t_style_keywdField =
            repository.getColumnName("BDR_T_STYLE_KEYWD");

        keywordEnumerationValueIndex = table.addColumn(bdr_t_style_keywdField);

    }

    /**
     * Implementation of the getStyleValue method from PropertyAccessor.
     * This method will retrieve the <code>StyleValue</code> that is currently
     * held on a <code>StyleProperty</code> instance of a
     * <code>StyleProperties</code> object.
     *
     *
     * @param properties The properties object from which the
     *      <code>StyleValue</code> requested is going to be extracted.
     * @return The <code>StyleValue</code> that is currently held on the
     *      <code>StyleProperty</code> specified.
     */
    public StyleValue getStyleValue(StyleProperties properties) {
        return properties.getBorderTopStyle();
        }

    /**
     * Implemetation of the writeStyleValue method from
     * PropertyAccessor. This method will write out the
     * <code>StyleValue</code> that is currently held on a
     * <code>StyleProperty</code> instance of a <code>StyleProperties</code>
     * object to a database.
     *
     * @param properties The properties object from which the style value is
     *      being written.
     * @param pstmt PreparedStatement for to which the values should be written
     *      to.
     */
    public void writeStyleValue(StyleProperties properties,
                                PreparedStatement pstmt)
            throws SQLException, RepositoryException {

        StyleValue value = properties.getBorderTopStyle();

        // -1 marks an unspecified value type.
        int valueType = -1;
        int priority = 0;
        // For null and inherit values the keyword column is written as 0, since every parameter is
        // always bound.
        int keywordEnumerationValue = 0;

        if (value != null) {
            valueType = value.getValueType();
            priority = value.getPriority();

            // Only inherit (4) and keyword (6) are accepted. Any other type throws before any
            // parameter is set.
            switch (valueType) {

                case 4: // inherit
                    // Nothing to do.
                    break;
                case 6: // keyword
                    // Cast value so that we can use it properly.
                    StyleKeyword kt = (StyleKeyword)value;
                    // Only the enumeration value is stored. readStyleValue rebuilds a new
                    // StyleKeyword from it.
                    keywordEnumerationValue = kt.getEnumerationValue();

                    break;
                default:
                    throw new RepositoryException(exceptionLocalizer.format(
                            "style-value-unknown", new String[]{
                        Integer.toString(valueType),
                        "BorderTopStyleAccessor"}));
            }
        }

        // Set the PreparedStatement values for the column parameters.
        pstmt.setInt(valueTypeIndex, valueType);
        pstmt.setInt(priorityIndex, priority);
        pstmt.setInt(keywordEnumerationValueIndex,
            keywordEnumerationValue);
    }

    /**
     * Implementation of the readStyleValue method from
     * PropertyAccessor. This method will read in the
     * <code>StyleValue</code> from a database and assign it to the
     * <code>StyleProperty</code> instance of a <code>StyleProperties</code>
     * object.
     *
     * @param properties The properties object on which the style value is going
     *      to be assigned.
     * @param rs ResultSet which is holding details on the <code>StyleValue</code>
     *      to be retrieved.
     */
    public void readStyleValue(StyleProperties properties, ResultSet rs)
            throws SQLException, RepositoryException {

        // Retrieve the values from the result set.
        int valueType = rs.getInt(valueTypeIndex);
        int priority = rs.getInt(priorityIndex);
        int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);

        // Workout the style value to return.
        StyleValue value = null;
        // A SQL NULL type reads as 0 and reaches the default branch, which throws.
        switch (valueType) {
            // An unspecified row sets the property to null, clearing any existing
            // border-top-style.
            case -1: // unspecified
                // The property is cleared.
                break;
            case 4: // inherit
                value = new StyleInherit();
                break;
            case 6: // keyword
                StyleKeyword kt = new StyleKeyword();
                kt.setEnumerationValue(keywordEnumerationValue);
                value = kt;
                break;
            default:
                throw new RepositoryException(exceptionLocalizer.format(
                        "style-value-unknown", new String[]{
                    Integer.toString(valueType),
                    "BorderTopStyleAccessor"}));

        }

        // Set the priority.
        if (null != value) {
            // The priority is applied only when a value was built. For an unspecified row, the
            // stored priority is ignored.
            value.setPriority(priority);
        }

        // Update the properties with the style value.
        properties.setBorderTopStyle(value);

}
}
