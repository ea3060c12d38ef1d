package com.ixlaria.mcs.themes;

import java.util.Iterator;

/**
 * Style properties for one classification. They are held in a copy of their
 * own, so completing them leaves the rules' properties alone.
 */
public class ClassifiedStyleProperties {

    /**
     * The classification.
     */
    private StylePropertiesClassification classification;

    /**
     * The copy of the properties.
     */
    private MutableStyleProperties properties = new MutableStyleProperties();

    /**
     * Initialize a new instance of this class with a copy of the properties.
     *
     * @param classification The classification
     * @param properties     The properties to copy; may be null
     */
    public ClassifiedStyleProperties(
            StylePropertiesClassification classification,
            StyleProperties properties) {
        this.classification = classification;
        copyValues(properties);
    }

    /**
     * Returns the classification.
     *
     * @return The classification
     */
    public StylePropertiesClassification getClassification() {
        return classification;
    }

    /**
     * Returns the properties, a MutableStyleProperties of this object's own.
     *
     * @return The properties
     */
    public StyleProperties getProperties() {
        return properties;
    }

    /**
     * Returns new properties of this classification holding these values,
     * overridden by every value the later properties set.
     *
     * @param later The properties that win
     * @return The merged properties
     */
    public ClassifiedStyleProperties createMergedStyleProperties(
            ClassifiedStyleProperties later) {
        // The merged copy starts from this object's values, and later's set values are then copied
        // over them. Values that later leaves unset keep ours. Neither input is changed.
        ClassifiedStyleProperties merged =
                new ClassifiedStyleProperties(classification, properties);
        merged.copyValues(later.properties);
        return merged;
    }

    /**
     * Copies every value the given properties set into these.
     */
    private void copyValues(StyleProperties from) {
        // With null, nothing is copied and the properties stay empty.
        if (from == null) {
            return;
        }
        for (Iterator i = StylePropertyDetails.iterator(); i.hasNext();) {
            StylePropertyDetails details = (StylePropertyDetails) i.next();
            StyleValue value = from.getStyleValue(details);
            // Only set values are copied, so a value that from leaves unset never clears one
            // already held here.
            if (value != null) {
                properties.setStyleValue(details, value);
            }
        }
    }
}
