/*
 * Defines the common aspect's name and attribute name strings, together with typed accessors for
 * an object's type, class, adaptation, release, GID and class definition. Only the class
 * definition can be set.
 */
package com.nokia.oss.mofcli.client.model;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.mofcli.client.types.ObjectTypes;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

/**
  * Default M.L attributes of an object.
  */
public interface CommonAspect extends Aspect {
    /**
     * Differs from CoreAspect's aspect name, although gid, classDef, objectType, objectClass and
     * classRelease use the same strings in both.
     */
    public static final String ASPECT_NAME = "CommonAspect";
    public static final String INSTANCE_NAME = "instance";
    /**
     * name of aspect containing the extended class definition
     */
    public static final String EXTENDED_CLASS_DEF = "extendedClassDef";

    /**
     * name of aspect containing the original class definition
     */
    public static final String CM_CLASS_DEF = "cmClassDef";
    public static final String DISTINGUISHED_NAME = "distinguishedName";

    /**
     * non-multi-value attributes of common aspect
     */
    public static final String GID_ATTRIBUTE = "gid";
    public static final String CLASS_DEF_ATTRIBUTE = "classDef";
    public static final String OBJECT_TYPE_ATTRIBUTE = "objectType";
    public static final String OBJECT_CLASS_ATTRIBUTE = "objectClass";
    /**
     * Spelled "adaptationID" here, while CoreAspect uses "adaptation", so the two interfaces do
     * not share this key.
     */
    public static final String ADAPTATION_ID_ATTRIBUTE = "adaptationID";
    public static final String RELEASE_ATTRIBUTE = "classRelease";
    public static final String DISPLAY_NAME_ATTRIBUTE = "displayName";
    public static final String OBJECT_SOURCE_TYPE_ATTRIBUTE = "objectSourceType";

    public ObjectTypes.Type getObjectType();
    public String getObjectClass();
    public String getAdaptationID();
    public String getRelease();
    public long getGid();

    public ClassDef getClassDef();
    public void setClassDef(ClassDef classDef);
}
