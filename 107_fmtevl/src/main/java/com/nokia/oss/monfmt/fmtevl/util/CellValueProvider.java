package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ByteLookupTable;
import java.awt.image.LookupOp;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import org.netbeans.spi.enode.NbIcon;

/**
 * Builds per-column rendering data from bundle keys named "<prefix>.<column>.<field>". Severity
 * colours come from system preferences. init must run before getMethods or getCellValue are used.
 */
public class CellValueProvider {
    private static final int HEX_DEC_BASE = 16;
    private static final String RIGHT_ALIGNMENT = "RIGHT";
    private static final String LEFT_ALIGNMENT = "LEFT";

    private boolean myInitialized = false;
    private Class mySourceClass;
    private String myPrefix;

    private Vector myModelColumnToMethodsMappers;

    private static final String COLOR_PREFERENCES_NODE_PATH = "/com/nokia/oss/monfmt/";
    private static final String HEXANUMERIC_REGEX = "\\p{XDigit}+";
    private static final String DEFAULT_COLOR_VALUE = "FFFFFF";
    private static final int HEX_BASE = 16;
    private static final Logger LOGGER = Logger.getLogger(CellValueProvider.class.getName());
    
    /**
     * Creates a CellValue provider for a given source; it must be initialized
     * prior to usage.
     * 
     * @param sourceClass
     *            the class associated with the properties
     * @param prefix
     *            the prefix associated with the properties to be read
     */
    public CellValueProvider(Class sourceClass, String prefix) {
        mySourceClass = sourceClass;
        myPrefix = prefix;
    }

    /**
     * Retrieves if the CellValue provider for a given source is initialized it
     * must be initialized prior to usage.
     * 
     * @return true if the cell value provider was successfuly initialized, false
     *         otherwise
     */
    public boolean isInitialized() {
        return myInitialized;
    }

