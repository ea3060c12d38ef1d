/*
 * Builds static lookup tables of editing metadata for theme, layout, component and asset classes,
 * then answers queries against them. The static initialiser fills the tables block by block. Each
 * block maps an XML element name to its Class and registers, under that Class, per-property maps
 * (choice arrays, key-to-value maps, control types, maximum lengths, requiredness,
 * property-to-XML-attribute renames) plus lists of dependent elements and identity attributes.
 * Each String-keyed query resolves the element with getClassForXMLElement, translates the XML
 * attribute to a property name with getPropertyName where it does so, and then delegates to the
 * Class-keyed overload. All tables are filled during static initialisation, so the first query
 * loads every listed class, and a class that cannot be found stops initialisation with
 * NoClassDefFoundError.
 */
package com.ixlaria.mcs.objects;

import com.ixlaria.mcs.assets.AssetGroupUtilities;
import com.ixlaria.mcs.assets.AudioAssetUtilities;
import com.ixlaria.mcs.assets.ChartAssetUtilities;
import com.ixlaria.mcs.assets.ConvertibleImageAssetUtilities;
import com.ixlaria.mcs.assets.DeviceAudioAssetUtilities;
import com.ixlaria.mcs.assets.DeviceImageAssetUtilities;
import com.ixlaria.mcs.assets.DynamicVisualAssetUtilities;
import com.ixlaria.mcs.assets.GenericImageAssetUtilities;
import com.ixlaria.mcs.assets.ScriptAssetUtilities;
import com.ixlaria.mcs.assets.TextAssetUtilities;
import com.ixlaria.mcs.components.AudioComponentUtilities;
import com.ixlaria.mcs.components.ButtonImageComponentUtilities;
import com.ixlaria.mcs.components.ChartComponentUtilities;
import com.ixlaria.mcs.components.DynamicVisualComponentUtilities;
import com.ixlaria.mcs.components.ImageComponentUtilities;
import com.ixlaria.mcs.components.LinkComponentUtilities;
import com.ixlaria.mcs.components.RolloverImageComponentUtilities;
import com.ixlaria.mcs.components.ScriptComponentUtilities;
import com.ixlaria.mcs.components.TextComponentUtilities;
import com.ixlaria.mcs.layouts.DeviceLayoutUtilities;
import com.ixlaria.mcs.layouts.LayoutUtilities;
import com.ixlaria.mcs.themes.ThemeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state and static methods. Every table is complete once the static initialiser
 * finishes, and nothing shown here changes a table afterwards. Class-keyed lookups that miss
 * return null, false or -1 rather than throwing, so callers must handle those sentinel results.
 */
public class PropertyValueLookUp {
    /**
     * Maps a Class to a Map from property name to a control-type string, read by getControlType.
     * Only the classes registered here have an entry: DeviceTheme, DeviceLayout, and the text,
     * script, link, generic image, dynamic visual, device image, device audio, convertible image
     * and audio assets.
     */
    private static HashMap classToControlTypeMap = new HashMap();
    /**
     * Maps a Class to a Map from property name to an Integer limit, read by getMaxLength. A
     * property missing from a class's map yields -1 there, which callers read as no limit.
     */
    private static HashMap classToMaxLengthMap = new HashMap();
    /**
     * Maps a Class to a Map from property name to a second Map that turns an internal value into
     * its external form. getPropertyValue reads it, and getExternalPropertyArray uses it to
     * translate every entry of a choice array.
     */
    private static HashMap classToPropertyMap = new HashMap();
    /**
     * Maps a Class to a Map from property name to Boolean. isRequired treats only Boolean.TRUE as
     * required, so a property that is absent counts as optional.
     */
    private static HashMap classToRequiredMap = new HashMap();
    /**
     * Maps a Class to a Map from property name to an Object[] of allowed values, read by
     * getPropertyArray and used as the key source in getExternalPropertyArray.
     */
    private static HashMap classToPropertyArray = new HashMap();
    /**
     * Maps a Class to a Map from internal property name to XML attribute name. Only DeviceTheme,
     * DeviceLayout and ChartAsset have one. For every other class, both translation methods return
     * their argument unchanged.
     */
    private static HashMap classToXMLAttributeMap = new HashMap();
    /**
     * Maps an XML element name to its Class. Every String-keyed method starts here, so an element
     * name that is missing from this map makes those methods return null, false, -1 or the input
     * unchanged.
     */
    private static HashMap elementNameToClass = new HashMap();
    /**
     * Maps a Class to a List of XML element names that getDependentElements copies out. Only
     * Theme, Layout and the text, script, link, image, dynamic visual, chart and audio components
     * have an entry.
     */
    private static HashMap classToDependentElementsMap = new HashMap();
    /**
     * Maps a Class to the List of attribute names that getIdentityAttributes copies out. Every
     * element registered in the initialiser has an entry here.
     */
    private static HashMap classToIdentityAttributesMap = new HashMap();
    /**
     * Working variables for the initialiser, shared through propertyNameToXMLAttributeName below.
     * Each element block assigns fresh collections to them and then registers those same objects
     * by reference in the class-keyed tables. A block that reused a variable without reassigning
     * it first would therefore change the entries already registered for the previous class.
     */
    private static HashMap propertyToArray;
    private static HashMap propertyToControlType;
    /**
     * Working map from property name to value-translation map. It is reassigned only in blocks
     * that register a classToPropertyMap entry.
     */
    private static HashMap propertyToMap;
    private static HashMap propertyToMaxLength;
    private static HashMap propertyToRequired;
    /**
     * Working property-to-XML-attribute map. It is reassigned only in the DeviceTheme,
     * DeviceLayout and ChartAsset blocks, the only ones that register it.
     */
    private static HashMap propertyNameToXMLAttributeName;
    /**
     * Working list of dependent element names. It is reassigned only in blocks that also register
     * a classToDependentElementsMap entry.
     */
    private static List dependentElementsList;
    /**
     * Working list of identity attribute names. Every element block assigns a new list before
     * adding to it.
     */
    private static List identityAttributesList;
    /**
     * Cached Class objects, one per registered type. Each registration uses the pattern "field ==
     * null ? (field = classForName(name)) : field", so a class is loaded on first use and the same
     * object is reused for every table key in its block.
     */
    static Class themeClass;
    static Class deviceThemeClass;
    static Class layoutClass;
    static Class deviceLayoutClass;
    static Class textComponentClass;
    static Class scriptComponentClass;
    static Class rolloverImageComponentClass;
    static Class linkComponentClass;
    static Class imageComponentClass;
    static Class dynamicVisualComponentClass;
    static Class chartComponentClass;
    static Class buttonImageComponentClass;
    static Class audioComponentClass;
    static Class textAssetClass;
    static Class scriptAssetClass;
    /**
     * The five null-device asset classes are all registered under the element name
     * "nullDeviceAsset". Each still gets its own max-length, required and identity entries keyed
     * by its own Class.
     */
    static Class nullDeviceTextAssetClass;
    static Class nullDeviceScriptAssetClass;
    static Class nullDeviceLinkAssetClass;
    static Class nullDeviceImageAssetClass;
    static Class nullDeviceAudioAssetClass;
    static Class linkAssetClass;
    static Class genericImageAssetClass;
    static Class dynamicVisualAssetClass;
    static Class deviceImageAssetClass;
    static Class deviceAudioAssetClass;
    static Class convertibleImageAssetClass;
    static Class chartAssetClass;
    static Class audioAssetClass;
    static Class assetGroupClass;
    
    /**
     * Static initialiser
     */
    static {
        // MCSTHEME
        elementNameToClass.put(
            "theme", (themeClass == null ? 
            (themeClass = classForName("com.ixlaria.mcs.themes.Theme")) : 
            themeClass));
        
        // Theme dependent/identity elements
        dependentElementsList = new ArrayList();
        // The theme element's only dependent is deviceTheme, so getDependentElements("theme")
        // returns a one-item copy of this list.
        dependentElementsList.add("deviceTheme");
        
        // Project plus name identify a theme. Device-specific elements further down also add
        // deviceName.
        identityAttributesList = new ArrayList();
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        // A fresh map for this block. The limit of 254 for name recurs in every block, while most
        // other name-like properties use 255.
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        // Only name and project are required for Theme. isRequired("theme", "timeToLive")
        // therefore returns false, even though timeToLive has a length limit.
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);
        
        // Theme arrays
        propertyToArray = new HashMap();
        // The three cache and retry choice arrays come from ThemeUtilities. Theme registers no
        // value map, so getExternalPropertyArray for these properties finds no external values and
        // returns these arrays unchanged.
        propertyToArray.put(
            "cacheThisPolicy", ThemeUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry", ThemeUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval", 
            ThemeUtilities.getRetryFailedRetrievalArray());
        
        // These three properties share the limit 5, so getMaxLength(themeClass, "retryMaxCount")
        // returns 5 once registration below has run.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));
        
        // Registers the arrays map under Theme. themeClass is already set by the element-name
        // registration above, so the ternary just reads the cached field.
        classToPropertyArray.put(
            themeClass == null ? 
            (themeClass = 
            classForName("com.ixlaria.mcs.themes.Theme")) : 
            themeClass, propertyToArray);
        // Theme gets no control-type or XML-attribute map. getControlType returns null for its
        // properties, and the XML-name translations return their input unchanged.
        classToMaxLengthMap.put(
            themeClass == null ?
            (themeClass = 
            classForName("com.ixlaria.mcs.themes.Theme")) : 
            themeClass, propertyToMaxLength);
        classToRequiredMap.put(
            themeClass == null ?
            (themeClass = 
            classForName("com.ixlaria.mcs.themes.Theme")) : 
            themeClass, propertyToRequired);
        // Registers the dependent list by reference. The next block replaces the shared variable
        // with a new list instead of clearing it, which keeps this entry intact.
        classToDependentElementsMap.put(
            themeClass == null ?
            (themeClass = 
            classForName("com.ixlaria.mcs.themes.Theme")) : 
            themeClass, dependentElementsList);
        classToIdentityAttributesMap.put(
            themeClass == null ? 
            (themeClass = 
            classForName("com.ixlaria.mcs.themes.Theme")) : 
            themeClass, identityAttributesList);
        
        // MCSDEVICETHEME
        elementNameToClass.put(
            "deviceTheme", 
            deviceThemeClass == null ? 
            (deviceThemeClass = 
            classForName("com.ixlaria.mcs.themes.DeviceTheme")) : 
            deviceThemeClass);
        
        // DeviceTheme identity elements
        identityAttributesList = new ArrayList();  
        // A device theme is identified by project, name and deviceName.
        // getIdentityAttributes("deviceTheme") returns those three in this order.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("deviceName");
        
