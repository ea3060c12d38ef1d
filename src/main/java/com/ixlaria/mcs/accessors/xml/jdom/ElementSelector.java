package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.repository.RepositoryException;

import org.jdom.Element;

/**
 * Selects elements of a document and gives a result, such as an identity,
 * for each one selected.
 */
public interface ElementSelector {

    /**
     * Tells whether an element is selected.
     */
    public boolean queryMatches(Element element);

    /**
     * Returns the result of a selected element.
     * @throws RepositoryException if the element can't be read.
     */
    public Object queryResult(Element element) throws RepositoryException;
}
