package com.ixlaria.mcs.accessors.xml.jdom;

/**
 * The names of the policy documents' elements and attributes, for the
 * classes that write them.
 */
public interface XMLAccessorConstants {
}
