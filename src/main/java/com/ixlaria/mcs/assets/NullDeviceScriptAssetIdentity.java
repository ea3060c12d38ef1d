package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.DeviceObjectIdentity;
import com.ixlaria.mcs.objects.Project;

/**
 * The identity of a null device script asset: its project, name and device
 * name.
 */
public class NullDeviceScriptAssetIdentity extends DeviceObjectIdentity {

    /**
     * Creates an identity.
     * @param project The project, or null.
     * @param name The name of the asset, which is the name of its script
     * component.
     * @param deviceName The name of the device the asset is for.
     */
    public NullDeviceScriptAssetIdentity(Project project, String name,
            String deviceName) {
        // DeviceObjectIdentity holds the device name; this class only fixes the object class.
        super(project, name, deviceName);
    }

    // Javadoc inherited.
    public Class getObjectClass() {
        return NullDeviceScriptAsset.class;
    }
}
