package com.jalrorio.oss.mofmet.metaif.nasda.impl;

import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.ModelElementKey;
import com.nokia.oss.mofmet.metaif.remoteconnector.LicenseCheckerConnectorImpl;
import com.nokia.oss.mofmet.metaif.remoteconnector.RemoteConnectionFactory;
import com.jalrorio.oss.desktop.service.nasda.FMLicenseDescriptor;
import com.jalrorio.oss.desktop.service.nasda.FMLicenseStatus;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class LicenseChecker {

    private static final Logger LOGGER = Logger.getLogger(LicenseChecker.class.getName());


    /**
     * Returns a list of ClassDef objects which have a valid license.
     * @param classDefs
     * @return list of license valid class definition
     * @throws MetadataAccessException
     */

    public List<ClassDef> getLicensedClassDefs(List<ClassDef> classDefs) throws MetadataAccessException {
        // Builds one descriptor per class def, in the same order. removeExpiredLicences pairs
        // statuses with class defs by position.
        List<FMLicenseDescriptor> moLicenseData = getLicenseDescriptorList(classDefs);
        return removeExpiredLicences(classDefs, checkLicense(moLicenseData));

    }

    /**
     * Check if Network Element is licensed
     * @param moClassDef
     * @param neVersion
     * @return FMLicenseStatus - the license status
     * @throws MetadataAccessException
     */
    public FMLicenseStatus getNEVersionLicenseStatus(ClassDef moClassDef, String neVersion) throws MetadataAccessException {
        List<FMLicenseDescriptor> licenseDescriptorList = new ArrayList<>();
        // Only one descriptor is sent, so index 0 holds its status. neVersion is added only when
        // it is non-null.
        licenseDescriptorList.add(getLicenseDescriptorInstance(moClassDef, neVersion));
        return checkLicense(licenseDescriptorList).get(0);
    }
   /**
     * Returns a list of licensed ClassDef objects
     *
     * @param allClassDefs
     * @return list of licensed ClassDef objects that are included in property, if property is empty
     * then all licensed ClassDef objects are returned.
     */
    public Collection<ClassDef> getInclusiveClassDefs(List<ClassDef> allClassDefs)
            throws MetadataAccessException {

        // The whitelist is applied first, so only included class defs are sent for the license
        // check.
        return getLicensedClassDefs(getClassDefsToInclude(allClassDefs));
    }
    /**
     * Returns a list of FMLicenseDescriptor
     * @param classDefs
     * @return list of FMLicenseDescriptor
     */
    private List<FMLicenseDescriptor> getLicenseDescriptorList(List<ClassDef> classDefs) {
        List<FMLicenseDescriptor> moLicenseData = new ArrayList<>();
        for (ClassDef connectivityClassDef : classDefs) {
            // A null neVersion leaves the "neVersion" key out of the descriptor.
            moLicenseData.add(getLicenseDescriptorInstance(connectivityClassDef, null));
        }
        return moLicenseData;
    }
    /**
     * Returns a FMLicenseDescriptor instance
     *
     * @param classsDef
     * @param neVersion
     * @return FMLicenseDescriptor
     */
    private FMLicenseDescriptor getLicenseDescriptorInstance (ClassDef classsDef, String neVersion) {
        ModelElementKey modelElementKey = classsDef.getModelElementKey();
        Map<String, String> licenseProperties = new HashMap<>();
        licenseProperties.put("adaptationId", modelElementKey.getAdaptationId());
        licenseProperties.put("classAbbreviation", classsDef.getObjectClassAbbreviation());
        licenseProperties.put("moVersion", modelElementKey.getAdaptationRelease());
        if (neVersion != null) {
            licenseProperties.put("neVersion", neVersion);
        }
        return new FMLicenseDescriptor(licenseProperties);

    }
    /**
     * Returns the license status of each FMLicenseDescriptor
     *
     * @param licenseDescriptor
     * @return list of FMLicenseStatus
     */
    private List<FMLicenseStatus> checkLicense(List<FMLicenseDescriptor> licenseDescriptor) throws MetadataAccessException {
        LicenseCheckerConnectorImpl licenseCheckerConnectorImpl = RemoteConnectionFactory.getConnector(LicenseCheckerConnectorImpl.class);
        // All descriptors go to the connector in a single call.
        return licenseCheckerConnectorImpl.getLicenseStatus(licenseDescriptor);
    }
    /**
     * Returns a list of ClassDef which have a valid licence FMLicenseDescriptor
     *
     * @param classDefs, licenseStatus
     * @return list of valid class definition
     */

    private List<ClassDef> removeExpiredLicences (List<ClassDef> classDefs, List<FMLicenseStatus> licenseStatus) {
        // The i-th status belongs to the i-th class def of the original list. Reading from
        // classDefs rather than the filtered copy keeps the indices stable while elements are
        // removed. For example, [A, B, C] with statuses [valid, invalid, valid] gives [A, C].
        // remove(Object) drops only the first equal element for each invalid status.
        int listStartIndex =0;
        List<ClassDef> filteredClassDefList = new ArrayList<>(classDefs);
        for (FMLicenseStatus fmLicenseStatus : licenseStatus) {
            if (!fmLicenseStatus.isValid()) {
                filteredClassDefList.remove(classDefs.get(listStartIndex));
            }
        listStartIndex++;
        }
        return filteredClassDefList;
    }
    /**
     * Returns a list of ClassDef objects after filtering
     *
     * @param classDefs
     * @return list of ClassDef objects that should be included
     */
    private List<ClassDef> getClassDefsToInclude(List<ClassDef> classDefs) {
        List<ClassDef> allClassDefs = new ArrayList<ClassDef>(classDefs);
        Set<String> whiteListedClasses = new HashSet<String>(getWhiteListedClasses());
            // An empty whitelist, whether it has no keys or could not be read, means nothing is
            // filtered.
            if ( !whiteListedClasses.isEmpty()) {
                // removeAll compares with equals, so every copy equal to a rejected def is
                // removed.
                allClassDefs.removeAll(getClassDefsToRemove(allClassDefs, whiteListedClasses));
            }
        return allClassDefs;
    }

    /**
     * Returns a list of ClassDef objects to be ignored
     *
     * @param allClassDefs
     * @param whiteListedClasses
     * @return list of ClassDef objects to be ignored
     */
    private List<ClassDef> getClassDefsToRemove(List<ClassDef> allClassDefs, Set<String> whiteListedClasses) {
        List<ClassDef> classDefsToRemove =new ArrayList<ClassDef>();
        for (ClassDef classDef : allClassDefs) {
            // Only classes of the connectivity adaptation can be filtered out. Class defs of every
            // other adaptation are always kept.
            if (isConnectivityObject(classDef) && preferenceNotHavingObjectClass(whiteListedClasses, classDef)) {
                classDefsToRemove.add(classDef);
            }
        }
        return classDefsToRemove;
    }

    /**
     *
     * @param classDef
     * @return true if classDef is a connectivity object
     */
    private boolean isConnectivityObject(ClassDef  classDef) {

        return "com.jalrorio.netact.nasda.connectivity".equals(classDef.getAdaptationId());
    }

    /**
     *
     * @param whiteListedClasses
     * @param classDef
     * @return true if preference doesn't have the object class else false
     */
    private boolean preferenceNotHavingObjectClass(Set<String> whiteListedClasses, ClassDef classDef) {
        return !whiteListedClasses.contains(classDef.getObjectClassAbbreviation());
    }

    /**
     *
     * @return the list of white-listed classes from preference file
     */
    private List<String> getWhiteListedClasses() {

        List<String> objectClasses = new ArrayList<>();
        try {
            // The class abbreviations are the key names of this node, and the values are ignored.
            // Preferences.node creates the node if it is missing, which then yields no keys.
            objectClasses = Arrays.asList(getPreferences().node("/metadata/whiteListObjectClasses").keys());
            LOGGER.log(Level.INFO, "Classes from passlist pref file {0}", objectClasses);
        } catch (BackingStoreException e) {
            // A read failure returns the empty list, which turns off whitelist filtering.
            LOGGER.log(Level.WARNING, "unable to read preferences file", e);
        }
        return objectClasses;
    }

    /**
     * @return the system root preferences
     */
    Preferences getPreferences() {
        return Preferences.systemRoot();
    }
}
