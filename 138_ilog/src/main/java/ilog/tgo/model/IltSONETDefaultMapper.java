package ilog.tgo.model;

import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.mapper.state.IltSONETStateSystemMapper;
import ilog.tgo.mapper.state.IltStateSystemMapper;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.util.Trace;

import java.awt.Image;

/**
 * The <code>IltSONETDefaultMapper</code> class  provides default visualization
 * for SONET states and protections.
 * <p>
 * @see ilog.tgo.mapper.state.IltStateSystemMapper
 * @see ilog.tgo.model.IltSONET
 * @see ilog.tgo.model.IltMisc
 **/

public class IltSONETDefaultMapper
    extends IltStateSystemMapper {

    /**
     * Initializes the SONETDefaultMapper class.
     */
    static {
        Trace.BeginInit(IltSONETDefaultMapper.class);
        Trace.EndInit(IltSONETDefaultMapper.class);
    }


    /**
     * Gets the base style for the specified SONET state.
     * @param sonetState The SONET state.
     * @return The base style.
     */
    public static IltBaseStyle GetBaseStyle(IltSONET.State sonetState) {
        // Gives the same style that IltSONETStateSystemMapper gives. This class adds no state
        // mapping of its own.
        return IltSONETStateSystemMapper.GetBaseStyle(sonetState);
    }

    ///////////////////////////////////////////////////////////////////

    // Protections
    ///////////////////////////////////////////////////////////////////


    /**
     * Specifies the icon to be used for displaying the SONET protection.
     * The icon is stored in the settings under the name built from the
     * SONET protection icon pattern and the protection name.
     * @param protection The SONET protection.
     * @param icon The respective icon.
     */
    public static void SetProtectionMapping(IltSONET.Protection protection, Image icon) {        
        // The setting name is built from the icon pattern and the protection name, so protections
        // with the same name share one icon. A null protection throws NullPointerException.
        IltSettings.SetValue(IltSettingsUtil.getSettingName(IltSettingsUtil.SONET_PROTECTION_ICON_PATTERN, protection.getName()), icon);
    }

    /** 
     * Gets the image Icon for displaying the specified SONET protection.
     * @param protection The protection to consider.
     * @return The respective image Icon.
     * @see #SetProtectionMapping
     */
    public static Image GetProtectionMapping(IltSONET.Protection protection) {
        // Reads the same setting name that SetProtectionMapping writes.
        return IltSettings.GetImage(IltSettingsUtil.getSettingName(IltSettingsUtil.SONET_PROTECTION_ICON_PATTERN, protection.getName()));
    }
}
