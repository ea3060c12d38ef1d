/*
 * Exercises the JDBC accessors against the database provided by the TestDatabase rule. Each test
 * adds, updates, renames, copies, retrieves, enumerates and removes objects of one class, then
 * checks the stored fields and the listed identities. Most accessors come from
 * RepositoryAccessorManager for the test's connection. The plugin attribute and policy preference
 * accessors are instead built directly on the rule's repository. Identities are built with a null
 * project, but the ones listed back carry the default project, so expected sets use p. Results are
 * compared as sets, so row order does not matter.
 */
package com.ixlaria.mcs.accessors.jdbc;

import com.ixlaria.mcs.accessors.RepositoryObjectAccessor;
import com.ixlaria.mcs.assets.AssetGroup;
import com.ixlaria.mcs.assets.AssetGroupIdentity;
import com.ixlaria.mcs.assets.AudioAsset;
import com.ixlaria.mcs.assets.AudioAssetIdentity;
import com.ixlaria.mcs.assets.ConvertibleImageAsset;
import com.ixlaria.mcs.assets.ConvertibleImageAssetIdentity;
import com.ixlaria.mcs.assets.NullDeviceAudioAsset;
import com.ixlaria.mcs.assets.NullDeviceAudioAssetIdentity;
import com.ixlaria.mcs.assets.NullDeviceTextAsset;
import com.ixlaria.mcs.assets.NullDeviceTextAssetIdentity;
import com.ixlaria.mcs.components.AudioComponent;
import com.ixlaria.mcs.components.AudioComponentIdentity;
import com.ixlaria.mcs.components.ImageComponentIdentity;
import com.ixlaria.mcs.components.RolloverImageComponent;
import com.ixlaria.mcs.components.RolloverImageComponentIdentity;
import com.ixlaria.mcs.components.TextComponentIdentity;
import com.ixlaria.mcs.devices.InternalDevice;
import com.ixlaria.mcs.objects.PluginAttribute;
import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.repository.RepositoryAccessorManager;
import com.ixlaria.mcs.repository.RepositoryEnumeration;
import com.ixlaria.mcs.repository.RepositoryObjectManager;
import com.ixlaria.mcs.repository.jdbc.JDBCRepositoryConnection;
import com.ixlaria.mcs.users.PolicyPreference;
import com.ixlaria.mcs.users.User;
import com.ixlaria.synergetics.cache.GenericCache;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The JDBC accessors on a PostgreSQL database, each reached through the
 * repository as RepositoryObjectManager reaches it.
 */
public class JDBCAccessorsTest {

    /**
     * The exact counts and listings asserted below assume the rule's database holds none of these
     * rows when a test starts.
     */
    @Rule
    public TestDatabase database = new TestDatabase();

    private JDBCRepositoryConnection c;

    /** The default project, which the listed identities name. */
    private Project p;

    /**
     * Rules wrap the before methods in JUnit, so the rule's database is ready when these fields
     * are filled, before every test.
     */
    @Before
    public void connect() {
        c = database.connection;
        p = database.repository.getDefaultProject();
    }

    private RepositoryObjectAccessor accessor(Class objectClass) {
        return RepositoryAccessorManager.getAccessor(c, objectClass);
    }

    /**
     * Builds an expected set to compare without regard to order. Duplicates collapse, so a set's
     * size counts distinct elements only.
     */
    private static Set set(Object[] elements) {
        return new HashSet(Arrays.asList(elements));
    }

    /**
     * Reads the enumeration until it is exhausted and then closes it, turning a database listing
     * into a set that can be compared with an expected one.
     */
    private static Set set(RepositoryEnumeration e) throws Exception {
        Set elements = new HashSet();
        while (e.hasNext()) {
            elements.add(e.next());
        }
        e.close();
        return elements;
    }

