package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

import org.jdom.Document;

/**
 * A cache of parsed JDOM documents used by the XML Repository.
 */
public interface XMLDocumentCache {

    /**
     * As an interface field this is implicitly public static final, and every implementing class
     * inherits it. It takes no part in caching.
     */
    String mark = "(c) Northwind Media 2004. All Rights Reserved.";

    /**
     * Retrieves the JDOM document corresponding to the given identity.
     *
     * @param objectIdentity The identity to retrieve the document for.
     * @return the JDOM document corresponding to the given identity.
     */
    Document getJDOMDocumentFromCache(RepositoryObjectIdentity objectIdentity);

    /**
     * Sets the JDOM document corresponding to the given identity.
     *
     * @param objectIdentity The identity to retrieve the document for.
     * @param doc the parsed JDOM document to add to the cache.
     */
    void addJDOMDocumentToCache(RepositoryObjectIdentity objectIdentity,
                                Document doc);
}
