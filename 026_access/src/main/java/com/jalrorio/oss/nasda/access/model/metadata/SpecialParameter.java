/*
 * Defines fixed, string-typed parameter definitions whose names start with '$' and indexes them by
 * name. A static block builds each definition through a MetadataFactory, assigning the public
 * constant while filling an array, then copies the array into a name map that is only read
 * afterwards. getSpecialParameter filters out names without a leading '$' before consulting the
 * map, and isSpecialParameter and getSpecialParameterNames are built on that lookup and that map.
 */
package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.access.model.metadata.util.Datatype;
import com.jalrorio.oss.nasda.access.model.metadata.util.MetadataFactory;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Container for internally generated and managed special parameters.
 *
 * <ul>
 *  <li><b>$dn</b></li>
 *  <li><b>$instance</b></li>
 *  <li><b>$parentDN</b></li>
 *  <li><b>$classAbbr</b></li>
 *  <li><b>$qClassAbbr</b></li>
 *  <li><b>$classVersion</b></li>
 * </ul>
 *
 */
public class SpecialParameter {

  public static final String DISTINGUISHED_NAME_PARNAME = "$dn";
  public static final String OBJECT_INSTANCE_PARNAME = "$instance";
  public static final String PARENT_DN_PARNAME = "$parentDN";
  public static final String CLASS_ABBR_PARNAME = "$classAbbr";
  public static final String Q_CLASS_ABBR_PARNAME = "$qClassAbbr";
  public static final String CLASS_VERSION_PARNAME = "$classVersion";

  public static final ParameterDef DISTINGUISHED_NAME_PARDEF;
  public static final ParameterDef OBJECT_INSTANCE_PARDEF;
  public static final ParameterDef PARENT_DN_PARDEF;
  public static final ParameterDef CLASS_ABBR_PARDEF;
  public static final ParameterDef Q_CLASS_ABBR_PARDEF;
  public static final ParameterDef CLASS_VERSION_PARDEF;

  /**
   * The returned set is a read-only view of the map keys, so callers cannot add or remove special
   * parameters through it.
   */
  public static Set<String> getSpecialParameterNames() {
    return Collections.unmodifiableSet(theParDefByName.keySet());
  }

  public static boolean isSpecialParameter(String parName) {
    return getSpecialParameter(parName) != null;
  }

  /**
   * Empty names and names not starting with '$' return null without touching the map; a '$' name
   * absent from the map, such as "$foo", also yields null, which isSpecialParameter turns into
   * false.
   */
  public static ParameterDef getSpecialParameter(String parName) {
    ValidateArgument.notNull(parName);
    return parName.length() == 0 || parName.charAt(0) != '$' ? null : theParDefByName.get(parName);
  }

  /**
   * Upper limits passed, each after a lower value of 0 or 1, into the constraint definitions built
   * below.
   */
  private static final int MAX_DN_LENGTH = 400;
  private static final int MAX_CLASS_ABBR_LENGTH = 30;
  private static final int MAX_OBJECT_INSTANCE_LENGTH = 80;
  private static final int MAX_ADAPTATION_VERSION_LENGTH = 15;

  /**
   * Filled once in the static block and only read afterwards; its keys are the names reported by
   * each definition's getName.
   */
  private static final Map<String, ParameterDef> theParDefByName;

  static {

    MetadataFactory mf = new MetadataFactory();

    // Each element is also assigned to its public final field inside the array initializer, so one
    // pass both sets the constants and collects them for the map.
    ParameterDef[] specialParameters = {

        DISTINGUISHED_NAME_PARDEF = mf.getParameterDef(DISTINGUISHED_NAME_PARNAME, Datatype.DATATYPE_STRING,
          null, null,
          "Distinguished name", "Distinguished name", CreationConstraint.NONE, UpdateConstraint.NONE,
          null,
          mf.getConstraintsDef(0, MAX_DN_LENGTH, null, null, null)),

        OBJECT_INSTANCE_PARDEF = mf.getParameterDef(OBJECT_INSTANCE_PARNAME, Datatype.DATATYPE_STRING,
          null, null,
          "ID", "Object instance", CreationConstraint.NONE, UpdateConstraint.NONE,
          null,
          mf.getConstraintsDef(1, MAX_OBJECT_INSTANCE_LENGTH, null, null, null)),

        PARENT_DN_PARDEF = mf.getParameterDef(PARENT_DN_PARNAME, Datatype.DATATYPE_STRING,
          null, null,
          "Parent DN", "Parent DN", CreationConstraint.NONE, UpdateConstraint.NONE,
          null,
          mf.getConstraintsDef(0, MAX_DN_LENGTH, null, null, null)),

        CLASS_ABBR_PARDEF = mf.getParameterDef(CLASS_ABBR_PARNAME, Datatype.DATATYPE_STRING,
          null, null,
          "Class abbreviation", "Managed object class abbreviation", CreationConstraint.NONE, UpdateConstraint.NONE,
          null,
          mf.getConstraintsDef(1, MAX_CLASS_ABBR_LENGTH, null, null, null)),

        Q_CLASS_ABBR_PARDEF = mf.getParameterDef(Q_CLASS_ABBR_PARNAME, Datatype.DATATYPE_STRING,
          null, null,
          "Qualified class abbreviation", "Qualified managed object class abbreviation",
          CreationConstraint.NONE, UpdateConstraint.NONE,
          null,
          mf.getConstraintsDef(1, MAX_OBJECT_INSTANCE_LENGTH, null, null, null)),

        CLASS_VERSION_PARDEF = mf.getParameterDef(CLASS_VERSION_PARNAME, Datatype.DATATYPE_STRING,
          null, null,
          "Class version", "Managed object class version", CreationConstraint.NONE, UpdateConstraint.NONE,
          null,
          mf.getConstraintsDef(1, MAX_ADAPTATION_VERSION_LENGTH, null, null, null)),
    };

    // Six definitions give a requested capacity of 12, which HashMap rounds up to 16 slots with a
    // resize threshold of 12, above the six entries stored.
    int capacity = 2 * specialParameters.length;
    theParDefByName = new HashMap<String, ParameterDef>(capacity);

    // A later definition with the same name would replace an earlier one in the map.
    for(ParameterDef parDef : specialParameters) {
      theParDefByName.put(parDef.getName(), parDef);
    }
  }

}
