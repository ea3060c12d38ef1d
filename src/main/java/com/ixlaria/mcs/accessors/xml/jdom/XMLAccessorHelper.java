package com.ixlaria.mcs.accessors.xml.jdom;

import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.xml.XMLRepository;
import com.ixlaria.mcs.repository.xml.XMLRepositoryEntityResolver;
import com.ixlaria.mcs.repository.xml.XMLRepositoryConnection;
import com.ixlaria.mcs.repository.xml.XMLRepositoryException;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

/**
 * Reads policy documents and finds, creates and removes the elements in
 * them for the XML accessors.
 */
public final class XMLAccessorHelper {

    /**
     * The namespace of every element of the policy documents.
     */
    public static final Namespace NAMESPACE =
            Namespace.getNamespace("http://www.ixlaria.com/mcs/repository");

    /**
     * ExceptionLocalizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLAccessorHelper.class);

    /**
     * Only static methods are used, so the class is never instantiated.
     */
    private XMLAccessorHelper() {
    }

    /**
     * Returns the root element of a policy's document, read from its file.
     * @param projectDir The project folder.
     * @param name The name of the policy.
     * @param rootElementName The name of the root to create.
     * @param create Whether to create a new document when the policy has no
     * file.
     * @param id The identity of the policy.
     * @param accessor The accessor asking, or null.
     * @return The root element, or null if the policy has no file and none
     * is created.
     * @throws RepositoryException if the file can't be read.
     */
    public static Element getPolicyRoot(String projectDir, String name,
                                        String rootElementName,
                                        boolean create,
                                        RepositoryObjectIdentity id,
                                        AbstractXMLAccessor accessor)
            throws RepositoryException {
        File file = new File(projectDir, name);
        // An existing file is always read, whatever create says; create only matters when the
        // policy has no file.
        if (file.exists()) {
            return readDocument(file).getRootElement();
        }
        if (!create) {
            return null;
        }
        // The new document exists only in memory. Nothing is written to a file here, so a later
        // call without create still finds no file.
        return new Document(new Element(rootElementName, NAMESPACE))
                .getRootElement();
    }

    /**
     * Returns the root element of a policy's document, as the connection
     * wrote it or else read from its file.
     * @param connection The connection, an XMLRepositoryConnection.
     * @param id The identity of the policy.
     * @param rootElementName The name of the root element.
     * @param create Whether to create the root when the document is missing.
     * @param required Whether a missing root throws.
     * @return The root element, or null if it is missing.
     * @throws RepositoryException if the root is missing and required, or
     * the document can't be read.
     */
    public static Element getPolicyRoot(RepositoryConnection connection,
                                        RepositoryObjectIdentity id,
                                        String rootElementName,
                                        boolean create, boolean required)
            throws RepositoryException {
        XMLRepositoryConnection xmlConnection =
                (XMLRepositoryConnection) connection;
        String projectDir = xmlConnection.getProjectDirectory(id);
        // The connection is asked first, so a root it already holds is used in place of the one in
        // the file.
        Element result = xmlConnection.getPolicyRoot(projectDir, id.getName());
        if (result == null) {
            result = getPolicyRoot(projectDir, id.getName(), rootElementName,
                    create, id, null);
        }
        // missingElement always throws, so a missing required root never reaches the lines below.
        if (result == null && required) {
            missingElement(rootElementName, "name", id.getName());
        }
        // With create true, the name attribute is set on every root returned, even one read from a
        // file, and it replaces any name already there.
        if (create && result != null) {
            result.setAttribute("name", id.getName());
        }
        return result;
    }

    /**
     * Throws the exception for a missing element.
     * @param elementName The name of the element.
     * @param attrName The attribute it was looked for by.
     * @param attrValue The value of that attribute.
     * @throws RepositoryException always.
     */
    public static void missingElement(String elementName, String attrName,
                                      String attrValue)
            throws RepositoryException {
        // The message arguments are the element name, the attribute name and the attribute's
        // value, in that order.
        throw new RepositoryException(exceptionLocalizer.format(
                "missing-element",
                new Object[]{elementName, attrName, attrValue}));
    }

