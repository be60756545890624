package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import ilog.views.IlvTransformer;

import java.util.Properties;

import org.openide.ErrorManager;

/**
 * Network view settings holds settings for saving and restoring network views.
 **/
public class NetworkViewSettings {
    // setView
    /**
     * Set the current view to the given value.
     **/
    public void setView( DomainEntity view ) {
        // A null view removes the key instead of storing an empty value.
        if ( view != null ) {
            setSetting(VIEW_KEY, view.stringify());
        } else {
            clearSetting(VIEW_KEY);
        } // if()
    } // setView()

    // getView
    /**
     * Get this settings view.
     **/
    public DomainEntity getView() {
        DomainEntity entity = null;
        String value = getSetting(VIEW_KEY);
        if ( value != null ) {
            entity = DomainEntity.instance(value);
        } // if()
        return ( entity );
    } // getView()

    // setEditMode
    /**
     * Set the current edit mode for the view.
     **/
    public void setEditMode( boolean editMode ) {
        setSetting(EDIT_MODE, Boolean.toString(editMode));
    } // setEditMode()

    // isEditMode
    /**
     * Get this settings edit mode.
     **/
    public boolean isEditMode() {
        boolean editMode = false;
        String value = getSetting(EDIT_MODE);
        if ( value != null ) {
            // Any text other than "true", ignoring case, reads as false.
            editMode = Boolean.valueOf(value);
        } // if()
        return ( editMode );
    } // isEditMode()

    // setTransformer
    /**
     * Set the current transformer.
     **/
    public void setTransformer( IlvTransformer t ) {
        // Stored as six comma-separated numbers in the order x11, x12, x21, x22, x0, y0, matching
        // the index constants. For example, the identity transformer gives
        // "1.0,0.0,0.0,1.0,0.0,0.0".
        if ( t != null ) {
            StringBuffer buf = new StringBuffer();
            buf.append(t.getx11());
            buf.append(SPLIT_CHAR);
            buf.append(t.getx12());
            buf.append(SPLIT_CHAR);
            buf.append(t.getx21());
            buf.append(SPLIT_CHAR);
            buf.append(t.getx22());
            buf.append(SPLIT_CHAR);
            buf.append(t.getx0());
            buf.append(SPLIT_CHAR);
            buf.append(t.gety0());
            setSetting(TRANSFORMATION_MATRIX, buf.toString());
        } else {
            clearSetting(TRANSFORMATION_MATRIX);
        } // if()
    } // setTransformer()

    // getTransformer
    /**
     * Get the current transformer.
     **/
    public IlvTransformer getTransformer() {
        IlvTransformer t = null;
        String value = getSetting(TRANSFORMATION_MATRIX);
        if ( value != null ) {
            String[] values = value.split(String.valueOf(SPLIT_CHAR));
            // Any other count leaves the result null. A field that fails to parse falls back to
            // the default transformer's value for that position.
            if ( values.length == 6 ) {
                t = new IlvTransformer();
                double x11 =
                    parseDouble(values[ X11 ], t.getx11());
                double x12 =
                    parseDouble(values[ X12 ], t.getx12());
                double x21 =
                    parseDouble(values[ X21 ], t.getx21());
                double x22 =
                    parseDouble(values[ X22 ], t.getx22());
                double x0 =
                    parseDouble(values[ X0 ], t.getx0());
                double y0 =
                    parseDouble(values[ Y0 ], t.gety0());
                t.setValues(x11, x12, x21, x22, x0, y0);
            } // if()
        } // if
        return ( t );
    } // getTransformer()

    /**
     * Read the settings from the given properties.
     */
    public void read( Properties settings ) {
        // Replaces the current contents with a copy of the given entries. Defaults held by the
        // argument are not copied by putAll.
        if ( mySettings == null ) {
            mySettings = new Properties();
        } else {
            mySettings.clear();
        }
        mySettings.putAll(settings);
    } // read()

    /**
     * Write the settings into the given properties.
     */
    public void write( Properties settings ) {
        // Writes nothing if no setting was ever set or read.
        if ( mySettings != null ) {
            settings.putAll(mySettings);
        }
    } // write()

    /**
     * Get the view settings as properties.
     */
    Properties toProperties() {
        // Returns the live object, not a copy. It is null before any setting is set or read.
        return mySettings;
    } // toProperties()

    // clearSetting
    /**
     * Clear a settings value.
     **/
    private void clearSetting( String key ) {
        if ( mySettings != null ) {
            mySettings.remove(key);
        } // if()
    } // clearSetting()

    // setSetting
    /**
     * Set a settings value.
     **/
    private void setSetting( String key, String value ) {
        if ( mySettings == null ) {
            mySettings = new Properties();
        } // if()
        mySettings.setProperty(key, value);
    } // setSetting()

    // getSetting
    /**
     * Get a settings value by key.
     **/
    private String getSetting( String key ) {
        String value = null;
        if ( mySettings != null ) {
            value = mySettings.getProperty(key);
        } // if()
        return ( value );
    } // getSetting()

    // parseDouble
    /**
     * Parse a double.
     **/
    private static double parseDouble( String value, double defaultValue ) {
        // The default is kept when parsing fails. The failure is only logged at informational
        // level.
        double v = defaultValue;
        try {
            v = Double.parseDouble(value);
        } catch ( NumberFormatException e ) {
            ErrorManager em = ErrorManager.getDefault()
                .getInstance("com.nokia.oss.tpfvwt");
            em.notify(ErrorManager.INFORMATIONAL, e);
        }
        return ( v );
    } // parseDouble()

    // Constants
    /**
     * Internal Settings
     **/

    public static final String VIEW_KEY = "com.nokia.oss.tpfvwt.vwtvie.NetworkViewSettings.ViewKey";
    public static final String VIEW_TITLE = "com.nokia.oss.tpfvwt.vwtvie.NetworkViewSettings.ViewTitle";
    public static final String TRANSFORMATION_MATRIX =
        "com.nokia.oss.tpfvwt.vwtvie.NetworkViewSettings.TransformationMatrix";
    public static final String EDIT_MODE =
        "com.nokia.oss.tpfvwt.vwtvie.NetworkViewSettings.EditMode";
    /**
     * A comma is a safe separator because Double.toString never produces one. split also treats it
     * as a literal, not a regex metacharacter.
     */
    private static final char SPLIT_CHAR = ',';

    /**
     * Data within the mySettings.
     */
    private static final int X11 = 0;
    private static final int X12 = 1;
    private static final int X21 = 2;
    private static final int X22 = 3;
    private static final int X0 = 4;
    private static final int Y0 = 5;

    /**
     * Internal variables
     */
    private Properties mySettings;
} // class NetworkViewSettings
