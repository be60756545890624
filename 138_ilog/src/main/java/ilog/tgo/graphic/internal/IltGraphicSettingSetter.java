/*
 * A graphic update that stores one setting and value and, when applied, sets that setting on the
 * graphic's composite graphic.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;

public class IltGraphicSettingSetter
implements IltGraphicUpdate
{
	private IltGraphicSetting graphicSetting;
	private Object value;

	public IltGraphicSettingSetter(IltGraphicSetting graphicSetting, Object value) {
		this.graphicSetting = graphicSetting;
		this.value = value;
	}

	public IltGraphicSetting getGraphicSetting() { return graphicSetting; }
	public Object getValue()                     { return value; }

	public void apply(IltGraphic gr) {
		gr.getCompositeGraphic().setGraphicSetting(graphicSetting, value);
	}

}
