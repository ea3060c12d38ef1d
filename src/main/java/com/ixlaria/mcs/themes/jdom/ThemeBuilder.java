/*
 * Turns the "rule" elements written by RuleElementBuilderVisitor back into Rule objects, so the
 * two classes must agree on element and attribute names. PROPERTY_ACCESSORS is shared with the
 * writer, which calls each accessor's writePropertyElement; here a static block keys the same
 * accessors by property name for reading. makeRule sorts each child of a rule: a property element
 * goes to its accessor, which fills one MutableStyleProperties, and a "sequence" or "combined"
 * element goes to makeSelector. makeSelector recurses through "combined" elements and builds a
 * SimpleSelectorSequence from the simple selector elements. Combinator and operator strings become
 * ints again by searching upward from zero through the same XMLDeviceThemeAccessor mappings the
 * writer used.
 */
package com.ixlaria.mcs.themes.jdom;

import com.ixlaria.mcs.accessors.xml.jdom.XMLDeviceThemeAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLAbstractPropertyAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBackgroundAttachmentAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBackgroundColorAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBackgroundImageAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBackgroundPositionAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBackgroundRepeatAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderBottomColorAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderBottomStyleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderBottomWidthAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderLeftColorAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderLeftStyleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderLeftWidthAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderRightColorAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderRightStyleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderRightWidthAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderSpacingAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderTopColorAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderTopStyleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBorderTopWidthAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLBottomAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLClearAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLColorAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLContentAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLDisplayAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLFloatAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLFontFamilyAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLFontSizeAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLFontSizeAdjustAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLFontStretchAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLFontStyleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLFontVariantAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLFontWeightAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLHeightAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLLeftAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLLetterSpacingAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLLineHeightAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLListStyleImageAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLListStylePositionAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLListStyleTypeAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarginBottomAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarginLeftAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarginRightAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarginTopAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerAuralDTMFAllocationAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerAuralMenuScopeAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerBackgroundDynamicVisualAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerCaretColorAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerChartAdornmentsAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerChartForegroundColorsAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerChartGridColorAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerChartHeightAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerChartLabelValuesAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerChartWidthAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerChartXAxisAngleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerChartYAxisAngleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerColumnsAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerCornerRadiusAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerFocusAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerFormActionImageAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerFormActionStyleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerFragmentListOrientationAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerFragmentListPositionAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerHttpMethodHintAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerImageAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerImageFrameIntervalAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerImageInitialFrameAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerImageRepeatCountAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerLineGapAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerLinkMediaAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerLinkStyleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMMFlashAlignAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMMFlashQualityAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMMFlashScaleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMMFlashScaledAlignAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMMFlashWindowsModeAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuHorizontalSeparatorAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuImageStyleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuItemActiveAreaAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuItemIteratorAllocationAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuItemOrderAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuItemOrientationAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuItemShortcutActiveAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuLinkStyleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuOrientationAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuSeparatorCharactersAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuSeparatorImageAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuSeparatorPositionAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuSeparatorRepeatAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuSeparatorTypeAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuStyleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerMenuTextStyleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerParagraphGapAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerRowsAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerSelectionListOptionLayoutAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerSelectionListStyleAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerSelectionListTriggerAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLMarinerSystemFontAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLOverflowAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLPaddingBottomAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLPaddingLeftAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLPaddingRightAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLPaddingTopAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLPositionAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLRightAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLTextAlignAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLTextDecorationAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLTextIndentAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLTextTransformAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLTopAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLVerticalAlignAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLVisibilityAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLWhiteSpaceAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLWidthAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.themes.XMLWordSpacingAccessor;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.themes.AttributeSelector;
import com.ixlaria.mcs.themes.ClassSelector;
import com.ixlaria.mcs.themes.CombinedSelector;
import com.ixlaria.mcs.themes.IDSelector;
import com.ixlaria.mcs.themes.MutableStyleProperties;
import com.ixlaria.mcs.themes.PseudoClassSelector;
import com.ixlaria.mcs.themes.PseudoElementSelector;
import com.ixlaria.mcs.themes.PseudoSelector;
import com.ixlaria.mcs.themes.Rule;
import com.ixlaria.mcs.themes.Selector;
import com.ixlaria.mcs.themes.SimpleSelectorSequence;
import com.ixlaria.mcs.themes.StylePropertyDetails;
import com.ixlaria.mcs.themes.TypeSelector;
import com.ixlaria.mcs.themes.UniversalSelector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Element;

