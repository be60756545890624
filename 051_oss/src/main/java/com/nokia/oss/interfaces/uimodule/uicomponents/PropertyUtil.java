package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utilities for finding system properties.
 * 
 */
public class PropertyUtil {

    private static final Logger LOGGER = Logger.getLogger(PropertyUtil.class.getName());
    

    private static final String ON = "on";
    private static final String OFF  = "off";

    private PropertyUtil() {}

    /**
     * Get the flag value to show monitor viewer dialog when monitored values
     * become overload and again stable.  
	 * 
	 * @return Returns <code>true</code> if system property <code>monitor.show.dialog.on.overload.and.stable</code> is <code>on</code>.
	 * By default, it returns <code>false</code>. 
     */
    public static boolean showOverloadDialogByDefault() {
        // Case is ignored, so "ON" counts. Any value other than "on" means false.
        String showDialog = 
            System.getProperty("monitor.show.dialog.on.overload.and.stable",OFF);
        return ON.equalsIgnoreCase(showDialog);
    }
 
    /**
     * The blinking flag for the overload and stable state messages
	 * 
	 * @return blinking flag which says whether to blink the overload and stable messages or not.
	 * Default blinking flag is <code>true</code>.
    */
    public static boolean blinkOverloadMessage() {
        // Defaults to on. Any value other than "on", in any case, turns blinking off.
        String blinking = System.getProperty(
            "monitor.overload.and.stable.msg.blinking",ON);
        return ON.equalsIgnoreCase(blinking);
    }

    /**
     * The blinking interval for the overload and stable state messages
	 * 
	 * @return blinking interval in miliseconds. Default is 2 seconds.
     */
    public static int blinkingInterval() {

        String seconds = System.getProperty(         
            "monitor.overload.and.stable.msg.blinking.interval.in.seconds","2");
        int interval = 2;
        try {
            int intervalProp = Integer.parseInt(seconds);
            // Negative values keep the default of 2. Zero is accepted and yields 0 ms.
            if (intervalProp >= 0) {
                interval = intervalProp;
            }
        } catch (NumberFormatException e) {
			LOGGER.log(Level.WARNING, "Invalid blinking interval value: {0}", e.getMessage());
        }
        // Seconds to milliseconds. Example: 3 becomes 3000.
        return interval * 1000;
    }

    /**
     * @return Stable state message color.
     */
    public static Color getStableColor() {
        return createColor("monitor.stable.msg.color.hex.code", "#008000");
    }

    /**
     * @return Overload state message color.
     */
    public static Color getOverloadColor() {
        return createColor("monitor.overload.msg.color.hex.code", "#FF0000");
    }

    /**
     * Color.decode throws NumberFormatException on bad input. The property's default hex code is
     * then decoded instead, so the default must itself be a valid code.
     */
    private static Color createColor(String colorSysProp, String defColorHexCode) {
        String colorCode = System.getProperty(colorSysProp, defColorHexCode); 
        LOGGER.log(Level.FINE, "Stable color hex code: {0}", colorCode);
		Color color = null;
		try {
			color = Color.decode(colorCode);
		} catch (RuntimeException e) {
			LOGGER.log(Level.WARNING, "Invalid color code available for property: "+ colorSysProp, e);
		} finally {
			if (color == null) {
				color =Color.decode(defColorHexCode);
			}
		}
		LOGGER.log(Level.FINE, "Color: {0}", color);
		return color;
    }
}
