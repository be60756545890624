package com.nokia.oss.mofcli.clints.action;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.mofcli.clints.model.NoteFocusListener;
import com.nokia.oss.mofcli.clints.view.NotesFactory;
import com.nokia.oss.mofcli.clints.view.NotesTool;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.netbeans.spi.enode.NbIcon;
import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Opens the notes tool component and loads its model with the node currently tracked by
 * NoteFocusListener.
 */
public class NoteAction extends O2MLNodeAction implements HelpCtx.Provider {

    private static final String HELP_TAG = "mofdesktop,Notes Tool Help";

    private static Map theActionMap;

    /**
     * Component id used to look up the notes tool. It must match the id in NoteDeleteAction.
     */
    private static final String theTcId = "com-nokia-oss-mofcli-clints-view-NotesTool";

    private static final long serialVersionUID = 1L;

    private static final String ICON_URL = "SystemFileSystem.icon";

    /**
     * get instance
     * 
     * @param file
     *            description
     * 
     * @return Object
     * 
     * @throws IOException
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public static synchronized Object instance(FileObject file) throws IOException, ClassNotFoundException,
            InstantiationException, IllegalAccessException {
        // The map is created lazily. The method is synchronized, so concurrent calls share one
        // map.
        if (theActionMap == null) {
            theActionMap = new HashMap();
        }

        String filePath = file.getPath();
        NoteAction action;
        // Only one action is cached per layer file path, and later calls for the same path reuse
        // it.
        if (theActionMap.containsKey(filePath)) {
            action = (NoteAction) theActionMap.get(filePath);
        } else {
            action = getNoteActionInstance();
            theActionMap.put(filePath, action);
        }

        // The icon and ActionId are set again on every call, including for a cached action. A
        // missing icon attribute stores a null SMALL_ICON.
        Icon icon = getIcon(file);
        action.putValue(SMALL_ICON, icon);
        action.putValue("ActionId", "Notes");
        return action;
    }

    /**
     * get name
     * 
     * @return String
     * 
     */
    public String getName() {
        return NbBundle.getMessage(NoteAction.class, "NoteAction.DisplayName");
    }

    /**
     * enables or disables the action.
     * 
     * @param nodes
     *            instances
     * 
     * @return boolean
     */
    protected boolean enable(Node[] nodes) {
        // A null or empty selection enables the action. Only a selection of more than one node
        // disables it.
        if (nodes != null && nodes.length > 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * perform action
     * 
     * @param myNodes
     *            description
     * 
     */
    public void performAction(Node[] myNodes) {
        NotesTool dialog = NotesFactory.findDefault(theTcId);
        // If no notes tool component is found, the action does nothing.
        if (dialog != null) {
            // Opening and the model update are queued on the event thread. grabFocus below runs
            // first, so the tool is usually already open when openDialog runs.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    openDialogAndUpdateModel(dialog);
                }
            });
            grabFocus(dialog);
        }
    }

    /**
     * update model
     * 
     * @param dialog
     *            description
     * 
     */
    void updateModel(NotesTool dialog) {
        // The model is loaded from NoteFocusListener's selected node, not from the nodes passed to
        // performAction.
        dialog.getController().getModel().updateModel(NoteFocusListener.getSelectedNode());
    }

    /**
     * grab focus
     * 
     * @param dialog
     *            description
     * 
     */
    private void grabFocus(NotesTool dialog) {
        if (dialog.isOpened()) {

            dialog.requestActive();
            dialog.grabFocus();
        } else {
            dialog.open();
            // This relies on open() making isOpened() true, so that the recursive call takes the
            // first branch.
            grabFocus(dialog);
        }
    }

    /**
     * make key
     * 
     * @param clazz
     *            description
     * @param key
     *            description
     * 
     * @return DomainEntityKey
     */
    protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
        return null;
    }

    /**
     * get type
     * 
     * @return DomainEntityType
     */
    protected DomainEntityType getType() {
        return null;
    }

    /**
     * get icon
     * 
     * @param file
     *            description
     * 
     * @return Icon
     */
    protected static Icon getIcon(FileObject file) {
        Icon icon = null;
        // The icon URL comes from the "SystemFileSystem.icon" file attribute. If it is absent, the
        // method returns null.
        URL url = (URL) file.getAttribute(ICON_URL);
        if (url != null) {
            icon = NbIcon.loadIcon(url, 20, file.getName());
        }
        return icon;
    }

    /**
     * get the TcId
     * 
     * @return String
     */
    public static String getTcId() {
        return theTcId;
    }

    /**
     * get the HelpCtx
     * 
     * @return HelpCtx
     */
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_TAG);
    }

    /**
     * open dialog
     * 
     * @param dialog
     *            description
     * 
     */
    void openDialog(NotesTool dialog) {
        if (!dialog.isOpened()) {
            dialog.open();
        }
    }

    /**
     * open dialog and update model
     * 
     * @param dialog
     *            description
     * 
     */
    void openDialogAndUpdateModel(NotesTool dialog) {
        openDialog(dialog);
        updateModel(dialog);
    }

    // Getters
    /**
     * get help tag
     * 
     * @return String
     */
    public static String getHelpTag() {
        return HELP_TAG;
    }

    /**
     * get theActionMap
     * 
     * @return HashMap
     */
    protected static HashMap getTheActionMap() {
        return new HashMap();
    }

    /**
     * get NoteActionInstance
     * 
     * @return NoteAction
     */
    protected static NoteAction getNoteActionInstance() {
        return new NoteAction();
    }

    /**
     * get noteAction
     * 
     * @param filePath
     *            description
     * 
     * @return NoteAction
     */
    protected static NoteAction getNoteAction(String filePath) {
        return (NoteAction) theActionMap.get(filePath);
    }
}// End of class
