/*
 * Describes FMClientSettings for bean introspection. It builds one property descriptor for each
 * entry in FMClientSettings.PROPERTIES, taking display names and descriptions from the message
 * bundle, loads the icon named in the bundle and supplies a text editor that parses longs. The
 * polling interval's description is filled with the min and max limits queried from
 * PreferenceInterfaceAgentImpl, so building descriptors needs that agent. On any failure an empty
 * array is returned and the error is reported.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;

import java.awt.Component;
import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditorSupport;
import java.beans.SimpleBeanInfo;
import java.util.MissingResourceException;
import java.util.logging.Logger;

import org.openide.util.Utilities;

/**
 * Bean info for the {@link FMClientSettings}.
 */
public class FMClientSettingsBeanInfo extends SimpleBeanInfo {

    @Override
    public Image getIcon(int iconKind) {
        Logger log = Logger.getLogger(FMClientSettingsBeanInfo.class.getName());
        Image image = null;
        try {
            // The icon path is looked up in the bundle under PREFIX + ".icon"; a missing key
            // leaves the result null, which BeanInfo callers treat as no icon.
            image = Utilities.loadImage(PropertiesHandler.getMessage(FMClientSettings.class, FMClientSettings.PREFIX + ".icon"));
        } catch (MissingResourceException e) {
            log.fine("e");
        }
        return image;
    }
    
    /**
     * Provide properties of the {@link FMClientSettings}.
     * @return the information about the properties.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] propDesc = null;
        try {
            propDesc = new PropertyDescriptor[FMClientSettings.PROPERTIES.length];
            for(int i = 0; i < FMClientSettings.PROPERTIES.length; i++) {
                // The bundle key base is PREFIX, a dot, then the attribute name that ModuleSetting
                // derives from the property string. The descriptor itself uses the bare attribute
                // name, so FMClientSettings must have matching getter and setter methods or an
                // IntrospectionException is thrown.
                String name =  FMClientSettings.PREFIX + "." + ModuleSetting.getAttributeName(
                        FMClientSettings.PROPERTIES[i]);
                propDesc[i] = new PropertyDescriptor(ModuleSetting.getAttributeName(
                    FMClientSettings.PROPERTIES[i]), FMClientSettings.class);  
                propDesc[i].setDisplayName(PropertiesHandler.getMessage(
                    FMClientSettings.class, name + ".displayName"));
                // Only this branch formats the description with the queried limits and can throw
                // AgentException. Other properties get a plain description and DisplayModeEditor.
                if((FMClientSettings.PROPERTIES[i]).
                		equals(FMClientSettings.POLLING_INTERVAL_PROPERTY)) {
                	//For minimum polling interval enforcement
                	propDesc[i].setShortDescription(PropertiesHandler.getMessage(
                		FMClientSettings.class, name + ".description", 
                		PreferenceInterfaceAgentImpl.getDefault().queryMinMaxPollingIntervalFMClient()));
                } else {
                propDesc[i].setShortDescription(PropertiesHandler.getMessage(
                    FMClientSettings.class, name + ".description"));
                	propDesc[i].setPropertyEditorClass(DisplayModeEditor.class);
                }
            }
        }
        catch (IntrospectionException e) {
            // A failure discards any partly built descriptors, so callers get an empty array
            // rather than one holding null entries.
            propDesc = new PropertyDescriptor[0];
            ClientLogger.notifyError(e);
        }
        catch (AgentException ae) {
            propDesc = new PropertyDescriptor[0];
            ClientLogger.notifyError(ae);
        }
        return propDesc;
    }
    
    public Class getPropertyEditorClass(int index) {
        return DisplayModeEditor.class;
    }
    
    public static class DisplayModeEditor extends PropertyEditorSupport {

        @Override
        public void setAsText(String text) throws IllegalArgumentException {
            try {
                // Valid text is stored as a Long through PropertyEditorSupport.setValue, which
                // notifies listeners.
                this.setValue(Long.valueOf(text));
            } catch(NumberFormatException exception){
                    // Unparseable text keeps the previous value and reports a localized error
                    // instead of throwing IllegalArgumentException.
                    AgentException agentException =  new AgentException(PropertiesHandler.getMessage(FMClientSettings.class, FMClientSettings.PREFIX + ".IllegalNumberFormatError"));
                    ClientLogger.notifyError(agentException, 256);
            }
        }
        
        /**
         * Gets the custom editor for the property. As the property is simple no custom
         * editor is necessary.
         * @return null will be returned by this method.
         */
        @Override
        public Component getCustomEditor() {
            return null;
        }

        /**
         * Standard editor is sufficient.
         * @return false will be returned by this method.
         */
        @Override
        public boolean supportsCustomEditor() {
            return false;
        }
    } 
}
