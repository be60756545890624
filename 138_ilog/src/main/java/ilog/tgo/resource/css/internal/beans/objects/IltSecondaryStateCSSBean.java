package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.IltSecondaryStateCustomization;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.internal.IltSettingsUtil;

import java.awt.Image;

/**
 * Secondary state customization bean.
 * 
 */
public class IltSecondaryStateCSSBean extends IltStateCSSBean implements IltSecondaryStateCustomization {

	/**
	 * These three icons are kept beside the inherited icon, each under its own settings key.
	 */
	protected Image	oosIcon;
	protected Image	ntIcon;
	protected Image	ctIcon;

	/**
	 * Calls super first, which restores the inherited icon from the short name. The three icons
	 * here use the full name instead: for full name "F" the keys are "F.OOS.Icon", "F.NT.Icon" and
	 * "F.CT.Icon". A missing default gives null.
	 */
	public void reset(IltObjectCSSEntity cssentity) {
		super.reset(cssentity);

		oosIcon = (Image) IltSettingsUtil
				.getDefaultSettingValue(cssentity.getFullName() + ".OOS.Icon");
		ntIcon = (Image) IltSettingsUtil.getDefaultSettingValue(cssentity.getFullName() + ".NT.Icon");
		ctIcon = (Image) IltSettingsUtil.getDefaultSettingValue(cssentity.getFullName() + ".CT.Icon");
	}

	/**
	 * Each key is written on its own, so the order of the three writes does not matter. The keys
	 * must stay the same as those in reset.
	 */
	public void apply(IltObjectCSSEntity cssentity) {
		super.apply(cssentity);

		IltSettings.SetValue(cssentity.getFullName() + ".CT.Icon", ctIcon);
		IltSettings.SetValue(cssentity.getFullName() + ".NT.Icon", ntIcon);
		IltSettings.SetValue(cssentity.getFullName() + ".OOS.Icon", oosIcon);

	}

	/**
	 * Sets the CT icon property.
	 * @param ctIcon The CT icon property.
	 * @see #getCtIcon
	 */
	public void setCtIcon(Image ctIcon) {
		this.ctIcon = ctIcon;
	}

	/**
	 * Gets the CT icon property.
	 * @return The CT icon property.
	 * @see #setCtIcon(Image)
	 */
	public Image getCtIcon() {
		return ctIcon;
	}

	/**
	 * Sets the NT icon property.
	 * @param ntIcon The NT icon property.
	 * @see #getNtIcon
	 */
	public void setNtIcon(Image ntIcon) {
		this.ntIcon = ntIcon;
	}

	/**
	 * Gets the NT icon property.
	 * @return The NT icon property.
	 * @see #setNtIcon(Image)
	 */
	public Image getNtIcon() {
		return ntIcon;
	}

	/**
	 * Sets the oos icon property.
	 * @param oosIcon The oos icon property.
	 * @see #getOosIcon
	 */
	public void setOosIcon(Image oosIcon) {
		this.oosIcon = oosIcon;
	}

	/**
	 * Gets the oos icon property.
	 * @return The oos icon property.
	 * @see #setOosIcon(Image)
	 */
	public Image getOosIcon() {
		return oosIcon;
	}

}
