/*
 * Describes the polling-interval option to bean introspection: an icon loaded from a resource
 * path, and one property descriptor for each entry in FMPipeStatusOption.PROPERTIES, labelled from
 * the message bundle. Each description is filled with the minimum and maximum interval queried
 * from the preference agent when descriptors are requested.
 */
package com.nokia.oss.monfmt.fmtevl.setting;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.ossjimpl.PreferenceInterfaceAgentImpl;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.AbstractOptionBeanInfo;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.MissingResourceException;

import org.openide.util.Utilities;

public class FMPipeStatusOptionBeanInfo extends AbstractOptionBeanInfo {

	public FMPipeStatusOptionBeanInfo() {		
		super(FMPipeStatusOptionBeanInfo.class, FMPipeStatusOption.PREFIX, FMPipeStatusOption.PROPERTIES);
	}
	
    /**
     * Returns null when the icon resource key is missing; the same image is returned for every
     * iconKind.
     */
    public Image getIcon(int iconKind) {
    	Image image = null;
    	try {
    		image = Utilities.loadImage(PropertiesHandler.getMessage(FMPipeStatusOption.class,"FMPipeStatusOption.icon"));
	    } 
	    catch (MissingResourceException e) {}
	    return image;
    }
    
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] propDesc = null;
        try {
           propDesc = new PropertyDescriptor[FMPipeStatusOption.PROPERTIES.length];
    	   for (int i = 0; i < FMPipeStatusOption.PROPERTIES.length; i++) {
    		   // Message key stem, formed as PREFIX, a dot, then the attribute name taken from the
    		   // property string.
    		   String name = FMPipeStatusOption.PREFIX + "." + ModuleSetting.getAttributeName(FMPipeStatusOption.PROPERTIES[i]);
    		   propDesc[i] = new PropertyDescriptor(ModuleSetting.getAttributeName(FMPipeStatusOption.PROPERTIES[i]), FMPipeStatusOption.class);
    		   propDesc[i].setDisplayName(PropertiesHandler.getMessage(FMPipeStatusOption.class, name+ ".displayName"));
    		   // The agent query can throw AgentException, which the second catch below handles.
    		   propDesc[i].setShortDescription(PropertiesHandler.getMessage(FMPipeStatusOption.class, name+ ".description",PreferenceInterfaceAgentImpl.getDefault().queryMinMaxPollingInterval()));
    		   propDesc[i].setPropertyEditorClass(getPropertyEditorClass(i));
    	   }     
      } catch (IntrospectionException e) {
          // A failure part-way returns an empty array rather than one holding null entries.
          propDesc = new PropertyDescriptor[0];
          ClientLogger.notifyError(e);
      }
      catch (AgentException ae) {
          propDesc = new PropertyDescriptor[0];
          ClientLogger.notifyError(ae);
      }
      return propDesc;
    }	
	
}
