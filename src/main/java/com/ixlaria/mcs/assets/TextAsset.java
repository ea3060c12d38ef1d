package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A text asset of a text component for a device and language.
 */
public class TextAsset extends Asset {

    /**
     * The name of the device the asset is for.
     */
    private String deviceName;

    /**
     * The language of the text.
     */
    private String language;

    /**
     * The encoding of the asset.
     */
    private int encoding;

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
     * Returns the language of the text.
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the language of the text.
     */
    public void setLanguage(String language) {
        this.language = language;
        identityChanged();
    }

    /**
     * Returns the encoding of the asset.
     */
    public int getEncoding() {
        return encoding;
    }

    /**
     * Sets the encoding of the asset.
     */
    public void setEncoding(int encoding) {
        this.encoding = encoding;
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
        return new AssetIdentity(TextAsset.class, getProject(),
                getName(), new Object[] {deviceName, language});
    }
}
