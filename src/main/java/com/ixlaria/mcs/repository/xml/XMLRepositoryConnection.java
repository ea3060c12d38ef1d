package com.ixlaria.mcs.repository.xml;

import com.ixlaria.mcs.accessors.xml.jdom.AbstractXMLAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.XMLAccessorHelper;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.AbstractRepositoryConnection;
import com.ixlaria.mcs.repository.InternalProject;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryConnectionType;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.synergetics.localization.ExceptionLocalizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * A connection to an {@link XMLRepository}: it writes, renames and deletes
 * the policy files, keeps the root element of each policy it wrote, and
 * locks identities against the other connections.
 */
public class XMLRepositoryConnection extends AbstractRepositoryConnection {

    /**
     * ExceptionLocalizer for this class.
     */
    private static final ExceptionLocalizer exceptionLocalizer =
            LocalizationFactory.createExceptionLocalizer(
                    XMLRepositoryConnection.class);

    /**
     * The repository of this connection.
     */
    private XMLRepository repository;

    /**
     * The root element of each policy written through this connection, by
     * the path of its file.
     */
    private Map policyRoots = new HashMap();

    /**
     * Set once the connection is closed.
     */
    private boolean closed;

    /**
     * Creates a connection.
     * @param repository The repository.
     */
    public XMLRepositoryConnection(XMLRepository repository) {
        super(repository);
        // The typed reference gives direct access to the repository's locks map and default
        // project.
        this.repository = repository;
    }

    /**
     * Returns the repository of this connection.
     */
    public XMLRepository getXMLRepository() {
        return repository;
    }

    /**
     * Returns the repository that holds this connection's default project.
     */
    public XMLRepository getLocalRepository() {
        return repository;
    }

    /**
     * Returns the folder of an identity's project: the default project's
     * when the identity names none.
     * @param identity The identity.
     * @return The path of the folder.
     */
    public String getProjectDirectory(RepositoryObjectIdentity identity) {
        Project project = identity.getProject();
        // A null project also fails instanceof, so identities with no project fall back to the
        // default folder too.
        if (!(project instanceof InternalProject)) {
            project = repository.getDefaultProject();
        }
        // The cast holds for the default project, whose source is its folder path. Any other
        // InternalProject on an identity must carry a String source as well.
        return (String) ((InternalProject) project).getPolicySource();
    }

    /**
     * Returns the root element of a policy written through this connection.
     * @param projectDir The project folder.
     * @param name The name of the policy.
     * @return The root element, or null if this connection wrote none.
     */
    public Element getPolicyRoot(String projectDir, String name) {
        // The key is built the same way as in updatePolicy, so both methods must get the same
        // spelling of the folder and name to meet.
        return (Element) policyRoots.get(new File(projectDir, name).getPath());
    }

    /**
     * Writes a policy's document over its file.
     * @param projectDir The project folder.
     * @param name The name of the policy.
     * @param document The document.
     * @throws RepositoryException if the file can't be written.
     */
    public void updatePolicy(String projectDir, String name,
                             Document document) throws RepositoryException {
        // For example, folder /p and name /a/b.xml give /p/a/b.xml; File joins the two even when
        // the name starts with a slash.
        File file = new File(projectDir, name);
        // This creates missing folders for names with subfolders. The result of mkdirs is not
        // checked, so a folder that can't be made shows up as the write's IOException.
        file.getParentFile().mkdirs();
        try {
            // FileOutputStream truncates an existing file, so the document replaces it whole.
            OutputStream out = new FileOutputStream(file);
            try {
                // The document is written with a two-space indent and new lines between elements.
                new XMLOutputter("  ", true).output(document, out);
            } finally {
                // The stream is closed in finally, so the file handle is released even when output
                // fails.
                out.close();
            }
        } catch (IOException e) {
            // On failure the exception leaves before policyRoots is touched.
            throw new XMLRepositoryException(e);
        }
        // The root is cached only after the file was written, under the same path key that
        // getPolicyRoot builds.
        policyRoots.put(file.getPath(), document.getRootElement());
    }

    /**
     * Deletes a policy's file; a policy that has none is left as it is.
     * @param projectDir The project folder.
     * @param name The name of the policy.
     * @throws RepositoryException if the file can't be deleted.
     */
    public void deletePolicy(String projectDir, String name)
            throws RepositoryException {
        File file = new File(projectDir, name);
        // The cached root is dropped before the delete is tried, so it goes even when the delete
        // fails.
        policyRoots.remove(file.getPath());
        // A missing file is not an error; a file that exists but can't be deleted is.
        if (file.exists() && !file.delete()) {
            throw new XMLRepositoryException(exceptionLocalizer.format(
                    "policy-file-not-changed", file));
        }
    }

