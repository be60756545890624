/*
 * An LED card item whose renderer setup adds one step to the inherited one: antialiasing on LED
 * renderers follows the legend's AntiAliasing flag.
 */
package ilog.tgo.graphic.internal.base;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltLedBaseRenderer;
import ilog.tgo.model.IltCardItem;

public class IltLedBase extends IltCardItemBase {

	public IltLedBase(IltcGraphicElementAggregate delegation) {
		super(delegation);
	}
	@Override
	protected void initRendererResources(IltCompositeGraphic cg,
			IltBaseRenderer renderer) {
		super.initRendererResources(cg, renderer);
		// Other renderer types get only the inherited setup.
		if(renderer instanceof IltLedBaseRenderer){
			((IltLedBaseRenderer)renderer).setAntialiasing(cg.getLegend().getBoolean(
					IltCardItem.AntiAliasing));
		}
	}
}
