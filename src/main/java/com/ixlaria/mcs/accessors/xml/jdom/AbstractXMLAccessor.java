package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.accessors.AbstractCachingAccessor;

/**
 * The base of the accessors that keep their objects in the policy documents
 * of an XML repository.
 */
public abstract class AbstractXMLAccessor extends AbstractCachingAccessor {
}
