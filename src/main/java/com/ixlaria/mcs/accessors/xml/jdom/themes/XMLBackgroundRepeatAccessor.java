/*
 * Converts the background-repeat value of a StyleProperties to and from a JDOM element in the
 * accessor helper's namespace. writePropertyElement builds a "background-repeat" element only when
 * the property is set, and the inherited elementBuilder visitor fills it from the value.
 * readPropertyElement goes the other way: it tries an inherit value, then a keyword, and stores
 * the first match. The constructor passes the superclass the background-repeat keyword mapper
 * singleton.
 */
package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.css.mappers.BackgroundRepeatKeywordMapper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import org.jdom.Element;

/**
 * Description of background-repeat property in XML format
 */
public class XMLBackgroundRepeatAccessor
        extends XMLAbstractPropertyAccessor
        implements XMLPropertyConstants {

    /**
     * Shared by every instance; it formats the message of the exception raised when an element
     * matches no accepted form.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLBackgroundRepeatAccessor.class);

    public XMLBackgroundRepeatAccessor() {
        super(BackgroundRepeatKeywordMapper.getSingleton());
    }

    public Element writePropertyElement(StyleProperties properties) {
        StyleValue value = properties.getBackgroundRepeat();
        Element element = null;
        // An unset property produces no element, so callers get null rather than an empty element.
        if (value != null) {
            element = new Element("background-repeat",
                    XMLAccessorHelper.NAMESPACE);
            value.visit(elementBuilder, element);
        }
        return element;
    }

    public void readPropertyElement(StyleProperties properties, Element element)
            throws RepositoryException {
        StyleValue value = null;
        // Because && short-circuits, makeKeyword runs only when makeInherit returned null. The
        // empty body is enough, since the assignments inside the condition leave the first match
        // in value.
        if (((value = makeInherit(element)) == null)
                && ((value = makeKeyword(element)) == null)) {
        }
        // Value is still null only when neither form matched; the message names the property and
        // includes the offending element.
        if (value == null) {
            throw new RepositoryException(
                    exceptionLocalizer.format("invalid-attributes", new Object[]{
                            "backgroundRepeat", element
                    }));
        }
        // Reached only after a successful parse, so a rejected element never overwrites the stored
        // value.
        properties.setBackgroundRepeat(value);
    }
}
