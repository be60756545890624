/*
 * Builds display names for the filter tree from the MetaModel and caches the classes behind them.
 * Each class becomes a name made of presentation (or id), adaptation id and release, and classMap
 * maps that name back to its ClassDef, so later lookups work only for names this fetcher has
 * produced. releaseMap groups ClassDefs under a tree-path key that leaves out the release, which
 * lets the release-independent view merge releases and find the latest one. One shared instance is
 * held in a lazy holder class.
 */
package com.nokia.oss.mofcli.client.filter.model;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.Adaptation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.Icon;

public class FilterMetaDataFetcher implements IFilterMetaDataFetcher {

    private final static Logger LOGGER = Logger.getLogger(FilterMetaDataFetcher.class.getName());

    /**
     * Keyed by display name, such as "X-a-1" for id or presentation X, adaptation id a and release
     * 1; a later class with the same name overwrites the earlier entry.
     */
    private Map<String, ClassDef> classMap = new HashMap<>();
    /**
     * Keyed by path strings built in addToReleaseMap, such as "A-a/X-a/"; each set holds the
     * releases of one class at that path.
     */
    private Map<String, Set<ClassDef>> releaseMap = new HashMap<>();

    FilterMetaDataFetcher() {
    }

    public List<String> getRootClasses() {
        List<ClassDef> rootClasses = getRootClassFromMetaModel();
        if (rootClasses == null) {
            return new ArrayList<>();
        }
        return classdefToStringConvertorAndAddToMap(rootClasses);
    }

    /**
     * The parent must be a name this fetcher already returned. Otherwise the lookup yields null,
     * and the resulting exception is reported, giving an empty list.
     */
    public List<String> getChildClasses(String parent) {
        ClassDef classDef = classMap.get(parent);
        List<ClassDef> possibleChildClasses = getChildClassesFromMetaModel(classDef);
        return classdefToStringConvertorAndAddToMap(possibleChildClasses);

    }
    
    /**
     * Starts from an empty list so that a failing metamodel call still returns a usable list once
     * the error has been shown.
     */
    List<ClassDef> getChildClassesFromMetaModel(ClassDef classDef) {
        List<ClassDef> possibleChildClasses = new ArrayList<>();
        try {
            possibleChildClasses = classDef.getPossibleChildClasses();
        } catch (Exception e) {
            FilterExceptionManager.showException(e);
        }
        return possibleChildClasses;
    }


    /**
     * Returns null when the metamodel call fails, and getRootClasses turns that into an empty
     * list.
     */
    List<ClassDef> getRootClassFromMetaModel() {
        List<ClassDef> rootClasses = new ArrayList<>();
        List<ClassDef> finalListofRootClasses = null;
        try {
            rootClasses = MetaModel.getDefault().getRootClasses();
            finalListofRootClasses = removeConnectivityMetaData(rootClasses);
        } catch (Exception e) {
            FilterExceptionManager.showException(e);
        }
        return finalListofRootClasses;
    }

    /**
     * Drops root classes whose adaptation text contains "connectivity" and keeps the order of the
     * rest.
     */
    List<ClassDef> removeConnectivityMetaData(List<ClassDef> rootClasses) {
        List<ClassDef> rootClassList = new ArrayList<>();
        for (int i = 0; i < rootClasses.size(); i++) {
            ClassDef rootClassDef = rootClasses.get(i);
            if (!rootClassDef.getAdaptation().toString().contains("connectivity")) {
                rootClassList.add(rootClassDef);
            }
        }
        return rootClassList;
    }