/**
 * Builds the rules of a device theme from the rule elements that
 * {@link RuleElementBuilderVisitor} writes: the selector elements
 * ("sequence" and "combined") and the property elements.
 */
public class ThemeBuilder {

    /**
     * The accessor of each style property, in the order of the properties'
     * indices in {@link StylePropertyDetails}.
     */
    static final XMLAbstractPropertyAccessor[] PROPERTY_ACCESSORS = {
        new XMLBackgroundAttachmentAccessor(),
        new XMLBackgroundColorAccessor(),
        new XMLBackgroundImageAccessor(),
        new XMLBackgroundPositionAccessor(),
        new XMLBackgroundRepeatAccessor(),
        new XMLBorderBottomColorAccessor(),
        new XMLBorderBottomStyleAccessor(),
        new XMLBorderBottomWidthAccessor(),
        new XMLBorderLeftColorAccessor(),
        new XMLBorderLeftStyleAccessor(),
        new XMLBorderLeftWidthAccessor(),
        new XMLBorderRightColorAccessor(),
        new XMLBorderRightStyleAccessor(),
        new XMLBorderRightWidthAccessor(),
        new XMLBorderSpacingAccessor(),
        new XMLBorderTopColorAccessor(),
        new XMLBorderTopStyleAccessor(),
        new XMLBorderTopWidthAccessor(),
        new XMLBottomAccessor(),
        new XMLClearAccessor(),
        new XMLColorAccessor(),
        new XMLContentAccessor(),
        new XMLDisplayAccessor(),
        new XMLFloatAccessor(),
        new XMLFontFamilyAccessor(),
        new XMLFontSizeAccessor(),
        new XMLFontSizeAdjustAccessor(),
        new XMLFontStretchAccessor(),
        new XMLFontStyleAccessor(),
        new XMLFontVariantAccessor(),
        new XMLFontWeightAccessor(),
        new XMLHeightAccessor(),
        new XMLLeftAccessor(),
        new XMLLetterSpacingAccessor(),
        new XMLLineHeightAccessor(),
        new XMLListStyleImageAccessor(),
        new XMLListStylePositionAccessor(),
        new XMLListStyleTypeAccessor(),
        new XMLMarginBottomAccessor(),
        new XMLMarginLeftAccessor(),
        new XMLMarginRightAccessor(),
        new XMLMarginTopAccessor(),
        new XMLMarinerAuralDTMFAllocationAccessor(),
        new XMLMarinerAuralMenuScopeAccessor(),
        new XMLMarinerBackgroundDynamicVisualAccessor(),
        new XMLMarinerCaretColorAccessor(),
        new XMLMarinerChartAdornmentsAccessor(),
        new XMLMarinerChartForegroundColorsAccessor(),
        new XMLMarinerChartGridColorAccessor(),
        new XMLMarinerChartHeightAccessor(),
        new XMLMarinerChartLabelValuesAccessor(),
        new XMLMarinerChartWidthAccessor(),
        new XMLMarinerChartXAxisAngleAccessor(),
        new XMLMarinerChartYAxisAngleAccessor(),
        new XMLMarinerColumnsAccessor(),
        new XMLMarinerCornerRadiusAccessor(),
        new XMLMarinerFocusAccessor(),
        new XMLMarinerFormActionImageAccessor(),
        new XMLMarinerFormActionStyleAccessor(),
        new XMLMarinerFragmentListOrientationAccessor(),
        new XMLMarinerFragmentListPositionAccessor(),
        new XMLMarinerHttpMethodHintAccessor(),
        new XMLMarinerImageAccessor(),
        new XMLMarinerImageFrameIntervalAccessor(),
        new XMLMarinerImageInitialFrameAccessor(),
        new XMLMarinerImageRepeatCountAccessor(),
        new XMLMarinerLineGapAccessor(),
        new XMLMarinerLinkMediaAccessor(),
        new XMLMarinerLinkStyleAccessor(),
        new XMLMarinerMenuHorizontalSeparatorAccessor(),
        new XMLMarinerMenuImageStyleAccessor(),
        new XMLMarinerMenuItemActiveAreaAccessor(),
        new XMLMarinerMenuItemIteratorAllocationAccessor(),
        new XMLMarinerMenuItemOrderAccessor(),
        new XMLMarinerMenuItemOrientationAccessor(),
        new XMLMarinerMenuItemShortcutActiveAccessor(),
        new XMLMarinerMenuLinkStyleAccessor(),
        new XMLMarinerMenuOrientationAccessor(),
        new XMLMarinerMenuSeparatorCharactersAccessor(),
        new XMLMarinerMenuSeparatorImageAccessor(),
        new XMLMarinerMenuSeparatorPositionAccessor(),
        new XMLMarinerMenuSeparatorRepeatAccessor(),
        new XMLMarinerMenuSeparatorTypeAccessor(),
        new XMLMarinerMenuStyleAccessor(),
        new XMLMarinerMenuTextStyleAccessor(),
        new XMLMarinerMMFlashAlignAccessor(),
        new XMLMarinerMMFlashQualityAccessor(),
        new XMLMarinerMMFlashScaleAccessor(),
        new XMLMarinerMMFlashScaledAlignAccessor(),
        new XMLMarinerMMFlashWindowsModeAccessor(),
        new XMLMarinerParagraphGapAccessor(),
        new XMLMarinerRowsAccessor(),
        new XMLMarinerSelectionListOptionLayoutAccessor(),
        new XMLMarinerSelectionListStyleAccessor(),
        new XMLMarinerSelectionListTriggerAccessor(),
        new XMLMarinerSystemFontAccessor(),
        new XMLOverflowAccessor(),
        new XMLPaddingBottomAccessor(),
        new XMLPaddingLeftAccessor(),
        new XMLPaddingRightAccessor(),
        new XMLPaddingTopAccessor(),
        new XMLPositionAccessor(),
        new XMLRightAccessor(),
        new XMLTextAlignAccessor(),
        new XMLTextDecorationAccessor(),
        new XMLTextIndentAccessor(),
        new XMLTextTransformAccessor(),
        new XMLTopAccessor(),
        new XMLVerticalAlignAccessor(),
        new XMLVisibilityAccessor(),
        new XMLWhiteSpaceAccessor(),
        new XMLWidthAccessor(),
        new XMLWordSpacingAccessor()
    };

