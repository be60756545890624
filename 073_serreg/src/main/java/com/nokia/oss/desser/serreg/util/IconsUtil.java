package com.nokia.oss.desser.serreg.util;

import javax.swing.Icon;

import org.netbeans.spi.enode.NbIcon;

/**
 * The status icons that a service registry node shows beside its own: the highest alarm severity
 * and the maintenance mode, from the UI module's image library.
 */
public final class IconsUtil {
    private static final String IMAGES = "com/nokia/oss/interfaces/uimodule/imagelibrary/";

    private IconsUtil() {
    }

    public static Icon getCriticalAlarmIcon() {
        return NbIcon.loadIcon(IMAGES + "tools/Alarm_critical_16.png", 16, "critical");
    }

    public static Icon getMajorAlarmIcon() {
        return NbIcon.loadIcon(IMAGES + "tools/Alarm_major_16.png", 16, "major");
    }

    public static Icon getMinorAlarmIcon() {
        return NbIcon.loadIcon(IMAGES + "tools/Alarm_minor_16.png", 16, "minor");
    }

    public static Icon getMaintenanceModeBold() {
        return NbIcon.loadIcon(IMAGES + "objects/maintenance.png", 16, "maintenance");
    }

    public static Icon getMaintenanceModeLight() {
        return NbIcon.loadIcon(IMAGES + "objects/maintenance_child.png", 16, "child maintenance");
    }
}
