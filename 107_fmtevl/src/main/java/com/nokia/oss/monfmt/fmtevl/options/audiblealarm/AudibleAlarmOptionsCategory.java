/*
 * Registers the audible alarm options as a NetBeans options category. The name and title both come
 * from the same bundle key, and the icon image is loaded from a path read from
 * AudibleAlarmListOption's bundle. Each create() call returns a new panel controller.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.setting.AudibleAlarmListOption;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.netbeans.spi.options.OptionsCategory;
import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.Utilities;

public class AudibleAlarmOptionsCategory extends OptionsCategory {

    @Override
    public OptionsPanelController create() {
        return new AudibleAlarmOptionsPanelController();
    }

    @Override
    public String getCategoryName() {
        return PropertiesHandler.getMessage(AudibleAlarmOptionsCategory.class, ("UI/Services/AudibleAlarmOptions"));
    }

    @Override
    public String getTitle() {
        return PropertiesHandler.getMessage(AudibleAlarmOptionsCategory.class, ("UI/Services/AudibleAlarmOptions"));
    }

    @Override
    public Icon getIcon() {
        // The bundle entry gives a resource path, which Utilities.loadImage turns into an image
        // that is wrapped as an ImageIcon.
        final Image image = Utilities.loadImage(PropertiesHandler.getMessage(AudibleAlarmListOption.class, "AudibleAlarmListOption.icon"));
        return new ImageIcon(image);
    }

}
