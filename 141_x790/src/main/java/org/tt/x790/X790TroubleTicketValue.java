/*
 * Declares the value object for an x790 trouble ticket, adding named attributes to the base
 * trouble ticket value, each read through a get or is method and written through a set method.
 * Each attribute name constant holds the property name of its accessor pair, so ACCOUNT_OWNER is
 * "accountOwner" for getAccountOwner and setAccountOwner. Attributes whose type is a structured
 * object also get an attributeTypeFor method returning type names, plus a make factory for that
 * type that takes an attribute type string. Getters are declared to throw IllegalStateException
 * and setters IllegalArgumentException, and the conditions for either are left to implementations.
 */
package org.tt.x790;

/**
 * Extends the TroubleTicketValue to be able to set and get attributes that are
 * specific to the x790 profile.
 */
public interface X790TroubleTicketValue extends javax.oss.cbe.trouble.TroubleTicketValue {
	/**
	 * Holds the fully qualified name of this interface itself, so renaming or moving the interface
	 * without editing this string leaves the two out of step.
	 */
	public final static String VALUE_TYPE = "org.tt.x790.X790TroubleTicketValue";
	/**
	 * Names the key attribute read and written by getX790TroubleTicketKey and
	 * setX790TroubleTicketKey, which sit apart from the other accessor pairs at the end of the
	 * interface.
	 */
	public final static String X790_TROUBLE_TICKET_KEY = "x790TroubleTicketKey";
	/**
	 * Each constant below must equal its accessor's property name exactly, including case, as
	 * TROUBLE_SYSTEM_DN keeps the capital DN of getTroubleSystemDN; a new attribute needs a
	 * constant and accessors that agree in the same way.
	 */
	public final static String ACCOUNT_OWNER = "accountOwner";
	public final static String ACTIVITY_DURATION_LIST = "activityDurationList";
	public final static String ADDITIONAL_TROUBLE_INFO_LIST = "additionalTroubleInfoList";
	/**
	 * Boolean attributes are named without the is prefix of their getter, so this matches
	 * isAfterHoursRepairAuthority.
	 */
	public final static String AFTER_HOURS_REPAIR_AUTHORITY = "afterHoursRepairAuthority";
	public final static String AUTHORIZATION_LIST = "authorizationList";
	public final static String CANCEL_REQUESTED_BY_CUSTOMER = "cancelRequestedByCustomer";
	public final static String CLEARANCE_PERSON = "clearancePerson";
	public final static String CLOSE_OUT_NARR = "closeOutNarr";
	public final static String CLOSE_OUT_VERIFICATION = "closeOutVerification";
	public final static String COMMITMENT_TIME = "commitmentTime";
	/**
	 * A separate attribute from COMMITMENT_TIME with its own Date accessor pair; the interface
	 * does not tie one value to the other.
	 */
	public final static String COMMITMENT_TIME_REQUESTED = "commitmentTimeRequested";
	public final static String CUSTOMER = "customer";
	public final static String CUSTOMER_TROUBLE_NUM = "customerTroubleNum";
	public final static String DIALOG = "dialog";
	public final static String ESCALATION_LIST = "escalationList";
	public final static String INITIATING_MODE = "initiatingMode";
	public final static String LAST_UPDATE_TIME = "lastUpdateTime";
	public final static String MAINT_SERVICE_CHARGE = "maintServiceCharge";
	public final static String ORIGINATOR = "originator";
	public final static String OUTAGE_DURATION = "outageDuration";
	public final static String PERCEIVED_TROUBLE_SEVERITY = "perceivedTroubleSeverity";
	public final static String PREFERRED_PRIORITY = "preferredPriority";
	public final static String RELATED_ALARM_LIST = "relatedAlarmList";
	public final static String RELATED_TROUBLE_TICKET_KEY_LIST = "relatedTroubleTicketKeyList";
	public final static String REPAIR_ACTIVITY_LIST = "repairActivityList";
	public final static String REPEAT_REPORT = "repeatReport";
	public final static String SERVICE_UNAVAILABLE_BEGIN_TIME = "serviceUnavailableBeginTime";
	public final static String SERVICE_UNAVAILABLE_END_TIME = "serviceUnavailableEndTime";
	public final static String SUSPECT_OBJECT_LIST = "suspectObjectList";
	public final static String TROUBLED_OBJECT = "troubledObject";
	public final static String TROUBLED_OBJECT_ACCESS_FROM_TIME = "troubledObjectAccessFromTime";
	public final static String TROUBLED_OBJECT_ACCESS_HOURS_LIST = "troubledObjectAccessHoursList";
	public final static String TROUBLED_OBJECT_ACCESS_TO_TIME = "troubledObjectAccessToTime";
	public final static String TROUBLE_FOUND = "troubleFound";
	public final static String TROUBLE_LOCATION = "troubleLocation";
	public final static String TROUBLE_LOCATION_INFO_LIST = "troubleLocationInfoList";
	public final static String TROUBLE_NUM_LIST = "troubleNumList";
	public final static String TROUBLE_STATE_TIME = "troubleStateTime";
	public final static String TROUBLE_SYSTEM_DN = "troubleSystemDN";
	public final static String TROUBLE_TYPE = "troubleType";

