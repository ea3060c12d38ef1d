package com.ixlaria.mcs.assets;

import com.ixlaria.mcs.objects.AbstractRepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A chart asset of a chart component: the type of the chart and its
 * axes.
 */
public class ChartAsset extends AbstractRepositoryObject {

    /**
     * The type of the chart, such as bar or pie.
     */
    private String type;

    /**
     * The title of the x axis.
     */
    private String xTitle;

    /**
     * The title of the y axis.
     */
    private String yTitle;

    /**
     * The interval between the marks on the x axis.
     */
    private int xInterval;

    /**
     * The interval between the marks on the y axis.
     */
    private int yInterval;

    /**
     * Returns the type of the chart, such as bar or pie.
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the type of the chart, such as bar or pie.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the title of the x axis.
     */
    public String getXTitle() {
        return xTitle;
    }

    /**
     * Sets the title of the x axis.
     */
    public void setXTitle(String xTitle) {
        this.xTitle = xTitle;
    }

    /**
     * Returns the title of the y axis.
     */
    public String getYTitle() {
        return yTitle;
    }

    /**
     * Sets the title of the y axis.
     */
    public void setYTitle(String yTitle) {
        this.yTitle = yTitle;
    }

    /**
     * Returns the interval between the marks on the x axis.
     */
    public int getXInterval() {
        return xInterval;
    }

    /**
     * Sets the interval between the marks on the x axis.
     */
    public void setXInterval(int xInterval) {
        this.xInterval = xInterval;
    }

    /**
     * Returns the interval between the marks on the y axis.
     */
    public int getYInterval() {
        return yInterval;
    }

    /**
     * Sets the interval between the marks on the y axis.
     */
    public void setYInterval(int yInterval) {
        this.yInterval = yInterval;
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        return new AssetIdentity(ChartAsset.class, getProject(),
                getName(), new Object[] {});
    }
}
