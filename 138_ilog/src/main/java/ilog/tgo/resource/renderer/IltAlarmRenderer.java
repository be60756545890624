/*
 * Adds alarm severities, impact severities and trap types declared through CSS, and holds the four
 * alarm icon settings. The constructor passes the states of the alarm and trap systems to the base
 * renderer. Each of the three array setters treats an incoming value in one of two ways. If a
 * value with the same unprefixed name is already known, the incoming one is copied onto it.
 * Otherwise the incoming value is recorded as a CSS entity, renamed, added to its metainfo and its
 * system, and registered with the default mapper.
 */
package ilog.tgo.resource.renderer;

import ilog.tgo.mapper.state.IltDefaultAlarmSystemMapper;
import ilog.tgo.mapper.state.IltDefaultTrapSystemMapper;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.model.IltTrap;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.IltCSSConstants;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;
import ilog.tgo.resource.css.internal.beans.components.IltAlarmCSSBean;
import ilog.tgo.resource.internal.IltSettingsUtil;

import java.awt.Image;

public class IltAlarmRenderer extends IltSettingsRenderer {
    public IltAlarmRenderer() {
        this.addElements(IltAlarm.GetAlarmSystem().states());
        this.addElements(IltTrap.GetAlarmSystem().states());

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset() {
        // Restores each of the four icon keys in the global settings to its default value. These
        // key strings must match the ones used by the setters and by reset(Object).
        IltSettings.SetValue("Alarm.Raw.Icon", IltSettingsUtil
            .getDefaultSettingValue("Alarm.Raw.Icon"));
        IltSettings.SetValue("Alarm.Impact.Icon", IltSettingsUtil
            .getDefaultSettingValue("Alarm.Impact.Icon"));
        IltSettings.SetValue("Alarm.Raw.Severity.Icon", IltSettingsUtil
            .getDefaultSettingValue("Alarm.Raw.Severity.Icon"));
        IltSettings.SetValue("Alarm.Impact.Severity.Icon", IltSettingsUtil
            .getDefaultSettingValue("Alarm.Impact.Severity.Icon"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset(final Object object) {
        // The argument must be an IltAlarmCSSBean, or the cast throws ClassCastException. The bean
        // receives the same four defaults that reset() writes to the settings.
        final IltAlarmCSSBean bean = (IltAlarmCSSBean) object;
        bean.setImpactIcon((Image) IltSettingsUtil
            .getDefaultSettingValue("Alarm.Impact.Icon"));
        bean.setImpactSeverityIcon((Image) IltSettingsUtil
            .getDefaultSettingValue("Alarm.Impact.Severity.Icon"));
        bean.setRawIcon((Image) IltSettingsUtil
            .getDefaultSettingValue("Alarm.Raw.Icon"));
        bean.setRawSeverityIcon((Image) IltSettingsUtil
            .getDefaultSettingValue("Alarm.Raw.Severity.Icon"));
    }

    public final String getCSSClass() {
        return null;
    }

    public final String getCSSType() {
        return "Alarm";
    }

    public void setRawIcon(Image icon) {
        IltSettings.SetValue("Alarm.Raw.Icon", icon);
    }

    public void setImpactIcon(Image icon) {
        IltSettings.SetValue("Alarm.Impact.Icon", icon);
    }

    public void setRawSeverityIcon(Image icon) {
        IltSettings.SetValue("Alarm.Raw.Severity.Icon", icon);
    }

    public void setImpactSeverityIcon(Image icon) {
        IltSettings.SetValue("Alarm.Impact.Severity.Icon", icon);
    }

    public void setSeverities(IltAlarm.Severity[] severities) {
        // A null element ends the loop, so any entries after it are ignored. A null array throws
        // NullPointerException.
        for (int i = 0; i < severities.length; i++) {
            final IltAlarm.Severity one = severities[i];
            if (one == null)
                break;
            // Removes any prefix from the incoming name, so the lookup matches a severity stored
            // under its unprefixed name.
            final String RawName = IltSettingsCSSUtil.removeAnyPrefix(one
                .getName());
            final IltAlarm.Severity Raw = (IltAlarm.Severity) IltAlarm.Severity.metainfo
                .get(RawName);
            // A severity with that name already exists, so its values are overwritten from the
            // incoming one and no new severity is created.
            if (Raw != null) {
                Raw.copy(one);
                continue;
            }
            // The entity name gets the raw severity prefix and is computed from the name before it
            // is shortened below. The severity itself then takes the unprefixed name.
            final String externalName = IltSettingsCSSUtil.addPrefix(one
                .getName(), IltCSSConstants.ALARM_RAWSEVERITY_PREFIX);
            addEntity(new IltObjectCSSEntity(one, externalName, externalName,
                "ilog.tgo.model.IltAlarm.Severity", "setting"));
            one.setName(RawName);
            // The severity is added to the metainfo under its unprefixed name, so a later call
            // with the same name finds it and takes the copy branch instead of adding a duplicate.
            IltAlarm.Severity.metainfo.addElement(one);
            IltAlarm.GetAlarmSystem().add(one);
            IltDefaultAlarmSystemMapper.RegisterSeverity(one);
        }
    }

    /**
     * Follows the same steps as setSeverities, but for impact severities and with the impact
     * severity prefix on the entity name. A null element likewise stops the loop.
     */
    public void setImpactSeverities(IltAlarm.ImpactSeverity[] severities) {
        for (int i = 0; i < severities.length; i++) {
            final IltAlarm.ImpactSeverity one = severities[i];
            if (one == null)
                break;
            final String ImpactName = IltSettingsCSSUtil.removeAnyPrefix(one
                .getName());
            final IltAlarm.ImpactSeverity Impact = (IltAlarm.ImpactSeverity) IltAlarm.ImpactSeverity.metainfo
                .get(ImpactName);
            if (Impact != null) {
                Impact.copy(one);
                continue;
            }
            final String externalName = IltSettingsCSSUtil.addPrefix(one
                .getName(), IltCSSConstants.ALARM_IMPACTSEVERITY_PREFIX);
            addEntity(new IltObjectCSSEntity(one, externalName, externalName,
                "ilog.tgo.model.IltAlarm.ImpactSeverity", "setting"));
            one.setName(ImpactName);
            final IltAlarmSystem as = IltAlarm.GetAlarmSystem();
            IltAlarm.ImpactSeverity.metainfo.addElement(one);
            as.add(one);
            IltDefaultAlarmSystemMapper.RegisterSeverity(one);
        }
    }

    /**
     * Follows the same steps for trap types. They are looked up in IltTrap.Type.metainfo, added to
     * the trap alarm system, and registered with the trap mapper rather than the alarm mapper.
     */
    public void setTraps(IltTrap.Type[] types) {
        for (int i = 0; i < types.length; i++) {
            final IltTrap.Type one = types[i];
            if (one == null)
                break;
            final String trapName = IltSettingsCSSUtil.removeAnyPrefix(one
                .getName());
            final IltTrap.Type trap = (IltTrap.Type) IltTrap.Type.metainfo
                .get(trapName);
            if (trap != null) {
                trap.copy(one);
                continue;
            }
            final String externalName = IltSettingsCSSUtil.addPrefix(one
                .getName(), IltCSSConstants.TRAP_PREFIX);
            addEntity(new IltObjectCSSEntity(one, externalName, externalName,
                "ilog.tgo.model.IltTrap.Type", "setting"));
            one.setName(trapName);
            final IltAlarmSystem as = IltTrap.GetAlarmSystem();
            IltTrap.Type.metainfo.addElement(one);
            as.add(one);
            IltDefaultTrapSystemMapper.RegisterType(one);
        }
    }

}