    /**
     * Returns the names of the default project's policies of a type, sorted:
     * those whose root element is named by the type ("applicationProperty"
     * for "applicationProperties").
     * @param repository The repository.
     * @param policyType The type.
     * @return The names, as Strings.
     * @throws RepositoryException if a file can't be read.
     */
    public static Collection getRepositoryPolicyNames(
            XMLRepository repository, String policyType)
            throws RepositoryException {
        // Only this one type is renamed. For example "theme" is used as it stands, and
        // "applicationProperties" becomes "applicationProperty".
        String rootName = "applicationProperties".equals(policyType)
                ? "applicationProperty" : policyType;
        List names = new ArrayList();
        addPolicyNames(new File((String) repository.getDefaultProject()
                .getPolicySource()), "/", rootName, names);
        // listFiles gives no set order, so the names are sorted to keep the result the same from
        // run to run.
        Collections.sort(names);
        return names;
    }

    /**
     * Adds the names of the policies with a root element of a name in a
     * folder and its subfolders.
     */
    private static void addPolicyNames(File folder, String prefix,
                                       String rootName, List names)
            throws RepositoryException {
        // listFiles returns null when the folder isn't a directory or can't be read, and the loop
        // treats that as empty.
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // Names are paths from the policy source. For example, b.xml in folder sub gives
            // "/sub/b.xml".
            String name = prefix + files[i].getName();
            if (files[i].isDirectory()) {
                addPolicyNames(files[i], name + "/", rootName, names);
            } else if (rootName.equals(
                    readDocument(files[i]).getRootElement().getName())) {
                names.add(name);
            }
        }
    }

    /**
     * Reads a document without reaching the network.
     */
    private static Document readDocument(File file)
            throws RepositoryException {
        SAXBuilder builder = new SAXBuilder(false);
        builder.setEntityResolver(new XMLRepositoryEntityResolver());
        try {
            return builder.build(file);
        } catch (IOException e) {
            throw new XMLRepositoryException(e);
        } catch (JDOMException e) {
            throw new XMLRepositoryException(e);
        }
    }

    /**
     * Returns the child of an element with a name that a comparator finds
     * equal to a key, appending a new one if there is none.
     * @throws RepositoryException if the comparator fails.
     */
    public static Element createElement(Element parent, String name,
                                        ElementComparator comparator,
                                        Object key)
            throws RepositoryException {
        // With create and required both true the result is never null.
        return getElement(parent, name, comparator, key, true, true);
    }

    /**
     * Returns the child of an element with a name that a comparator finds
     * equal to a key.
     * @param create Whether to append a new child if there is none.
     * @param required Whether a missing child throws.
     * @return The child, or null if it is missing.
     * @throws RepositoryException if the child is missing and required, or
     * the comparator fails.
     */
    public static Element getElement(Element parent, String name,
                                     ElementComparator comparator,
                                     Object key, boolean create,
                                     boolean required)
            throws RepositoryException {
        Element element = findElement(parent, name, comparator, key);
        if (element == null && create) {
            // The new child has only its name and namespace. It is appended after all siblings,
            // and compare is not used to place it.
            element = new Element(name, NAMESPACE);
            parent.addContent(element);
        }
        // When create is true the element is non-null here, so this only throws when create is
        // false.
        if (element == null && required) {
            // String.valueOf puts a null key into the message as "null".
            missingElement(name, "key", String.valueOf(key));
        }
        return element;
    }

    /**
     * Returns the child of an element with a name that a comparator finds
     * equal to a key, or null.
     * @throws RepositoryException if the comparator fails.
     */
    public static Element findElement(Element parent, String name,
                                      ElementComparator comparator,
                                      Object key)
            throws RepositoryException {
        // The first match in document order is returned and any later duplicates are ignored. The
        // comparator only sees children with the right name.
        for (Iterator i = parent.getChildren().iterator(); i.hasNext();) {
            Element child = (Element) i.next();
            if (name.equals(child.getName())
                    && comparator.equal(child, key)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Removes the child of an element with a name that a comparator finds
     * equal to a key, if there is one.
     * @throws RepositoryException if the comparator fails.
     */
    public static void removeElement(Element parent, String name,
                                     ElementComparator comparator,
                                     Object key)
            throws RepositoryException {
        // Only the first match is removed, so a duplicate further on stays in place.
        Element element = findElement(parent, name, comparator, key);
        if (element != null) {
            parent.removeContent(element);
        }
    }
}
