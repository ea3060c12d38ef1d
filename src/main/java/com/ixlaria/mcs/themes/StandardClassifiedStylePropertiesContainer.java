package com.ixlaria.mcs.themes;

import java.util.Iterator;
import java.util.List;

/**
 * Holds a list of classified style properties, one for each classification.
 */
public class StandardClassifiedStylePropertiesContainer
        implements ClassifiedStylePropertiesContainer {

    /**
     * The ClassifiedStyleProperties.
     */
    private List properties;

    /**
     * Initialize a new instance of this class.
     *
     * @param properties The list of ClassifiedStyleProperties, kept as given
     */
    public StandardClassifiedStylePropertiesContainer(List properties) {
        // Kept as given, not copied. It must accept add, because provideNormal may append to it.
        this.properties = properties;
    }

    // Javadoc inherited.
    public ClassifiedStyleProperties provideNormal() {
        // Returns the first NORMAL entry. Any later NORMAL entries are never reached.
        for (Iterator i = properties.iterator(); i.hasNext();) {
            ClassifiedStyleProperties csp = (ClassifiedStyleProperties) i.next();
            if (StylePropertiesClassification.NORMAL.equals(csp.getClassification())) {
                return csp;
            }
        }
        // None was found, so a new NORMAL entry is added to the list. The next call finds and
        // returns this same object.
        ClassifiedStyleProperties normal = new ClassifiedStyleProperties(
                StylePropertiesClassification.NORMAL, null);
        properties.add(normal);
        return normal;
    }
}
