/*
 * Stores policies in an XMLRepository whose root is a temporary folder, using three routes: an
 * accessor looked up per class, ApplicationPropertiesManager, and a RepositoryObjectManager found
 * from an identity. Several tests make their changes on one connection, disconnect, then connect
 * through a new repository on the same folder before checking. Helpers build application
 * properties, write a component's XML document straight into the folder, and run one store, copy,
 * remove and list sequence for either kind of null-device asset. TemporaryFolder gives each test
 * method an empty folder of its own.
 */
package com.ixlaria.mcs.repository.xml;

import com.ixlaria.mcs.accessors.RepositoryObjectAccessor;
import com.ixlaria.mcs.assets.NullDeviceImageAsset;
import com.ixlaria.mcs.assets.NullDeviceImageAssetIdentity;
import com.ixlaria.mcs.assets.NullDeviceScriptAsset;
import com.ixlaria.mcs.assets.NullDeviceScriptAssetIdentity;
import com.ixlaria.mcs.components.ImageComponentIdentity;
import com.ixlaria.mcs.components.ScriptComponentIdentity;
import com.ixlaria.mcs.distributed.ApplicationProperties;
import com.ixlaria.mcs.distributed.ApplicationPropertiesIdentity;
import com.ixlaria.mcs.objects.RepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.repository.ApplicationPropertiesManager;
import com.ixlaria.mcs.repository.RepositoryAccessorManager;
import com.ixlaria.mcs.repository.RepositoryConnection;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryException;
import com.ixlaria.mcs.repository.RepositoryObjectManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Policies stored in an XML repository on a folder, through its accessors
 * and managers.
 */
