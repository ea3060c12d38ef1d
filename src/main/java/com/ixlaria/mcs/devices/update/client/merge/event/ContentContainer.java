package com.ixlaria.mcs.devices.update.client.merge.event;

import com.ixlaria.mcs.utilities.MCSObject;

import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * This class contains a copy of the XML element children of an XML element,
 * so the raw XML can be viewed but also so that the elements can be compared.
 */
public class ContentContainer extends MCSObject {

    private static String mark = "(c) Example Holdings 2004. All Rights Reserved.";

    /**
     * The XML elements.
     */
    private List content;

    /**
     * Constructs ContentContainer.
     *
     * @param content Container content
     */
    public ContentContainer(List content) {

        // Every member must be a JDOM Element, otherwise an IllegalStateException is thrown. An
        // empty list passes, and a null list fails when iterated.
        Iterator i = content.iterator();
        while (i.hasNext()) {
            Object element = i.next();
            if (!(element instanceof Element)) {
                throw new IllegalStateException(
                    "content must be all elements");

            }
        }

        // The caller's list is kept as is rather than copied, so later changes to it show through
        // getContent.
        this.content = content;
    }

    /**
     * Returns the content of this ContentContainer.
     * @return Returns the content.
     */
    public List getContent() {
        return content;
    }

    public String toString() {
        return toStringShort();
    }

    public String toStringData() {
        return "elements=" + content.toString();
    }
}
