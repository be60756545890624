package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltTrap;
import ilog.tgo.resource.renderer.IltAlarmRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

import java.awt.Image;

/**
 * This class is used as a Bean shell allowing the customization of alarm renderers.<br>
 */
public class IltAlarmCSSBean {
	/**
	 * Fixed length of the severity, impact severity and trap arrays. Unlike the card, carrier and
	 * led beans, these arrays never grow, so indexes must stay within 0..19.
	 */
	protected final int MAX_NEW_ALARM_TYPES = 20;

	protected Image rawIcon;
	protected Image impactIcon;
	protected Image rawSeverityIcon;
	protected Image impactSeverityIcon;

	protected IltAlarm.Severity[] severities;
	protected IltAlarm.ImpactSeverity[] impactSeverities;
	protected IltTrap.Type[] traps;

	/**
	 * Reset this bean to the default values.
	 * 
	 * @param renderer The renderer to use for this bean.
	 */
	public void reset(IltSettingsRenderer renderer) {
		// The arrays are cleared before the renderer resets this bean. Afterwards, apply leaves
		// the renderer's own arrays alone until new entries are set here. The four icon fields are
		// not cleared by this method.
		this.severities = null;
		this.impactSeverities = null;
		this.traps = null;
		renderer.reset(this);
	}

	/**
	 * Apply this bean settings to the specified renderer.
	 * 
	 * @param renderer The renderer to use for this bean.
	 */
	public void apply(IltSettingsRenderer renderer) {
		// The renderer must be an IltAlarmRenderer or the cast throws ClassCastException. Icons
		// are always passed, even when null, while each array is passed only if it has been set.
		IltAlarmRenderer ar = (IltAlarmRenderer) renderer;
		ar.setRawIcon(this.rawIcon);
		ar.setImpactIcon(this.impactIcon);
		ar.setRawSeverityIcon(this.rawSeverityIcon);
		ar.setImpactSeverityIcon(this.impactSeverityIcon);

		if (this.severities != null)
			ar.setSeverities(this.severities);
		if (this.impactSeverities != null)
			ar.setImpactSeverities(this.impactSeverities);
		if (this.traps != null)
			ar.setTraps(this.traps);
	}

	/**
	 * Sets/Gets raw icon.
	 * 
	 * @param rawIcon the rawIcon to set
	 */
	public void setRawIcon(Image rawIcon) {
		this.rawIcon = rawIcon;
	}

	public Image getRawIcon() {
		return this.rawIcon;
	}

	/**
	 * Sets/Gets icon for impact alarm.
	 * 
	 * @param impactIcon the impactIcon to set
	 */
	public void setImpactIcon(Image impactIcon) {
		this.impactIcon = impactIcon;
	}

	public Image getImpactIcon() {
		return this.impactIcon;
	}

	/**
	 * Sets/gets the raw severity icon
	 * 
	 * @param rawSeverityIcon the rawSeverityIcon to set
	 */
	public void setRawSeverityIcon(Image rawSeverityIcon) {
		this.rawSeverityIcon = rawSeverityIcon;
	}

	public Image getRawSeverityIcon() {
		return this.rawSeverityIcon;
	}

	/**
	 * Sets/gets the impact severity icon
	 * 
	 * @param impactSeverityIcon The impactSeverityIcon to set
	 */
	public void setImpactSeverityIcon(Image impactSeverityIcon) {
		this.impactSeverityIcon = impactSeverityIcon;
	}

	public Image getImpactSeverityIcon() {
		return this.impactSeverityIcon;
	}

	/**
	 * Sets/gets the severities
	 * 
	 * @param severities The severities to set
	 */
	public void setSeverities(IltAlarm.Severity[] severities) {
		// Copies entry by entry into the 20-slot array. An input longer than 20 throws
		// ArrayIndexOutOfBoundsException, and slots beyond the input's length keep their earlier
		// values.
		for (int i = 0; i < severities.length; i++)
			setSeverities(i, severities[i]);

	}

	/**
	 * Sets/gets the severities
	 * 
	 * @param i The index where the severity should be set
	 * @param severity The severity to set
	 */
	public void setSeverities(int i, IltAlarm.Severity severity) {
		// All 20 slots are allocated on the first write, and slots never written stay null.
		if (this.severities == null)
			this.severities = new IltAlarm.Severity[MAX_NEW_ALARM_TYPES];
		this.severities[i] = severity;
	}

	public IltAlarm.Severity[] getSeverities() {
		return this.severities;
	}

	/**
	 * Returns null only while nothing has been set; an index outside 0..19 still throws.
	 */
	public IltAlarm.Severity getSeverities(int i) {
		if (this.severities == null)
			return null;
		return this.severities[i];
	}

	/**
	 * Sets/gets the impact severities
	 * 
	 * @param impactSeverities The impactSeverities to set
	 */
	public void setImpactSeverities(IltAlarm.ImpactSeverity[] impactSeverities) {
		// Same rules as setSeverities: at most 20 entries, and later slots keep earlier values.
		for (int i = 0; i < impactSeverities.length; i++)
			setImpactSeverities(i, impactSeverities[i]);
	}

	/**
	 * Sets/gets the impact severities
	 * 
	 * @param i The index where the impact severity should be set
	 * @param severity The impact severity to set
	 */
	public void setImpactSeverities(int i, IltAlarm.ImpactSeverity severity) {
		if (this.impactSeverities == null)
			this.impactSeverities = new IltAlarm.ImpactSeverity[MAX_NEW_ALARM_TYPES];
		this.impactSeverities[i] = severity;
	}

	public IltAlarm.ImpactSeverity[] getImpactSeverities() {
		return this.impactSeverities;
	}

	public IltAlarm.ImpactSeverity getImpactSeverities(int i) {
		if (this.impactSeverities == null)
			return null;
		return this.impactSeverities[i];
	}

	/**
	 * Sets/gets the traps
	 * 
	 * @param traps The traps to set
	 */
	public void setTraps(IltTrap.Type[] traps) {
		// Same rules as setSeverities: at most 20 entries, and later slots keep earlier values.
		for (int i = 0; i < traps.length; i++)
			setTraps(i, traps[i]);
	}

	/**
	 * Sets/gets the traps
	 * 
	 * @param i The index where the trap should be set
	 * @param trap The trap to set
	 */
	public void setTraps(int i, IltTrap.Type trap) {
		if (this.traps == null)
			this.traps = new IltTrap.Type[MAX_NEW_ALARM_TYPES];
		this.traps[i] = trap;
	}

	public IltTrap.Type[] getTraps() {
		return this.traps;
	}

	public IltTrap.Type getTraps(int i) {
		if (this.traps == null)
			return null;
		return this.traps[i];
	}
}
