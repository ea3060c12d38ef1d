package com.ixlaria.mcs.themes;

/**
 * Whether a rule holds normal or !important values; UNDEFINED until the
 * theme is normalized. Compare with <code>==</code>.
 */
public final class RuleImportance {

    /**
     * Not yet decided.
     */
    public static final RuleImportance UNDEFINED = new RuleImportance("undefined");

    /**
     * Normal values.
     */
    public static final RuleImportance NORMAL = new RuleImportance("normal");

    /**
     * !important values.
     */
    public static final RuleImportance IMPORTANT = new RuleImportance("important");

    /**
     * The name, for toString.
     */
    private final String name;

    /**
     * Only the constants exist.
     */
    private RuleImportance(String name) {
        // The constructor is private, so the three constants are the only instances and comparing
        // with == is sound.
        this.name = name;
    }

    // Javadoc inherited.
    public String toString() {
        return name;
    }
}