    /**
     * Gives a policy a new name: its document, with the new name in the
     * root's name attribute, moves to the new name's file.
     * @param projectDir The project folder.
     * @param name The name of the policy.
     * @param newName The new name.
     * @param id The identity of the policy.
     * @param accessor The accessor of the policy.
     * @throws RepositoryException if the policy is missing or its files
     * can't be changed.
     */
    public void renamePolicy(String projectDir, String name, String newName,
                             RepositoryObjectIdentity id,
                             AbstractXMLAccessor accessor)
            throws RepositoryException {
        // The root must be read before deletePolicy runs, since that call drops this cache entry.
        Element root = getPolicyRoot(projectDir, name);
        if (root == null) {
            // A policy this connection didn't write is read from its file instead.
            root = XMLAccessorHelper.getPolicyRoot(projectDir, name, null,
                    false, id, accessor);
        }
        // With no cached root and nothing read, there is nothing to rename.
        if (root == null) {
            throw new XMLRepositoryException(exceptionLocalizer.format(
                    "policy-file-not-changed", new File(projectDir, name)));
        }
        // The attribute is set on the element itself, so the document written below carries the
        // new name.
        root.setAttribute("name", newName);
        // The old file goes before the new one is written, and both names live in the same folder.
        deletePolicy(projectDir, name);
        // Writing also caches the root under the new name's path.
        updatePolicy(projectDir, newName, root.getDocument());
    }

    /**
     * Locks an identity against the other connections of the repository.
     * @param identity The identity.
     * @throws RepositoryException if another connection holds its lock.
     */
    public void lock(RepositoryObjectIdentity identity)
            throws RepositoryException {
        // lock, unlock and close all synchronize on the shared map. The map is a HashMap, and
        // every connection of the repository uses it.
        synchronized (repository.locks) {
            // The lookup uses the identity's equals and hashCode, so equal identities share one
            // lock.
            Object holder = repository.locks.get(identity);
            // The holder may lock again; no count is kept, so one unlock releases it.
            if (holder != null && holder != this) {
                throw new RepositoryException(exceptionLocalizer.format(
                        "object-locked", identity));
            }
            repository.locks.put(identity, this);
        }
    }

    /**
     * Releases this connection's lock of an identity.
     * @param identity The identity.
     */
    public void unlock(RepositoryObjectIdentity identity) {
        synchronized (repository.locks) {
            // Only the holder can release; for any other connection this does nothing.
            if (repository.locks.get(identity) == this) {
                repository.locks.remove(identity);
            }
        }
    }

    /**
     * Closes the connection: its locks are released.
     */
    void close() {
        synchronized (repository.locks) {
            // Removing through the values view drops every entry this connection holds, whatever
            // its identity.
            repository.locks.values().removeAll(Collections.singleton(this));
        }
        // The cached roots are forgotten, so afterwards getPolicyRoot returns null until a policy
        // is written again.
        policyRoots.clear();
        // Only isConnected reads this flag; the other methods keep working after close.
        closed = true;
    }

    /**
     * Returns this connection: it has none below it.
     */
    public RepositoryConnection getUnderLyingConnection() {
        return this;
    }

    /**
     * Returns this connection for a local connection, else null.
     */
    public RepositoryConnection findRepositoryConnection(
            RepositoryConnectionType connectionType) {
        return connectionType == RepositoryConnectionType.LOCAL ? this : null;
    }

    /**
     * Returns the folder of the default project.
     */
    public String getRepositoryConnectionName() {
        // The default project's name is its absolute folder path, set in the XMLRepository
        // constructor.
        return repository.getDefaultProject().getName();
    }

    // Javadoc inherited.
    public boolean isConnected() {
        return !closed;
    }

    /**
     * Returns false: the policies are written one at a time.
     */
    public boolean supportsOperationSets() {
        return false;
    }

    /**
     * Returns false: operation sets are not supported.
     */
    public boolean beginOperationSet() {
        // Callers get false and must make their changes one policy at a time, with nothing to roll
        // back.
        return false;
    }

    /**
     * Returns false: operation sets are not supported.
     */
    public boolean endOperationSet() {
        return false;
    }

    /**
     * Returns false: operation sets are not supported.
     */
    public boolean abortOperationSet() {
        return false;
    }
}
