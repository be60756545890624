/*
 * Keeps three subnetwork icons in the settings under keys built from the CSS type; for example,
 * "Subnetwork" + ".Collapse.Icon" gives "Subnetwork.Collapse.Icon". reset writes each key's
 * default value back through the setters, while reset(Object) puts the same defaults on a given
 * CSS bean instead.
 */
package ilog.tgo.resource.renderer;

import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.beans.components.IltSubnetworkCSSBean;
import ilog.tgo.resource.internal.IltSettingsUtil;

import java.awt.Image;

public class IltSubnetworkRenderer extends IltSettingsRenderer{
    @Override
    public void reset(){
        setCollapseIcon( (Image)IltSettingsUtil.getDefaultSettingValue( getCSSType() + ".Collapse.Icon" ) );
        setEmptyIcon( (Image)IltSettingsUtil.getDefaultSettingValue( getCSSType() + ".Empty.Icon" ) );
        setExpandIcon( (Image)IltSettingsUtil.getDefaultSettingValue( getCSSType() + ".Expand.Icon" ) );
    }

    @Override
    public void reset( Object object ){
        // The object must be an IltSubnetworkCSSBean, and any other type fails the cast with a
        // ClassCastException.
        IltSubnetworkCSSBean bean = (IltSubnetworkCSSBean)object;
        bean.setCollapseIcon( (Image)IltSettingsUtil.getDefaultSettingValue( getCSSType() + ".Collapse.Icon" ) );
        bean.setEmptyIcon( (Image)IltSettingsUtil.getDefaultSettingValue( getCSSType() + ".Empty.Icon" ) );
        bean.setExpandIcon( (Image)IltSettingsUtil.getDefaultSettingValue( getCSSType() + ".Expand.Icon" ) );
    }

    public String getCSSClass(){
        return null;
    }

    /**
     * This string is the prefix of every settings key used here, so changing it moves all three
     * icons to other keys.
     */
    public String getCSSType(){
        return "Subnetwork";
    }

    /** Sets the collapse icon.
     * @param icon  the icon.
     */
    public void setCollapseIcon( Image icon ){
        IltSettings.SetValue( getCSSType() + ".Collapse.Icon", icon );
    }

    /** Sets the empty icon.
     * @param icon  the icon.
     */
    public void setEmptyIcon( Image icon ){
        IltSettings.SetValue( getCSSType() + ".Empty.Icon", icon );
    }

    /** Sets the expand icon.
     * @param icon  the icon.
     */
    public void setExpandIcon( Image icon ){
        IltSettings.SetValue( getCSSType() + ".Expand.Icon", icon );
    }
}
