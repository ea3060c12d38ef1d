package com.ixlaria.mcs.accessors;

import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;

import java.lang.reflect.Constructor;

/**
 * Enumerates the identities of an enumeration of names, all of one class and
 * in one project.
 */
public class StringToIdentityEnumeration implements RepositoryEnumeration {

    /**
     * The names.
     */
    private RepositoryEnumeration names;

    /**
     * The public (Project, String) constructor of the identity class.
     */
    private Constructor constructor;

    /**
     * The project of the identities.
     */
    private Project project;

    /**
     * Creates the enumeration.
     * @param names The names, as Strings.
     * @param identityClass The class of the identities, which has a public
     * (Project, String) constructor.
     * @param project The project of the identities.
     */
    public StringToIdentityEnumeration(RepositoryEnumeration names,
                                       Class identityClass, Project project) {
        this.names = names;
        this.project = project;
        try {
            // The constructor is looked up once, here, so an identity class without a public
            // (Project, String) constructor fails at construction with IllegalArgumentException
            // rather than on the first next().
            constructor = identityClass.getConstructor(
                    new Class[]{Project.class, String.class});
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    // Javadoc inherited from the interface.
    public boolean hasNext() throws RepositoryException {
        return names.hasNext();
    }

    // Javadoc inherited from the interface.
    public Object next() throws RepositoryException {
        Object name = names.next();
        try {
            // Names are passed through unchecked, so a name that is not a String fails here. Any
            // reflective failure, including one thrown by the identity constructor itself, reaches
            // the caller as a RepositoryException.
            return constructor.newInstance(new Object[]{project, name});
        } catch (Exception e) {
            throw new RepositoryException(e);
        }
    }

    // Javadoc inherited from the interface.
    public void close() throws RepositoryException {
        names.close();
    }
}
