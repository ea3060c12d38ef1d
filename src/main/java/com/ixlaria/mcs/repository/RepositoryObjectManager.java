package com.ixlaria.mcs.repository;

import com.ixlaria.mcs.accessors.AbstractCachingAccessor;
import com.ixlaria.mcs.accessors.CompoundAccessor;
import com.ixlaria.mcs.accessors.CompoundEnumeration;
import com.ixlaria.mcs.accessors.DeviceAccessor;
import com.ixlaria.mcs.accessors.ExternalRepositoryPluginAccessor;
import com.ixlaria.mcs.accessors.ForwardingObjectAccessor;
import com.ixlaria.mcs.accessors.PluginAttributesAccessor;
import com.ixlaria.mcs.accessors.RepositoryObjectAccessor;
import com.ixlaria.mcs.localization.LocalizationFactory;
import com.ixlaria.mcs.objects.RepositoryObject;
import com.ixlaria.mcs.objects.RepositoryObjectIdentity;
import com.ixlaria.mcs.utilities.SingletonList;
import com.ixlaria.synergetics.log.LogDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Manages access to repository objects of some kind or that are related.
 */
public class RepositoryObjectManager {

    private static String mark =
            "(c) Example Corp 2001. All Rights Reserved.";

    private static final LogDispatcher logger =
            LocalizationFactory.createLogger(RepositoryObjectManager.class);

    /**
     * The {@link RepositoryObjectAccessor} for the root object and so, by
     * extension the whole of the repository.
     */
    private static RepositoryObjectAccessor rootAccessor;

    /**
     * A {@link RepositoryObjectManager} that manages all objects of all
     * dependent object types.
     */
    private static RepositoryObjectManager rootManager;

    /**
     * Map from object class to the {@link RepositoryObjectManager} that
     * manages the specified object type.
     */
    private static Map classToManager;

    /**
     * Map from RepositoryObjectAccessor to the
     * {@link RepositoryObjectManager} that manages it.
     */
    private static Map accessorToManager;

    private RepositoryObjectAccessor accessor;

    private RepositoryObjectManager parentManager;

    /**
     * Each element is a manager.
     *
     * <p>May be null</p>
     */
    private Collection dependentManagers;

    /**
     * Each element is a manager.
     *
     * <p>May be null</p>
     */
    private Collection hierarchicalManagers;

    static Class assetGroupClass;
    static Class audioAssetClass;
    static Class deviceAudioAssetClass;
    static Class nullDeviceAudioAssetClass;
    static Class audioComponentClass;
    static Class buttonImageComponentClass;
    static Class chartAssetClass;
    static Class chartComponentClass;
    static Class dynamicVisualAssetClass;
    static Class dynamicVisualComponentClass;
    static Class convertibleImageAssetClass;
    static Class deviceImageAssetClass;
    static Class genericImageAssetClass;
    static Class nullDeviceImageAssetClass;
    static Class imageComponentClass;
    static Class deviceLayoutClass;
    static Class layoutClass;
    static Class linkAssetClass;
    static Class nullDeviceLinkAssetClass;
    static Class linkComponentClass;
    static Class rolloverImageComponentClass;
    static Class textAssetClass;
    static Class nullDeviceTextAssetClass;
    static Class textComponentClass;
    static Class scriptAssetClass;
    static Class nullDeviceScriptAssetClass;
    static Class scriptComponentClass;
    static Class deviceThemeClass;
    static Class themeClass;
    static Class applicationPropertiesClass;
    static Class revisionClass;
    static Class repositoryObjectAccessorClass;

    static {

        // Construct an accessor for accessing AssetGroups.
        ForwardingObjectAccessor assetGroupAccessor =
                ForwardingObjectAccessor.getInstance(
                        assetGroupClass == null ?
                        (assetGroupClass = loadClass(
                                "com.ixlaria.mcs.assets.AssetGroup")) :
                        assetGroupClass,
                null, null);

        // Construct an accessor for accessing AudioComponents.
        List audioDependents = new ArrayList(2);

        ForwardingObjectAccessor audioAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        audioAssetClass == null ?
                        (audioAssetClass = loadClass(
                                "com.ixlaria.mcs.assets.AudioAsset")) :
                        audioAssetClass,
                null, null);

        // The explicit indices keep the list in a fixed order, and the first dependent whose
        // accessor supports an identity is the one used. Adding at index 2 to a list created with
        // capacity 2 is allowed, because capacity is not a size limit.
        audioDependents.add(0, audioAssetAccessor);

