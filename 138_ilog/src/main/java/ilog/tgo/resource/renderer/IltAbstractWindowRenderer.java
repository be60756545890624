/*
 * Keeps the icon and acknowledged icon of one kind of window in the global settings, under keys
 * built from the CSS type a subclass returns. The setters write those keys. Both reset forms read
 * the default values of the same keys, putting them either back into the settings or into a CSS
 * bean.
 */
package ilog.tgo.resource.renderer;

import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.beans.components.IltWindowCSSBean;
import ilog.tgo.resource.internal.IltSettingsUtil;

import java.awt.Image;

public abstract class IltAbstractWindowRenderer extends IltSettingsRenderer {

    protected IltAbstractWindowRenderer() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset() {
        // Each key is the CSS type plus a suffix. For the type "InformationWindow" the keys are
        // "InformationWindow.Icon" and "InformationWindow.Acknowledged.Icon".
        setIcon((Image) IltSettingsUtil
            .getDefaultSettingValue(getCSSType() + ".Icon"));
        setAcknowledgedIcon((Image) IltSettingsUtil
            .getDefaultSettingValue(getCSSType() + ".Acknowledged" + ".Icon"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset(Object object) {
        // The argument must be an IltWindowCSSBean, or the cast throws ClassCastException.
        final IltWindowCSSBean bean = (IltWindowCSSBean) object;
        bean.setIcon((Image) IltSettingsUtil
            .getDefaultSettingValue(getCSSType() + ".Icon"));
        bean.setAcknowledgedIcon((Image) IltSettingsUtil
            .getDefaultSettingValue(getCSSType() + ".Acknowledged" + ".Icon"));
    }

    public String getCSSClass() {
        return null;
    }

    public void setIcon(Image icon) {
        IltSettings.SetValue(getCSSType() + ".Icon", icon);
    }

    public void setAcknowledgedIcon(Image icon) {
        IltSettings.SetValue(getCSSType() + ".Acknowledged" + ".Icon", icon);
    }

    /**
     * Returns the CSS type.
     * <p>
     * In all subclasses, this abstract method must return a value which is
     * references in the CSS.
     * </p>
     * 
     * @return the CSS type.
     */
    abstract public String getCSSType();
}
