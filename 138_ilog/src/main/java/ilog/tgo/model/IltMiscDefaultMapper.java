package ilog.tgo.model;

import ilog.tgo.mapper.state.IltStateSystemMapper;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.util.Trace;

import java.awt.Image;

/**
 * Default mapper of miscellaneous states.
 * <p> This class maps the secondary state instances
 * with an As Is representation (ie it provides a static image
 * associated to a secondary state).
 */
public class IltMiscDefaultMapper extends IltStateSystemMapper
{
	//----------------------------------------------------------------------
	// Class load tracing
	//
	static {
		Trace.BeginInit(ilog.tgo.model.IltMiscDefaultMapper.class);
		Trace.EndInit(ilog.tgo.model.IltMiscDefaultMapper.class);
	}
	
	/**
	 * Sets a mapping.
	 * @param sec The secondary state
	 * @param image The icon to be associated to that secondary
	 */
	public static void SetSecStateMapping(IltMisc.SecState sec, Image image) {
		// The settings key is the state name plus ".Icon"; a state named "X" uses "X.Icon".
		// GetSecStateMapping reads the same key.
		IltSettings.SetValue(sec.getName() + ".Icon", image);
	}

	/**
	 * Returns the icon mapping for a secondary state.
	 */
	public static Image GetSecStateMapping(IltMisc.SecState sec) {
		return IltSettings.GetImage(sec.getName() + ".Icon");
	}
}
