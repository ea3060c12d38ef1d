package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.xml.XMLRepositoryConnection;
import com.ixlaria.mcs.themes.ThemeIdentity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Gives the root elements of theme documents, inside which the accessor of
 * device themes keeps their elements, and the identities of the themes.
 */
public class XMLThemeAccessor {

    /**
     * Returns the root element of a theme's document.
     * @param connection The connection, an XMLRepositoryConnection.
     * @param id The identity of the theme.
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
        // The root is named "theme". With create true, a missing document gets a new root of that
        // name, and its name attribute is set to the identity's name.
        return XMLAccessorHelper.getPolicyRoot(connection, id, "theme",
                create, required);
    }

    /**
     * Returns the identities of the themes of the default project.
     * @param connection The connection, an XMLRepositoryConnection.
     * @param parent Unused: themes have no parent.
     * @return The ThemeIdentities, with no project.
     * @throws RepositoryException if a document can't be read.
     */
    public Collection retrieveObjectIdentities(RepositoryConnection connection,
                                               RepositoryObjectIdentity parent)
            throws RepositoryException {
        // Each name is a sorted path under the default project's policy source, such as
        // "/sub/a.xml", taken from files whose root element is named "theme".
        List identities = new ArrayList();
        Iterator names = XMLAccessorHelper.getRepositoryPolicyNames(
                ((XMLRepositoryConnection) connection).getXMLRepository(),
                "theme").iterator();
        while (names.hasNext()) {
            // The project is null because the names always come from the default project.
            identities.add(new ThemeIdentity(null, (String) names.next()));
        }
        return identities;
    }
}