    /**
     * Fields set before addObject must survive the add: cacheThisPolicy and prefixURL. timeToLive,
     * set afterwards, must survive the update. All three are then expected on a copy made from the
     * renamed group.
     */
    @Test
    public void assetGroups() throws Exception {
        RepositoryObjectAccessor accessor = accessor(AssetGroup.class);
        AssetGroup group = new AssetGroup(new AssetGroupIdentity(null, "images"));
        group.setCacheThisPolicy(true);
        group.setPrefixURL("http://a/");
        accessor.addObject(c, group);
        group.setTimeToLive(60);
        accessor.updateObject(c, group);
        accessor.renameObject(c, group, "pictures");
        // copyObject takes identities rather than objects, so the copy is made from the group
        // under its new name, "pictures".
        accessor.copyObject(c, new AssetGroupIdentity(null, "pictures"),
                new AssetGroupIdentity(null, "copy"));
        AssetGroup copy = (AssetGroup) accessor.retrieveObject(c,
                new AssetGroupIdentity(null, "copy"));
        assertTrue(copy.getCacheThisPolicy());
        assertEquals(60, copy.getTimeToLive());
        assertEquals("http://a/", copy.getPrefixURL());
        // A null parent lists every asset group, here the renamed one and its copy, each with the
        // default project filled in.
        assertEquals(set(new Object[] {new AssetGroupIdentity(p, "pictures"),
                new AssetGroupIdentity(p, "copy")}),
                set(accessor.enumerateObjectIdentities(c, null)));
        // After "pictures" is removed, retrieveChildren with a null parent counts only "copy".
        accessor.removeObject(c, new AssetGroupIdentity(null, "pictures"));
        assertNull(accessor.retrieveObject(c,
                new AssetGroupIdentity(null, "pictures")));
        assertEquals(1, accessor.retrieveChildren(c, null).size());
    }

    @Test
    public void rolloverImageComponents() throws Exception {
        RepositoryObjectAccessor accessor =
                accessor(RolloverImageComponent.class);
        // normalImageComponentName goes in with the add. overImageComponentName and retryMaxCount
        // go in with the update, and all three must reach the copy.
        RolloverImageComponent button = new RolloverImageComponent(
                new RolloverImageComponentIdentity(null, "go"));
        button.setNormalImageComponentName("up");
        accessor.addObject(c, button);
        button.setOverImageComponentName("over");
        button.setRetryMaxCount(3);
        accessor.updateObject(c, button);
        accessor.renameObject(c, button, "start");
        accessor.copyObject(c, new RolloverImageComponentIdentity(null, "start"),
                new RolloverImageComponentIdentity(null, "copy"));
        RolloverImageComponent copy = (RolloverImageComponent)
                accessor.retrieveObject(c,
                        new RolloverImageComponentIdentity(null, "copy"));
        assertEquals("up", copy.getNormalImageComponentName());
        assertEquals("over", copy.getOverImageComponentName());
        assertEquals(3, copy.getRetryMaxCount());
        // Once "start" is removed, the copy is the only rollover image component left to list.
        accessor.removeObject(c, new RolloverImageComponentIdentity(null, "start"));
        assertEquals(set(new Object[] {
                new RolloverImageComponentIdentity(p, "copy")}),
                set(accessor.enumerateObjectIdentities(c, null)));
    }

    @Test
    public void audioAssets() throws Exception {
        RepositoryObjectAccessor accessor = accessor(AudioAsset.class);
        // An audio asset identity has a name and a number. The copy below keeps the name "jingle"
        // and changes the number from 1 to 2.
        AudioAsset asset = new AudioAsset(new AudioAssetIdentity(null, "bell", 1));
        accessor.addObject(c, asset);
        asset.setValue("bell.wav");
        asset.setAssetGroupName("sounds");
        accessor.updateObject(c, asset);
        accessor.renameObject(c, asset, "jingle");
        accessor.copyObject(c, new AudioAssetIdentity(null, "jingle", 1),
                new AudioAssetIdentity(null, "jingle", 2));
        AudioAsset copy = (AudioAsset) accessor.retrieveObject(c,
                new AudioAssetIdentity(null, "jingle", 2));
        assertEquals("bell.wav", copy.getValue());
        assertEquals("sounds", copy.getAssetGroupName());
        // Audio assets are listed under the audio component of the same name, so the component
        // "jingle" yields both numbered assets.
        AudioComponentIdentity jingle = new AudioComponentIdentity(null, "jingle");
        assertEquals(set(new Object[] {new AudioAssetIdentity(p, "jingle", 1),
                new AudioAssetIdentity(p, "jingle", 2)}),
                set(accessor.enumerateObjectIdentities(c, jingle)));
        // Removing number 1 leaves number 2, which retrieveChildren counts as the component's one
        // child.
        accessor.removeObject(c, new AudioAssetIdentity(null, "jingle", 1));
        assertNull(accessor.retrieveObject(c,
                new AudioAssetIdentity(null, "jingle", 1)));
        assertEquals(1, accessor.retrieveChildren(c, jingle).size());
    }

