package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.resource.renderer.IltAbstractWindowRenderer;
import ilog.tgo.resource.renderer.IltInfoWindowRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

/**
 * This class is used as a Bean shell allowing the customization of information window renderers.<br>
 */
public class IltInformationWindowCSSBean extends IltWindowCSSBean {

	/**
	 * The renderer must be an IltInfoWindowRenderer or the cast throws. Only the icon and the
	 * acknowledged icon inherited from IltWindowCSSBean are passed on.
	 */
	public void apply(IltSettingsRenderer renderer) {
		IltAbstractWindowRenderer iwr = (IltInfoWindowRenderer) renderer;
		iwr.setIcon(getIcon());
		iwr.setAcknowledgedIcon(getAcknowledgedIcon());
	}

}
