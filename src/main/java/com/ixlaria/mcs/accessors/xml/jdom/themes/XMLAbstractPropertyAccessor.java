package com.ixlaria.mcs.accessors.xml.jdom.themes;

import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.StyleAngle;
import com.ixlaria.mcs.themes.StyleComponentURI;
import com.ixlaria.mcs.themes.StyleInteger;
import com.ixlaria.mcs.themes.StyleNumber;
import com.ixlaria.mcs.themes.StyleProperties;
import com.ixlaria.mcs.themes.StyleString;
import com.ixlaria.mcs.themes.StyleTime;
import com.ixlaria.mcs.themes.StyleURI;
import com.ixlaria.mcs.themes.StyleValue;
import com.ixlaria.mcs.themes.StyleValueFactory;
import com.ixlaria.mcs.themes.mappers.KeywordMapper;

import org.jdom.Element;

/**
 * The base of the accessors that write one style property as an element
 * and read it back. Values are written by an
 * {@link XMLStyleValueElementBuilder}; the make methods read back what it
 * writes, each giving null when the element lacks its attribute.
 */
public abstract class XMLAbstractPropertyAccessor {

    /**
     * Writes the attributes of the values.
     */
    protected XMLStyleValueElementBuilder elementBuilder;

    /**
     * Maps the property's keywords, or null if it has none.
     */
    protected KeywordMapper propertyMapper;

    /**
     * Creates an accessor of a property with no keywords.
     */
    protected XMLAbstractPropertyAccessor() {
        // With a null mapper, makeKeyword can't read a keyword attribute, so set a mapper before
        // reading keyword values.
        this(null);
    }

    /**
     * Creates an accessor of a property with keywords.
     *
     * @param propertyMapper The mapper of the property's keywords
     */
    protected XMLAbstractPropertyAccessor(KeywordMapper propertyMapper) {
        this.propertyMapper = propertyMapper;
        // The builder gets the same mapper, so the keywords it writes are the ones makeKeyword
        // reads back.
        elementBuilder = new XMLStyleValueElementBuilder(propertyMapper);
    }

    /**
     * Returns the builder that writes the values.
     */
    public XMLStyleValueElementBuilder getElementBuilder() {
        return elementBuilder;
    }

    /**
     * Sets the mapper of the keywords, for reading and writing.
     *
     * @param propertyMapper The mapper
     */
    public void setPropertyMapper(KeywordMapper propertyMapper) {
        this.propertyMapper = propertyMapper;
        // Both are changed together so that reading and writing keep using the same keywords.
        elementBuilder.setPropertyMapper(propertyMapper);
    }

    /**
     * Returns the element of the property, or null if the property is unset.
     *
     * @param properties The properties
     * @return The element, or null
     * @throws RepositoryException if the value can't be written
     */
    public abstract Element writePropertyElement(StyleProperties properties)
            throws RepositoryException;

    /**
     * Sets the property to the value of its element.
     *
     * @param properties The properties
     * @param element    The element of the property
     * @throws RepositoryException if no form of the property's values fits
     * the element
     */
    public abstract void readPropertyElement(StyleProperties properties,
                                             Element element)
            throws RepositoryException;

    /**
     * Returns the priority of an element's value: 1 if it is important,
     * else 0.
     */
    protected int getPriority(Element element) {
        // Only the exact value "important" counts. A missing attribute or any other value gives 0.
        return "important".equals(element.getAttributeValue("priority"))
                ? 1 : 0;
    }

    /**
     * Gives a value the priority of its element.
     */
    private StyleValue withPriority(StyleValue value, Element element) {
        // The value passed in is changed and returned; no copy is made.
        value.setPriority(getPriority(element));
        return value;
    }

    /**
     * Returns the inherit value of an element, or null.
     */
    protected StyleValue makeInherit(Element element) {
        // Only the exact string "true" gives the inherit value, so "TRUE" or "yes" give null.
        return "true".equals(element.getAttributeValue("inherit"))
                ? StyleValueFactory.getInherit(getPriority(element)) : null;
    }

    /**
     * Returns the keyword of an element, or null if it has none the
     * property knows.
     */
    protected StyleValue makeKeyword(Element element) {
        String keyword = element.getAttributeValue("keyword");
        // -1 stands both for a missing attribute and for a keyword the mapper doesn't know, and
        // either way the result is null.
        int value = keyword == null
                ? -1 : propertyMapper.getEnumerationValue(keyword);
        return value == -1
                ? null : StyleValueFactory.getKeyword(value, getPriority(element));
    }

