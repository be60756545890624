package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.IltStateCustomization;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.internal.IltSettingsUtil;

import java.awt.Image;

/**
 * State customization bean.
 * 
 */
public class IltStateCSSBean implements IltStateCustomization, IltCSSBean {

	/**
	 * Stored in settings under the entity's short name plus ".Icon".
	 */
	protected Image	icon;

	/**
	 * A missing default leaves the icon null. Subclasses call this before reading their own keys.
	 */
	public void reset(IltObjectCSSEntity cssentity) {
		String key = cssentity.getName();
		icon = (Image) IltSettingsUtil.getDefaultSettingValue(key + ".Icon");
	}

	/**
	 * The key must match the one used in reset, so that apply and reset work on the same setting.
	 */
	public void apply(IltObjectCSSEntity cssentity) {
		String key = cssentity.getName();
		IltSettings.SetValue(key + ".Icon", icon);
	}

	/**
	 * Sets the icon property.
	 * @param icon The icon property.
	 * @see #getIcon
	 */
	public void setIcon(Image icon) {
		this.icon = icon;
	}

	/**
	 * Gets the icon property.
	 * @return The icon property.
	 * @see #setIcon(Image)
	 */
	public Image getIcon() {
		return icon;
	}

}
