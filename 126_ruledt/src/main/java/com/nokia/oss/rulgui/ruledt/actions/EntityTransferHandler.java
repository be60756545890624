package com.nokia.oss.rulgui.ruledt.actions;

import com.nokia.oss.desfil.fledit.editor.ConditionView;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.editor.AlarmPatternView;
import com.nokia.oss.rulgui.ruledt.editor.RuleEditorTool;
import com.nokia.oss.rulgui.ruledt.editor.RuleOpenTool;
import com.nokia.oss.rulgui.ruledt.util.EntityTransferHelper;

import java.awt.Container;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.windows.TopComponent;

/**
 * The transfer handler that receives alarm entities dropped onto the rule editor tree.
 *
 */
public class EntityTransferHandler extends TransferHandler {
    /** to make compliant with serializable */
    private static final long serialVersionUID = 5850939662849715978L;

    /** Logger used for diagnostic output. */
    private static final Logger LOGGER = Logger.getLogger(EntityTransferHandler.class.getName());
    /** CONSTANTS */
    private static final int BAD_FLAVOR = 0;
    /**
     * Callers only compare the flavor result against BAD_FLAVOR, so these two codes just need to
     * be distinct and non-zero.
     */
    private static final int EVENT_ENTITIES_FLAVOR = 3;
    private static final int EVENT_ENTITY_FLAVOR = 4;
    /** Fixed Entity type */
    private static final String MONFMC_ALARM = "MONFMC_Alarm";
    /** progressbar handler */
    private ProgressHandle progressHandle;
    /** static isntance of properties settings */
    private static Properties properties = null;
    /** stores the alarm enitites */
    private EntitySet entitySet;

    /**
     * Loads the properties from the Property file..
     */
    static {
        // Runs once when the class loads, so every handler instance shares one mapping table.
        loadMappingAttributes();
    }

    /**
     * Loads the properties from the Property file..
     */

