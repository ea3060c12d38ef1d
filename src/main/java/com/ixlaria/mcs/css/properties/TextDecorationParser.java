package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.ParserContext;
import com.ixlaria.mcs.css.util.InvalidParamException;
import com.ixlaria.mcs.css.values.CssExpression;
import com.ixlaria.mcs.css.values.CssIdent;
import com.ixlaria.mcs.css.values.CssValue;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StyleBitSet;
import com.ixlaria.mcs.themes.StyleInherit;
import com.ixlaria.mcs.themes.StyleKeyword;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.mappers.KeywordMapper;
import com.ixlaria.mcs.themes.mappers.KeywordMapperFactory;
import com.ixlaria.mcs.themes.mappers.TextDecorationIndexMapper;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.util.ArrayList;

/**
 * This class is used to parse the 'text-decoration' property.
 */
public class TextDecorationParser extends PropertyParser {

    private static String mark ="(c) Sample Corp 2002. "
            + "All Rights Reserved.";


    /**
     * Logger for this class.
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(TextDecorationParser.class);

    /**
     * Local reference to the only instance of this class. This class
     * is a singleton because there is no need for more than one
     * instance of the object.
     */
    private static TextDecorationParser singleton = null;

   /**
    * The values of the css expression.
    */
    private ArrayList values;

   /**
    * The index to indicate the current component value.
    */
    private int currentIndex = 0;

    /**
     * The public method used to get a handle to the singleton instance
     * of this class.
     *
     * @return TextDecorationParser - the singleton instance of this class
     */
    public static TextDecorationParser getSingleton() {
        // The singleton is created lazily without synchronization, so two threads calling this at
        // the same time may each create an instance; the parser also holds per-parse fields.
        if (singleton == null) {
            singleton = new TextDecorationParser();
        }
        return singleton;
    }

    public void setStyleProperties(StyleProperties styleProperties,
            StyleValue styleValue) {
        styleProperties.setTextDecoration(styleValue);
    }

   /**
    * Parse the expression of value into a <code>StyleValue</code> instance.
    *
    * @param pc A reference to the parser context (to allow access to
    *           resources like keyword mappers, etc).  Must not be <code>null
    *           </code>.
    * @param ce The Css Expression object which contains the value of the
    *           property. Must not be <code>null</code>
    * @return StyleValue - the <code>StyleValue</code> object which
    * represents the value of the property.
    */
    public StyleValue parseExpressions(ParserContext pc, CssExpression ce)
            throws InvalidParamException {

       // Stays null only if no branch assigns it, which cannot happen because every other path
       // throws, so setPriority always receives a value.
       StyleValue styleValue = null;
       CssValue value = ce.getValue();
       StyleKeyword sk;
       String keyword;

       KeywordMapperFactory kmf =
          pc.getKeywordMapperFactory();

       // Check for 'inherit' first.
       if (value.equals(INHERIT)) {
          styleValue = new StyleInherit();
       } else {
          // If it is not an instance of CssIdent then throw
          // invalid parameter exception,
          // otherwise if it is an instance of CssIdent then
          // check for either 'none' or a combination of
          // up to 4 values.
          if (value instanceof CssIdent) {
              // Get the keyword mapper from the KwdMapperFactory to
              // map a keyword to an integer.
              KeywordMapper km = kmf.getTextDecorationKeywordMapper();
              // If it is 'none' then create and initialise a StyleKeyword.
              // If it is not 'none' then just create a StyleBitSet.
              if (value.equals(NONE)) {
                  sk = new StyleKeyword();
                  sk.setEnumerationValue (
                          getKeywordIndex("none", km, pc));
                  styleValue = sk;
              } else {
                  // Create a new StyleBitSet and make the size 4.
                  StyleBitSet sb = new StyleBitSet();
                  // Four bits, one per decoration keyword other than 'none'; the bit index comes
                  // from TextDecorationIndexMapper, not from keyword order in the expression.
                  sb.setSize(4);
                  // Set the corresponding bit for each keyword.
                  while (!ce.end()) {
                      // On the first pass this is already known to be a CssIdent; the check
                      // matters for later components, where any non-identifier ends parsing with a
                      // "value" error.
                      if (value instanceof CssIdent) {
                          keyword = (String)value.get();
                          // The keyword is first mapped to its enumeration index, then to a bit
                          // position, so a keyword unknown to the mapper fails inside
                          // getKeywordIndex before any bit is set.
                          int i = TextDecorationIndexMapper.getBitSetIndex(
                                  getKeywordIndex(keyword,
                                  km, pc));
                          // If the bit is 1 then it means that there is a
                          // duplicate keyword, so throw an exception.
                          // Otherwise set the bit to 1.
                          if (sb.getBit(i))
                             throw new InvalidParamException(
                                  "same-value",
                                  ce.getValue(), getPropertyName(), pc);
                          else
                              sb.setBit(i);
                          // If the Css Expression is not at the end, then
                          // iterate through the Css Expression and get each value.
                          ce.next();
                          // value is refreshed only while components remain, so after the last
                          // ce.next() it still holds the final keyword and the loop exits on
                          // ce.end().
                          if (! ce.end()) {
                              value = ce.getValue();
                          }
                      } else {
                          // Reports the offending component, e.g. a length in "underline 2px",
                          // rather than the first one.
                          throw new InvalidParamException("value",
                                  ce.getValue(), getPropertyName(), pc);
                      }
                  }
                  // A repeated keyword such as "underline underline" never gets here, because the
                  // second occurrence finds its bit already set and throws "same-value".
                  styleValue = sb;
              }
          } else {
              // If it is not an instance of CssIdent then throw an
              // ex, since it will be invalid anyway.
              throw new InvalidParamException("value",
                      ce.getValue(), getPropertyName(), pc);
          }
       }
      // Set the priority that is specified in the CssExpression.
      setPriority(styleValue);
      return styleValue;
   }

    /**
     * the property name represented by this class
     *
     * @return String - the name of the css property represented by this class
     */
    public String getPropertyName() {
        return "text-decoration";
    }

    /**
     * Clears the values list before the shared singleton is reused; currentIndex is not reset
     * here.
     */
    public void release() {
        super.release();
        values=null;
    }
}
