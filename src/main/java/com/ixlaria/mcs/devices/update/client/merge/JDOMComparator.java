package com.ixlaria.mcs.devices.update.client.merge;

import java.util.Iterator;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * Compares lists of JDOM elements by structure: element names and
 * namespaces, attributes in any order, normalized text and children in order.
 */
public class JDOMComparator {

    /**
     * Returns whether two lists of elements are structurally equal.
     * @param a the first list of elements
     * @param b the second list of elements
     * @return true if the lists hold pairwise equal elements
     */
    public boolean contentsAreEqual(List a, List b) {
        // Checking the sizes first means the second iterator never runs out in the loop below.
        if (a.size() != b.size()) {
            return false;
        }
        Iterator i = a.iterator();
        Iterator j = b.iterator();
        while (i.hasNext()) {
            if (!elementsAreEqual((Element) i.next(), (Element) j.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns whether two elements and their children are structurally equal.
     */
    private boolean elementsAreEqual(Element a, Element b) {
        // Namespace URIs are compared, not prefixes. Text is compared after whitespace is trimmed
        // and collapsed, so only the element's own text counts.
        if (!a.getName().equals(b.getName())
                || !a.getNamespaceURI().equals(b.getNamespaceURI())
                || !a.getTextNormalize().equals(b.getTextNormalize())
                || a.getAttributes().size() != b.getAttributes().size()) {
            return false;
        }
        Iterator i = a.getAttributes().iterator();
        while (i.hasNext()) {
            Attribute attribute = (Attribute) i.next();
            // Attributes are looked up by name and namespace, so their order does not matter; with
            // equal counts, finding each one is enough.
            Attribute other = b.getAttribute(attribute.getName(),
                    attribute.getNamespace());
            if (other == null || !attribute.getValue().equals(other.getValue())) {
                return false;
            }
        }
        // getChildren gives only child elements, so comments are not compared; children must be in
        // the same order.
        return contentsAreEqual(a.getChildren(), b.getChildren());
    }
}