    /**
     * Initializes the CellValue provider for a given source it must be
     * initialized prior to usage.
     * 
     * @param columnNames
     *            the column names
     * @throws MalformedURLException
     * @throws SecurityException
     * @throws NoSuchMethodException
     * @throws ClassNotFoundException
     */
    public void init(String[] columnNames) throws MalformedURLException, SecurityException,
        NoSuchMethodException, ClassNotFoundException {
        // setSize fills every slot with null so that set(c, ...) below works. A column skipped by
        // the continue keeps null.
        myModelColumnToMethodsMappers = new Vector(columnNames.length);
        myModelColumnToMethodsMappers.setSize(columnNames.length);
        Preferences preferences = Preferences.systemRoot();
        for (int c = 0; c < columnNames.length; c++) {
            String prefix = myPrefix + "." + columnNames[c];
            Method valueMethod = null;
            Method displayMethod = null;
            Integer alignment = null;
            String className = getBundleString(mySourceClass, prefix + ".columnClass");
            String methodName = getBundleString(mySourceClass, prefix + ".valueMethod");
            if (methodName != null) {
                // getDeclaredMethod with no parameter types finds only a no-argument method
                // declared on that class itself, not an inherited one.
                valueMethod = Class.forName(className).getDeclaredMethod(methodName);
            }
            methodName = getBundleString(mySourceClass, prefix + ".displayMethod");
            if (methodName != null) {
                displayMethod = Class.forName(className).getDeclaredMethod(methodName);
            }
            String alignmentType = getBundleString(mySourceClass, prefix + ".alignmentMethod");
            if (alignmentType != null) {
                // Any other text leaves alignment null, which Methods stores as 0. That is
                // SwingConstants.CENTER.
                if (alignmentType.equals(LEFT_ALIGNMENT)) {
                    alignment = new Integer(SwingConstants.LEFT);
                } else if (alignmentType.equals(RIGHT_ALIGNMENT)) {
                    alignment = new Integer(SwingConstants.RIGHT);
                }
            }
            String numString = getBundleString(mySourceClass, prefix + ".valueNum");
            Map valueToCellValueMap = null;
            if (numString != null) {
                // valueNum decides how many entries are built. List items beyond num are ignored,
                // and missing items leave a null value or empty text.
                int num = Integer.parseInt(numString);
                String valuesString = getBundleString(mySourceClass, prefix + ".values");
                String textesString = getBundleString(mySourceClass, prefix + ".textes");
                // Items are not trimmed. "1, 2" yields " 2", which Integer.valueOf rejects with a
                // NumberFormatException that leaves init.
                String[] values = valuesString == null ? null : valuesString.split(",");
                String[] textes = textesString == null ? null : textesString.split(",");
                /*
                 * Get colors from preferences. 
                 * color Path is COLOR_PREFERENCES_NODE_PATH + column name
                 */
                String[] colors = null;
                String colorPath = COLOR_PREFERENCES_NODE_PATH + columnNames[c];
                Preferences filtersPrefs = getPreferences(colorPath, preferences);
                try {
                    // Colours are looked up only when the preference node has keys and texts
                    // exist. Otherwise colors stays null and no cell gets a colour from
                    // preferences.
                    if (filtersPrefs.keys().length != 0 && textes != null && textes.length > 0) {
                        colors = getColors(filtersPrefs, textes);
                    }
                } catch (BackingStoreException e) {
                    LOGGER.log(Level.WARNING, "unable to read preferences file", e);
                }
                String blinkColorsString = getBundleString(mySourceClass, prefix + ".blinkColors");
                String[] blinkColors = blinkColorsString == null ? null : blinkColorsString
                    .split(",");
                String valueType = getBundleString(mySourceClass, prefix + ".valueType");
                // Without valueType the column is skipped before set(c, ...). Its slot stays null
                // even if valueMethod or alignment were found.
                if (valueType == null) {
                    // apparently there were not values - maybe there is
                    // automatic valueType for all
                    continue;
                }
                valueToCellValueMap = new HashMap();
                // Example: valueNum=3, values "1,2", textes "A,B,C" with Integer type gives 1→A,
                // 2→B, null→C.
                for (int i = 0; i < num; i++) {
                    Color color = null;
                    Color blinkColor = null;
                    Icon icon = null;
                    String text = "";
                    Object value = null;
                    // Indices past the values list all use the null key, so the last of them wins.
                    if (values != null && i < values.length) {
                        if (Integer.class.getName().equals(valueType)) {
                            value = Integer.valueOf(values[i]);
                        } else if (Boolean.class.getName().equals(valueType)) {

                            value = Boolean.valueOf(values[i]);
                        } else {
                            value = values[i];
                        }
                    }
                    if (textes != null && i < textes.length) {
                        text = textes[i];
                    }
                    // Icon keys count from zero: "<prefix>.<column>.icon0", "icon1", and so on.
                    String key = prefix + ".icon" + i;
                    String path = getBundleString(mySourceClass, key);
                    if (path != null) {
                        icon = NbIcon.loadIcon(path, 16, key);
                    }
                    if (colors != null && i < colors.length) {
                        // A hex string maps to 0xRRGGBB, so "FF0000" is red. Preference colours
                        // were checked for hex digits, but bundle blink colours were not. A
                        // malformed blink colour throws NumberFormatException out of init.
                        color = new Color((int) Long.parseLong(colors[i], 16));
                    }
                    if (blinkColors != null && i < blinkColors.length) {
                        blinkColor = new Color(Integer.parseInt(blinkColors[i], 16));
                    }
                    // text is never null at this point, so every index below num gets an entry.
                    if (text != null || color != null || icon != null || blinkColor != null) {
                        CellValue cellValue = new CellValue(text, icon, color, blinkColor);
                        valueToCellValueMap.put(value, cellValue);
                    }
                }
            }
            myModelColumnToMethodsMappers.set(c, new Methods(valueMethod, displayMethod, alignment,
                className, valueToCellValueMap));
        }
        // This is set only after every column succeeded. If init throws, isInitialized stays false
        // while the mapper vector is partly filled.
        myInitialized = true;
    }
    /**
     * get the color values for hexanumeric values from preferences. If colors are not hexanumeric
     * get default colors.
     * 
     * @param filtersPrefs
     * @param textes
     * @return colors
     */
    static String[] getColors(Preferences filtersPrefs, String[] textes) {
        String[] colors = new String[textes.length];
        for (int i = 0; i < textes.length; i++) {
            String colorValue = filtersPrefs.get(textes[i], DEFAULT_COLOR_VALUE);
            // Only the characters are checked, not the length. More than six digits still passes
            // here, and values above 7FFFFFFF keep their low 32 bits when parsed.
            boolean isHexaNumeric = colorValue.matches(HEXANUMERIC_REGEX);
            if (isHexaNumeric) {
                colors[i] = colorValue;
            } else {
                LOGGER.log(
                    Level.WARNING,
                    "Unable to apply color.  Reason: Color value mentioned in preference is wrong for " +
                       textes[i] +
                    " severity. Default Color is applied.");
                colors[i]=DEFAULT_COLOR_VALUE;
            }
        }
        return colors;
    }

    private Preferences getPreferences(String colorPath, Preferences preferences) {
        // node() creates the node if it does not exist yet.
        return preferences.node(colorPath);
    }
    /**
     * if color value is hexanumeric, get integer color of hex value. If not hexanumeric
     * default color will apply. 
     * @param colorName
     * @param colorValue
     * @return color
     */
    static int getIntColorValue(String colorName, String colorValue) {
        int color;
        if (isHexaNumeric(colorValue)) {
            color = Integer.parseInt(colorValue, HEX_BASE);
        } else {
            LOGGER.log(Level.SEVERE,
                "Color value mentioned in preference is wrong for " + colorName + "severity.");
            color = Integer.parseInt(DEFAULT_COLOR_VALUE, HEX_BASE);
        }
        return color;
    }

    private static boolean isHexaNumeric(String colorValue) {
        return colorValue.matches(HEXANUMERIC_REGEX);
    }
    
