package com.jalrorio.oss.desktop.service.common;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The FM topology's common metadata service bean: the object class of the objects of the FM topology,
 * by distinguished name; an object not known gives none. The object store starts empty: no FM
 * topology is uploaded in this process.
 */
public class CommonMetadataServiceBean implements CommonMetadataService {

    private final Map<String, ObjectClassDefKey> classes = new HashMap<String, ObjectClassDefKey>();

    public ObjectClassDefKey getObjectClassDefKey(String dn) throws DesktopServiceException {
        return classes.get(dn);
    }

    public Map<String, ObjectClassDefKey> getObjectClassDefKey(Set<String> dns) throws DesktopServiceException {
        Map<String, ObjectClassDefKey> found = new LinkedHashMap<String, ObjectClassDefKey>();
        for (String dn : dns) {
            if (classes.containsKey(dn)) {
                found.put(dn, classes.get(dn));
            }
        }
        return found;
    }
}