        // DeviceTheme sets no limits besides name, so getMaxLength returns -1 for every other
        // property.
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);
        // deviceName is required here as well as being an identity attribute. Project and name are
        // also required, matching all three identity attributes.
        propertyToRequired.put("deviceName", Boolean.TRUE);
        
        // DeviceTheme XMLAttributes
        propertyNameToXMLAttributeName = new HashMap();
        // Internal property externalStyleSheetURL is written as XML attribute externalStyleSheet.
        // getPropertyName("deviceTheme", "externalStyleSheet") reverses this to
        // "externalStyleSheetURL".
        propertyNameToXMLAttributeName.put(
            "externalStyleSheetURL", "externalStyleSheet");
        // importParentDeviceTheme appears in XML as importParentTheme, and the control type on the
        // next lines is keyed by the internal name.
        propertyNameToXMLAttributeName.put(
            "importParentDeviceTheme", "importParentTheme");
        
        // DeviceTheme control types
        propertyToControlType = new HashMap();
        // getControlType(String, String) does not translate names, so callers must pass
        // "importParentDeviceTheme" here, not the XML name "importParentTheme".
        propertyToControlType.put("importParentDeviceTheme", "CheckBox");
        
        // DeviceTheme metadata
        classToControlTypeMap.put(
            deviceThemeClass == null ? 
            (deviceThemeClass = 
            classForName("com.ixlaria.mcs.themes.DeviceTheme")) : 
            deviceThemeClass, propertyToControlType);
        // DeviceTheme registers control types, lengths, requiredness, XML names and identity, but
        // no arrays, value maps or dependents. getPropertyArray therefore returns null for it.
        classToMaxLengthMap.put(
            deviceThemeClass == null ? 
            (deviceThemeClass = 
            classForName("com.ixlaria.mcs.themes.DeviceTheme")) : 
            deviceThemeClass, propertyToMaxLength);
        classToRequiredMap.put(
            deviceThemeClass == null ? 
            (deviceThemeClass = 
            classForName("com.ixlaria.mcs.themes.DeviceTheme")) : 
            deviceThemeClass, propertyToRequired);
        classToXMLAttributeMap.put(
            deviceThemeClass == null ? 
            (deviceThemeClass = 
            classForName("com.ixlaria.mcs.themes.DeviceTheme")) : 
            deviceThemeClass, propertyNameToXMLAttributeName);
        // Last registration for DeviceTheme. The Layout block that follows reassigns every working
        // variable it needs before filling it.
        classToIdentityAttributesMap.put(
            deviceThemeClass == null ? 
            (deviceThemeClass = 
            classForName("com.ixlaria.mcs.themes.DeviceTheme")) : 
            deviceThemeClass, identityAttributesList);
        
        // MCSLAYOUT
        elementNameToClass.put(
            "layoutFormat", 
            (layoutClass == null ? 
            (layoutClass = 
            classForName("com.ixlaria.mcs.layouts.Layout")) : 
            layoutClass));
        
        // Layout dependent/identity elements
        dependentElementsList = new ArrayList();
        // A layout's only dependent element is deviceLayout, matching how a theme lists
        // deviceTheme.
        dependentElementsList.add("deviceLayout");
        
        identityAttributesList = new ArrayList();
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        // New length and required maps for Layout, with the same name limit and required pair as
        // Theme.
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);
        
        // Layout arrays
        propertyToArray = new HashMap();
        // Layout choice arrays come from LayoutUtilities rather than ThemeUtilities, so the two
        // classes can offer different values for properties with the same name.
        propertyToArray.put(
            "cacheThisPolicy", LayoutUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry", LayoutUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval", 
            LayoutUtilities.getRetryFailedRetrievalArray());
        
        // Same limit of 5 for the three cache and retry numbers as in Theme.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));
        
        // Layout registers arrays, lengths, requiredness, dependents and identity. It registers no
        // control types, value maps or XML renames.
        classToPropertyArray.put(
            layoutClass == null ? 
            (layoutClass = 
            classForName("com.ixlaria.mcs.layouts.Layout")) : 
            layoutClass, propertyToArray);
        classToMaxLengthMap.put(
            layoutClass == null ? 
            (layoutClass = 
            classForName("com.ixlaria.mcs.layouts.Layout")) : 
            layoutClass, propertyToMaxLength);
        classToRequiredMap.put(
            layoutClass == null ? 
            (layoutClass = 
            classForName("com.ixlaria.mcs.layouts.Layout")) : 
            layoutClass, propertyToRequired);
        // Registers the list containing deviceLayout. getDependentElements("layoutFormat") returns
        // a copy of it, because the element name for Layout is "layoutFormat", not "layout".
        classToDependentElementsMap.put(
            layoutClass == null ? 
            (layoutClass = 
            classForName("com.ixlaria.mcs.layouts.Layout")) : 
            layoutClass, dependentElementsList);
        classToIdentityAttributesMap.put(
            layoutClass == null ? 
            (layoutClass = 
            classForName("com.ixlaria.mcs.layouts.Layout")) : 
            layoutClass, identityAttributesList);
        
        // MCSDEVICELAYOUT
        elementNameToClass.put(
            "deviceLayout", 
            deviceLayoutClass == null ? 
            (deviceLayoutClass = 
            classForName("com.ixlaria.mcs.layouts.DeviceLayout")) :  
            deviceLayoutClass);
        
        // DeviceLayout identity elements
        identityAttributesList = new ArrayList();        
        // Identity for a device layout is project, name and deviceName, in that order.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("deviceName");
        
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        // deviceName becomes required further down, after the arrays and XML maps are built. That
        // works because the map is registered by reference only at the end of the block.
        propertyToRequired.put("project", Boolean.TRUE);
        
        // DeviceLayout arrays
        propertyToArray = new HashMap();
        // DeviceLayout choice arrays come from DeviceLayoutUtilities. No value map is registered,
        // so external arrays fall back to these values.
        propertyToArray.put(
            "cacheThisPolicy", DeviceLayoutUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry", 
            DeviceLayoutUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval", 
            DeviceLayoutUtilities.getRetryFailedRetrievalArray());
        
        // Limits for the three cache and retry numbers, the same 5 used by the other cacheable
        // types.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));
        
        // DeviceLayout XMLAttributes
        propertyNameToXMLAttributeName = new HashMap();
        // layoutGroupName maps to XML attribute groupName. getXMLAttributeName("deviceLayout",
        // "layoutGroupName") returns "groupName".
        propertyNameToXMLAttributeName.put(
            "layoutGroupName", "groupName");
        
        // DeviceLayout control types
        propertyToControlType = new HashMap();
        // Control type for layoutGroupName, keyed by the internal name, like every control-type
        // entry here.
        propertyToControlType.put("layoutGroupName", "Text");
        
        // DeviceLayout Requiredness
        propertyToRequired.put("deviceName", Boolean.TRUE);
        
        // DeviceLayout metadata
        propertyNameToXMLAttributeName.put(
            "defaultFragmentName", "defaultFragment");
        // Two more renames are added to the same map: defaultFragmentName to defaultFragment and,
        // here, defaultSegmentName to defaultSegment. getPropertyName("deviceLayout",
        // "defaultSegment") returns "defaultSegmentName".
        propertyNameToXMLAttributeName.put(
            "defaultSegmentName", "defaultSegment");
        
        // DeviceLayout registers arrays, control types, lengths, requiredness, XML renames and
        // identity, but no dependents. getDependentElements("deviceLayout") returns null.
        classToPropertyArray.put(
            deviceLayoutClass == null ? 
            (deviceLayoutClass = 
            classForName("com.ixlaria.mcs.layouts.DeviceLayout")) : 
            deviceLayoutClass, propertyToArray);
        classToControlTypeMap.put(
            deviceLayoutClass == null ? 
            (deviceLayoutClass = 
            classForName("com.ixlaria.mcs.layouts.DeviceLayout")) : 
            deviceLayoutClass, propertyToControlType);
        classToMaxLengthMap.put(
            deviceLayoutClass == null ? 
            (deviceLayoutClass = 
            classForName("com.ixlaria.mcs.layouts.DeviceLayout")) : 
            deviceLayoutClass, propertyToMaxLength);
        classToRequiredMap.put(
            deviceLayoutClass == null ? 
            (deviceLayoutClass = 
            classForName("com.ixlaria.mcs.layouts.DeviceLayout")) : 
            deviceLayoutClass, propertyToRequired);
        // The XML map registered here holds three renames. The ChartAsset block later builds its
        // own map, so these entries stay unchanged.
        classToXMLAttributeMap.put(
            deviceLayoutClass == null ? 
            (deviceLayoutClass = 
            classForName("com.ixlaria.mcs.layouts.DeviceLayout")) : 
            deviceLayoutClass, propertyNameToXMLAttributeName);
        classToIdentityAttributesMap.put(
            deviceLayoutClass == null ? 
            (deviceLayoutClass = 
            classForName("com.ixlaria.mcs.layouts.DeviceLayout")) : 
            deviceLayoutClass, identityAttributesList);
        
        // TEXTCOMPONENT
        elementNameToClass.put(
            "textComponent", 
            textComponentClass == null ? 
            (textComponentClass = 
            classForName("com.ixlaria.mcs.components.TextComponent")) : 
            textComponentClass);

        // TextComponent dependent/identity elements
        dependentElementsList = new ArrayList();
        // A text component depends on textAsset and nullDeviceAsset, in that order.
        dependentElementsList.add("textAsset");
        dependentElementsList.add("nullDeviceAsset");

        // Components are identified by project and name only. They carry no deviceName, unlike
        // most assets.
        identityAttributesList = new ArrayList();
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // TextComponent arrays
        propertyToArray = new HashMap();
        // Text component choice arrays come from TextComponentUtilities.
        propertyToArray.put(
            "cacheThisPolicy",
            TextComponentUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry",
            TextComponentUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval",
            TextComponentUtilities.getRetryFailedRetrievalArray());

        // The cache and retry limits of 5 apply to every component type that follows as well.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));

        // Fallback components
        propertyToMaxLength.put("fallbackTextComponentName", new Integer(255));

        // TextCompoment metadata
        classToPropertyArray.put(
            textComponentClass == null ? 
            (textComponentClass = 
            classForName("com.ixlaria.mcs.components.TextComponent")) : 
            textComponentClass, propertyToArray);
        // Only name and fallbackTextComponentName have limits besides the three retry numbers, at
        // 254 and 255.
        classToMaxLengthMap.put(
            textComponentClass == null ? 
            (textComponentClass = 
            classForName("com.ixlaria.mcs.components.TextComponent")) : 
            textComponentClass, propertyToMaxLength);
        classToRequiredMap.put(
            textComponentClass == null ? 
            (textComponentClass = 
            classForName("com.ixlaria.mcs.components.TextComponent")) : 
            textComponentClass, propertyToRequired);
        // Registers textAsset and nullDeviceAsset as the text component's dependents.
        classToDependentElementsMap.put(
            textComponentClass == null ? 
            (textComponentClass = 
            classForName("com.ixlaria.mcs.components.TextComponent")) : 
            textComponentClass, dependentElementsList);
        classToIdentityAttributesMap.put(
            textComponentClass == null ? 
            (textComponentClass = 
            classForName("com.ixlaria.mcs.components.TextComponent")) : 
            textComponentClass, identityAttributesList);

        // SCRIPTCOMPONENT
        elementNameToClass.put(
            "scriptComponent",
            scriptComponentClass == null ?
            (scriptComponentClass =
             classForName("com.ixlaria.mcs.components.ScriptComponent")) :
            scriptComponentClass);

        // ScriptComponent dependent/identity elements
        dependentElementsList = new ArrayList();
        // A script component depends on scriptAsset and nullDeviceAsset.
        dependentElementsList.add("scriptAsset");
        dependentElementsList.add("nullDeviceAsset");
    
        identityAttributesList = new ArrayList();
        identityAttributesList.add("project");
        identityAttributesList.add("name");

        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));

        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // ScriptComponent arrays
        propertyToArray = new HashMap();
        // Script component arrays come from ScriptComponentUtilities.
        propertyToArray.put(
            "cacheThisPolicy",
            ScriptComponentUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry",
            ScriptComponentUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval",
            ScriptComponentUtilities.getRetryFailedRetrievalArray());

        // ScriptComponent sets no fallback-name limits. getMaxLength(scriptComponentClass,
        // "fallbackTextComponentName") returns -1.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));

        // ScriptCompoment metadata
        classToPropertyArray.put(
            scriptComponentClass == null ?
            (scriptComponentClass =
             classForName("com.ixlaria.mcs.components.ScriptComponent")) :
            scriptComponentClass, propertyToArray);
        // ScriptComponent registers the same five table kinds as TextComponent.
        classToMaxLengthMap.put(
            scriptComponentClass == null ?
            (scriptComponentClass =
             classForName("com.ixlaria.mcs.components.ScriptComponent")) :
            scriptComponentClass, propertyToMaxLength);
        classToRequiredMap.put(
            scriptComponentClass == null ?
            (scriptComponentClass =
             classForName("com.ixlaria.mcs.components.ScriptComponent")) :
            scriptComponentClass, propertyToRequired);
        // Registers the two script component dependents, scriptAsset and nullDeviceAsset.
        classToDependentElementsMap.put(
            scriptComponentClass == null ?
            (scriptComponentClass =
             classForName("com.ixlaria.mcs.components.ScriptComponent")) :
            scriptComponentClass, dependentElementsList);
        classToIdentityAttributesMap.put(
            scriptComponentClass == null ?
            (scriptComponentClass =
             classForName("com.ixlaria.mcs.components.ScriptComponent")) :
            scriptComponentClass, identityAttributesList);


        // ROLLOVERIMAGECOMPONENT
        elementNameToClass.put(
            "rolloverImageComponent", 
            rolloverImageComponentClass == null ? 
            (rolloverImageComponentClass = 
            classForName("com.ixlaria.mcs.components.RolloverImageComponent")) : 
            rolloverImageComponentClass);

        // The rollover image block builds no dependents list and registers none.
        // getDependentElements("rolloverImageComponent") returns null.
        identityAttributesList = new ArrayList();
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // RolloverImageComponent arrays
        propertyToArray = new HashMap();
        // Rollover image arrays come from RolloverImageComponentUtilities.
        propertyToArray.put(
            "cacheThisPolicy", 
            RolloverImageComponentUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry", 
            RolloverImageComponentUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval", 
            RolloverImageComponentUtilities.getRetryFailedRetrievalArray());
        
        // Cache and retry limits of 5, as in the other component blocks.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));
        
        // Fallback components
        propertyToMaxLength.put("fallbackTextComponentName", new Integer(255));
        
        // Dynamic component
        propertyToMaxLength.put("normalImageComponentName", new Integer(255));
        // overImageComponentName shares the 255 limit with normalImageComponentName and the
        // fallback text name.
        propertyToMaxLength.put("overImageComponentName", new Integer(255));
        
        // RolloverImageComponent metadata
        classToPropertyArray.put(
            rolloverImageComponentClass == null ? 
            (rolloverImageComponentClass = 
            classForName("com.ixlaria.mcs.components.RolloverImageComponent")) : 
            rolloverImageComponentClass, propertyToArray);
        // RolloverImageComponent registers arrays, lengths, requiredness and identity only.
        classToMaxLengthMap.put(
            rolloverImageComponentClass == null ? 
            (rolloverImageComponentClass = 
            classForName("com.ixlaria.mcs.components.RolloverImageComponent")) : 
            rolloverImageComponentClass, propertyToMaxLength);
        classToRequiredMap.put(
            rolloverImageComponentClass == null ? 
            (rolloverImageComponentClass = 
            classForName("com.ixlaria.mcs.components.RolloverImageComponent")) : 
            rolloverImageComponentClass, propertyToRequired);
        // Identity is project and name, the same as every other component.
        classToIdentityAttributesMap.put(
            rolloverImageComponentClass == null ? 
            (rolloverImageComponentClass = 
            classForName("com.ixlaria.mcs.components.RolloverImageComponent")) : 
            rolloverImageComponentClass, identityAttributesList);

        // LINKCOMPONENT
        elementNameToClass.put(
            "linkComponent", 
            linkComponentClass == null ? 
            (linkComponentClass = 
            classForName("com.ixlaria.mcs.components.LinkComponent")) : 
            linkComponentClass);

        // LinkComponent dependent/identity elements
        dependentElementsList = new ArrayList();
        // A link component depends on linkAsset and nullDeviceAsset.
        dependentElementsList.add("linkAsset");
        dependentElementsList.add("nullDeviceAsset");

        identityAttributesList = new ArrayList();
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        // Link component limits start with name at 254.
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // LinkComponent arrays
        propertyToArray = new HashMap();
        // Link component arrays come from LinkComponentUtilities.
        propertyToArray.put(
            "cacheThisPolicy", 
            LinkComponentUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry", 
            LinkComponentUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval", 
            LinkComponentUtilities.getRetryFailedRetrievalArray());
        
        // Retry and cache limits of 5, followed by a 255 limit for the fallback text component
        // name.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));

        // Fallback components
        propertyToMaxLength.put("fallbackTextComponentName", new Integer(255));
       
        // LinkComponent metadata
        classToPropertyArray.put(
            linkComponentClass == null ? 
            (linkComponentClass = 
            classForName("com.ixlaria.mcs.components.LinkComponent")) : 
            linkComponentClass, propertyToArray);
        // LinkComponent registers arrays, lengths, requiredness, dependents and identity.
        classToMaxLengthMap.put(
            linkComponentClass == null ? 
            (linkComponentClass = 
            classForName("com.ixlaria.mcs.components.LinkComponent")) : 
            linkComponentClass, propertyToMaxLength);
        classToRequiredMap.put(
            linkComponentClass == null ? 
            (linkComponentClass = 
            classForName("com.ixlaria.mcs.components.LinkComponent")) : 
            linkComponentClass, propertyToRequired);
        // getDependentElements("linkComponent") returns a copy of the two names.
        classToDependentElementsMap.put(
            linkComponentClass == null ? 
            (linkComponentClass = 
            classForName("com.ixlaria.mcs.components.LinkComponent")) : 
            linkComponentClass, dependentElementsList);
        classToIdentityAttributesMap.put(
            linkComponentClass == null ? 
            (linkComponentClass = 
            classForName("com.ixlaria.mcs.components.LinkComponent")) : 
            linkComponentClass, identityAttributesList);

        // IMAGECOMPONENT
        elementNameToClass.put(
            "imageComponent", 
            imageComponentClass == null ? 
            (imageComponentClass = 
            classForName("com.ixlaria.mcs.components.ImageComponent")) : 
            imageComponentClass);

        // ImageComponent dependent/identity elements
        dependentElementsList = new ArrayList();
        // An image component lists four dependent elements, the most of any component: device,
        // generic and convertible image assets, then nullDeviceAsset.
        dependentElementsList.add("deviceImageAsset");
        dependentElementsList.add("genericImageAsset");
        dependentElementsList.add("convertibleImageAsset");
        dependentElementsList.add("nullDeviceAsset");

        // Identity is project and name.
        identityAttributesList = new ArrayList();
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // ImageComponent arrays
        propertyToArray = new HashMap();
        // Image component arrays come from ImageComponentUtilities.
        propertyToArray.put(
            "cacheThisPolicy", 
            ImageComponentUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry", 
            ImageComponentUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval", 
            ImageComponentUtilities.getRetryFailedRetrievalArray());
        
        // Cache and retry limits of 5.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));

        // Fallback components
        propertyToMaxLength.put("fallbackImageComponentName", new Integer(255));
        // Both fallback names allow 255, so getMaxLength("imageComponent",
        // "fallbackImageComponentName") returns 255.
        propertyToMaxLength.put("fallbackTextComponentName", new Integer(255));
        
        // ImageComponent metadata
        classToPropertyArray.put(
            imageComponentClass == null ? 
            (imageComponentClass = 
            classForName("com.ixlaria.mcs.components.ImageComponent")) : 
            imageComponentClass, propertyToArray);
        // ImageComponent registers the same five table kinds as TextComponent.
        classToMaxLengthMap.put(
            imageComponentClass == null ? 
            (imageComponentClass = 
            classForName("com.ixlaria.mcs.components.ImageComponent")) : 
            imageComponentClass, propertyToMaxLength);
        classToRequiredMap.put(
            imageComponentClass == null ? 
            (imageComponentClass = 
            classForName("com.ixlaria.mcs.components.ImageComponent")) : 
            imageComponentClass, propertyToRequired);
        // Registers all four image-related dependent element names.
        classToDependentElementsMap.put(
            imageComponentClass == null ? 
            (imageComponentClass = 
            classForName("com.ixlaria.mcs.components.ImageComponent")) : 
            imageComponentClass, dependentElementsList);
        classToIdentityAttributesMap.put(
            imageComponentClass == null ? 
            (imageComponentClass = 
            classForName("com.ixlaria.mcs.components.ImageComponent")) : 
            imageComponentClass, identityAttributesList);

        // DYNAMICVISUALCOMPONENT
        elementNameToClass.put(
            "dynamicVisualComponent", 
            dynamicVisualComponentClass == null ?
            (dynamicVisualComponentClass =
            classForName("com.ixlaria.mcs.components.DynamicVisualComponent")) : 
            dynamicVisualComponentClass);        

        // DynamicVisualComponent dependent/identity elements
        dependentElementsList = new ArrayList();
        // A dynamic visual component has a single dependent element, dynamicVisualAsset, and lists
        // no nullDeviceAsset.
        dependentElementsList.add("dynamicVisualAsset");
        
        identityAttributesList = new ArrayList();
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        // New maps for DynamicVisualComponent, starting with name at 254 and name and project
        // required.
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // DynamicVisualComponent arrays
        propertyToArray = new HashMap();
        // Dynamic visual component arrays come from DynamicVisualComponentUtilities.
        propertyToArray.put(
            "cacheThisPolicy", 
            DynamicVisualComponentUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry", 
            DynamicVisualComponentUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval", 
            DynamicVisualComponentUtilities.getRetryFailedRetrievalArray());
        
        // Cache and retry limits of 5.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));
        
        // Fallback components
        propertyToMaxLength.put("fallbackDynVisComponentName", new Integer(255));
        // Four fallback names share the 255 limit, more than any other component type.
        propertyToMaxLength.put("fallbackImageComponentName", new Integer(255));
        propertyToMaxLength.put("fallbackAudioComponentName", new Integer(255));
        propertyToMaxLength.put("fallbackTextComponentName", new Integer(255));
        
        // DynamicVisualComponent metadata
        classToPropertyArray.put(
            dynamicVisualComponentClass == null ? 
            (dynamicVisualComponentClass = 
            classForName("com.ixlaria.mcs.components.DynamicVisualComponent")) : 
            dynamicVisualComponentClass, propertyToArray);
        // DynamicVisualComponent registers arrays, lengths, requiredness, dependents and identity.
        classToMaxLengthMap.put(
            dynamicVisualComponentClass == null ? 
            (dynamicVisualComponentClass = 
            classForName("com.ixlaria.mcs.components.DynamicVisualComponent")) : 
            dynamicVisualComponentClass, propertyToMaxLength);
        classToRequiredMap.put(
            dynamicVisualComponentClass == null ? 
            (dynamicVisualComponentClass = 
            classForName("com.ixlaria.mcs.components.DynamicVisualComponent")) : 
            dynamicVisualComponentClass, propertyToRequired);
        // Registers the single-item dependents list.
        classToDependentElementsMap.put(
            dynamicVisualComponentClass == null ? 
            (dynamicVisualComponentClass = 
            classForName("com.ixlaria.mcs.components.DynamicVisualComponent")) : 
            dynamicVisualComponentClass, dependentElementsList);
        classToIdentityAttributesMap.put(
            dynamicVisualComponentClass == null ? 
            (dynamicVisualComponentClass = 
            classForName("com.ixlaria.mcs.components.DynamicVisualComponent")) : 
            dynamicVisualComponentClass, identityAttributesList);

        // CHARTCOMPONENT
        elementNameToClass.put(
            "chartComponent", 
            chartComponentClass == null ? 
            (chartComponentClass = 
            classForName("com.ixlaria.mcs.components.ChartComponent")) :  
            chartComponentClass);
        
        // ChartComponent dependent/identity elements
        dependentElementsList = new ArrayList();
        // A chart component's only dependent element is chartAsset.
        dependentElementsList.add("chartAsset");
        
        identityAttributesList = new ArrayList();
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        // New maps for ChartComponent with the usual name limit and required pair.
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // ChartComponent arrays
        propertyToArray = new HashMap();
        // Chart component arrays come from ChartComponentUtilities.
        propertyToArray.put(
            "cacheThisPolicy", 
            ChartComponentUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry", 
            ChartComponentUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval", 
            ChartComponentUtilities.getRetryFailedRetrievalArray());
        
        // Cache and retry limits of 5.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));

        // Fallback components
        propertyToMaxLength.put("fallbackChartComponentName", new Integer(255));
        // Fallback chart, image and text component names each allow 255.
        propertyToMaxLength.put("fallbackImageComponentName", new Integer(255));
        propertyToMaxLength.put("fallbackTextComponentName", new Integer(255));
        
        // ChartComponent metadata
        classToPropertyArray.put(
            chartComponentClass == null ? 
            (chartComponentClass = 
            classForName("com.ixlaria.mcs.components.ChartComponent")) : 
            chartComponentClass, propertyToArray);
        // ChartComponent registers arrays, lengths, requiredness, dependents and identity.
        classToMaxLengthMap.put(
            chartComponentClass == null ? 
            (chartComponentClass = 
            classForName("com.ixlaria.mcs.components.ChartComponent")) : 
            chartComponentClass, propertyToMaxLength);
        classToRequiredMap.put(
            chartComponentClass == null ? 
            (chartComponentClass = 
            classForName("com.ixlaria.mcs.components.ChartComponent")) : 
            chartComponentClass, propertyToRequired);
        // Registers the chartAsset dependent.
        classToDependentElementsMap.put(
            chartComponentClass == null ? 
            (chartComponentClass = 
            classForName("com.ixlaria.mcs.components.ChartComponent")) : 
            chartComponentClass, dependentElementsList);
        classToIdentityAttributesMap.put(
            chartComponentClass == null ? 
            (chartComponentClass = 
            classForName("com.ixlaria.mcs.components.ChartComponent")) : 
            chartComponentClass, identityAttributesList);
        
        // BUTTONIMAGECOMPONENT
        elementNameToClass.put(
        "buttonImageComponent", 
        buttonImageComponentClass == null ? 
        (buttonImageComponentClass = 
        classForName("com.ixlaria.mcs.components.ButtonImageComponent")) :  
        buttonImageComponentClass);
    
        // Like the rollover image block, the button image block registers no dependents, so
        // getDependentElements("buttonImageComponent") returns null.
        identityAttributesList = new ArrayList();
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);
        
        // ButtonImageComponent arrays
        propertyToArray = new HashMap();
        // Button image arrays come from ButtonImageComponentUtilities.
        propertyToArray.put(
            "cacheThisPolicy", 
            ButtonImageComponentUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry", 
            ButtonImageComponentUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval", 
            ButtonImageComponentUtilities.getRetryFailedRetrievalArray());
        
        // Cache and retry limits of 5.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));

        // Fallback components
        propertyToMaxLength.put("fallbackTextComponentName", new Integer(255));

        // Dynamic components
        propertyToMaxLength.put("upImageComponentName", new Integer(255));
        // The up, down and over image component names each allow 255, alongside the fallback text
        // name.
        propertyToMaxLength.put("downImageComponentName", new Integer(255));
        propertyToMaxLength.put("overImageComponentName", new Integer(255));

        // ButtonImageComponent metadata
        classToPropertyArray.put(
            buttonImageComponentClass == null ? 
            (buttonImageComponentClass = 
            classForName("com.ixlaria.mcs.components.ButtonImageComponent")) : 
            buttonImageComponentClass, propertyToArray);
        // ButtonImageComponent registers arrays, lengths, requiredness and identity only.
        classToMaxLengthMap.put(
            buttonImageComponentClass == null ? 
            (buttonImageComponentClass = 
            classForName("com.ixlaria.mcs.components.ButtonImageComponent")) : 
            buttonImageComponentClass, propertyToMaxLength);
        classToRequiredMap.put(
            buttonImageComponentClass == null ? 
            (buttonImageComponentClass = 
            classForName("com.ixlaria.mcs.components.ButtonImageComponent")) : 
            buttonImageComponentClass, propertyToRequired);
        // Identity is project and name.
        classToIdentityAttributesMap.put(
            buttonImageComponentClass == null ? 
            (buttonImageComponentClass = 
            classForName("com.ixlaria.mcs.components.ButtonImageComponent")) : 
            buttonImageComponentClass, identityAttributesList);

        // AUDIOCOMPONENT
        elementNameToClass.put(
            "audioComponent", 
            audioComponentClass == null ? 
            (audioComponentClass = 
            classForName("com.ixlaria.mcs.components.AudioComponent")) :  
            audioComponentClass);
        
        // AudioComponent dependent/identity elements
        dependentElementsList = new ArrayList();
        // An audio component depends on audioAsset, deviceAudioAsset and nullDeviceAsset, and
        // getDependentElements preserves this order.
        dependentElementsList.add("audioAsset");
        dependentElementsList.add("deviceAudioAsset");

        dependentElementsList.add("nullDeviceAsset");
        
        identityAttributesList = new ArrayList();
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        // New maps for AudioComponent with the usual name limit and required pair.
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);
        
        // AudioComponent arrays
        propertyToArray = new HashMap();
        // Audio component arrays come from AudioComponentUtilities.
        propertyToArray.put(
            "cacheThisPolicy", 
            AudioComponentUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry", 
            AudioComponentUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval", 
            AudioComponentUtilities.getRetryFailedRetrievalArray());
        
        // Cache and retry limits of 5.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));
        
        // Fallback components
        propertyToMaxLength.put("fallbackAudioComponentName", new Integer(255));
        // Fallback audio and text component names each allow 255.
        propertyToMaxLength.put("fallbackTextComponentName", new Integer(255));
        
        // AudioComponent metadata
        classToPropertyArray.put(
            audioComponentClass == null ? 
            (audioComponentClass = 
            classForName("com.ixlaria.mcs.components.AudioComponent")) : 
            audioComponentClass, propertyToArray);
        // AudioComponent registers arrays, lengths, requiredness, dependents and identity, and is
        // the last component block.
        classToMaxLengthMap.put(
            audioComponentClass == null ? 
            (audioComponentClass = 
            classForName("com.ixlaria.mcs.components.AudioComponent")) : 
            audioComponentClass, propertyToMaxLength);
        classToRequiredMap.put(
            audioComponentClass == null ? 
            (audioComponentClass = 
            classForName("com.ixlaria.mcs.components.AudioComponent")) : 
            audioComponentClass, propertyToRequired);
        classToDependentElementsMap.put(
            audioComponentClass == null ? 
            (audioComponentClass = 
            classForName("com.ixlaria.mcs.components.AudioComponent")) : 
            audioComponentClass, dependentElementsList);
        classToIdentityAttributesMap.put(
            audioComponentClass == null ? 
            (audioComponentClass = 
            classForName("com.ixlaria.mcs.components.AudioComponent")) : 
            audioComponentClass, identityAttributesList);
        
        // TEXTASSET
        elementNameToClass.put(
            "textAsset", 
            textAssetClass == null ?
            (textAssetClass = classForName("com.ixlaria.mcs.assets.TextAsset")) :  
            textAssetClass);
        
        // TextAsset identity elements
        identityAttributesList = new ArrayList();  
        // A text asset is identified by four attributes, adding deviceName and language to project
        // and name.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("deviceName");
        identityAttributesList.add("language");
        
        // Asset blocks share the name limit of 254 and add assetGroupName at 255.
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // Assets
        propertyToMaxLength.put("assetGroupName", new Integer(255));
        
        // TextAsset control types
        propertyToControlType = new HashMap();
        // The value property's control type is looked up by its internal name, "value".
        propertyToControlType.put("value", "URIFragment");
        
        // TextAsset min/max length
        propertyToMaxLength.put("value", new Integer(255));
        // language allows 32 and, like deviceName, is also required. Both are identity attributes
        // of a text asset.
        propertyToMaxLength.put("language", new Integer(32));
        propertyToRequired.put("language", Boolean.TRUE);
        propertyToMaxLength.put("deviceName", new Integer(255));
        propertyToRequired.put("deviceName", Boolean.TRUE);
        // valueType is required and, on the next lines, gets both a choice array and a value map,
        // so getExternalPropertyArray can translate each of its choices.
        propertyToRequired.put("valueType", Boolean.TRUE);
        
        // TextAsset arrays
        propertyToArray = new HashMap();
        // A fresh arrays map for TextAsset. Its choices come from TextAssetUtilities.
        propertyToArray.put(
            "valueType", TextAssetUtilities.getValueTypeArray());
        
        // TextAsset maps
        propertyToMap = new HashMap();
        // The map keys must equal the array entries for the external translation to find a value
        // for each of them.
        propertyToMap.put(
            "valueType", TextAssetUtilities.getValueTypeMap());
    
        // TextAsset Requiredness
        propertyToRequired.put("encoding", Boolean.TRUE);
        
        // TextAsset arrays
        propertyToArray.put(
            "encoding", TextAssetUtilities.getEncodingArray());
        
        // TextAsset maps
        propertyToMap.put(
            "encoding", TextAssetUtilities.getEncodingMap());

        // TextAsset metadata
        classToPropertyArray.put(
            textAssetClass == null ? 
            (textAssetClass = 
            classForName("com.ixlaria.mcs.assets.TextAsset")) : 
            textAssetClass, propertyToArray);
        // TextAsset is the first class to register all of arrays, control types and value maps.
        classToControlTypeMap.put(
            textAssetClass == null ? 
            (textAssetClass = 
            classForName("com.ixlaria.mcs.assets.TextAsset")) : 
            textAssetClass, propertyToControlType);
        // Registers the value maps for valueType and encoding under TextAsset.
        classToPropertyMap.put(
            textAssetClass == null ? 
            (textAssetClass = 
            classForName("com.ixlaria.mcs.assets.TextAsset")) : 
            textAssetClass, propertyToMap);
        classToMaxLengthMap.put(
            textAssetClass == null ? 
            (textAssetClass = 
            classForName("com.ixlaria.mcs.assets.TextAsset")) : 
            textAssetClass, propertyToMaxLength);
        // The required map holds name, project, language, deviceName, valueType and encoding.
        classToRequiredMap.put(
            textAssetClass == null ? 
            (textAssetClass = 
            classForName("com.ixlaria.mcs.assets.TextAsset")) : 
            textAssetClass, propertyToRequired);
        classToIdentityAttributesMap.put(
            textAssetClass == null ? 
            (textAssetClass = 
            classForName("com.ixlaria.mcs.assets.TextAsset")) : 
            textAssetClass, identityAttributesList);
        
        // SCRIPTASSET
        elementNameToClass.put(
            "scriptAsset", 
            scriptAssetClass == null ?
            (scriptAssetClass = classForName("com.ixlaria.mcs.assets.ScriptAsset")) :  
            scriptAssetClass);
        
        // ScriptAsset identity elements
        identityAttributesList = new ArrayList();  
        // A script asset is identified by project, name and deviceName. Unlike a text asset, it
        // has no language attribute.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("deviceName");
        
        propertyToMaxLength = new HashMap();
        // New maps for ScriptAsset with the usual name limit and required pair.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // Assets
        propertyToMaxLength.put("assetGroupName", new Integer(255));
        
        // ScriptAsset control types
        propertyToControlType = new HashMap();
        // value again uses the URIFragment control type.
        propertyToControlType.put("value", "URIFragment");
        
        // ScriptAsset min/max length
        propertyToMaxLength.put("value", new Integer(255));
        propertyToMaxLength.put("deviceName", new Integer(255));
        propertyToRequired.put("deviceName", Boolean.TRUE);
        // programmingLanguage allows 255 and is required.
        propertyToMaxLength.put("programmingLanguage", new Integer(255));
        propertyToRequired.put("programmingLanguage", Boolean.TRUE);
        
        // ScriptAsset arrays
        propertyToArray = new HashMap();
        // programmingLanguage gets a choice array but no value map, so getExternalPropertyArray
        // returns ScriptAssetUtilities' internal array for it unchanged.
        propertyToArray.put(
            "programmingLanguage", 
            ScriptAssetUtilities.getProgrammingLanguageArray());
        // mimeType is limited, required and given a choice array, and it too lacks a value map.
        propertyToMaxLength.put("mimeType", new Integer(255));
        propertyToRequired.put("mimeType", Boolean.TRUE);
        propertyToArray.put("mimeType", ScriptAssetUtilities.getMimeTypeArray());
        // characterSet gets only a length limit. It is neither required nor offered as a choice
        // array.
        propertyToMaxLength.put("characterSet", new Integer(255));
        // valueType has both an array and, below, a value map, so only its choices are translated
        // externally.
        propertyToRequired.put("valueType", Boolean.TRUE);
        propertyToArray.put(
            "valueType",
        ScriptAssetUtilities.getValueTypeArray());
        
        // ScriptAsset maps
        propertyToMap = new HashMap();
        // The value map here holds only valueType.
        propertyToMap.put(
            "valueType", ScriptAssetUtilities.getValueTypeMap());
       
        // ScriptAsset metadata
        classToPropertyArray.put(
            scriptAssetClass == null ? 
            (scriptAssetClass = 
            classForName("com.ixlaria.mcs.assets.ScriptAsset")) : 
            scriptAssetClass, propertyToArray);
        // ScriptAsset registers arrays, control types, value maps, lengths, requiredness and
        // identity.
        classToControlTypeMap.put(
            scriptAssetClass == null ? 
            (scriptAssetClass = 
            classForName("com.ixlaria.mcs.assets.ScriptAsset")) : 
            scriptAssetClass, propertyToControlType);
        classToPropertyMap.put(
            scriptAssetClass == null ? 
            (scriptAssetClass = 
            classForName("com.ixlaria.mcs.assets.ScriptAsset")) : 
            scriptAssetClass, propertyToMap);
        classToMaxLengthMap.put(
            scriptAssetClass == null ? 
            (scriptAssetClass = 
            classForName("com.ixlaria.mcs.assets.ScriptAsset")) : 
            scriptAssetClass, propertyToMaxLength);
        classToRequiredMap.put(
            scriptAssetClass == null ? 
            (scriptAssetClass = 
            classForName("com.ixlaria.mcs.assets.ScriptAsset")) : 
            scriptAssetClass, propertyToRequired);
        // Identity list of three attributes for ScriptAsset.
        classToIdentityAttributesMap.put(
            scriptAssetClass == null ? 
            (scriptAssetClass = 
            classForName("com.ixlaria.mcs.assets.ScriptAsset")) : 
            scriptAssetClass, identityAttributesList);
       
        // NULLDEVICETEXTASSET
        elementNameToClass.put(
            "nullDeviceAsset", 
            nullDeviceTextAssetClass == null ?
            (nullDeviceTextAssetClass = classForName("com.ixlaria.mcs.assets.NullDeviceTextAsset")) :  
            nullDeviceTextAssetClass);
        
        // NullDeviceTextAsset identity elements
        identityAttributesList = new ArrayList();  
        // Each null-device asset block below uses the same identity of project, name and
        // deviceName.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("deviceName");
        
        // New maps for NullDeviceTextAsset with the usual name limit and required pair.
        propertyToMaxLength = new HashMap();
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // NullDeviceTextAsset min/max length
        propertyToMaxLength.put("deviceName", new Integer(255));
        // deviceName is both limited to 255 and required.
        propertyToRequired.put("deviceName", Boolean.TRUE);

        // NullDeviceTextAsset metadata
        classToMaxLengthMap.put(
            nullDeviceTextAssetClass == null ? 
            (nullDeviceTextAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceTextAsset")) : 
            nullDeviceTextAssetClass, propertyToMaxLength);
        // Null-device assets register only lengths, requiredness and identity. They have no
        // arrays, control types or value maps.
        classToRequiredMap.put(
            nullDeviceTextAssetClass == null ? 
            (nullDeviceTextAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceTextAsset")) : 
            nullDeviceTextAssetClass, propertyToRequired);
        // Identity entry keyed by NullDeviceTextAsset's own Class.
        classToIdentityAttributesMap.put(
            nullDeviceTextAssetClass == null ? 
            (nullDeviceTextAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceTextAsset")) : 
            nullDeviceTextAssetClass, identityAttributesList);
       
        // NULLDEVICESCRIPTASSET
        elementNameToClass.put(
            "nullDeviceAsset", 
            nullDeviceScriptAssetClass == null ?
            (nullDeviceScriptAssetClass = classForName("com.ixlaria.mcs.assets.NullDeviceScriptAsset")) :
            nullDeviceScriptAssetClass);

        // NullDeviceScriptAsset identity elements
        identityAttributesList = new ArrayList();
        // Same three identity attributes for NullDeviceScriptAsset.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("deviceName");
        
        propertyToMaxLength = new HashMap();
        // New maps for NullDeviceScriptAsset, following the same pattern as the text variant.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // NullDeviceScriptAsset min/max length
        propertyToMaxLength.put("deviceName", new Integer(255));
        // deviceName is required, as in every null-device asset.
        propertyToRequired.put("deviceName", Boolean.TRUE);

        // NullDeviceScriptAsset metadata
        classToMaxLengthMap.put(
            nullDeviceScriptAssetClass == null ? 
            (nullDeviceScriptAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceScriptAsset")) : 
            nullDeviceScriptAssetClass, propertyToMaxLength);
        // Requiredness for NullDeviceScriptAsset covers name, project and deviceName.
        classToRequiredMap.put(
            nullDeviceScriptAssetClass == null ? 
            (nullDeviceScriptAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceScriptAsset")) : 
            nullDeviceScriptAssetClass, propertyToRequired);
        // Identity entry keyed by NullDeviceScriptAsset.
        classToIdentityAttributesMap.put(
            nullDeviceScriptAssetClass == null ? 
            (nullDeviceScriptAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceScriptAsset")) : 
            nullDeviceScriptAssetClass, identityAttributesList);
       
        // NULLDEVICELINKASSET
        elementNameToClass.put(
            "nullDeviceAsset", 
            nullDeviceLinkAssetClass == null ?
            (nullDeviceLinkAssetClass = classForName("com.ixlaria.mcs.assets.NullDeviceLinkAsset")) : 
            nullDeviceLinkAssetClass);
        
        // NullDeviceLinkAsset identity elements
        identityAttributesList = new ArrayList();  
        // Same three identity attributes for NullDeviceLinkAsset.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("deviceName");
        
        propertyToMaxLength = new HashMap();
        // New maps for NullDeviceLinkAsset, starting with the name limit.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // NullDeviceLinkAsset min/max length
        propertyToMaxLength.put("deviceName", new Integer(255));
        // deviceName is required.
        propertyToRequired.put("deviceName", Boolean.TRUE);

        // NullDeviceLinkAsset metadata
        classToMaxLengthMap.put(
            nullDeviceLinkAssetClass == null ? 
            (nullDeviceLinkAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceLinkAsset")) : 
            nullDeviceLinkAssetClass, propertyToMaxLength);
        // Requiredness for NullDeviceLinkAsset covers name, project and deviceName.
        classToRequiredMap.put(
            nullDeviceLinkAssetClass == null ? 
            (nullDeviceLinkAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceLinkAsset")) : 
            nullDeviceLinkAssetClass, propertyToRequired);
        // Identity entry keyed by NullDeviceLinkAsset.
        classToIdentityAttributesMap.put(
            nullDeviceLinkAssetClass == null ? 
            (nullDeviceLinkAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceLinkAsset")) : 
            nullDeviceLinkAssetClass, identityAttributesList);

        // NULLDEVICEIMAGEASSET
        elementNameToClass.put(
            "nullDeviceAsset", 
            nullDeviceImageAssetClass == null ?
            (nullDeviceImageAssetClass = classForName("com.ixlaria.mcs.assets.NullDeviceImageAsset")) : 
            nullDeviceImageAssetClass);
        
        // NullDeviceImageAsset identity elements
        identityAttributesList = new ArrayList();  
        // Same three identity attributes for NullDeviceImageAsset.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("deviceName");
        
        propertyToMaxLength = new HashMap();
        // New maps for NullDeviceImageAsset, starting with the name limit.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // NullDeviceImageAsset min/max length
        propertyToMaxLength.put("deviceName", new Integer(255));
        // deviceName is required.
        propertyToRequired.put("deviceName", Boolean.TRUE);

        // NullDeviceImageAsset metadata
        classToMaxLengthMap.put(
            nullDeviceImageAssetClass == null ? 
            (nullDeviceImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceImageAsset")) : 
            nullDeviceImageAssetClass, propertyToMaxLength);
        // Requiredness for NullDeviceImageAsset covers name, project and deviceName.
        classToRequiredMap.put(
            nullDeviceImageAssetClass == null ? 
            (nullDeviceImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceImageAsset")) : 
            nullDeviceImageAssetClass, propertyToRequired);
        // Identity entry keyed by NullDeviceImageAsset.
        classToIdentityAttributesMap.put(
            nullDeviceImageAssetClass == null ? 
            (nullDeviceImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceImageAsset")) : 
            nullDeviceImageAssetClass, identityAttributesList);

        // NULLDEVICEAUDIOASSET
        elementNameToClass.put(
            "nullDeviceAsset", 
            nullDeviceAudioAssetClass == null ?
            (nullDeviceAudioAssetClass = classForName("com.ixlaria.mcs.assets.NullDeviceAudioAsset")) : 
            nullDeviceAudioAssetClass);
        
        // NullDeviceAudioAsset identity elements
        identityAttributesList = new ArrayList();  
        // Same three identity attributes for NullDeviceAudioAsset.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("deviceName");
        
        propertyToMaxLength = new HashMap();
        // New maps for NullDeviceAudioAsset, starting with the name limit.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // NullDeviceAudioAsset min/max length
        propertyToMaxLength.put("deviceName", new Integer(255));
        // deviceName is required.
        propertyToRequired.put("deviceName", Boolean.TRUE);

        // NullDeviceAudioAsset metadata
        classToMaxLengthMap.put(
            nullDeviceAudioAssetClass == null ? 
            (nullDeviceAudioAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceAudioAsset")) : 
            nullDeviceAudioAssetClass, propertyToMaxLength);
        // Requiredness for NullDeviceAudioAsset covers name, project and deviceName.
        classToRequiredMap.put(
            nullDeviceAudioAssetClass == null ? 
            (nullDeviceAudioAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceAudioAsset")) : 
            nullDeviceAudioAssetClass, propertyToRequired);
        // Identity entry keyed by NullDeviceAudioAsset.
        classToIdentityAttributesMap.put(
            nullDeviceAudioAssetClass == null ? 
            (nullDeviceAudioAssetClass = 
            classForName("com.ixlaria.mcs.assets.NullDeviceAudioAsset")) : 
            nullDeviceAudioAssetClass, identityAttributesList);

        // LINKASSET
        elementNameToClass.put(
            "linkAsset", 
            linkAssetClass == null ? 
            (linkAssetClass = 
            classForName("com.ixlaria.mcs.assets.LinkAsset")) :  
            linkAssetClass);
        
        // LinkAsset identity elements
        identityAttributesList = new ArrayList();  
        // A link asset is identified by project, name and deviceName.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("deviceName");
        
        propertyToMaxLength = new HashMap();
        // New maps for LinkAsset with the usual name limit and required pair.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // Assets
        propertyToMaxLength.put("assetGroupName", new Integer(255));

        // LinkAsset control types
        propertyToControlType = new HashMap();
        // value uses the URIFragment control type.
        propertyToControlType.put("value", "URIFragment");
        
        // LinkAsset min/max length
        propertyToMaxLength.put("value", new Integer(255));
        // deviceName allows 255 and is required. value, above, also allows 255 but is not required
        // for a link asset.
        propertyToMaxLength.put("deviceName", new Integer(255));
        propertyToRequired.put("deviceName", Boolean.TRUE);
        
        // LinkAsset metadata
        classToControlTypeMap.put(
            linkAssetClass == null ? 
            (linkAssetClass = 
            classForName("com.ixlaria.mcs.assets.LinkAsset")) : 
            linkAssetClass, propertyToControlType);
        // LinkAsset registers no arrays or value maps, so getPropertyArray and
        // getExternalPropertyArray return null for all its properties.
        classToMaxLengthMap.put(
            linkAssetClass == null ? 
            (linkAssetClass = 
            classForName("com.ixlaria.mcs.assets.LinkAsset")) : 
            linkAssetClass, propertyToMaxLength);
        classToRequiredMap.put(
            linkAssetClass == null ? 
            (linkAssetClass = 
            classForName("com.ixlaria.mcs.assets.LinkAsset")) : 
            linkAssetClass, propertyToRequired);
        // Identity list of three attributes for LinkAsset.
        classToIdentityAttributesMap.put(
            linkAssetClass == null ? 
            (linkAssetClass = 
            classForName("com.ixlaria.mcs.assets.LinkAsset")) : 
            linkAssetClass, identityAttributesList);

        // GENERICIMAGEASSET
        elementNameToClass.put(
            "genericImageAsset", 
            genericImageAssetClass == null ?
            (genericImageAssetClass = classForName("com.ixlaria.mcs.assets.GenericImageAsset")) :  
            genericImageAssetClass);
        
        // GenericImageAsset identity elements
        identityAttributesList = new ArrayList();  
        // A generic image asset has the longest identity of any element, eight attributes:
        // project, name, the pixel dimensions and depth, rendering, encoding and widthHint.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("pixelsX");
        identityAttributesList.add("pixelsY");
        identityAttributesList.add("pixelDepth");
        identityAttributesList.add("rendering");
        identityAttributesList.add("encoding");
        identityAttributesList.add("widthHint");
        
        propertyToMaxLength = new HashMap();
        // New maps for GenericImageAsset with the usual name limit and required pair.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // Assets
        propertyToMaxLength.put("assetGroupName", new Integer(255));
        
        // GenericImageAsset control types
        propertyToControlType = new HashMap();
        // value uses the URIFragment control type.
        propertyToControlType.put("value", "URIFragment");
        
        // GenericImageAsset min/max length
        propertyToMaxLength.put("value", new Integer(255));
        // Unlike for text, script and link assets, value is required for a generic image asset.
        propertyToRequired.put("value", Boolean.TRUE);
        
        // GenericImageAsset Requiredness
        propertyToRequired.put("pixelsX", Boolean.TRUE);
        // Every identity attribute ends up required. pixelsX is set just above, and encoding and
        // widthHint follow further down.
        propertyToRequired.put("pixelsY", Boolean.TRUE);
        propertyToRequired.put("pixelDepth", Boolean.TRUE);
        propertyToRequired.put("rendering", Boolean.TRUE);
        
        // GenericImageAsset arrays
        propertyToArray = new HashMap();
        // rendering has both this array and a value map, so its choices can be translated
        // externally.
        propertyToArray.put(
            "rendering", GenericImageAssetUtilities.getRenderingArray());
        
        // GenericImageAsset maps
        propertyToMap = new HashMap();
        // New value-map variable for GenericImageAsset, first holding rendering.
        propertyToMap.put(
            "rendering", GenericImageAssetUtilities.getRenderingMap());
        
        // GenericImageAsset Requiredness
        propertyToRequired.put("encoding", Boolean.TRUE);
       
        // GenericImageAsset arrays
        propertyToArray.put(
            "encoding", GenericImageAssetUtilities.getEncodingArray());
        
        // GenericImageAsset maps
        propertyToMap.put(
            "encoding", GenericImageAssetUtilities.getEncodingMap());

        // GenericImageAsset Requiredness
        propertyToRequired.put("widthHint", Boolean.TRUE);
        
        // GenericImageAsset metadata
        classToPropertyArray.put(
            genericImageAssetClass == null ? 
            (genericImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.GenericImageAsset")) : 
            genericImageAssetClass, propertyToArray);
        // GenericImageAsset registers arrays, control types, value maps, lengths, requiredness and
        // identity.
        classToControlTypeMap.put(
            genericImageAssetClass == null ? 
            (genericImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.GenericImageAsset")) : 
            genericImageAssetClass, propertyToControlType);
        classToPropertyMap.put(
            genericImageAssetClass == null ? 
            (genericImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.GenericImageAsset")) : 
            genericImageAssetClass, propertyToMap);
        classToMaxLengthMap.put(
            genericImageAssetClass == null ? 
            (genericImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.GenericImageAsset")) : 
            genericImageAssetClass, propertyToMaxLength);
        classToRequiredMap.put(
            genericImageAssetClass == null ? 
            (genericImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.GenericImageAsset")) : 
            genericImageAssetClass, propertyToRequired);
        // Identity list of eight attributes for GenericImageAsset.
        classToIdentityAttributesMap.put(
            genericImageAssetClass == null ? 
            (genericImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.GenericImageAsset")) : 
            genericImageAssetClass, identityAttributesList);

        // DYNAMICVISUALASSET
        elementNameToClass.put(
            "dynamicVisualAsset", 
            dynamicVisualAssetClass == null ?
            (dynamicVisualAssetClass = classForName("com.ixlaria.mcs.assets.DynamicVisualAsset"))
            :  dynamicVisualAssetClass);

        // DynamicVisualAsset identity elements
        identityAttributesList = new ArrayList();  
        // A dynamic visual asset is identified by project, name, encoding and the two pixel
        // dimensions.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("encoding");
        identityAttributesList.add("pixelsX");
        identityAttributesList.add("pixelsY");
        
        propertyToMaxLength = new HashMap();
        // New maps for DynamicVisualAsset with the usual name limit and required pair.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);
        
        // Assets
        propertyToMaxLength.put("assetGroupName", new Integer(255));
        
        // DynamicVisualAsset control types
        propertyToControlType = new HashMap();
        // value uses the URIFragment control type but is not marked required here.
        propertyToControlType.put("value", "URIFragment");
        
        // DynamicVisualAsset min/max length
        propertyToMaxLength.put("value", new Integer(255));
        
        // DynamicVisualAsset Requiredness
        propertyToRequired.put("pixelsX", Boolean.TRUE);
        // pixelsY and encoding are required, matching their place in the identity list.
        propertyToRequired.put("pixelsY", Boolean.TRUE);
        propertyToRequired.put("encoding", Boolean.TRUE);
        
        // DynamicVisualAsset arrays
        propertyToArray = new HashMap();
        // encoding is the only property with a choice array for this asset.
        propertyToArray.put(
            "encoding", DynamicVisualAssetUtilities.getEncodingArray());
        
        // DynamicVisualAsset maps
        propertyToMap = new HashMap();
        // The matching value map for encoding.
        propertyToMap.put(
            "encoding", DynamicVisualAssetUtilities.getEncodingMap());

        // DynamicVisualAsset metadata
        classToPropertyArray.put(
            dynamicVisualAssetClass == null ? 
            (dynamicVisualAssetClass = 
            classForName("com.ixlaria.mcs.assets.DynamicVisualAsset")) : 
            dynamicVisualAssetClass, propertyToArray);
        // DynamicVisualAsset registers arrays, control types, value maps, lengths, requiredness
        // and identity.
        classToControlTypeMap.put(
            dynamicVisualAssetClass == null ? 
            (dynamicVisualAssetClass = 
            classForName("com.ixlaria.mcs.assets.DynamicVisualAsset")) : 
            dynamicVisualAssetClass, propertyToControlType);
        classToPropertyMap.put(
            dynamicVisualAssetClass == null ? 
            (dynamicVisualAssetClass = 
            classForName("com.ixlaria.mcs.assets.DynamicVisualAsset")) : 
            dynamicVisualAssetClass, propertyToMap);
        classToMaxLengthMap.put(
            dynamicVisualAssetClass == null ? 
            (dynamicVisualAssetClass = 
            classForName("com.ixlaria.mcs.assets.DynamicVisualAsset")) : 
            dynamicVisualAssetClass, propertyToMaxLength);
        classToRequiredMap.put(
            dynamicVisualAssetClass == null ? 
            (dynamicVisualAssetClass = 
            classForName("com.ixlaria.mcs.assets.DynamicVisualAsset")) : 
            dynamicVisualAssetClass, propertyToRequired);
        // Identity list of five attributes for DynamicVisualAsset.
        classToIdentityAttributesMap.put(
            dynamicVisualAssetClass == null ? 
            (dynamicVisualAssetClass = 
            classForName("com.ixlaria.mcs.assets.DynamicVisualAsset")) : 
            dynamicVisualAssetClass, identityAttributesList);

        // DEVICEIMAGEASSET
        elementNameToClass.put(
            "deviceImageAsset", 
            deviceImageAssetClass == null ?
            (deviceImageAssetClass = classForName("com.ixlaria.mcs.assets.DeviceImageAsset"))
            :  deviceImageAssetClass);
        
        // DeviceImageAsset identity elements
        identityAttributesList = new ArrayList();  
        // A device image asset is identified by project, name and deviceName.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("deviceName");

        propertyToMaxLength = new HashMap();
        // New maps for DeviceImageAsset with the usual name limit and required pair.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);
        
        // Assets
        propertyToMaxLength.put("assetGroupName", new Integer(255));
        
        // DeviceImageAsset control types
        propertyToControlType = new HashMap();
        // value uses the URIFragment control type.
        propertyToControlType.put("value", "URIFragment");
        
        // DeviceImageAsset min/max length
        propertyToMaxLength.put("value", new Integer(255));
        // value is required for device image assets.
        propertyToRequired.put("value", Boolean.TRUE);
        
        // DeviceImageAsset Requiredness
        propertyToRequired.put("localSrc", Boolean.TRUE);
        
        // DeviceImageAsset arrays
        propertyToArray = new HashMap();
        // localSrc is required and has a choice array and value map from
        // DeviceImageAssetUtilities.
        propertyToArray.put(
            "localSrc", DeviceImageAssetUtilities.getLocalSrcArray());
        
        // DeviceImageAsset maps
        propertyToMap = new HashMap();
        // New value-map variable for DeviceImageAsset, first holding localSrc.
        propertyToMap.put(
            "localSrc", DeviceImageAssetUtilities.getLocalSrcMap());
       
        // DeviceImageAsset Requiredness
        propertyToRequired.put("pixelsX", Boolean.TRUE);
        // Pixel dimensions, depth and rendering are required but are not identity attributes for
        // this asset.
        propertyToRequired.put("pixelsY", Boolean.TRUE);
        propertyToRequired.put("pixelDepth", Boolean.TRUE);
        propertyToRequired.put("rendering", Boolean.TRUE);
        
        // DeviceImageAsset arrays
        propertyToArray.put(
            "rendering", DeviceImageAssetUtilities.getRenderingArray());
        
        // DeviceImageAsset maps
        propertyToMap.put(
            "rendering", DeviceImageAssetUtilities.getRenderingMap());
       
        // DeviceImageAsset Requiredness
        propertyToRequired.put("encoding", Boolean.TRUE);
        
        // DeviceImageAsset arrays
        propertyToArray.put(
            "encoding", DeviceImageAssetUtilities.getEncodingArray());
        
        // DeviceImageAsset maps
        propertyToMap.put(
            "encoding", DeviceImageAssetUtilities.getEncodingMap());
        
        // min/max length
        propertyToMaxLength.put("deviceName", new Integer(255));
        // deviceName is limited to 255 and required, completing the identity requirements.
        propertyToRequired.put("deviceName", Boolean.TRUE);
        
        // DeviceImageAsset metadata
        classToPropertyArray.put(
            deviceImageAssetClass == null ? 
            (deviceImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.DeviceImageAsset")) : 
            deviceImageAssetClass, propertyToArray);
        // DeviceImageAsset registers arrays, control types, value maps, lengths, requiredness and
        // identity.
        classToControlTypeMap.put(
            deviceImageAssetClass == null ? 
            (deviceImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.DeviceImageAsset")) : 
            deviceImageAssetClass, propertyToControlType);
        classToPropertyMap.put(
            deviceImageAssetClass == null ? 
            (deviceImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.DeviceImageAsset")) : 
            deviceImageAssetClass, propertyToMap);
        classToMaxLengthMap.put(
            deviceImageAssetClass == null ? 
            (deviceImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.DeviceImageAsset")) : 
            deviceImageAssetClass, propertyToMaxLength);
        classToRequiredMap.put(
            deviceImageAssetClass == null ? 
            (deviceImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.DeviceImageAsset")) : 
            deviceImageAssetClass, propertyToRequired);
        // Identity list of three attributes for DeviceImageAsset.
        classToIdentityAttributesMap.put(
            deviceImageAssetClass == null ? 
            (deviceImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.DeviceImageAsset")) : 
            deviceImageAssetClass, identityAttributesList);

        // DEVICEAUDIOASSET
        elementNameToClass.put(
            "deviceAudioAsset", 
            deviceAudioAssetClass == null ?
            (deviceAudioAssetClass = classForName("com.ixlaria.mcs.assets.DeviceAudioAsset"))
            :  deviceAudioAssetClass);
       
        // DeviceAudioAsset identity elements
        identityAttributesList = new ArrayList();  
        // A device audio asset is identified by project, name and deviceName.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("deviceName");

        propertyToMaxLength = new HashMap();
        // New maps for DeviceAudioAsset with the usual name limit and required pair.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);
        
        // Assets
        propertyToMaxLength.put("assetGroupName", new Integer(255));
        
        // DeviceAudioAsset control types
        propertyToControlType = new HashMap();
        // value uses URIFragment. encoding gets the ReadOnlyComboViewer control type below, in the
        // same map.
        propertyToControlType.put("value", "URIFragment");
        
        // DeviceAudioAsset min/max length
        propertyToMaxLength.put("value", new Integer(255));
        
        // DeviceAudioAsset control types
        propertyToControlType.put("encoding", "ReadOnlyComboViewer");
        
        // DeviceAudioAsset Requiredness
        propertyToRequired.put("encoding", Boolean.TRUE);
       
        // DeviceAudioAsset arrays
        propertyToArray = new HashMap();
        // encoding's choice array comes from DeviceAudioAssetUtilities.
        propertyToArray.put(
            "encoding", DeviceAudioAssetUtilities.getEncodingArray());
        
        // DeviceAudioAsset maps
        propertyToMap = new HashMap();
        // The matching value map for encoding.
        propertyToMap.put(
            "encoding", DeviceAudioAssetUtilities.getEncodingMap());
       
        // min/max length
        propertyToMaxLength.put("deviceName", new Integer(255));
        // deviceName is required.
        propertyToRequired.put("deviceName", Boolean.TRUE);
        
        // DeviceAudioAsset metadata
        classToPropertyArray.put(
            deviceAudioAssetClass == null ? 
            (deviceAudioAssetClass = 
            classForName("com.ixlaria.mcs.assets.DeviceAudioAsset")) : 
            deviceAudioAssetClass, propertyToArray);
        // DeviceAudioAsset registers a control-type map holding two entries, value and encoding.
        classToControlTypeMap.put(
            deviceAudioAssetClass == null ? 
            (deviceAudioAssetClass = 
            classForName("com.ixlaria.mcs.assets.DeviceAudioAsset")) : 
            deviceAudioAssetClass, propertyToControlType);
        classToPropertyMap.put(
            deviceAudioAssetClass == null ? 
            (deviceAudioAssetClass = 
            classForName("com.ixlaria.mcs.assets.DeviceAudioAsset")) : 
            deviceAudioAssetClass, propertyToMap);
        classToMaxLengthMap.put(
            deviceAudioAssetClass == null ? 
            (deviceAudioAssetClass = 
            classForName("com.ixlaria.mcs.assets.DeviceAudioAsset")) : 
            deviceAudioAssetClass, propertyToMaxLength);
        classToRequiredMap.put(
            deviceAudioAssetClass == null ? 
            (deviceAudioAssetClass = 
            classForName("com.ixlaria.mcs.assets.DeviceAudioAsset")) : 
            deviceAudioAssetClass, propertyToRequired);
        // Identity list of three attributes for DeviceAudioAsset.
        classToIdentityAttributesMap.put(
            deviceAudioAssetClass == null ? 
            (deviceAudioAssetClass = 
            classForName("com.ixlaria.mcs.assets.DeviceAudioAsset")) : 
            deviceAudioAssetClass, identityAttributesList);

        // CONVERTIBLEIMAGEASSET
        elementNameToClass.put(
            "convertibleImageAsset", 
            convertibleImageAssetClass == null ?
            (convertibleImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.ConvertibleImageAsset")) :  
            convertibleImageAssetClass);
        
        // ConvertibleImageAsset identity elements
        identityAttributesList = new ArrayList();  
        // A convertible image asset is identified by project and name only.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        propertyToMaxLength = new HashMap();
        // New maps for ConvertibleImageAsset with the usual name limit and required pair.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);
        
        // Assets
        propertyToMaxLength.put("assetGroupName", new Integer(255));
        
        // ConvertibleImageAsset control types
        propertyToControlType = new HashMap();
        // value uses the URIFragment control type.
        propertyToControlType.put("value", "URIFragment");
        
        // ConvertibleImageAsset min/max length
        propertyToMaxLength.put("value", new Integer(255));
        // value is required.
        propertyToRequired.put("value", Boolean.TRUE);
        
        // ConvertibleImageAsset Requiredness
        propertyToRequired.put("pixelsX", Boolean.TRUE);
        // pixelsY, pixelDepth and rendering are required alongside pixelsX, although none of them
        // is an identity attribute.
        propertyToRequired.put("pixelsY", Boolean.TRUE);
        propertyToRequired.put("pixelDepth", Boolean.TRUE);
        propertyToRequired.put("rendering", Boolean.TRUE);
        
        // ConvertibleImageAsset arrays
        propertyToArray = new HashMap();
        // rendering and encoding each have a choice array and a value map from
        // ConvertibleImageAssetUtilities.
        propertyToArray.put(
            "rendering", ConvertibleImageAssetUtilities.getRenderingArray());
        
        // ConvertibleImageAsset maps
        propertyToMap = new HashMap();
        // New value-map variable for ConvertibleImageAsset, first holding rendering.
        propertyToMap.put(
            "rendering", ConvertibleImageAssetUtilities.getRenderingMap());
       
        // ConvertibleImageAsset Requiredness
        propertyToRequired.put("encoding", Boolean.TRUE);
        
        // ConvertibleImageAsset arrays
        propertyToArray.put(
            "encoding", ConvertibleImageAssetUtilities.getEncodingArray());
        
        // ConvertibleImageAsset maps
        propertyToMap.put(
            "encoding", ConvertibleImageAssetUtilities.getEncodingMap());
        
        // ConvertibleImageAsset metadata
        classToPropertyArray.put(
            convertibleImageAssetClass == null ? 
            (convertibleImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.ConvertibleImageAsset")) : 
            convertibleImageAssetClass, propertyToArray);
        // ConvertibleImageAsset registers arrays, control types, value maps, lengths, requiredness
        // and identity.
        classToControlTypeMap.put(
            convertibleImageAssetClass == null ? 
            (convertibleImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.ConvertibleImageAsset")) : 
            convertibleImageAssetClass, propertyToControlType);
        classToPropertyMap.put(
            convertibleImageAssetClass == null ? 
            (convertibleImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.ConvertibleImageAsset")) : 
            convertibleImageAssetClass, propertyToMap);
        classToMaxLengthMap.put(
            convertibleImageAssetClass == null ? 
            (convertibleImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.ConvertibleImageAsset")) : 
            convertibleImageAssetClass, propertyToMaxLength);
        classToRequiredMap.put(
            convertibleImageAssetClass == null ? 
            (convertibleImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.ConvertibleImageAsset")) : 
            convertibleImageAssetClass, propertyToRequired);
        // Identity list of two attributes for ConvertibleImageAsset.
        classToIdentityAttributesMap.put(
            convertibleImageAssetClass == null ? 
            (convertibleImageAssetClass = 
            classForName("com.ixlaria.mcs.assets.ConvertibleImageAsset")) : 
            convertibleImageAssetClass, identityAttributesList);

        // CHARTASSET
        elementNameToClass.put(
            "chartAsset", 
            chartAssetClass == null ? 
            (chartAssetClass = 
            classForName("com.ixlaria.mcs.assets.ChartAsset")) :  
            chartAssetClass);
        
        // ChartAsset identity elements
        identityAttributesList = new ArrayList();  
        // A chart asset is identified by project and name.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        propertyToMaxLength = new HashMap();
        // New maps for ChartAsset with the usual name limit and required pair.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);
        
        // ChartAsset XMLAttributes
        propertyNameToXMLAttributeName = new HashMap();
        // A fresh XML-rename map. Lower-case internal names become capitalised XML attributes, so
        // getXMLAttributeName("chartAsset", "xInterval") returns "XInterval".
        propertyNameToXMLAttributeName.put("xInterval", "XInterval");
        // getPropertyName("chartAsset", "YInterval") reverses this to "yInterval".
        propertyNameToXMLAttributeName.put("yInterval", "YInterval");
        
        // ChartAsset min/max length
        propertyToMaxLength.put("type", new Integer(10));
        
        // ChartAsset arrays
        propertyToArray = new HashMap();
        // type has a choice array and a limit of 10, but ChartAsset registers no value maps, so
        // external arrays return these values unchanged.
        propertyToArray.put(
            "type", ChartAssetUtilities.getTypeArray());
        
        // ChartAsset XMLAttributes
        propertyNameToXMLAttributeName.put("xTitle", "XTitle");
        
        // ChartAsset min/max length
        propertyToMaxLength.put("xTitle", new Integer(64));
        
        // ChartAsset XMLAttributes
        propertyNameToXMLAttributeName.put("yTitle", "YTitle");
        
        // ChartAsset min/max length
        propertyToMaxLength.put("yTitle", new Integer(64));
        
        // ChartAsset metadata
        classToPropertyArray.put(
            chartAssetClass == null ? 
            (chartAssetClass = 
            classForName("com.ixlaria.mcs.assets.ChartAsset")) : 
            chartAssetClass, propertyToArray);
        // ChartAsset registers arrays, lengths, requiredness, XML renames and identity.
        classToMaxLengthMap.put(
            chartAssetClass == null ? 
            (chartAssetClass = 
            classForName("com.ixlaria.mcs.assets.ChartAsset")) : 
            chartAssetClass, propertyToMaxLength);
        classToRequiredMap.put(
            chartAssetClass == null ? 
            (chartAssetClass = 
            classForName("com.ixlaria.mcs.assets.ChartAsset")) : 
            chartAssetClass, propertyToRequired);
        // The rename map now holds XInterval, YInterval, XTitle and YTitle. xTitle and yTitle each
        // allow 64.
        classToXMLAttributeMap.put(
            chartAssetClass == null ? 
            (chartAssetClass = 
            classForName("com.ixlaria.mcs.assets.ChartAsset")) : 
            chartAssetClass, propertyNameToXMLAttributeName);
        // Identity list of two attributes for ChartAsset.
        classToIdentityAttributesMap.put(
            chartAssetClass == null ? 
            (chartAssetClass = 
            classForName("com.ixlaria.mcs.assets.ChartAsset")) :
            chartAssetClass, identityAttributesList);

        // AUDIOASSET
        elementNameToClass.put(
            "audioAsset", 
            audioAssetClass == null ?
            (audioAssetClass = classForName("com.ixlaria.mcs.assets.AudioAsset")) :  
            audioAssetClass);
        
        // AudioAsset identity elements
        identityAttributesList = new ArrayList();  
        // An audio asset is identified by project, name and encoding.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        identityAttributesList.add("encoding");
        
        propertyToMaxLength = new HashMap();
        // New maps for AudioAsset with the usual name limit and required pair.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);
        
        // Assets
        propertyToMaxLength.put("assetGroupName", new Integer(255));
        
        // AudioAsset control types
        propertyToControlType = new HashMap();
        // value uses URIFragment, and encoding below uses ReadOnlyComboViewer.
        propertyToControlType.put("value", "URIFragment");
        
        // AudioAsset min/max length
        propertyToMaxLength.put("value", new Integer(255));
        
        // AudioAsset control types
        propertyToControlType.put("encoding", "ReadOnlyComboViewer");
        
        // AudioAsset Requiredness
        propertyToRequired.put("encoding", Boolean.TRUE);
        
        // AudioAsset arrays
        propertyToArray = new HashMap();
        // encoding's choice array comes from AudioAssetUtilities.
        propertyToArray.put(
            "encoding", AudioAssetUtilities.getEncodingArray());
        
        // AudioAsset maps
        propertyToMap = new HashMap();
        // The matching value map, which lets getExternalPropertyArray translate encoding.
        propertyToMap.put(
            "encoding", AudioAssetUtilities.getEncodingMap());
        
        // AudioAsset metadata
        classToPropertyArray.put(
            audioAssetClass == null ? 
            (audioAssetClass = 
            classForName("com.ixlaria.mcs.assets.AudioAsset")) : 
            audioAssetClass, propertyToArray);
        // AudioAsset registers arrays, control types, value maps, lengths, requiredness and
        // identity.
        classToControlTypeMap.put(
            audioAssetClass == null ? 
            (audioAssetClass = 
            classForName("com.ixlaria.mcs.assets.AudioAsset")) : 
            audioAssetClass, propertyToControlType);
        classToPropertyMap.put(
            audioAssetClass == null ? 
            (audioAssetClass = 
            classForName("com.ixlaria.mcs.assets.AudioAsset")) : 
            audioAssetClass, propertyToMap);
        classToMaxLengthMap.put(
            audioAssetClass == null ? 
            (audioAssetClass = 
            classForName("com.ixlaria.mcs.assets.AudioAsset")) : 
            audioAssetClass, propertyToMaxLength);
        classToRequiredMap.put(
            audioAssetClass == null ? 
            (audioAssetClass = 
            classForName("com.ixlaria.mcs.assets.AudioAsset")) : 
            audioAssetClass, propertyToRequired);
        // Identity list of three attributes for AudioAsset.
        classToIdentityAttributesMap.put(
            audioAssetClass == null ? 
            (audioAssetClass = 
            classForName("com.ixlaria.mcs.assets.AudioAsset")) :
            audioAssetClass, identityAttributesList);

        // ASSETGROUP
        elementNameToClass.put(
            "assetGroup", 
            assetGroupClass == null ? 
            (assetGroupClass = 
            classForName("com.ixlaria.mcs.assets.AssetGroup")) :  
            assetGroupClass);
        
        // AssetGroup identity elements
        identityAttributesList = new ArrayList();  
        // An asset group is identified by project and name.
        identityAttributesList.add("project");
        identityAttributesList.add("name");
        
        // AssetGroup min/max length
        propertyToMaxLength = new HashMap();
        // New maps for AssetGroup with the usual name limit and required pair.
        propertyToMaxLength.put("name", new Integer(254));
        
        propertyToRequired = new HashMap();
        propertyToRequired.put("name", Boolean.TRUE);
        propertyToRequired.put("project", Boolean.TRUE);

        // AssetGroup arrays
        propertyToArray = new HashMap();
        // AssetGroup has cache and retry arrays like the components, plus locationType further
        // down.
        propertyToArray.put(
            "cacheThisPolicy", AssetGroupUtilities.getCacheThisPolicyArray());
        propertyToArray.put(
            "retainDuringRetry", AssetGroupUtilities.getRetainDuringRetryArray());
        propertyToArray.put(
            "retryFailedRetrieval", 
            AssetGroupUtilities.getRetryFailedRetrievalArray());

        // Besides the retry limits of 5, prefixURL and repositoryName each allow 255.
        propertyToMaxLength.put("timeToLive", new Integer(5));
        propertyToMaxLength.put("retryInterval", new Integer(5));
        propertyToMaxLength.put("retryMaxCount", new Integer(5));
        // prefixURL and repositoryName get limits only. Neither is required or given a choice
        // list.
        propertyToMaxLength.put("prefixURL", new Integer(255));
        propertyToMaxLength.put("repositoryName", new Integer(255));
       
        // AssetGroup Requiredness
        propertyToRequired.put("locationType", Boolean.TRUE);
        
        // AssetGroup arrays
        propertyToArray.put(
            "locationType", AssetGroupUtilities.getLocationTypeArray());
        
        // AssetGroup maps
        propertyToMap = new HashMap();
        // Only locationType has a value map, so only its choices can be translated externally.
        propertyToMap.put(
            "locationType", AssetGroupUtilities.getLocationTypeMap());
        
        // AssetGroup metadata
        classToPropertyArray.put(
            assetGroupClass == null ? 
            (assetGroupClass = 
            classForName("com.ixlaria.mcs.assets.AssetGroup")) : 
            assetGroupClass, propertyToArray);
        // AssetGroup registers arrays, value maps, lengths, requiredness and identity, but no
        // control types.
        classToPropertyMap.put(
            assetGroupClass == null ? 
            (assetGroupClass = 
            classForName("com.ixlaria.mcs.assets.AssetGroup")) : 
            assetGroupClass, propertyToMap);
        classToMaxLengthMap.put(
            assetGroupClass == null ? 
            (assetGroupClass = 
            classForName("com.ixlaria.mcs.assets.AssetGroup")) : 
            assetGroupClass, propertyToMaxLength);
        classToRequiredMap.put(
            assetGroupClass == null ? 
            (assetGroupClass = 
            classForName("com.ixlaria.mcs.assets.AssetGroup")) : 
            assetGroupClass, propertyToRequired);
        // Final registration. After the initialiser, the working fields still reference
        // AssetGroup's maps and list, except propertyNameToXMLAttributeName, which references
        // ChartAsset's.
        classToIdentityAttributesMap.put(
            assetGroupClass == null ? 
            (assetGroupClass = 
            classForName("com.ixlaria.mcs.assets.AssetGroup")) : 
            assetGroupClass, identityAttributesList);
    }

    /**
     * Returns the stored choice array for a property. The property name is used as given, with no
     * XML-name translation. A missing class or property yields null. The returned array is the
     * object held in the table, so changing its elements changes what later callers receive.
     */
    public static Object[] getPropertyArray(Class classname, 
                                            String propertyname) {
        Map classesProperties = 
            (Map) classToPropertyArray.get(classname);
        if (classesProperties == null) {
           return null;
        }
        return (Object[])classesProperties.get(propertyname);
    }
    /**
     * Resolves the element to its Class and turns the XML attribute into the internal property
     * name. For example, ("deviceLayout", "groupName") becomes deviceLayout's class with
     * "layoutGroupName". Returns null when the element is unknown.
     */
    public static Object[] getPropertyArray(
        String element, String attributeName){
        Class classname = getClassForXMLElement(element);
        if (classname == null){
            return null;
        }
        String propertyname = getPropertyName(element, attributeName);
        return getPropertyArray(classname, propertyname);
    }    
    
    /**
     * Builds an array of external values by looking up each internal choice in the property's
     * value map. When the class has no array for the property, returns null. When any choice has
     * no mapped value, returns the internal array itself.
     */
    public static Object[] getExternalPropertyArray(Class classname, 
                                                    String propertyname){
        Object[] intPropertyArray = 
            getPropertyArray(classname, propertyname);
        if (intPropertyArray == null){
            return null;
        }
        // Sized to the internal array. Non-String values are stored through toString().
        Object[] extPropertyArray = 
            new String[intPropertyArray.length];
        int i = 0;
        Object extproperty = null;
        // Loops while every lookup so far has succeeded. For a three-entry array where the second
        // entry has no mapping, the loop stops after index 1 with extproperty null.
        do {
            extproperty = getPropertyValue(classname, 
                propertyname, intPropertyArray[i]);
            // A null result leaves this slot empty and also ends the loop through the while
            // condition below.
            if (extproperty != null){
                if (extproperty instanceof String){
                    extPropertyArray[i] = (String)extproperty;
                } else {
                    extPropertyArray[i] = extproperty.toString();
                }
            }
            i++;
        } while ((extproperty != null) && 
            (i < intPropertyArray.length));
        // Fall back to the internal values if any entry has no external value
        if (extproperty == null){
            extPropertyArray = intPropertyArray;
        }
        // When the fallback applies, the result is the same array that getPropertyArray returns,
        // not a copy.
        return extPropertyArray;
    }
    
    /**
     * String form of the external array lookup. It translates the attribute name first, so
     * ("audioAsset", "encoding") resolves to the audio asset class and the unchanged name
     * "encoding".
     */
    public static Object[] getExternalPropertyArray(
        String element, String attributeName){
        Class classname = getClassForXMLElement(element);
        if (classname == null){
            return null;
        }
        String propertyname = getPropertyName(element, attributeName);
        return getExternalPropertyArray(classname, propertyname);
    }
    
    /**
     * Two-level lookup, first the class's value maps, then the property's map, then the key. Each
     * missing level returns null. The key must equal the stored key under equals().
     */
    public static Object getPropertyValue(Class classname, 
                                          String propertyName,
                                          Object key) {
        Map classesProperties = 
                (Map) classToPropertyMap.get(classname);
        if (classesProperties == null) {
            return null;
        }
        // Properties that have a choice array but no value map, such as ScriptAsset's mimeType,
        // return null here.
        Map propertiesValuePairs = 
                (Map) classesProperties.get(propertyName);
        if (propertiesValuePairs == null){
            return null;
        }
        return propertiesValuePairs.get(key);
    }
    
    /**
     * Resolves the element and property name, then delegates to the Class overload. Returns null
     * for an unknown element.
     */
    public static Object getPropertyValue(
            String element, String attributeName, Object key){
        Class classname = getClassForXMLElement(element);
        if (classname == null){
            return null;
        }
        String propertyName = getPropertyName(element, attributeName);
        return getPropertyValue(
                classname, propertyName, key);
    }
    
    /**
     * Boxes the int key to an Integer, so it matches only maps whose keys are Integer objects.
     */
    public static Object getPropertyValue(Class classname, 
                                          String propertyname, 
                                          int key) {
        return getPropertyValue(classname, propertyname, new Integer(key));
    }
    
    /**
     * String-keyed form of the int lookup. It translates the attribute name before the int key is
     * boxed.
     */
    public static Object getPropertyValue(
            String element, String attributeName, int key){
        Class classname = getClassForXMLElement(element);
        if (classname == null){
            return null;
        }
        String propertyname = 
                getPropertyName(element, attributeName);
        return getPropertyValue(classname, 
                propertyname, key);
    }
    
    
    /**
     * Returns true only when the class's required map holds Boolean.TRUE for the property. An
     * unknown class or property returns false.
     */
    public static boolean isRequired(Class classname, 
                                     String propertyname) {
        boolean requiredness = false;
        Map classesProperties = 
                (Map) classToRequiredMap.get(classname);
        if (classesProperties == null) {
            return false;
        }
        Boolean value = 
                (Boolean)classesProperties.get(propertyname);
        // A null value means the property was never marked, which counts as optional.
        if (value != null && value.equals(Boolean.TRUE)){
            requiredness = true;
	    }
        return requiredness;
    }
    
    /**
     * Example: ("deviceLayout", "deviceName") resolves to DeviceLayout and "deviceName", which was
     * marked required, so the result is true.
     */
    public static boolean isRequired(
            String element, String attributeName){
	Class classname = getClassForXMLElement(element);
        if (classname == null){
            return false;
	}
        String propertyname = 
                getPropertyName(element, attributeName);
        return isRequired(classname, propertyname);
    }
    
    /**
     * Returns the control-type string for the property, or null when the class has no control-type
     * map or no entry for the property.
     */
    public static String getControlType(Class classname, 
                                        String propertyname){
	Map classesProperties = 
                (Map) classToControlTypeMap.get(classname);
        if (classesProperties == null) {
	   return null;
	}
        return (String) classesProperties.get(propertyname);
    }
    
    /**
     * Unlike the other String overloads, passes property straight through without getPropertyName,
     * so it expects the internal name. Example: ("deviceTheme", "importParentDeviceTheme") returns
     * "CheckBox".
     */
    public static String getControlType(String element, 
                                        String property){
	Class classname = getClassForXMLElement(element);
        if (classname == null){
            return null;
	}
        return getControlType(classname, property);
    }
    
    /**
     * Returns the registered limit, or -1 when the class or property has none.
     */
    public static int getMaxLength(Class classname, 
                                   String propertyname) {
        int maxLength = -1;
        Map classesProperties = (Map) 
                classToMaxLengthMap.get(classname);
        if (classesProperties == null) {
            return -1;
        }
        // Integer entry for the property. Example: getMaxLength(chartAssetClass, "xTitle") reads
        // 64.
        Integer temp = (Integer)classesProperties.get(propertyname);
        if (temp == null){
            return -1;
        }else{
            maxLength = temp.intValue();
        }
        return maxLength;
    }
    
    /**
     * Example: ("theme", "retryInterval") resolves to Theme and the unchanged name, and returns 5.
     * An unknown element returns -1.
     */
    public static int getMaxLength(
            String element, String attributeName){
	Class classname = getClassForXMLElement(element);
        if (classname == null){
            return -1;
	}
        String propertyName = 
                getPropertyName(element, attributeName);
        return getMaxLength(classname, propertyName);
    }
    
    /**
     * Translates an internal property name into its XML attribute name, returning the input when
     * no rename exists.
     */
    public static String getXMLAttributeName(String element,
                                             String propertyname) {
       	// For an unknown element this is null, and HashMap.get(null) finds no entry, so the input
       	// name is returned.
       	Class classname = getClassForXMLElement(element);
        String attrName = null;
        Map classesProperties = (Map) 
                classToXMLAttributeMap.get(classname);
        if (classesProperties == null) {
            return propertyname;
        }
        attrName = 
                (String)classesProperties.get(propertyname);
        // The property has no rename in this class. Example: ("chartAsset", "type") returns
        // "type".
        if (attrName == null){
            return propertyname;
        }
        return attrName;
    }
    
    /**
     * Reverse of getXMLAttributeName. It scans the class's rename map for an entry whose value
     * equals the XML name, and returns the input unchanged when there is no map or no match.
     */
    public static String getPropertyName(String element,
                                         String xmlAttributeName){
        Class classname = getClassForXMLElement(element);
        String propertyName = null;
        Map classesProperties = (Map)classToXMLAttributeMap.get(classname);
        if (classesProperties == null) {
            return xmlAttributeName;
        }
        // Reverse lookup: find the property mapped to this XML attribute
        Iterator keySet = classesProperties.keySet().iterator();
        // HashMap iteration order is unspecified. The result is well defined because each XML name
        // appears once in every rename map built here.
        while (keySet.hasNext()) {
            propertyName = (String) keySet.next();
            String attrName = 
                    (String)classesProperties.get(propertyName);
            // Compares against the stored value. A null xmlAttributeName never matches and ends up
            // returned as null.
            if (attrName.equals(xmlAttributeName)) {
                return propertyName;
            }
        }
        // No rename targets this name, so the XML and internal names are the same. Example:
        // ("deviceTheme", "name") returns "name".
        return xmlAttributeName;
    }
    
    /**
     * Returns the registered Class or null. Registered names include "layoutFormat" for Layout and
     * "nullDeviceAsset", which is registered five times.
     */
    public static Class getClassForXMLElement(String element){
        return (Class ) elementNameToClass.get(element);
    }
    
    /**
     * Returns a fresh ArrayList copy of the element's dependent names, so callers may change it
     * without affecting the table. Returns null for unknown elements and for classes with no
     * registered dependents.
     */
    public static List getDependentElements(String element){
        Class elementClass = getClassForXMLElement(element);
        if (elementClass == null){
            return null;
        }
        List elementsList = 
            (List)classToDependentElementsMap.get(elementClass);
        if (elementsList == null){
            return null;
        }
        // Copying keeps the shared list registered in the initialiser unchanged.
        List result = new ArrayList(elementsList.size());
        result.addAll(elementsList);

        return result;
    }
    
    /**
     * Returns a fresh copy of the element's identity attribute names in registration order, or
     * null for an unknown element. Example: "textAsset" gives project, name, deviceName, language.
     */
    public static List getIdentityAttributes(String element){
        Class elementClass = getClassForXMLElement(element);
        if (elementClass == null){
            return null;
        }
        List identityAttrs = 
            (List)classToIdentityAttributesMap.get(elementClass);
        if (identityAttrs == null){
            return null;
        }
        // A copy, as for dependents, so the registered list cannot be changed through the result.
        List result = new ArrayList(identityAttrs.size());
        result.addAll(identityAttrs);
        
        return result;
    }

    /**
     * Loads a class by its fully qualified name for the initialiser's registrations.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Rethrows as an Error. Because the initialiser throws it, it passes through without
            // wrapping, and the whole class fails to initialise.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
