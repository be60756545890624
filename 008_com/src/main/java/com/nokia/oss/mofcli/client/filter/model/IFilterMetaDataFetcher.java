/*
 * Contract for the metadata source behind the class filter: it resolves display names to
 * ClassDefs, child lists, icons and presentation names, and keeps path keys that group the
 * releases of a class.
 */
package com.nokia.oss.mofcli.client.filter.model;

import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.List;

import javax.swing.Icon;

public interface IFilterMetaDataFetcher {

    public List<String> getRootClasses();

    public List<String> getChildClasses(String parent);

    /**
     * Returns true only the first time the key built from the class and the path is stored.
     */
    public boolean addToReleaseMap(String classDef, String path);

    public String getClassID(String clazz);

    public List<String> getAllChildsVersionIndependent(String classId);

    public void clearMap();

    public Icon getIcon(String classDef);

    public String getPresentation(String clazz);

    public Icon getLatestReleaseIcon(String userObject);

    public ClassDef getClassDef(String def);

    public ClassDef[][] getClassDefHierarchy(String defPath);

    public String getPresentationNameOfLatestAdaptation(String userObject);

}
