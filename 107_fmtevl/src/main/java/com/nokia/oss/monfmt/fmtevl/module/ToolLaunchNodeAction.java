/*
 * Context-menu action, created from a system filesystem file object, that opens an event list
 * window scoped to the domain entities of the selected nodes. instance reads the dialogType
 * attribute, which fixes the window type. createContextAwareInstance then makes a fresh copy bound
 * to the current node selection, enabled when between one and the configured maximum number of
 * nodes are selected. performAction collects the domain entity of each selected
 * ServiceRegistryNode, asks CommonEventFilterCreator for a filter of the type matching the dialog
 * type, and opens a DesktopView for it. Two instances are equal when their dialog types are equal.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.CommonEventFilterCreator;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.util.LinkedList;
import java.util.logging.Logger;

import javax.swing.Action;

import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * <p>
 * This is an implementation of an Action that gets initialized via a
 * FileObject. It will be used by the system filesystem folder
 * name=modules/OSI_Monitor/actions/{OpenAlarmList|OpenAlarmHistory|OpenWarningList}
 * for a given serviceId for a given set of selected NEs.
 * </p>
 * 
 */
public final class ToolLaunchNodeAction extends SRNodeAction implements
        HelpCtx.Provider {

    private static final long serialVersionUID = 7170382827956640020L;

    /**
     * Simple class name used as the source in the entering and exiting trace records.
     */
    private final static String CLASS_NAME = ToolLaunchNodeAction.class
            .getSimpleName();
    
    private final static Logger LOGGER = Logger.getLogger(ToolLaunchNodeAction.class.getName());

    /**
     * Name of the file object attribute that holds the dialog type.
     */
    private static final String DIALOG_TYPE = "dialogType";

    /**
     * Dialog type that drives the filter type, the title key, the help ID and equality.
     */
    private String myDialogType;

    /**
     * Called through reflection to configure the ToolLaunchNodeAction instance
     * to lauch when user selects it from the right click context menu.
     * 
     * <pre>
     * &lt;folder name=&quot;OSI_Monitor_Tool&quot;&gt;
     *  &lt;attr name=&quot;displayName&quot; stringvalue=&quot;bundle:OSI_Monitor_Tool&quot;/&gt;
     *  &lt;attr name=&quot;dialogType&quot; stringvalue=&quot;EventList&quot;/&gt;
     *  &lt;attr name=&quot;serviceId&quot; stringvalue=&quot;FMT2&quot;/&gt;
     *  &lt;file name=&quot;com.nokia.oss.monfmt.fmtevl.module.ToolLaunchNodeAction.instance&quot; url=&quot;nbresloc:/OSI/Monitor/OSI_Monitor.jar#com.nokia.oss.monfmt.fmtevl.module.ToolLaunchNodeAction&quot;&gt;
     *  &lt;attr name=&quot;displayName&quot; stringvalue=&quot;bundle:ToolLaunchAction.EventListLaunchNodeActionTitle&quot;/&gt;
     *  &lt;attr name=&quot;instanceOf&quot; stringvalue=&quot;org.openide.util.actions.SystemAction&quot;/&gt;
     *  &lt;/file&gt;
     *  &lt;/folder&gt;
     * </pre>
     */
    public static com.nokia.oss.monfmt.fmtevl.module.ToolLaunchNodeAction instance(
            FileObject fo) {
        // The file object must carry a dialogType attribute; its string form becomes this action's
        // dialog type.
        com.nokia.oss.monfmt.fmtevl.module.ToolLaunchNodeAction action = new com.nokia.oss.monfmt.fmtevl.module.ToolLaunchNodeAction(
                fo.getAttribute(DIALOG_TYPE).toString());

        return action;

    }

    /**
     * Private, so instances come only from instance or createContextAwareInstance.
     */
    private ToolLaunchNodeAction(String dialogType) {
        myDialogType = dialogType;
    }

    protected boolean enable(Node[] nodes) {
		// With a maximum of 10, for example, selections of 1 to 10 nodes enable the action and 0
		// or 11 disable it; node types are not checked here.
		return nodes.length > 0 && nodes.length <= CustomSettings.getMaxSelection();
    }

    @SuppressWarnings("unchecked")
	protected void performAction(Node[] node) {
        LOGGER.entering(CLASS_NAME, "performAction", "node.length: " + node.length);
        // An empty selection returns before any filter work, so only the entering record is
        // logged.
        if (node.length == 0) {
            return;
        }

        try {
        	LinkedList<DomainEntity> managedObjectsList = new LinkedList<DomainEntity>();

			for (Node eachNode : node) {
				// Nodes of other types are skipped, so the list may be shorter than the selection
				// or even empty.
				if (eachNode instanceof ServiceRegistryNode) {
					managedObjectsList.add(((ServiceRegistryNode) eachNode)
							.getDomainEntity());
				}
        	}
            

            CommonEventFilterCreator commonEventFilterCreator = new CommonEventFilterCreator();
            // The dialog type is mapped to a filter type, which is passed with a null second
            // argument and the collected entities as the scope.
            EventFilter eventFilter = commonEventFilterCreator.createEventFilter(EventFilterUtil.getEventFilterType(myDialogType),null,managedObjectsList);
            DesktopView myView = DesktopView.instance(eventFilter);
            myView.open();
        } catch (AgentException e) {
            notifyErrorToClient(e);
        } catch (EntityDeletedException e) {
            notifyErrorToClient(e);
        } catch (EventListException e) {
            notifyErrorToClient(e);
        }
        
        LOGGER.exiting(CLASS_NAME, "performAction");
    }

    protected void notifyErrorToClient(Exception e) {
        ToolLogger.notifyError(e);
    }

    public String getName() {
        return PropertiesHandler
                .getMessage(ToolLaunchAction.class,
                        "ToolLaunchAction." + myDialogType
                                + "LaunchNodeActionTitle");
    }

    public HelpCtx getHelpCtx() {
        // Putting the literal first means a null dialog type falls through to the default help
        // instead of throwing.
        if ("Warning".equals(myDialogType)){
        	return new HelpCtx("mondtools,Warning List Help");
        } else if ("EventHistory".equals(myDialogType)){
        	return new HelpCtx("mondtools,Alarm History Help");
        } else if ("EventList".equals(myDialogType)){
        	return new HelpCtx("mondtools,Alarm List Help");
        }
        return HelpCtx.DEFAULT_HELP;
    }

    @SuppressWarnings("unchecked")
	public Action createContextAwareInstance(Lookup l) {
        // A new action is built for each lookup, so the enabled state and the nodes belong to that
        // selection only and this shared instance is left unchanged.
        Node[] nodes = lookupNodes(l);

        com.nokia.oss.monfmt.fmtevl.module.ToolLaunchNodeAction action = new com.nokia.oss.monfmt.fmtevl.module.ToolLaunchNodeAction(
                myDialogType);
        
        // Enablement is computed once, from the nodes present when the copy is created.
        action.setEnabled(enable(nodes));
        action.setNodes(nodes);
                    
        return action;
    }

    /**
     * equals and hashCode both use only the dialog type, so two actions for the same window type
     * are interchangeable in collections.
     */
    public boolean equals(Object obj) {
        boolean equals = this == obj;
        if (!equals && obj instanceof com.nokia.oss.monfmt.fmtevl.module.ToolLaunchNodeAction) {
            ToolLaunchNodeAction action = (com.nokia.oss.monfmt.fmtevl.module.ToolLaunchNodeAction) obj;
            equals = action.myDialogType.equals(this.myDialogType);
        }

        return equals;
    }

    public int hashCode() {
        return myDialogType.hashCode();
    }
}
