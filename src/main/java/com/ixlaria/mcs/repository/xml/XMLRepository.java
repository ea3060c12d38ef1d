package com.ixlaria.mcs.repository.xml;

import com.ixlaria.mcs.accessors.xml.jdom.XMLApplicationPropertiesAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.XMLDeviceThemeAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.XMLImageComponentAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.XMLNullDeviceImageAssetAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.XMLNullDeviceScriptAssetAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.XMLScriptComponentAccessor;
import com.ixlaria.mcs.accessors.xml.jdom.XMLThemeAccessor;
import com.ixlaria.mcs.repository.AbstractRepository;
import com.ixlaria.mcs.repository.InternalProject;
import com.ixlaria.mcs.repository.RepositoryAccessorManager;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A repository that keeps each policy as an XML document in a file of a
 * project folder on disk. The folder given is the default project's; a
 * policy named <code>/a/b.xml</code> is the file <code>a/b.xml</code> in it.
 */
public class XMLRepository extends AbstractRepository {

    /**
     * The default project, whose policy source is its folder's path.
     */
    private InternalProject defaultProject;

    /**
     * The connection holding the lock of each locked identity.
     */
    final Map locks = new HashMap();

    /**
     * Creates a repository on a folder.
     * @param directory The folder of the default project.
     */
    public XMLRepository(String directory) {
        // A relative folder is resolved to an absolute path once, here, when the repository is
        // made.
        String path = new File(directory).getAbsolutePath();
        // The absolute path is both the project's name and its policy source. getProjectDirectory
        // reads the source and getRepositoryConnectionName reads the name.
        defaultProject = new InternalProject(path, path);
    }

    /**
     * Returns the default project, for the identities that name none.
     */
    public InternalProject getDefaultProject() {
        return defaultProject;
    }

    // Javadoc inherited.
    protected RepositoryConnection openConnection()
            throws RepositoryException {
        // Opening a connection touches no files; it only creates an object holding an empty root
        // cache.
        return new XMLRepositoryConnection(this);
    }

    // Javadoc inherited.
    protected void closeConnection(RepositoryConnection connection)
            throws RepositoryException {
        ((XMLRepositoryConnection) connection).close();
    }

    // Javadoc inherited.
    protected RepositoryAccessorManager createRepositoryAccessorManager() {
        // Each null-device asset accessor, and the device theme accessor, gets its own new
        // component or theme accessor. None of these is shared with another entry.
        RepositoryAccessorManager manager = new RepositoryAccessorManager();
        manager.addAccessor(new XMLApplicationPropertiesAccessor());
        manager.addAccessor(new XMLNullDeviceImageAssetAccessor(
                new XMLImageComponentAccessor()));
        manager.addAccessor(new XMLNullDeviceScriptAssetAccessor(
                new XMLScriptComponentAccessor()));
        manager.addAccessor(new XMLDeviceThemeAccessor(new XMLThemeAccessor()));
        return manager;
    }
}
