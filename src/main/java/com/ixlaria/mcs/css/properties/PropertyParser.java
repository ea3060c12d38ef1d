package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.CssError;
import com.ixlaria.mcs.css.parser.Frame;
import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssAngle;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssLength;
import com.ixlaria.mcs.css.values.CssNumber;
import com.ixlaria.mcs.css.values.CssTime;
import com.ixlaria.mcs.css.values.CssURL;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleAngle;
import com.ixlaria.mcs.themes.StyleComponentURI;
import com.ixlaria.mcs.themes.StyleInteger;
import com.ixlaria.mcs.themes.StyleInvalid;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleLength;
import com.ixlaria.mcs.themes.StyleNumber;
import com.ixlaria.mcs.themes.StylePercentage;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.mcs.themes.StyleString;
import com.ixlaria.mcs.themes.StyleTime;
import com.ixlaria.mcs.themes.StyleURI;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.KeywordMapper;
import com.ixlaria.synergetics.log.LogDispatcher;

/**
 * This is the base class for all CSS property parsers.
 *
 */
public abstract class PropertyParser {

  private static String mark = "(c) Example Corp 2004. " +
    "All Rights Reserved.";


  /**
   * The log dispatcher.
   */
  private static final LogDispatcher logger =
    LocalizationFactory.createLogger(PropertyParser.class);


  /**
   * The CssIdent representing the keyword "inherit"
   */
  public static final CssIdent INHERIT = new CssIdent("inherit");
  public static final CssIdent NONE = new CssIdent("none");


  /**
   * A property parsed with the 'important' annotation
   * should have a higher importance than one parsed without
   */
  private boolean important;

  /**
   * Answers whether the property being set has the 'important' flag.
   */
  public boolean isImportant() {
    return important;
  }

  /**
   * Set whether the property being set has the 'important' flag.
   */
  public void setImportant(boolean important) {
    this.important = important;
  }

  
  /**
   * Set the StyleValue in the appropriate property on the StyleProperties
   * object.
   * @param styleProperties in which to set the property.
   * @param styleValue
   */
  public abstract void setStyleProperties(StyleProperties styleProperties,
                                          StyleValue styleValue);


  /**
   * Parse expressions to create a StyleValue.
   * <p/>
   * This method produces a StyleValue from the provided ParserContext and is
   * invoked by the parse method.
   *
   * Those PropertyParsers that need to parse more than single expressions,
   * should override this method.
   *
   * @param pc represents the CSS and Style in context at the point the parser
   * is invoked.
   * @param expression The Css Expression wrapping the CSS value.
   *
   *
   * @return The StyleValue impl appropriate to the property parsed.
   *
   * @throws InvalidParamException is an exception thrown when the parser
   * encounters a CSS value that is either invalid or unrecognised.  It is
   * rethrown from this method to allow subclasses to do their own error
   * handling if required.
   */
  public abstract StyleValue parseExpressions(ParserContext pc,
                                              CssExpression expression)
    throws InvalidParamException;

