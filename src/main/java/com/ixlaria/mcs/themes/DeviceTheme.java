package com.ixlaria.mcs.themes;

import com.ixlaria.mcs.css.emulator.CSSEmulator;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.objects.AbstractRepositoryObject;
import com.ixlaria.mcs.objects.Project;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.themes.stylingengine.StyleEngine;
import com.ixlaria.mcs.themes.stylingengine.StyledElement;
import com.ixlaria.synergetics.ObjectHelper;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Represents a theme for a device.
 * <p>
 * This class represents a collection of CSS (Cascading Style Sheets) rules.
 */
public class DeviceTheme
        extends AbstractRepositoryObject {

    /**
     * Used to generate the copyright notice.
     */
    private static String mark = "(c) Example Corp 2002. " +
            "All Rights Reserved.";

    /**
     * The logger to use
     */
    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(DeviceTheme.class);

    /**
     * A RuleMatchingSelectorVisitor instance to use
     */
    private static final RuleMatchingSelectorVisitor RULE_MATCHING_VISITOR =
        new RuleMatchingSelectorVisitor();

    /**
     * A ValueComputerFactory instance to use
     */
    private static final ValueComputerFactory VALUE_COMPUTER_FACTORY = 
        new ValueComputerFactory();
        
    /**
     * The StyleEngine used by this {@link DeviceTheme}
     */
    private StyleEngine styleEngine;

    /**
     * Name of the device this theme is applied to
     */
    private String deviceName;

    /**
     * The URL of an external CSS stylesheet to load for this theme. May be
     * null.
     */
    private String externalStyleSheetURL;

    /**
     * Flag which indicates whether the parent of this thene's device should be
     * included in this theme.
     */
    private boolean importParentDeviceTheme;

    /**
     * The cssEmulator if this device is a CSS emulation device
     */
    private CSSEmulator cssEmulator;

    /**
     * The list of rules defined by this theme
     */
    private List rules;

    /**
     * The hash set containing the name of type selectors
     */
    private HashSet elementSet = null;

    /**
     * Whether or not this object is read only. By default it is false.
     */
    private boolean isReadOnly = false;

    /**
     * Constructor.
     */
    public DeviceTheme() {

        // No project, name, device or URL, and importing the parent theme is off.
        this(null /*project*/, null /*name*/,
                null /*device name*/, null /*external style sheet URL*/, false);

    }

    /**
     * Initialize a new instance of this class.
     * @param project The Project for this repository object
     * @param name Name of this repository object
     * @param deviceName Name of the device this theme is applied to
     * @param externalStyleSheetURL The URL of an external CSS stylesheet to
     *                              load for this theme. May be null.
     * @param importParentDeviceTheme Whether the parents theme should also be
     * included by this theme.
     */
    public DeviceTheme(Project project,
                       String name, String deviceName,
                       String externalStyleSheetURL,
                       boolean importParentDeviceTheme) {

        super(name);
        setProject(project);
        this.deviceName = deviceName;
        this.externalStyleSheetURL = externalStyleSheetURL;
        this.importParentDeviceTheme = importParentDeviceTheme;
        // Starts empty so addRule works right after construction.
        this.rules = new ArrayList();

    }

    // Javadoc inherited.
    public StyleEngine getStyleEngine() {
        // Created on first use unless one was set. Being an inner class, it styles with this
        // theme's rules.
        if (styleEngine == null) {
            styleEngine = new DeviceThemeStyleEngine();
        }
        
        return styleEngine;
    }

    // Javadoc inherited.
    public void setStyleEngine(StyleEngine newEngine) {
        styleEngine = newEngine;
    }

    /**
     * Normalize the style sheet rules in this theme.
     *
     * <p>This method performs the following normalization steps:
     *
     * <ul>
     *
     * <li> splitMultipleSelectors
     * <li> separateImportantAndNormalValues
     * <li> calculateSpecificity
     * <li> normalizeSelectors
     * <li> sortRules
     * <li> mergeAllRules (with the same identical selector)
     *
     * </ul>
     */

    public void normalize() {

        // The order is fixed by the checks further down. calculateSpecificity, normalizeSelectors
        // and rule matching all throw on a rule without exactly one selector, so splitting runs
        // first. sortRules throws on UNDEFINED importance, so every rule must be marked NORMAL or
        // IMPORTANT before it. mergeAllRules only compares neighbours, so it must follow the sort.
        splitMultipleSelectors();
        separateImportantAndNormalValues();
        // Runs before normalizeSelectors, so specificity is computed with any universal selector
        // still in place.
        calculateSpecificity();
        normalizeSelectors();
        sortRules();
        mergeAllRules();
        // Set last because the steps above call addRule, which throws once this flag is set. After
        // this the setters, addRule and initializeElementSet all throw. A second normalize also
        // throws as soon as it needs to add a rule, for example when IMPORTANT values are present.
        isReadOnly = true;        
    }

    /**
     * Calculate the specificity for each rule using the DefaultSpecificityGenerator.
     * @see DefaultSpecificityGenerator
     */
    private void calculateSpecificity() {

        DefaultSpecificityGenerator generator = new DefaultSpecificityGenerator();
        for (int i = 0; i < rules.size(); i++) {
            Rule rule = (Rule) rules.get(i);
            List selectorList = rule.getSelectors();
            // A rule with zero selectors fails here too, not only one with several.
            if (selectorList.size() != 1)
                throw new IllegalStateException("Specificity cannot be calculated " +
                    "for Rules that have multiple selectors");
            rule.setSpecificity(generator.getSpecificity(
                    (Selector)selectorList.get(0)));
        }

    }

    /** Split Rule objects that have multiple selectors separated by commas.
     * The new rule objects get copies of the style properties of the
     * original rule object.
     *
     */
    private void splitMultipleSelectors() {

        // Read once so the single-selector rules appended below are not visited again.
        int ruleSize = rules.size();
        for (int i = 0; i < ruleSize; i++) {
            Rule rule = getRule(i);
            List selectors = rule.getSelectors();
            if (selectors.size() > 1) {
                int selectorListSize = selectors.size();
                // Walks from the last selector down to index 1 so that removing at selecIndex
                // never shifts a selector still to be handled; index 0 stays in the original rule.
                // Example: "a, b, c" leaves a in place and appends rules for c, then b.
                for (int selecIndex = (selectorListSize - 1);
                        selecIndex > 0;
                        selecIndex--) {
                    // create a new Rule with a copy of the original properties
                    Rule newRule = new Rule();
                    // A copy, so that moving out !important values later leaves the other rules'.
                    newRule.setProperties(rule.getProperties() == null ? null
                            : (StyleProperties) rule.getProperties().clone());

                    // retrieve Selector
                    Selector selector =
                            (Selector)selectors.
                            get(selecIndex);

                    // create a list containing that selector
                    ArrayList selectorList = new ArrayList();
                    selectorList.add(selector);

                    // set the single-selector list hich includes the selector
                    newRule.setSelectors(selectorList);
                    
                    addRule(newRule);
                    // remove that selection from the original rule
                    selectors.remove(selecIndex);
                }
            }
        }
    }

    /**
     * Separate the style properties that are set to IMPORTANT into new Rule
     * objects. The original rules are then taken to be the representation
     * of the nominal (ie. Not important style properties)
     */
     private void separateImportantAndNormalValues() {

         // The size is read once so the IMPORTANT rules appended by this loop are never visited.
         // Visiting one would move its values into yet another appended rule, over and over.
         int ruleSize = rules.size();
         for (int i = 0; i < ruleSize; i++) {
             Rule rule = (Rule)  rules.get(i);

             // Set up an importantRule to hold those StyleProperties whose
             // StyleValues are marked as 'important'
             Rule importantRule = null;

             StyleProperties styleProperties = rule.getProperties();
             // Only MutableStyleProperties can have values moved out. A rule with other properties
             // keeps its important values and is still marked NORMAL below.
             if (styleProperties instanceof MutableStyleProperties) {
                 // For each StylePropertyDetails for which there is a
                 // StyleValue within these properties
                 Iterator stylePropertyIterator = StylePropertyDetails.iterator();
                 while (stylePropertyIterator.hasNext()) {
                     StylePropertyDetails stylePropertyDetails =
                             (StylePropertyDetails) stylePropertyIterator.next();
                     StyleValue styleValue =
                             styleProperties.getStyleValue(stylePropertyDetails);

                     // If there is a StyleValue for the current style property
                     // and that StyleValue is marked as being IMPORTANT
                     if (styleValue != null &&
                             styleValue.getPriority() == 1) {

                         // If this is the first IMPORTANT value
                         if (importantRule == null) {
                             importantRule = new Rule();
                             // Reuses the original's selectors so the IMPORTANT rule gets the same
                             // specificity and matches the same elements.
                             importantRule.setSelectors(rule.getSelectors());
                             importantRule.setRuleImportance(RuleImportance.IMPORTANT);
                             importantRule.setProperties(new MutableStyleProperties());
                             // Appended past ruleSize, so this loop never reaches it and it keeps
                             // its IMPORTANT mark.
                             addRule(importantRule);
                         }

                         // Add a single StyleValue marked as IMPORTANT to the
                         // important rule’s StyleProperties
                         MutableStyleProperties importantStyleProperties =
                                 (MutableStyleProperties) importantRule.getProperties();
                         // The value is moved, not duplicated: it is set here and cleared from the
                         // normal rule just below, so each property ends up in exactly one of the
                         // two rules.
                         importantStyleProperties.
                                 setStyleValue(stylePropertyDetails, styleValue);

                         // Remove that StyleValue from the current Rule (ie.
                         // from the nominal representation)
                         ((MutableStyleProperties)styleProperties).
                                 setStyleValue(stylePropertyDetails, null);
                     }
                 }

             }

             // Mark the current rule as being in the NORMAL category.
             rule.setRuleImportance(RuleImportance.NORMAL);
        }
    }

    /**
     * Normalize the Selectors in this theme.
     * <p>
     * This method takes the selectors for all the rules in this theme and
     * performs a bit of rudimentary tidying on them. At present it performs
     * only one normalization action. It removes the universal selector '*'
     * if it is used in a simple selector where it has a simple selector
     * qualifying it.
     *
     * @todo add more normalization steps as they are identified
     */
    private void normalizeSelectors() {

        // Remove the '*' selector from where it is used with another selector.
        // Replace it with null.
        //If the '*' selector is encountered without any other selectors then
        //leave it as it is.
        SelectorVisitor snv = new AbstractSelectorVisitor() {
            /**
             * Visit a SimpleSelectorSequence.
             * <p>
             * This method parses the SimpleSelectorSequence looking for a
             * universal selector that is not the only Selector in the sequence.
             * If it finds one it removes it. If it finds a universal selector
             * that is also the only selector in the sequence it leaves it.
             * In either case it leaves the visitSelector() method to perform
             * any replacement if one is necessary.
             * @param selector The SimpleSelectorSequence to check for redundant
             * universal Selector.
             * @param object The Object passed to be used by the SelectorVisitor.
             * This is ignored here.
             * @return false always because no Selector is to be replaced. 
             * @see SelectorVisitor#visit(SimpleSelectorSequence, java.lang.Object)
             */
            public boolean visit(SimpleSelectorSequence selector, Object object) {

                // Returning false leaves the sequence itself in place; only its universal element
                // selector is cleared.
                Selector elementSelector = selector.getElementSelector();
                if (elementSelector != null &&
                    elementSelector instanceof UniversalSelector) {
                    selector.setElementSelector(null);
                }
                return false;
            }
        };

        // Same single-selector precondition as calculateSpecificity.
        for (int i = 0; i < rules.size(); i++) {
            Rule rule = (Rule) rules.get(i);
            List selectorList = rule.getSelectors();
            if (selectorList.size() != 1)
                throw new IllegalStateException("Selector normalization can not " +
                    "be performed on Rules that have multiple selectors");
            // The SelectorListSize should not be larger than 1!!!
            ((Selector)selectorList.get(0)).
                    accept(snv,null);
        }
    }

    /**
     * Sort the rules according to two criteria. Firstly, the order in which
     * the rules specify the style properties is specified by the Rule 
     * importance (see IMPORTANT rules in the CSS specification).
     * Secondly the rules are compared based on the 
     * <code>Rule.Specificity</code> instance member.
     */
    private void sortRules() {

        // Collections.sort is stable, so rules with equal importance and specificity keep their
        // relative order. The result is ascending: all NORMAL rules before all IMPORTANT ones, and
        // within each group lower specificity first, so the later of two rules carries more
        // weight. Example: NORMAL 10, NORMAL 1, IMPORTANT 0 sorts to NORMAL 1, NORMAL 10,
        // IMPORTANT 0.
        Collections.sort( rules, new Comparator() {
            public int compare( Object a, Object b ) {
                Rule rule1 = (Rule)a;
                Rule rule2 = (Rule)b;

                RuleImportance rule1Importance = rule1.getRuleImportance();
                RuleImportance rule2Importance = rule2.getRuleImportance();

                // Every rule gets its importance from separateImportantAndNormalValues; an
                // UNDEFINED one means that step did not run on it.
                if (rule1Importance == RuleImportance.UNDEFINED ||
                        rule2Importance == RuleImportance.UNDEFINED)
                    throw new IllegalStateException(
                        "Can not compare rules with " +
                        "UNDEFINED RuleImportance");

                if ((rule1Importance == RuleImportance.IMPORTANT) &&
                (rule2Importance == RuleImportance.NORMAL))
                    return 1;
                if ((rule1Importance == RuleImportance.NORMAL) &&
                (rule2Importance == RuleImportance.IMPORTANT))
                    return -1;
                // The rules have the same importance
                int rule1Specificity = rule1.getSpecificity();
                int rule2Specificity = rule2.getSpecificity();
                if (rule1Specificity > rule2Specificity)
                    return 1;
                if (rule1Specificity < rule2Specificity)
                    return -1;
                return 0;
            }
        });
    }

    /**
     * Merge all Rule objects which share the same basic selector.
     *
     * <p>This is a final tidying step. It assumes that the order of the Rule
     * objects accurately reflects the 'weight' that each web browser
     * will apply to it. Given two Rule objects with the same basic selector,
     * any StylePropert(ies)/StyleValue(s) from the subordinate Rule that
     * are not specified in the master Rule are appended to the master Rule
     * for all browsers.
     *
     */
    private void mergeAllRules() {

        Rule subordinate = null;
        Rule master = null;
        int subordinateIndex = 0;
        // Only neighbours are compared, and only by their first selector. Equal selectors with
        // another rule between them stay separate.
        while (subordinateIndex+1 < rules.size()) {
            subordinate = (Rule) rules.get(subordinateIndex);
            master = (Rule) rules.get(subordinateIndex+1);

            // If both Rule objects are marked as coming from the same group
            // and they have exactly the same basic selector component
            if (subordinate.getRuleImportance() == master.getRuleImportance()
            && subordinate.getSelectors().get(0)
                   .equals(master.getSelectors().get(0))) {
                // The earlier, lower-weight rule only fills gaps in the later one, so on conflict
                // the later rule's value wins.
                mergeRules(subordinate, master);
                // The index is not advanced after a removal: the merged rule now sits at
                // subordinateIndex and is compared with its next neighbour. Example: three
                // adjacent NORMAL rules for the same selector at 4, 5 and 6 collapse into the one
                // first at 6.
                rules.remove(subordinateIndex);
            } else {
                subordinateIndex += 1;
            }
        }
    }

    /**
     * Append any Styles that are not in the master Rule from the subordinate
     * Rule to the master Rule
     *
     * @param subordinate The Rule object from which any Styles not exisiting
     * in the master are taken.
     * @param master The Rule object to which StylePropertie(s)/Style(s) Are
     * to be added if they do not exist in this Rule already.
     */
    private void mergeRules(Rule subordinate, Rule master) {

        StyleProperties subordinateStyleProperties =
                subordinate.getProperties();
        StyleProperties masterStyleProperties =
                master.getProperties();
        
        // For each Style that exists in the subordinate Rule but not in the
        // master Rule,
        // copy that Style from the subordinate Rule to the master Rule.
        Iterator stylePropertyIterator = StylePropertyDetails.iterator();
        while (stylePropertyIterator.hasNext()) {
            StylePropertyDetails stylePropertyDetails =
                    (StylePropertyDetails) stylePropertyIterator.next();
            StyleValue subordinateStyleValue =
                    subordinateStyleProperties.
                    getStyleValue(stylePropertyDetails);
            StyleValue masterStyleValue =
                    masterStyleProperties.getStyleValue(stylePropertyDetails);
            // A value already in the master is kept. The master's properties must be
            // MutableStyleProperties or the cast below fails.
            if (subordinateStyleValue != null && masterStyleValue == null) {
                ((MutableStyleProperties)master.getProperties())
                        .setStyleValue(stylePropertyDetails,
                                subordinateStyleValue);
            }
        }
    }

    /**
     * Set the name of the device for which this theme is intended.
     *
     * @param deviceName The name of the device this theme is for.
     * @throws IllegalStateException If the <code>DeviceTheme</code> 
     *          has been normalized making it immutable.
     */
    public void setDeviceName(String deviceName) throws IllegalStateException {
        if (isReadOnly) {
            throw new IllegalStateException("DeviceTheme is immutable");
        }
        this.deviceName = deviceName;
        // createIdentity includes the device name, so the identity must be rebuilt after a change.
        identityChanged();
    }

    /**
     * Get the name of the device for which this theme is intended.
     *
     * @return the name of the device.
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns whether the parent of this theme's device should be included in
     * this theme.
     *
     * @return boolean indicating if the parent device theme should be included
     * in this theme.
     */
    public boolean isImportParentDeviceTheme() {
        return importParentDeviceTheme;
    }

    /**
     * Check whether this <code>DeviceTheme</code> is read only or not.
     * @return true if it is read only, else false. 
     */
    public boolean isReadOnly() {
        return isReadOnly;
    }
    
    /**
     * Sets whether the parent of this theme's device should be included in
     * this theme.
     *
     * @param importParentDeviceTheme boolean indicating if the parent device
     * theme should be included in this theme.
     */
    public void setImportParentDeviceTheme(boolean importParentDeviceTheme) {
        if (isReadOnly) {
            throw new IllegalStateException("DeviceTheme is immutable");
        }
        this.importParentDeviceTheme = importParentDeviceTheme;
    }

    /**
     * Returns the list of rules belonging to this theme.
     *
     * @return the list of rules.
     */
    public List getRules() {

        // Returns the live list. Changes made through it are not stopped by the read-only flag.
        return rules;
    }

    /**
     * Returns the number of rules in this theme.
     *
     * <p/>Equivalent to <code>getRules().size()</code>.
     *
     * @return the number of rules in this theme.
     */
    public int getRuleCount() {
        return rules.size();
    }

    /**
     * Returns the rule at the specified index.
     *
     * <p/>Equivalent to <code>getRules().get(index)</code>.
     *
     * @param index Index of rule to retrieve.
     * @return The rule at the specified index.
     */
    public Rule getRule(int index) {
        return (Rule) rules.get(index);
    }

    /**
     * Sets the list of rules applying to this theme.
     *
     * @param rules The list of rules to set.
     * @throws IllegalStateException If the <code>DeviceTheme</code> 
     *          has been normalized making it immutable.
     */
    public void setRules(List rules) {
        if (isReadOnly) {
            throw new IllegalStateException("DeviceTheme is immutable");
        }
        // The given list is stored as is. A null list makes the rule accessors throw; only
        // visitRules checks for it.
        this.rules = rules;
    }

    /**
     * Adds a rule.
     *
     * <p/>The rule is added to the existing rule list.
     *
     * @param rule The rule to add.
     * @throws IllegalStateException If the <code>DeviceTheme</code> 
     *          has been normalized making it immutable.
     */
    public void addRule(Rule rule) {
        // Appends, so among otherwise equal rules a later addition carries more weight after
        // normalize's stable sort.
        if (isReadOnly) {
            throw new IllegalStateException("DeviceTheme is immutable");
        }
        this.rules.add(rule);
    }

    // Javadoc inherited.
    protected RepositoryObjectIdentity createIdentity() {

        // Built from project, name and device name only; the URL and the rules are not part of the
        // identity.
        return new DeviceThemeIdentity(getProject(), getName(), deviceName);
    }

    /**
     * Visits the rules of this theme, passing the given object to each
     * visit.
     *
     * @param visitor the visitor through which to visit the rules.
     * @param object the object to pass to each visit.
     * @return false always.
     */
    public boolean visitRules (RuleVisitor visitor, Object object) {
        List ruleList = getRules();
        // Only reachable after setRules(null); both constructors start with an empty list.
        if (ruleList == null) {
            return false;
        }
        Iterator i = ruleList.iterator();
        while (i.hasNext()) {
            Rule rule = (Rule) i.next();
            rule.visit(visitor, object);
        }
        // Returns false whatever the visitors return.
        return false;
    }

    /**
     * Returns whether there is an external style sheet associated with this
     * theme.
     *
     * @return boolean indicating if there is an external style sheet
     * associated with this theme
     */
    public boolean hasExternalStyleSheetURL() {
        return externalStyleSheetURL != null;
    }

    /**
     * Returns the external style sheet url (if any) associated with this
     * theme.
     *
     * @return the external style sheet url or null if there is none
     */
    public String getExternalStyleSheetURL() {
        return externalStyleSheetURL;
    }

    /**
     * Set the external stylesheet URL for this theme
     * @param externalStyleSheetURL the URL of the external stylesheet. May be
     *                              null.
     * @throws IllegalStateException If the <code>DeviceTheme</code> 
     *          has been normalized making it immutable.
     */
    public void setExternalStyleSheetURL(String externalStyleSheetURL) {        
        if (isReadOnly) {
            throw new IllegalStateException("DeviceTheme is immutable");
        }
        this.externalStyleSheetURL = externalStyleSheetURL;
    }

    // Javadoc inherited.
    public Object clone() {

        DeviceTheme copy = (DeviceTheme) super.clone();

        // Make a deep copy of the rule list.
        if (null != rules) {
            // Each rule is cloned into a fresh list, so the copy has its own list and Rule
            // objects.
            copy.rules = new ArrayList(rules.size());
            for (Iterator i = rules.iterator(); i.hasNext();) {
                Rule r = (Rule) i.next();
                copy.rules.add(r.clone());
            }
        }

        // The default engine styles with its own theme's rules, so the copy
        // creates its own on first use.
        if (styleEngine instanceof DeviceThemeStyleEngine) {
            copy.styleEngine = null;
        }

        // No need to deep copy external style sheet url as String is immutable.
        // Ditto for deviceName

        return copy;
    }

    // Javadoc inherited.
    public boolean equals(Object o) {
        // Exact class check, so an instance of a subclass never equals a DeviceTheme.
        if (null == o || !o.getClass().equals(getClass())
                || !super.equals(o)) {
            return false;
        }

        DeviceTheme d = (DeviceTheme) o;

        // importParentDeviceTheme, cssEmulator and the read-only flag take no part. hashCode uses
        // the same fields and must be kept in step.
        return ObjectHelper.equals(deviceName, d.deviceName)
                && ObjectHelper.equals(externalStyleSheetURL,
                        d.externalStyleSheetURL)
                && ObjectHelper.equals(rules, d.rules);
    }

    // Javadoc inherited.
    public int hashCode() {
        return super.hashCode()
                + ObjectHelper.hashCode(deviceName)
                + ObjectHelper.hashCode(externalStyleSheetURL)
                + ObjectHelper.hashCode(rules);
    }


    /**
     * Checks the theme for the existence of an element rule.
     * @param tag The tag of the element.
     * @return True if there is a rule for the given tag, or if the element
     * set has not been initialized.
     * @see #initializeElementSet to populate this set
     */
    public boolean hasElementRule(String tag) {
        // Until initializeElementSet runs this answers true for every tag, so an uninitialised
        // theme counts as possibly styling any element.
        return (elementSet == null || elementSet.contains(tag));
    }

    /**
     * Populate a hash set of the element selectors specified in this theme.
     */
    public void initializeElementSet(){

        // Must be called before normalize, because it throws once the theme is read-only.
        if (isReadOnly) {
            throw new IllegalStateException("DeviceTheme is immutable");
        }
        
        RuleVisitor finder = new TypeSelectorFinder();

        // The set is created or cleared before the finder runs, because TypeSelectorFinder adds
        // straight into it.
        if (elementSet == null){
            elementSet = new HashSet();
        } else {
            elementSet.clear();
        }

        for(int i = 0; i < rules.size(); i++) {
            Rule rule = (Rule)rules.get(i);
            finder.visit(rule, null);
        }
    }

    /**
     * Returns the CSSEmulator for this theme.
     *
     * @return the cssemulator associated with this theme.
     */
    public CSSEmulator getCSSEmulator() {
        return cssEmulator;
    }

    /**
     * Set the CSS emulator for this theme
     * @param cssEmulator a CSSEmulator which accepts the pseudo selector as
     * the argument
     * @throws IllegalStateException If the <code>DeviceTheme</code> 
     *          has been normalized making it immutable.
     */
    public void setCSSEmulator(CSSEmulator cssEmulator) {
        if (isReadOnly) {
            throw new IllegalStateException("DeviceTheme is immutable");
        }
        this.cssEmulator = cssEmulator;
    }

    /**
     * Classifies the style properties of the given rules according to the
     * pseudo selectors in each rule's selector.
     *
     * @param rules <code>List</code> of all rules applied to an element
     *
     * @return  ClassifiedStyleProperties[] an array of ClassifiedStyleProperties
     *          which are created using the classification of the rule's
     *          selector. This array of
     *          ClassifiedStyleProperties are created in the same order as
     *          the order of the rules set passed in
     */
    private ClassifiedStyleProperties[] classifyStyleProperties(List rules) {

        // One entry per rule, in input order.
        ClassifiedStyleProperties[] classified =
                new ClassifiedStyleProperties[rules.size()];
        int index = 0;
        SelectorClassificationVisitor scv = new SelectorClassificationVisitor();

        for (Iterator it = rules.iterator(); it.hasNext(); ) {
            // One visitor serves every rule, so it is reset each time; otherwise one rule's pseudo
            // selectors would carry into the next rule's classification.
            scv.resetClassification();
            Rule rule = (Rule) it.next();
            List selectors = rule.getSelectors();
            if (selectors.size() != 1) {
                throw new IllegalStateException(
                        "Rules must each have exactly one selector");
            }
            Selector sel = (Selector) selectors.get(0);
            sel.accept(scv,null);
            classified[index++] = new ClassifiedStyleProperties(
                    scv.getClassification(),
                    rule.getProperties());
        }
        return classified;
    }

    /**
     * Merge ClassifiedStyleProperties which have the same
     * StylePropertiesClassficiation. The ClassifiedStyleProperties from
     * each subsequent rule get copied into the first ClassifiedStyleProperties
     * which has the merged the StyleProperties.
     *
     * @param properties the array holding the
     * ClassifiedStyleProperties generated from the rules generated from the
     * classifyStyleProperties method
     */
    private List mergeClassifiedStyleProperties
            (ClassifiedStyleProperties[] properties) {

        if (properties == null) {
            throw new IllegalArgumentException(
                    "Cannot be null: properties");
        }

        List mergedProperties = new ArrayList();
        for (int i = 0; i < properties.length; i++) {
            // Merged entries are nulled in place, so the caller's array is changed.
            if (properties[i] != null) {  //can be set to null during merge
                // compare the other CSProperties for match
                for (int j = i+1; j < properties.length; j++) {
                    // Every later entry with the same classification is folded into the first one,
                    // and the output keeps first-occurrence order. Example: classifications A, B,
                    // A give two entries, A built from entries 0 and 2, then B.
                    if (properties[j] != null &&
                        properties[i].getClassification().equals(
                                properties[j].getClassification())) {
                        // Merge the matching CSP from the other rule and
                        // create a new merged StyleProperties instance from
                        // them.
                        properties[i] = properties[i].
                            createMergedStyleProperties(properties[j]);
                        // The CSP[j] has been merged and no longer needed
                        // so make it null
                        properties[j] = null;
                    }
                }
                mergedProperties.add(properties[i]);
            }
        }
        return mergedProperties;
    }

    /**
     * Complete all unspecified styles with values. See
     * {@link ValueComputer} for details of what is considered
     * to be unspecified.
     *
     * @param element The element
     *
     * @param stylePropertiesContainer
     *  the CSPC holding ClassifiedStyleProperties
     *  to be completed with styles
     */
    private void completeStyleProperties(
            StyledElement element,
            ClassifiedStylePropertiesContainer stylePropertiesContainer) {

        // only complete if "normal"
        ClassifiedStyleProperties normalCSP = stylePropertiesContainer.provideNormal();
        // Only the normal classification is completed; entries for pseudo classifications are left
        // as they are. These properties are changed in place.
        MutableStyleProperties completingStyleProperties =
                (MutableStyleProperties) normalCSP.getProperties();

        MutableStyleProperties parentStyleProperties = null;

        // find parent StyledElement
        if (element.getParentStyledElement() != null) {
            // Reads the parent's container, so the parent must already have been styled; its
            // values here are its completed ones.
            ClassifiedStylePropertiesContainer
                    classifiedParentStylePropertiesContainer =
                    element.getParentStyledElement().
                            getClassifiedStylePropertiesContainer();

            if (classifiedParentStylePropertiesContainer.provideNormal() != null) {
                parentStyleProperties = (MutableStyleProperties)
                        classifiedParentStylePropertiesContainer.provideNormal().
                        getProperties();
            } else {
                // Without a normal entry on the parent, this element is completed as if it had no
                // parent.
                logger.warn("classified-style-properties-not-normal",
                        element.getParentStyledElement().getName());
                // probably an internal error.
            }
        }

        StyleValue value;
        StyleValue parentValue;
        StyleValue newValue;
        ValueComputer computer;
        for (Iterator details = StylePropertyDetails.iterator();
                details.hasNext(); ) {
            StylePropertyDetails detail = (StylePropertyDetails) details.next();
            value = completingStyleProperties.getStyleValue(detail);
            // A root element, or one whose parent lacks a normal entry, gets null parent values.
            parentValue = parentStyleProperties == null ?
                    null : parentStyleProperties.getStyleValue(detail);
            computer = VALUE_COMPUTER_FACTORY.createValueComputer(detail);
            newValue = computer.computeStyleValue(value, parentValue, detail);
            if (newValue == null) {
                logger.warn("property-of-element-is-null",
                new Object[]{detail.getName(), element.getName()});
            }
            // The computed value is stored even when null, replacing what the rules set.
            completingStyleProperties.setStyleValue(detail, newValue);
        }
    }

    /**
     * Determine which rules would apply to this element
     */
    private List findMatchingRules(StyledElement element){
        
        List matches = new ArrayList();

        for (Iterator it = getRules().iterator();it.hasNext(); ) {
            Rule rule = (Rule) it.next();
            List selectors = rule.getSelectors();
            // Requires normalize to have run: every rule needs exactly one selector.
            if (selectors == null || selectors.size() != 1) {
               throw new IllegalStateException("Rules must be normalised before "
                                                 + "attempting to match element");
            }

            // A fresh result for each rule because it starts as a match and the tests only ever
            // clear it.
            ElementMatchingResult emr = new ElementMatchingResult(element);
            ((Selector) selectors.get(0)).accept(RULE_MATCHING_VISITOR, emr);
            // Matches keep the theme's order, which after normalize is ascending weight.
            if (emr.isMatch()) {
               matches.add(rule);
            }
        }
        return matches;
    }
    
    /**
     * This class is responsible for styling elements for this DeviceTheme.
     */
    public class DeviceThemeStyleEngine implements StyleEngine {
        
        // javadoc inherited from StyleEngine.
        public void styleElement(StyledElement styledElement) {
            // find matching rules
            List matchingRules = findMatchingRules(styledElement);
            
            // classify the rules by their pseudo selectors
            ClassifiedStyleProperties[] classifiedProps =
                classifyStyleProperties(matchingRules);
            
            // merge ClassifiedStyleProperties per classification
            List classifiedPropsList =
                mergeClassifiedStyleProperties(classifiedProps);
            
            // create the ClassifiedStylePropertiesContainer
            ClassifiedStylePropertiesContainer container =
                new StandardClassifiedStylePropertiesContainer(
                        classifiedPropsList);
            
            // Completes all ClassifiedStyleProperties
            completeStyleProperties(styledElement, container);
            
            // set the ClassifiedStylePropertiesContainer on the StyledElement
            styledElement.setClassifiedStylePropertiesContainer(container);
        }
    }

    /**
     * Used to hold the result and aggregate state of the 'matching' process.
     */
    private static class ElementMatchingResult {

        // Element we are trying to match
        private StyledElement element;
        // indicates whether there has been a match
        private boolean match;

        /**
         * Starts as a match. A failing selector test sets it to false, and only the retry loop in
         * findDescendant sets it back.
         */
        public ElementMatchingResult(StyledElement initEle) {
            this.element = initEle;
            this.match = true;
        }

        public StyledElement getElement() {
            return element;
        }

        public void setElement(StyledElement newElement) {
            this.element = newElement;
        }

        public boolean isMatch() {
            return match;
        }

        public void setMatch(boolean newMatch) {
            this.match = newMatch;
        }
    }

    /**
     * SelectorVisitor returns a matching StyledElement if the given Selector
     * matches the given StyledElement.
     */
    private static class RuleMatchingSelectorVisitor
            implements SelectorVisitor{

        /**
         * Initialize a new instance of this class.
         */
        public RuleMatchingSelectorVisitor() {
        }

        // javadoc inherited from SelectorVisitor.
        public boolean visit(CombinedSelector selector, Object object) {
            // aggregate state
            ElementMatchingResult emr = (ElementMatchingResult) object;
            // constraint: will not allow style to be placed on two
            // DistinctComponents of elements at the same time.
            // So, eg.
            // H1+p, would not allow styling of both the H1 and the p.

            // Extract list of CombinedSelector objects
            // and create a list of them to navigate in reverse order
            List combinedSelectors = new ArrayList();
            CombinedSelector cs;
            Selector current = selector;
            // Follows only getRight, so chains are expected to nest to the right: "a > b c" is
            // held as a, child, then (b, descendant, c). The list runs outermost first.
            while (current instanceof CombinedSelector) {
                cs = (CombinedSelector) current;
                combinedSelectors.add(current);
                current = cs.getRight();
            }

            // mark the rightmost selector matching the right-most
            // simple selector, which is specified by the query
            StyledElement currentTargetElement = emr.getElement();
            // rightmost Selector
            ((CombinedSelector) combinedSelectors.
                    get(combinedSelectors.size() - 1)).getRight().accept(this,object);

            // Nothing is climbed unless the rightmost part matched the element itself.
            if (emr.isMatch()) {
                // Walks from the innermost combinator outwards, leftwards from the subject: for "a
                // > b c" it first finds an ancestor matching b, then checks that this ancestor's
                // parent matches a.
                ListIterator it = combinedSelectors.
                        listIterator(combinedSelectors.size());
                while (emr.isMatch() && it.hasPrevious()) {
                    cs = (CombinedSelector) it.previous();

                    // Each step moves the target to the element found, so the next combinator
                    // starts from there.
                    switch (cs.getCombinator()) {
                    case 0: // descendant
                        currentTargetElement =
                                findDescendant(currentTargetElement, cs.getLeft());
                        break;
                    case 1: // child
                        currentTargetElement =
                                findChild(currentTargetElement, cs.getLeft());
                        break;
                    case 2: // adjacent sibling
                        currentTargetElement = findAdjacentSibling(currentTargetElement, cs.getLeft());
                        break;
                    default:
                        throw new IllegalStateException(
                                "Combinator not recognised.");

                    }
                    // A null from any step fails the whole selector and ends the loop.
                    if (currentTargetElement == null) {
                        emr.setMatch(false);
                    }
                }
            }
            // return the visiting result not the match result
            return !emr.isMatch();
        }

        /**
         * Starting from a particular element, travels up the element tree
         * looking for an ancestor that matches the given selector.
         *
         * @param from Point to start looking from
         * @param context the selector an ancestor must match
         * @return the matching ancestor, or null if there is none
         */
        private StyledElement findDescendant(StyledElement from, Selector context) {
            // Starts at the parent, so an element is never its own ancestor. The nearest matching
            // ancestor is returned and no farther one is tried.
            StyledElement checking = from.getParentStyledElement();
            boolean foundMatch = false;
            ElementMatchingResult emr = new ElementMatchingResult(checking);
            // One result object is reused for every ancestor, so it is reset to a match before the
            // next try; a failed test leaves it false.
            while (checking != null && !foundMatch) {
                context.accept(this,emr);
                if (emr.isMatch()) {
                    foundMatch = true;
                } else {
                    checking = checking.getParentStyledElement();
                    emr.setElement(checking);
                    // reset
                    emr.setMatch(true);
                }
            }
            return checking;
        }

        /**
         * Finds an adjacent sibling
         *
         * @param from The element from where all searching is done
         * @param context the query to be matched
         * @return The sibling that is the subject of the query if it matches
         */
        private StyledElement findAdjacentSibling(StyledElement from, Selector context) {

            // Only the immediately preceding sibling is tested, never earlier ones.
            StyledElement sibling = from.getPreviousSibling();
            if (sibling != null) {
                ElementMatchingResult emr = new ElementMatchingResult(sibling);
                context.accept(this,emr);
                if (!emr.isMatch()) {
                    sibling = null;
                }
            }
            return sibling;
        }

        /**
         * Finds a child
         *
         * @param from The element from where all searching is done
         * @param context the query to be matched
         * @return The parent that is the subject of the query if it matches
         */
        private StyledElement findChild(StyledElement from, Selector context){

            // Only the direct parent is tested; a root element has none and fails.
            StyledElement parent = from.getParentStyledElement();

            if (parent != null) {
                ElementMatchingResult emr = new ElementMatchingResult(parent);
                context.accept(this, emr);
                if (!emr.isMatch()) {
                    parent = null;
                }
            }
            return parent;
        }

        // javadoc inherited from SelectorVisitor.
        public boolean visit(SimpleSelectorSequence selector, Object object) {
            return selector.visitChildSelectors(this,object);
        }

        // javadoc inherited from SelectorVisitor.
        public boolean visit(AttributeSelector selector, Object object) {

            // aggregate state
            ElementMatchingResult emr =
                    (ElementMatchingResult) object;
            // Omnibus method for the time being. All attribute selectors
            // fail to match
            emr.setMatch(false);
            // A rule with any attribute selector never matches an element.
            return true;
        }

        // javadoc inherited from SelectorVisitor.
        public boolean visit(ClassSelector selector, Object object) {

            // aggregate state
            ElementMatchingResult emr =
                    (ElementMatchingResult) object;
            // The selector's class must equal the whole styleClass attribute value. A missing
            // attribute, or a value holding several names, does not match. Like the other tests,
            // this returns true when the match fails.
            boolean failed = false;

            // obtain the value of the styleClass attribute
            String eleStyle = emr.getElement().getAttributeValue("styleClass");
            // compare the style class to given name
            if (!selector.getStyleClass().equals(eleStyle)) {
                emr.setMatch(false);
                failed = true;
            }

            return failed;
        }

        // javadoc inherited from SelectorVisitor.
        public boolean visit(TypeSelector selector, Object object) {

            // aggregate state
            ElementMatchingResult emr = (ElementMatchingResult) object;
            // Case-sensitive comparison of the type with the element name.
            boolean failed = false;

            // compare type to the Element's name
            if (!selector.getType().equals(emr.getElement().getName())) {
                emr.setMatch(false);
                failed = true;
            }

            return failed;
        }

        // javadoc inherited from SelectorVisitor.
        public boolean visit(UniversalSelector selector, Object object) {
            // Always matches if nothing else mentioned
            return false;
        }

        // javadoc inherited from SelectorVisitor.
        public boolean visit(IDSelector selector, Object object) {

            // aggregate state
            ElementMatchingResult emr =
                    (ElementMatchingResult) object;
            // The whole id attribute must equal the selector's id; an element without one does not
            // match.
            boolean failed = false;

            // obtain the value of the id attribute
            String elementId = emr.getElement().getAttributeValue("id");
            // compare the id to given name
            if (!selector.getId().equals(elementId)) {
                emr.setMatch(false);
                failed = true;
            }

            return failed;
        }

        // javadoc inherited from SelectorVisitor.
        // constraint: Doesn't match Statuses
        public boolean visit(PseudoClassSelector selector, Object object) {

            // aggregate state
            ElementMatchingResult emr =
                    (ElementMatchingResult) object;
            boolean failed = false;

            // Only ":first-child", written with its colon, is tested; every other pseudo-class
            // passes. A root element fails because it has no parent.
            if (":first-child".equals(selector.getIdentifier())) {
                StyledElement ele = emr.getElement();
                if (ele.getParentStyledElement() == null ||
                    ele.getPreviousSibling() != null) {
                    emr.setMatch(false);
                    failed = true;
                }
            }

            return failed;
        }

        // javadoc inherited from SelectorVisitor.
        public boolean visit(PseudoElementSelector selector, Object object) {

            // aggregate state
            ElementMatchingResult emr =
                    (ElementMatchingResult) object;
            boolean failed = false;

            String elementType = selector.getIdentifier();
            // Only these two are checked, and they fail on an element without children. Other
            // pseudo-elements pass.
            if (":first-line".equals(elementType) || 
                ":first-letter".equals(elementType)) {
                if (!emr.getElement().hasChildren()) {
                    emr.setMatch(false);
                    failed = true;
                }
             }

            return failed;
        }
    }

    /**
     * Used to visit the Selectors in the Rules and deterime which
     * StylePropertiesClassification category each Rule will belong to.
     */
    private class SelectorClassificationVisitor
            extends AbstractSelectorVisitor {

        /**
         * Aggregate holder to the classification of the Rule
         */
        private StylePropertiesClassification combinedClassification =
                StylePropertiesClassification.NORMAL;

        /**
         * Initialize a new instance of this class.
         */
        public SelectorClassificationVisitor() {
        }

        /**
         * Set the StylePropertiesClassification so that it has a NORMAL
         * classification
         */
        private void resetClassification() {

            this.combinedClassification = StylePropertiesClassification.NORMAL;
        }

        /**
         * Return the StylePropertiesClassification assigned to the Rule this
         * SelectorClassificationVisitor is visiting. If one or more of the
         * Selector objects contain a pseudo-class or pseudo-element Selector
         * then the classification will be per their correspondng document
         * state.
         *
         * @return the <code>StylePropertiesClassification</code> value
         * assigned to the Rule the SelectorClassificationVisitor is visiting.
         */
        public StylePropertiesClassification getClassification() {

            return this.combinedClassification;
        }

        // Combines the classification of the pseudo selector into the
        // aggregate classification.
        private boolean visitPseudoSelector(PseudoSelector selector) {
            StylePropertiesClassification classification =
                    StylePropertiesClassification.getStylePropertiesClassification(
                            selector);
            // Combines rather than replaces, so a sequence with several pseudo selectors ends up
            // with their combination.
            this.combinedClassification =
                    this.combinedClassification.combineClassification(classification);
            return false;
        }

        // javadoc inherited from SelectorVisitor.
        public boolean visit(PseudoElementSelector selector, Object obj) {
            return visitPseudoSelector(selector);
        }

        // javadoc inherited from SelectorVisitor.
        public boolean visit(PseudoClassSelector selector, Object obj) {
            return visitPseudoSelector(selector);
        }

        // javadoc inherited from SelectorVisitor.
        public boolean visit(CombinedSelector selector, Object obj) {
            // Only the right-hand side is visited, so pseudo selectors on ancestor parts do not
            // affect the result: "a:hover b" is classified from b alone.
            boolean result = false;
            Selector rightHand = selector.getRight();
            if (rightHand != null) {
                result = rightHand.accept(this, obj);
            }
            return result;
        }

        // javadoc inherited from SelectorVisitor.
        public boolean visit(SimpleSelectorSequence selector, Object obj) {
            return selector.visitChildSelectors(this, obj);
        }
    }

    /**
     * Visitor that visits all rules in a style
     */
    private class TypeSelectorFinder implements RuleVisitor {

        // java doc inherited
        public boolean visit(CombinedSelector selector, Object object) {
            return selector.visitChildSelectors(this, object);
        }

        // java doc inherited
        public boolean visit(SimpleSelectorSequence selector, Object object) {
            return selector.visitChildSelectors(this, object);
        }

        // java doc inherited
        public boolean visit(AttributeSelector selector, Object object) {
            return false;
        }

        // java doc inherited
        public boolean visit(ClassSelector selector, Object object) {
            return false;
        }

        // java doc inherited
        public boolean visit(TypeSelector selector, Object object) {

            if (isReadOnly) {
                throw new IllegalStateException("DeviceTheme is immutable");
            }

            // Collects every type name the rules mention; during one pass the set only grows.
            elementSet.add(selector.getType());
            return false;
        }

        // java doc inherited
        public boolean visit(UniversalSelector selector, Object object) {
            return false;
        }

        // java doc inherited
        public boolean visit(IDSelector selector, Object object) {
            return false;
        }

        // java doc inherited
        public boolean visit(PseudoClassSelector selector, Object object) {
            return false;
        }

        // java doc inherited
        public boolean visit(PseudoElementSelector selector, Object object) {
            return false;
        }

        // java doc inherited
        public boolean visit(Rule rule, Object object) {
            return rule.visitSelectors(this, object);
        }

    }
}
