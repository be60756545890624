package com.nokia.oss.mofcli.client.settings;

import java.beans.IntrospectionException;

import org.openide.nodes.BeanNode;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
   Settings for how to display the alarm states of Managed Objects.

   See AlarmDisplaySettingsBeanInfo for supporting BeanInfo for integration
   with Netbeans property unit (e.g. PropertySheet).
 */
public class AlarmDisplaySettings extends AbstractSettings 
    implements HelpCtx.Provider {
    
    /** Constant to indicate a display mode of showing alarms in a balloon. */
    public static final int BALLOON_MODE = 1;

    
    /** Constant to indicate a display mode of blinking alarms. */
    public static final int BLINKING_MODE = 2;

    
    /** Name of the property to indicate the current display mode. */
    public static final String PROPERTY_DISPLAY_MODE = "displayMode";


    /**
       Return the singleton instance of the AlarmDisplaySettings.
     */
    public static AlarmDisplaySettings singleton() {
        // The instance exists once this class is initialized. Its construction has already run
        // initDefaults() and read().
        return theSettings;
    }

    
    /**
       Return a node representing the singleton AlarmDisplaySettings.
     */    
    public static Node nodeInstance()
        throws IntrospectionException {
        
        return singleton().createNode();
    }

    
    /**
       Get current alarm display mode (BALLOON_MODE or BLINKING_MODE).

       @return an indicator of BALLOON_MODE or BLINKING_MODE.
     */    
    public int getDisplayMode() {
        return getInt(PROPERTY_DISPLAY_MODE);
    }
    

    /**
       Set the display mode.
       @param theMode BALLOON_MODE or BLINKING_MODE.
     */
    public void setDisplayMode(int theMode) {
        int pOldMode = getDisplayMode();
        
        // Any int is stored as given; the property editor and the options panel map only 1 and 2.
        if (theMode != pOldMode) {
            putInt(PROPERTY_DISPLAY_MODE, theMode);
        }
    }
    

    /**
       Private Singleton Constructor.
     */
    private AlarmDisplaySettings() {
        super();
    }

    
    /**
       Setup with defaults.
     */
    @Override
    protected void initDefaults() {
        // Runs inside the AbstractSettings constructor. With nothing stored yet, the mode reads 0,
        // so this puts BLINKING_MODE in memory. It is not written out, because reading has not
        // finished.
        setDisplayMode(BLINKING_MODE);
    }

    
    /**
       Instantiate a BeanNode.
     */
    private Node createNode()
        throws IntrospectionException {
        // BeanNode finds AlarmDisplaySettingsBeanInfo by the JavaBeans naming convention, which
        // supplies the displayMode property and its editor.
        BeanNode pNode = new BeanNode(this);
        pNode.setDisplayName(NbBundle.getMessage(AlarmDisplaySettings.class,
                                                 "AlarmDisplaySettings.Name"));
        pNode.setIconBaseWithExtension("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/alarm_display_settings.gif");
        return pNode;
    }

    
    /**
       Return the Help Context.

       @return the help context.
     */
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Customizing Managed Object Option");
    }

    // reference to the singleton, created when the class is loaded.
    private static AlarmDisplaySettings theSettings =
      new AlarmDisplaySettings();


}    // AlarmDisplaySettings
