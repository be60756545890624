/*
 * Holds the alarm-matching criteria of a rule as one optional field per alarm attribute. Each
 * field is an id range, a negatable string or a string-or-regexp wrapper, plus a relative alarm
 * time. Values arrive either through the typed setters or through setAttribute, which turns an
 * external attribute name, an operator and a first parameter into the right wrapper and passes it
 * to the matching setter. setDN and setGid also overwrite the managed object value, so whichever
 * of setDN, setGid and setMO runs last decides what getMO returns. isAlarmPropertiesNull uses
 * reflection over public getters to report whether a given properties object has any criterion
 * set.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleIdRange;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleNegatableString;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelativeAlarmTime;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStringOrRegExp;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A null field means that criterion is absent. Setters store the passed wrapper reference
 * directly, with no validation or copying.
 */
public class RuleAlarmPropertiesImpl implements RuleAlarmProperties, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Name prefix that marks a method as a getter for the reflective emptiness check in
     * isAlarmPropertiesNull.
     */
    private static final String GET = "get";
    /**
     * Left out of that check because getClass is public, starts with get and never returns null,
     * so including it would make every instance look non-empty.
     */
    private static final String GET_CLASS = "getClass";
    /**
     * Id-range criteria (alarm number, probable cause code, gid) are built by setAttribute from
     * the operator and a single value.
     */
    private RuleIdRange myAlarmNumber = null;
    /**
     * Set only through setRelativeAlarmTime, either directly or from the relativeAlarmTime
     * attribute. As an object field it starts as null like the others.
     */
    private RuleRelativeAlarmTime relativeAlarmTime;
    private RuleIdRange myPcCode = null;
    /**
     * String-or-regexp criteria match alarm text fields. setAttribute creates each one from the
     * operator and the first parameter.
     */
    private RuleStringOrRegExp myPcText = null;
    /**
     * Read by both getGid and getGlobalGid. Setting it through setGid also rewrites myMO.
     */
    private RuleIdRange myGid = null;
    /**
     * Written only by setDN, which mirrors the same value into myMO.
     */
    private RuleStringOrRegExp myDN = null;
    /**
     * Written by setMO directly and also as a side effect of setDN and setGid, so it holds
     * whatever the last of those three calls supplied.
     */
    private RuleStringOrRegExp myMO = null;
    private RuleNegatableString myMOClass = null;
    private RuleNegatableString mySeverity = null;
    private RuleNegatableString myAlarmType = null;
    private RuleStringOrRegExp myAlarmText = null;
    private RuleStringOrRegExp myAlarmAddInfo = null;
    private RuleStringOrRegExp myUserAddInfo = null;
    private RuleStringOrRegExp myDiagInfo = null;
    private RuleStringOrRegExp myExtraTextField = null;
    /**
     * These three fields have no explicit initializer, but as object fields they still start as
     * null.
     */
    private RuleStringOrRegExp myAdditionalText5;
    private RuleStringOrRegExp myAdditionalText6;
    private RuleStringOrRegExp myAdditionalText7;
    private RuleStringOrRegExp myObjectName = null;
    private RuleStringOrRegExp myObjectAddress = null;
    private RuleStringOrRegExp myMaintenanceRegionDN = null;
    private RuleStringOrRegExp myMaintenanceRegion = null;
    private RuleStringOrRegExp mySiteDN = null;
    private RuleStringOrRegExp mySiteName = null;
    private RuleStringOrRegExp mySiteAddress = null;
    private RuleStringOrRegExp myControllingObjDN = null;
    private RuleStringOrRegExp myControllingObjName = null;
    private RuleStringOrRegExp myControllingObjAddress = null;
    private RuleStringOrRegExp myControllingObjMRDN = null;
    private RuleStringOrRegExp myControllingObjMR = null;
    /**
     * Rule mode, scope and schedule criteria are all negatable strings. setAttribute fills each of
     * them from the operator and the first parameter.
     */
    private RuleNegatableString myRuleMode = null;
    private RuleNegatableString myDNScope = null;
    private RuleNegatableString myObjectClassScope = null;
    private RuleNegatableString myStartTime = null;
    private RuleNegatableString myStopTime = null;
    private RuleNegatableString myStartDate = null;
    private RuleNegatableString myStopDate = null;
    private RuleNegatableString myScheduleType = null;
    private RuleNegatableString myDays = null;
    /**
     * Working set criteria are read and written through the workingSet accessors, and setAttribute
     * reaches them through the workingSetDN and workingSetName names.
     */
    private RuleStringOrRegExp workingSetDN = null;
    private RuleStringOrRegExp workingSetName = null;
    /**
     * @return Alarm Additional Information
     */
    @Override
    public RuleStringOrRegExp getAlarmAddInfo() {
        return myAlarmAddInfo;
    }

    /**
     * @return alarm number
     */
    @Override
    public RuleIdRange getAlarmNumber() {
        return myAlarmNumber;
    }

    /**
     * @return alarm text
     */
    @Override
    public RuleStringOrRegExp getAlarmText() {
        return myAlarmText;
    }

    /**
     * @return the alarm type
     */
    @Override
    public RuleNegatableString getAlarmType() {
        return myAlarmType;
    }

    @Override
    public RuleStringOrRegExp getControllingObjAddress() {
        return myControllingObjAddress;
    }

    /**
     * @return LDN controlling object
     */
    @Override
    public RuleStringOrRegExp getControllingObjDN() {
        return myControllingObjDN;
    }

    @Override
    public RuleStringOrRegExp getControllingObjMR() {
        return myControllingObjMR;
    }

    @Override
    public RuleStringOrRegExp getControllingObjMRDN() {
        return myControllingObjMRDN;
    }

    @Override
    public RuleStringOrRegExp getControllingObjName() {
        return myControllingObjName;
    }

    @Override
    public RuleStringOrRegExp getDiagInfo() {
        return myDiagInfo;
    }

    @Override
    public RuleStringOrRegExp getExtraTextField() {
        return myExtraTextField;
    }

    @Override
    public RuleStringOrRegExp getAdditionalText5() {
        return myAdditionalText5;
    }

    @Override
    public RuleStringOrRegExp getAdditionalText6() {
        return myAdditionalText6;
    }

    @Override
    public RuleStringOrRegExp getAdditionalText7() {
        return myAdditionalText7;
    }

    /**
     * @return Maintenance Region
     */
    @Override
    public RuleStringOrRegExp getMaintenanceRegion() {
        return myMaintenanceRegion;
    }

    @Override
    public RuleStringOrRegExp getMaintenanceRegionDN() {
        return myMaintenanceRegionDN;
    }

    /**
     * @return Alarm MO as string
     */
    @Override
    public RuleStringOrRegExp getMO() {
        return myMO;
    }

    /**
     * @return alarm DN
     */
    @Override
    public RuleStringOrRegExp getDN() {
        return myDN;
    }

    @Override
    public RuleNegatableString getMOClass() {
        return myMOClass;
    }

    @Override
    public RuleStringOrRegExp getObjectAddress() {
        return myObjectAddress;
    }

    @Override
    public RuleStringOrRegExp getObjectName() {
        return myObjectName;
    }

    /**
     * @return Probable cause code
     */
    @Override
    public RuleIdRange getPcCode() {
        return myPcCode;
    }

    /**
     * @return Probable cause description text
     */
    @Override
    public RuleStringOrRegExp getPcText() {
        return myPcText;
    }

    /**
     * @return Alarm severity
     */
    @Override
    public RuleNegatableString getSeverity() {
        return mySeverity;
    }

    @Override
    public RuleStringOrRegExp getSiteAddress() {
        return mySiteAddress;
    }

    /**
     * @return gid
     */
    public RuleIdRange getGlobalGid() {
        // Returns the same field as getGid. Because it is public and starts with get,
        // isAlarmPropertiesNull also visits it.
        return myGid;
    }

    @Override
    public RuleStringOrRegExp getSiteDN() {
        return mySiteDN;
    }

    @Override
    public RuleStringOrRegExp getSiteName() {
        return mySiteName;
    }

    /**
     * @return UserInfo
     */
    @Override
    public RuleStringOrRegExp getUserAddInfo() {
        return myUserAddInfo;
    }

    @Override
    public RuleNegatableString getStartTime() {
        return myStartTime;
    }

    @Override
    public RuleNegatableString getStopTime() {
        return myStopTime;
    }

    @Override
    public RuleNegatableString getStartDate() {
        return myStartDate;
    }

    @Override
    public RuleNegatableString getStopDate() {
        return myStopDate;
    }

    @Override
    public RuleNegatableString getScheduleType() {
        return myScheduleType;
    }

    @Override
    public RuleNegatableString getDays() {
        return myDays;
    }

    @Override
    public RuleNegatableString getObjectClassScope() {
        return myObjectClassScope;
    }

    @Override
    public RuleNegatableString getRuleMode() {
        return myRuleMode;
    }

    @Override
    public void setStopDate(RuleNegatableString stopDate) {
        myStopDate = stopDate;
    }

    @Override
    public void setRuleMode(RuleNegatableString string) {
        myRuleMode = string;
    }

    @Override
    public void setStopTime(RuleNegatableString stopTime) {
        myStopTime = stopTime;
    }

    @Override
    public void setDays(RuleNegatableString days) {
        myDays = days;
    }

    @Override
    public void setStartDate(RuleNegatableString startDate) {
        myStartDate = startDate;
    }

    @Override
    public void setStartTime(RuleNegatableString startTime) {
        myStartTime = startTime;
    }

    @Override
    public void setScheduleType(RuleNegatableString scheduleType) {
        myScheduleType = scheduleType;
    }

    @Override
    public void setAlarmAddInfo(RuleStringOrRegExp exp) {
        myAlarmAddInfo = exp;
    }

    @Override
    public void setAlarmNumber(RuleIdRange range) {
        myAlarmNumber = range;
    }

    @Override
    public void setAlarmText(RuleStringOrRegExp exp) {
        myAlarmText = exp;
    }

    @Override
    public void setAlarmType(RuleNegatableString type) {
        myAlarmType = type;
    }

    @Override
    public void setControllingObjAddress(RuleStringOrRegExp exp) {
        myControllingObjAddress = exp;
    }

    @Override
    public void setControllingObjDN(RuleStringOrRegExp exp) {
        myControllingObjDN = exp;
    }

    @Override
    public void setControllingObjMR(RuleStringOrRegExp exp) {
        myControllingObjMR = exp;
    }

    @Override
    public void setControllingObjMRDN(RuleStringOrRegExp exp) {
        myControllingObjMRDN = exp;
    }

    @Override
    public void setControllingObjName(RuleStringOrRegExp exp) {
        myControllingObjName = exp;
    }

    @Override
    public void setDiagInfo(RuleStringOrRegExp exp) {
        myDiagInfo = exp;
    }

    @Override
    public void setExtraTextField(RuleStringOrRegExp exp) {
        myExtraTextField = exp;
    }

    @Override
    public void setAdditionalText5(RuleStringOrRegExp exp) {
        myAdditionalText5 = exp;
    }

    @Override
    public void setAdditionalText6(RuleStringOrRegExp exp) {
        myAdditionalText6 = exp;
    }

    @Override
    public void setAdditionalText7(RuleStringOrRegExp exp) {
        myAdditionalText7 = exp;
    }

    @Override
    public void setMaintenanceRegion(RuleStringOrRegExp exp) {
        myMaintenanceRegion = exp;
    }

    @Override
    public void setMaintenanceRegionDN(RuleStringOrRegExp exp) {
        myMaintenanceRegionDN = exp;
    }

    /**
     * Sets the DN and uses the same value as MO.
     */
    @Override
    public void setDN(RuleStringOrRegExp exp) {
        // DN is stored first and then copied into MO. A later setMO or setGid replaces the MO copy
        // but leaves DN as it is.
        myDN = exp;
        setMO(exp);
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties#setGid(com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleIdRange)
     */
    @Override
    public void setGid(RuleIdRange range) {
        // range must not be null, because its value is read on the next line to rebuild MO.
        myGid=range;
        // MO receives a new string-or-regexp built only from the range's value. The range's
        // operator is not passed on, so the MO criterion is not made from the gid's operator.
        setMO(new RuleStringOrRegExpImpl(range.getValue()));
    }

    @Override
    public void setMO(RuleStringOrRegExp exp) {
        // Also reached through setDN and setGid. A direct call replaces whatever either of them
        // put here.
        myMO = exp;
    }

    @Override
    public void setMOClass(RuleNegatableString range) {
        myMOClass = range;
    }

    @Override
    public void setObjectAddress(RuleStringOrRegExp exp) {
        myObjectAddress = exp;
    }

    @Override
    public void setObjectName(RuleStringOrRegExp exp) {
        myObjectName = exp;
    }

    @Override
    public void setPcCode(RuleIdRange range) {
        myPcCode = range;
    }

    @Override
    public void setPcText(RuleStringOrRegExp exp) {
        myPcText = exp;
    }

    @Override
    public void setSeverity(RuleNegatableString severity) {
        mySeverity = severity;
    }

    @Override
    public void setSiteAddress(RuleStringOrRegExp exp) {
        mySiteAddress = exp;
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties#getDNScope()
     */
    @Override
    public RuleNegatableString getDNScope() {
        return myDNScope;
    }

    @Override
    public void setSiteDN(RuleStringOrRegExp exp) {
        mySiteDN = exp;
    }

    @Override
    public void setSiteName(RuleStringOrRegExp exp) {
        mySiteName = exp;
    }

    @Override
    public void setUserAddInfo(RuleStringOrRegExp exp) {
        myUserAddInfo = exp;
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties#getGid()
     */
    @Override
    public RuleIdRange getGid() {
        return myGid;
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties#setDNScope(com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleNegatableString)
     */
    @Override
    public void setDNScope(RuleNegatableString string) {
        myDNScope = string;
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties#setObjectClassScope(com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleNegatableString)
     */
    @Override
    public void setObjectClassScope(RuleNegatableString string) {
        myObjectClassScope = string;
    }

    /* 
     * @see com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties#setAttribute(java.lang.String, java.lang.String, String[])
     */
    @Override
    public void setAttribute(String attribute, String operator, String[] parameters) {
        // Dispatches on the exact, case-sensitive attribute name and wraps operator and
        // parameters[0] in the wrapper type of the target field. Later parameters are ignored, and
        // for every recognised name parameters must hold at least one element. An unrecognised
        // name leaves the object unchanged. A null attribute fails at the first equals call.
        // Calling again with the same name replaces the earlier value.
        if (attribute.equals("alarmNumber")) {
            // Example: attribute alarmNumber with parameters holding the single value 100 builds
            // one id range from the operator and 100, replacing any earlier alarm number.
            setAlarmNumber(new RuleIdRangeImpl(operator, parameters[0]));
        } else if (attribute.equals("alarmText")) {
            setAlarmText(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("alarmSeverity")) {
            // The external name alarmSeverity feeds the severity field. Several names in this
            // chain differ from their setter names in the same way, such as probableCauseText for
            // setPcText.
            setSeverity(new RuleNegatableStringImpl(operator, parameters[0]));
        } else if (attribute.equals("alarmType")) {
            setAlarmType(new RuleNegatableStringImpl(operator, parameters[0]));
        } else if (attribute.equals("probableCauseText")) {
            setPcText(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("probableCauseCode")) {
            setPcCode(new RuleIdRangeImpl(operator, parameters[0]));
        } else if (attribute.equals("alarmAdditionalInformation")) {
            setAlarmAddInfo(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("userAdditionalInformation")) {
            setUserAddInfo(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("diagnosticInformation")) {
            setDiagInfo(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("extraText")) {
            setExtraTextField(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("additionalText_5")) {
            setAdditionalText5(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("additionalText_6")) {
            setAdditionalText6(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("additionalText_7")) {
            setAdditionalText7(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("managedObjectGid")) {
            // Goes through setGid, so MO is overwritten as well. If a later call uses
            // managedObject or distinguishedName, that later value ends up in MO.
            setGid(new RuleIdRangeImpl(operator, parameters[0]));
        } else if (attribute.equals("moClass")) {
            setMOClass(new RuleNegatableStringImpl(operator, parameters[0]));
        } else if (attribute.equals("distinguishedName")) {
            // Also sets MO, through setDN.
            setDN(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("distinguishedNameScope")) {
            setDNScope(new RuleNegatableStringImpl(operator, parameters[0]));
        } else if (attribute.equals("objectClassScope")) {
            setObjectClassScope(new RuleNegatableStringImpl(operator, parameters[0]));
        } else if (attribute.equals("managedObject")) {
            // Sets MO alone, leaving the DN and gid fields untouched.
            setMO(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("objectName")) {
            setObjectName(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("objectAddress")) {
            setObjectAddress(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("maintenanceRegionDN")) {
            setMaintenanceRegionDN(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("maintenanceRegionName")) {
            setMaintenanceRegion(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("siteDN")) {
            setSiteDN(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("siteName")) {
            setSiteName(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("siteAddress")) {
            setSiteAddress(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if ("workingSetDN".equals(attribute)) {
            setWorkingSetDN(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if ("workingSetName".equals(attribute)) {
            setWorkingSetName(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("controllingObjectDN")) {
            setControllingObjDN(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("controllingObjectName")) {
            setControllingObjName(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("controllingObjectAddress")) {
            setControllingObjAddress(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("controllingObjectMaintenanceRegionDN")) {
            setControllingObjMRDN(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("controllingObjectMaintenanceRegionName")) {
            setControllingObjMR(new RuleStringOrRegExpImpl(operator, parameters[0]));
        } else if (attribute.equals("ruleMode")) {
            setRuleMode(new RuleNegatableStringImpl(operator, parameters[0]));
        } else if (attribute.equals("startDate")) {
            setStartDate(new RuleNegatableStringImpl(operator, parameters[0]));
        } else if (attribute.equals("stopDate")) {
            setStopDate(new RuleNegatableStringImpl(operator, parameters[0]));
        } else if (attribute.equals("startTime")) {
            setStartTime(new RuleNegatableStringImpl(operator, parameters[0]));
        } else if (attribute.equals("stopTime")) {
            setStopTime(new RuleNegatableStringImpl(operator, parameters[0]));
        } else if (attribute.equals("scheduleType")) {
            setScheduleType(new RuleNegatableStringImpl(operator, parameters[0]));
        } else if (attribute.equals("days")) {
            setDays(new RuleNegatableStringImpl(operator, parameters[0]));
        } else if ("relativeAlarmTime".equals(attribute)) {
            // The relative alarm time wrapper takes its arguments in the reverse order: first
            // parameter, then operator.
            setRelativeAlarmTime(new RuleRelativeAlarmTimeImpl(parameters[0], operator));
        }
    }

    /**
     * Inspects the argument rather than this object. It calls each public method of the instance's
     * runtime class whose name starts with get, other than getClass, and returns false at the
     * first non-null result. Example: an instance with only severity set returns false once
     * getSeverity is reached, while a freshly constructed one returns true. getMethods includes
     * inherited public methods and has no defined order, so which getter ends the loop can vary.
     */
    @Override
    public boolean isAlarmPropertiesNull(RuleAlarmProperties instance) {
        Object retVal = null;
        boolean isNullObj = true;

        try {
            // any non-null getter result means the properties are set
            Method[] allMethods = instance.getClass().getMethods();
            for (Method m : allMethods) {
                if (m.getName().startsWith(GET) && !m.getName().equals(GET_CLASS)) {
                    // No arguments are passed, so this expects every matched getter to take none.
                    retVal = m.invoke(instance);
                    if (retVal != null) {
                        isNullObj = false;
                        break;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // If a getter invocation fails, the trace is printed and the method returns true. The
            // loop only keeps going while every earlier getter returned null.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return isNullObj;
    }

    @Override
    public RuleStringOrRegExp getWorkingSetDN() {
        return this.workingSetDN;
    }

    @Override
    public RuleStringOrRegExp getWorkingSetName() {
        return this.workingSetName;
    }

    @Override
    public void setWorkingSetDN(RuleStringOrRegExp exp) {
        this.workingSetDN = exp;
    }

    @Override
    public void setWorkingSetName(RuleStringOrRegExp exp) {
        this.workingSetName = exp;
    }

    @Override
    public RuleRelativeAlarmTime getRelativeAlarmTime() {
        return relativeAlarmTime;
    }

    @Override
    public void setRelativeAlarmTime(RuleRelativeAlarmTime relativeAlarmTime) {
        this.relativeAlarmTime = relativeAlarmTime;

    }
}
