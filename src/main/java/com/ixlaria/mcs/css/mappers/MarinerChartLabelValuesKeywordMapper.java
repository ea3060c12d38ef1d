package com.ixlaria.mcs.css.mappers;

import com.ixlaria.mcs.themes.mappers.KeywordMapper;

/**
 * Maps the keywords of the mcs-chart-label-values property.
 */
public class MarinerChartLabelValuesKeywordMapper extends DefaultKeywordMapper {

    /** The one instance. */
    private static final KeywordMapper singleton =
            new MarinerChartLabelValuesKeywordMapper();

    private MarinerChartLabelValuesKeywordMapper() {
        // "none" is 0 and "all" is 1; any other keyword gives -1.
        super(new String[] {"none", "all"});
    }

    /** Returns the one instance. */
    public static KeywordMapper getSingleton() {
        return singleton;
    }
}
