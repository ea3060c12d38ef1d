package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A script asset of a script component for a device.
 */
public class ScriptAsset extends Asset {

    /**
     * The name of the device the asset is for.
     */
    private String deviceName;

    /**
     * The programming language of the script.
     */
    private String programmingLanguage;

    /**
     * The MIME type of the script.
     */
    private String mimeType;

    /**
     * The character set of the script.
     */
    private String characterSet;

    /**
     * The type of the value: the content itself or its URL.
     */
    private int valueType;

    /**
     * Returns the name of the device the asset is for.
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Sets the name of the device the asset is for.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        identityChanged();
    }

    /**
     * Returns the programming language of the script.
     */
    public String getProgrammingLanguage() {
        return programmingLanguage;
    }

    /**
     * Sets the programming language of the script.
     */
    public void setProgrammingLanguage(String programmingLanguage) {
        this.programmingLanguage = programmingLanguage;
    }

    /**
     * Returns the MIME type of the script.
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the MIME type of the script.
     */
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Returns the character set of the script.
     */
    public String getCharacterSet() {
        return characterSet;
    }

    /**
     * Sets the character set of the script.
     */
    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    /**
     * Returns the type of the value: the content itself or its URL.
     */
    public int getValueType() {
        return valueType;
    }

    /**
     * Sets the type of the value: the content itself or its URL.
     */
    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        return new AssetIdentity(ScriptAsset.class, getProject(),
                getName(), new Object[] {deviceName});
    }
}