	/**
	 * Redeclared as public so callers can copy a value through this interface, since Object.clone
	 * is protected; the result is typed Object and must be cast back to X790TroubleTicketValue.
	 */
	public Object clone();

	/**
	 * PersonReachValue is shared by accountOwner, clearancePerson and customer, and the single
	 * factory makePersonReachValue builds objects for all three.
	 */
	public PersonReachValue getAccountOwner()
		throws IllegalStateException;
	/**
	 * Only attributes of structured types have an attributeTypeFor method; the primitive, String,
	 * String[] and Date attributes have none and no factory.
	 */
	public String[] attributeTypeForAccountOwner();
	public void setAccountOwner(PersonReachValue value)
		throws IllegalArgumentException;

	/**
	 * Multi-value list attributes are built by a factory that takes only the type string and no
	 * count, unlike the array attributes.
	 */
	public ActivityDurationMultiValueList getActivityDurationList()
		throws IllegalStateException;
	public String[] attributeTypeForActivityDurationList();
	public void setActivityDurationList(ActivityDurationMultiValueList value)
		throws IllegalArgumentException;

	/**
	 * A plain String array with no attributeTypeFor method or factory, so callers create the array
	 * themselves before calling the setter.
	 */
	public java.lang.String[] getAdditionalTroubleInfoList()
		throws IllegalStateException;
	public void setAdditionalTroubleInfoList(java.lang.String[] value)
		throws IllegalArgumentException;

	public boolean isAfterHoursRepairAuthority()
		throws IllegalStateException;
	public void setAfterHoursRepairAuthority(boolean value)
		throws IllegalArgumentException;

	/**
	 * Array attribute whose elements come from makeAuthorizations, which takes a numberByValue
	 * count as well as the type string.
	 */
	public Authorization[] getAuthorizationList()
		throws IllegalStateException;
	public String[] attributeTypeForAuthorizationList();
	public void setAuthorizationList(Authorization[] value)
		throws IllegalArgumentException;

	public boolean isCancelRequestedByCustomer()
		throws IllegalStateException;
	public void setCancelRequestedByCustomer(boolean value)
		throws IllegalArgumentException;

	public PersonReachValue getClearancePerson()
		throws IllegalStateException;
	public String[] attributeTypeForClearancePerson();
	public void setClearancePerson(PersonReachValue value)
		throws IllegalArgumentException;

	public java.lang.String getCloseOutNarr()
		throws IllegalStateException;
	public void setCloseOutNarr(java.lang.String value)
		throws IllegalArgumentException;

	/**
	 * An int-coded attribute; this interface defines no allowed values for it, so the setter's
	 * IllegalArgumentException is the only declared way an implementation can reject a value.
	 */
	public int getCloseOutVerification()
		throws IllegalStateException;
	public void setCloseOutVerification(int value)
		throws IllegalArgumentException;

	public java.util.Date getCommitmentTime()
		throws IllegalStateException;
	public void setCommitmentTime(java.util.Date value)
		throws IllegalArgumentException;

	public java.util.Date getCommitmentTimeRequested()
		throws IllegalStateException;
	public void setCommitmentTimeRequested(java.util.Date value)
		throws IllegalArgumentException;

	public PersonReachValue getCustomer()
		throws IllegalStateException;
	public String[] attributeTypeForCustomer();
	public void setCustomer(PersonReachValue value)
		throws IllegalArgumentException;

	public java.lang.String getCustomerTroubleNum()
		throws IllegalStateException;
	public void setCustomerTroubleNum(java.lang.String value)
		throws IllegalArgumentException;

