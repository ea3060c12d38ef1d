/*
 * Maps the menu separator image style value of a StyleProperties object to and from five database
 * columns: a value-type code, a priority, a URI, a component URI and a keyword enumeration value.
 * initialiseTable must run first, because it asks the repository for each column name, registers
 * it with the table and keeps the returned index. writeStyleValue and readStyleValue later use
 * those indices for statement parameters and result columns. Writing turns the value's type code
 * into column contents, and reading rebuilds a value of the matching class from those columns and
 * stores it back on the properties.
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

/**
 * Accessor for com.ixlaria.mcs.themes.StyleProperties#getMarinerMenuSeparatorImage() property
 */
public class MarinerMenuSeparatorImageAccessor implements PropertyAccessor {
  /**
   * The exception localizer for this class
   */
  private static final ExceptionLocalizer exceptionLocalizer
      = LocalizationFactory.createExceptionLocalizer(
   MarinerMenuSeparatorImageAccessor.thisClass == null ?
   (MarinerMenuSeparatorImageAccessor.thisClass = classForName("com.ixlaria.mcs.accessors.jdbc.themes" +
       ".MarinerMenuSeparatorImageAccessor")) : MarinerMenuSeparatorImageAccessor.thisClass);

  // Column index of the value type
  int valueTypeIndex;

  // Column index of the priority
  int priorityIndex;

  // Column index of the URI value
  int uriURIIndex;

  // Column index of the component URI value
  int componenturiURIIndex;

  // Column index of the keyword enumeration value
  int keywordEnumerationValueIndex;

  /**
   * Initializes a new <code>MarinerMenuSeparatorImageAccessor</code>
   */
  public MarinerMenuSeparatorImageAccessor() {
  }

  // javadoc inherited
  public void initialiseTable(JDBCStylePropertyTable table,
                              JDBCRepository repository) {
    // The repository maps each logical name to the column name it uses, and addColumn returns the
    // index stored in the matching field; the type and priority columns are added before the value
    // columns.
    String mrnr_menu_sepi_syntaxField
        = repository.getColumnName("MRNR_MENU_SEPI_SYNTAX");
    String mrnr_menu_sepi_priorityField
        = repository.getColumnName("MRNR_MENU_SEPI_PRIORITY");

    valueTypeIndex = table.addColumn(mrnr_menu_sepi_syntaxField);
    priorityIndex = table.addColumn(mrnr_menu_sepi_priorityField);

    String mrnr_menu_sepi_uriField
        = repository.getColumnName("MRNR_MENU_SEPI_URI");
    String mrnr_menu_sepi_cmp_uriField
        = repository.getColumnName("MRNR_MENU_SEPI_CMP_URI");
    String mrnr_menu_sepi_keywdField
        = repository.getColumnName("MRNR_MENU_SEPI_KEYWD");

    uriURIIndex = table.addColumn(mrnr_menu_sepi_uriField);
    componenturiURIIndex = table.addColumn(mrnr_menu_sepi_cmp_uriField);
    keywordEnumerationValueIndex = table.addColumn(mrnr_menu_sepi_keywdField);
  }

  // javadoc inherited
  public StyleValue getStyleValue(StyleProperties properties) {
    return properties.getMarinerMenuSeparatorImage();
  }

  // javadoc inherited
  public void writeStyleValue(StyleProperties properties,
                              PreparedStatement pstmt)
          throws SQLException, RepositoryException {
    // A missing value is written as type -1 with priority 0, which readStyleValue turns back into
    // null. Every column is set on each call, and columns the value's type does not use get null
    // or 0. For example, a StyleURI of type 13 with priority 2 writes 13, 2, its URI, null and 0.
    StyleValue value = properties.getMarinerMenuSeparatorImage();
    int valueType = -1;
    int priority = 0;
    String uriURI = null;
    String componenturiURI = null;
    int keywordEnumerationValue = 0;
    if (value != null) {
      valueType = value.getValueType();
      priority = value.getPriority();
      switch (valueType) {
        // Type 3 is cast to StyleComponentURI, so its URI lands in the component URI column while
        // the plain URI column stays null.
        case 3:
          StyleComponentURI styleComponentURI =
                  (StyleComponentURI) value;
          componenturiURI = styleComponentURI.getURI();
          break;
        case 13:
          StyleURI styleURI = (StyleURI) value;
          uriURI = styleURI.getURI();
          break;
        case 6:
          StyleKeyword styleKeyword = (StyleKeyword) value;
          keywordEnumerationValue = styleKeyword.getEnumerationValue();
          break;
        // An inherited value (type 4) carries nothing beyond type and priority.
        case 4:
          break;
        // Any other type code stops the write with a localized RepositoryException naming the code
        // and this accessor, before any parameter is set.
        default:
          throw new RepositoryException(
                  exceptionLocalizer.format
                          ("style-value-unknown",
                                  new Object[] {Integer.toString(valueType),
                                          "MarinerMenuSeparatorImageAccessor"
                                  }));
      }
    }
    pstmt.setInt(valueTypeIndex, valueType);
    pstmt.setInt(priorityIndex, priority);
    pstmt.setString(uriURIIndex, uriURI);
    pstmt.setString(componenturiURIIndex, componenturiURI);
    pstmt.setInt(keywordEnumerationValueIndex, keywordEnumerationValue);
  }

  // javadoc inherited
  public void readStyleValue(StyleProperties properties, ResultSet rs)
          throws SQLException, RepositoryException {
    // rs.getInt returns 0 for an SQL NULL, so a row whose type column is NULL matches no case
    // below and raises the exception.
    int valueType = rs.getInt(valueTypeIndex);
    int priority = rs.getInt(priorityIndex);
    String uriURI = rs.getString(uriURIIndex);
    String componenturiURI = rs.getString(componenturiURIIndex);
    int keywordEnumerationValue = rs.getInt(keywordEnumerationValueIndex);
    StyleValue value = null;
    switch (valueType) {
      case 3:
        StyleComponentURI styleComponentURI =
                new StyleComponentURI();
        styleComponentURI.setURI(componenturiURI);
        value = styleComponentURI;
        break;
      case 13:
        StyleURI styleURI =
                new StyleURI();
        styleURI.setURI(uriURI);
        value = styleURI;
        break;
      case 6:
        StyleKeyword styleKeyword =
                new StyleKeyword();
        styleKeyword.setEnumerationValue(keywordEnumerationValue);
        value = styleKeyword;
        break;
      case 4:
        value = new StyleInherit();
        break;
      // Type -1, written for a missing value, leaves value null.
      case -1:
        break;
      default:
        throw new RepositoryException(
                exceptionLocalizer.format
                        ("style-value-unknown",
                                new Object[] {Integer.toString(valueType),
                                        "MarinerMenuSeparatorImageAccessor"
                                }));
    }
    // Priority is applied only to a rebuilt value, and the property is set even when value is
    // null, replacing whatever it held before.
    if(null != value) {
      value.setPriority(priority);
    }
    properties.setMarinerMenuSeparatorImage(value);
  }

  /**
   * Loads the named class, rethrowing a missing class as an error.
   */
  static Class classForName(String className) {
    // Turns ClassNotFoundException, a checked exception, into NoClassDefFoundError so the call can
    // sit in the static initializer of exceptionLocalizer.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Has no initializer of its own, so the class assigned to it while exceptionLocalizer is
   * initialized is kept.
   */
  static Class thisClass;
}
