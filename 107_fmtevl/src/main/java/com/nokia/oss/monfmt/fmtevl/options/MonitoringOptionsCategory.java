/*
 * Registers the monitoring desktop entry in the NetBeans options dialog. It supplies a localized
 * name and title, loads its icon from a path in the event-list properties, and creates a fresh
 * controller for each create call.
 */
package com.nokia.oss.monfmt.fmtevl.options;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.setting.EventListOption;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.netbeans.spi.options.OptionsCategory;
import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.Utilities;

public class MonitoringOptionsCategory extends OptionsCategory {

	public OptionsPanelController create() {
		return new MonitoringDesktopOptionsPanelController();
	}

	public String getCategoryName() {
        // Uses the same message key as getTitle, so the category name and the title are identical.
        return PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"UI/Services/MonitoringDesktopOptions");
	}

	public Icon getIcon() {
		// The icon path is read from EventListOption's properties, not from this class's own
		// properties.
		Image image = Utilities.loadImage(PropertiesHandler.getMessage(EventListOption.class, "EventListOption.icon"));

		return new ImageIcon(image);
	}

	public String getTitle() {
	 return PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"UI/Services/MonitoringDesktopOptions");
	}

}
