package com.ixlaria.mcs.repository.xml;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Resolves every external entity of a policy document, such as a DTD, to
 * empty text, so that parsing never reaches the network.
 */
public class XMLRepositoryEntityResolver implements EntityResolver {

    /**
     * Returns empty text for any entity.
     */
    public InputSource resolveEntity(String publicId, String systemId) {
        // A new empty reader is made for every entity, since a reader can be read only once.
        // Declarations in an external DTD, such as default attribute values, are therefore never
        // applied.
        return new InputSource(new StringReader(""));
    }
}