	public java.lang.String getDialog()
		throws IllegalStateException;
	public void setDialog(java.lang.String value)
		throws IllegalArgumentException;

	public EscalationMultiValueList getEscalationList()
		throws IllegalStateException;
	public String[] attributeTypeForEscalationList();
	public void setEscalationList(EscalationMultiValueList value)
		throws IllegalArgumentException;

	public int getInitiatingMode()
		throws IllegalStateException;
	public void setInitiatingMode(int value)
		throws IllegalArgumentException;

	public java.util.Date getLastUpdateTime()
		throws IllegalStateException;
	public void setLastUpdateTime(java.util.Date value)
		throws IllegalArgumentException;

	public boolean isMaintServiceCharge()
		throws IllegalStateException;
	public void setMaintServiceCharge(boolean value)
		throws IllegalArgumentException;

	public java.lang.String getOriginator()
		throws IllegalStateException;
	public void setOriginator(java.lang.String value)
		throws IllegalArgumentException;

	/**
	 * A single structured value rather than a list, built by makeTimeLength with a type string and
	 * no count.
	 */
	public TimeLength getOutageDuration()
		throws IllegalStateException;
	public String[] attributeTypeForOutageDuration();
	public void setOutageDuration(TimeLength value)
		throws IllegalArgumentException;

	public int getPerceivedTroubleSeverity()
		throws IllegalStateException;
	public void setPerceivedTroubleSeverity(int value)
		throws IllegalArgumentException;

	public int getPreferredPriority()
		throws IllegalStateException;
	public void setPreferredPriority(int value)
		throws IllegalArgumentException;

	public AlarmValueMultiValueList getRelatedAlarmList()
		throws IllegalStateException;
	public String[] attributeTypeForRelatedAlarmList();
	public void setRelatedAlarmList(AlarmValueMultiValueList value)
		throws IllegalArgumentException;

	/**
	 * Typed with the base TroubleTicketKey from javax.oss.cbe.trouble rather than
	 * X790TroubleTicketKey, so related tickets are held through the base key type.
	 */
	public javax.oss.cbe.trouble.TroubleTicketKey[] getRelatedTroubleTicketKeyList()
		throws IllegalStateException;
	public String[] attributeTypeForRelatedTroubleTicketKeyList();
	public void setRelatedTroubleTicketKeyList(javax.oss.cbe.trouble.TroubleTicketKey[] value)
		throws IllegalArgumentException;

	/**
	 * Filled through makeRepairActivityMultiValueList, which like the other list factories takes
	 * only a type string.
	 */
	public RepairActivityMultiValueList getRepairActivityList()
		throws IllegalStateException;
	public String[] attributeTypeForRepairActivityList();
	public void setRepairActivityList(RepairActivityMultiValueList value)
		throws IllegalArgumentException;

	public int getRepeatReport()
		throws IllegalStateException;
	public void setRepeatReport(int value)
		throws IllegalArgumentException;

	/**
	 * Begin and end times are set through separate calls, and the interface states no ordering
	 * rule between the two Dates.
	 */
	public java.util.Date getServiceUnavailableBeginTime()
		throws IllegalStateException;
	public void setServiceUnavailableBeginTime(java.util.Date value)
		throws IllegalArgumentException;

	public java.util.Date getServiceUnavailableEndTime()
		throws IllegalStateException;
	public void setServiceUnavailableEndTime(java.util.Date value)
		throws IllegalArgumentException;

	public SuspectObject[] getSuspectObjectList()
		throws IllegalStateException;
	public String[] attributeTypeForSuspectObjectList();
	public void setSuspectObjectList(SuspectObject[] value)
		throws IllegalArgumentException;

	public java.lang.String getTroubledObject()
		throws IllegalStateException;
	public void setTroubledObject(java.lang.String value)
		throws IllegalArgumentException;

	/**
	 * From and to times of access to the troubled object are independent Date attributes with no
	 * declared relation between them.
	 */
	public java.util.Date getTroubledObjectAccessFromTime()
		throws IllegalStateException;
	public void setTroubledObjectAccessFromTime(java.util.Date value)
		throws IllegalArgumentException;

	public AccessHours[] getTroubledObjectAccessHoursList()
		throws IllegalStateException;
	public String[] attributeTypeForTroubledObjectAccessHoursList();
	public void setTroubledObjectAccessHoursList(AccessHours[] value)
		throws IllegalArgumentException;

