package com.nokia.oss.tpftpt.tpterm.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.cookies.InstanceCookie;
import org.openide.explorer.ExplorerManager;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;

/**
 * Adapts an action for use with an explorer: the action instance registered at
 * a path in the default file system is looked up and invoked with the nodes
 * selected in the explorer as the event source.
 */
public class ExplorerManagerContextAdapterAction extends AbstractAction {

    /** The path to look up. */
    private String myActionPath;

    /**
     * Constructor, used to pick up correct action when generated dynamically.
     * 
     * @param actionPath
     *            path to action to lookup
     */
    public ExplorerManagerContextAdapterAction(String actionPath) {
        myActionPath = actionPath;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent event) {

        try {
            // lookup the node and set the source
            ExplorerManager em = ExplorerManager.find((Component) event
                    .getSource());
            // The delegate action receives the selected Node array as the event source instead of
            // the component.
            Node[] nodes = em.getSelectedNodes();
            event.setSource(nodes);

            FileSystem fs = Repository.getDefault().getDefaultFileSystem();
            // The target action is looked up again on every invocation, so path changes take
            // effect without rebuilding this adapter.
            FileObject file = fs.findResource(myActionPath);
            DataObject dataObject = DataObject.find(file);
            InstanceCookie cookie = dataObject
                    .getCookie(InstanceCookie.class);
            // A new instance may be created per call, depending on the cookie.
            Action action = (Action) cookie.instanceCreate();
            action.actionPerformed(event);
        } catch (Exception e) {
            // Any failure, such as a missing resource, missing cookie or wrong type, is reported
            // as informational and the click does nothing.
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
                    .notify(ErrorManager.INFORMATIONAL, e);
        }

    }

}
