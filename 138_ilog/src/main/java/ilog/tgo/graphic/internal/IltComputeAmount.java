package ilog.tgo.graphic.internal;

import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

/**
 * An enumeration type for the different options available while computing graphic bounds.
 */
public class IltComputeAmount extends IlEnum {
	/**
	 * Indicates that one is only interested by the area used by the graphic on the screen.
	 */
	public static IltComputeAmount OnlyShape;

	/**
	 * Indicates that the calculated bounds need to take into account everything including
	 * the various decorations managed by the graphic.
	 */
	public static IltComputeAmount Full;

	public static IlEnumInfo metainfo;

	static {
		// The enum info is created between the trace init markers, during class initialization.
		Trace.BeginInit(IltComputeAmount.class);
		metainfo = new IlEnumInfo(IltComputeAmount.class);
		Trace.EndInit(IltComputeAmount.class);
	}

	/**
	 * Returns a when a is Full, otherwise b. Combine(OnlyShape, Full) is Full and
	 * Combine(OnlyShape, OnlyShape) is OnlyShape.
	 */
	public static IltComputeAmount Combine(IltComputeAmount a, IltComputeAmount b) {
		if (a == Full) {
			return a;
		}
		return b;
	}

};
