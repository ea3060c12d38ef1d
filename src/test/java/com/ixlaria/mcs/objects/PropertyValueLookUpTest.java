package com.ixlaria.mcs.objects;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The editing metadata of the policy elements.
 */
public class PropertyValueLookUpTest {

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
    public void listsPropertiesAndDependentsOfAnElement() {
        assertEquals(Arrays.asList(new String[] {"deviceImageAsset",
                        "genericImageAsset", "convertibleImageAsset",
                        "nullDeviceAsset"}),
                PropertyValueLookUp.getDependentElements("imageComponent"));
        assertTrue(PropertyValueLookUp.getPropertyArray(
                "layoutFormat", "cacheThisPolicy").length > 0);
        assertNull(PropertyValueLookUp.getDependentElements("noSuchElement"));
    }

    @Test
    public void translatesInternalValuesToExternalOnes() {
        Object[] internal = PropertyValueLookUp.getPropertyArray(
                "assetGroup", "locationType");
        Object[] external = PropertyValueLookUp.getExternalPropertyArray(
                "assetGroup", "locationType");
        assertEquals(String[].class, external.getClass());
        for (int i = 0; i < internal.length; i++) {
            assertEquals(PropertyValueLookUp.getPropertyValue("assetGroup",
                    "locationType", internal[i]), external[i]);
        }
    }

    @Test
    public void renamesAttributesAndListsIdentityAttributes() {
        assertEquals("layoutGroupName",
                PropertyValueLookUp.getPropertyName("deviceLayout", "groupName"));
        assertEquals("XTitle",
                PropertyValueLookUp.getXMLAttributeName("chartAsset", "xTitle"));
        assertTrue(PropertyValueLookUp.isRequired("deviceLayout", "deviceName"));
        assertEquals(Arrays.asList(new String[] {"project", "name",
                        "deviceName", "language"}),
                PropertyValueLookUp.getIdentityAttributes("textAsset"));
    }
}
