/*
 * Alarm matching criteria held as typed fields. Most fields are RuleStringOrRegExp; alarm number,
 * gid and PC code use RuleIdRange; alarm type, severity, the two scopes, MO class, rule mode and
 * the scheduling fields use RuleNegatableString. Every getter has a matching setter. Besides the
 * accessors, the interface declares a string-based setAttribute, a null check that takes another
 * instance, and a relative alarm time pair.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleAlarmProperties
{
    RuleStringOrRegExp getAlarmAddInfo();

    /**
     * RuleIdRange keeps its value as a String with a negation flag, so the value is not parsed to
     * an int here.
     */
    RuleIdRange getAlarmNumber();

    RuleStringOrRegExp getAlarmText();

    RuleNegatableString getAlarmType();

    RuleStringOrRegExp getControllingObjAddress();

    RuleStringOrRegExp getControllingObjDN();

    RuleStringOrRegExp getControllingObjName();

    RuleStringOrRegExp getControllingObjMRDN();

    RuleStringOrRegExp getControllingObjMR();

    RuleStringOrRegExp getDiagInfo();

    RuleStringOrRegExp getExtraTextField();

    /**
     * The explicit public on these and some later members changes nothing, since interface methods
     * are implicitly public.
     */
    public RuleStringOrRegExp getAdditionalText5();

    public RuleStringOrRegExp getAdditionalText6();

    public RuleStringOrRegExp getAdditionalText7();

    RuleStringOrRegExp getMaintenanceRegion();

    RuleStringOrRegExp getMaintenanceRegionDN();

    RuleIdRange getGid();

    RuleStringOrRegExp getDN();

    RuleStringOrRegExp getMO();

    /**
     * DNScope and ObjectClassScope have their setters right beside their getters; the other
     * setters are grouped further down.
     */
    RuleNegatableString getDNScope();

    public void setDNScope(RuleNegatableString rns);

    RuleNegatableString getObjectClassScope();

    public void setObjectClassScope(RuleNegatableString rns);

    RuleNegatableString getMOClass();

    RuleStringOrRegExp getObjectAddress();

    RuleStringOrRegExp getObjectName();

    RuleIdRange getPcCode();

    RuleStringOrRegExp getPcText();

    RuleNegatableString getSeverity();

    RuleStringOrRegExp getSiteAddress();

    RuleStringOrRegExp getSiteDN();

    RuleStringOrRegExp getSiteName();

    RuleStringOrRegExp getWorkingSetDN();

    RuleStringOrRegExp getWorkingSetName();

    RuleStringOrRegExp getUserAddInfo();

    /**
     * Rule mode and the scheduling fields that follow are RuleNegatableString, so each carries a
     * string value plus a negation flag.
     */
    RuleNegatableString getRuleMode();

    RuleNegatableString getStartTime();

    RuleNegatableString getStopTime();

    RuleNegatableString getStartDate();

    RuleNegatableString getStopDate();

    RuleNegatableString getScheduleType();

    RuleNegatableString getDays();

    void setAlarmAddInfo(RuleStringOrRegExp alarmAddInfo);

    void setAlarmNumber(RuleIdRange alarmNumber);

    void setAlarmText(RuleStringOrRegExp alarmText);

    void setAlarmType(RuleNegatableString alarmType);

    void setControllingObjAddress(RuleStringOrRegExp controllingObjAddress);

    void setControllingObjDN(RuleStringOrRegExp controllingObjDN);

    void setControllingObjName(RuleStringOrRegExp controllingObjName);

    void setControllingObjMRDN(RuleStringOrRegExp controllingObjMRDN);

    void setControllingObjMR(RuleStringOrRegExp controllingObjMR);

    void setDiagInfo(RuleStringOrRegExp diagInfo);

    void setExtraTextField(RuleStringOrRegExp extraTextField);

    public void setAdditionalText5(RuleStringOrRegExp additionalText5);

    public void setAdditionalText6(RuleStringOrRegExp additionalText6);

    public void setAdditionalText7(RuleStringOrRegExp additionalText7);

    void setMaintenanceRegion(RuleStringOrRegExp maintenanceRegion);

    void setMaintenanceRegionDN(RuleStringOrRegExp maintenanceRegionDN);

    void setGid(RuleIdRange gid);

    void setDN(RuleStringOrRegExp dn);

    void setMO(RuleStringOrRegExp mo);

    void setMOClass(RuleNegatableString moClass);

    void setObjectAddress(RuleStringOrRegExp objectAddress);

    void setObjectName(RuleStringOrRegExp objectName);

    void setPcCode(RuleIdRange pcCode);

    void setPcText(RuleStringOrRegExp pcText);

    void setSeverity(RuleNegatableString severity);

    void setSiteAddress(RuleStringOrRegExp siteAddress);

    void setSiteDN(RuleStringOrRegExp siteDN);

    void setSiteName(RuleStringOrRegExp siteName);

    void setWorkingSetDN(RuleStringOrRegExp workingSetDN);

    void setWorkingSetName(RuleStringOrRegExp workingSetName);

    void setUserAddInfo(RuleStringOrRegExp userAddInfo);

    void setRuleMode(RuleNegatableString ruleMode);

    void setStartTime(RuleNegatableString startTime);

    void setStopTime(RuleNegatableString stopTime);

    void setStartDate(RuleNegatableString startDate);

    void setStopDate(RuleNegatableString stopDate);

    void setScheduleType(RuleNegatableString scheduleType);

    void setDays(RuleNegatableString days);

    /**
     * Takes an attribute name, one property string and an array of property strings; the C-style
     * declaration propertyString2[] is the same as String[]. How these map onto the typed fields
     * is left to the implementation.
     */
    void setAttribute(String attribute, String propertyString1, String propertyString2[]);

    /**
     * The object checked is the parameter, not necessarily the receiver, because this instance
     * method takes another RuleAlarmProperties.
     */
    boolean isAlarmPropertiesNull(RuleAlarmProperties properties);

    // relative time fields

    public RuleRelativeAlarmTime getRelativeAlarmTime();

    /**
     * The relative time is a Serializable value and operator pair.
     */
    public void setRelativeAlarmTime(RuleRelativeAlarmTime time);
}
