/*
 * Runs the device update SOAP service inside an embedded Jetty server on the loopback address and
 * calls it through the stub from the generated locator. Before any test runs, start writes a
 * customer folder under the repository directory named in the UpdateServer resource bundle, with a
 * password file and two dated revisions that each hold repository bytes and a description. start
 * then launches the server and keeps the stub in a static field that all tests share, and stop
 * shuts the server down after the last test. The tests check the revision list, the latest and a
 * named update, and the refusals.
 */
package com.ixlaria.mcs.devices.update.server;

import com.ixlaria.mcs.devices.update.wsdl.ClientInfo;
import com.ixlaria.mcs.devices.update.wsdl.CustomerAuthentication;
import com.ixlaria.mcs.devices.update.wsdl.CustomerIdentification;
import com.ixlaria.mcs.devices.update.wsdl.CustomerIdentifier;
import com.ixlaria.mcs.devices.update.wsdl.CustomerPassword;
import com.ixlaria.mcs.devices.update.wsdl.DeviceRepositoryInfo;
import com.ixlaria.mcs.devices.update.wsdl.DeviceUpdateService;
import com.ixlaria.mcs.devices.update.wsdl.DeviceUpdateServicesLocator;
import com.ixlaria.mcs.devices.update.wsdl.RevisionIdentifier;
import com.ixlaria.mcs.devices.update.wsdl.UpdateInfo;
import com.ixlaria.mcs.devices.update.wsdl.VersionIdentifier;
import org.apache.axis.transport.http.AxisServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.ResourceBundle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The device update service in its host: Jetty running the AxisServlet
 * with the webapp's deployment, called through the locator's stub.
 */
public class UpdateServiceTest {

    /**
     * Shared by all tests: created and started in start, stopped in stop.
     */
    private static Server server;

    private static DeviceUpdateService service;

    /**
     * OLD and NEW have different contents, so each test can tell which revision's repository came
     * back. NEW also includes 0 and 0xFF, which the cast stores as -1.
     */
    private static final byte[] OLD = {1, 2, 3};

    private static final byte[] NEW = {0, (byte) 0xFF, 42};

    @BeforeClass
    public static void start() throws Exception {
        // The fixture is written under the directory named by this bundle key, so the tests pass
        // only if the deployed service reads from the same place.
        File data = new File(ResourceBundle.getBundle(
                "com.ixlaria.mcs.devices.update.server.UpdateServer")
                .getString("updateserver.properties.devicerepositorydir"));
        // Layout: the folder acme holds pw.txt with the password, and
        // available-repositories/3.0/<revision>/ holds repository.mdpr and description.txt.
        File customer = new File(data, "acme");
        write(new File(customer, "pw.txt"), "secret".getBytes());
        File version = new File(customer, "available-repositories/3.0");
        write(new File(version, "20240101/repository.mdpr"), OLD);
        write(new File(version, "20240101/description.txt"), "first".getBytes());
        write(new File(version, "20250101/repository.mdpr"), NEW);
        write(new File(version, "20250101/description.txt"), "second".getBytes());

        // The connector is given no port, so it gets a free port when the server starts;
        // getLocalPort reads that port back afterwards.
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.setResourceBase("src/main/webapp");
        // Every path under /services goes to Axis, which uses the deployment found under the
        // resource base to serve SOAPDeviceUpdateService at the URL built below.
        context.addServlet(AxisServlet.class, "/services/*");
        server.setHandler(context);
        server.start();
        // This must come after server.start, because the connector's local port is only known once
        // it is open.
        service = new DeviceUpdateServicesLocator().getSOAPDeviceUpdateService(
                new URL("http://127.0.0.1:" + connector.getLocalPort()
                        + "/services/SOAPDeviceUpdateService"));
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static void write(File file, byte[] bytes) throws Exception {
        // Creates any missing parent folders first. mkdirs' result is ignored, since Files.write
        // fails anyway if the folder cannot be made.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    /**
     * The customer is always acme; only the password changes between tests.
     */
    private static CustomerAuthentication login(String password) {
        return new CustomerAuthentication(new CustomerIdentifier("acme"),
                new CustomerPassword(password));
    }

    /**
     * Version 3.0 matches the folder that start writes.
     */
    private static DeviceRepositoryInfo repository() {
        return new DeviceRepositoryInfo(new VersionIdentifier("3.0"));
    }

    @Test
    public void listsRevisionsNewestFirst() throws Exception {
        UpdateInfo[] updates = service.getUpdateList(login("secret"),
                new CustomerIdentification(), repository(), new ClientInfo())
                .getUpdate();
        // Both revisions written in start come back. 20250101 comes before 20240101 (newest
        // first), and each keeps the description from its own folder.
        assertEquals(2, updates.length);
        assertEquals("20250101", updates[0].getRevision().getValue());
        assertEquals("second", updates[0].getDescription());
        assertEquals("20240101", updates[1].getRevision().getValue());
        assertEquals("first", updates[1].getDescription());
    }

    @Test
    public void givesLatestAndNamedUpdates() throws Exception {
        // The latest update must be the bytes of 20250101, while asking for 20240101 by name must
        // give the older bytes.
        assertArrayEquals(NEW, service.getLatestUpdate(login("secret"),
                new CustomerIdentification(), repository(), new ClientInfo())
                .getValue());
        assertArrayEquals(OLD, service.getUpdate(login("secret"),
                new CustomerIdentification(), repository(), new ClientInfo(),
                new RevisionIdentifier("20240101")).getValue());
    }

    @Test
    public void refusesWrongPasswordAndParentRevision() throws Exception {
        // Each refusal must reach the caller as a RemoteException from the stub; if the call
        // returns normally, fail ends the test.
        try {
            service.getLatestUpdate(login("wrong"), new CustomerIdentification(),
                    repository(), new ClientInfo());
            fail("a wrong password was accepted");
        } catch (RemoteException expected) {
        }
        try {
            // The password is correct here, so only the revision "..", which names a parent folder
            // rather than a revision folder, can cause the refusal.
            service.getUpdate(login("secret"), new CustomerIdentification(),
                    repository(), new ClientInfo(), new RevisionIdentifier(".."));
            fail("a revision of .. was accepted");
        } catch (RemoteException expected) {
        }
    }
}
