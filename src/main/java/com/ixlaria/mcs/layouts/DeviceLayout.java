package com.ixlaria.mcs.layouts;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A device layout: the layout of one device for a named layout.
 */
public class DeviceLayout extends AbstractCacheablePolicy {

    /**
     * The name of the device.
     */
    private String deviceName;

    /**
     * The name of the layout group.
     */
    private String layoutGroupName;

    /**
     * The name of the default fragment.
     */
    private String defaultFragmentName;

    /**
     * The name of the default segment.
     */
    private String defaultSegmentName;

    /**
     * Returns the name of the device.
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Sets the name of the device.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        identityChanged();
    }

    /**
     * Returns the name of the layout group.
     */
    public String getLayoutGroupName() {
        return layoutGroupName;
    }

    /**
     * Sets the name of the layout group.
     */
    public void setLayoutGroupName(String layoutGroupName) {
        this.layoutGroupName = layoutGroupName;
    }

    /**
     * Returns the name of the default fragment.
     */
    public String getDefaultFragmentName() {
        return defaultFragmentName;
    }

    /**
     * Sets the name of the default fragment.
     */
    public void setDefaultFragmentName(String defaultFragmentName) {
        this.defaultFragmentName = defaultFragmentName;
    }

    /**
     * Returns the name of the default segment.
     */
    public String getDefaultSegmentName() {
        return defaultSegmentName;
    }

    /**
     * Sets the name of the default segment.
     */
    public void setDefaultSegmentName(String defaultSegmentName) {
        this.defaultSegmentName = defaultSegmentName;
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        return new DeviceLayoutIdentity(getProject(), getName(), deviceName);
    }
}
