package com.ixlaria.mcs.css.properties;

import com.ixlaria.mcs.css.parser.CssError;
import com.ixlaria.mcs.css.parser.Frame;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * This is the factory to obtain parsers for different CSS properties.
 *
 */
public class PropertyParserFactory {

  private static String mark = "(c) Example Corp 2004. " +
    "All Rights Reserved.";


  /**
   * The log dispatcher.
   */
  private static final LogDispatcher logger =
    LocalizationFactory.createLogger(PropertyParserFactory.class);


  /**
   * This is the package prefix for all property parsers.
   */
  private static final String PARSER_PACKAGE =
    "com.ixlaria.mcs.css.properties.";


  /**
   * This is the hash map for the different property parsers.
   * It has property name as the key and the instance of PropertyParser as
   * the value. It is held per factory instance, like the name map, so that
   * factories share no parser and its state.
   */
  private HashMap cachedParsers = new HashMap();

  /**
   * This is the hash map containing the mapping between CSS property name and
   * parser class. It is loaded from the PropertyParsers.properties file.
   */
  private static final Properties parserProperties = new Properties();

  /**
   * Whether property names are used as given; if false, names with the
   * mariner- prefix are mapped to the mcs- prefix.
   */
  private boolean mcs = true;

  static {
    // Loads the property name to parser class table once per class load; if loading fails the
    // table stays empty and every property falls back to SimplePropertyParser.
    InputStream in = null;

    try {
      // getResource returns null when the file is absent, and the resulting NullPointerException
      // is caught by the general handler below.
      URL url = PropertyParserFactory.class.getResource(
        "PropertyParsers.properties");
      in = url.openStream();

      parserProperties.load(in);
    } catch (Exception e) {
      in = null;
      if (logger.isDebugEnabled()) {
        logger.debug("Couldn't load PropertyParsers.properties: " + e);
      }
    } finally {
      // Close the property file if it has been opened.
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          // Ignore this. It is not a problem.
        }
        // Make sure that we do not use the input stream.
        in = null;
      }
    }
  }

  /**
   * Construct an instance of this, specifying whether mariner- property
   * names are kept as given.
   *
   * @param mcs if false, mariner- property names are mapped to mcs- names.
   */
  public PropertyParserFactory(boolean mcs) {
    // When false, mariner- names are rewritten to mcs- before lookup, e.g. mariner-foo becomes
    // mcs-foo.
    this.mcs = mcs;
  }

  /**
   * This method obtains the PropertyParser for a given CSS property.
   * if there isn't a custom parser class representing that property, then
   * a SimplePropertyParser is used instead. for the given CSS property.
   *
   * @param propertyName - Name of the CSS property.
   * @param frame
   *
   * @return the PropertyParser for the given CSS property. This may return
   * <code>null</code> if the appropriate parser can't be located, and an error
   * will be added to the <code>frame</code> to indicate this.
   */
  public PropertyParser getPropertyParser(String propertyName, Frame frame) {

    // The rewritten name is remembered per factory instance so the string is built only once for
    // each mariner- name.
    if (!mcs && propertyName.startsWith(MARINER_PREFIX)) {
      if (marinerMCSMap == null) {
        marinerMCSMap = new HashMap();
      }
      String newName = (String)marinerMCSMap.get(propertyName);
      if (newName == null) {
        newName = MCS_PREFIX + propertyName.substring(MARINER_PREFIX.length());
        marinerMCSMap.put(propertyName, newName);
      }
      propertyName = newName;
    }

    PropertyParser parser = null;

    // Obtain the name of the custom parser class for the property.
    String parserClass = (String)parserProperties.get(propertyName);

    // The rewritten name is used both for the class table lookup and as the cache key.
    parser = obtainParser(propertyName, frame, parserClass);

    // A simple property parser should be used when there is no custom class.
    if (parser == null && parserClass == null){
      parser = createSimplePropertyParser(propertyName, frame);
    }


    // Log an error if there is still no parser to use.
    if (parser == null && logger.isDebugEnabled()) {
      logger.debug("Unable to locate a parser for the '" + propertyName + "'" +
        " property. The default SimplePropertyParser also couldn't be" +
        " located/used.");
    }

    return parser;
  }

  /**
   * This method obtains a property parser for the given property.
   * It will either obtain it from cache of all the parsers used previously,
   * obtain a custom parser or create a simple property parser.
   *
   * @param propertyName - the name of the property to obtain the parser for.
   * @param frame
   * @param parserClass - the name of the parser class.It can be <code>null</code>
   * if there is no custom parser class for the property and simple parser
   * is required.
   *
   * @return the parser for the given property or <code>null</code> if it couldn't
   * be obtained.
   */
  private PropertyParser obtainParser(String propertyName,
                                      Frame frame,
                                      String parserClass) {
    // cachedParsers belongs to this factory, so its parsers and their important flag are shared
    // only by the callers of this factory.
    PropertyParser parser;
    // Check if this property parser already exists - use it instead of
    // creating a new one.
    parser = (PropertyParser) cachedParsers.get(propertyName);

    // If the parser doesn't exist yet then create a new one.
    if (parser == null) {
      if (parserClass == null) {
        parser = createSimplePropertyParser(propertyName, frame);
      } else {
        parser = createPropertyParser(propertyName, frame, parserClass);
       }
    } else {
      // A reused parser is reset before it is returned; a freshly created one starts with
      // important false anyway.
      parser.release();
    }
    return parser;
  }

  /**
   * Creates a property parser for a given class with the specified property
   * name and frame.
   *
   * The created parser is registered in the cachedParsers object.
   *
   * @param propertyName the name of the property for which parser is created.
   * @param frame
   *
   * @param parserClass name of the class to create.
   *
   * @return PropertyParser that corresponds to the specified property name.
   *
   */
  private PropertyParser createPropertyParser(String propertyName,
                                            Frame frame,
                                            String parserClass){
    PropertyParser parser = null;
    try {
      // The configured class name is relative to this package and needs a public no-argument
      // constructor.
      parser = (PropertyParser)
        Class.forName(PARSER_PACKAGE + parserClass).newInstance();
      // Add it to the parsers for quicker access the next time around.
      cachedParsers.put(propertyName, parser);
    }  catch (InstantiationException ie) {
      frame.addError( new CssError(ie));
    } catch (IllegalAccessException iae) {
      frame.addError(new CssError(iae));
    } catch (ClassNotFoundException cnf) {
      frame.addError(new CssError(cnf));
    }

    return parser;

  }

  /**
   * Creates a simple property parser for a given class with the specified property
   * name and frame.
   *
   * The created parser is registered in the cachedParsers object.
   *
   * @param propertyName the name of the property for which parser is created.
   * @param frame
   *
   * @return PropertyParser that corresponds to the specified property name.
   *
   */
  private PropertyParser createSimplePropertyParser(String propertyName,
                                                    Frame frame){
    PropertyParser parser = null;
    Class clazz = null;
    Exception exception = null;

    try {
      clazz = Class.forName(PARSER_PACKAGE + "SimplePropertyParser");

      Class[] args = {StylePropertyDetails.class};

      StylePropertyDetails details =
              StylePropertyDetails.getStylePropertyDetails(propertyName);

      // A property with no details gets no parser and no frame error here, only a debug message;
      // the caller then sees null.
      if (details == null) {
        if (logger.isDebugEnabled()) {
          logger.debug
                  ("Unable to obtain the StylePropertyDetails" +
                   "for: " + propertyName);
        }
      } else {
        Object[] params = {details};

        Constructor cons = clazz.getConstructor(args);

        parser = (PropertyParser) cons.newInstance(params);

        // Add it to the parsers for quicker access the next time around.
        cachedParsers.put(propertyName, parser);
      }
    } catch (ClassNotFoundException e) {
      exception = e;
    } catch (NoSuchMethodException e) {
      exception = e;
    } catch (InstantiationException e) {
      exception = e;
    } catch (IllegalAccessException e) {
      exception = e;
    } catch (InvocationTargetException e) {
      exception = e;
    }

    // If there was an exception trying to create the SimplePropertyParser
    // then log it and add it to the frame.
    if (exception != null) {
      if (logger.isDebugEnabled()) {
        logger.debug("Unable to create SimplePropertyParser: ", exception);
      }

      // The frame must be non-null whenever construction fails, otherwise this throws
      // NullPointerException.
      frame.addError(new CssError(exception));
    }

    return parser;
  }

  /**
   * Cache of mariner- property names mapped to their mcs- equivalents.
   */
  private Map marinerMCSMap;

  /**
   * Prefix of the mariner property names.
   */
  private static final String MARINER_PREFIX = "mariner-";

  /**
   * Prefix for the MCS properties.
   */
  private static final String MCS_PREFIX = "mcs-";

}
