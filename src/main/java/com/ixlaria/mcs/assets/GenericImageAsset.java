package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * An image asset of an image component for any device whose screen
 * suits the image.
 */
public class GenericImageAsset extends Asset {

    /**
     * The width of the image in pixels.
     */
    private int pixelsX;

    /**
     * The height of the image in pixels.
     */
    private int pixelsY;

    /**
     * The number of bits per pixel of the image.
     */
    private int pixelDepth;

    /**
     * How the image is rendered: in colour or in greys.
     */
    private int rendering;

    /**
     * The encoding of the asset.
     */
    private int encoding;

    /**
     * The width hint of the image.
     */
    private int widthHint;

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

    /**
     * Returns the number of bits per pixel of the image.
     */
    public int getPixelDepth() {
        return pixelDepth;
    }

    /**
     * Sets the number of bits per pixel of the image.
     */
    public void setPixelDepth(int pixelDepth) {
        this.pixelDepth = pixelDepth;
        identityChanged();
    }

    /**
     * Returns how the image is rendered: in colour or in greys.
     */
    public int getRendering() {
        return rendering;
    }

    /**
     * Sets how the image is rendered: in colour or in greys.
     */
    public void setRendering(int rendering) {
        this.rendering = rendering;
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
        identityChanged();
    }

    /**
     * Returns the width hint of the image.
     */
    public int getWidthHint() {
        return widthHint;
    }

    /**
     * Sets the width hint of the image.
     */
    public void setWidthHint(int widthHint) {
        this.widthHint = widthHint;
        identityChanged();
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        return new AssetIdentity(GenericImageAsset.class, getProject(),
                getName(), new Object[] {Integer.valueOf(pixelsX),
                        Integer.valueOf(pixelsY), Integer.valueOf(pixelDepth),
                        Integer.valueOf(rendering), Integer.valueOf(encoding),
                        Integer.valueOf(widthHint)});
    }
}
