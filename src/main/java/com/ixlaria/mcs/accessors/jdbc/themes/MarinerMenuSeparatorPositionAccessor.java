/*
 * Maps the menu separator position style value of a StyleProperties object to and from three
 * database columns: a value-type code, a priority and a keyword enumeration value. initialiseTable
 * must run before writeStyleValue or readStyleValue, since it registers the columns with the table
 * and keeps the indices both methods use for statement parameters and result columns. Only keyword
 * values (type 6) and inherited values (type 4) are stored, and a missing value travels as type
 * -1.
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
 * Accessor for com.ixlaria.mcs.themes.StyleProperties#getMarinerMenuSeparatorPosition() property
 */
public class MarinerMenuSeparatorPositionAccessor implements PropertyAccessor {
  /**
   * The exception localizer for this class
   */
  private static final ExceptionLocalizer exceptionLocalizer
      = LocalizationFactory.createExceptionLocalizer(
   MarinerMenuSeparatorPositionAccessor.thisClass == null ?
   (MarinerMenuSeparatorPositionAccessor.thisClass = classForName("com.ixlaria.mcs.accessors.jdbc.themes" +
       ".MarinerMenuSeparatorPositionAccessor")) : MarinerMenuSeparatorPositionAccessor.thisClass);

  // Column index of the value type
  int valueTypeIndex;

  // Column index of the priority
  int priorityIndex;

  // Column index of the keyword enumeration value
  int keywordEnumerationValueIndex;

  /**
   * Initializes a new <code>MarinerMenuSeparatorPositionAccessor</code>
   */
  public MarinerMenuSeparatorPositionAccessor() {
  }

  // javadoc inherited
  public void initialiseTable(JDBCStylePropertyTable table,
                              JDBCRepository repository) {
    // Column names come from the repository's mapping of each logical name; addColumn returns the
    // index kept in the matching field, with type and priority added first.
    String mrnr_menu_sepp_syntaxField
        = repository.getColumnName("MRNR_MENU_SEPP_SYNTAX");
    String mrnr_menu_sepp_priorityField
        = repository.getColumnName("MRNR_MENU_SEPP_PRIORITY");

    valueTypeIndex = table.addColumn(mrnr_menu_sepp_syntaxField);
    priorityIndex = table.addColumn(mrnr_menu_sepp_priorityField);

    String mrnr_menu_sepp_keywdField
        = repository.getColumnName("MRNR_MENU_SEPP_KEYWD");

    keywordEnumerationValueIndex = table.addColumn(mrnr_menu_sepp_keywdField);
  }

  // javadoc inherited
  public StyleValue getStyleValue(StyleProperties properties) {
    return properties.getMarinerMenuSeparatorPosition();
  }

  // javadoc inherited
  public void writeStyleValue(StyleProperties properties,
                              PreparedStatement pstmt)
          throws SQLException, RepositoryException {
    // With no value, type -1, priority 0 and keyword 0 are written. A StyleKeyword of type 6 with
    // priority 1 and enumeration value 7 writes 6, 1 and 7, and an inherited value writes 4, its
    // priority and 0.
    StyleValue value = properties.getMarinerMenuSeparatorPosition();
    int valueType = -1;
    int priority = 0;
    int keywordEnumerationValue = 0;
    if (value != null) {
      valueType = value.getValueType();
      priority = value.getPriority();
      switch (valueType) {
        case 6:
          // Type 6 is cast to StyleKeyword to read its enumeration value.
          StyleKeyword styleKeyword = (StyleKeyword) value;
          keywordEnumerationValue = styleKeyword.getEnumerationValue();
          break;
        case 4:
          break;
        // Any other type code stops the write with a localized RepositoryException naming the code
        // and this accessor, before any parameter is set.
        default:
          throw new RepositoryException(
                  exceptionLocalizer.format
                          ("style-value-unknown",
                                  new Object[] {Integer.toString(valueType),
                                          "MarinerMenuSeparatorPositionAccessor"
                                  }));
      }
    }
    pstmt.setInt(valueTypeIndex, valueType);
    pstmt.setInt(priorityIndex, priority);
    pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
  }

  // javadoc inherited
  public void readStyleValue(StyleProperties properties, ResultSet rs)
          throws SQLException, RepositoryException {
    // A NULL type column reads back as 0, because rs.getInt maps SQL NULL to 0, and 0 reaches the
    // default branch.
    int valueType = rs.getInt(valueTypeIndex);
    int priority = rs.getInt(priorityIndex);
    int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
    StyleValue value = null;
    switch (valueType) {
      case 6:
        StyleKeyword styleKeyword =
                new StyleKeyword();
        styleKeyword.setEnumerationValue(keywordEnumerationValue);
        value = styleKeyword;
        break;
      case 4:
        value = new StyleInherit();
        break;
      // Type -1 leaves value null, undoing the write of a missing value.
      case -1:
        break;
      default:
        throw new RepositoryException(
                exceptionLocalizer.format
                        ("style-value-unknown",
                                new Object[] {Integer.toString(valueType),
                                        "MarinerMenuSeparatorPositionAccessor"
                                }));
    }
    // The priority column is ignored for a null value, and setMarinerMenuSeparatorPosition is
    // called even with null.
    if(null != value) {
      value.setPriority(priority);
    }
    properties.setMarinerMenuSeparatorPosition(value);
  }

  /**
   * Loads the named class, rethrowing a missing class as an error.
   */
  static Class classForName(String className) {
    // Wraps a missing class in NoClassDefFoundError, which needs no throws clause, so it can run
    // inside the static initializer.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Declared without an initializer, so the class stored here during exceptionLocalizer's
   * initialization is not reset.
   */
  static Class thisClass;
}