    @Test
    public void convertibleImageAssets() throws Exception {
        RepositoryObjectAccessor accessor =
                accessor(ConvertibleImageAsset.class);
        ConvertibleImageAsset asset = new ConvertibleImageAsset(
                new ConvertibleImageAssetIdentity(null, "logo"));
        // pixelsX is set before the add, while pixelsY and value are set before the update. All
        // three must reach the copy.
        asset.setPixelsX(10);
        accessor.addObject(c, asset);
        asset.setPixelsY(20);
        asset.setValue("logo.png");
        accessor.updateObject(c, asset);
        accessor.renameObject(c, asset, "brand");
        accessor.copyObject(c, new ConvertibleImageAssetIdentity(null, "brand"),
                new ConvertibleImageAssetIdentity(null, "mark"));
        ConvertibleImageAsset copy = (ConvertibleImageAsset)
                accessor.retrieveObject(c,
                        new ConvertibleImageAssetIdentity(null, "mark"));
        assertEquals(10, copy.getPixelsX());
        assertEquals(20, copy.getPixelsY());
        assertEquals("logo.png", copy.getValue());
        // Enumerating under image component "brand" lists only the renamed original, not the copy,
        // because the copy was stored under the name "mark".
        assertEquals(set(new Object[] {
                new ConvertibleImageAssetIdentity(p, "brand")}),
                set(accessor.enumerateObjectIdentities(c,
                        new ImageComponentIdentity(null, "brand"))));
        accessor.removeObject(c, new ConvertibleImageAssetIdentity(null, "brand"));
        assertNull(accessor.retrieveObject(c,
                new ConvertibleImageAssetIdentity(null, "brand")));
    }

    @Test
    public void nullDeviceAudioAndTextAssets() throws Exception {
        RepositoryObjectAccessor accessor = accessor(NullDeviceAudioAsset.class);
        // A null-device asset identity has a name and a device name. Each copy below keeps the
        // name and moves from device "phone" to "pda".
        NullDeviceAudioAsset audio = new NullDeviceAudioAsset(
                new NullDeviceAudioAssetIdentity(null, "bell", "phone"));
        accessor.addObject(c, audio);
        accessor.updateObject(c, audio);
        accessor.renameObject(c, audio, "jingle");
        accessor.copyObject(c,
                new NullDeviceAudioAssetIdentity(null, "jingle", "phone"),
                new NullDeviceAudioAssetIdentity(null, "jingle", "pda"));
        assertEquals(set(new Object[] {
                new NullDeviceAudioAssetIdentity(p, "jingle", "phone"),
                new NullDeviceAudioAssetIdentity(p, "jingle", "pda")}),
                set(accessor.enumerateObjectIdentities(c,
                        new AudioComponentIdentity(null, "jingle"))));
        // The audio half removes the copy and keeps the original. The text half removes the
        // original and keeps the copy, so removal is checked on both sides.
        accessor.removeObject(c,
                new NullDeviceAudioAssetIdentity(null, "jingle", "pda"));
        assertNull(accessor.retrieveObject(c,
                new NullDeviceAudioAssetIdentity(null, "jingle", "pda")));

        accessor = accessor(NullDeviceTextAsset.class);
        NullDeviceTextAsset text = new NullDeviceTextAsset(
                new NullDeviceTextAssetIdentity(null, "hello", "phone"));
        accessor.addObject(c, text);
        accessor.updateObject(c, text);
        accessor.renameObject(c, text, "welcome");
        accessor.copyObject(c,
                new NullDeviceTextAssetIdentity(null, "welcome", "phone"),
                new NullDeviceTextAssetIdentity(null, "welcome", "pda"));
        accessor.removeObject(c,
                new NullDeviceTextAssetIdentity(null, "welcome", "phone"));
        assertNull(accessor.retrieveObject(c,
                new NullDeviceTextAssetIdentity(null, "welcome", "phone")));
        assertEquals(set(new Object[] {
                new NullDeviceTextAssetIdentity(p, "welcome", "pda")}),
                set(accessor.enumerateObjectIdentities(c,
                        new TextComponentIdentity(null, "welcome"))));
    }

