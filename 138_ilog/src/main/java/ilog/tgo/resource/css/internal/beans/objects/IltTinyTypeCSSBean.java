package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.IltTinyTypeCustomization;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.internal.IltSettingsUtil;

/**
 * Holds the tiny-type renderer for one CSS entity and copies it between this bean and the settings
 * key "<fullName>.Renderer".
 */
public class IltTinyTypeCSSBean implements IltTinyTypeCustomization, IltCSSBean {

	protected IltBaseRendererFactory tinyRenderer;

	/**
	 * Reset to the default settings.
	 * 
	 * @param entity entity information
	 */
	public void reset(IltObjectCSSEntity entity) {
		String fullName = entity.getFullName();
		// Reads the look-and-feel default, not the current setting, so a reset discards values
		// written by earlier apply calls. For full name "A" the key is "A.Renderer".
		this.tinyRenderer = (IltBaseRendererFactory) IltSettingsUtil.getDefaultSettingValue(fullName + ".Renderer");
	}

	/**
	 * Apply the bean values into the specific settings key.
	 * 
	 * @param entity entity information
	 */
	public void apply(IltObjectCSSEntity entity) {
		String fullName = entity.getFullName();
		// The renderer is written even when it is null.
		IltSettings.SetValue(fullName + ".Renderer", this.tinyRenderer);
	}

	/**
	 * Sets the tiny renderer.
	 * 
	 * @param tinyRenderer the tiny renderer
	 */
	public void setTinyRenderer(IltBaseRendererFactory tinyRenderer) {
		this.tinyRenderer = tinyRenderer;
	}

	/**
	 * Returns the tiny renderer.
	 * 
	 * @return the tiny renderer
	 */
	public IltBaseRendererFactory getTinyRenderer() {
		return this.tinyRenderer;
	}
}
