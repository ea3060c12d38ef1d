/*
 * Checks equality of identities used as keys. Two identities are equal, with equal hash codes,
 * when their class, project name and object name all match, even if the projects are different
 * objects of different classes that share the name "p".
 */
package com.ixlaria.mcs.objects;

import com.ixlaria.mcs.distributed.ApplicationPropertiesIdentity;
import com.ixlaria.mcs.repository.InternalProject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Identities as the keys of caches and locks.
 */
public class RepositoryObjectIdentityTest {

    @Test
    public void equalByClassProjectAndName() {
        Project project = new Project("p");
        RepositoryObjectIdentity id =
                new ApplicationPropertiesIdentity(project, "/a");
        RepositoryObjectIdentity same = new ApplicationPropertiesIdentity(
                new InternalProject("p", null), "/a");
        assertEquals(id, same);
        assertEquals(id.hashCode(), same.hashCode());
        assertFalse(id.equals(new ApplicationPropertiesIdentity(project, "/b")));
        // An identity built from the name alone, with no project, does not equal one that has
        // project "p".
        assertFalse(id.equals(new ApplicationPropertiesIdentity("/a")));
        // An anonymous subclass with the same project and name is not equal either, so the exact
        // class is part of equality.
        assertFalse(id.equals(new ApplicationPropertiesIdentity(project, "/a") {
        }));
    }
}
