package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.IltTypeCustomization;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.internal.IltSettingsUtil;

/**
 * Adds a renderer, stored under "<fullName>.Renderer", to the values kept by the enumeration bean.
 */
public class IltTypeCSSBean
	extends IltEnumerationCSSBean implements IltTypeCustomization {

	protected IltBaseRendererFactory renderer;

	/**
	 * Reset to the default settings.
	 * 
	 * @param entity entity information
	 */
	public void reset(IltObjectCSSEntity entity) {
		// The superclass resets its own values first. The renderer then comes from the
		// look-and-feel defaults rather than the current settings.
		super.reset(entity);
		String fullName = entity.getFullName();
		this.renderer = (IltBaseRendererFactory) IltSettingsUtil.getDefaultSettingValue(fullName + ".Renderer");
	}

	/**
	 * Apply the bean values into the specific settings key.
	 * 
	 * @param entity entity information
	 */
	public void apply(IltObjectCSSEntity entity) {
		// The superclass values are written before the renderer, and a null renderer is written as
		// well.
		super.apply(entity);
		String fullName = entity.getFullName();
		IltSettings.SetValue(fullName + ".Renderer", this.renderer);
	}

	/**
	 * Set the user defined renderer.
	 * @param renderer the user defined renderer.
	 */
	public void setRenderer(IltBaseRendererFactory renderer) {
		this.renderer = renderer;
	}

	/**
	 * Returns the user defined renderer. 
	 * @return the user defined renderer.
	 */
	public IltBaseRendererFactory getRenderer() {
		return this.renderer;
	}
}