public class XMLRepositoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call creates a new XMLRepository on the same folder, so reads after a reconnect go
     * through a different repository instance from the one that wrote the data.
     */
    private RepositoryConnection connect() throws RepositoryException {
        return new XMLRepository(folder.getRoot().getPath()).connect();
    }

    /**
     * The identity is built from the name alone, with no project. Names are given as paths such as
     * "/shop.xml".
     */
    private static ApplicationProperties properties(String name, String url) {
        ApplicationProperties properties = new ApplicationProperties(
                new ApplicationPropertiesIdentity(name));
        properties.setProxyNamespaceBaseURL(url);
        return properties;
    }

    @Test
    public void storesApplicationPropertiesThroughTheAccessor()
            throws Exception {
        RepositoryConnection connection = connect();
        RepositoryObjectAccessor accessor = RepositoryAccessorManager
                .getAccessor(connection, ApplicationProperties.class);
        // Sequence: add with a theme URL, update with that URL cleared and cookie mapping on, copy
        // to /a/copy.xml, rename the original to /moved.xml, then remove the copy. Exactly one
        // object should remain.
        ApplicationProperties shop = properties("/shop.xml", "/shop");
        shop.setThemeBaseURL("/themes");
        accessor.addObject(connection, shop);
        shop.setThemeBaseURL(null);
        shop.setMapCookiesEnabled(true);
        accessor.updateObject(connection, shop);
        accessor.copyObject(connection, shop.getIdentity(),
                new ApplicationPropertiesIdentity("/a/copy.xml"));
        accessor.renameObject(connection, shop, "/moved.xml");
        accessor.removeObject(connection,
                new ApplicationPropertiesIdentity("/a/copy.xml"));
        connection.disconnect();

        connection = connect();
        // A null parent lists every stored application properties object; the result is cast to
        // List.
        List stored = (List) accessor.retrieveChildren(connection, null);
        assertEquals(1, stored.size());
        ApplicationProperties moved = (ApplicationProperties) stored.get(0);
        assertEquals("/moved.xml", moved.getName());
        assertEquals("/shop", moved.getProxyNamespaceBaseURL());
        // The update must have written the cleared theme URL as null, not kept "/themes", and the
        // cookie flag must be true.
        assertNull(moved.getThemeBaseURL());
        assertTrue(moved.isMapCookiesEnabled());
    }

    @Test
    public void managesApplicationPropertiesByURL() throws Exception {
        RepositoryConnection connection = connect();
        ApplicationPropertiesManager manager =
                new ApplicationPropertiesManager(connection);
        manager.add(connection, properties("/shop.xml", "/shop"));
        manager.add(connection, properties("/sale.xml", "/shop/sale"));
        assertEquals("/shop/sale",
                manager.retrieve(connection, "/sale.xml")
                        .getProxyNamespaceBaseURL());
        assertEquals(2, manager.retrieveAll(connection).size());
        // The URL /shop/sale/today starts with both base URLs, and the more specific /shop/sale
        // wins, giving /sale.xml. Once /sale.xml is removed, the same URL falls back to /shop.xml.
        assertEquals("/sale.xml", manager.retrieveFromURL(connection,
                "/shop/sale/today").getName());
        manager.remove(connection, "/sale.xml");
        assertEquals("/shop.xml", manager.retrieveFromURL(connection,
                "/shop/sale/today").getName());
        // Retrieving a removed name gives null rather than throwing.
        assertNull(manager.retrieve(connection, "/sale.xml"));
    }

    @Test
    public void refusesMissingAndOverlongNames() throws Exception {
        RepositoryConnection connection = connect();
        ApplicationPropertiesManager manager =
                new ApplicationPropertiesManager(connection);
        // 255 characters, a slash and 254 n's, is one more than the 254 that the expected message
        // allows.
        char[] name = new char[255];
        Arrays.fill(name, 'n');
        name[0] = '/';
        // Index 0 (null) must fail the mandatory-name check and index 1 the length check, each
        // with its own message.
        String[] names = {null, new String(name)};
        for (int i = 0; i < names.length; i++) {
            try {
                manager.add(connection, properties(names[i], "/shop"));
                fail(names[i]);
            } catch (RepositoryException e) {
                assertEquals(i == 0
                        ? "The mandatory attribute name is missing"
                        : "The value of name is longer than 254 characters",
                        e.getMessage());
            }
        }
        // A name without a leading slash is only warned about.
        manager.add(connection, properties("shop.xml", "/shop"));
    }

    /**
     * Writes the document of the component /logo.xml with a root element.
     */
    private void writeComponent(String root) throws Exception {
        // The asset identities below name /logo.xml as their component, so this file is written
        // first to give them a component document. The root element sets the kind of component.
        Files.write(new File(folder.getRoot(), "logo.xml").toPath(),
                ("<" + root + " name=\"/logo.xml\"/>").getBytes());
    }

    /**
     * Stores, updates, copies, retrieves and removes a null-device asset of
     * the component /logo.xml, then lists the component's assets: the copy.
     */
    private void storeNullDeviceAsset(RepositoryObject asset,
                                      RepositoryObjectIdentity copy,
                                      RepositoryObjectIdentity component)
            throws Exception {
        // This first connection is disconnected before listing, so the enumeration below runs on a
        // fresh connection.
        RepositoryConnection connection = connect();
        RepositoryObjectAccessor accessor = RepositoryAccessorManager
                .getAccessor(connection, asset.getClass());
        accessor.addObject(connection, asset);
        accessor.updateObject(connection, asset);
        accessor.copyObject(connection, asset.getIdentity(), copy);
        // The object is retrieved after its update and before its removal; only its identity is
        // compared.
        assertEquals(asset.getIdentity(), accessor.retrieveObject(
                connection, asset.getIdentity()).getIdentity());
        accessor.removeObject(connection, asset.getIdentity());
        connection.disconnect();

        connection = connect();
        // Once the original is removed, the component's only asset identity must be the copy.
        RepositoryEnumeration assets =
                accessor.enumerateObjectIdentities(connection, component);
        assertEquals(copy, assets.next());
        assertFalse(assets.hasNext());
    }

    @Test
    public void storesNullDeviceAssetsInTheirComponents() throws Exception {
        // The second writeComponent overwrites logo.xml (Files.write truncates an existing file),
        // so the script assets start in a new script component with none of the image assets.
        writeComponent("imageComponent");
        // The original and the copy differ only in their last identity argument, "PC" against
        // "Phone".
        storeNullDeviceAsset(new NullDeviceImageAsset(
                new NullDeviceImageAssetIdentity(null, "/logo.xml", "PC")),
                new NullDeviceImageAssetIdentity(null, "/logo.xml", "Phone"),
                new ImageComponentIdentity(null, "/logo.xml"));
        writeComponent("scriptComponent");
        storeNullDeviceAsset(new NullDeviceScriptAsset(
                new NullDeviceScriptAssetIdentity(null, "/logo.xml", "PC")),
                new NullDeviceScriptAssetIdentity(null, "/logo.xml", "Phone"),
                new ScriptComponentIdentity(null, "/logo.xml"));
    }

    @Test
    public void managesNullDeviceAssets() throws Exception {
        writeComponent("imageComponent");
        RepositoryConnection connection = connect();
        NullDeviceImageAssetIdentity id =
                new NullDeviceImageAssetIdentity(null, "/logo.xml", "PC");
        // The manager is looked up from an identity here, while the accessor tests look one up
        // from a class.
        RepositoryObjectManager manager =
                RepositoryObjectManager.getInstance(id);
        manager.addObject(connection, new NullDeviceImageAsset(id));
        assertEquals(id, manager.retrieveObject(connection, id).getIdentity());
        manager.removeObject(connection, id);
        // After removal, retrieveObject gives null rather than throwing.
        assertNull(manager.retrieveObject(connection, id));
    }
}
