package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Enumerates the results of a selector for the children of an element that
 * it selects.
 */
public class XMLSelectionEnumeration implements RepositoryEnumeration {

    /**
     * The selector.
     */
    private ElementSelector selector;

    /**
     * Iterates over the selected children.
     */
    private Iterator selected;

    /**
     * Creates the enumeration.
     * @param parent The element whose children are enumerated.
     * @param selector The selector.
     */
    public XMLSelectionEnumeration(Element parent, ElementSelector selector) {
        this.selector = selector;
        // Matches are collected once, here. Children added or removed later don't change what is
        // enumerated, but queryResult runs only at next(), so read errors appear there.
        List children = new ArrayList();
        for (Iterator i = parent.getChildren().iterator(); i.hasNext();) {
            Element child = (Element) i.next();
            if (selector.queryMatches(child)) {
                children.add(child);
            }
        }
        selected = children.iterator();
    }

    // Javadoc inherited from the interface.
    public boolean hasNext() {
        return selected.hasNext();
    }

    // Javadoc inherited from the interface.
    public Object next() throws RepositoryException {
        // Calling this past the end throws NoSuchElementException from the list iterator.
        return selector.queryResult((Element) selected.next());
    }

    // Javadoc inherited from the interface.
    public void close() {
    }
}
