/*
 * Stores a primary name, a secondary name and a segment count, and builds a new IltGaugeMapping
 * from them on each createValue call.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.util.internal.IlpLazyValue;
import ilog.tgo.graphic.IltGaugeMapping;

import java.util.Hashtable;

public class IltGaugeMappingLazyValue implements IlpLazyValue {
	private String primaryName;
	private String secondaryName;
	private int segments;

	public IltGaugeMappingLazyValue(String primaryName, String secondaryName) {
		this.primaryName = primaryName;
		this.secondaryName = secondaryName;
		// The two-argument form defaults to four segments.
		segments = 4;
	}

	public IltGaugeMappingLazyValue(String primaryName, String secondaryName,
			int segments) {
		this.primaryName = primaryName;
		this.secondaryName = secondaryName;
		this.segments = segments;
	}
	
	public Object createValue(Hashtable arguments) {
		// The arguments table is ignored, and the mapping's fourth argument is always null.
		return new IltGaugeMapping(primaryName, secondaryName, segments, null);
	}
}
