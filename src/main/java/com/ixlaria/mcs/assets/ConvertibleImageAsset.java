package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * The convertible image asset of an image component: one image that is
 * converted to suit each device.
 */
public class ConvertibleImageAsset extends Asset {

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
     * Creates a convertible image asset with no name or project.
     */
    public ConvertibleImageAsset() {
    }

    /**
     * Creates a convertible image asset with the project and name of an
     * identity.
     * @param identity The identity.
     */
    public ConvertibleImageAsset(ConvertibleImageAssetIdentity identity) {
        // The identity carries only project and name, so size, depth, rendering and encoding start
        // at 0 here.
        super(identity);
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
        // The width is not part of the identity, so no identity change is reported; the same holds
        // for the other setters.
        this.pixelsX = pixelsX;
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
        // ConvertibleImageAssetUtilities gives 1 for color and 2 for grayscale, and 0 stays for
        // none.
        this.rendering = rendering;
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
        // ConvertibleImageAssetUtilities gives 1 to 5 for gif up to bmp, and 0 stays for none.
        this.encoding = encoding;
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        // Only project and name go in, so changing size, depth, rendering or encoding leaves the
        // identity as it is.
        return new ConvertibleImageAssetIdentity(getProject(), getName());
    }
}