    /**
     * With presentation null, id "X", adaptation id "a" and release "1", the name is "X-a-1".
     * Names are sorted alphabetically and each is registered in classMap so later calls can
     * resolve it.
     */
    private List<String> classdefToStringConvertorAndAddToMap(List<ClassDef> rootClasses) {
        List<String> arrayList = new ArrayList<>();
        for (ClassDef classDef : rootClasses) {
            String presentation = classDef.getPresentation();
            String presentationName = (presentation != null) ? presentation : classDef.getId();
            presentationName = presentationName + "-" + classDef.getAdaptation().getId() + "-"
                    + classDef.getAdaptation().getRelease();
            arrayList.add(presentationName);
            classMap.put(presentationName, classDef);
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    /**
     * The key is path, class id, "-", adaptation id and "/", so path "A-a/" and class X in
     * adaptation a give "A-a/X-a/", without the release. Returns true only for the first class
     * stored under a key; later releases join the existing set and return false.
     */
    @Override
    public boolean addToReleaseMap(String classDef, String path) {
        ClassDef def = classMap.get(classDef);
        String id = path + def.getId() + "-" + def.getAdaptation().getId() + "/";

        if (releaseMap.containsKey(id)) {
            Set<ClassDef> list = releaseMap.get(id);
            list.add(def);
            releaseMap.put(id, list);
            return false;
        } else {
            Set<ClassDef> newClass = new HashSet<>();
            newClass.add(def);
            releaseMap.put(id, newClass);
            return true;
        }
    }

    /**
     * The holder class is initialised on first call, so the JVM's class initialisation creates the
     * single instance lazily and thread-safely.
     */
    public static IFilterMetaDataFetcher getInstance() {
        return FilterMetaDataFetcherHolder.fetcher;
    }

    @Override
    public String getClassID(String clazz) {
        ClassDef classDef = classMap.get(clazz);
        return classDef.getId() + "-" + classDef.getAdaptation().getId();
    }

    @Override
    public String getPresentation(String clazz) {
        ClassDef classDef = classMap.get(clazz);
        if (classDef != null) {
            return classDef.getPresentation();
        }
        return null;
    }

    /**
     * Expects a releaseMap key and collects the children of each release in that set, merging
     * their child names before sorting. An unknown key gives an empty list.
     */
    public List<String> getAllChildsVersionIndependent(String classId) {
        Set<ClassDef> set = releaseMap.get(classId);
        Iterator<ClassDef> iterator;
        ArrayList<String> returnList = new ArrayList<>();
        if (set == null) {
            return returnList;
        }
        iterator = set.iterator();
        while (iterator.hasNext()) {
            final ClassDef def = iterator.next();
            List<ClassDef> childClassesFromMetaModel = getChildClassesFromMetaModel(def);
            List<String> list = classdefToStringConvertorAndAddToMap(childClassesFromMetaModel);
            returnList.addAll(list);
        }
        Collections.sort(returnList);
        return returnList;
    }

    @Override
    public void clearMap() {
        classMap.clear();
        releaseMap.clear();
    }

    @Override
    public Icon getIcon(String classDef) {
        ClassDef clazz = classMap.get(classDef);
        Icon icon = null;
        if (clazz != null) {
            icon = loadIconForClassDef(clazz);
        }
        return icon;
    }

    Icon loadIconForClassDef(ClassDef clazz) {
        return clazz.getUIAttributes().getDefaultIcon(16);
    }

    @Override
    public Icon getLatestReleaseIcon(String userObject) {
        ClassDef next;
        Icon icon = null;
        Set<ClassDef> set = releaseMap.get(userObject);
        if (set == null) {
            return icon;
        }
        next = getLatestAdaptationOfGivenClassDef(set);
        if (next != null) {
            icon = loadIconForClassDef(next);
        }
        return icon;
    }

    /**
     * Looks up the latest adaptation once, from the first element, because all ClassDefs in one
     * set share an adaptation id. It returns the first element whose release equals that one. If
     * none matches, the last element iterated is returned, so HashSet order decides which one; an
     * empty set gives null.
     */
    private ClassDef getLatestAdaptationOfGivenClassDef(Set<ClassDef> set) {
        Iterator<ClassDef> iterator = set.iterator();
        ClassDef next = null;
        Adaptation latestAdaptation = null;
        while (iterator.hasNext()) {
            next = iterator.next();
            if (latestAdaptation == null) {
                latestAdaptation = getLatestAdaptationFromMetaData(next);
            }
            if (next.getAdaptation().getRelease().equals(latestAdaptation.getRelease())) {
                break;
            }
        }
        return next;
    }

    Adaptation getLatestAdaptationFromMetaData(ClassDef next) {
        return MetaModel.getDefault().getLatestAdaptation(next.getAdaptation().getId());
    }

    @Override
    public ClassDef getClassDef(String def) {
        return classMap.get(def);
    }

    /**
     * Builds the parent chains for each ClassDef stored at defPath, with each ClassDef starting
     * its own list. Each pass strips the last path segment, so "A-a/X-a/" becomes "A-a/" and then
     * "", and prepends to each list's head a class from the shorter key's set that is among the
     * head's possible parents. When several parents match, the first is prepended in place and
     * each other one yields a copy with that parent at index 0, so chains branch. A list that
     * finds no parent stays shorter, and a RuntimeException leaves that list as it is.
     */
    @Override
    public ClassDef[][] getClassDefHierarchy(String defPath) {
        StringBuffer stringBuffer = new StringBuffer(defPath);
        ArrayList<List<ClassDef>> returnList = new ArrayList<>();
        Set<ClassDef> set = releaseMap.get(defPath);
        Iterator<ClassDef> iterator = set.iterator();

        // Initialize returnList;
        while (iterator.hasNext()) {
            ArrayList<ClassDef> tempList = new ArrayList<>();
            tempList.add(iterator.next());
            returnList.add(tempList);

        }

        // Walk up the path one level at a time, prepending matching parent classes.
        while (stringBuffer.length() != 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            stringBuffer.delete((stringBuffer.lastIndexOf("/") + 1), stringBuffer.length());
            // Captured before the loop so that branches appended during this pass are not extended
            // again in the same pass, since they already carry this level's parent.
            int returnListSize = returnList.size();
            for (int i = 0; i < returnListSize; i++) {
                List<ClassDef> classInnerList = returnList.get(i);
                ClassDef child = classInnerList.get(0);
                List<ClassDef> parentList;
                try {
                    parentList = child.getPossibleParentClasses();
                    Set<ClassDef> parentListFromMap = releaseMap.get(stringBuffer.toString());
                    if (parentListFromMap != null) {
                        Iterator<ClassDef> mapIterator = parentListFromMap.iterator();
                        int m = 0;

                        while (mapIterator.hasNext()) {
                            ClassDef toBeFoundInOtherList = mapIterator.next();
                            if (parentList.contains(toBeFoundInOtherList)) {
                                if (m == 0) {
                                    classInnerList.add(0, toBeFoundInOtherList);
                                    m++;

                                } else {
                                    ArrayList<ClassDef> newClassInnerList =
                                        new ArrayList<>(classInnerList);
                                    newClassInnerList.set(0, toBeFoundInOtherList);
                                    returnList.add(newClassInnerList);

                                }
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    LOGGER.log(Level.WARNING, "Error while fetching class hierarchy", e);
                }

            }
        }

        ClassDef[][] returnArray = new ClassDef[returnList.size()][];
        int i = 0;
        for (List<ClassDef> innerList : returnList) {
            returnArray[i] = new ClassDef[innerList.size()];
            innerList.toArray(returnArray[i]);
            i++;

        }
        return returnArray;
    }

    @Override
    public String getPresentationNameOfLatestAdaptation(String userObject) {
        ClassDef latest;
        Set<ClassDef> set = releaseMap.get(userObject);
        if (set == null) {
            return null;
        }
        latest = getLatestAdaptationOfGivenClassDef(set);
        // Returned only for an empty set. Unlike classMap names, the name built below omits the
        // release.
        String presentation = "<not available>";
        if (latest != null) {
            presentation = (latest.getPresentation() == null) ? latest.getId() : latest.getPresentation();
            presentation = presentation + "-" + latest.getAdaptation().getId();
        }
        return presentation;
    }

    private static class FilterMetaDataFetcherHolder {
        private static IFilterMetaDataFetcher fetcher = new FilterMetaDataFetcher();
    }
}
