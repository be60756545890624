package com.nokia.oss.tpftpt.tpterm.helper;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.nokia.oss.mofcli.client.model.CommonAspect;
import com.nokia.oss.mofcli.client.model.MofObject;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

import org.netbeans.api.enode.ExtensibleIcons;
import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * += Intent of this class =
 * <text>
 * This class is a class for representing certain attributes of a domain entity.
 * This class provides a way to access these attributes
 * </text>
 *
 *
 */
public class MOInfo {

    private DomainEntity myEntity;
    private String myGlobalId;
    private String myIpAddress;
    private ImageIcon myMoIcon;
    private String myName;
    private String myParentMoAbbreviation;
    private String myVendor;
    private String myVersion;
    /**
     * Shared Logger Instance
     */
    private static Logger theLogger = Logger.getLogger(MOInfo.class.getPackage().getName());

    /**
     * Has given DomainEntity created new MOInfo object.  Only MOInfo methods
     * should be used to access these values.
     *
     * @param de DomainEntity
     */
    public MOInfo(DomainEntity de) {
        super();
        this.myEntity = de;
        // Every field is read once here, so the getters return a snapshot. If the entity is
        // deleted or the agent fails, the fields not yet reached stay null.
        obtainDataFromDomainEntity(de);
    }

    /**
     * Get the domain entity
     *
     * @return myEntity
     */
    public DomainEntity getEntity() {
        return myEntity;
    }

    /**
     * Get the globalId
     *
     * @return myGlobalId
     */
    public String getGlobalId() {
        return myGlobalId;
    }

    /**
     * Get the IPAddress
     *
     * @return myIpAddress
     */
    public String getIpAddress() {
        return myIpAddress;
    }

    /**
     * Obtain the icon
     *
     * @return myMoIcon
     */
    public ImageIcon getMoIcon() {
        return myMoIcon;
    }

    /**
     * Get the name
     *
     * @return myName
     */
    public String getName() {
        return myName;
    }

    /**
     * Get the ParentMoAbbreviation
     *
     * @return myParentMoAbbreviation
     */
    public String getParentMoAbbreviation() {
        return myParentMoAbbreviation;
    }

    /**
     * Get the vendor
     *
     * @return myVendor
     */
    public String getVendor() {
        return myVendor;
    }

    /**
     * Get the myVersion
     *
     * @return myVersion
     */
    public String getVersion() {
        return myVersion;
    }

    /**
     * Given the domain entity, obtain data and put into object.
     *
     * @param object DomainEntity from which data should be obtained
     */
    private void obtainDataFromDomainEntity(DomainEntity object) {
        Pin pin = null;
        Pin pin2 = null;
        DomainEntity moParent = null;
        try {
            pin = object.pin();
            CommonAspect core = (CommonAspect) object.getAspect("CommonAspect", pin);
            // The icon lookup searches each registry path and all of its parent paths, at size 20.
            myMoIcon = ExtensibleIcons.getInstance(getHierarchicalPaths(object)).getIcon(object.getIconName(), 20);
            myName = object.getDisplayName();

            //vendor
            if (object.isAspectSupported(MofObject.NETWORK_ELEMENT_ASPECT)) {
                myVendor = (String) object.getAttributeValue("vendor");
            } else {
                myVendor = NbBundle.getMessage(MOInfo.class,
                        "MOInfo.undefined");
            }

            //IPAddr
            if (object.isAspectSupported(MofObject.IP_ATTRIBUTES_ASPECT)) {
                myIpAddress = (String) object.getAttributeValue("mainHost");
            } else {
                myIpAddress = NbBundle.getMessage(MOInfo.class,
                        "MOInfo.undefined");
            }

            // The parent is found through the Containment relationship and is pinned separately.
            // Both pins are released in the finally block.
            RelationshipKey key = object.getRelationship("Containment", pin).getForeignKey();
            //parent pin
            moParent = key.getAttributeValue(object);
            pin2 = moParent.pin();
            core = (CommonAspect) moParent.getAspect("CommonAspect", pin2);
            myParentMoAbbreviation = core.getObjectClass();
            myGlobalId = Long.toString(core.getGid());
            // The extended class definition takes precedence. The plain one is used only when no
            // extended one is set.
            ClassDef classDef = (ClassDef) object.getAttributeValue("extendedClassDef");
            if (classDef == null) {
                classDef = (ClassDef) object.getAttributeValue("classDef");
            }
            myVersion = classDef.getAdaptation().getRelease();

            // If no Parent MO Abbreviation
            if ((myParentMoAbbreviation == null) || (myParentMoAbbreviation.equals(""))) {
                String msg = myName + NbBundle.getMessage(MOInfo.class, "MOInfo.invalidParentMOAbbreviation");
                IllegalArgumentException iae = new IllegalArgumentException(msg);
                throw (IllegalArgumentException) ErrorManager.getDefault().annotate(iae, msg);
            }
        } catch (EntityDeletedException ignore) {
            theLogger.severe("OEETPT007: Domain Entity deleted. Unable to pin the domain entity.\nDetails: " + ignore.getMessage());
        } catch (AgentException ae) {
            String msg = NbBundle.getMessage(MOInfo.class, "MOInfo.inconsistentData");
            Exception exception = new Exception(msg);
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt.tpterm").
                    annotate(exception, exception.getMessage());
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);

        } finally {
            // Each unpin is guarded because the exception may come before either pin was taken.
            if ((object != null) && (pin != null)) {
                object.unpin(pin);
            }
            if ((moParent != null) && (pin2 != null)) {
                moParent.unpin(pin2);
            }

        }
    }

    /**
     * Need to get the hierarchical paths of the selected DomainEntity
     *
     * @param object the selected DomainEntity
     * @return A String array of the hirerchical paths of the selected DE.
     */
    private String[] getHierarchicalPaths(DomainEntity object)
            throws EntityDeletedException, AgentException {
        // The expanded paths are collected in order, so duplicates shared by several registry
        // paths are kept.
        String[] paths = object.getServiceRegistryPaths();
        List<String> hierarchicalPaths = new ArrayList<String>();
        List<String> computedPaths;

        for (String path : paths) {
            computedPaths = computeHierarchicalPaths(path);
            hierarchicalPaths.addAll(computedPaths);
        }

        return hierarchicalPaths.toArray(new String[hierarchicalPaths.size()]);
    }

    /**
     * Builds the given path and each of its parent paths, cut at '/'.
     *
     * @param path registry path
     * @return list of strings
     */
    private List<String> computeHierarchicalPaths(String path) {
        // For "a/b/c" this yields "a/b/c", "a/b" and "a". A leading slash ends the walk, so "/a"
        // yields only "/a". An empty path yields an empty list.
        List<String> computed = new ArrayList<String>();
        String tmp = path;

        while (tmp.length() > 0) {
            computed.add(tmp);

            if (tmp.lastIndexOf('/') >= 0) {
                tmp = tmp.substring(0, tmp.lastIndexOf('/'));
            } else {
                tmp = "";
            }
        }

        return computed;

    }
}
