/*
 * Defines named enum values for composite graphic settings, each holding a defaulter that computes
 * its value for a composite graphic and a transient flag.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

public class IltGraphicSetting extends IlEnum 
{
	public static IlEnumInfo metainfo;

	static {
		Trace.BeginInit(IltGraphicSetting.class);
		// The static block runs before any constructor, so metainfo exists when each constructor
		// adds its instance.
		metainfo = new IlEnumInfo(IltGraphicSetting.class);
		Trace.EndInit(IltGraphicSetting.class);
	}

	private IltGraphicSettingDefault defaulter;
	private boolean transientFlag = false;

	public IltGraphicSettingDefault getDefaulter() { return defaulter; }
	public void setDefaulter(IltGraphicSettingDefault f) { defaulter = f; }
	public Object defaultValue(IltCompositeGraphic cg) {
		return defaulter.computeDefault(cg);
	}

	public boolean isTransient() { return transientFlag; }
	public void setTransient(boolean b) { transientFlag = b; }

	public IltGraphicSetting(String name, IltGraphicSettingDefault defaulter) {
		super();
		setName(name);
		// Every constructed setting is registered in the shared metainfo under its name.
		metainfo.addElement(this);
		this.defaulter = defaulter;
	}
}
