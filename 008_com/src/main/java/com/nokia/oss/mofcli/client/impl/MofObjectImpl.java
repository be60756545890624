package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.model.MofObject;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.ui.UIAttributes;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.filesystems.Repository;
import org.openide.util.Lookup;

public class MofObjectImpl extends DomainEntityBody implements MofObject {

    private static final String FORWARD_SLASH = "/";

    private static final String DEFAULT_PATH = "/default/";

    private static final String EXTENSIBLE_NODE_ACTIONS = "ExtensibleNode/Actions/";

    private static final String EXTENSIBLE_NODE_ICONS = "ExtensibleNode/Icons/";

    private static final String HYPHEN = "-";

    public static String FM_TOPOLOGY = "fmTopology";

    public static final String NASDA = "nasda";

    public static final String HASH_SEPARATOR = "#";

    private static final String DEFAULT_SERVICE_REGISTRY_PATH = "OESClientPreferences/com/jalrorio/oss/mofd/mofcli/DefaultServiceRegistryPath";

    private static final long serialVersionUID = 1L;

    private static ConcurrentHashMap<ClassDef, Set<String>> theUIAspectsCache = new ConcurrentHashMap<ClassDef, Set<String>>();

    private static final Logger LOGGER = Logger.getLogger(MofObjectImpl.class.getName());

    static final int INITIAL_VERSION = -1;

    private String myDisplayName;

    private String myIconName;


    /**
     * It checks the classdef of the key and patches classdef if necessary.
     * 
     * @param key
     *            - It holds classdef
     * @param def
     *            - It holds classdef needs to be patched
     * @return true if the classdef of the key was replaced
     */
    static boolean patchKey(MofKey key, ClassDef def) {
        // Calls equals on the key's classdef, so the key must already hold a non-null classdef.
        boolean hasPatched = !key.getClassDef().equals(def);
        if (hasPatched) {
            key.setClassDef(def);
        }
        return hasPatched;
    }

    public MofObjectImpl(MofKey key) {
        super("MOFCLI_MofObject", key);
        // Every instance starts with a CommonAspectImpl. updateBody casts the client's
        // CommonAspect to that type.
        CommonAspectImpl coreAspect = new CommonAspectImpl(this);
        setAspect(coreAspect);
    }

    /**
     * Reads CommonAspect from the given body rather than from this object, so updateBody can
     * compare the server side with the client side.
     */
    protected AspectBody getCommonAspect(DomainEntityBody cachedDomainEntityBody)
            throws AgentException, EntityDeletedException {
        return cachedDomainEntityBody.getAspect("CommonAspect");
    }

    AgentContext getAgentContext() {
        // Resolved from the global lookup on every call. Lookup returns null when no AgentContext
        // is registered.
        return Lookup.getDefault().lookup(AgentContext.class);
    }

    /**
     * Returns the name of the object (to be displayed/presented in the user interface)
     * <p>
     * If CommonAspect provides a display name then that is used, otherwise the name is
     * built from the class def id of the key and the instance attribute.
     */
    @Override
    public String getDisplayName() {
        // Unsynchronized first check avoids locking once the name is cached. The second check
        // inside the lock stops two threads from building it twice.
        if (myDisplayName == null) {
            synchronized (this) {
                // check again
                if (myDisplayName == null) {
                    setDisplayName();
                }
            }
        }
        return myDisplayName;
    }

    // Synchronized to protect myDisplayName mutable field
    synchronized void setDisplayName() {
        // An empty name is rebuilt just like a null one.
        if (myDisplayName == null || myDisplayName.length() == 0) {
            String name = null;
            // Check if displayName is available in CommonAspect
            name = getCommonAspectDisplayName();
            // getCommonAspectDisplayName returns null on any access error, so errors also fall
            // back to the built name.
            if (name != null) {
                myDisplayName = name;
            } else {
                // Build name from class def id and instance
                myDisplayName = getDefaultDisplayName();
            }
        }
    }

    private String getDefaultDisplayName() {
        // For example, classDefId "X" and instance "7" give "X-7".
        StringBuilder displayNameValue = new StringBuilder(
                ((MofKey) getKey()).getClassDefId()).append(HYPHEN).append(
                getAttributeValue("instance"));

        return displayNameValue.toString();
    }

