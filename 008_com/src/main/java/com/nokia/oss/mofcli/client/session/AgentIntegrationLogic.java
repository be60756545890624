/*
 * Resolves the metadata class definition that matches a DN and a release version. The DN is split
 * into class abbreviations. A lone "PLMN" is looked up among the root classes by ID alone.
 * Otherwise the roots are searched level by level through their possible child classes for a
 * non-NASDA class whose release equals the version. When that yields nothing, the class key is
 * read from the FM topology through the finder and a class definition is created in the metadata
 * cache.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.mofcli.client.utility.FMClassDefFinder;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AgentIntegrationLogic {

    private static final Logger LOGGER = Logger.getLogger(AgentIntegrationLogic.class.getName());

    /**
     * Used only on the fallback path, to read the class key of a DN from the FM topology.
     */
    private FMClassDefFinder classFinder = new FMClassDefFinder();

    /**
     * Returns null when no path finds a definition or when a metadata or agent exception is
     * caught; a null version skips the root search and goes straight to the topology fallback.
     */
    ClassDef getEquivalentMOClassDefFromCM(String dn, String version) {

        List<String> classDefIdHierarchy = getClassAbbreviations(dn);
        ClassDef cmClassDef = null;

        try {

            // A single-element hierarchy of exactly "PLMN" is matched by ID only, with no release
            // check, unlike the versioned search below.
            if (classDefIdHierarchy.size() == 1 && classDefIdHierarchy.get(0).equals("PLMN")) {

                LOGGER.log(Level.FINEST, "trying to get the ClassDef for PLMN");
                cmClassDef = getPLMNClassDef();
                logMessage("CM ClassDef for PLMN={0}", new Object[] { cmClassDef });
            }
            else {
                if (version != null) {
                    logMessage("Trying to fetch CM ClassDef for {0} version={1}", new Object[] { dn, version });
                    List<ClassDef> rootClasses = MetaModel.getDefault().getRootClasses();

                    // The search starts at index 0, so the first abbreviation must match a root
                    // class.
                    cmClassDef = this.getCorrespondingCMClassDefForAgentClass(rootClasses, classDefIdHierarchy, 0,
                            version);
                    logMessage("CM ClassDef for {0} version={1} is {2}", new Object[] { dn, version, cmClassDef });

                }
            }
            // Reached when the versioned search finds nothing, when it is skipped for a null
            // version, or when no PLMN root exists.
            if (cmClassDef == null) {
                logMessage(
                        "Could not find equivalent version ({1}) for {0} in metadata cache, So trying to fetch from FM topology",
                        new Object[] { dn, version });
                ObjectClassDefKey classDefKey = classFinder.getExtendedClassDefKey(dn);
                logMessage("Class definition from FM topology - {0}", new Object[] { classDefKey });
                // Keys of the "com.jalrorio.netact.nasda.connectivity" adaptation are never created in
                // the cache, so the result stays null for them.
                if (classDefKey != null && !classDefKey.getAdaptationId().equals("com.jalrorio.netact.nasda.connectivity")) {
                    cmClassDef = MetaModel.getDefault().createClassDefAndUpdateHierarchy(
                            classDefKey.getAdaptationId(), classDefKey.getAdaptationRelease(),
                            classDefKey.getClassAbbreviation());
                    logMessage("ClassDef {0} got created in metadata cache.", new Object[] { cmClassDef });
                    logMessage("ClassDef {0} has got parents - {1}.", new Object[] { cmClassDef,
                            cmClassDef.getPossibleParentClasses() });
                }
            }
        }
        catch (MetadataAccessException e) {
            LOGGER.log(Level.SEVERE, " Metadata access exception occured ", e);
        }
        catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Agent exception ocuured ", e);
        }
        return cmClassDef;
    }

    /**
     * Scans all roots without stopping, so if several non-NASDA roots have ID "PLMN" the last one
     * wins; returns null if there is none or if metadata access fails.
     */
    ClassDef getPLMNClassDef() {
        List<ClassDef> rootClasses = null;
        ClassDef plmnClassDef = null;
        try {
            rootClasses = MetaModel.getDefault().getRootClasses();
            for (ClassDef classDef : rootClasses) {
                ClassDef.Type type = classDef.getType();
                if (!ClassDef.Type.NASDA.equals(type)) {
                    if (classDef.getId().equals("PLMN")) {
                        plmnClassDef = classDef;
                        LOGGER.log(Level.FINEST, "ClassDef for PLMN is found in MetaModel");
                    }
                }
            }
        }
        catch (MetadataAccessException e) {
            LOGGER.log(Level.SEVERE, " Metadata access exception occured ", e);
        }

        return plmnClassDef;
    }

    /**
     * Recursively searches the passed classes for the non-NASDA class matching the class ID hierarchy, whose
     * adaptation release equals the given version.
     * 
     * @param classDefs
     * @param classDefIdHierarchy
     * @param index
     * @param version
     * @return the matching class definition, or null if none is found
     */
    ClassDef getCorrespondingCMClassDefForAgentClass(List<ClassDef> classDefs, List<String> classDefIdHierarchy,
            int index, String version) {

        String classDefIdAtIndex = classDefIdHierarchy.get(index);
        ClassDef cmClassDef = null;

        for (ClassDef classDef : classDefs) {
            ClassDef.Type type = classDef.getType();
            if (!ClassDef.Type.NASDA.equals(type)) {
                if (classDef.getId().equals(classDefIdAtIndex)) {
                    // Example: for hierarchy [A, B], a root A at index 0 leads into A's children,
                    // where B at index 1 is the last level and must carry a release equal to
                    // version; a B with another release is passed over and later siblings are
                    // still tried.
                    if (index + 1 == classDefIdHierarchy.size()) {
                        // last level of the hierarchy, the release has to match
                        if (classDef.getAdaptation().getRelease().equals(version)) {
                            return classDef;
                        }
                    }
                    else {

                        // we need to search children
                        cmClassDef = getCorrespondingCMClassDefForAgentClass(classDef.getPossibleChildClasses(),
                                classDefIdHierarchy, index + 1, version);

                        // A null result from one branch falls through, so further siblings with
                        // the same ID are still searched.
                        if (cmClassDef != null) {
                            return cmClassDef;
                        }
                    }
                }
            }
        }

        // Always null here, since every non-null result has already been returned.
        return cmClassDef;
    }

    /**
     * Keeps the text before the first '-' in each '/'-separated segment, so "A-1/B-2" gives [A,
     * B]; a null DN gives an empty list, and a segment without '-' is kept whole.
     */
    public List<String> getClassAbbreviations(String dn) {
        List<String> result = new LinkedList<String>();

        if (dn != null) {
            String[] dnFragments = dn.split("/");
            for (String dnFragment : dnFragments) {
                result.add(dnFragment.split("-")[0]);
            }
        }

        return result;
    }

    /**
     * Logs only when FINEST is enabled; args fill the {0}-style placeholders of the message.
     */
    private void logMessage(String message, Object[] args) {
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, message, args);
        }
    }
}
