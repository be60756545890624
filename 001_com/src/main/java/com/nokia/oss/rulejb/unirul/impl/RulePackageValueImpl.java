package com.nokia.oss.rulejb.unirul.impl;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.unirul.RuleParser;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Rule package value. Attributes are tracked by name through AttributeManager, and each setter
 * marks its name dirty so isPackageAttributeChanged can report edits.
 */
public class RulePackageValueImpl extends RuleTreeItemValueImpl
	implements RulePackageValue, Serializable
{

	/**
	 * Matches attributeNames entry for entry; "key" and "fkPackageId" also appear in the parent's
	 * lists.
	 */
	private static final String[] settableAttributeNames = { "key",
		 					"fkPackageId", "packageId", "packageName",
		 					"packageVersion", "packageDescription","packageChangeLog", "packageCreationTime",
		 					"packageServer", "packageOwner", "timeZone"
		 					};
	/**
	 * One manager per class, shared by every package instance and separate from the parent's,
	 * because getAttributeManager is overridden here.
	 */
	private static AttributeManager myAttributeManager;

	/**
	 * Own names go in before the parent's, so the manager receives both sets.
	 */
	protected void addAttributesTo(AttributeManager anAttributeManager) {
		anAttributeManager.addAttributes(RulePackageValueImpl.attributeNames);
		super.addAttributesTo(anAttributeManager);
	}

	protected void configureAttributes(AttributeManager anAttributeManager) {
		anAttributeManager.setSettableAttributes(RulePackageValueImpl.settableAttributeNames);
		super.configureAttributes(anAttributeManager);
	}
     /**
     * The managed object <code>lock</code> attribute is implemented as a
     * Java <code>String</code>
     */
  	public static final String LOCK = "lock";

	/**
	 * The names of the attributes for this class
	 *
	 */
	private static final String[] attributeNames = { "key",
													 "fkPackageId", "packageId",
		 											 "packageName", "packageVersion", "packageDescription",
		 											 "packageChangeLog", "packageCreationTime", "packageServer",
		 											 "packageOwner", "timeZone"
	 											   };
	/**
	 * The local value for the packageId attribute
	 *
	 */
	private int packageId;

	/**
	 * The local value for the packageName attribute
	 *
	 */
	private String packageName;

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
	 * The local value for the changeLog attribute
	 *
	 */
	private String changeLog;

	/**
	 * The local value for the creationTime attribute
	 *
	 */
	private Date creationTime;

	/**
	 * The local value for the owner attribute
	 *
	 */
	private String owner;

	/**
	 * The local value for the serverId attribute
	 *
	 */
	private int serverId;

        /**
	 * The timezone Id
	 *
	 */
	private String timeZone="UTC";
	protected AttributeManager getAttributeManager() {
		return myAttributeManager;
	}

	/**
	 * Replaces the shared manager for every instance of this class, not just this one.
	 */
	protected AttributeManager makeAttributeManager() {
		myAttributeManager = new AttributeManager();
		return myAttributeManager;
	}

	/**
	 * Creation time defaults to now but is assigned directly, so it is not marked dirty and
	 * isPackageAttributeChanged stays false until a setter runs.
	 */
	public RulePackageValueImpl () {
		creationTime = new Date(System.currentTimeMillis());
		owner = null;
	}

	/**
	 * This method sets the rule package Id for this managed object.
	 *
	 * @managed.attribute name="packageId" substitute="false" labelDn="Package Id"
	 * @managed.role name="packageId"
	 * @managed.getter descriptionDn="Package Id attribute for Rule Package"
	 * @managed.setter
	 */
	public void setPackageId(int packageId) {
		// Marked dirty before storing; if setDirtyAttribute throws, the field keeps its old value.
		this.setDirtyAttribute("packageId");
		this.packageId = packageId;
	}

	/**
	 * This method returns the rule package Id for this managed object instance.
	 *
	 */
	public int getPackageId() {
        // Getter and setter must use the same attribute name string.
        this.checkAttribute("packageId");
        return (this.packageId);
	}

	/**
	 * This method sets the package name for this managed object.
	 *
	 * @managed.attribute name="packageName" substitute="false" labelDn="Package Name"
	 * @managed.role name="packageName"
	 * @managed.getter descriptionDn="Package Name attribute for Rule Package"
	 * @managed.setter
	 */
	public void setPackageName(String packageName) {
		this.setDirtyAttribute("packageName");
		this.packageName = packageName;
	}

	/**
	 * This method returns the package name for this managed object instance.
	 * @managed.attribute name="packageName"
	 */
	public String getPackageName() {
       this.checkAttribute("packageName");
       return (this.packageName);
	}

	/**
	 * This method sets the package version for this managed object.
	 *
	 * @managed.attribute name="packageVersion" substitute="false" labelDn="Package Version"
	 * @managed.role name="packageVersion"
	 * @managed.getter descriptionDn="Package version attribute for Rule Package"
	 * @managed.setter
	 */
	public void setPackageVersion(String version) {
		this.setDirtyAttribute("packageVersion");
		this.version = version;
	}

	/**
	 * This method return the package version for this managed object instance.
	 * @managed.attribute name="packageVersion"
	 */
	public String getPackageVersion() {
		this.checkAttribute("packageVersion");
		return (this.version);
	}

	/**
	 * This method sets the package description for this managed object.
	 *
	 * @managed.attribute name="packageDescription" substitute="false" labelDn="Package Description"
	 * @managed.role name="packageDescription"
	 * @managed.getter descriptionDn="Package Description attribute for Rule Package"
	 * @managed.setter
	 */
	public void setPackageDescription(String description) {
		this.setDirtyAttribute("packageDescription");
		this.description = description;
	}

	/**
	 * This method return the package description for this managed object instance.
	 * @managed.attribute name="packageDescription"
	 */
	public String getPackageDescription() {
		this.checkAttribute("packageDescription");
		return (this.description);
	}

	/**
	 * This method sets the package changeLog for this managed object.
	 *
	 * @managed.attribute name="packageChangeLog" substitute="false" labelDn="Package ChangeLog"
	 * @managed.role name="packageChangeLog"
	 * @managed.getter descriptionDn="Package ChangeLog attribute for Rule Package"
	 * @managed.setter
	 */
	public void setPackageChangeLog(String changeLog) {
		this.setDirtyAttribute("packageChangeLog");
		this.changeLog = changeLog;
	}

	/**
	 * This method returns the package changeLog for this managed object instance.
	 * @managed.attribute name="packageChangeLog"
	 */
	public String getPackageChangeLog() {
		this.checkAttribute("packageChangeLog");
		return (this.changeLog);
	}
	/**
	 * This method sets the package creationTime for this managed object.
	 *
	 * @managed.attribute name="packageCreationTime" substitute="false" labelDn="Package Creation TimeStamp"
	 * @managed.role name="packageCreationTime"
	 * @managed.getter descriptionDn="Package Creation TimeStamp attribute for Rule Package"
	 * @managed.setter
	 */
	public void setPackageCreationTime(Date timestamp) {
		this.setDirtyAttribute("packageCreationTime");
		this.creationTime = timestamp;
	}

	/**
	 * This method return the package creationTime for this managed object instance.
	 * @managed.attribute name="packageCreationTime"
	 */

	public Date getPackageCreationTime() {
		this.checkAttribute("packageCreationTime");
		return (this.creationTime);
	}

	/**
	 * This method sets the package owner for this managed object.
	 *
	 * @managed.attribute name="packageOwner" substitute="false" labelDn="Package Owner"
	 * @managed.role name="packageOwner"
	 * @managed.getter descriptionDn="Package Owner attribute for Rule Package"
	 * @managed.setter
	 */
	public void setPackageOwner(String ownerName) {
		this.setDirtyAttribute("packageOwner");
		this.owner = ownerName;
	}

	/**
	 * This method return the package owner for this managed object instance.
	 * @managed.attribute name="packageOwner"
	 */
	public String getPackageOwner() {
		this.checkAttribute("packageOwner");
		return (this.owner);
	}

	/**
	 * This method sets the package server Id for this managed object.
	 *
	 * @managed.attribute name="packageServer" substitute="false" labelDn="Package Server"
	 * @managed.role name="packageServer"
	 * @managed.getter descriptionDn="Package Server attribute for Rule Package"
	 * @managed.setter
	 */
	public void setPackageServer(int serverId) {
		this.setDirtyAttribute("packageServer");
		this.serverId = serverId;
	}

	/**
	 * This method return the package server Id for this managed object instance.
	 * @managed.attribute name="packageServer"
	 */
	public int getPackageServer() {
		this.checkAttribute("packageServer");
		return (this.serverId);
	}

	/**
	 * This method is called by factory to update the packageChangeLog Atrribute of the BusinessObject
	 * It will take care of trimming the changeLog to the specified size and appending it with new data
	 * @param user User for who changed the Package Value
	 * @param comment Comment for the change
	 * @param timestamp timestamp for the change
	 */
	public void updatePackageChangeLog(String user, Date timestamp, String comment) {
            // Builds the new log from the previous log, converted by RuleParser with this
            // package's time zone, trimmed once if over 1500 characters, plus one new entry.
            // comment must not be null.
            StringBuffer buf = new StringBuffer();
        	if( (this.isPopulated("packageChangeLog"))){
                    buf.append(RuleParser.replaceLocalwithUTCTime(new StringBuffer(),getPackageChangeLog(),getTimeZone()));
                }
                //Drop the oldest entry once the log exceeds 1500 characters
                if (buf.length() > 1500) {
                   // Deletes through the second newline: one entry with its comment line, or two
                   // entries without. With fewer than two newlines second is -1 and nothing is
                   // removed. Only one trim is made, so the result can still exceed 1500.
                   int first = buf.indexOf("\n");
                   int second = buf.indexOf("\n", first + 1);
                   buf.delete(0, second + 1);
                }

                 //Timestamp the new entry in UTC

                String pattern="yyyy-MM-dd HH:mm:ss";
                // The new header is always in UTC whatever timeZone holds, e.g. "<yyyy-MM-dd
                // HH:mm:ss>: version 2 modified by u1".
                SimpleDateFormat newDateformat=new SimpleDateFormat(pattern);
                TimeZone gmtTime=TimeZone.getTimeZone("UTC");
                newDateformat.setTimeZone(gmtTime);
                String newdate=newDateformat.format(timestamp);
                buf.append(newdate+": ");

            // Without a populated version the header reads "<time>: modified by <user>"; an empty
            // comment adds no indented second line.
            if (this.isPopulated("packageVersion")) {
                buf.append("version " + this.getPackageVersion() + " ");
            }
            buf.append("modified by " + user + "\n");
            if (!comment.equals("")) {
        	buf.append("   " + comment + "\n");
            }
            // Stored through the setter so packageChangeLog is marked dirty.
            setPackageChangeLog(buf.toString());
    }

        /*
     * this method is to find whether One of the Rule Package Attribute has changed.
     * This function returns true even if one of the feature listed below change :
     * 1. PackageChangeLog
     * 2. PackageDescription
     * 3. PackageCreationTime
     * 4. PackageOwner
     * 5. PackageVersion
     * @return true if any of the Attribute is modified else false.
     */

    public boolean isPackageAttributeChanged() {
       // Changes to packageId, packageName, packageServer, fkPackageId and timeZone are not
       // reported here.
       if( this.isDirty("packageChangeLog") ||
           this.isDirty("packageDescription") ||
           this.isDirty("packageCreationTime")||
           this.isDirty("packageOwner") ||
           this.isDirty("packageVersion") ){
           return true;
       }

        return false;
    }

    /**
     * timeZone defaults to "UTC", is not dirty-tracked, and is what updatePackageChangeLog hands
     * to RuleParser for the existing log.
     */
    public String getTimeZone() {
       return timeZone;
    }
    public void setTimeZone(String timezone) {
       timeZone = timezone;
    }
	private static final long serialVersionUID = 1L;
}
