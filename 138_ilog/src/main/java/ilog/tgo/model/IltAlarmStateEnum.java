/*
 * Defines the two alarm state categories, Raw and Impact, as IlEnum constants collected in a
 * shared metainfo, and registers property editors for the enum and for its array type.
 */
package ilog.tgo.model;

import ilog.tgo.model.internal.IltAlarmStateEnumArrayEditor;
import ilog.tgo.model.internal.IltAlarmStateEnumEditor;
import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

public class IltAlarmStateEnum
	extends IlEnum
{
	public static IlEnumInfo metainfo;
	static
	{
		Trace.BeginInit(IltAlarmStateEnum.class);
		// Must be created before the constants, because the named constructor adds each new
		// instance to it.
		metainfo = new IlEnumInfo(IltAlarmStateEnum.class, false);
		Raw = new IltAlarmStateEnum("Raw");
		Impact = new IltAlarmStateEnum("Impact");
		Trace.EndInit(IltAlarmStateEnum.class);
		// Enum Property editor registration.
		IlPropertyEditorManager.RegisterEditor(IltAlarmStateEnum.class, 
				IltAlarmStateEnumEditor.class);
		IlPropertyEditorManager.RegisterEditor(IlvReflection.arrayType(IltAlarmStateEnum.class),
				IltAlarmStateEnumArrayEditor.class);
	}

	public static IltAlarmStateEnum Raw;

	public static IltAlarmStateEnum Impact;

	public IltAlarmStateEnum(String name)
	{
		setName(name);
		metainfo.addElement(this);
	}

	/**
	 * Unlike the named constructor, this one does not add the instance to metainfo.
	 */
	public IltAlarmStateEnum()
	{
		super();
	}

	@Override
	public void setName(String name)
	{
		super.setName(name);
	}
}