    /**
     * Provides the cell value for the given methods and the real cell value.
     * 
     * @param methods
     *            methods used for colums
     * @param value
     *            the value that should be turned into cell value
     * @return the cell value or null, if no cell values available, or
     *         no rendering should be done
     */
    public CellValue getCellValue(Methods methods, Object value) {
        // Returns null when the column has no value map or the value is not in it. Keys compare
        // with equals, so the value must match valueType: Integer 3 matches, Long 3 does not.
        CellValue cellValue = null;
        if (methods.cellValues != null) {
            Object objectValue = methods.cellValues.get(value);
            cellValue = (CellValue)objectValue;
        }
        return cellValue;
    }

    /**
     * Provide all methods used for the additional data used by primary table.
     * This is a constant time and should be used to provide ever all methods
     * needed by a primary table model mapper.
     * 
     * @param modelColumn
     *            the model corresponding to the model column for which the
     *            methods and additional information will be used
     * @return the methods and additiona information for the given model column
     */
    public Methods getMethods(int modelColumn) {
        // Returns null for a column skipped during init. An index outside the column range throws
        // ArrayIndexOutOfBoundsException.
        return (Methods)myModelColumnToMethodsMappers.get(modelColumn);
    }

    /**
     * Any exception from the lookup is treated as a missing key and yields null.
     */
    private String getBundleString(Class aClass, String key) {
        String aString = null;
        try {
            aString = PropertiesHandler.getMessage(aClass, key);
            ToolLogger.getTraceLog().fine("Attribute found,use enumeration table rendering for " + key);
        } catch (Exception e) {
            ToolLogger.getTraceLog().fine( "Attribute not found,use default table rendering for " + key+" class:"+aClass);
            
        }
        return aString;
    }

    /**
     * Holds the data for a value of a cell. Like actual value method
     * (valueMethod in the properties), alignment method (alignmentMethod),
     * displaying method (displayMethod), class (columnClass) and the map from
     * value to the cell value (values, textes, colors, blinkColors).
     */
    public static class Methods {
        public Method valueMethod;
        public Method displayMethod;
        public int alignment;
        public String className;
        public Map cellValues;

        public Methods(Method valueMethod, Method displayMethod, Integer alignment,
            String className, Map cellValues) {
            this.valueMethod = valueMethod;
            this.displayMethod = displayMethod;
            this.alignment = alignment == null ? 0 : alignment.intValue();
            this.cellValues = new HashMap();
            this.className = className;
            this.cellValues = cellValues;
        }
    }

    /**
     * Class that contains individual cell drawing properties - color and icon
     */
    public static class CellValue {
        private Color darkerColor;
        private String text;
        private Icon icon;
        private Icon selectedIcon;
        private Color color;
        private Color blinkColor;

        /**
         * Constructor with cell value's rendering details
         * 
         * @param text
         * @param icon
         * @param color
         * @param blinkColor
         */
        public CellValue(String text, Icon icon, Color color, Color blinkColor) {
            this.text = text;
            this.icon = icon;
            this.color = color;
            if (color != null) {
                darkerColor = color.darker();
            }
            this.blinkColor = blinkColor;
            selectedIcon = processIcon(icon);
        }

        /**
         * Get function for selected cell color
         * 
         * @return Color
         */
        public Color getDarkerColor() {
            return darkerColor;
        }

        /**
         * Get function for blinking compared cells color
         * 
         * @return Color
         */
        public Color getBlinkColor() {
            return blinkColor;
        }

        /**
         * Get function for color
         * 
         * @return Color
         */
        public Color getColor() {
            return color;
        }

        /**
         * Get function for icon
         * 
         * @return Icon
         */
        public Icon getIcon() {
            return icon;
        }

        /**
         * Get function for selected icon
         * 
         * @return Icon
         */
        public Icon getSelectedIcon() {
            return selectedIcon;
        }

        /**
         * Get function for text
         * 
         * @return String
         */
        public String getText() {
            return text;
        }

        private Icon processIcon(Icon icon) {
            ImageIcon changedIcon = null;
            if (icon != null) {
                // The icon must be an ImageIcon whose image is a BufferedImage. Anything else
                // throws ClassCastException.
                changedIcon = new ImageIcon(((ImageIcon)icon).getImage());
                BufferedImage image = (BufferedImage)changedIcon.getImage();

                InvertFilter filter = new InvertFilter();
                BufferedImage filteredImage = filter.processImage(image);
                changedIcon.setImage(filteredImage);
            }
            return changedIcon;
        }

        private class InvertFilter {
            public BufferedImage processImage(BufferedImage image) {

                // Each byte component v becomes 255 - v, for example 0→255 and 200→55. Offset 0
                // means the component value is used directly as the index.
                byte[] invertArray = new byte[256];
                for (int counter = 0; counter < 256; counter++)
                    invertArray[counter] = (byte)(255 - counter);
                BufferedImageOp invertFilter = new LookupOp(new ByteLookupTable(0, invertArray),
                    null);
                return invertFilter.filter(image, null);
            }
        }
    }
}