	public java.util.Date getTroubledObjectAccessToTime()
		throws IllegalStateException;
	public void setTroubledObjectAccessToTime(java.util.Date value)
		throws IllegalArgumentException;

	/**
	 * Another int-coded attribute with no values defined here, like troubleType and
	 * closeOutVerification.
	 */
	public int getTroubleFound()
		throws IllegalStateException;
	public void setTroubleFound(int value)
		throws IllegalArgumentException;

	public java.lang.String getTroubleLocation()
		throws IllegalStateException;
	public void setTroubleLocation(java.lang.String value)
		throws IllegalArgumentException;

	public TroubleLocationInfo[] getTroubleLocationInfoList()
		throws IllegalStateException;
	public String[] attributeTypeForTroubleLocationInfoList();
	public void setTroubleLocationInfoList(TroubleLocationInfo[] value)
		throws IllegalArgumentException;

	/**
	 * Like additionalTroubleInfoList, a String array without a type query or factory.
	 */
	public java.lang.String[] getTroubleNumList()
		throws IllegalStateException;
	public void setTroubleNumList(java.lang.String[] value)
		throws IllegalArgumentException;

	public java.util.Date getTroubleStateTime()
		throws IllegalStateException;
	public void setTroubleStateTime(java.util.Date value)
		throws IllegalArgumentException;

	public java.lang.String getTroubleSystemDN()
		throws IllegalStateException;
	public void setTroubleSystemDN(java.lang.String value)
		throws IllegalArgumentException;

	public int getTroubleType()
		throws IllegalStateException;
	public void setTroubleType(int value)
		throws IllegalArgumentException;

	/**
	 * Factories from here to makeTroubleLocationInfos cover exactly the types that have an
	 * attributeTypeFor method, one factory per type rather than one per attribute.
	 */
	public PersonReachValue makePersonReachValue(java.lang.String attributeType)
		throws IllegalArgumentException;

	public ActivityDurationMultiValueList makeActivityDurationMultiValueList(java.lang.String attributeType)
		throws IllegalArgumentException;

	/**
	 * Array factories take numberByValue besides the type string, which the single-object and
	 * multi-value list factories do not.
	 */
	public Authorization[] makeAuthorizations(int numberByValue, java.lang.String attributeType)
		throws IllegalArgumentException;

	public EscalationMultiValueList makeEscalationMultiValueList(java.lang.String attributeType)
		throws IllegalArgumentException;

	public TimeLength makeTimeLength(java.lang.String attributeType)
		throws IllegalArgumentException;

	public AlarmValueMultiValueList makeAlarmValueMultiValueList(java.lang.String attributeType)
		throws IllegalArgumentException;

	/**
	 * Builds the base TroubleTicketKey array for setRelatedTroubleTicketKeyList, not
	 * X790TroubleTicketKey objects.
	 */
	public javax.oss.cbe.trouble.TroubleTicketKey[] makeTroubleTicketKeys(int numberByValue, java.lang.String attributeType)
		throws IllegalArgumentException;

	public RepairActivityMultiValueList makeRepairActivityMultiValueList(java.lang.String attributeType)
		throws IllegalArgumentException;

	public SuspectObject[] makeSuspectObjects(int numberByValue, java.lang.String attributeType)
		throws IllegalArgumentException;

	/**
	 * Produces the AccessHours array passed to setTroubledObjectAccessHoursList.
	 */
	public AccessHours[] makeAccessHourss(int numberByValue, java.lang.String attributeType)
		throws IllegalArgumentException;

	/**
	 * Produces the TroubleLocationInfo array passed to setTroubleLocationInfoList.
	 */
	public TroubleLocationInfo[] makeTroubleLocationInfos(int numberByValue, java.lang.String attributeType)
		throws IllegalArgumentException;

	/**
	 * Declared separately from the attribute accessors, yet it follows the same pattern:
	 * IllegalStateException on read, IllegalArgumentException on write.
	 */
	public X790TroubleTicketKey getX790TroubleTicketKey()
		throws IllegalStateException;

	public void setX790TroubleTicketKey(X790TroubleTicketKey ttKey)
		throws IllegalArgumentException;

	/**
	 * Unlike every other factory here it takes no attribute type string and declares no exception.
	 */
	public X790TroubleTicketKey makeX790TroubleTicketKey();
}
