package ilog.cpl.graphic.views.internal;

import ilog.views.IlvGraphic;

/**
 * Call object applied to a graphic.
 */
public interface IlpCallObject {
	/**
	 * Applied to one graphic at a time; what the returned value means is up to the caller.
	 */
	public Object call(IlvGraphic gr);
}
