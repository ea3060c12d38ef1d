package com.ixlaria.mcs.themes;

/**
 * Visits rules and their selectors.
 */
public interface RuleVisitor extends SelectorVisitor {

    /**
     * Visits a rule.
     *
     * @param rule   The rule
     * @param object Passed on by the caller
     * @return true to stop the visiting
     */
    public boolean visit(Rule rule, Object object);
}
