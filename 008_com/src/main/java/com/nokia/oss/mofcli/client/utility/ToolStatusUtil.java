package com.nokia.oss.mofcli.client.utility;

import com.nokia.oss.desexp.explor.DomainEntityExplorer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desuic.uiclib.util.ComponentUtilities;
import com.nokia.oss.mofcli.client.agent.EventToolLaunchAgent;

import java.awt.Container;
import java.awt.Dialog;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.windows.TopComponent;

/**
 * Static helpers that check which tools are open in the NetBeans window system and move keyboard
 * focus inside dialogs. It has no instances.
 */
public final class ToolStatusUtil {
    
    
    private ToolStatusUtil() {
    }
    
  
    private static final Logger LOGGER = Logger.getLogger(ToolStatusUtil.class.getName());
    
    
    /**
     * Returns true only when an opened top component is a DomainEntityExplorer whose name equals
     * toolName exactly; the match is case-sensitive. Other component types are skipped. A null
     * toolName throws IllegalArgumentException before the registry is read.
     */
    public static boolean isExplorerToolOpened(final String toolName) {
        validate(toolName);
        final Set<Object> openedTools = getOpenedTools();
        boolean isOpened = false;
        DomainEntityExplorer explorer = null;
        for (final Object tool : openedTools) {
            if (!isDomainEntityExplorer(tool)) {
                continue;
            }
            explorer = (DomainEntityExplorer) tool;
            if (isRequiredToolOpened(toolName, explorer.getName())) {
                isOpened = true;
                break;
            }
        }
        return isOpened;
    }

    
    /**
     * Uses the agent registered as "EventToolLaunchAgent" in the default AgentLookup. If another
     * type is registered under that name, the cast throws ClassCastException.
     */
    public static boolean isAlarmToolsOpened() throws AgentException {
        
        final EventToolLaunchAgent eventToolLaunchAgent = (EventToolLaunchAgent) getAgentLookup()
                .lookup("EventToolLaunchAgent");
        return eventToolLaunchAgent.isAnyEventToolOpen();
    }


    private static boolean isRequiredToolOpened(final String toolName, final String name) {
        // toolName is the receiver of equals, so it must be non-null; validate guarantees that. An
        // explorer with a null name never matches.
        return !isNull(name) && toolName.equals(name);
    }
    

    private static boolean isDomainEntityExplorer(final Object tool) {
        return tool instanceof DomainEntityExplorer;
    }

    private static void validate(final String toolName) {
        if (isNull(toolName)) {
            throw new IllegalArgumentException("Tool name cant be null");
        }
    }
   

    private static Set<Object> getOpenedTools() {
        return (Set) TopComponent.getRegistry().getOpened();
    }

 
    private static boolean isNull(final Object object) {
        return object == null;
    }
    
    
    private static AgentLookup getAgentLookup() {
        return AgentLookup.getDefault();
    }
    
    
    
    
    /**
     * This method will be used to set the focus in <code>CellEditor</code>
     * to OK/Primary button.This will done by using object <code> ComponentUtilities</code> from DesNG.
     * 
     * @param compTobeFound <code>Component</code> instance which is used to identify Dialog
     * @param buttonName String which denotes name of <code>JButton</code> to be focused
     */
    public static void setFocusOnOKButtonBasedOnName(final Container compTobeFound,final String buttonName){
        // When no enclosing dialog exists, only a warning is logged. Focus is left unchanged and
        // nothing is thrown.
        Dialog parentDialog = ComponentUtilities.findDialog(compTobeFound);
        if(parentDialog != null){
            ComponentUtilities.requestFocusOnComponent(parentDialog,buttonName);
           }else{
                
                LOGGER.log(Level.WARNING,"Could not find Parent Dialog");
           }
    }
    
    
    /**
     * This method will be used to set the focus in <code>CellEditor</code>
     * to OK/Primary button.This will done by using object <code> ComponentUtilities</code> from DesNG.
     * 
     * @param compTobeFound <code>Component</code> instance which is used to identify Dialog
     * @param buttonDisplayName String which denotes display text of <code>JButton</code> to be focused
     */
    public static void setFocusOnOKButtonBasedOnText(final Container compTobeFound,final String buttonDisplayName){
        // Same as the name-based variant, but the button is matched by its display text.
        Dialog parentDialog = ComponentUtilities.findDialog(compTobeFound);
        if(parentDialog != null){
            ComponentUtilities.requestFocusOnButtonBasedOnDisplayName(parentDialog,buttonDisplayName);
        }else{
            
            LOGGER.log(Level.WARNING,"Could not find Parent Dialog");
        }
    }

}