    /**
     * Returns the length of an element, or null.
     */
    protected StyleValue makeLength(Element element) {
        String length = element.getAttributeValue("length");
        // A malformed number throws NumberFormatException rather than RepositoryException. For
        // example, length="12.5" gives 12.5 in the units that lengthUnits maps to.
        return length == null ? null : StyleValueFactory.getLength(
                Double.parseDouble(length),
                XMLStyleValueElementBuilder.lengthMapper.getEnumerationValue(
                        element.getAttributeValue("lengthUnits")),
                getPriority(element));
    }

    /**
     * Returns the percentage of an element, or null.
     */
    protected StyleValue makePercentage(Element element) {
        String percentage = element.getAttributeValue("percentage");
        return percentage == null ? null : StyleValueFactory.getPercentage(
                Double.parseDouble(percentage), getPriority(element));
    }

    /**
     * Returns the colour of an element, given by name, by #rrggbb or by
     * red, green and blue, or null.
     */
    protected StyleValue makeColor(Element element) {
        String name = element.getAttributeValue("color");
        String rgb = element.getAttributeValue("rgb");
        // A colour name wins over rgb. An unknown name gives null and does not fall back to rgb or
        // to red, green and blue.
        if (name != null) {
            int value = XMLStyleValueElementBuilder.colorMapper
                    .getEnumerationValue(name);
            return value == -1 ? null : StyleValueFactory.getColorByName(
                    value, getPriority(element));
        } else if (rgb != null) {
            // substring(1) drops the leading "#". For example, "#ff8000" is parsed in base 16 as
            // 16744448.
            return StyleValueFactory.getColorByRGB(
                    Integer.parseInt(rgb.substring(1), 16),
                    getPriority(element));
        } else if (element.getAttributeValue("red") != null) {
            return StyleValueFactory.getColorByPercentages(
                    Double.parseDouble(element.getAttributeValue("red")),
                    Double.parseDouble(element.getAttributeValue("green")),
                    Double.parseDouble(element.getAttributeValue("blue")),
                    getPriority(element));
        }
        return null;
    }

    /**
     * Returns the string of an element, or null.
     */
    protected StyleValue makeString(Element element) {
        String string = element.getAttributeValue("string");
        return string == null
                ? null : withPriority(new StyleString(string), element);
    }

    /**
     * Returns the integer of an element, or null.
     */
    protected StyleValue makeInteger(Element element) {
        String integer = element.getAttributeValue("integer");
        return integer == null ? null : withPriority(
                new StyleInteger(Integer.parseInt(integer)), element);
    }

    /**
     * Returns the number of an element, or null.
     */
    protected StyleValue makeNumber(Element element) {
        String number = element.getAttributeValue("number");
        return number == null ? null : withPriority(
                new StyleNumber(Double.parseDouble(number)), element);
    }

    /**
     * Returns the angle of an element, or null.
     */
    protected StyleValue makeAngle(Element element) {
        String angle = element.getAttributeValue("angle");
        return angle == null ? null : withPriority(new StyleAngle(
                Double.parseDouble(angle),
                XMLStyleValueElementBuilder.angleMapper.getEnumerationValue(
                        element.getAttributeValue("angleUnits"))), element);
    }

    /**
     * Returns the time of an element, or null.
     */
    protected StyleValue makeTime(Element element) {
        String time = element.getAttributeValue("time");
        return time == null ? null : withPriority(new StyleTime(
                Double.parseDouble(time),
                XMLStyleValueElementBuilder.timeMapper.getEnumerationValue(
                        element.getAttributeValue("timeUnits"))), element);
    }

    /**
     * Returns the URI of an element, or null.
     */
    protected StyleValue makeURI(Element element) {
        String uri = element.getAttributeValue("uri");
        if (uri == null) {
            return null;
        }
        // The URI is set after construction, and its priority comes from the element.
        StyleURI value = new StyleURI();
        value.setURI(uri);
        return withPriority(value, element);
    }

    /**
     * Returns the component URI of an element, or null.
     */
    protected StyleValue makeComponentURI(Element element) {
        // This attribute name differs from "uri", so a component URI and a plain URI are read by
        // different make methods.
        String uri = element.getAttributeValue("mcsComponentURI");
        if (uri == null) {
            return null;
        }
        StyleComponentURI value = new StyleComponentURI();
        value.setURI(uri);
        return withPriority(value, element);
    }
}
