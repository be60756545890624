/*
 * Turns TGO states and enumeration values into IltObjectCSSEntity objects for settings CSS.
 * createCSSObject picks a dotted prefix and a CSS class name from the object's Java class, using
 * two static maps that getPrefix and getClassName fill on their first call. It then builds the
 * full name with addPrefix, which strips any existing dotted path before applying the prefix.
 * Classes missing from a map give an empty string rather than null.
 */
package ilog.tgo.resource.css.internal;

import ilog.cpl.util.internal.IlpActiveValue;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltBooleanState;
import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltLed;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltMisc;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltOSI;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltOffPageConnector;
import ilog.tgo.model.IltPerformance;
import ilog.tgo.model.IltPort;
import ilog.tgo.model.IltSAN;
import ilog.tgo.model.IltSNMP;
import ilog.tgo.model.IltSONET;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.IltState;
import ilog.tgo.model.IltTrap;
import ilog.tgo.model.internal.IltAlarmSeverityState;
import ilog.tgo.model.internal.IltStateNames;
import ilog.util.IlEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, so it is used without creating instances.
 */
public abstract class IltSettingsCSSUtil {


    /**
     * Creates a CSS Object from a given TGO Object.
     *
     * @param object - The TGO object to transfer to CSS Object (IltObjectCSSEntity)
     * @param bean   - The bean factory reference
     * @return A new CSS object corresponding to given TGO object.
     */
    public final static IltObjectCSSEntity createCSSObject(Object object, IlpActiveValue bean) {
        // States are handled before enumerations. The prefix starts empty and the class name
        // starts as the generic state class; the branches below may refine both.
        if (object instanceof IltState) {
            String prefix = "";
            String className = IltCSSConstants.STATE_CLASS;
            IltState state = (IltState) object;
            Object stateObject = object;
            // For alarm severity states, the lookup uses the class of the wrapped severity, and
            // the entity holds that severity rather than the state. The full name still comes from
            // the state's own name.
            if (object instanceof IltAlarmSeverityState) {
                Class clazz = ((IltAlarmSeverityState) object).getSeverity().getClass();
                prefix = getPrefix(clazz);
                className = getClassName(clazz);
                stateObject = ((IltAlarmSeverityState) object).getSeverity();
            } else if (object instanceof IltBooleanState) {
                String name = ((IltBooleanState) object).getName();
                // Only these two boolean state names get a prefix, and both constants are the
                // alarm state name plus a dot. Any other boolean state keeps the empty prefix.
                if (name.equals(IltStateNames.ALARM_LOSS_OF_CONNECTIVITY)) {
                    prefix = IltCSSConstants.ALARM_LOC_PREFIX;
                } else if (name.equals(IltStateNames.ALARM_NOT_REPORTING)) {
                    prefix = IltCSSConstants.ALARM_NOTREPORTING_PREFIX;
                }
            } else {
                // Other states are looked up by their own class; a class that is not in the
                // prefixes map yields "".
                prefix = IltSettingsCSSUtil.getPrefix(object.getClass());
            }

            String fullName = IltSettingsCSSUtil.addPrefix(state.getName(), prefix);
            // Here name and full name are both the prefixed form, unlike the enumeration branch
            // below, which keeps the short name separate.
            return new IltObjectCSSEntity(stateObject, fullName, fullName, className, IltCSSConstants.SETTING_TYPE, bean);

        } else if (object instanceof IlEnum) {
            String name = ((IlEnum) object).getName();
            // A name that begins with "Ilt" and contains a dot makes the method return null.
            // Callers must therefore expect null here as well as for unsupported objects.
            if (name.startsWith("Ilt") && name.indexOf('.') != -1) {
                // Qualified names starting with "Ilt" are not turned into CSS objects
                return null;
            }
            String prefix = getPrefix(object.getClass());
            String fullName = IltSettingsCSSUtil.addPrefix(((IlEnum) object).getName(), prefix);
            String className = getClassName(object.getClass());
            // For an IltLink.Media value named A, name is "A", fullName is "Link.Media.A" and
            // className is "ilog.tgo.model.IltLink.Media".
            return new IltObjectCSSEntity(object, name, fullName, className, IltCSSConstants.SETTING_TYPE, bean);
        } else {
            return null;
        }
    }

