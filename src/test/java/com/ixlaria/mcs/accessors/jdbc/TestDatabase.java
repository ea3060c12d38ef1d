package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.repository.jdbc.JDBCRepository;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryConnection;
import org.junit.rules.ExternalResource;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;

/**
 * A schema of a test's own in the database the setting jdbc.url names,
 * holding the shipped tables, with a JDBC repository on it and a
 * connection; the schema is dropped after the test.
 */
public class TestDatabase extends ExternalResource {

    /**
     * Falls back to JDBCRepository.DEFAULT_URL when no jdbc.url system property is given.
     */
    private static final String URL =
            System.getProperty("jdbc.url", JDBCRepository.DEFAULT_URL);

    /**
     * nanoTime in hex keeps the name a plain identifier, so it can go unquoted into the SQL below.
     */
    private final String schema = "test" + Long.toHexString(System.nanoTime());

    public JDBCRepository repository;

    public JDBCRepositoryConnection connection;

    protected void before() throws Throwable {
        InputStream in = JDBCRepository.class.getResourceAsStream("schema.sql");
        // search_path is set in the same batch, so the tables of schema.sql are created in the new
        // schema.
        execute("create schema " + schema + "; set search_path to " + schema
                + ";\n" + new String(in.readAllBytes(), "UTF-8"));
        in.close();
        // The parameter is joined with "?" or "&" depending on whether the URL already has
        // parameters, so the repository works inside the test schema.
        repository = new JDBCRepository(URL + (URL.indexOf('?') < 0 ? "?" : "&")
                + "currentSchema=" + schema);
        connection = (JDBCRepositoryConnection) repository.connect();
    }

    /**
     * The repository's connection is closed and the repository terminated before the schema under
     * them is dropped.
     */
    protected void after() {
        try {
            connection.disconnect();
            repository.terminate();
            execute("drop schema " + schema + " cascade");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void execute(String sql) throws Exception {
        // A separate connection on the plain URL, closed after each statement whether or not it
        // fails.
        Connection c = DriverManager.getConnection(URL);
        try {
            c.createStatement().execute(sql);
        } finally {
            c.close();
        }
    }
}
