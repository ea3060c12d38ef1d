/*
 * Checks JDOMComparator.contentsAreEqual on child lists parsed from XML fragments: attribute order
 * alone must not make elements differ, while child order, text and attributes on nested elements
 * must.
 */
package com.ixlaria.mcs.devices.update.client.merge;

import java.io.StringReader;
import java.util.List;

import org.jdom.input.SAXBuilder;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The structural comparison of element lists.
 */
public class JDOMComparatorTest {

    private final JDOMComparator comparator = new JDOMComparator();

    /** Returns the children of the root of a document. */
    private static List children(String xml) throws Exception {
        // The fragment is wrapped in <r> so several siblings parse as one document; the root's
        // child elements are returned.
        return new SAXBuilder().build(new StringReader("<r>" + xml + "</r>"))
                .getRootElement().getChildren();
    }

    private boolean equal(String a, String b) throws Exception {
        return comparator.contentsAreEqual(children(a), children(b));
    }

    @Test
    public void attributeOrderIsIgnored() throws Exception {
        assertTrue(equal("<a x='1' y='2'><b>t</b></a>",
                "<a y='2' x='1'><b>t</b></a>"));
    }

    @Test
    public void childOrderTextAndNestedAttributesCount() throws Exception {
        assertFalse(equal("<a><b/><c/></a>", "<a><c/><b/></a>"));
        assertFalse(equal("<a>t</a>", "<a>u</a>"));
        assertFalse(equal("<a><b><c x='1'/></b></a>", "<a><b><c x='2'/></b></a>"));
    }
}
