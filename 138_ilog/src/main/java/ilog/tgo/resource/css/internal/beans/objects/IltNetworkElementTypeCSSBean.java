package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.internal.IltSettingsUtil;

/**
 * Network element type customization bean.
 * 
 */
public class IltNetworkElementTypeCSSBean extends IltTypeCSSBean {
	
	private boolean centerFunctionIcon;
	
	/**
	 * Calls super first so the inherited type settings are restored too. The key uses the full
	 * name, not the short name.
	 */
	public void reset(IltObjectCSSEntity cssentity)
	{
		super.reset(cssentity);
		String key = cssentity.getFullName();
		Boolean cfi = (Boolean) IltSettingsUtil.getDefaultSettingValue(key + ".CenterFunctionIcon");
		// A missing default (null) leaves CenterFunctionIcon on.
		centerFunctionIcon = (cfi instanceof Boolean) ? cfi.booleanValue() : true;
	}
	
	public void apply(IltObjectCSSEntity cssentity)
	{
		super.apply(cssentity);
		String key = cssentity.getFullName();
		// The key must match the one read in reset, for example "X.CenterFunctionIcon" for the
		// full name "X".
		IltSettings.SetValue(key + ".CenterFunctionIcon",centerFunctionIcon ? Boolean.TRUE : Boolean.FALSE);
	}
	
	/**
	 * Sets the CenterFunctionIcon property.
	 * @param centerFunctionIcon The centerFunctionIcon property.
	 * @see #getCenterFunctionIcon
	 */
	public void setCenterFunctionIcon(boolean centerFunctionIcon) {
		this.centerFunctionIcon = centerFunctionIcon;
	}

	/**
	 * Gets the CenterFunctionIcon property.
	 * @return The centerFunctionIcon property.
	 * @see #setCenterFunctionIcon(boolean)
	 */
	public boolean getCenterFunctionIcon() {
		return centerFunctionIcon;
	}
	
	
}
