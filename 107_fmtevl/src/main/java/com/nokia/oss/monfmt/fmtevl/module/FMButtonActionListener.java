/*
 * Turns a tool-button press into a reflective method call. The button's action command selects an
 * attribute vector from the shared map, and its entries name a class, a method and a
 * comma-separated argument list. Each GID or DN token in that list is read from the sender aspect
 * of the currently selected alarm. The class is then instantiated and the method invoked with
 * those values. If nothing is selected, a warning dialog is shown instead, and the listed checked
 * failures are handed to the tool logger.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.monfmc.fmclie.model.SenderAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.AbstractAction;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * {@link FMButtonActionListener} class looks up the attributes of the pressed
 * tool button and invokes the configured class method via reflection.
 */
public class FMButtonActionListener extends AbstractAction {
    
    /**
     * Holds the attributes of all the Fault Management buttons, keyed by action command
     */
    HashMap<String, Vector<String>> nodeMap;
    
    /**
     * Positions inside each button's attribute vector, so every vector must hold at least six
     * entries or the get calls below throw.
     */
    private static final int BUTTON_ACTION_CLASS_INDEX = 3;
    
    private static final int BUTTON_ACTION_METHOD_INDEX = 4;
    
    private static final int BUTTON_METHOD_ARGS_INDEX = 5;
    private static final String GID_CONSTANT = "GID";
    private static final String DN_CONSTANT = "DN";
    /**
     * An argument field with no tokens yields this single token after splitting, which routes the
     * call to the no-argument method lookup.
     */
    private static final String NO_ARGS_CONSTANT = "";
    
    /**
     * Constructor
     *
     * @param nodeMap
     *          {@link HashMap} - Map containing initializing information of all tool buttons.
     *
     */
    public FMButtonActionListener(HashMap<String, Vector<String>> nodeMap){
        // The map is kept by reference, so entries the caller adds later are visible to later
        // button presses.
        this.nodeMap = nodeMap;
    }
        
    /**
     * Invokes the method configured for the pressed tool button, passing the
     * GID and/or DN of the selected alarm's sender as arguments
     */
    
    @Override
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
        ClientLogger.getTraceLog().info("The command name " + ((DFToolButton) actionEvent.getSource()).getActionCommand() );
        // An action command with no map entry gives null here, and the next line then throws a
        // NullPointerException, which none of the catch clauses handle.
        Vector <String> buttonAttrVec = nodeMap.get(((DFToolButton) actionEvent.getSource()).getActionCommand());
        String className = buttonAttrVec.get(BUTTON_ACTION_CLASS_INDEX);
        String methodName = buttonAttrVec.get(BUTTON_ACTION_METHOD_INDEX);
        String methodArgs = buttonAttrVec.get(BUTTON_METHOD_ARGS_INDEX);
        // For example, "GID,DN" splits into two tokens, so the lookup below searches for
        // method(long, String) in that order.
        String argsSplit [] = methodArgs.split(",");
        long gid = 0;
        String dn = "";
        boolean noArgsFnd = false;
        AlarmModelObject selectedObject = null;
        DomainEntity entity = null;
        Pin pin = null;
        SenderAspect senderAspect = null;
        ClientLogger.getTraceLog().fine("Class  : " +className);
        ClientLogger.getTraceLog().fine("Method : " +methodName);
        try{

            DesktopController dc = DesktopController.getActiveController();
            ObjectListSelectionModel objectSelectionModel = dc.getSelectionModel();
            ArrayList selectedObjects = (ArrayList)objectSelectionModel.getSelectedObjects();
            int size = selectedObjects.size();
            // This only checks that something is selected; the argument values come from
            // getSelectedObject, which returns a single selected alarm.
            if (size != 0){
                Class argTypes[] = new Class[argsSplit.length];
                Object arglist[] = new Object[argsSplit.length];
                for (int i=0; i<argsSplit.length;i++){
                    if (argsSplit[i].equals(GID_CONSTANT)) {
                        selectedObject = (AlarmModelObject)objectSelectionModel.getSelectedObject();
                        entity = selectedObject.getDomainEntity();
                        pin = entity.pin(false);
                        senderAspect = (SenderAspect) entity.getAspect("MONFMC_SenderAspect",pin);
                        // A GID that is not numeric makes parseLong throw NumberFormatException, a
                        // subclass of IllegalArgumentException, so it is caught and reported
                        // below.
                        gid = Long.parseLong(senderAspect.getAlarmingObjectGID());
                        // The primitive type means the target method must declare a long parameter
                        // rather than Long; invoke unboxes the stored Long.
                        argTypes[i] = long.class;
                        arglist[i] = gid;
                    }
                    if (argsSplit[i].equals(DN_CONSTANT)) {
                        selectedObject = (AlarmModelObject)objectSelectionModel.getSelectedObject();
                        entity = selectedObject.getDomainEntity();
                        pin = entity.pin(false);
                        senderAspect = (SenderAspect) entity.getAspect("MONFMC_SenderAspect",pin);
                        dn = senderAspect.getDN();
                        argTypes[i] = String.class;
                        arglist[i] = new String(dn);

                    }
                    // The scan stops here and the no-argument path is taken, so any values
                    // resolved from earlier tokens are not passed.
                    if (argsSplit[i].equals(NO_ARGS_CONSTANT)) {
                        noArgsFnd = true;
                        break;
                    }
                }
                // getMethod matches public methods, including inherited ones, by exact parameter
                // types. getDeclaredMethod looks only at methods declared in the class itself.
                Class cls = Class.forName(className);
                java.lang.reflect.Method method = null;
                if (!noArgsFnd) 
                    method = cls.getMethod(methodName, argTypes);
                else 
                    method = cls.getDeclaredMethod(methodName);
                // This needs an accessible no-argument constructor, and a new instance is created
                // on every press, so the target keeps no state between presses.
                Object invokedObj = cls.newInstance();
                if (!noArgsFnd) 
                    method.invoke(invokedObj, arglist);
                else 
                    method.invoke(invokedObj);
               
                
            } else {
                // The warning text is looked up under AbstractActionAdapter's message key.
                String message = PropertiesHandler.getMessage(AbstractActionAdapter.class, "AbstractActionAdapter.NoObjectSelected");
                NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.WARNING_MESSAGE);
                DialogDisplayer.getDefault().notify(descriptor);
            }
        }catch(NotSelectedException e) {
            // Every caught failure is reported the same way. An InvocationTargetException wraps
            // whatever the invoked method itself threw.
            ToolLogger.notifyError(e, 1);
        } catch(ClassNotFoundException e) {
            ToolLogger.notifyError(e, 1);
        } catch(NoSuchMethodException e) {
            ToolLogger.notifyError(e, 1);
        } catch(IllegalArgumentException e) {
            ToolLogger.notifyError(e, 1);
        } catch(InstantiationException e) {
            ToolLogger.notifyError(e, 1);
        } catch(IllegalAccessException e) {
            ToolLogger.notifyError(e, 1);
        } catch(InvocationTargetException e) {
            ToolLogger.notifyError(e, 1);
        }catch(EntityDeletedException e){
            ToolLogger.notifyError(e, 1);
        } catch(AgentException e){
            ToolLogger.notifyError(e, 1);
        }
      }
}
