package ilog.tgo.attacher;

import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.util.Trace;
import ilog.util.internal.IlFastMap;

/**
 * Controller of attacher infos. This class associates an attacher info to a
 * representation style.
 * <br>
 * @see IltAttacherInfo
 * @see IltAttacherConfigurator
 */
public class
IltAttacherInfoController
{
	// --------------------------------------------------------------------------
	static
	{
		Trace.BeginInit(IltAttacherInfoController.class);
		Trace.EndInit(IltAttacherInfoController.class);
	}

	// --------------------------------------------------------------------------
	/**
	 * Gets the attacher info attached to the specified representation style.
	 * @see #setAttacherInfo
	 * @param gRepStyle
	 *          the concerned representation style
	 * @return an attacher info or <code>null</code> if no info for
	 * this style has been specified
	 */
	public IltAttacherInfo
	getAttacherInfo(IltGraphicRepresentationStyle gRepStyle)
	{
		// null or a configured info for current style.
		return attacherInfos == null ? null : attacherInfos.get(gRepStyle);
	}

	// --------------------------------------------------------------------------
	/**
	 * Sets an attacher info to a representation style.
	 * @param gRepStyle
	 *          the concerned representation style
	 * @param attacherInfo
	 *          the new <i>attacher info</i>
	 */
	public void
	setAttacherInfo(IltGraphicRepresentationStyle gRepStyle,
					IltAttacherInfo attacherInfo)
	{
		// The map is created on the first set. Until then, getAttacherInfo returns null for every
		// style.
		if (attacherInfos == null)
			attacherInfos = new IlFastMap<IltGraphicRepresentationStyle, IltAttacherInfo>(3,0.9f);
		
		// A second put for the same style replaces the earlier info. Storing null makes
		// getAttacherInfo return null, the same result as a style that was never set.
		attacherInfos.put(gRepStyle, attacherInfo);
	}

	// --------------------------------------------------------------------------
	private IlFastMap<IltGraphicRepresentationStyle, IltAttacherInfo> attacherInfos;
}
