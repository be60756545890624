/*
 * Answers whether an attribute is read-only from a folder tree in the default file system. Each
 * child of "Nokia/ReadOnlyAttributes" is an adaptation, and each of its children is a group whose
 * comma-separated "attributes" value lists read-only attribute names. The tree is read once, on
 * the first query whose aspect type name has three parts, into a map from adaptation to group to
 * name list, and it is not reloaded afterwards.
 */
package com.nokia.oss.desser.serreg.properties;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;

public class ReadOnlyAttributeHelper {
    private static final String PROPERTY_ATTRIBUTE_PATH =
        "Nokia/ReadOnlyAttributes";
    /**
     * Keys are adaptation folder names with their extension. Values map group names without
     * extension to lists of names, where an empty list means the whole group is read-only.
     */
    private static Map theReadOnlyAttributeCache;
    private static boolean isInitialized = false;

    /**
     * Determines whether the supplied attribute should be treated as readOnly.
     * Attributes are determined to be readOnly if they have been defined as such
     * in the file system for the aspectType to which the attribute belongs.
     *
     * @param attribute the attribute that must be tested for readOnly status
     * @return true if and only if the attribute is to be treated as readOnly
     */
    public static boolean isAttributeReadOnly(AttributeType attribute) {
        if (attribute != null) {
            // An aspect type name such as "A#B#C" yields adaptation "A" and group "C". The middle
            // part is ignored, and any name without exactly three parts is never read-only.
            String[] attributeDetails = (attribute.getAspectType().getName()).split("#");
            if (attributeDetails.length == 3) {
                if(!isInitialized) loadReadOnlyAttributes();

                String adaptationId = attributeDetails[0];
                if (theReadOnlyAttributeCache.containsKey(adaptationId)) {
                    HashMap attributeGroupMap =
                        (HashMap) theReadOnlyAttributeCache.get(adaptationId);
                    String attributeGroup = attributeDetails[2];
                    if (attributeGroupMap.containsKey(attributeGroup)) {
                        // A group listed with no names marks every attribute in it read-only;
                        // otherwise the attribute name must match a listed entry exactly.
                        return
                            ((List)attributeGroupMap.get(attributeGroup)).size() == 0 ||
                            ((List)attributeGroupMap.get(attributeGroup)).contains(attribute.getName());
                    }
                }
            }
        }
        return false;
    }

    private static void loadReadOnlyAttributes() {
        theReadOnlyAttributeCache = new HashMap();
        FileObject readOnlyList =
            Repository.getDefault().getDefaultFileSystem().findResource(PROPERTY_ATTRIBUTE_PATH);
        if(readOnlyList != null) {
            List attributeList = null;
            Map attributeGroupMap = null;
            FileObject[] attributeGroupList = null;
            String attributeValue = null;

            FileObject[] adaptationList = readOnlyList.getChildren();
            for (int i=0; i<adaptationList.length; i++) {
                attributeGroupMap = new HashMap();
                attributeGroupList = adaptationList[i].getChildren();
                for (int j=0; j<attributeGroupList.length; j++) {
                    attributeList= new ArrayList();
                    attributeValue = (String)attributeGroupList[j].getAttribute("attributes");
                    if (attributeValue != null) {
                        // Entries are not trimmed, so "a, b" stores " b", and an attribute named
                        // "b" will not match.
                        String[] attributes = attributeValue.split(",");
                        for (int attr=0; attr<attributes.length; attr++) {
                            attributeList.add(attributes[attr]);
                        }
                    }
                    attributeGroupMap.put(attributeGroupList[j].getName(), attributeList);
                }
                theReadOnlyAttributeCache.put(adaptationList[i].getNameExt(), attributeGroupMap);
            }
        }
        isInitialized = true;
    }
}
