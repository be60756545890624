package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.IltStateCustomization;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.internal.IltSettingsUtil;

import java.awt.Image;

/**
 * SNMP State customization bean.
 * 
 */
public class IltSNMPStateCSSBean extends IltNumericStateCSSBean implements IltStateCustomization{

	/**
	 * This bean carries its own icon, because it extends the numeric state bean, not
	 * IltStateCSSBean.
	 */
	protected Image	icon;

	/**
	 * Calls super first to restore type, chart, counter and gauge, then reads the default under
	 * name + ".Icon", which is null if none is set.
	 */
	public void reset(IltObjectCSSEntity cssentity) {
		super.reset(cssentity);
		String key = cssentity.getName();
		icon = (Image) IltSettingsUtil.getDefaultSettingValue(key + ".Icon");
	}

	public void apply(IltObjectCSSEntity cssentity) {
		super.apply(cssentity);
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
