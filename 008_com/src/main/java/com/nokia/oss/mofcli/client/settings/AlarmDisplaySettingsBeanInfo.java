/*
 * Describes AlarmDisplaySettings to the JavaBeans introspector, so a property sheet shows one
 * displayMode property with its own icon and an editor that turns the stored int mode into a
 * localized label. The editor's tag list is ordered so that mode N sits at index N-1: getAsText
 * relies on this, and setAsText reverses it. If the descriptor cannot be built, introspection gets
 * an empty property list instead of an exception.
 */
package com.nokia.oss.mofcli.client.settings;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditorSupport;
import java.beans.SimpleBeanInfo;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

/**
   Supporting BeanInfo for AlarmDisplaySettings. Together with standard binding
   for the underneath Context abstraction with naming convention, Netbeans
   integration with PropertySheet is done properly.
 */
public class AlarmDisplaySettingsBeanInfo extends SimpleBeanInfo {
    
    /**
       PropertyEditor for displayMode property.
     */
    public static class DisplayModeEditor extends PropertyEditorSupport {

        /** Balloon Mode in String representation */
        public static final String BALLOON_MODE =
          NbBundle.getMessage(AlarmDisplaySettings.class,
                              "AlarmDisplaySettings.BalloonMode");

                              
        /** Blinking Mode in String representation */
        public static final String BLINKING_MODE =
          NbBundle.getMessage(AlarmDisplaySettings.class,
                              "AlarmDisplaySettings.BlinkingMode");


        /**
         * Returning tags makes the property sheet offer a drop-down limited to the two localized
         * labels.
         */
        @Override
        public String[] getTags() {
            return MY_TAGS;
        }

        
        /**
         * Maps the int mode to its label by subtracting one: BLINKING_MODE 2 becomes index 1, the
         * blinking label. Expects an Integer of 1 or 2, since any other value indexes outside
         * MY_TAGS.
         */
        @Override
        public String getAsText() {
            String pValue = null;

            int pMode = ((Integer)getValue()).intValue();
            --pMode;
            pValue = MY_TAGS[pMode];
            return pValue;
        }

        
        /**
         * Any text other than the blinking label, including null or an unknown string, selects
         * BALLOON_MODE. The int constant is autoboxed to the Integer that getAsText casts back.
         */
        @Override
        public void setAsText(String theText) {
            if (BLINKING_MODE.equals(theText)) {
                setValue(AlarmDisplaySettings.BLINKING_MODE);
            } else {
                setValue(AlarmDisplaySettings.BALLOON_MODE);
            }
        }

        /**
         * Order must match the mode constants minus one: balloon (1) first, blinking (2) second.
         */
        private static final String[] MY_TAGS = {
            BALLOON_MODE,
            BLINKING_MODE
        };
    }        

    
    /**
       Override the default icon base.

       @param theType the icon type (unused).
       @return the icon.
     */    
    @Override
    public Image getIcon(int theType) {
        // The true flag asks the loader for a localized variant of the image resource.
        return Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/alarm_display_settings.gif", true);
    }


    /**
       Override with own PropertyDescriptors.

       @return the PropertyDescriptors.
     */    
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] pReturn = null;

        try {
            // The descriptor finds getDisplayMode and setDisplayMode from the name displayMode by
            // bean naming rules, and throws IntrospectionException if they are absent.
            pReturn = new PropertyDescriptor[] {
                new PropertyDescriptor(
                    AlarmDisplaySettings.PROPERTY_DISPLAY_MODE,
                    AlarmDisplaySettings.class) };
            pReturn[0].setDisplayName(NbBundle.getMessage(
                        AlarmDisplaySettings.class,
                        "AlarmDisplaySettings.displayMode"));
            pReturn[0].setPropertyEditorClass(DisplayModeEditor.class);
        } catch (IntrospectionException pEx) {
            ErrorManager pMgr = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            pMgr.notify(ErrorManager.INFORMATIONAL, pEx);

            // An empty array lets introspection go on with no properties exposed.
            pReturn = new PropertyDescriptor[0];
        }

        return pReturn;
    }
    
}    // AlarmDisplaySettingsBeanInfo
