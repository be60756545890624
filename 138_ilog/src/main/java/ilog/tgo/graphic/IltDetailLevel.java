package ilog.tgo.graphic;

import ilog.tgo.graphic.internal.IltDetailLevelArrayEditor;
import ilog.tgo.graphic.internal.IltDetailLevelEditor;
import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

/**
 * This class defines the detail level type.
 * <p>A detail level defines which graphic objects will be filled with
 * details.
 * <ul>
 * <li>If the detail level is <code>IltDetailLevel.NoDetails</code>, just
 * the node box and inner texts are shown.
 * <li>If the detail level is <code>IltDetailLevel.FewDetails</code>, few
 * details are added to the basic generated detail (node and inner texts).
 * <li>If the detail level is <code>IltDetailLevel.MaximumDetails</code>,
 * all details are displayed.
 * </ul>
 */
public class IltDetailLevel
	extends IlEnum
{
	/**
	 * Static information for this class.
	 * <p>This is a statically initialized object the first time the class is loaded.
	 * It is used to enumerate the values available in this class.</p>
	 */
	static public IlEnumInfo metainfo;
	/**
	 * This must stay above the constants: static initializers run in textual order, and each named
	 * constructor adds itself to metainfo.
	 */
	static
	{
		Trace.BeginInit(IltDetailLevel.class);
		metainfo = new IlEnumInfo(IltDetailLevel.class, false);
	}

	/**
	 * A detail level which generates no details.
	 * <p>Only the node box and inner texts are shown.</p>
	 */
	static public IltDetailLevel NoDetails = new IltDetailLevel("NoDetails");
	/**
	 * A detail level which generates a small number of details.
	 * <p>Few details are added to the basic generated detail (node and inner texts).</p>
	 */
	static public IltDetailLevel FewDetails = new IltDetailLevel("FewDetails");
	/**
	 * A detail level which generates all the details.
	 */
	static public IltDetailLevel MaximumDetails = new IltDetailLevel("MaximumDetails");
	/**
	 * EndInit runs only after the three constants below BeginInit have been created and
	 * registered.
	 */
	static
	{
	Trace.EndInit(IltDetailLevel.class);
	// Editors are registered for both the single type and its array type so bean tools can edit
	// either.
	IlPropertyEditorManager.RegisterEditor(IltDetailLevel.class,
										   IltDetailLevelEditor.class);
	IlPropertyEditorManager
		.RegisterEditor(IlvReflection.arrayType(IltDetailLevel.class),
					IltDetailLevelArrayEditor.class);
	}

	/**
	 * Creates a new detail level.
	 * @param name A user-readable name for this detail level.
	 */
	public IltDetailLevel(String name) {
		setName(name);
		// Every named instance joins the enumeration. The no-argument constructor skips this, so
		// such instances are not enumerated.
		metainfo.addElement(this);
	}

	/** Default constructor. This constructor should not be used. */
	public IltDetailLevel() {}

	// Defines the name property.
	/**
	 * Defines the name of this detail level.
	 * @param name The new name for this detail level.
	 */
	public void setName(String name)
	{ super.setName(name);}
}
