/*
 * Named enumeration values for base styles. Each named instance registers itself in the shared
 * metainfo when it is constructed. The subclass tags SONET base styles while keeping the same
 * registration.
 */
package ilog.tgo.graphic;

import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

public class IltBaseStyle extends IlEnum {

	public static IltBaseStyle CarryingTraffic;
	public static IltBaseStyle NoTraffic;
	public static IltBaseStyle OutOfService;
	public static IltBaseStyle NotInstalled;
	public static IltBaseStyle Indeterminate;

	public static IlEnumInfo metainfo;

	static {
		// The static block creates metainfo between Trace begin and end markers, and it runs
		// before any constructor can call addElement.
		Trace.BeginInit(ilog.tgo.graphic.IltBaseStyle.class);
		metainfo = new IlEnumInfo(ilog.tgo.graphic.IltBaseStyle.class);
		Trace.EndInit(ilog.tgo.graphic.IltBaseStyle.class);
	}

	public IltBaseStyle() {
	}

	/**
	 * Sets the name before registration, so metainfo receives an element whose name is already
	 * set.
	 */
	public IltBaseStyle(String paramString) {
		setName(paramString);
		metainfo.addElement(this);
	}

	public static class SONETBaseStyle extends IltBaseStyle {
		public SONETBaseStyle(String paramString) {
			super(paramString);
		}
	}
}
