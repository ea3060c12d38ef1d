/*
 * Maps the menu separator type style value of a StyleProperties object to and from three database
 * columns: a value-type code, a priority and a keyword enumeration value. After initialiseTable
 * records where each column sits in the table, writeStyleValue fills a prepared statement from the
 * current value. readStyleValue rebuilds a value from a result row and stores it back. Keyword
 * values (type 6) and inherited values (type 4) are supported, and a missing value is carried as
 * type -1.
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
 * Accessor for com.ixlaria.mcs.themes.StyleProperties#getMarinerMenuSeparatorType() property
 */
public class MarinerMenuSeparatorTypeAccessor implements PropertyAccessor {
  /**
   * The exception localizer for this class
   */
  private static final ExceptionLocalizer exceptionLocalizer
      = LocalizationFactory.createExceptionLocalizer(
   MarinerMenuSeparatorTypeAccessor.thisClass == null ?
   (MarinerMenuSeparatorTypeAccessor.thisClass = classForName("com.ixlaria.mcs.accessors.jdbc.themes" +
       ".MarinerMenuSeparatorTypeAccessor")) : MarinerMenuSeparatorTypeAccessor.thisClass);

  // Column index of the value type
  int valueTypeIndex;

  // Column index of the priority
  int priorityIndex;

  // Column index of the keyword enumeration value
  int keywordEnumerationValueIndex;

  /**
   * Initializes a new <code>MarinerMenuSeparatorTypeAccessor</code>
   */
  public MarinerMenuSeparatorTypeAccessor() {
  }

  // javadoc inherited
  public void initialiseTable(JDBCStylePropertyTable table,
                              JDBCRepository repository) {
    // The repository gives the column name for each logical name, and the index addColumn returns
    // is saved for both statement parameters and result columns.
    String mrnr_menu_sept_syntaxField
        = repository.getColumnName("MRNR_MENU_SEPT_SYNTAX");
    String mrnr_menu_sept_priorityField
        = repository.getColumnName("MRNR_MENU_SEPT_PRIORITY");

    valueTypeIndex = table.addColumn(mrnr_menu_sept_syntaxField);
    priorityIndex = table.addColumn(mrnr_menu_sept_priorityField);

    String mrnr_menu_sept_keywdField
        = repository.getColumnName("MRNR_MENU_SEPT_KEYWD");

    keywordEnumerationValueIndex = table.addColumn(mrnr_menu_sept_keywdField);
  }

  // javadoc inherited
  public StyleValue getStyleValue(StyleProperties properties) {
    return properties.getMarinerMenuSeparatorType();
  }

  // javadoc inherited
  public void writeStyleValue(StyleProperties properties,
                              PreparedStatement pstmt)
          throws SQLException, RepositoryException {
    // Starts from the missing-value defaults -1, 0 and 0. A StyleKeyword of type 6 with priority 2
    // and enumeration value 5 writes 6, 2 and 5.
    StyleValue value = properties.getMarinerMenuSeparatorType();
    int valueType = -1;
    int priority = 0;
    int keywordEnumerationValue = 0;
    if (value != null) {
      valueType = value.getValueType();
      priority = value.getPriority();
      switch (valueType) {
        case 6:
          StyleKeyword styleKeyword = (StyleKeyword) value;
          keywordEnumerationValue = styleKeyword.getEnumerationValue();
          break;
        // An inherited value keeps the keyword column at 0.
        case 4:
          break;
        // Other type codes raise a localized RepositoryException naming the code and this
        // accessor, and this method sets no parameter.
        default:
          throw new RepositoryException(
                  exceptionLocalizer.format
                          ("style-value-unknown",
                                  new Object[] {Integer.toString(valueType),
                                          "MarinerMenuSeparatorTypeAccessor"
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
    // rs.getInt turns SQL NULL into 0, so a NULL type column reaches the default branch and
    // throws.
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
      // Type 4 rebuilds a fresh StyleInherit, whose only stored data is the priority set below.
      case 4:
        value = new StyleInherit();
        break;
      // Type -1 yields null, matching what writeStyleValue stores for a missing value.
      case -1:
        break;
      default:
        throw new RepositoryException(
                exceptionLocalizer.format
                        ("style-value-unknown",
                                new Object[] {Integer.toString(valueType),
                                        "MarinerMenuSeparatorTypeAccessor"
                                }));
    }
    // A null value gets no priority, but it is still passed to setMarinerMenuSeparatorType.
    if(null != value) {
      value.setPriority(priority);
    }
    properties.setMarinerMenuSeparatorType(value);
  }

  /**
   * Loads the named class, rethrowing a missing class as an error.
   */
  static Class classForName(String className) {
    // Converts ClassNotFoundException into NoClassDefFoundError so the lookup can run in a static
    // field initializer.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Holds the class loaded for exceptionLocalizer; having no initializer, it is not reset after
   * that assignment.
   */
  static Class thisClass;
}