    public static final String getClassName(Class clazz) {
        if (classNames == null) {
            initClassNames();
        }
        // The map is keyed by exact Class, so a subclass of a mapped class finds nothing and gets
        // "".
        String className = (String) classNames.get(clazz);
        if (className == null) {
            return "";
        }
        return className;
    }

    public static final String getPrefix(Class clazz) {
        if (prefixes == null) {
            initPrefixes();
        }
        String prefix = (String) prefixes.get(clazz);
        // Returning an empty string rather than null lets addPrefix use the result directly.
        if (prefix == null) {
            return "";
        }
        return prefix;
    }

    public static final String addPrefix(String name, String prefix) {
        // Every name starts with the empty prefix, so an unmapped class leaves the name as given,
        // and a null name throws NullPointerException. Example: "Old.Path.X" with prefix
        // "Link.Type." does not match, so the path is stripped and the result is "Link.Type.X".
        if (!name.startsWith(prefix)) {
            return prefix + removeAnyPrefix(name);
        } else {
            return name;
        }
    }

    public static final String removeAnyPrefix(String name) {
        int position = 0;
        // Each pass cuts at the first dot, which leaves the text after the last dot: "a.b.c"
        // becomes "b.c", then "c". A name that ends in a dot becomes "".
        while ((position = name.indexOf(".")) != -1) {
            name = name.substring(position + 1);
        }
        return name;
    }

    /**
     * tokenIndex counts from 1, so replaceToken("A.B.C", 2, "X") gives "A.X.C". An index below 1
     * or past the last token rebuilds the name unchanged, and split drops trailing empty pieces.
     */
    public static String replaceToken(String fullname, int tokenIndex, String token) {
        Object remainder = null;
        String result = "";
        String[] splittedFullname = fullname.split("\\.");
        for (int i = 0; i < splittedFullname.length; i++) {
            // No separator is added while result is still empty, so the rebuilt name has no
            // leading dot.
            String dot = (result.equals(""))?"":".";
            if (i == tokenIndex-1)  {
                result += dot + token;
            } else {
                result += dot + splittedFullname[i];
            }
        }
        return result;
    }

    private static final void initPrefixes() {
        prefixes = new HashMap();
        // Each enumeration class maps to its dotted prefix. The entries are written once, on the
        // first getPrefix call.
        prefixes.put(IltAlarm.Severity.class, IltCSSConstants.ALARM_RAWSEVERITY_PREFIX);
        prefixes.put(IltAlarm.ImpactSeverity.class, IltCSSConstants.ALARM_IMPACTSEVERITY_PREFIX);
        prefixes.put(IltTrap.Type.class, IltCSSConstants.TRAP_PREFIX);
        prefixes.put(IltMisc.SecState.class, IltCSSConstants.MISC_SECSTATE_PREFIX);
        prefixes.put(IltOSI.State.Administrative.class, IltCSSConstants.OSI_ADMIN_STATE_PREFIX);
        prefixes.put(IltOSI.State.Operational.class, IltCSSConstants.OSI_OPER_STATE_PREFIX);
        prefixes.put(IltOSI.State.Usage.class, IltCSSConstants.OSI_USAGE_STATE_PREFIX);
        prefixes.put(IltOSI.Availability.class, IltCSSConstants.OSI_AVAIL_STATUS_PREFIX);
        prefixes.put(IltOSI.Control.class, IltCSSConstants.OSI_CONTROL_STATUS_PREFIX);
        prefixes.put(IltOSI.Procedural.class, IltCSSConstants.OSI_PROC_STATUS_PREFIX);
        prefixes.put(IltOSI.Repair.class, IltCSSConstants.OSI_REPAIR_STATUS_PREFIX);
        prefixes.put(IltOSI.Standby.class, IltCSSConstants.OSI_STANDBY_STATUS_PREFIX);
        prefixes.put(IltPerformance.SecState.class, IltCSSConstants.PERF_SECSTATE_PREFIX);
        prefixes.put(IltSAN.SecState.class, IltCSSConstants.SAN_SECSTATE_PREFIX);
        prefixes.put(IltSNMP.State.class, IltCSSConstants.SNMP_STATE_PREFIX);
        prefixes.put(IltSONET.Protection.class, IltCSSConstants.SONET_PROTECTION_PREFIX);
        prefixes.put(IltNetworkElement.Family.class, IltCSSConstants.NETWORKELEMENT_FAMILY_PREFIX);
        prefixes.put(IltNetworkElement.Function.class, IltCSSConstants.NETWORKELEMENT_FUNCTION_PREFIX);
        prefixes.put(IltNetworkElement.Type.class, IltCSSConstants.NETWORKELEMENT_TYPE_PREFIX);
        prefixes.put(IltLink.Media.class, IltCSSConstants.LINK_MEDIA_PREFIX);
        prefixes.put(IltLink.Technology.class, IltCSSConstants.LINK_TECHNOLOGY_PREFIX);
        prefixes.put(IltLink.Type.class, IltCSSConstants.LINK_TYPE_PREFIX);
        prefixes.put(IltCard.Type.class, IltCSSConstants.CARD_TYPE_PREFIX);
        prefixes.put(IltCardCarrier.Type.class, IltCSSConstants.CARDCARRIER_TYPE_PREFIX);
        prefixes.put(IltLed.Type.class, IltCSSConstants.LED_TYPE_PREFIX);
        prefixes.put(IltOffPageConnector.Type.class, IltCSSConstants.OFFPAGECONNECTOR_TYPE_PREFIX);
        prefixes.put(IltPort.Type.class, IltCSSConstants.PORT_TYPE_PREFIX);
        prefixes.put(IltShelf.Type.class, IltCSSConstants.SHELF_TYPE_PREFIX);
        prefixes.put(IltObject.LogicalType.class, IltCSSConstants.LOGICALTYPE_PREFIX);
        prefixes.put(IltObject.TinyType.class, IltCSSConstants.TINYTYPE_PREFIX);
    }

