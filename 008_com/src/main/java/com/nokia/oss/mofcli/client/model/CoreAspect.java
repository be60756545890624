/*
 * Declares the core aspect's name and its attribute name strings, with typed accessors for type,
 * class, adaptation, release, GID and class definition. Of these, only the class definition is
 * settable.
 */
package com.nokia.oss.mofcli.client.model;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.mofcli.client.types.ObjectTypes;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

/**
  * default MOF ML attributes for all objects
  */
public interface CoreAspect extends Aspect {
    // generic and default aspects names
    public static final String ASPECT_NAME = "MofCoreAspect";

    // generic and default aspect attribute names
    public static final String GID_ATTRIBUTE = "gid";
    public static final String CLASS_DEF_ATTRIBUTE = "classDef";
    public static final String OBJECT_TYPE_ATTRIBUTE = "objectType";
    public static final String OBJECT_CLASS_ATTRIBUTE = "objectClass";
    /**
     * The key here is "adaptation" and the getter getAdaptation, unlike CommonAspect's
     * adaptationID and getAdaptationID.
     */
    public static final String ADAPTATION_ATTRIBUTE = "adaptation";
    public static final String RELEASE_ATTRIBUTE = "classRelease";

    public ObjectTypes.Type getObjectType();
    public String getObjectClass();
    public String getAdaptation();
    public String getRelease();
    public long getGid();

    public ClassDef getClassDef();
    public void setClassDef(ClassDef classDef);
}
