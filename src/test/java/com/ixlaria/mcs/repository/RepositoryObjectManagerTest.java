package com.ixlaria.mcs.repository;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The manager tree the static block builds over the policy classes.
 */
public class RepositoryObjectManagerTest {

    /**
     * Skips the tests while themes.DeviceTheme is left out of the build,
     * as the static block loads it by name.
     */
    @BeforeClass
    public static void needsDeviceTheme() {
        try {
            Class.forName("com.ixlaria.mcs.themes.DeviceTheme");
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(e);
        }
    }

    @Test
    public void findsAManagerForEachPolicyClass() throws Exception {
        String[] names = {"assets.AssetGroup", "assets.AudioAsset",
                "assets.DeviceAudioAsset", "assets.NullDeviceAudioAsset",
                "assets.ChartAsset", "assets.DynamicVisualAsset",
                "assets.ConvertibleImageAsset", "assets.DeviceImageAsset",
                "assets.GenericImageAsset", "assets.NullDeviceImageAsset",
                "assets.LinkAsset", "assets.NullDeviceLinkAsset",
                "assets.TextAsset", "assets.NullDeviceTextAsset",
                "assets.ScriptAsset", "assets.NullDeviceScriptAsset",
                "components.AudioComponent", "components.ButtonImageComponent",
                "components.ChartComponent", "components.DynamicVisualComponent",
                "components.ImageComponent", "components.LinkComponent",
                "components.RolloverImageComponent", "components.TextComponent",
                "components.ScriptComponent", "layouts.DeviceLayout",
                "layouts.Layout", "themes.DeviceTheme", "themes.Theme",
                "distributed.ApplicationProperties", "objects.Revision",
                "objects.PluginAttribute", "devices.InternalDevice"};
        for (int i = 0; i < names.length; i++) {
            Class c = Class.forName("com.ixlaria.mcs." + names[i]);
            assertEquals(c, RepositoryObjectManager.getInstance(c)
                    .getSupportedClass());
        }
        assertNull(RepositoryObjectManager.getInstance(String.class));
    }

    @Test
    public void givesEachManagerItsDependentsAndTheRootItsChildren()
            throws Exception {
        assertEquals(Arrays.asList(new String[] {"AudioAsset",
                        "DeviceAudioAsset", "NullDeviceAudioAsset"}),
                classNames(RepositoryObjectManager.getInstance(
                        Class.forName("com.ixlaria.mcs.components.AudioComponent"))
                        .getDependentManagers()));
        assertEquals(Arrays.asList(new String[] {"DeviceTheme"}),
                classNames(RepositoryObjectManager.getInstance(
                        Class.forName("com.ixlaria.mcs.themes.Theme"))
                        .getDependentManagers()));

        RepositoryObjectManager root = RepositoryObjectManager.getRootInstance();
        assertEquals("all", root.getSupportedName());
        assertNull(root.getDependentManagers());
        assertEquals(Arrays.asList(new String[] {
                "RepositoryObjectAccessor", "PluginAttribute", "Revision",
                "RepositoryObjectAccessor", "AssetGroup", "AudioComponent",
                "ButtonImageComponent", "ChartComponent",
                "DynamicVisualComponent", "ImageComponent", "Layout",
                "LinkComponent", "RolloverImageComponent", "TextComponent",
                "ScriptComponent", "Theme", "ApplicationProperties"}),
                classNames(root.getHierarchicalManagers()));
    }

    /**
     * Returns the simple names of the classes the managers support.
     */
    private static List classNames(java.util.Collection managers) {
        List names = new ArrayList();
        for (Iterator i = managers.iterator(); i.hasNext();) {
            names.add(((RepositoryObjectManager) i.next())
                    .getSupportedClass().getSimpleName());
        }
        return names;
    }
}