        ForwardingObjectAccessor deviceAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        deviceAudioAssetClass == null ?
                        (deviceAudioAssetClass = loadClass(
                                "com.ixlaria.mcs.assets.DeviceAudioAsset")) :
                        deviceAudioAssetClass,
                null, null);

        audioDependents.add(1, deviceAssetAccessor);

        ForwardingObjectAccessor nulldeviceAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        nullDeviceAudioAssetClass == null ?
                        (nullDeviceAudioAssetClass = loadClass(
                                "com.ixlaria.mcs.assets.NullDeviceAudioAsset")) :
                        nullDeviceAudioAssetClass,
                null, null);

        audioDependents.add(2, nulldeviceAssetAccessor);

        ForwardingObjectAccessor audioAccessor =
                ForwardingObjectAccessor.getInstance(
                        audioComponentClass == null ?
                        (audioComponentClass = loadClass(
                                "com.ixlaria.mcs.components.AudioComponent")) :
                        audioComponentClass,
                audioDependents, null);

        // Construct an accessor for accessing ButtonImageComponents.
        ForwardingObjectAccessor buttonAccessor =
                ForwardingObjectAccessor.getInstance(
                        buttonImageComponentClass == null ?
                        (buttonImageComponentClass = loadClass(
                        "com.ixlaria.mcs.components.ButtonImageComponent")) :
                        buttonImageComponentClass,
                null, null);

        // Construct an accessor for accessing ChartComponents.
        List chartDependents = new ArrayList();

        ForwardingObjectAccessor chartAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        chartAssetClass == null ?
                        (chartAssetClass = loadClass(
                                "com.ixlaria.mcs.assets.ChartAsset")) :
                        chartAssetClass,
                null, null);

        chartDependents.add(0, chartAssetAccessor);

        ForwardingObjectAccessor chartAccessor =
                ForwardingObjectAccessor.getInstance(
                        chartComponentClass == null ?
                        (chartComponentClass = loadClass(
                        "com.ixlaria.mcs.components.ChartComponent")) :
                        chartComponentClass,
                chartDependents, null);

        // Construct an accessor for accessing DynamicVisualComponents.
        List dynvisDependents = new ArrayList();

        ForwardingObjectAccessor dynvisAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        dynamicVisualAssetClass == null ?
                        (dynamicVisualAssetClass = loadClass(
                        "com.ixlaria.mcs.assets.DynamicVisualAsset")) :
                        dynamicVisualAssetClass,
                null, null);

        dynvisDependents.add(0, dynvisAssetAccessor);

        ForwardingObjectAccessor dynvisAccessor =
                ForwardingObjectAccessor.getInstance(
                        dynamicVisualComponentClass == null ?
                        (dynamicVisualComponentClass = loadClass(
                        "com.ixlaria.mcs.components.DynamicVisualComponent")) :
                        dynamicVisualComponentClass,
                dynvisDependents, null);

        // Construct an accessor for accessing ImageComponents.
        List imageDependents = new ArrayList(3);

        ForwardingObjectAccessor convertibleImageAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        convertibleImageAssetClass == null ?
                        (convertibleImageAssetClass = loadClass(
                        "com.ixlaria.mcs.assets.ConvertibleImageAsset")) :
                        convertibleImageAssetClass,
                null, null);

        // The four image asset accessors are added at indices 0 to 3 in order. Each add goes at
        // the current end of the list.
        imageDependents.add(0, convertibleImageAssetAccessor);

        ForwardingObjectAccessor deviceImageAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        deviceImageAssetClass == null ?
                        (deviceImageAssetClass = loadClass(
                        "com.ixlaria.mcs.assets.DeviceImageAsset")) :
                        deviceImageAssetClass,
                null, null);

        imageDependents.add(1, deviceImageAssetAccessor);
        
        // Set up the generic image asset associated with an image component.
        ForwardingObjectAccessor genericImageAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        genericImageAssetClass == null ?
                        (genericImageAssetClass = loadClass(
                        "com.ixlaria.mcs.assets.GenericImageAsset")) :
                        genericImageAssetClass,
                null, null);
        

        imageDependents.add(2, genericImageAssetAccessor);
        
        ForwardingObjectAccessor nullDeviceImageAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        nullDeviceImageAssetClass == null ?
                        (nullDeviceImageAssetClass = loadClass(
                        "com.ixlaria.mcs.assets.NullDeviceImageAsset")) :
                        nullDeviceImageAssetClass,
                null, null);
        
        imageDependents.add(3, nullDeviceImageAssetAccessor);
        
        ForwardingObjectAccessor imageAccessor =
                ForwardingObjectAccessor.getInstance(
                        imageComponentClass == null ?
                        (imageComponentClass = loadClass(
                        "com.ixlaria.mcs.components.ImageComponent")) :
                        imageComponentClass,
                imageDependents, null);

        // Construct an accessor for accessing DeviceLayouts.
        ForwardingObjectAccessor deviceLayoutAccessor =
                ForwardingObjectAccessor.getInstance(
                        deviceLayoutClass == null ?
                        (deviceLayoutClass = loadClass(
                            "com.ixlaria.mcs.layouts.DeviceLayout")) :
                        deviceLayoutClass,
                null, null);

        // Layouts and themes each have exactly one dependent accessor, so a single-element list is
        // enough.
        List layoutDependents = new SingletonList(deviceLayoutAccessor);

        // Construct an accessor for accessing Layouts.
        ForwardingObjectAccessor layoutAccessor =
                ForwardingObjectAccessor.getInstance(
                        layoutClass == null ?
                        (layoutClass = loadClass(
                        "com.ixlaria.mcs.layouts.Layout")) :
                        layoutClass,
                layoutDependents, null);

        // Construct an accessor for accessing LinkComponents.
        List linkDependents = new ArrayList();

        ForwardingObjectAccessor linkAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        linkAssetClass == null ?
                        (linkAssetClass = loadClass(
                                "com.ixlaria.mcs.assets.LinkAsset")) :
                        linkAssetClass,
                null, null);

        linkDependents.add(0, linkAssetAccessor);

        ForwardingObjectAccessor nullDeviceLinkAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        nullDeviceLinkAssetClass == null ?
                        (nullDeviceLinkAssetClass = loadClass(
                        "com.ixlaria.mcs.assets.NullDeviceLinkAsset")) :
                        nullDeviceLinkAssetClass,
                null, null);
        
        linkDependents.add(1, nullDeviceLinkAssetAccessor);
        
        ForwardingObjectAccessor linkAccessor =
                ForwardingObjectAccessor.getInstance(
                        linkComponentClass == null ?
                        (linkComponentClass = loadClass(
                        "com.ixlaria.mcs.components.LinkComponent")) :
                        linkComponentClass,
                linkDependents, null);

        // Construct an accessor for accessing RolloverImageComponents.
        ForwardingObjectAccessor rolloverAccessor =
                ForwardingObjectAccessor.getInstance(
                        rolloverImageComponentClass == null ?
                        (rolloverImageComponentClass = loadClass(
                        "com.ixlaria.mcs.components.RolloverImageComponent")) :
                        rolloverImageComponentClass,
                null, null);

        // Construct an accessor for accessing TextComponents.
        List textDependents = new ArrayList();

        ForwardingObjectAccessor textAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        textAssetClass == null ?
                        (textAssetClass = loadClass(
                        "com.ixlaria.mcs.assets.TextAsset")) :
                        textAssetClass,
                null, null);

        textDependents.add(0, textAssetAccessor);
        
        ForwardingObjectAccessor nullDeviceTextAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        nullDeviceTextAssetClass == null ?
                        (nullDeviceTextAssetClass = loadClass(
                        "com.ixlaria.mcs.assets.NullDeviceTextAsset")) :
                        nullDeviceTextAssetClass,
                null, null);
        
        textDependents.add(1, nullDeviceTextAssetAccessor);

        ForwardingObjectAccessor textAccessor =
                ForwardingObjectAccessor.getInstance(
                        textComponentClass == null ?
                        (textComponentClass = loadClass(
                        "com.ixlaria.mcs.components.TextComponent")) :
                        textComponentClass,
                textDependents, null);

        // Construct an accessor for accessing ScriptComponents.
        List scriptDependents = new ArrayList();

        ForwardingObjectAccessor scriptAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        scriptAssetClass == null ?
                        (scriptAssetClass = loadClass(
                        "com.ixlaria.mcs.assets.ScriptAsset")) :
                        scriptAssetClass,
                null, null);

        scriptDependents.add(0, scriptAssetAccessor);
        
        ForwardingObjectAccessor nullDeviceScriptAssetAccessor =
                ForwardingObjectAccessor.getInstance(
                        nullDeviceScriptAssetClass == null ?
                        (nullDeviceScriptAssetClass = loadClass(
                        "com.ixlaria.mcs.assets.NullDeviceScriptAsset")) :
                        nullDeviceScriptAssetClass,
                null, null);
        
        scriptDependents.add(1, nullDeviceScriptAssetAccessor);

        ForwardingObjectAccessor scriptAccessor =
                ForwardingObjectAccessor.getInstance(
                        scriptComponentClass == null ?
                        (scriptComponentClass = loadClass(
                        "com.ixlaria.mcs.components.ScriptComponent")) :
                        scriptComponentClass,
                scriptDependents, null);

        // Construct an accessor for accessing DeviceThemes.
        ForwardingObjectAccessor deviceThemeAccessor =
                ForwardingObjectAccessor.getInstance(
                        deviceThemeClass == null ?
                        (deviceThemeClass = loadClass(
                            "com.ixlaria.mcs.themes.DeviceTheme")) :
                        deviceThemeClass,
                null, null);

        List themeDependents = new SingletonList(deviceThemeAccessor);

        // Construct an accessor for accessing Themes.
        ForwardingObjectAccessor themeAccessor =
                ForwardingObjectAccessor.getInstance(
                        themeClass == null ?
                        (themeClass = loadClass("com.ixlaria.mcs.themes.Theme")) :
                        themeClass,
                themeDependents, null);

        // Construct an accessor for accessing ApplicationProperties.
        ForwardingObjectAccessor applicationPropertiesAccessor =
                ForwardingObjectAccessor.getInstance(
                        applicationPropertiesClass == null ?
                        (applicationPropertiesClass = loadClass(
                        "com.ixlaria.mcs.distributed.ApplicationProperties")) :
                        applicationPropertiesClass,
                null, null);

        // Construct an accessor for accessing everything.

        ExternalRepositoryPluginAccessor externalRepositoryPluginAccessor =
                ExternalRepositoryPluginAccessor.getSingleton();

        PluginAttributesAccessor pluginAttributesAccessor =
                PluginAttributesAccessor.getSingleton();

        ForwardingObjectAccessor revisionAccessor =
                ForwardingObjectAccessor.getInstance(
                        revisionClass == null ?
                        (revisionClass = loadClass(
                        "com.ixlaria.mcs.objects.Revision")) :
                        revisionClass,
                null, null);

        DeviceAccessor deviceAccessor = DeviceAccessor.getSingleton();

        // Device access is wrapped in a compound named "devices" so that it sits under the root
        // like the other object types.
        CompoundAccessor devicesAccessor =
                new CompoundAccessor("devices", deviceAccessor);

        // Each top-level accessor appears once here. Objects not reachable from this array get no
        // manager from getInstance.
        RepositoryObjectAccessor[] accessors = {
                externalRepositoryPluginAccessor,
                pluginAttributesAccessor,
                revisionAccessor,
                devicesAccessor,
                assetGroupAccessor,
                audioAccessor,
                buttonAccessor,
                chartAccessor,
                dynvisAccessor,
                imageAccessor,
                layoutAccessor,
                linkAccessor,
                rolloverAccessor,
                textAccessor,
                scriptAccessor,
                themeAccessor,
                applicationPropertiesAccessor,
        };
        // The root is a compound over every accessor in the array. Its supported name is used by
        // getSupportedName, and enumerateChildIdentities drops the parent for it.
        rootAccessor = new CompoundAccessor("all", accessors);

        // This map is created after rootAccessor but before any manager exists. Every constructor
        // writes to it, so no manager may be constructed earlier in this block.
        accessorToManager = new HashMap();
    }

    /**
     * Retrieve the {@link RepositoryObjectManager} instance which manages
     * objects by all accessors.
     *
     * @return The {@link RepositoryObjectManager} instance which manages
     * objects by all accessors.
     */
    public static RepositoryObjectManager getRootInstance() {
        // The root manager is built lazily on the first call and then reused. Building it fills
        // accessorToManager, so it must not run before the static initialiser has created that
        // map.
        if (rootManager == null) {
            rootManager = new RepositoryObjectManager(rootAccessor);
        }
        return rootManager;
    }

    /**
     * Retrieve the {@link RepositoryObjectManager} instance which manages
     * objects of the specified class.
     *
     * @param objectClass The class of the object of interest.
     * @return The {@link RepositoryObjectManager} instance that manages
     * repository objects of the specified class.
     */
    public static RepositoryObjectManager getInstance(Class objectClass) {
        // The map is built only once, on the first call, from the tree under the root manager. A
        // class outside that tree always gets null back.
        if (classToManager == null) {
            classToManager = new HashMap();
            RepositoryObjectManager manager = getRootInstance();
            addMappingFromClassToManager(classToManager, manager);
        }

        // Returns null for a class that no manager in the tree supports.
        return (RepositoryObjectManager) classToManager.get(objectClass);
    }

    /**
     * Retrieve the {@link RepositoryObjectManager} instance which manages
     * objects of the specified identity.
     *
     * @param identity The identity of the object of interest.
     * @return The {@link RepositoryObjectManager} instance that manages
     * repository objects of the specified identity.
     */
    public static RepositoryObjectManager getInstance(
            RepositoryObjectIdentity identity) {

        // A null identity fails here with a NullPointerException.
        return getInstance(identity.getObjectClass());
    }

    /**
     * Add the mapping from class to manager for the given manager and all of
     * its dependent managers and their dependent managers etc.
     *
     * @param map     The map to update.
     * @param manager The manager to add to the map.
     */
    protected static void addMappingFromClassToManager(
            Map map, RepositoryObjectManager manager) {

        Class supportedClass = manager.getSupportedClass();
        // A manager whose supported class is RepositoryObjectAccessor itself is never put in the
        // map. Its dependent and hierarchical managers are still walked below.
        if (supportedClass != (repositoryObjectAccessorClass == null ?
                (repositoryObjectAccessorClass = loadClass(
                "com.ixlaria.mcs.accessors.RepositoryObjectAccessor")) :
                repositoryObjectAccessorClass)) {

            // The first manager mapped for a class keeps that class. Returning here also skips its
            // subtree, which ends the walk over managers that are reachable by more than one path.
            if (map.get(supportedClass) != null) {
                return;
            }

            map.put(supportedClass, manager);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Manager " +
                    manager + " supports " +
                    supportedClass);
        }

        // The walk goes depth first, over dependents before hierarchical managers. So a class
        // reachable both ways is bound to the manager found on the dependent path.
        Collection managers = manager.getDependentManagers();
        if (managers != null) {
            for (Iterator i = managers.iterator(); i.hasNext();) {
                RepositoryObjectManager m =
                        (RepositoryObjectManager) i.next();

                addMappingFromClassToManager(map, m);
            }
        }

        managers = manager.getHierarchicalManagers();
        if (managers != null) {
            for (Iterator i = managers.iterator(); i.hasNext();) {
                RepositoryObjectManager m =
                        (RepositoryObjectManager) i.next();

                addMappingFromClassToManager(map, m);
            }
        }
    }

    /**
     * Construct a new instance of the manager.
     *
     * @param accessor The accessor that this manager manages.
     */
    protected RepositoryObjectManager(
            RepositoryObjectAccessor accessor) {

        this(accessor, null);
    }

    /**
     * Construct a new instance of the manager.
     *
     * @param accessor      The accessor that this manager manages.
     * @param parentManager The parent manager.
     */
    protected RepositoryObjectManager(
            RepositoryObjectAccessor accessor,
            RepositoryObjectManager parentManager) {

        this.accessor = accessor;
        this.parentManager = parentManager;
        // The manager is registered before its dependent and hierarchical managers are created.
        // That way, an accessor reached again further down the tree maps back to this existing
        // instance instead of building a new one, which also stops the recursion when accessors
        // refer back to each other.
        accessorToManager.put(accessor, this);

        dependentManagers = createManagers(accessor.getDependentAccessors());
        hierarchicalManagers =
                createManagers(accessor.getHierarchicalAccessors());

    }

    /**
     * Create a collection of managers from a collection of accessors.
     *
     * @param accessors A collection of accessors, may be null.
     * @return A collection of managers or null if it was passed null.
     */
    protected Collection createManagers(Collection accessors) {
        // A null input gives a null result, not an empty collection. Callers such as
        // enumerateChildIdentities test these fields for null to tell "no related managers" apart
        // from "some".
        if (accessors == null) {
            return null;
        }

        // The result keeps the order of the accessors. getDependentManager and
        // getHierarchicalManager return the first match, so that order decides which manager wins
        // when several support the same identity.
        Collection managers = new ArrayList(accessors.size());
        for (Iterator i=accessors.iterator(); i.hasNext(); ) {
            RepositoryObjectAccessor accessor =
                (RepositoryObjectAccessor) i.next();

            RepositoryObjectManager manager =
                (RepositoryObjectManager) accessorToManager.get(accessor);
            // A manager is created only the first time its accessor is seen. When an accessor is
            // shared, its parent is whichever manager created it first, and later owners only get
            // the shared instance added to their list.
            if (manager == null) {
                manager = new RepositoryObjectManager(accessor, this);
            }

            managers.add(manager);
        }

        return managers;
    }

    /**
     * Return the class that this manager supports.
     *
     * @return The class that this manager supports.
     */
    public Class getSupportedClass() {
        return accessor.getSupportedClass();
    }

    /**
     * Return the name of the object that this manager supports. May be null
     * if it does not support an object with more specific name.
     *
     * @return The name of the object that this manager supports.
     */
    public String getSupportedName() {

        // Only a compound accessor has a name of its own. Managers for single types return null.
        if (accessor instanceof CompoundAccessor) {
            return ((CompoundAccessor) accessor).getSupportedName();
        } else {
            return null;
        }

    }

    /**
     * Return the managers for the objects that this object is dependent on.
     *
     * @return The {@link Collection} of {@link RepositoryObjectManager}
     * objects or null if this has no dependent managers.
     */
    public Collection getDependentManagers() {
        return dependentManagers;
    }

    /**
     * Return the managers for the objects that this object is hierarchically
     * related to.
     *
     * @return The {@link Collection} of {@link RepositoryObjectManager}
     * objects or null if this has no hierarchical related managers.
     */
    public Collection getHierarchicalManagers() {
        return hierarchicalManagers;
    }

    /**
     * Retrieve the dependent manager for the object that has the specified
     * identity.
     *
     * <p>This will find the first dependent manager that will generate objects
     * that support this identity and return it.</p>
     *
     * @param identity The identity of interest.
     * @return The ObjectManager for that dependent object or null if the
     * identity does not represent a possible dependent object.
     */
    public RepositoryObjectManager getDependentManager(
            RepositoryObjectIdentity identity) {

        if (dependentManagers != null) {
            for (Iterator i = dependentManagers.iterator(); i.hasNext();) {
                RepositoryObjectManager manager =
                        (RepositoryObjectManager) i.next();

                // Only the accessor of the candidate is asked, and the first one that supports the
                // identity wins. Candidates further down the list are never tried.
                RepositoryObjectAccessor accessor = manager.accessor;
                if (accessor.supports(identity)) {
                    return manager;
                }
            }
        }

        return null;
    }

    /**
     * Retrieve the hierarchical related manager for the object that has the
     * specified identity.
     *
     * <p>This will find the first hierarchical related manager that will
     * generate objects that support this identity and return it.</p>
     *
     * @param identity The identity of interest.
     * @return The ObjectManager for that hierarchical related object object
     * or null if the identity does not represent a possible hierarchical
     * related object.
     */
    public RepositoryObjectManager getHierarchicalManager(
            RepositoryObjectIdentity identity) {

        if (hierarchicalManagers != null) {
            for (Iterator i = hierarchicalManagers.iterator(); i.hasNext();) {
                RepositoryObjectManager manager =
                        (RepositoryObjectManager) i.next();

                RepositoryObjectAccessor accessor = manager.accessor;
                if (accessor.supports(identity)) {
                    return manager;
                }
            }
        }

        return null;
    }

    /**
     * Update the repository object.
     *
     * <p>This will update an existing RepositoryObject in the repository. The
     * identity of the object uniquely identifies the object to be updated in
     * the repository.</p>
     *
     * @param connection The connection to update the repository with.
     * @param object     The repository object to update.
     */
    public void updateObject(
            RepositoryConnection connection, RepositoryObject object)
            throws RepositoryException {

        accessor.updateObject(connection, object);
    }

    /**
     * Rename the given repository object to the given name.
     *
     * <p>Objects managed by the dependent managers are renamed first.</p>
     *
     * @param connection The connection to update the repository with.
     * @param object     The repository object.
     * @param newName    The new name.
     */
    public void renameObject(
            RepositoryConnection connection,
            RepositoryObject object,
            String newName)
            throws RepositoryException {

        // Make sure to do any dependent managers first.
        Collection managers = getDependentManagers();
        if (managers != null) {
            for (Iterator i = managers.iterator(); i.hasNext();) {
                RepositoryObjectManager manager =
                        (RepositoryObjectManager) i.next();

                // Dependents are found by enumerating under the identity of the object being
                // renamed. This lookup happens before that object changes its name.
                RepositoryEnumeration e =
                        manager.enumerateObjectIdentities(
                                connection, object.getIdentity());
                try {
                    while(e.hasNext()) {
                        RepositoryObjectIdentity id =
                                (RepositoryObjectIdentity) e.next();

                        // This assumes each enumerated identity can be retrieved. A null result
                        // would fail when its identity is read.
                        RepositoryObject ro =
                                manager.retrieveObject(connection, id);

                        manager.lockObject(connection, ro.getIdentity());
                        try {
                            // The rename is recursive, so dependents of dependents get the new
                            // name before their owners. All of them receive the same newName.
                            manager.renameObject(connection, ro, newName);
                        } finally {
                            manager.unlockObject(connection, ro.getIdentity());
                        }
                    }
                } finally {
                    e.close();
                }
            }
        }

        // Now do it.
        accessor.renameObject(connection, object, newName);
    }

    /**
     * Remove the repository object with the given identity from the repository.
     *
     * <p>This will use the identity of the object to find and remove the
     * object from the repository. Objects managed by the dependent managers
     * are removed first.</p>
     *
     * <p>Some implementations may throw
     * {@link RepositoryException repository exceptions} if the object cannot
     * be removed.</p>
     *
     * @param connection The connection to remove the object from the
     *                   repository with.
     * @param identity   The identity of the object to remove.
     */
    public void removeObject(
            RepositoryConnection connection, RepositoryObjectIdentity identity)
            throws RepositoryException {

        // Make sure to do any dependent managers first.
        Collection managers = getDependentManagers();
        if (managers != null) {
            for (Iterator i = managers.iterator(); i.hasNext();) {
                RepositoryObjectManager manager =
                        (RepositoryObjectManager) i.next();

                RepositoryEnumeration e =
                        manager.enumerateObjectIdentities(
                                connection, identity);
                try {
                    // Collect the identities first so that removing the
                    // objects does not happen while enumerating them.
                    List itemsToDelete = new ArrayList();
                    // All identities are gathered before anything is removed, so the enumeration
                    // is never read while the objects it lists are being deleted.
                    while (e.hasNext()) {
                        RepositoryObjectIdentity id =
                                (RepositoryObjectIdentity) e.next();

                        itemsToDelete.add(id);
                    }
                    for (int j = 0; j < itemsToDelete.size(); j++) {
                        RepositoryObjectIdentity repositoryObjectIdentity = (RepositoryObjectIdentity) itemsToDelete.get(j);
                        // Lock the object, remove it and then unlock it.
                        manager.lockObject(connection, repositoryObjectIdentity);
                        try {
                            // This call is recursive, so the dependents of a dependent object are
                            // removed before that object itself.
                            manager.removeObject(connection, repositoryObjectIdentity);
                        } finally {
                            manager.unlockObject(connection, repositoryObjectIdentity);
                        }
                    }
                } finally {
                    // The enumeration is closed even if collecting or removing throws.
                    e.close();
                }
            }
        }

        // Now do it.
        accessor.removeObject(connection, identity);
    }

    /**
     * Add the repository object into the repository.
     *
     * <p>The identity of the object is used to uniquely identify the object
     * in the repository and this has to be populated with sufficient detail
     * to ensure uniqueness.</p>
     *
     * @param connection The connection to add the repository with.
     * @param object     The repository object to add.
     */
    public void addObject(
            RepositoryConnection connection,
            RepositoryObject object) throws RepositoryException {

        accessor.addObject(connection, object);
    }

    /**
     * Returns true if the specified repository object has changed since it was
     * written to the cache.
     *
     * @param connection The connection with which to retrieve it.
     * @param identity   The identity of the RepositoryObject to check.
     * @return Always true.
     */
    public boolean hasChanged(
            RepositoryConnection connection, RepositoryObjectIdentity identity)
            throws RepositoryException {

        // This manager does not do any caching so we can assume that it has
        // changed.
        return true;
    }

    /**
     * Lock the object in the repository so that others don't update the same object.
     *
     * @param connection The connection to lock the repository with.
     * @param identity   The identity of the repository object to lock.
     */
    public void lockObject(
            RepositoryConnection connection, RepositoryObjectIdentity identity)
            throws RepositoryException {

        accessor.lockObject(connection, identity);
    }

    /**
     * Remove the lock from the object in the repository.
     *
     * @param connection The connection to unlock the repository with.
     * @param identity   The identity of the repository object to unlock.
     */
    public void unlockObject(
            RepositoryConnection connection, RepositoryObjectIdentity identity)
            throws RepositoryException {

        accessor.unlockObject(connection, identity);
    }

    /**
     * Retrieve the repository object with the given identity from the
     * repository.
     *
     * <p>This will use the identity of the object to find and retrieve the
     * object from the repository. Some implementations may throw a
     * {@link RepositoryException} if the object is not found, others will
     * return null.</p>
     *
     * @param connection The connection with which to retrieve it.
     * @param identity   The identity of the RepositoryObject to retrieve from
     *                   the repository.
     * @return RepositoryObject The repository object retrieved from the
     *         repository or null if it does not exist.
     * @throws RepositoryException If an error occurs whilst retrieving
     *                             the object from the repository.
     */
    public RepositoryObject retrieveObject(
            RepositoryConnection connection,
            RepositoryObjectIdentity identity) throws RepositoryException {

        return accessor.retrieveObject(connection, identity);
    }

    /**
     * Retrieve an enumeration where each entry in the enumeration is a
     * {@link RepositoryObjectIdentity}.
     *
     * <p>This will find RepositoryObjects that are contained by the specified
     * RepositoryObject. The identity of the parent may be null if this is a
     * parent of all objects. The {@link #retrieveChildObjects} method may be
     * better if the objects actually need to be retrieved.</p>
     *
     * @param connection The connection with which to retrieve the children.
     * @param parent     The parent RepositoryObject.
     */
    public RepositoryEnumeration enumerateObjectIdentities(
            RepositoryConnection connection,
            RepositoryObjectIdentity parent) throws RepositoryException {

        return accessor.enumerateObjectIdentities(connection, parent);
    }

    /**
     * Retrieve a {@link Collection} of all of the {@link RepositoryObject}'s
     * that are contained by the specified RepositoryObject.
     *
     * <p>The identity of the parent may be null if this is a parent of all
     * objects. If all that is required are the identities of those children
     * then the {@link #retrieveChildIdentities} method should be used.</p>
     *
     * @param connection The connection to retrieve the children from.
     * @param parent     The parent RepositoryObject.
     * @return A Collection of {@link RepositoryObject}'s, may be empty.
     * @throws RepositoryException An error occurred while retrieving the
     * children.
     */
    public Collection retrieveChildren(
            RepositoryConnection connection,
            RepositoryObjectIdentity parent)
            throws RepositoryException {

        return accessor.retrieveChildren(connection, parent);
    }

    /**
     * Retrieve a {@link Collection} of all of the {@link RepositoryObject}'s
     * that are contained by the specified RepositoryObject.
     *
     * <p>The identity of the parent may be null if this is a parent of all
     * objects. If the identities of the children are all that is required
     * then the {@link #retrieveChildIdentities} is more efficient.</p>
     *
     * @param connection The connection to retrieve the children from.
     * @param parent     The parent RepositoryObject.
     * @return A Collection of {@link RepositoryObject}'s, may be empty.
     * @throws RepositoryException An error occurred while retrieving the children.
     */
    public Collection retrieveChildObjects(
            RepositoryConnection connection,
            RepositoryObjectIdentity parent)
            throws RepositoryException {

        // Enumerate the identities and then use them to retrieve the
        // objects.

        RepositoryEnumeration childEnum =
                enumerateChildIdentities(connection, parent);

        ArrayList children = new ArrayList();
        try {
            while (childEnum.hasNext()) {
                RepositoryObjectIdentity childId =
                        (RepositoryObjectIdentity) childEnum.next();

                // Each child may be of a different class, so the manager is looked up per child rather
                // than using this one.
                RepositoryObjectManager manager = RepositoryObjectManager
                        .getInstance(childId);

                RepositoryObject child =
                        manager.retrieveObject(connection, childId);

                // A child that cannot be retrieved is logged and left out, so the result can be
                // shorter than the list of identities.
                if (child == null) {
                    // If the child could not be retrieved then log a warning
                    // and continue.
                    logger.warn("corrupt-repository", new Object[]{
                                    childId.getObjectClass().getName(), childId});
                } else {
                    children.add(child);
                }
            }
        } finally {
            childEnum.close();
        }

        return children;

    }

    /**
     * Retrieve a {@link Collection} of all of the {@link RepositoryObjectIdentity}'s
     * that are contained by the specified RepositoryObject.
     *
     * <p>The identity of the parent may be null if this is a parent of all
     * objects.</p>
     *
     * @param connection The connection to retrieve the children from.
     * @param parent     The parent RepositoryObject.
     * @return A Collection of {@link RepositoryObjectIdentity}'s, may be empty
     * if the parent does not have any children.
     * @throws RepositoryException An error occurred while retrieving the
     *                             children.
     * @see #enumerateChildIdentities
     * @see #retrieveChildObjects
     */
    public Collection retrieveChildIdentities(
            RepositoryConnection connection,
            RepositoryObjectIdentity parent)
            throws RepositoryException {

        // A caching accessor can supply the identities directly. Any other accessor falls back to
        // collecting them from the enumeration.
        if (accessor instanceof AbstractCachingAccessor) {
            return ((AbstractCachingAccessor) accessor)
                    .retrieveObjectIdentities(connection, parent);
        } else {

            // Get the enumeration over the child identities and then
            // collect them into a list.

            RepositoryEnumeration childEnum =
                    enumerateChildIdentities(connection, parent);

            ArrayList children = new ArrayList();
            try {
                while (childEnum.hasNext()) {
                    Object child = childEnum.next();

                    children.add(child);
                }
            } finally {
                childEnum.close();
            }

            return children;
        }
    }

    /**
     * Retrieve an enumeration where each entry in the enumeration is a
     * {@link RepositoryObjectIdentity} which uniquely identifies a
     * dependent or hierarchical related object.
     *
     * <p>This calls {@link #enumerateObjectIdentities} on each of the
     * hierarchical managers, or on each of the dependent managers if there
     * are no hierarchical ones, and combines the results in a
     * {@link CompoundEnumeration}. If this manages a compound accessor the
     * parent is ignored.</p>
     *
     * @param connection The connection with which to retrieve the children.
     * @param parent     The parent RepositoryObjectIdentity which identifies
     *                   the class of object we are looking for children of.
     * @return The enumeration of RepositoryObjectIdentities.
     * @throws RepositoryException If the enumeration could not be created.
     */
    public RepositoryEnumeration enumerateChildIdentities(
            RepositoryConnection connection,
            RepositoryObjectIdentity parent)
            throws RepositoryException {

        // Enumerating children needs at least one related manager. A leaf manager with neither
        // kind of manager is rejected.
        if (hierarchicalManagers == null && dependentManagers == null) {
            throw new IllegalStateException();
        }

        // This picks up either hierarchical dependencies or dependent
        // dependencies.
        Collection managers;
        // Hierarchical managers take precedence. Dependent managers are used only when there are
        // no hierarchical ones.
        if (hierarchicalManagers != null) {
            managers = hierarchicalManagers;
        } else {
            managers = dependentManagers;
        }

        // Check the parent and if necessary change it to one that is suitable
        // for this accessor.
        Class supportedClass = getSupportedClass();
        // A compound accessor covers whole groups of objects, so any parent given for it is
        // replaced with null, meaning all objects.
        if (accessor instanceof CompoundAccessor) {
            // If the parent is specified then just ignore it as it is not
            // necessary.
            parent = null;
        } else if (parent != null && parent.getObjectClass() != supportedClass) {
            // The specified parent is of the wrong class, something odd has
            // happened.
            throw new IllegalArgumentException(
                    "Parent identity " + parent +
                    " not of correct " + supportedClass);
        }

        // The compound holds one enumeration per manager, in manager order. The results of each
        // manager therefore follow one another in that order.
        CompoundEnumeration compound = new CompoundEnumeration();
        for (Iterator i = managers.iterator(); i.hasNext();) {
            RepositoryObjectManager manager = (RepositoryObjectManager)
                    i.next();

            RepositoryEnumeration e =
                    manager.enumerateObjectIdentities(connection, parent);

            compound.add(e);
        }

        return compound;
    }

    public String toString() {
        // The identity hash code tells instances apart, because this class does not override
        // equals or hashCode.
        return getClass().getName() + "@" +
                Integer.toHexString(System.identityHashCode(this)) +
                " [" + paramString() + "]";
    }

    protected String paramString() {
        return accessor.toString();
    }

    // Loads the named class, turning a missing class into an error.
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an Error so that it can leave the static initialiser.
            // This means a missing class makes this class fail to initialise.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