  /**
   *
   * Provides the general implementation for the parse method.
   * <p/>
   * This is the main method invoked by the StyleSheetParser to parse the
   * Style properties using their respective parsers.  This implementation
   * is common to all parsers with differences delegated to the subclasses'
   * parseExpressions implementations and setStyleProperties implementations.
   * <p/>
   * The resulting StyleValue is set in the property using setStyleProperties
   * and returned to the StyleSheetParser to be added to the current StyleSheet
   * frame.
   *
   * @param pc represents the CSS and Style in context at the point the parser
   * is invoked.
   * @param expression is the expression to be parsed.
   *
   * @return The StyleValue for the property parsed.
   *
   */
  public StyleValue parse(ParserContext pc,
                          CssExpression expression)
    throws InvalidParamException {

    // A parse failure never propagates from here: it is recorded on the frame and turned into a
    // StyleInvalid carrying the raw value and property name, so one bad declaration does not stop
    // the rest of the stylesheet.
    StyleValue sv = null;
    try {
      sv = parseExpressions(pc, expression);
    } catch (InvalidParamException ip) {
      // Signal the parsing error and create a StyleInvalid.
      pc.getFrame().addError(new CssError( ip));

      // The StyleInvalid is still added to the value list below but is kept out of the
      // StyleProperties by the value type check.
      sv = new StyleInvalid();
      ((StyleInvalid)sv).setValue(expression.getValue());
      ((StyleInvalid)sv).setProperty(getPropertyName());
    }

    // sv is only null when a subclass's parseExpressions returns null without throwing; such a
    // result is neither set nor listed.
    if(sv != null) {
      // Values of type -999 (invalid) are not set into the properties.
      if (sv.getValueType() != -999) {
        // The returned value within the expression is set into the
        // appropriate StyleProperties property.
        setStyleProperties(pc.getStyleProperties(), sv);
      }

      // Every non-null value, invalid ones included, is recorded in the context's value list after
      // any property has been set.
      pc.getStyleValueList().add(sv);
    }

    return sv;
  }

  /**
   * Sets the specified priority on the specified StyleValue.
   *
   * @param styleValue the StyleValue.
   */
  public void setPriority(StyleValue styleValue) {
    // A null value is ignored so callers may pass the result of a lookup that found nothing.
    if (styleValue != null) {
      // 1 is the important priority, 0 the normal one.
      if (isImportant()) {
        styleValue.setPriority(1);
      } else {
        styleValue.setPriority(0);
      }
    }
  }


  /**
   * Converts a {@link CssLength} into a {@link StyleLength}.
   *
   * @param length a CssLength.
   * @param pc     represents the CSS and Style in context at the point the
   *               parser is invoked.
   *
   * @return a StyleLength object.
   *
   * @throws InvalidParamException if the CssLength units are unknown.
   */
  public StyleValue getStyleLengthFromCssLength(CssValue length,
                                                ParserContext pc)
    throws InvalidParamException {

    // The value must be a CssLength whose get() yields a Double, otherwise a ClassCastException is
    // thrown rather than an InvalidParamException.
    StyleLength newValue = new StyleLength();
    newValue.setNumber(((Double) length.get()).doubleValue());
    KeywordMapper km =
      pc.getKeywordMapperFactory().getLengthUnitKeywordMapper();
    // Convert the units to the special style units keywords
    newValue.setUnit(getKeywordIndex(((CssLength)length).getUnit(), km, pc));
    return newValue;
  }


  /**
   * Converts a {@link CssTime} into a {@link StyleTime}.
   *
   * @param time a CssTime.
   * @param pc
   *
   * @return a StyleTime object.
   *
   * @throws InvalidParamException is raised if the unit value of the CssTime
   *                               is unknown.
   */
  public StyleValue getStyleTimeFromCssTime(CssValue time, ParserContext pc)
    throws InvalidParamException {
    // The cast requires a CssTime; other value kinds raise ClassCastException.
    CssTime value = (CssTime)time;
    StyleTime newValue = new StyleTime();
    newValue.setNumber(((Double) value.get()).doubleValue());
    KeywordMapper km =
      pc.getKeywordMapperFactory().getTimeUnitKeywordMapper();
    // Convert the units to the special style units keywords
    newValue.setUnit(getKeywordIndex(value.getUnit(), km, pc));
    return newValue;
  }


  /**
   * Converts a {@link CssNumber} into a {@link StyleTime}.
   *
   * @param time a CssNumber.
   *
   * @return a StyleTime object.
   */
  public StyleValue getStyleTimeFromCssNumber(CssValue time)
    throws InvalidParamException {
    StyleTime newValue = new StyleTime();
    newValue.setNumber(((Double) time.get()).doubleValue());
    // A bare number is given unit index 1 of the time unit enumeration, the same index space the
    // time unit mapper returns.
    newValue.setUnit(1);
    return newValue;
  }