    private static final void initClassNames() {
        classNames = new HashMap();
        // Only the alarm severity, trap type and object type enumerations have entries. The Misc,
        // OSI, Performance, SAN, SNMP and SONET classes mapped in initPrefixes have none, so
        // getClassName returns "" for them.
        classNames.put(IltAlarm.Severity.class, IltCSSConstants.RAW_ALARM_SEVERITY_CLASS);
        classNames.put(IltAlarm.ImpactSeverity.class, IltCSSConstants.IMPACT_ALARM_SEVERITY_CLASS);
        classNames.put(IltTrap.Type.class, IltCSSConstants.TRAP_TYPE_CLASS);
        classNames.put(IltCard.Type.class, IltCSSConstants.CARD_TYPE_CLASS);
        classNames.put(IltCardCarrier.Type.class, IltCSSConstants.CARDCARRIER_TYPE_CLASS);
        classNames.put(IltLed.Type.class, IltCSSConstants.LED_TYPE_CLASS);
        classNames.put(IltLink.Media.class, IltCSSConstants.LINK_MEDIA_CLASS);
        classNames.put(IltLink.Technology.class, IltCSSConstants.LINK_TECHNOLOGY_CLASS);
        classNames.put(IltLink.Type.class, IltCSSConstants.LINK_TYPE_CLASS);
        classNames.put(IltNetworkElement.Family.class, IltCSSConstants.NETWORKELEMENT_FAMILY_CLASS);
        classNames.put(IltNetworkElement.Function.class, IltCSSConstants.NETWORKELEMENT_FUNCTION_CLASS);
        classNames.put(IltNetworkElement.Type.class, IltCSSConstants.NETWORKELEMENT_TYPE_CLASS);
        classNames.put(IltOffPageConnector.Type.class, IltCSSConstants.OFFPAGECONNECTOR_TYPE_CLASS);
        classNames.put(IltPort.Type.class, IltCSSConstants.PORT_TYPE_CLASS);
        classNames.put(IltShelf.Type.class, IltCSSConstants.SHELF_TYPE_CLASS);
        classNames.put(IltObject.LogicalType.class, IltCSSConstants.LOGICALTYPE_CLASS);
        classNames.put(IltObject.TinyType.class, IltCSSConstants.TINYTYPE_CLASS);
    }

    /**
     * Both maps stay null until their first lookup and map a Class to a String.
     */
    private static Map prefixes;
    private static Map classNames;

}
