/*
 * Maps the menu separator repeat style value of a StyleProperties object to and from three
 * database columns: a value-type code, a priority and an integer. initialiseTable must be called
 * first so the indices used by writeStyleValue for statement parameters and by readStyleValue for
 * result columns are set; until then they are 0. Integer values (type 5) and inherited values
 * (type 4) round-trip, and a missing value is stored as type -1 and read back as null.
 */
package com.ixlaria.mcs.accessors.jdbc.themes;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleInteger;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Accessor for com.ixlaria.mcs.themes.StyleProperties#getMarinerMenuSeparatorRepeat() property
 */
public class MarinerMenuSeparatorRepeatAccessor implements PropertyAccessor {
  /**
   * The exception localizer for this class
   */
  private static final ExceptionLocalizer exceptionLocalizer
      = LocalizationFactory.createExceptionLocalizer(
   MarinerMenuSeparatorRepeatAccessor.thisClass == null ?
   (MarinerMenuSeparatorRepeatAccessor.thisClass = classForName("com.ixlaria.mcs.accessors.jdbc.themes" +
       ".MarinerMenuSeparatorRepeatAccessor")) : MarinerMenuSeparatorRepeatAccessor.thisClass);

  // Column index of the value type
  int valueTypeIndex;

  // Column index of the priority
  int priorityIndex;

  // Column index of the integer value
  int integerIntegerIndex;

  /**
   * Initializes a new <code>MarinerMenuSeparatorRepeatAccessor</code>
   */
  public MarinerMenuSeparatorRepeatAccessor() {
  }

  // javadoc inherited
  public void initialiseTable(JDBCStylePropertyTable table,
                              JDBCRepository repository) {
    // The repository maps each logical column name, and the return value of addColumn becomes the
    // index field; type and priority are added before the integer column.
    String mrnr_menu_sepr_syntaxField
        = repository.getColumnName("MRNR_MENU_SEPR_SYNTAX");
    String mrnr_menu_sepr_priorityField
        = repository.getColumnName("MRNR_MENU_SEPR_PRIORITY");

    valueTypeIndex = table.addColumn(mrnr_menu_sepr_syntaxField);
    priorityIndex = table.addColumn(mrnr_menu_sepr_priorityField);

    String mrnr_menu_sepr_intField
        = repository.getColumnName("MRNR_MENU_SEPR_INT");

    integerIntegerIndex = table.addColumn(mrnr_menu_sepr_intField);
  }

  // javadoc inherited
  public StyleValue getStyleValue(StyleProperties properties) {
    return properties.getMarinerMenuSeparatorRepeat();
  }

  // javadoc inherited
  public void writeStyleValue(StyleProperties properties,
                              PreparedStatement pstmt)
          throws SQLException, RepositoryException {
    // Defaults describe a missing value: type -1, priority 0, integer 0. A StyleInteger of type 5
    // with priority 3 holding 4 writes 5, 3 and 4.
    StyleValue value = properties.getMarinerMenuSeparatorRepeat();
    int valueType = -1;
    int priority = 0;
    int integerInteger = 0;
    if (value != null) {
      valueType = value.getValueType();
      priority = value.getPriority();
      switch (valueType) {
        case 5:
          StyleInteger styleInteger = (StyleInteger) value;
          integerInteger = styleInteger.getInteger();
          break;
        // Inherited values write only type and priority, leaving the integer column at 0.
        case 4:
          break;
        // Unknown type codes raise a localized RepositoryException naming the code and this
        // accessor, and no parameter is set.
        default:
          throw new RepositoryException(
                  exceptionLocalizer.format
                          ("style-value-unknown",
                                  new Object[] {Integer.toString(valueType),
                                          "MarinerMenuSeparatorRepeatAccessor"
                                  }));
      }
    }
    pstmt.setInt(valueTypeIndex, valueType);
    pstmt.setInt(priorityIndex, priority);
    pstmt.setInt(integerIntegerIndex, integerInteger);
  }

  // javadoc inherited
  public void readStyleValue(StyleProperties properties, ResultSet rs)
          throws SQLException, RepositoryException {
    // rs.getInt gives 0 for SQL NULL, so a NULL integer column restores as 0 and a NULL type
    // column falls through to the exception.
    int valueType = rs.getInt(valueTypeIndex);
    int priority = rs.getInt(priorityIndex);
    int integerInteger = rs.getInt(integerIntegerIndex);
    StyleValue value = null;
    switch (valueType) {
      case 5:
        StyleInteger styleInteger =
                new StyleInteger();
        styleInteger.setInteger(integerInteger);
        value = styleInteger;
        break;
      case 4:
        value = new StyleInherit();
        break;
      // Type -1 marks a missing value, and value stays null.
      case -1:
        break;
      default:
        throw new RepositoryException(
                exceptionLocalizer.format
                        ("style-value-unknown",
                                new Object[] {Integer.toString(valueType),
                                        "MarinerMenuSeparatorRepeatAccessor"
                                }));
    }
    // Only a rebuilt value gets the stored priority; a null value is still passed to the setter.
    if(null != value) {
      value.setPriority(priority);
    }
    properties.setMarinerMenuSeparatorRepeat(value);
  }

  /**
   * Loads the named class, rethrowing a missing class as an error.
   */
  static Class classForName(String className) {
    // Rethrows ClassNotFoundException as NoClassDefFoundError so the static initializer of
    // exceptionLocalizer needs no checked-exception handling.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Has no initializer, so the class assigned during exceptionLocalizer's initialization survives.
   */
  static Class thisClass;
}
