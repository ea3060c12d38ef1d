package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssString;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleString;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * The property parser for text-align which holds some additional
 * code to support a non-CSS attribute for compatibility with the XSL
 * specification.
 *
 */
public class TextAlignParser extends PropertyParser {

  /**
   * The comment mark for this class.
   */
  private static String mark = "(c) Example Corp 2002. " +
    "All Rights Reserved.";


  /**
   * The log dispatcher.
   */
  private static final LogDispatcher logger =
    LocalizationFactory.createLogger(TextAlignParser.class);





  /**
   * The lazily created instance is not guarded against concurrent first calls, which may create
   * more than one.
   */
  private static TextAlignParser singleton = null;


  /**
   * Static accessor method to obtain an object of this class.
   *
   * @return an instance of this class.
   */
  public static TextAlignParser getSingleton() {
    if (singleton == null) {
      singleton = new TextAlignParser();
    }

    return singleton;
  }

  /**
   * This is an empty protected constructor for this class. Instead the
   * singleton accessor method must be used.
   */
  protected TextAlignParser() {
  }


  //
  // Implementation of methods from PropertyParser.
  //
  //
  public void setStyleProperties(StyleProperties styleProperties,
                                 StyleValue styleValue) {
    styleProperties.setTextAlign(styleValue);
  }

  /**
   * This method produces a StyleValue from the provided ParserContext.
   *
   * @param pc represents the CSS and Style in context at the point the parser
   * is invoked.
   * @return StyleValue for the text align property.
   */
  public StyleValue parseExpressions(ParserContext pc,
                                     CssExpression expression)
    throws InvalidParamException{

    final CssValue value = expression.getValue();
    StyleValue styleValue = null;
    String s;


    final KeywordMapperFactory kmf = pc.getKeywordMapperFactory();
    if (value.equals(INHERIT)) {
      styleValue = new StyleInherit();
    } else if (value instanceof CssIdent) {
      // For an identifier the unquoted text is looked up as a text-align keyword; start and end
      // get a warning but must still be known to the mapper.
      s = getUnquotedString(value);

      // text align value of start or end may be used by the XSL parser, and
      // we shall treat it as a warning here.
      if ("start".equals(s) || "end".equals(s)) {
        pc.getFrame().addWarning("xsl", s);
      }
      styleValue = getStyleKeyword(s,
        kmf.getTextAlignKeywordMapper(), pc);

    } else if (value instanceof CssString) {
      s = getUnquotedString(value);

      // An empty quoted string is rejected; any other string is kept verbatim as a StyleString
      // without keyword lookup.
      if (s == null || s.equals("")) {
        throw new InvalidParamException("value",
                                        value,
                                        getPropertyName(), pc);
      }

      // text align value of start or end may be used by the XSL parser, and
      // we shall treat it as a warning here.
      if ("start".equals(s) || "end".equals(s)) {
        pc.getFrame().addWarning("xsl", s);
      }

      // Create a StyleValue for the string.
      StyleString ss = new StyleString();
      ss.setString(s);

      // Remember the style value.
      styleValue = ss;

    } else {
      // Anything other than inherit, an identifier or a string is rejected; the base parse method
      // turns the exception into a StyleInvalid.
      throw new InvalidParamException("value",
                                      value,
                                      getPropertyName(), pc);
    }
    // Unlike SimplePropertyParser, this method does not advance the expression.
    setPriority(styleValue);
    return styleValue;
  }

  public String getPropertyName(){
   return "text-align";
  }
}