    /**
     * The accessor of each property element, by the element's name: the
     * name of its property.
     */
    private static final Map accessors = new HashMap();

    static {
        // The accessor at position i is paired with the name of the property at index i in
        // StylePropertyDetails. If the array is reordered, or an entry is added or removed without
        // a matching property, every later accessor is filed under another property's name, and
        // elements are then read by the wrong accessor.
        for (int i = 0; i < PROPERTY_ACCESSORS.length; i++) {
            // A property element is named after its property, so its element name alone is enough
            // to find its accessor in makeRule.
            accessors.put(StylePropertyDetails.getStylePropertyDetails(i)
                    .getName(), PROPERTY_ACCESSORS[i]);
        }
    }

    /**
     * Builds the rule of a rule element. Children that are neither selectors
     * nor properties are ignored.
     *
     * @param element The rule element
     * @return The rule, with MutableStyleProperties
     * @throws RepositoryException if a property element can't be read
     */
    public static Rule makeRule(Element element) throws RepositoryException {
        // One call builds one fresh rule and one fresh property set. Nothing is shared between
        // calls except the static accessor map, which is only read here.
        Rule rule = new Rule();
        MutableStyleProperties properties = new MutableStyleProperties();
        // Children are handled in document order. Selectors are therefore added in the order they
        // were written, and property elements all feed the same properties object.
        for (Iterator i = element.getChildren().iterator(); i.hasNext();) {
            Element child = (Element) i.next();
            XMLAbstractPropertyAccessor accessor =
                    (XMLAbstractPropertyAccessor) accessors.get(child.getName());
            // The accessor lookup comes first, so a child is only considered as a selector when
            // its name is not a property name. A child that matches neither a property nor
            // "sequence" or "combined" falls through both branches and is skipped.
            if (accessor != null) {
                // A RepositoryException from the accessor leaves makeRule at once, and the partly
                // built rule is dropped.
                accessor.readPropertyElement(properties, child);
            } else if (child.getName().equals("sequence")
                    || child.getName().equals("combined")) {
                // Each top-level selector element becomes one entry in the rule's selector list. A
                // rule element with no selector children gives a rule with an empty list.
                rule.getSelectors().add(makeSelector(child));
            }
        }
        // The properties are set even when no property element was found. A rule whose properties
        // were null when written therefore reads back with an empty MutableStyleProperties, not
        // null.
        rule.setProperties(properties);
        return rule;
    }