    private String getCommonAspectDisplayName() {
        String name = null;
        try {
            AspectBody commonAspect = getCommonAspect();
            name = (String) commonAspect.getAttributeValue("displayName");
        }
        catch (ModelException e) {
            LOGGER.log(Level.WARNING,
                    "Error while accessing the presentation name.The exception is:{0}", e);
        }
        catch (AgentException e) {
            LOGGER.log(Level.WARNING,
                    "Error while accessing the presentation name.The exception is:{0}", e);
        }
        catch (EntityDeletedException e) {
            LOGGER.log(Level.WARNING,
                    "Error while accessing the presentation name.The exception is:{0}", e);
        }
        return name;
    }

    AspectBody getCommonAspect() throws AgentException, EntityDeletedException {
        return getAspect("CommonAspect");
    }

    /**
     * Return the name of the icon registered as a gm attribute. First an attempt is made to get it
     * from the extended classdef. If that fails, the base classdef is queried.
     *
     * @return The iconName for the current objectRef bundled as a metamodel attribute
     */
    public String getIconName() {
        synchronized (lock()) {
            if (myIconName == null) {
                try {
                    // The extended classdef's icon is tried first. The base classdef is asked only
                    // when that gives no icon.
                    ClassDef clazz = (ClassDef) getAspect("CommonAspect")
                            .getAttributeValue("extendedClassDef");
                    UIAttributes ui = null;
                    if (clazz != null) {
                        ui = clazz.getUIAttributes();
                        myIconName = ui.getIconName(this);
                    }

                    if (myIconName == null) {
                        clazz = (ClassDef) getAspect("CommonAspect")
                                .getAttributeValue("classDef");
                        ui = clazz.getUIAttributes();
                        myIconName = ui.getIconName(this);
                    }

                }
                catch (Exception e) {
                    // Failures are only reported informationally. myIconName stays null, so the
                    // next call tries again.
                    ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(
                            ErrorManager.INFORMATIONAL,
                            e);
                }

            }

            return myIconName;
        }
    }

    /**
     * Returns the first Service Registry Path for a given Mof Object
     */
    public String getServiceRegistryPath() {
        // Returns null when getServiceRegistryPaths gives an empty array.
        String[] paths = getServiceRegistryPaths();
        return paths.length > 0 ? paths[0] : null;
    }

    /**
     * This method returns default service registry paths
     *
     * @return defaultPathList - Default Service Registry Path List
     */
    Set<String> getDefaultServiceRegistryPaths() {
        Set<String> defaultServiceRegistryPaths = new LinkedHashSet<String>();
        // Comma separated list taken from a system property
        String property =
                System.getProperty(DEFAULT_SERVICE_REGISTRY_PATH);
        // Entries are split on commas without trimming, so "a, b" yields "a" and " b". Order is
        // kept and repeated entries collapse to one.
        String[] defaultsServiceRegistryPaths = property.split(",");

        for (String path : defaultsServiceRegistryPaths) {
            defaultServiceRegistryPaths.add(path);
        }
        return defaultServiceRegistryPaths;
    }

