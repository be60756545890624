package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.datatools.modelbase.sql.tables.impl.ColumnValueImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.ReferenceConstraintKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.ReferenceConstraintValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.oss.ManagedEntityKey;

/**
 * ReferenceConstraintValue is the ManagedEntityValue for
 * ReferenceConstraints,
 * referential constraints, DistributionConstraints, and SecurityConstraints.
 */

public class ReferenceConstraintValueImpl extends TableConstraintValueImpl
  implements ReferenceConstraintValue, Serializable
{
  private static final long serialVersionUID = 1;

  /**
   * Registered below as the class for the nested memberValues attribute.
   */
  public static final Class MEMBER_VALUES_CLASS = ColumnValueImpl.class;

                /**
         * List of ColumnValue objects corresponding to the columns in this
         * ReferenceConstraint
         */
        private List memberValues;
        
    /**
     * Static, so one manager serves every ReferenceConstraintValueImpl; it hides the superclass
     * field of the same name.
     */
    private static AttributeManager myAttributeManager;

  /**
   * Must match the string passed to setDirtyAttribute in setMemberValues.
   */
  private static String[] attributeNames =
    {
                        "memberValues",
                        };

  private static String[] settableAttributeNames = attributeNames;

  /**
   * Parallel to nestedMEVAttributeClasses; memberValues at position 0 goes with
   * MEMBER_VALUES_CLASS at position 0.
   */
  private static String[] nestedMEVAttributeNames =
    {
                        "memberValues",
                        };

  private static Class[] nestedMEVAttributeClasses =
    {
                        MEMBER_VALUES_CLASS,
                        };

  private static String[] derivedAttributeNames =
    {
    };

  @Override
public AttributeManager getAttributeManager()
  {
    return (myAttributeManager);
  }

  @Override
protected AttributeManager makeAttributeManager()
  {
    myAttributeManager = new NestingSupportAttributeManager();

    return (myAttributeManager);
  }

  @Override
protected void addAttributesTo(AttributeManager anAttributeManager)
  {
    // This class's names are added before the superclass adds its own.
    anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
  }

  @Override
protected void configureAttributes(AttributeManager anAttributeManager)
  {
    anAttributeManager.setSettableAttributes(settableAttributeNames);

    // makeAttributeManager always creates a NestingSupportAttributeManager, so the nested settings
    // apply to the manager built here.
    if (anAttributeManager instanceof NestingSupportAttributeManager)
    {
      NestingSupportAttributeManager attributeManager =
        (NestingSupportAttributeManager)anAttributeManager;

      attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames,
                                              nestedMEVAttributeClasses);
      attributeManager.setDerivedAttributes(derivedAttributeNames);
    }

        super.configureAttributes(anAttributeManager);
  }

                /**
         * Return a List of the memberValues attribute values.
         * @return a List of the memberValues attribute values
         */
        public List getMemberValues()
        {
                // Callers always get a new list, so their changes never reach this object. Null
                // comes back as an empty list.
                if (memberValues == null)
                {
                        return (new ArrayList());
                }
                else
                {
                        return (new ArrayList(memberValues));
                }
        }
        
                /**
         * Set the list of memberValues attribute values.
         * @param newMemberValues a List of values to assign to the attribute
         */
        public void setMemberValues(List newMemberValues)
        {
                // Marked dirty even when the argument is null or unchanged.
                setDirtyAttribute("memberValues");
                
                if (newMemberValues == null)
                {
                        // Null clears the field to null rather than to an empty list; the getter
                        // still reports it as empty.
                        memberValues = null;
                }
                else
                {
                        // The first non-null set copies the argument; later sets refill the
                        // existing list. The caller's list is never stored.
                        if (memberValues == null)
                        {
                                memberValues = new ArrayList(newMemberValues);
                        }
                        else
                        {
                                memberValues.clear();
                                memberValues.addAll(newMemberValues);
                        }
                }
        }
        
  /**
   * Return a new ManagedEntityKey instance.
   * @return a new ManagedEntityKey instance.
   */
  @Override
public ManagedEntityKey makeManagedEntityKey()
  {
    return (makeReferenceConstraintKey());
  }

  /**
   * Return an empty ManagedEntityKey instance.
   * @return an empty ManagedEntityKey instance.
   */
  @Override
public ManagedEntityKey getManagedEntityKeyInstance()
  {
    return (makeReferenceConstraintKey());
  }

  /**
   * Create an empty ReferenceConstraintKey object.
   * @return an empty ReferenceConstraintKey object
   */
  public ReferenceConstraintKey makeReferenceConstraintKey()
  {
    ReferenceConstraintKeyImpl referenceConstraintKeyImpl = new ReferenceConstraintKeyImpl();

    // Each new key is passed through checkKeyImplemented before it is returned.
    referenceConstraintKeyImpl.checkKeyImplemented();

    return (referenceConstraintKeyImpl);
  }

  /**
   * Return the ReferenceConstraintKey.
   * @return the ReferenceConstraintKey
   */
  public ReferenceConstraintKey getReferenceConstraintKey()
  {
    // Throws ClassCastException if the stored key is not a ReferenceConstraintKey.
    return ((ReferenceConstraintKey) getManagedEntityKey());
  }

  /**
   * Set the ReferenceConstraintKey attribute value.
   * @param newReferenceConstraintKey value to assign to the attribute
   */
  public void setReferenceConstraintKey(ReferenceConstraintKey newReferenceConstraintKey)
  {
    setManagedEntityKey(newReferenceConstraintKey);
  }
}
