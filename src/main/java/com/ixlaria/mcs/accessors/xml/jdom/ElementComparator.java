package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.repository.RepositoryException;

import org.jdom.Element;

/**
 * Compares an element with a key, such as another element or an identity,
 * to find the element of an object among its siblings.
 */
public interface ElementComparator {

    /**
     * Orders an element against a key.
     * @return A negative number, zero or a positive number as the element is
     * before, at or after the key.
     */
    public int compare(Element element, Object key);

    /**
     * Tells whether an element is the one of a key.
     * @throws RepositoryException if they can't be compared.
     */
    public boolean equal(Element element, Object key)
            throws RepositoryException;
}