  /**
   * Converts a {@link CssNumber} into a {@link StyleLength}.
   *
   * @param length a CssNumber.
   *
   * @return a StyleLength object.
   */
  public StyleValue getStyleLengthFromCssNumber(CssValue length)
    throws InvalidParamException {
    final CssNumber value = (CssNumber)length;
    final StyleLength newValue = new StyleLength();
    newValue.setNumber(value.getValue());
    // A bare number is given unit index 6 of the length unit enumeration, the same index space the
    // length unit mapper returns.
    newValue.setUnit(StyleLength.PIXELS);
    return newValue;
  }


  /**
   * Converts a {@link CssAngle} into a {@link StyleAngle}.
   * @param angle
   * @param pc
   * @return a StyleAngle object.
   * @throws InvalidParamException
   */
  public StyleValue getStyleAngleFromCssAngle(CssValue angle,
                                           ParserContext pc)
  throws InvalidParamException {
  final CssAngle value = (CssAngle)angle;
  final StyleAngle newValue = new StyleAngle();
  newValue.setNumber(value.getValue());

  // Unit indices: 0 degrees, 1 gradians, 2 radians.
  String unit = value.getUnit();
  // Any unit other than rad or grad, including an unknown one, falls back to 0, so this method
  // never rejects a unit.
  int styleUnit = 0;
  if ("deg".equals(unit)) {
    styleUnit = 0;
  }
  if ("rad".equals(unit)) {
    styleUnit = 2;
  }
  if ("grad".equals(unit)) {
    styleUnit = 1;
  }

  newValue.setUnit(styleUnit);
  return newValue;
}

  /**
   * Converts a {@link CssNumber} into a {@link StyleAngle}.
   * @param angle
   * @return a StyleAngle object.
   * @throws InvalidParamException
   */
  public StyleValue getStyleAngleFromCssNumber(CssValue angle)
  throws InvalidParamException {
  // A bare number is always read as an angle in degrees, unit index 0.
  final CssNumber value = (CssNumber)angle;
  final StyleAngle newValue = new StyleAngle();
  newValue.setNumber(value.getValue());

  // Degrees
  int styleUnit = 0;

  newValue.setUnit(styleUnit);
  return newValue;
}

  /**
   * Converts a {@link CssPercentage} into a {@link StylePercentage}
   *
   * @param percentage a CssPercentage.
   *
   * @return a StylePercentage object.
   */
  public StyleValue getStylePercentageFromCssPercentage(CssValue percentage){
    StylePercentage newValue = new StylePercentage();
    // The value's get() must return a Double; the percentage number is stored as is, for example
    // 50% becomes 50.0.
    newValue.setPercentage(((Double)percentage.get()).doubleValue());
    return newValue;
  }


  /**
   * Converts a {@link CssNumber} into a {@link StylePercentage}.
   * <p/>
   * It is not meant to be used as a generic CssNumber to StyleValue conversion
   * method.  It is targeted for cases where a property definition allows the
   * percentage values to be optionally stated without the % units.  As the
   * CssSyntaxParser has already assured the syntax of the properties this
   * method assumes any CssNumber expression is a valid StylePercentage.
   * <p/>
   * If an explicit conversion method is required New methods should be added
   * to accomodate that use case.
   *
   * @param percentage a CssNumber.
   *
   * @return a StylePercentage object.
   */
  public StyleValue getStylePercentageFromCssNumber(CssValue percentage){
    // No range check is made here; any number is taken as a percentage, relying on the syntax
    // having been checked earlier.
    CssNumber value = (CssNumber)percentage;
    StylePercentage newValue = new StylePercentage();
    newValue.setPercentage(value.getValue());
    return newValue;
  }


  /**
   * Converts a {@link CssNumber} into a {@link StyleNumber}.
   *
   * @param number a CssNumber.
   *
   * @return a StyleNumber object.
   */
  public StyleValue getStyleNumberFromCssNumber(CssValue number) {
    CssNumber value = (CssNumber)number;
    StyleNumber newValue = new StyleNumber();
    newValue.setNumber(value.getValue());
    return newValue;
  }


