package com.jalrorio.oss.nasda.access.model.metadata;

import com.jalrorio.oss.nasda.access.model.metadata.impl.UndefinedMOClassDef;

import java.io.Serializable;

/**
 * Managed object class definition.
 */
public interface MOClassDef extends ParameterContainerDef, AnnotatedElement, Serializable {

  public final static String NOKIA_VENDOR = "Nokia";
  /**
   * One shared instance, created when this interface is initialized.
   */
  public final static MOClassDef UNDEF_MOCDEF = new UndefinedMOClassDef();
  /**
   * A separate constant from MOClassKey.INITIAL_CAPACITY (4096); the two are not tied to each
   * other.
   */
  public final static int INITIAL_CAPACITY = 8192;

  /**
   * Managed object class key.
   *
   */
  public interface Key extends Serializable {
    public MOClassKey getClassKey();
    public String getAdaptationVersion();
    /**
     * Redeclaring toString does not make implementors override it, because Object already supplies
     * one.
     */
    public String toString();
  }

  /**
   * Obtains model element specific immutable key.
   * @return model element specific key.
   */
  public Key getKey();

  /**
   * Obtains managed object class key.
   * @return key of this class within the adaptation.
   */
  public MOClassKey getClassKey();

  /**
   * Obtains ID of the adaptation this managed object class belongs to.
   * @return identifier of adaptation.
   */
  public String getAdaptationId();

  /**
   * Obtains version of the adaptation this managed object class belongs to.
   * @return version identifier of adaptation.
   */
  public String getAdaptationVersion();

  /**
   * Obtains vendor identifier of this managed object class.
   * @return vendor name.
   */
  public String getVendor();

  /**
   * Obtains managed object class abbreviation.
   * @return managed object class abbreviation.
   */
  public String getClassAbbreviation();

  /**
   * Obtains descriptive parameters of this managed object class.
   * @return parameter container definition.
   * @see ParameterContainerDef
   */
  public ParameterContainerDef getParameterContainerDef();

  /**
   * Determines if the managed object class supports instance generation.
   * @return <code>true</code> if this managed object class supports
   * instance generation.
   */
  public boolean supportsInstanceGeneration();

  /**
   * Declaring equals here does not oblige implementations to override it, since Object's identity
   * equals already satisfies the declaration; hashCode is not redeclared.
   */
  public abstract boolean equals(Object obj);

}
