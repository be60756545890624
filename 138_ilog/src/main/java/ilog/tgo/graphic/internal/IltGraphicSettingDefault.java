package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltCompositeGraphic;

/**
 * Computes the default value of a graphic setting for a composite graphic.
 */
public interface IltGraphicSettingDefault 
{
	/**
	 * Called by IltGraphicSetting.defaultValue with the composite graphic being configured.
	 */
	public Object computeDefault(IltCompositeGraphic cg);
}