    private static void loadMappingAttributes() {
        // Created before loading, so it is never null. If an IOException occurs, it stays empty or
        // partly filled.
        properties = new Properties();
        InputStream is = null;
        try {
            is = EntityTransferHandler.class.getResourceAsStream("RuleToAlarmMapping.properties");
            // The resource name has no leading slash, so it resolves relative to this class's
            // package.
            properties.load(is);
            LOGGER.log(Level.FINER, "Properties loaded from the mapping file : " + properties);
        } catch (IOException e) {
            LOGGER.log(Level.SEVERE, "Exception occured : ", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioe) {
                    LOGGER.log(Level.SEVERE, "Exception occured while closing InputSteam : ", ioe);
                }
            }
        }

    }

    /**
     * Returns the source actions.
     * 
     * @param c the component
     * @return the source actions
     */
    @Override
    public int getSourceActions(JComponent c) {
        // This handler only ever offers copy as a drag source.
        return COPY;
    }

    /**
     * Returns true if a transferable can be imported.
     * 
     * @param support the transfer support
     * @return a boolean
     * 
     */
    @Override
    public boolean canImport(TransferSupport support) {
        // The cast requires this handler to be installed only on EditorTreeNodeView components.
        // Any other component throws ClassCastException.
        EditorTreeNodeView treeNodeView = (EditorTreeNodeView) support.getComponent();
        // The && short-circuits, so the tree checks run only when an alarm flavor is offered.
        final boolean isDroppable = BAD_FLAVOR != acceptDataFlavors(support.getDataFlavors())
                // check if the compoennt can have any child....
                && isChildsExist(treeNodeView)
                // check that the component is not inside a RuleOpenTool
                && !isActiveRule(treeNodeView);
        if (isDroppable) {
            // canImport is called repeatedly while a drag hovers. Grabbing focus here marks the
            // current drop target.
            treeNodeView.getJComponent().grabFocus();
        }
        return isDroppable;
    }

    /**
     * A drop is refused when the nearest enclosing TopComponent is a RuleOpenTool.
     */
    private boolean isActiveRule(EditorTreeNodeView treeNodeView) {
        boolean enable = false;
        TopComponent tool = getTool(treeNodeView);
        if (tool != null && tool instanceof RuleOpenTool) {
            enable = true;
        }
        return enable;
    }

    /**
     * Checks all the childs to drop exists ...
     * 
     * @param treeNodeView the tree node
     * @return a boolean
     */
    private boolean isChildsExist(EditorTreeNodeView treeNodeView) {
        // An AlarmPatternView accepts drops only when it already has at least one child. A
        // ConditionView always accepts. Any other view never does.
        boolean result = false;
        // check if the action or alarm pattern can have more childs....
        if (treeNodeView instanceof AlarmPatternView) {
            EditorTreeNode[] alarmNodeChildren = treeNodeView.getEditorTreeNode().getChildren();
            if (alarmNodeChildren != null && alarmNodeChildren.length != 0) {
                result = true;
            }
        } else if (treeNodeView instanceof ConditionView) {
            result = true;
        }
        return result;
    }

    /**
     * Imports the data onto the pattern.
     * 
     * @param support the transfer support
     * @return a boolean
     */
    @Override
    public boolean importData(TransferSupport support) {
        // Returns true only when the helper confirms the drop and adds the entities. Every other
        // outcome, including exceptions, returns false.
        boolean result = false;
        EditorTreeNodeView treeNodeView = (EditorTreeNodeView) support.getComponent();
        try {
            // The progress bar starts before the transfer data is read. The finally block always
            // finishes it and reactivates the editor.
            startProgressBar();
            // Data is always requested with the alarm collection flavor, whether single or
            // multiple was detected.
            setEntities(support.getTransferable().getTransferData(getEventFlavor()));
            EntityTransferHelper entityTransferHelper = new EntityTransferHelper(properties, support.getComponent());
            // dropped alarm is already existing or not... Shows dialog for
            // confirmation...
            if (entityTransferHelper.shouldProceedWithDrop(entitySet)) {
                entityTransferHelper.dropEventEntities(entitySet);
                result = true;
            }
        } catch (Exception e) {
            // Every failure is only logged, and the drop is reported as not imported.
            LOGGER.log(Level.SEVERE, "Exception occured  : ", e);
        } finally {
            endProgressBar();
            // Focus returns to the rule editor after every drop attempt, including failed ones.
            requestActivate(treeNodeView);
        }
        return result;
    }

    /**
     * Activates the rule editor containing the given tree node view, if any.
     * 
     * @param treeNodeView the tree node view
     */
    private void requestActivate(EditorTreeNodeView treeNodeView) {
        // Only a RuleEditorTool ancestor is activated. Other tools, or no tool at all, are left
        // alone.
        TopComponent tool = getTool(treeNodeView);
        if (tool != null && tool instanceof RuleEditorTool) {
            ((RuleEditorTool) tool).requestActive();
        }
    }

    /**
     * Sets the entities that are dropped...
     * 
     * @param transferedObject the entities that are dropped.
     * @throws UnsupportedFlavorException unsupported flavor
     * @throws IOException io exceptoin
     * @throws AgentException agent failure
     */
    private void setEntities(Object transferedObject) throws UnsupportedFlavorException, IOException, AgentException {
        // entitySet is replaced only when the payload is a DomainEntity[].
        if (transferedObject instanceof DomainEntity[]) {
            DomainEntity[] entities = (DomainEntity[]) transferedObject;
            // A fresh set is built per drop. Entities of any other type are skipped, so a drop
            // with no alarms yields an empty set.
            entitySet = new EntitySet(MONFMC_ALARM);
            for (int i = 0; i < entities.length; i++) {
                // check whether the dropped is of type MONFMC_ALARM or not
                if (entities[i].getTypeId().equals(MONFMC_ALARM)) {
                    entitySet.add(entities[i]);
                }
            }
        }
    }

    /** Ends the progress bar */
    private void endProgressBar() {
        // Clearing the handle lets the next startProgressBar create a new one.
        if (progressHandle != null) {
            progressHandle.finish();
            progressHandle = null;
        }
    }

    /** Starts the progress bar if not started already */
    private void startProgressBar() {
        // An existing handle is reused rather than replaced.
        if (progressHandle == null) {
            progressHandle = ProgressHandleFactory.createHandle(PropertiesHandler.getMessage(getClass(), "ProgressBarLabel"));
        }
        progressHandle.start();

    }

    /**
     * Checks if it is a single or multiple entity type.
     * 
     * 
     * @param flavors the transfered data flavor objects.
     * @return EntityFlavor: single or multiple flavor
     */
    private int acceptDataFlavors(DataFlavor[] flavors) {
        // The first flavor equal to the alarm collection flavor with a recognized primary type
        // decides the result. If none qualifies, BAD_FLAVOR is returned.
        int accepted = BAD_FLAVOR;

        for (int i = 0; i < flavors.length; i++) {
            if (getEventFlavor().equals(flavors[i])) {

                if (isEventFlavor(flavors[i])) {
                    accepted = EVENT_ENTITY_FLAVOR;
                    break;
                } else if (isEventCollectionFlavor(flavors[i])) {
                    accepted = EVENT_ENTITIES_FLAVOR;
                    break;
                }
            }
        }

        return accepted;
    }

    /**
     * Gets the event flavor object.
     * 
     * @return T DataFlavor.
     */
    private static DataFlavor getEventFlavor() {
        // The flavor is looked up from the default DomainModel on every call, not cached.
        DomainModel model = DomainModel.getDefault();
        DomainEntityType type = model.lookupDomainType(MONFMC_ALARM);
        return type.getCollectionDataFlavor();
    }

    /**
     * Check for single flavor
     * 
     * @param flavor the data flavor
     * @return boolean
     */
    private static boolean isEventFlavor(DataFlavor flavor) {
        return "single-domain-entity".equals(flavor.getPrimaryType());
    }

    /**
     * Check for Multi entity flavor
     * 
     * @param flavor the data flavor
     * @return boolean
     */
    private static boolean isEventCollectionFlavor(DataFlavor flavor) {
        return "multiple-domain-entities".equals(flavor.getPrimaryType());
    }

    /**
     * Returns the current progress handle; null when no progress is running.
     * 
     * @return the progress handle
     */

    public ProgressHandle getProgressHandle() {
        return progressHandle;
    }

    /**
     * Walks up the parent chain and returns the nearest TopComponent ancestor, or null if there is
     * none.
     */
    private TopComponent getTool(EditorTreeNodeView treeNodeView) {
        Container component = treeNodeView.getJComponent();
        TopComponent tool = null;
        while (component != null) {
            if (component instanceof TopComponent) {
                tool = (TopComponent) component;
                break;
            }else{
                component=component.getParent();
            }
        }
        return tool;
    }
}