    /**
     * Builds the selector of a "sequence" or "combined" element.
     */
    private static Selector makeSelector(Element element) {
        // For "combined" the first two children are used. For a sequence every child is scanned.
        List children = element.getChildren();
        // Any element name other than "combined" is read as a sequence. This includes the children
        // of a combined element, whatever their name.
        if (element.getName().equals("combined")) {
            CombinedSelector selector = new CombinedSelector();
            String combinator = element.getAttributeValue("combinator");
            // Recovers the int whose external form equals the attribute. For example, if the
            // attribute equals mapCombinatorToExternal(2), the loop tries 0 and 1, stops at 2, and
            // sets 2. When the mapping gives a distinct string for each value, this returns the
            // value the writer started from.
            int value = 0;
            // The loop has no upper bound of its own. The combinator attribute must equal the
            // mapping of some value at or above zero for it to end normally.
            while (!XMLDeviceThemeAccessor.mapCombinatorToExternal(value)
                    .equals(combinator)) {
                value++;
            }
            selector.setCombinator(value);
            // The left child is cast to SimpleSelectorSequence, so it must be a "sequence"
            // element. Only the right child may itself be "combined", which makes chains nest to
            // the right.
            selector.setLeft(
                    (SimpleSelectorSequence) makeSelector((Element) children.get(0)));
            // children.get(1) throws IndexOutOfBoundsException when the combined element has fewer
            // than two child elements. Children after the second are not read.
            selector.setRight(makeSelector((Element) children.get(1)));
            return selector;
        }
        SimpleSelectorSequence sequence = new SimpleSelectorSequence();
        // Unknown child names match no branch and are passed over without error.
        for (Iterator i = children.iterator(); i.hasNext();) {
            Element child = (Element) i.next();
            String kind = child.getName();
            // The name is read once for every kind. For "universal" and for pseudo selectors it is
            // not used here; makePseudoSelector reads "name" again itself.
            String name = child.getAttributeValue("name");
            if (kind.equals("universal")) {
                // A sequence holds a single element selector. A later "universal" or "type" child
                // replaces an earlier one, so the last one wins.
                sequence.setElementSelector(UniversalSelector.getSingleton());
            } else if (kind.equals("type")) {
                TypeSelector type = new TypeSelector();
                type.setType(name);
                // setType receives null when the element has no name attribute, and the
                // TypeSelector keeps that null.
                sequence.setElementSelector(type);
            } else if (kind.equals("class")) {
                ClassSelector styleClass = new ClassSelector();
                styleClass.setStyleClass(name);
                // Class, ID, attribute and pseudo-class selectors are appended to the optional
                // list in the order they were written.
                sequence.getOptionalSelectors().add(styleClass);
            } else if (kind.equals("id")) {
                IDSelector id = new IDSelector();
                id.setId(name);
                sequence.getOptionalSelectors().add(id);
            } else if (kind.equals("attribute")) {
                AttributeSelector attribute = new AttributeSelector();
                attribute.setAttribute(name);
                String operator = child.getAttributeValue("operator");
                // This works the same way as the combinator search above, but through the
                // attribute operator mapping. The operator attribute must equal the mapping of
                // some value at or above zero for the loop to stop.
                int value = 0;
                while (!XMLDeviceThemeAccessor.mapAttributeOperatorToExternal(
                        value).equals(operator)) {
                    value++;
                }
                attribute.setOperator(value);
                // The writer omits "value" when the selector's value is null, so getAttributeValue
                // returns null here and the null comes back unchanged.
                attribute.setValue(child.getAttributeValue("value"));
                sequence.getOptionalSelectors().add(attribute);
            } else if (kind.equals("pseudoClass")) {
                sequence.getOptionalSelectors().add(
                        makePseudoSelector(new PseudoClassSelector(), child));
            } else if (kind.equals("pseudoElement")) {
                // A sequence holds one pseudo-element selector, so a later one replaces an earlier
                // one. The cast holds because makePseudoSelector returns the selector it is given.
                sequence.setPseudoElementSelector((PseudoElementSelector)
                        makePseudoSelector(new PseudoElementSelector(), child));
            }
        }
        return sequence;
    }

    /**
     * Gives a pseudo-class or pseudo-element selector the name and parameter
     * of its element.
     */
    private static PseudoSelector makePseudoSelector(PseudoSelector selector,
                                                     Element element) {
        // Fills the selector passed in and returns that same object. This lets both pseudo kinds
        // share one reader.
        selector.setIdentifier(element.getAttributeValue("name"));
        // A missing "parameter" attribute gives null, which matches the writer's omitting a null
        // parameter.
        selector.setParameter(element.getAttributeValue("parameter"));
        return selector;
    }
}
