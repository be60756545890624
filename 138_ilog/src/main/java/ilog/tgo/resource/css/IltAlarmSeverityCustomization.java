package ilog.tgo.resource.css;

import java.awt.Color;
import java.awt.Image;

/**
 * Customization for Alarm Severity.
 *
 */
public interface IltAlarmSeverityCustomization {
	/**
	 * Gets the color of this alarm severity.
	 * @return The color of this alarm severity.
	 */
	public abstract Color getColor();
	/**
	 * Gets the bright color (related to color property) of this alarm severity.
	 * @return The bright color of this alarm severity.
	 */
	public abstract Color getBrightColor();
	/**
	 * Gets the dark color (related to color property) of this alarm severity.
	 * @return The dark color of this alarm severity.
	 */
	public abstract Color getDarkColor();
	/**
	 * Gets the abbreviation of this alarm severity.
	 * @return The abbreviation of this alarm severity.
	 */
	public abstract String getAbbreviation();
	/**
	 * Gets a descriptive string of this alarm severity.
	 * @return The description of this alarm severity.
	 */
	public abstract String getDescription();
	/**
	 * Gets the icon image of this alarm severity.
	 * @return The icon image of this alarm severity.
	 */
	public abstract Image getIcon();
}