  /**
   * Converts a {@link CssNumber} into a {@link StyleInteger}.
   *
   * @param number a CssNumber.
   *
   * @return a StyleInteger object.
   */
  public StyleValue getStyleIntegerFromCssNumber(CssValue number) {
    CssNumber value = (CssNumber)number;
    StyleInteger newValue = new StyleInteger();
    // The Double is truncated toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
    newValue.setInteger(((Double)value.get()).intValue());
    return newValue;
  }


  public StyleValue getStyleStringFromString(String string) {
    StyleString newValue = new StyleString();
    newValue.setString(string);
    return newValue;
  }

  /**
   * Converts a CssIdent to a StyleKeyword, to be used within the local
   * definition of a StyleValue after a property parser has parsed the
   * expressions to construct it.
   *
   * @param value
   * @param mapper
   * @param pc represents the CSS and Style in context at the point the parser
   * is invoked.
   *
   * @return a newly created StyleKeyword.
   * @throws InvalidParamException if the keyword is not recognised.
   */
  public StyleValue getStyleKeyword(CssValue value, KeywordMapper mapper,
                                    ParserContext pc)
    throws InvalidParamException{
    // The value's get() must return a String, so this suits identifiers, not numeric values.
    return getStyleKeyword((String)value.get(), mapper, pc);
  }

  /**
   * Converts a String to a StyleKeyword, to be used within the local
   * definition of a StyleValue after a property parser has parsed the
   * expressions to construct it.
   *
   * @param value
   * @param mapper
   * @param pc represents the CSS and Style in context at the point the parser
   * is invoked.
   *
   * @return a newly created StyleKeyword.
   * @throws InvalidParamException if the keyword is not recognised.
   */
  public StyleValue getStyleKeyword(String value, KeywordMapper mapper,
                                    ParserContext pc)
    throws InvalidParamException{
    // A missing mapper is reported in the same way as an unknown keyword, so callers see one
    // exception type for both.
    if (mapper == null) {
      throw new InvalidParamException("value",
                                      value,
                                      getPropertyName(), pc);
    }
    StyleKeyword styleValue = new StyleKeyword();
    int index = mapper.getEnumerationValue(value);
    // The mapper signals an unrecognised keyword with -1.
    if(index == -1){
      throw new InvalidParamException("value",
                                      value,
                                      getPropertyName(), pc);
    }

    styleValue.setEnumerationValue(index);
    return styleValue;
  }


  /**
   * This method converts a CssIdent to a StyleValue, then returns the
   * enumeration value rather than the encapsulating StyleValue.  This is
   * useful for use within the local definition of the StyleValue after a
   * property parser has parsed expressions creating that local definition.
   *
   * @param value
   * @param mapper
   * @param pc represents the CSS and Style in context at the point the parser
   * is invoked.
   *
   * @return the integer value associated with the Keyword in the inner
   * keyword enumeration.
   * @throws InvalidParamException if the CssIdent is not recognised.
   */
  public int getKeywordIndex(String value, KeywordMapper mapper,
                             ParserContext pc)
    throws InvalidParamException {
    // Same rules as getStyleKeyword: a null mapper or a -1 index both raise InvalidParamException.
    if (mapper == null) {
      throw new InvalidParamException("value",
                                      value,
                                      getPropertyName(), pc);
    }
    int index = mapper.getEnumerationValue(value);
    if(index == -1){
      throw new InvalidParamException("value",
                                      value,
                                      getPropertyName(), pc);
    }
    return index;
  }

