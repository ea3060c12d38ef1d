package com.ixlaria.mcs.users;

/**
 * A user's preferred value of a policy on a device.
 */
public class PolicyPreference {

    /**
     * The identification of the user.
     */
    private String userIdentification;

    /**
     * The name of the policy.
     */
    private String policyName;

    /**
     * The name of the device.
     */
    private String deviceName;

    /**
     * The preferred value.
     */
    private String policyValue;

    /**
     * Returns the identification of the user.
     */
    public String getUserIdentification() {
        return userIdentification;
    }

    /**
     * Sets the identification of the user.
     */
    public void setUserIdentification(String userIdentification) {
        // User, policy name and device name together are what the accessor retrieves and removes a
        // preference by, so all three should be set before it is stored.
        this.userIdentification = userIdentification;
    }

    /**
     * Returns the name of the policy.
     */
    public String getPolicyName() {
        return policyName;
    }

    /**
     * Sets the name of the policy.
     */
    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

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
        // Best-preference lookups walk a device's fallback chain and match an ancestor's name
        // here, so this need not be the device the caller asked about.
        this.deviceName = deviceName;
    }

    /**
     * Returns the preferred value.
     */
    public String getPolicyValue() {
        return policyValue;
    }

    /**
     * Sets the preferred value.
     */
    public void setPolicyValue(String policyValue) {
        this.policyValue = policyValue;
    }
}
