package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A dynamic visual asset of a dynamic visual component, one per encoding
 * and size.
 */
public class DynamicVisualAsset extends Asset {

    /**
     * The encoding of the asset.
     */
    private int encoding;

    /**
     * The width of the image in pixels.
     */
    private int pixelsX;

    /**
     * The height of the image in pixels.
     */
    private int pixelsY;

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
        identityChanged();
    }

    /**
     * Returns the width of the image in pixels.
     */
    public int getPixelsX() {
        return pixelsX;
    }

    /**
     * Sets the width of the image in pixels.
     */
    public void setPixelsX(int pixelsX) {
        this.pixelsX = pixelsX;
        identityChanged();
    }

    /**
     * Returns the height of the image in pixels.
     */
    public int getPixelsY() {
        return pixelsY;
    }

    /**
     * Sets the height of the image in pixels.
     */
    public void setPixelsY(int pixelsY) {
        this.pixelsY = pixelsY;
        identityChanged();
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        return new AssetIdentity(DynamicVisualAsset.class, getProject(),
                getName(), new Object[] {Integer.valueOf(encoding),
                        Integer.valueOf(pixelsX), Integer.valueOf(pixelsY)});
    }
}