    @Test
    public void managerRenamesAndRemovesAComponentsAssets() throws Exception {
        // Two assets of different classes are stored under the name "bell". The manager is
        // expected to rename and remove both when it handles the audio component "bell".
        accessor(AudioAsset.class).addObject(c,
                new AudioAsset(new AudioAssetIdentity(null, "bell", 1)));
        accessor(NullDeviceAudioAsset.class).addObject(c,
                new NullDeviceAudioAsset(
                        new NullDeviceAudioAssetIdentity(null, "bell", "pda")));
        RepositoryObjectManager manager =
                RepositoryObjectManager.getInstance(AudioComponent.class);
        // The component itself is never added. It only supplies the name "bell" that the manager
        // renames from.
        AudioComponent bell = new AudioComponent();
        bell.setName("bell");
        manager.renameObject(c, bell, "gong");
        AudioComponentIdentity gong = new AudioComponentIdentity(null, "gong");
        assertEquals(set(new Object[] {new AudioAssetIdentity(p, "gong", 1),
                new NullDeviceAudioAssetIdentity(p, "gong", "pda")}),
                new HashSet(manager.retrieveChildIdentities(c, gong)));
        manager.removeObject(c, gong);
        assertTrue(manager.retrieveChildIdentities(c, gong).isEmpty());
    }

    @Test
    public void pluginAttributes() throws Exception {
        JDBCPluginAttributesRepositoryAccessor accessor =
                new JDBCPluginAttributesRepositoryAccessor(database.repository);
        // Each row is a name, an attribute and a value. Name p has two attributes and q has one,
        // which gives the counts of 2 and 3 below.
        String[][] rows = {{"p", "a", "1"}, {"p", "b", "2"}, {"q", "a", "3"}};
        for (int i = 0; i < rows.length; i++) {
            PluginAttribute attribute = new PluginAttribute();
            attribute.setName(rows[i][0]);
            attribute.setAttribute(rows[i][1]);
            attribute.setValue(rows[i][2]);
            accessor.addPluginAttributeImpl(c, attribute);
        }
        // A single attribute is looked up by both name and attribute, so ("p", "b") finds the
        // value "2".
        assertEquals("2",
                accessor.retrievePluginAttributeImpl(c, "p", "b").getValue());
        assertEquals(2, accessor.retrievePluginAttributesImpl(c, "p").size());
        assertEquals(3, accessor.retrieveAllPluginAttributes(c).size());
        assertEquals(3, set(accessor.enumeratePluginAttributes(c)).size());
        accessor.removePluginAttributeImpl(c, "p", "b");
        assertNull(accessor.retrievePluginAttributeImpl(c, "p", "b"));
    }

    @Test
    public void policyPreferencesFoundThroughFallbackDevices() throws Exception {
        JDBCPolicyPreferencesRepositoryAccessor accessor =
                new JDBCPolicyPreferencesRepositoryAccessor(database.repository);
        // With a cache in place, the lookups after the removal also check that the removal reaches
        // what the cache holds.
        accessor.setCache(new GenericCache(10));
        PolicyPreference preference = new PolicyPreference();
        preference.setUserIdentification("ann");
        preference.setPolicyName("theme");
        preference.setDeviceName("phone");
        preference.setPolicyValue("dark");
        accessor.addPolicyPreference(c, preference);
        User ann = new User("ann");
        // The second constructor argument is the device to fall back to. The chain runs nokia,
        // then n-series, then phone. The preference is stored only for phone, so the best match
        // for nokia is found two steps up, as "dark".
        InternalDevice phone = new InternalDevice("phone", null);
        InternalDevice nokia = new InternalDevice("nokia",
                new InternalDevice("n-series", phone));
        assertEquals("dark", accessor.retrieveBestPolicyPreference(c, ann,
                nokia, "theme").getPolicyValue());
        // After the removal, neither the direct lookup for phone nor the fallback search from
        // nokia finds any preference.
        accessor.removePolicyPreference(c, ann, "phone", "theme");
        assertNull(accessor.retrievePolicyPreference(c, ann, "phone", "theme"));
        assertNull(accessor.retrieveBestPolicyPreference(c, ann, nokia,
                "theme"));
    }

    @Test
    public void keepsANameWithAQuote() throws Exception {
        RepositoryObjectAccessor accessor = accessor(AssetGroup.class);
        // The single quote is SQL's string delimiter. The name and the repository name both
        // contain one, and each must come back unchanged through add, retrieve and enumeration.
        AssetGroupIdentity id = new AssetGroupIdentity(null, "O'Brien's");
        AssetGroup group = new AssetGroup(id);
        group.setRepositoryName("it's");
        accessor.addObject(c, group);
        assertEquals("it's", ((AssetGroup) accessor.retrieveObject(c, id))
                .getRepositoryName());
        assertEquals(set(new Object[] {new AssetGroupIdentity(p, "O'Brien's")}),
                set(accessor.enumerateObjectIdentities(c, null)));
    }
}
