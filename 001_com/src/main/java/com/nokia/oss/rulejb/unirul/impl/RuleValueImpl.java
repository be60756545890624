package com.nokia.oss.rulejb.unirul.impl;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.rulirp.RuleValueUpdater;
import com.nokia.oss.rulejb.unirul.RuleParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * This class represents as implementation of the rule configuration managed
 * object value. The local interface for the managed object value interface
 * should be used to interact with the contents of an instance of this class.
 */

public class RuleValueImpl extends RuleTreeItemValueImpl
	implements RuleValue, RuleValueUpdater
{

	/**
	 * Includes "timeZone", though setTimeZone does not mark it dirty.
	 */
	private static final String[] settableAttributeNames = { "key", "fkRuleId","correlationRuleKey",
		 					"ruleId", "ruleName", "version", "description",
		 					"script", "rulePackageId", "changeLog", "mode", "subrules", "ruleType",
		 					"timeZone"
		 					};

	/**
	 * Per-class manager shared by all rule values, separate from the parent's and the package's.
	 */
	private static AttributeManager myAttributeManager;
     /**
     * The managed object <code>lock</code> attribute is implemented as a
     * Java <code>String</code>
     */
  	public static final String LOCK = "lock";

	/**
	 * The names of the attributes for this class
	 *
	 */
	private static final String[] attributeNames = { "key", "fkRuleId","correlationRuleKey",
													 "ruleId",
		 											 "ruleName", "version", "ruleName", "description",
		 											 "script", "rulePackageId", "changeLog", "mode", "subrules",
		 											 "ruleType", "timeZone"
	 											   };
	/**
	 * The local value for the ruleId attribute
	 *
	 */
	private int ruleId;

	/**
	 * The local value for the rulename attribute
	 *
	 */
    private String ruleName;

	/**
	 * The local value for the version attribute
	 *
	 */
	private String version;

	/**
	 * The local value for the description attribute
	 *
	 */
	private String description;

	/**
	 * The local value for the script attribute
	 *
	 */
	private String ruleScript;

	/**
	 * The local attribute for the RuleType
	 *
	 */
	private int ruleType ;

	/**
	 * The local attribute for the RulePackageId
	 */
	private int rulePackageId;

	/**
	 * The local attribute for the changeLog
	 *
	 */
	private String changeLog;

	/**
	 * The local attribute  mode
	 *
	 */
	private byte mode;

        /**
	 * The timezone Id
	 *
	 */
	private String timeZone="UTC";

	/**
	 * local attribute for the lock
	 */
	private String lock = null;

	/**
	 * Own names go in before the parent's, so "key" and "fkRuleId" are offered twice;
	 * AttributeManager decides how duplicates are handled.
	 */
	protected void addAttributesTo(AttributeManager anAttributeManager) {
		anAttributeManager.addAttributes(RuleValueImpl.attributeNames);
		super.addAttributesTo(anAttributeManager);
	}

	protected void configureAttributes(AttributeManager anAttributeManager) {
		anAttributeManager.setSettableAttributes(RuleValueImpl.settableAttributeNames);
		super.configureAttributes(anAttributeManager);
	}

	protected AttributeManager getAttributeManager() {
		return myAttributeManager;
	}

	/**
	 * Replaces the shared manager for every rule value instance.
	 */
	protected AttributeManager makeAttributeManager() {
		myAttributeManager = new AttributeManager();
		return myAttributeManager;
	}

	/**
	 * This method sets the rule ruleId for this managed object.
	 *
	 * @managed.attribute name="ruleId" substitute="false" labelDn="Rule Id"
	 * @managed.role name="ruleId"
	 * @managed.getter descriptionDn="Rule Id attribute for a Rule Object"
	 * @managed.setter
	 */
	public void setRuleId(int ruleId) throws IllegalStateException {
		// Dirty mark precedes the store, so a thrown IllegalStateException leaves ruleId
		// unchanged.
		this.setDirtyAttribute("ruleId");
		this.ruleId = ruleId;
	}

	/**
	 * This method returns the rule ruleId for this managed object instance.
	 *
	 */
	public int getRuleId() {
        this.checkAttribute("ruleId");
        return (this.ruleId);
	}

	/**
	 * This method sets the rule version for this managed object.
	 *
	 * @managed.attribute name="version" substitute="false" labelDn="Version"
	 * @managed.role name="version"
	 * @managed.getter descriptionDn="Version attribute for a Rule Object"
	 * @managed.setter
	 */
	public void setVersion(String version) throws IllegalStateException {
		this.setDirtyAttribute("version");
		this.version = version;
	}

	/**
	 * This method return the rule version for this managed object instance.
	 * @managed.attribute name="version"
	 */
	public String getVersion() {
		this.checkAttribute("version");
		return (this.version);
	}

	/**
	 * This method sets the rule description for this managed object.
	 *
	 * @managed.attribute name="description" substitute="false" labelDn="Description"
	 * @managed.role name="description"
	 * @managed.getter descriptionDn="Description attribute for a Rule Object"
	 * @managed.setter
	 */
	public void setDescription(String description) {
		this.setDirtyAttribute("description");
		this.description = description;
	}

	/**
	 * This method return the rule description for this managed object instance.
	 * @managed.attribute name="description"
	 */
	public String getDescription() {
		this.checkAttribute("description");
		return (this.description);
	}

	/**
	 * This method sets the rule script for this managed object.
	 *
	 * @managed.attribute name="script" substitute="false" labelDn="Script"
	 * @managed.role name="script"
	 * @managed.getter descriptionDn="Script attribute for a Rule Object"
	 * @managed.setter
	 */
	public void setScript(String ruleScript) {
		this.setDirtyAttribute("script");
		this.ruleScript = ruleScript;
	}

	/**
	 * This method return the rule Script for this managed object instance.
	 * @managed.attribute name="script"
	 */
	public String getScript() {
		this.checkAttribute("script");
		return (this.ruleScript);
	}

	/**
	 * This method sets the rule RuleType for this managed object.
     *
	 * @managed.attribute name="ruleType" substitute="false" labelDn="RuleType"
	 * @managed.role name="ruleType"
	 * @managed.getter descriptionDn="RuleType attribute for a Rule Object"
	 * @managed.setter
	 */
	public void setRuleType(int ruleType) {
		// Separate from the parent's treeItemType field; setting one does not change the other.
		this.setDirtyAttribute("ruleType");
		this.ruleType = ruleType;
	}

	/**
	 * This method retrieve the rule RuleType for this managed object instance.
	 * @managed.attribute name="ruleType"
	 */
	public int getRuleType() {
            this.checkAttribute("ruleType");
            return(this.ruleType);
        }
	/**
	 * This method sets the foreign Key Id of RulePackage table as the attribute for the 'Rule Object'.
	 * @managed.attribute name="rulePackageId"  substitute="false" labelDn="rulePackageId"
	 * @managed.role name="rulePackageId"
	 * @managed.getter descriptionDn="rulePackageId attribute for a Rule Object associated ruleId"
	 * @managed.setter
	 */
	public void setRulePackageId(int rulePackageId) {
		this.setDirtyAttribute("rulePackageId");
		this.rulePackageId = rulePackageId;
	}

	/**
	 * This method returns the foreign key id for RulePackage table for this managed object value instance.
	 * It is used as an attribute for 'Rule' Object.
	 *
	 */
	public int getRulePackageId() {
        this.checkAttribute("rulePackageId");
        return (this.rulePackageId);
    }

	/**
	 * This method sets the rule changeLog for this managed object.
	 *
	 * @managed.attribute name="changeLog" substitute="false" labelDn="Change Log"
	 * @managed.role name="changeLog"
	 * @managed.getter descriptionDn="ChangeLog attribute for a Rule Object"
	 * @managed.setter
	 */
	public void setChangeLog(String changeLog) {
		this.setDirtyAttribute("changeLog");
		this.changeLog = changeLog;
	}

	/**
	 * This method returns the rule changeLog for this managed object instance.
	 * @managed.attribute name="changeLog"
	 */
	public String getChangeLog() {
		this.checkAttribute("changeLog");
		return (this.changeLog);
	}

	/**
	 * This method sets the user specified  mode.
	 * @managed.attribute name="mode"  substitute="false" labelDn="Mode"
	 * @managed.role name="mode"
	 * @managed.getter descriptionDn="Rule Mode"
	 * @managed.setter
	 */
	public void setMode(String mode) {
		// Marked dirty even for unknown or null text, which stores 0 and reads back as
		// "developing". Mapping is developing 0, invalid 1, offlineTesting 2, onlineTesting 3,
		// active 4, inactive 5, transient 6, dormant 7, and must stay in step with getMode.
		this.setDirtyAttribute("mode");
		byte modeValue = 0;
		if (mode!= null){
		  if (mode.equals("developing")) {
			modeValue=0 ;
		  } else if (mode.equals("invalid")) {
			modeValue=1;
		  } else if (mode.equals("offlineTesting")) {
			modeValue=2;
		  } else if (mode.equals("onlineTesting")) {
			modeValue=3;
		  } else if (mode.equals("active")) {
			modeValue=4;
		  } else if (mode.equals("inactive")) {
			modeValue=5;
                  } else if (mode.equals("transient")) {
                        modeValue=6;
                  } else if (mode.equals("dormant")) {
                        modeValue=7;
                  }
		}
		this.mode = modeValue ;
	}

	/**
	 * This method set the user modes.
	 *
	 */
	public void setModeValue(byte mode) {
		// Any byte is stored unchecked; values outside 0 to 7 make getMode return null.
		this.setDirtyAttribute("mode");
		this.mode = mode ;
	}

	/**
	 * This method returns the user specified mode.
	 *
	 */
	public String getMode() {
		this.checkAttribute("mode");
		String modeString = null;
		// Inverse of setMode, e.g. a stored 4 returns "active".
		switch(mode) {
			case 0:
				modeString = "developing";
				break ;
			case 1:
				modeString = "invalid";
				break ;
			case 2:
				modeString = "offlineTesting";
				break ;
			case 3:
				modeString = "onlineTesting";
				break ;
			case 4:
				modeString = "active";
				break ;
			case 5:
				modeString = "inactive";
				break ;
                        case 6:
                                modeString = "transient";
                                break ;
                        case 7:
                                modeString = "dormant";
                                break ;
		}

		return modeString ;
	}

	/**
	 * This method sets the rule ruleName for this managed object.
	 *
	 * @managed.attribute name="ruleName" substitute="false" labelDn="Rule Name"
	 * @managed.role name="ruleName"
	 * @managed.getter descriptionDn="Name attribute for a Rule"
	 * @managed.setter
	 */
	public void setRuleName(String ruleName) {
		this.setDirtyAttribute("ruleName");
		this.ruleName = ruleName;
	}

	/**
	 * This method returns the rule ruleName for this managed object instance.
	 * @managed.attribute name="ruleName"
	 */
	public String getRuleName() {
		this.checkAttribute("ruleName");
		return (this.ruleName);
	}
     /**
     * This method updates the managed object attribute <code>lock</code>.
     *
     * @managed.role name="lock"
     * @managed.setter descriptionDn="set rule lock"
     *
     */
    public void setLock(
      String lock)
      throws IllegalStateException {
      // Setter and getter share the LOCK constant so both track the same attribute name.
      this.setDirtyAttribute(RuleValueImpl.LOCK);
      this.lock = lock;
    }




    /**
     * This method returns the <code>lock</code> of this
     * managed object instance.
     *
     * @managed.getter descriptionDn="get The rule Lock"
     */
    public String getLock()
      throws IllegalStateException {
	  this.checkAttribute(RuleValueImpl.LOCK);
      return this.lock;
    }




    /**
     * This method is called by factory to update the ChangeLog Atrribute of the BusinessObject
     * It will take care of trimming the changeLog to the specified size and appending it with new data
     * @param user User for who changed the Rule Value
     * @param comment Comment for the change
     * @param timestamp timestamp for the change
     */
    public void updateChangeLog(String user, Date timestamp, String comment) {
        // Builds the new log from the previous log, converted by RuleParser with this rule's time
        // zone, trimmed once if over 1333 characters, plus one new entry. comment must not be
        // null.
        StringBuffer buf = new StringBuffer();

            if( (this.isPopulated("changeLog"))){
                buf.append(RuleParser.replaceLocalwithUTCTime( new StringBuffer(),getChangeLog(),getTimeZone()));

            }
            //Drop the oldest entry once the log exceeds 1333 characters
            if (buf.length() > 1333) {
              // Deletes through the second newline: one entry with its comment line, or two
              // entries without. With fewer than two newlines nothing is removed. Only one trim is
              // made, so the log can stay above 1333.
              int first = buf.indexOf("\n");
              int second = buf.indexOf("\n", first + 1);
              buf.delete(0, second + 1);
            }

            //Timestamp the new entry in UTC

            String pattern="yyyy-MM-dd HH:mm:ss";
            // The new header is always in UTC whatever timeZone holds, e.g. "<yyyy-MM-dd
            // HH:mm:ss>: version 3 modified by u1".
            SimpleDateFormat newDateformat=new SimpleDateFormat(pattern);
            TimeZone gmtTime=TimeZone.getTimeZone("UTC");
            newDateformat.setTimeZone(gmtTime);
            String newdate=newDateformat.format(timestamp);
            buf.append(newdate+": ");

            // Version text appears only when populated; an empty comment adds no indented second
            // line.
            if (this.isPopulated("version")) {
                buf.append("version " + this.getVersion() + " ");
            }
            buf.append("modified by " + user + "\n");
            if (!comment.equals("")) {
        	buf.append("   " + comment + "\n");
            }
            // Stored through the setter so changeLog is marked dirty and isRuleAttributeChanged
            // reports it.
            setChangeLog(buf.toString());
    }
    /*
     * this method checks whether one of the RuleAttribute has changed.
     * This function returns true even if one of the feature listed below change :
     * 1. changeLog;
     * 2. description;
     * 3. mode;
     * 4. rulePackageId;
     * 5. script;
     * 6. version;
     * @return true if any of the Attribute is modified else false.
     */
    public boolean isRuleAttributeChanged() {
       // ruleName, ruleId, ruleType, lock, timeZone and the parent's name and parentFolder are not
       // checked here; the last two are covered by isTreeItemAttributeChanged.
       if( this.isDirty("changeLog") ||
           this.isDirty("description") ||
           this.isDirty("mode")||
           this.isDirty("rulePackageId") ||
           this.isDirty("script") ||
           this.isDirty("version")     ){
           return true;
       }

        return false;
    }
        /**
         * timeZone defaults to "UTC", is not dirty-tracked, and is what updateChangeLog hands to
         * RuleParser for the existing log.
         */
        public String getTimeZone() {
          return timeZone;
        }
        public void setTimeZone(String timezone) {
          timeZone = timezone;
       }

   private static final long serialVersionUID = 1L;
}
