package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.datatools.modelbase.sql.schema.impl.SQLObjectValueImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.ConstraintKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.ConstraintValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

/**
 * ConstraintValue is the abstract ManagedEntityValue for Constraints, arranged
 * into classes according to what they constrain.
 */

public class ConstraintValueImpl extends SQLObjectValueImpl
  implements ConstraintValue, Serializable
{
  private static final long serialVersionUID = 1;

                /**
         * Whether the Constraint is deferrable.
         */
        private boolean isDeferrable;
        
                /**
         * Whether the Constraint is enforced.
         */
        private boolean isEnforced;
        
                /**
         * Whether the Constraint is initially deferred.
         */
        private boolean isInitiallyDeferred;
        
    /**
     * Static, so one manager serves every instance of this class, and each call to
     * makeAttributeManager replaces it. It hides the field of the same name in the superclass, so
     * getAttributeManager here returns this class's manager, not the parent's.
     */
    private static AttributeManager myAttributeManager;

  /**
   * These names must match the strings passed to setDirtyAttribute in the setters below, or
   * changes are recorded under a name the manager does not know.
   */
  private static String[] attributeNames =
    {
                        "deferrable",
                "enforced",
                "initiallyDeferred",
                };

  /**
   * The same array object, so every attribute declared here is also settable, and editing one list
   * edits the other.
   */
  private static String[] settableAttributeNames = attributeNames;

  /**
   * Read together with nestedMEVAttributeClasses as a parallel pair; both are empty because the
   * attributes here are plain booleans.
   */
  private static String[] nestedMEVAttributeNames =
    {
    };

  private static Class[] nestedMEVAttributeClasses =
    {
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

    // makeAttributeManager always creates a NestingSupportAttributeManager, so this branch runs
    // for the manager built here; other managers get only the settable list.
    if (anAttributeManager instanceof NestingSupportAttributeManager)
    {
      NestingSupportAttributeManager attributeManager =
        (NestingSupportAttributeManager)anAttributeManager;

      attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames,
                                              nestedMEVAttributeClasses);
      attributeManager.setDerivedAttributes(derivedAttributeNames);
    }

        // The superclass configures the same manager after this class's settings are applied.
        super.configureAttributes(anAttributeManager);
  }

                /**
         * Return the isDeferrable attribute value.
         * @return the isDeferrable attribute value
         */
        public boolean isDeferrable()
        {
                return (isDeferrable);
        }
        
                /**
         * Set the isDeferrable attribute value.
         * @param newIsDeferrable value to assign to the attribute
         */
        public void setDeferrable(boolean newIsDeferrable)
        {
                // The attribute is marked dirty before the field changes, even when the new value
                // equals the old one.
                setDirtyAttribute("deferrable");
                isDeferrable = newIsDeferrable;
        }
        
                /**
         * Return the isEnforced attribute value.
         * @return the isEnforced attribute value
         */
        public boolean isEnforced()
        {
                return (isEnforced);
        }
        
                /**
         * Set the isEnforced attribute value.
         * @param newIsEnforced value to assign to the attribute
         */
        public void setEnforced(boolean newIsEnforced)
        {
                setDirtyAttribute("enforced");
                isEnforced = newIsEnforced;
        }
        
                /**
         * Return the isInitiallyDeferred attribute value.
         * @return the isInitiallyDeferred attribute value
         */
        public boolean isInitiallyDeferred()
        {
                return (isInitiallyDeferred);
        }
        
                /**
         * Set the isInitiallyDeferred attribute value.
         * @param newIsInitiallyDeferred value to assign to the attribute
         */
        public void setInitiallyDeferred(boolean newIsInitiallyDeferred)
        {
                setDirtyAttribute("initiallyDeferred");
                isInitiallyDeferred = newIsInitiallyDeferred;
        }
        
  /**
   * Return a new ManagedEntityKey instance.
   * @return a new ManagedEntityKey instance.
   */
  @Override
public ManagedEntityKey makeManagedEntityKey()
  {
    return (makeConstraintKey());
  }

   /**
   * Return an empty ManagedEntityKey instance.
   * @return an empty ManagedEntityKey instance.
   */
  @Override
public ManagedEntityKey getManagedEntityKeyInstance()
  {
    return (makeConstraintKey());
  }

  /**
   * Create an empty ConstraintKey object.
   * @return an empty ConstraintKey object
   */
  public ConstraintKey makeConstraintKey()
  {
    ConstraintKeyImpl constraintKeyImpl = new ConstraintKeyImpl();

    // Each new key is passed through checkKeyImplemented before it is returned.
    constraintKeyImpl.checkKeyImplemented();

    return (constraintKeyImpl);
  }

  /**
   * Return the ConstraintKey.
   * @return the ConstraintKey
   */
  public ConstraintKey getConstraintKey()
  {
    // Throws ClassCastException if the stored key is not a ConstraintKey.
    return ((ConstraintKey) getManagedEntityKey());
  }

  /**
   * Set the ConstraintKey attribute value.
   * @param newConstraintKey value to assign to the attribute
   */
  public void setConstraintKey(ConstraintKey newConstraintKey)
  {
    setManagedEntityKey(newConstraintKey);
  }
}
