package com.ixlaria.mcs.themes.jdom;

import com.ixlaria.mcs.accessors.xml.jdom.XMLDeviceThemeAccessor;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.AttributeSelector;
import com.ixlaria.mcs.themes.ClassSelector;
import com.ixlaria.mcs.themes.CombinedSelector;
import com.ixlaria.mcs.themes.IDSelector;
import com.ixlaria.mcs.themes.PseudoClassSelector;
import com.ixlaria.mcs.themes.PseudoElementSelector;
import com.ixlaria.mcs.themes.PseudoSelector;
import com.ixlaria.mcs.themes.Rule;
import com.ixlaria.mcs.themes.RuleVisitor;
import com.ixlaria.mcs.themes.SimpleSelectorSequence;
import com.ixlaria.mcs.themes.TypeSelector;
import com.ixlaria.mcs.themes.UniversalSelector;
import com.ixlaria.synergetics.UndeclaredThrowableException;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.JDOMFactory;

/**
 * Writes each rule it visits as a "rule" element, appended to the element
 * given with the visit: a "sequence" or "combined" element for each
 * selector, then an element for each property that is set, as
 * {@link ThemeBuilder} reads them. It keeps no state between visits.
 */
public class RuleElementBuilderVisitor implements RuleVisitor {

    /**
     * Makes the elements.
     */
    private JDOMFactory factory;

    /**
     * The namespace of the elements.
     */
    private Namespace namespace;

    /**
     * Creates a visitor.
     *
     * @param factory   Makes the elements
     * @param namespace The namespace of the elements
     */
    public RuleElementBuilderVisitor(JDOMFactory factory, Namespace namespace) {
        this.factory = factory;
        this.namespace = namespace;
    }

    /**
     * Appends a child element of a name to an element given as an Object.
     */
    private Element addElement(Object parent, String name) {
        Element element = factory.element(name, namespace);
        ((Element) parent).addContent(element);
        return element;
    }

    /**
     * Appends the rule's element to the given element.
     *
     * @throws UndeclaredThrowableException wrapping the RepositoryException
     * of a property that can't be written
     */
    public boolean visit(Rule rule, Object object) {
        Element element = addElement(object, "rule");
        // Selectors are appended before properties; ThemeBuilder reads the children in any order,
        // so this order only shapes the output.
        rule.visitSelectors(this, element);
        if (rule.getProperties() != null) {
            // Properties go out in PROPERTY_ACCESSORS order; an accessor that returns null writes
            // nothing for its property.
            for (int i = 0; i < ThemeBuilder.PROPERTY_ACCESSORS.length; i++) {
                try {
                    Element property = ThemeBuilder.PROPERTY_ACCESSORS[i]
                            .writePropertyElement(rule.getProperties());
                    if (property != null) {
                        element.addContent(property);
                    }
                } catch (RepositoryException e) {
                    // visit cannot declare the checked exception, so it is wrapped; the elements
                    // appended so far stay in the tree.
                    throw new UndeclaredThrowableException(e);
                }
            }
        }
        return false;
    }

    // Javadoc inherited.
    public boolean visit(CombinedSelector selector, Object object) {
        Element element = addElement(object, "combined");
        // ThemeBuilder finds the combinator by searching for the int whose external name matches,
        // so this mapping must give each combinator a distinct name.
        element.setAttribute("combinator", XMLDeviceThemeAccessor
                .mapCombinatorToExternal(selector.getCombinator()));
        return selector.visitChildSelectors(this, element);
    }

    // Javadoc inherited.
    public boolean visit(SimpleSelectorSequence selector, Object object) {
        return selector.visitChildSelectors(this,
                addElement(object, "sequence"));
    }

    // Javadoc inherited.
    public boolean visit(AttributeSelector selector, Object object) {
        Element element = addElement(object, "attribute");
        element.setAttribute("name", selector.getAttribute());
        element.setAttribute("operator", XMLDeviceThemeAccessor
                .mapAttributeOperatorToExternal(selector.getOperator()));
        // Left out when null; ThemeBuilder then reads null back from the missing attribute.
        if (selector.getValue() != null) {
            element.setAttribute("value", selector.getValue());
        }
        return false;
    }

    // Javadoc inherited.
    public boolean visit(ClassSelector selector, Object object) {
        addElement(object, "class").setAttribute("name",
                selector.getStyleClass());
        return false;
    }

    // Javadoc inherited.
    public boolean visit(TypeSelector selector, Object object) {
        addElement(object, "type").setAttribute("name", selector.getType());
        return false;
    }

    // Javadoc inherited.
    public boolean visit(UniversalSelector selector, Object object) {
        // The element alone stands for the selector; it carries no attributes.
        addElement(object, "universal");
        return false;
    }

    // Javadoc inherited.
    public boolean visit(IDSelector selector, Object object) {
        addElement(object, "id").setAttribute("name", selector.getId());
        return false;
    }

    // Javadoc inherited.
    public boolean visit(PseudoClassSelector selector, Object object) {
        setPseudoAttributes(addElement(object, "pseudoClass"), selector);
        return false;
    }

    // Javadoc inherited.
    public boolean visit(PseudoElementSelector selector, Object object) {
        setPseudoAttributes(addElement(object, "pseudoElement"), selector);
        return false;
    }

    /**
     * Writes the name and any parameter of a pseudo-class or pseudo-element
     * selector.
     */
    private void setPseudoAttributes(Element element, PseudoSelector selector) {
        element.setAttribute("name", selector.getIdentifier());
        // As with the value of an attribute selector: omitted when null, read back as null.
        if (selector.getParameter() != null) {
            element.setAttribute("parameter", selector.getParameter());
        }
    }
}
