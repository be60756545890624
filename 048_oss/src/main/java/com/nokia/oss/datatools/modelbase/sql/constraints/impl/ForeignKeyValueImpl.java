package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.datatools.modelbase.sql.constraints.MatchType;
import com.nokia.oss.datatools.modelbase.sql.schema.ReferentialActionType;
import com.nokia.oss.datatools.modelbase.sql.tables.impl.BaseTableValueImpl;
import com.nokia.oss.datatools.modelbase.sql.tables.impl.ColumnValueImpl;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.ForeignKeyKey;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.ForeignKeyValue;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.constraints.UniqueConstraintValue;
import com.nokia.oss.interfaces.commonapi.datatools.modelbase.sql.tables.BaseTableValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.oss.ManagedEntityKey;

/**
 * ForeignKeyValue is the ManagedEntityValue for ForeignKeys.
 */

public class ForeignKeyValueImpl extends ReferenceConstraintValueImpl
  implements ForeignKeyValue,Serializable
{
  private static final long serialVersionUID = 1;

  /**
   * These classes are registered below for the nested attributes at matching positions.
   */
  public static final Class REFERENCED_MEMBER_VALUES_CLASS =
    ColumnValueImpl.class;
  public static final Class REFERENCED_TABLE_VALUE_CLASS =
    BaseTableValueImpl.class;
  public static final Class UNIQUE_CONSTRAINT_VALUE_CLASS =
    UniqueConstraintValueImpl.class;

                /**
         * The Match type for this ForeignKey
         */
        private MatchType match;
        
                /**
         * The ReferentialActionType for onDelete for this ForeignKey
         */
        private ReferentialActionType onDelete;
        
                /**
         * The ReferentialActionType for onUpdate for this ForeignKey
         */
        private ReferentialActionType onUpdate;
        
                /**
         * List of referenced ColumnValue objects for this ForeignKey
         */
        private List referencedMemberValues;
        
                /**
         * BaseTableValue object for the referenced Table that this ForeignKey
         * references
         */
        private BaseTableValue referencedTableValue;
        
    /**
         * Unique Constraint that the columns of this foreign key
         * refer to
         */
    private UniqueConstraintValue uniqueConstraintValue;

    /**
     * Static, so one manager serves every ForeignKeyValueImpl; it hides the superclass field of
     * the same name.
     */
    private static AttributeManager myAttributeManager;

  /**
   * These names must match the strings passed to setDirtyAttribute in the setters below.
   */
  private static String[] attributeNames =
    {
                        "match",
                "onDelete",
                "onUpdate",
                "referencedMemberValues",
                "referencedTableValue",
                "uniqueConstraintValue",
                                };

  /**
   * The same array object, so every attribute here is settable, including the nested ones.
   */
  private static String[] settableAttributeNames = attributeNames;

  /**
   * Parallel to nestedMEVAttributeClasses: referencedMemberValues goes with ColumnValueImpl,
   * referencedTableValue with BaseTableValueImpl, and uniqueConstraintValue with
   * UniqueConstraintValueImpl. Reordering one array without the other pairs a name with the wrong
   * class.
   */
  private static String[] nestedMEVAttributeNames =
    {
                        "referencedMemberValues",
                "referencedTableValue",
                "uniqueConstraintValue",
                        };

  private static Class[] nestedMEVAttributeClasses =
    {
                        REFERENCED_MEMBER_VALUES_CLASS,
                REFERENCED_TABLE_VALUE_CLASS,
                UNIQUE_CONSTRAINT_VALUE_CLASS,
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

    // makeAttributeManager always creates a NestingSupportAttributeManager, so the nested and
    // derived settings apply to the manager built here.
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
         * Return the match attribute value.
         * @return the match attribute value
         */
        public MatchType getMatch()
        {
                return (match);
        }
        
                /**
         * Set the match attribute value.
         * @param newMatch value to assign to the attribute
         */
        public void setMatch(MatchType newMatch)
        {
                // Marked dirty before the field changes, even when the value is unchanged or null.
                setDirtyAttribute("match");
                match = newMatch;
        }
        
                /**
         * Return the onDelete attribute value.
         * @return the onDelete attribute value
         */
        public ReferentialActionType getOnDelete()
        {
                return (onDelete);
        }
        
                /**
         * Set the onDelete attribute value.
         * @param newOnDelete value to assign to the attribute
         */
        public void setOnDelete(ReferentialActionType newOnDelete)
        {
                setDirtyAttribute("onDelete");
                onDelete = newOnDelete;
        }
        
                /**
         * Return the onUpdate attribute value.
         * @return the onUpdate attribute value
         */
        public ReferentialActionType getOnUpdate()
        {
                return (onUpdate);
        }
        
                /**
         * Set the onUpdate attribute value.
         * @param newOnUpdate value to assign to the attribute
         */
        public void setOnUpdate(ReferentialActionType newOnUpdate)
        {
                setDirtyAttribute("onUpdate");
                onUpdate = newOnUpdate;
        }
        
                /**
         * Return a List of the referencedMemberValues attribute values.
         * @return a List of the referencedMemberValues attribute values
         */
        public List getReferencedMemberValues()
        {
                // Callers always get a new list, so changes to it never reach this object. A
                // stored null comes back as an empty list, so callers cannot tell null from empty.
                if (referencedMemberValues == null)
                {
                        return (new ArrayList());
                }
                else
                {
                        return (new ArrayList(referencedMemberValues));
                }
        }
        
                /**
         * Set the list of referencedMemberValues attribute values.
         * @param newReferencedMemberValues a List of values to assign to the
         *                                  attribute
         */
        public void setReferencedMemberValues(List newReferencedMemberValues)
        {
                // Marked dirty even when the argument is null or holds the same elements.
                setDirtyAttribute("referencedMemberValues");
                
                // Null clears the field to null rather than to an empty list; the getter still
                // reports it as empty.
                if (newReferencedMemberValues == null)
                {
                        referencedMemberValues = null;
                }
                else
                {
                        // The first non-null set copies the argument; later sets refill the
                        // existing list. Either way the caller's list is never stored, so changing
                        // it afterwards has no effect here.
                        if (referencedMemberValues == null)
                        {
                                referencedMemberValues = new ArrayList(newReferencedMemberValues);
                        }
                        else
                        {
                                referencedMemberValues.clear();
                                referencedMemberValues.addAll(newReferencedMemberValues);
                        }
                }
        }
        
                /**
         * Return the referencedTableValue attribute value.
         * @return the referencedTableValue attribute value
         */
        public BaseTableValue getReferencedTableValue()
        {
                return (referencedTableValue);
        }
        
                /**
         * Set the referencedTableValue attribute value.
         * @param newReferencedTableValue value to assign to the attribute
         */
        public void setReferencedTableValue(
                BaseTableValue newReferencedTableValue)
        {
                setDirtyAttribute("referencedTableValue");
                // The reference is stored as given, so changes made through it later are seen
                // here.
                referencedTableValue = newReferencedTableValue;
        }
        
    /**
     * Get the value of uniqueConstraintValue
     * @return the value of uniqueConstraintValue
     */
    public UniqueConstraintValue getUniqueConstraintValue()
    {
        return uniqueConstraintValue;
    }

    /**
     * Set the value of uniqueConstraintValue
     * @param newUniqueConstraintValue Value to assign to uniqueConstraintValue
     */
    public void setUniqueConstraintValue(UniqueConstraintValue newUniqueConstraintValue )
    {
        setDirtyAttribute("uniqueConstraintValue");
        // The reference is stored as given, without copying.
        uniqueConstraintValue = newUniqueConstraintValue;
    }

  /**
   * Return a new ManagedEntityKey instance.
   * @return a new ManagedEntityKey instance.
   */
  @Override
public ManagedEntityKey makeManagedEntityKey()
  {
    return (makeForeignKeyKey());
  }

  /**
   * Return an empty ManagedEntityKey instance.
   * @return an empty ManagedEntityKey instance.
   */
  @Override
public ManagedEntityKey getManagedEntityKeyInstance()
  {
    return (makeForeignKeyKey());
  }

  /**
   * Create an empty ForeignKeyKey object.
   * @return an empty ForeignKeyKey object
   */
  public ForeignKeyKey makeForeignKeyKey()
  {
    ForeignKeyKeyImpl foreignKeyKeyImpl = new ForeignKeyKeyImpl();

    // Each new key is passed through checkKeyImplemented before it is returned.
    foreignKeyKeyImpl.checkKeyImplemented();

    return (foreignKeyKeyImpl);
  }

  /**
   * Return the ForeignKeyKey.
   * @return the ForeignKeyKey
   */
  public ForeignKeyKey getForeignKeyKey()
  {
    // Throws ClassCastException if the stored key is not a ForeignKeyKey.
    return ((ForeignKeyKey) getManagedEntityKey());
  }

  /**
   * Set the ForeignKeyKey attribute value.
   * @param newForeignKeyKey value to assign to the attribute
   */
  public void setForeignKeyKey(ForeignKeyKey newForeignKeyKey)
  {
    setManagedEntityKey(newForeignKeyKey);
  }
}
