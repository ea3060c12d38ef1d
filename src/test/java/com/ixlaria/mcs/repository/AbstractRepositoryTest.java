/*
 * Checks that a terminated AbstractRepository refuses connect, disconnect and a second terminate,
 * each with RepositoryException code 4 and a fixed message. The anonymous subclass fills the three
 * hooks with empty bodies and null results, so only the base class's own state checks decide the
 * outcome.
 */
package com.ixlaria.mcs.repository;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The state rules of a repository.
 */
public class AbstractRepositoryTest {

    @Test
    public void refusesEveryCallOnceTerminated() throws Exception {
        AbstractRepository repository = new AbstractRepository() {
            protected RepositoryConnection openConnection() {
                return null;
            }
            protected void closeConnection(RepositoryConnection c) {
            }
            protected RepositoryAccessorManager
                    createRepositoryAccessorManager() {
                return null;
            }
        };
        // A connect and disconnect before terminate must succeed, which shows that the later
        // refusals come from the termination and not from the stubbed hooks.
        repository.disconnect(repository.connect());
        repository.terminate();
        // Each pass makes one of the three calls, chosen by call; reaching fail means that call
        // was accepted.
        for (int call = 0; call < 3; call++) {
            try {
                if (call == 0) {
                    repository.connect();
                } else if (call == 1) {
                    repository.disconnect(null);
                } else {
                    repository.terminate();
                }
                fail("call " + call + " accepted");
            } catch (RepositoryException e) {
                assertEquals(4, e.getCode());
                assertEquals("The repository has been terminated",
                        e.getMessage());
            }
        }
    }
}
