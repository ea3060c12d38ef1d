package com.ixlaria.mcs.components;

import com.ixlaria.mcs.objects.AbstractCacheablePolicy;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;

/**
 * A chart component: a named chart, with its chart assets.
 */
public class ChartComponent extends AbstractCacheablePolicy {

    /**
     * The name of the chart component shown where this one can't be.
     */
    private String fallbackChartComponentName;

    /**
     * The name of the image component shown where this one can't be.
     */
    private String fallbackImageComponentName;

    /**
     * The name of the text component shown where this one can't be.
     */
    private String fallbackTextComponentName;

    /**
     * Returns the name of the chart component shown where this one can't be.
     */
    public String getFallbackChartComponentName() {
        return fallbackChartComponentName;
    }

    /**
     * Sets the name of the chart component shown where this one can't be.
     */
    public void setFallbackChartComponentName(String fallbackChartComponentName) {
        this.fallbackChartComponentName = fallbackChartComponentName;
    }

    /**
     * Returns the name of the image component shown where this one can't be.
     */
    public String getFallbackImageComponentName() {
        return fallbackImageComponentName;
    }

    /**
     * Sets the name of the image component shown where this one can't be.
     */
    public void setFallbackImageComponentName(String fallbackImageComponentName) {
        this.fallbackImageComponentName = fallbackImageComponentName;
    }

    /**
     * Returns the name of the text component shown where this one can't be.
     */
    public String getFallbackTextComponentName() {
        return fallbackTextComponentName;
    }

    /**
     * Sets the name of the text component shown where this one can't be.
     */
    public void setFallbackTextComponentName(String fallbackTextComponentName) {
        this.fallbackTextComponentName = fallbackTextComponentName;
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {
        return new ChartComponentIdentity(getProject(), getName());
    }
}
