package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryException;

import org.jdom.Element;

/**
 * Gives the root elements of image component documents, inside which the
 * accessors of image assets keep their elements.
 */
public class XMLImageComponentAccessor {

    /**
     * Returns the root element of a image component's document.
     * @param connection The connection, an XMLRepositoryConnection.
     * @param id The identity of the image component.
     * @param create Whether to create the root when the document is missing.
     * @param required Whether a missing root throws.
     * @return The root element, or null if it is missing.
     * @throws RepositoryException if the root is missing and required, or
     * the document can't be read.
     */
    protected Element getElement(RepositoryConnection connection,
                                 RepositoryObjectIdentity id,
                                 boolean create, boolean required)
            throws RepositoryException {
        // The root is named "imageComponent". With create true, a missing document gets a new root
        // of that name, and the root's name attribute is set to the identity's name.
        return XMLAccessorHelper.getPolicyRoot(connection, id, "imageComponent",
                create, required);
    }
}