  /**
   * Converts a CssURL to a StyleURI to be used within the local definition
   * of a StyleValue once a property parser has parsed the expression(s)
   * defining that local definition.
   * <p/>
   * Between CssIdent and CssURL the evaluation logic is fairly trivial,
   * it is only created here to put all the CssValue to StyleValue conversions
   * together.
   *
   * @param value
   *
   * @return The StyleValue embodying the localised definition of the URI.
   */
  public StyleValue getStyleValueFromCssURL(CssValue value){

    CssURL url = (CssURL) value;

    // Only component URIs have one pair of surrounding quotes removed; plain URIs keep the text
    // exactly as given.
    if (url.isMarinerComponentURI()) {
      StyleComponentURI scu = new StyleComponentURI();
      String component = (String) url.get();
      if(component.startsWith("\"") || component.startsWith("\'")) {
        // Only the leading quote is checked; the last character is dropped whatever it is, so a
        // value of a single quote character would make substring throw.
        component = component.substring(1, component.length()-1);
      }
      scu.setURI(component);
      return scu;
    } else {
      StyleURI su = new StyleURI();
      su.setURI((String) url.get());
      return su;
    }
  }

  /**
   * Called by the factory each time a cached parser is handed out again, so the important flag
   * from a previous declaration does not carry over.
   */
  public void release() {
    important = false;
  }

  public String getUnquotedString(CssValue value){

    // Returns the text between the first pair of double quotes, or failing that the first pair of
    // single quotes, or the whole string when neither pair exists; text outside the quotes is
    // discarded.
    String s = (String)value.get();
    int startQuote = s.indexOf('\"');
    // When there is no double quote, startQuote is -1 and the search starts at 0, but the result
    // is still rejected by the startQuote check below.
    int endQuote = s.indexOf('\"', startQuote +1);
    if(  startQuote  != -1 && endQuote != -1){
      return  s.substring(startQuote+1, endQuote);
    }

    startQuote = s.indexOf('\'');
    endQuote = s.indexOf('\'', startQuote +1);
    if(  startQuote  != -1 && endQuote != -1){
      return  s.substring(startQuote+1, endQuote);
    }

    return s;

  }


  /**
   * Answers whether the given character is "white space" as defined by the
   * CSS2 specification.
   *
   * @param c the character to test.
   * @return true if the character is white space, false otherwise.
   */
  public static final boolean isWhiteSpace(char c) {
    // @todo is there a problem with CR ?
    return (c == ' ' || c == '\n' || c == '\r' || c == '\t');
  }

  public boolean isPositive(CssValue value){
    // Zero counts as positive here; the value must hold a Double.
    Double d = (Double) value.get();
    return d.doubleValue() >= 0.0;
  }



  /**
   * This method gets the name of the property provided by the concrete
   * implementation.
   * <p/>
   * This is used for a number of things including logging the details of
   * the parser for a given property and getting a CSS2 representation
   * of the property.
   */
  public abstract String getPropertyName();


  /**
   * This method gets the appropriate parser for the given property
   * from the factory.
   *
   * @param details contains the local definition of the property used by
   * the factory to create or retrieve the appropriate PropertyParser.
   * @param pc represents the CSS and Style in context at the point the parser
   * is invoked.
   *
   * @return PropertyParser the PropertyParser for the given StylePropertyDetails.
   */
  protected PropertyParser getPropertyParser(StylePropertyDetails details,
                                           ParserContext pc){

    // Delegates to the factory owned by the frame's stylesheet parser, so the parser cache and
    // name mapping of that factory apply.
    PropertyParser parser = null;

    Frame frame = pc.getFrame();
    if (frame != null && frame.getMarinerStyleSheetParser() != null) {
      parser = frame.getMarinerStyleSheetParser().getFactory().
        getPropertyParser(details.getName(), frame);
    }

    // When the frame itself is null this line throws NullPointerException instead of recording an
    // error.
    if(parser == null) {
      // If there is no frame or no MarinerStyleSheetParser then this will
      // produce an error.
      frame.addError(new CssError(new InvalidParamException("noexistence",
                                                   details.getName(),
                                                   pc)));
    }

    return  parser;

  }
}
