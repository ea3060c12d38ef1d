package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssInvalid;
import com.ixlaria.mcs.css.values.CssURL;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.AbstractStyleProperties;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.StyleValueType;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * This class represents simple parsers; the CSS property represented
 * by this parser is described via StylePropertyDetails and most of its
 * functionality is obtained from the {@link PropertyParser} super class.
 */
public class SimplePropertyParser extends PropertyParser {

  /**
   * The log dispatcher.
   */
  private static final LogDispatcher logger =
    LocalizationFactory.createLogger(SimplePropertyParser.class);


  private final StylePropertyDetails details;


  /**
   * The constructor for this Parser.
   *
   * @param details which hold most of the functionality created through the
   * details objects, this can be thought of as the factory creation vector for
   * this class.
   */
  public SimplePropertyParser(StylePropertyDetails details) {
    // Every instance is bound to one property's details, which supply its types, name and keyword
    // mapper.
    if (details == null) {
      throw new IllegalArgumentException
        ("Parameter 'details' may not be null.");
    }
    this.details = details;
  }

  /**
   * Responsible for the parsing of the CSS expressions for this property.
   * <p/>
   * Parses expressions and creates a StyleValue according to the definition
   * in the StylePropertyDetails object.  This is all done in the general
   * PropertyParser.parse method via the method overridden here.
   *
   * @param pc represents the CSS and Style in context at the point the parser
   * is invoked.
   * @param expression
   *
   * @return The StyleValue impl appropriate to the property parsed.
   *
   */
  public StyleValue parseExpressions(ParserContext pc, CssExpression expression)
    throws InvalidParamException {

    StyleValue styleValue = null; // return value
    CssValue value = expression.getValue();

    if(!(value instanceof CssInvalid)){
      StyleValueType[] types = details.getTypes();

      // The types are tried in their declared order and the first one that yields a value wins.
      for(int i=0; i < types.length && styleValue == null; i++) {
        StyleValueType type = types[i];
        if(type == StyleValueType.INHERIT) {
          if(value.equals(INHERIT)) {
            styleValue = new StyleInherit();
          }
        } else if (type == StyleValueType.KEYWORD) {
          if (value instanceof CssIdent) {
            styleValue = getStyleKeyword(value, pc);
          }
        } else if(type == StyleValueType.URI){
          if(value instanceof CssURL) {
            styleValue = getStyleValueFromCssURL(value);
          }
        } else if(value.equals(NONE)
                  && pc.getKeywordMapper(details).getEnumerationValue(
                    (String)NONE.get()) != -1) {
          styleValue = getStyleKeyword(value, pc);
        }
      }
    }
    //If no style value is returned then this is invalid CSS.
    if (styleValue == null) {
      throw new InvalidParamException("value", expression.getValue(),
                                      getPropertyName(), pc);
    }
    // The expression is advanced only after a successful parse; on failure it is left at the
    // rejected value.
    setPriority(styleValue);
    expression.next();

    return styleValue;
  }

  private StyleValue getStyleKeyword(CssValue cssValue,
                                     ParserContext pc)
    throws InvalidParamException {
    return
      getStyleKeyword(cssValue, pc.getKeywordMapper(details), pc);
  }

  /**
   * The given properties object must be an AbstractStyleProperties, otherwise ClassCastException
   * is thrown.
   */
  public void setStyleProperties(StyleProperties styleProperties,
                                 StyleValue styleValue) {
    ((AbstractStyleProperties)styleProperties)
      .setStyleValue(details, styleValue);
  }

  public String getPropertyName(){
    return details.getName();
  }
}
