package com.nokia.oss.rulejb.unirul.impl;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.oss.ManagedEntityKey;

/**
 * Common base for the folder, package and rule values. Attributes are tracked by name through a
 * per-class static AttributeManager.
 */
public class RuleTreeItemValueImpl extends ManagedEntityValueImpl
	implements RuleTreeItemValue, Serializable
{

	/**
	 * Subclasses pass their own settable list first and then call up to this one.
	 */
	private static final String[] settableAttributeNames = { "key",
		                                                     "name", "parentFolder",
		                                                     "fkRuleId", "fkPackageId"
	                                                       };

	private static AttributeManager myAttributeManager;

	protected void addAttributesTo(AttributeManager anAttributeManager) {
		anAttributeManager.addAttributes(RuleTreeItemValueImpl.attributeNames);
		super.addAttributesTo(anAttributeManager);
	}

	protected void configureAttributes(AttributeManager anAttributeManager) {
		anAttributeManager.setSettableAttributes(RuleTreeItemValueImpl.settableAttributeNames);
		super.configureAttributes(anAttributeManager);
	}

	protected AttributeManager getAttributeManager() {
		return myAttributeManager;
	}

	protected AttributeManager makeAttributeManager() {
		myAttributeManager = new AttributeManager();
		return myAttributeManager;
	}

	/**
	 * The names of the attributes for this class
	 *
	 */
	private static final String[] attributeNames = { "key",
												     "name", "parentFolder",
	                 								 "fkRuleId", "fkPackageId"
	 											   };

	/**
	 * The key hashtable for use when creating instances of the
	 * Key class.
	 *
	 */
	private static final Map keyTemplates;

	/**
	* The local value for the name attribute
	*
	*/
	private String name;

	/**
	* The local value for the key attribute
	*
	*/
	private RuleTreeItemKey key;

	/**
	* The local value for the parentFolder attribute
	*
	*/
	private RuleFolderKey parentFolder;

	/**
	 *  The local attribute for the tree item type
	*/
	private int ruleType ;

	/**
	* The local value for the Foreign Key -> RuleId
	*
	*/
	private int foreignKeyRuleId;
	/*
	 * The local value for the Foreign Key -> RulePackageId
	 */
	private int foreignKeyPackageId;

	public RuleTreeItemValueImpl () {
	}

	/**
	* This method sets the rule name for this managed object.
	*
	*
	* @managed.attribute name="name" substitute="false" labelDn="Name"
	* @managed.role name="name"
	* @managed.getter descriptionDn="Name attribute for a Rule Tree Item"
	* @managed.setter
	*/
	public void setName(String name) throws IllegalStateException {
		// Dirty mark comes first; if it throws IllegalStateException, the old name stays.
		this.setDirtyAttribute("name");
		this.name = name;
	}

	/**
	* This method returns the rule name for this managed object instance.
	*
	*/
	public String getName() throws IllegalStateException {
        this.checkAttribute("name");
        return (this.name);
	}

	/**
	* This method sets the rule key for this rule object. The key
	* contains the primary-key for this managed object.
	*
	*/
	public void setKey(RuleTreeItemKey key) throws IllegalStateException {
		// Marks both "key" and "managedEntityKey" dirty, yet the key is held only in this field;
		// getManagedEntityKey always returns null.
		this.setDirtyAttribute("key");
		this.setDirtyAttribute("managedEntityKey");
		this.key = key;
    }

	/**
	* This method returns the key for this managed object instance.
	* The key contains the primary-key.
	*/
	public RuleTreeItemKey getKey() throws IllegalStateException {
        this.checkAttribute("key");
        return this.key;
	}

	/**
	 * The new RuleKeyImpl starts with primary key 0 and a null type.
	 */
	public RuleTreeItemKey makeKey() {
		return new RuleKeyImpl();
	}

	/**
	* This method sets the ruleFolderKey for this RuleValue instance as
	* being contained by the specified ruleFolderKey value.
	*
	* @managed.attribute name="parentFolder" substitute="false" labelDn="parentFolder"
	* @managed.role name="parentFolder"
	* @managed.getter descriptionDn="parentFolder attribute for Rule Tree Items"
	* @managed.setter
	*/
	public void setParentFolder(RuleFolderKey parentFolder) throws IllegalStateException {
		this.setDirtyAttribute("parentFolder");
		this.parentFolder = parentFolder;
	}

	/**
	 * This method returns the key of the folder containing this instance.
	 *
	 */
	public RuleFolderKey getParentFolder() throws IllegalStateException {
        this.checkAttribute("parentFolder");
        return this.parentFolder;
	}

	/**
	 * This method returns an instance of the <code>Map</code> containing
	 * all populated attributes.
	 *
	 * @return <code>Map</code> instance containing all values that
	 * are populated in the instance.
	 *
	 *
	 */
	public Map getAllPopulatedAttributes() {
		// Adds nothing to the parent's result.
		return super.getAllPopulatedAttributes();
	}

	static {
		// Shared by all instances and filled only through addKeyTemplate.
		keyTemplates = new HashMap();
	}

	public static void addKeyTemplate(RuleTreeItemKey key) {
		// Keyed by getType(); a second key of the same type replaces the first, and a null type is
		// accepted as a HashMap key.
		keyTemplates.put(key.getType(), key);
	}

	/**
	 * Not backed by any field: the getter always returns null and the setter discards its
	 * argument.
	 */
	public ManagedEntityKey getManagedEntityKey()
	throws IllegalStateException
	{
		return null;
	}
	public void setManagedEntityKey(ManagedEntityKey key)
	throws IllegalArgumentException
	{
		return;
	}

	/**
	 * Gives the clone its own key object instead of sharing the original's. The key must be a
	 * RuleKeyImpl or a ClassCastException follows; if RuleKeyImpl.clone returns null, the clone
	 * ends up with no key.
	 */
	public Object clone() {
		RuleTreeItemValueImpl clone = (RuleTreeItemValueImpl) super.clone();
		if (key != null) {
			clone.key = (RuleTreeItemKey) ((RuleKeyImpl) key).clone();
		}
		return clone;
	}

   /*
     * This metod sets the tree item type
    */

   public void setTreeItemType(int ruleType){
      // Tracked under "treeItemType"; RuleValueImpl keeps its own ruleType field under "ruleType".
      this.setDirtyAttribute("treeItemType");
       this.ruleType = ruleType;
   }

    /*
     * This metod returns the tree item type
    */
   public int getTreeItemType(){
       this.checkAttribute("treeItemType");
       return(this.ruleType);
   }

    /**
   * This method sets the foreign Key Id of Rule table as the attribute for the 'RuleClient'.
   *
   * @managed.attribute name="fkRuleId"  substitute="false" labelDn="fkRuleId"
   * @managed.role name="fkRuleId"
   * @managed.getter descriptionDn="fkRuleId attribute for Rule Client associated ruleId"
   * @managed.setter
   */
    public void setFkRuleId(int foreignKeyId) {
		this.setDirtyAttribute("fkRuleId");
		this.foreignKeyRuleId = foreignKeyId;
    }

    /**
     * This method returns the foreign key id for Rule table for this managed object value instance.
     * It used as a attribute for 'RuleClient'.
     *
     */
      public int getFkRuleId() {
            this.checkAttribute("fkRuleId");
            return (this.foreignKeyRuleId);
    }

   /**
   * This method sets the foreign Key Id of RulePackage table as the attribute for the 'Package Tree Item'.
   *
   * @managed.attribute name="fkPackageId"  substitute="false" labelDn="fkPackageId"
   * @managed.role name="fkPackageId"
   * @managed.getter descriptionDn="fkPackageId attribute for Rule Package Tree Item associated ruleId"
   * @managed.setter
   */
    public void setFkPackageId(int foreignKeyId) {
		this.setDirtyAttribute("fkPackageId");
		this.foreignKeyPackageId = foreignKeyId;
    }

    /**
     * This method returns the foreign key id for RulePackage table for this managed object value instance.
     * It is used as a attribute for 'Package Tree Item'.
     *
     */
    public int getFkPackageId() {
        this.checkAttribute("fkPackageId");
        return (this.foreignKeyPackageId);
    }
     /**
     * this method is to find whether One of the Attribute has changed.
     * This function returns true even if one of the feature listed below change :
     * 1. name
     * 2. parentFolder
     * @return true if any of the Attribute is modified else false.
     */

    public boolean isTreeItemAttributeChanged() {
       // Changes to key, treeItemType, fkRuleId and fkPackageId are not reported here.
       if( this.isDirty("name") ||
           this.isDirty("parentFolder") ){
           return true;
       }

        return false;
    }




       private static final long serialVersionUID = 1L;
}