    /**
     * Returns Service Registry Paths for a given Mof Object
     */
    public String[] getServiceRegistryPaths() {
        // Class-specific paths come first and the defaults follow. The LinkedHashSet keeps that
        // order and drops defaults that repeat a class path.
        Set<String> pathList = new LinkedHashSet<String>();
        try {
            ClassDef clazz = (ClassDef) getAspect("CommonAspect")
                    .getAttributeValue("classDef");
            // A null classDef yields an empty array, which also skips the defaults. An exception
            // returns whatever was collected before it.
            if (clazz != null) {
                // extendedClassDef is read from the entity, while classDef comes from
                // CommonAspect. The extended one wins when present.
                ClassDef extendedClassDef = (ClassDef) getAttributeValue("extendedClassDef");
                ClassDef classDef = (extendedClassDef != null) ? extendedClassDef : clazz;
                Set<String> serviceRegistryPathList = getServiceRegistryPaths(classDef);
                pathList.addAll(serviceRegistryPathList);
                Set<String> defaultServiceRegistryPaths = getDefaultServiceRegistryPaths();
                pathList.addAll(defaultServiceRegistryPaths);
            }
        }
        catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(
                    ErrorManager.INFORMATIONAL,
                    e);
        }
        return pathList.toArray(new String[pathList.size()]);
    }

    /**
     * It formulates the possible service registry paths for a given classdef.
     *
     * @param def
     *            - It holds class definition
     * @return - Possible service registry paths
     * @throws AgentException
     *             - It holds model error exceptions
     * @throws EntityDeletedException
     *             - It holds entity deleted exceptions
     */
    private Set<String> getServiceRegistryPaths(ClassDef def) throws EntityDeletedException,
            AgentException {

        // Linked for keeping the order
        Set<String> serviceRegistryPaths = new LinkedHashSet<String>();

        // With an NESubtype aspect, base path "p" and subtype "s" give "p/s/". If Actions holds
        // "p/s/", only that path is used. If only Icons holds it, "p/s/" and "p/default/" are both
        // used. Otherwise only "p/default/" is used. Without the aspect, "p" is used as is, with
        // no trailing slash.
        String serviceRegistryPath = def.getUIAttributes().getServiceRegistryPath();
        if (isAspectSupported("NESubtype")) {
            String value = (String) getAttributeValue("NESubtype", "subtype");
            StringBuilder path = new StringBuilder(serviceRegistryPath);
            path.append(FORWARD_SLASH);
            path.append(value);
            path.append(FORWARD_SLASH);
            if (isLaunchPathExists(path.toString())) {
                serviceRegistryPaths.add(path.toString());
            } else if (isIconPathExists(path.toString())) {
                serviceRegistryPaths.add(path.toString());
                serviceRegistryPaths.add(serviceRegistryPath + DEFAULT_PATH);
            } else {
                serviceRegistryPaths.add(serviceRegistryPath + DEFAULT_PATH);
            }
        } else {
            serviceRegistryPaths.add(serviceRegistryPath);
        }

        return serviceRegistryPaths;
    }

    /**
     * It checks the service registry path is available in ExtensibleNode/Icons
     *
     * @param pathWithValue
     *            - It holds the service registry path
     * @return true, if the resource exists
     */
    private boolean isIconPathExists(String pathWithValue) {
        return Repository.getDefault().getDefaultFileSystem().findResource(
                EXTENSIBLE_NODE_ICONS + pathWithValue) != null;
    }

    /**
     * It checks the service registry path is available in ExtensibleNode/Actions
     *
     * @param pathWithValue
     *            - It holds the service registry path
     * @return true, if the resource exists
     */
    private boolean isLaunchPathExists(String pathWithValue) {
        return Repository.getDefault().getDefaultFileSystem().findResource(
                EXTENSIBLE_NODE_ACTIONS + pathWithValue) != null;
    }

    /**
     * Aspects in both arrays are dropped from the list. Those only in previousAspects are cleared
     * and reported removed, and what remains is reported added. For example, previous {A, B} and
     * new {B, C} remove A and add C. list.remove drops only the first occurrence of a duplicate.
     */
    private void fireSupportedEvents(String[] previousAspects, String[] aspects) {
        List list = new ArrayList(aspects.length);

        for (int i = 0; i < aspects.length; i++) {
            list.add(aspects[i]);
        }

        for (int i = 0; i < previousAspects.length; i++) {
            if (list.contains(previousAspects[i])) {
                list.remove(previousAspects[i]);
            } else {
                clearAspect(previousAspects[i]);
                getEventSupport().fireAspectRemoved(previousAspects[i], "Server");
            }
        }

        if (list.size() > 0) {
            for (Iterator i = list.iterator(); i.hasNext();) {
                String added = (String) i.next();
                getEventSupport().fireAspectAdded(added, "Server");
            }

            list.clear();
        }
    }

    /* package */Set<String> getUIAspects(ClassDef clazz) {
        // The cache is static and shared by all instances with the same ClassDef. The aspect names
        // are computed once per ClassDef from this object's type.
        Set<String> aspectSet = theUIAspectsCache.get(clazz);

        if (aspectSet == null) {
            aspectSet = new HashSet<String>();
            final String[] attributeList = { "iconName", "name", "version" };

            for (String attribute : attributeList) {
                try {
                    // An attribute unknown to the type throws IllegalArgumentException. It is
                    // ignored so the remaining attributes are still looked up.
                    String[] aspectNames = getType().getAspectsHavingAttribute(attribute);
                    for (String aspectName : aspectNames) {
                        aspectSet.add(aspectName);
                    }
                }
                catch (IllegalArgumentException e) {
                    // attribute not known for this type
                }
            }

            // Concurrent callers may each build a set. putIfAbsent keeps the first one stored, and
            // this call returns its own set.
            theUIAspectsCache.putIfAbsent(clazz, aspectSet);
        }
        return aspectSet;
    }

    private boolean isUIAspect(String aspect) {
        boolean isUIAspect = "CommonAspect".equals(aspect);
        // CommonAspect always counts as a UI aspect. For creation templates, or a key without a
        // classdef, it is the only one.
        if (!isUIAspect && !isCreationTemplate()) {
            final MofKey key = (MofKey) getKey();
            ClassDef clazz = key.getClassDef();
            if (clazz != null) {
                Set<String> aspects = getUIAspects(clazz);
                isUIAspect = aspects.contains(aspect);
            }
        }
        return isUIAspect;
    }

    @Override
    protected void notifyAspectChanged(String name, AspectBody aspect) {
        super.notifyAspectChanged(name, aspect);

        if (isUIAspect(name)) {
            synchronized (lock()) {
                // Clearing both cached values makes the next getDisplayName or getIconName rebuild
                // them from the changed aspect.
                myDisplayName = myIconName = null;
            }
        }
    }

    /**
     * It patches the class type, classdefs, display name and object source of the cached model
     * from the given body and fires aspect events if anything was changed.
     *
     * @param serverDomainEntityBody
     *            - It holds the new model
     */
    protected void updateBody(DomainEntityBody serverDomainEntityBody) {
        MofKey key = (MofKey) getKey();
        ClassDef classDef = ((MofKey) serverDomainEntityBody.getKey()).getClassDef();
        boolean isBodyModified = false;

        try {
            final CommonAspectImpl clientCommonAspect = ((CommonAspectImpl) getCommonAspect());
            final CommonAspectImpl serverCommonAspect = ((CommonAspectImpl) getCommonAspect(serverDomainEntityBody));
            // Captured before any patch runs so fireSupportedEvents can compare the aspect set
            // before and after the update.
            final String[] prevSupportedAspects = getSupportedAspects();

            isBodyModified = patchClassType(serverDomainEntityBody);
            // CommonAspect attributes are copied only while the key's classdef matches the
            // server's. When they differ, only the key is replaced below.
            if (key.getClassDef().equals(classDef)) {
                // Each patch call is placed before "|| isBodyModified" so it always runs.
                // Short-circuiting would otherwise skip later patches once one had reported a
                // change.
                isBodyModified = patchClassDef(clientCommonAspect, serverCommonAspect,
                        "extendedClassDef") || isBodyModified;
                isBodyModified = patchDisplayName(clientCommonAspect, serverCommonAspect)
                        || isBodyModified;
                isBodyModified = patchClassDef(clientCommonAspect, serverCommonAspect,
                        "cmClassDef") || isBodyModified;
                isBodyModified = patchObjectSource(clientCommonAspect, serverCommonAspect)
                        || isBodyModified;
            }
            if (!key.getClassDef().equals(classDef)) {
                isBodyModified = MofObjectImpl.patchKey(key, classDef) || isBodyModified;
            }
            // Events and the aspect update happen only after all patches succeed. An exception
            // partway through leaves the earlier patches applied with no events fired.
            if (isBodyModified) {
                final String[] newSupportedAspects = getSupportedAspects();
                fireSupportedEvents(prevSupportedAspects, newSupportedAspects);
                serverCommonAspect.update(clientCommonAspect);
            }
        }
        catch (AgentException e) {
            // Nothing is rethrown. EntityDeletedException is logged only as a warning, other
            // failures as severe.
            LOGGER.log(Level.SEVERE, "Error while updating the body.The exception is:{0}", e);
        }
        catch (EntityDeletedException e) {
            LOGGER.log(Level.WARNING, "Error while updating the body.The exception is:{0}", e);
        }
        catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Error while updating the body.The exception is:{0}", e);
        }
    }

    /**
     * It checks for the change in displayName and patches the body.
     *
     * @param clientCommonAspect
     *            - It holds the displayName
     * @param serverCommonAspect
     *            - It holds the displayName
     * @return true if the displayName was patched
     */
    private boolean patchDisplayName(CommonAspectImpl clientCommonAspect,
            CommonAspectImpl serverCommonAspect) {
        boolean modified = false;
        if (isDisplayNameChanged(clientCommonAspect, serverCommonAspect)) {
            Object attributeValue = serverCommonAspect
                    .getAttributeValue("displayName");
            clientCommonAspect.setAttributeValue("displayName",
                    attributeValue);
            modified = true;
        }
        return modified;
    }

    /**
     * It checks whether displayName is changed or not.
     *
     * @param clientCommonAspect
     *            - It holds the current displayName
     * @param serverCommonAspect
     *            - It holds the updated displayName
     * @return true if the displayName differs
     */
    private boolean isDisplayNameChanged(CommonAspectImpl clientCommonAspect,
            CommonAspectImpl serverCommonAspect) {
        boolean equals = true;
        String currentDisplayName = (String) clientCommonAspect
                .getAttributeValue("displayName");
        String updateDisplayName = (String) serverCommonAspect
                .getAttributeValue("displayName");
        // Same null handling as isClassDefChanged: both null means unchanged.
        if (currentDisplayName != null) {
            equals = currentDisplayName.equals(updateDisplayName);
        } else if (updateDisplayName != null) {
            equals = false;
        }
        return !equals;
    }

    /**
     * It checks for the change in model classDef or extendedClassDef and patches the classDef.
     *
     * @param clientCommonAspect
     *            - It holds the model classDef or extendedClassDef
     * @param serverCommonAspect
     *            - It holds the model classDef or extendedClassDef
     * @return true if the classDef was patched
     */
    private boolean patchClassDef(CommonAspectImpl clientCommonAspect,
            CommonAspectImpl serverCommonAspect, String classDefName) {
        boolean modified = false;
        if (isClassDefChanged(clientCommonAspect, serverCommonAspect, classDefName)) {
            Object attributeValue = serverCommonAspect.getAttributeValue(classDefName);
            clientCommonAspect.setAttributeValue(classDefName, attributeValue);
            modified = true;
        }
        return modified;
    }

    /**
     * It checks for the change in objectSourceType and patches the CommonAspect.
     *
     * @param clientCommonAspect
     *            - It holds the objectSourceType
     * @param serverCommonAspect
     *            - It holds the objectSourceType
     * @return true if the objectSourceType was patched
     */
    private boolean patchObjectSource(CommonAspectImpl clientCommonAspect,
            CommonAspectImpl serverCommonAspect) {
        boolean modified = false;
        if (isObjectSourceChanged(clientCommonAspect, serverCommonAspect)) {
            Object attributeValue = serverCommonAspect
                    .getAttributeValue("objectSourceType");
            clientCommonAspect.setAttributeValue("objectSourceType",
                    attributeValue);
            modified = true;
        }
        return modified;
    }

    /**
     * It checks whether ObjectSourceType is changed or not.
     *
     * @param clientCommonAspect
     *            - It holds the current objectSourceType
     * @param serverCommonAspect
     *            - It holds the updated objectSourceType
     * @return true if both values are set and differ
     */
    private boolean isObjectSourceChanged(CommonAspectImpl clientCommonAspect,
            CommonAspectImpl serverCommonAspect) {
        boolean modified = false;
        Object currentSourceObject = clientCommonAspect
                .getAttributeValue("objectSourceType");
        Object updateSourceObject = serverCommonAspect
                .getAttributeValue("objectSourceType");
        // A change is reported only when both sides hold a value. A source set appearing or
        // vanishing on one side is treated as unchanged and is not copied.
        if (currentSourceObject != null && updateSourceObject != null) {
            Set<ObjectClassSource> currentSource = (Set<ObjectClassSource>) currentSourceObject;
            Set<ObjectClassSource> updatedSource = (Set<ObjectClassSource>) updateSourceObject;
            if (!currentSource.equals(updatedSource)) {
                modified = true;
            }
        }
        return modified;
    }

    /**
     * It checks whether classDef or extendedclassDef is changed or not.
     *
     * @param clientCommonAspect
     *            - It holds either classdef or extended classdef.
     * @param serverCommonAspect
     *            - It holds either classdef or extended classdef.
     * @return true if the classDef differs
     */
    private boolean isClassDefChanged(CommonAspectImpl clientCommonAspect,
            CommonAspectImpl serverCommonAspect, String classDefName) {
        boolean equals = true;
        ClassDef currentExtendedClassDef = (ClassDef) clientCommonAspect
                .getAttributeValue(classDefName);
        ClassDef updateExtendedClassDef = (ClassDef) serverCommonAspect
                .getAttributeValue(classDefName);
        // Null-tolerant comparison: both null counts as unchanged, and exactly one null counts as
        // changed.
        if (currentExtendedClassDef != null) {
            equals = currentExtendedClassDef.equals(updateExtendedClassDef);
        } else if (updateExtendedClassDef != null) {
            equals = false;
        }
        return !equals;
    }

    /**
     * It sets the class type from the given body.
     *
     * @return true if the class type was set and differs from the previous one
     */
    private boolean patchClassType(DomainEntityBody serverDomainEntityBody) {
        // The local flag holds whether the two class types are equal, and the method returns its
        // negation. A null server class type leaves the current type untouched and reports no
        // change.
        boolean isClassTypeChanged = true;
        ClassType serverClassType = serverDomainEntityBody.getClassType();
        if (serverClassType != null) {
            isClassTypeChanged = serverClassType.equals(getClassType());
            setClassType(serverClassType);
        }
        return !isClassTypeChanged;
    }

}
