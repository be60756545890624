/*
 * Builds the toolbar contents of a DFMenuBar from the files in a backing data folder. Each data
 * object yields an instance cookie, and XML files without one fall back to ConvertedCookie. Only
 * cookies for Components, toolbar presenters or Actions are kept. createInstance turns them into a
 * component list, fetching presenter components and wrapping Actions in DFToolButton. It then has
 * the menu bar refresh its toolbar on the Swing event thread.
 */
package com.nokia.oss.descor.corbas.desktop.menubar;

import com.nokia.oss.descor.corbas.DFMenuBar;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;

import java.awt.Component;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.openide.awt.Actions;
import org.openide.cookies.InstanceCookie;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.loaders.FolderInstance;
import org.openide.util.actions.Presenter;

final public class Folder extends FolderInstance {    
    
    /**
     * Replaced with a new list on each createInstance run and null before the first one.
     */
    private List buttonsList;
    private final DFMenuBar menuBar;
    
    public Folder (DataFolder backingFolder, DFMenuBar menuBar) {
        super(backingFolder);
        this.menuBar = menuBar;
        // menuBar is assigned before recreate() because building the instance reads it for the
        // toolbar refresh.
        recreate();
    }
    
    /**
     * @return List of components created from the instances in the backing folder
     */
    public List getButtons() {
        return this.buttonsList;
    }
    
    public DataFolder getFolder () {
        return folder;
    }
    /**
     * The instance is described as the toolbar's class, although createInstance itself returns
     * null.
     */
    public String instanceName () {
        return menuBar.getToolBar().getClass().getName();
    }
    public Class instanceClass () throws IOException, ClassNotFoundException {
        return menuBar.getToolBar().getClass();
    }
    
    protected InstanceCookie acceptDataObject (DataObject dataObject) {
        InstanceCookie instanceCookie = super.acceptDataObject(dataObject);
        if(instanceCookie == null){
            // ConvertedCookie returns null for non-XML files, so such files are skipped.
            return new ConvertedCookie().makeFrom(dataObject);
        }
        else {
            return instanceCookie;
        }
    }
    
    protected InstanceCookie acceptCookie (InstanceCookie cookie) throws IOException, ClassNotFoundException {
        boolean is;
        // InstanceCookie.Of can test the type without loading the class; other cookies need their
        // class loaded to check it.
        if (cookie instanceof InstanceCookie.Of) {
            InstanceCookie.Of of = (InstanceCookie.Of) cookie;
            is = of.instanceOf(java.awt.Component.class) || of.instanceOf(org.openide.util.actions.Presenter.Toolbar.class) || of.instanceOf(javax.swing.Action.class);
        } else {
            Class c = cookie.instanceClass();
            is = java.awt.Component.class.isAssignableFrom(c) || org.openide.util.actions.Presenter.Toolbar.class.isAssignableFrom(c) || javax.swing.Action.class.isAssignableFrom(c);
        }
        // Returning null rejects the cookie, so its object is never created.
        return is ? cookie : null;
    }
    
    protected Object createInstance (InstanceCookie[] cookies) throws IOException, ClassNotFoundException {
        buttonsList = new ArrayList();
        for (int i = 0; i < cookies.length; i++) {
            try {
                // A one-element array lets the Runnable below replace the object with its
                // presenter component.
                final Object[] obj = {cookies[i].instanceCreate()};
                
                if (obj[0] instanceof org.openide.util.actions.Presenter.Toolbar){
                    // The presenter's component is fetched on the Swing event thread, and this
                    // thread waits for it.
                    new SwingUtilitiesInvoker().invoke(new Runnable() {
                        public void run() {
                            obj[0] = ((Presenter.Toolbar)obj[0]).getToolbarPresenter();
                        }
                    },"Toolbar Creation failed");
                }
                
                // Objects that are neither a Component nor an Action at this point are left out of
                // the list.
                if (obj[0] instanceof Component) {
                    buttonsList.add((Component) obj[0]);
                } else if (obj[0] instanceof javax.swing.Action){
                    Action action = (Action)obj[0];
                    DFToolButton button = new DFToolButton();
                    Actions.connect(button,action);
                    buttonsList.add(button);
                }
            } catch (Exception e) {
                // Any failure stops the whole build, wrapped in an unchecked exception.
                throw new RuntimeException (e);
            }
        }
        invokeToolbarRefresh();
        // The built components are read through getButtons; the returned instance is always null.
        return null;
    }
    
    private void invokeToolbarRefresh() throws IOException {
        new SwingUtilitiesInvoker().invoke(new Runnable() {
            public void run() {
                menuBar.refreshToolbar();
            }
        },"Toolbar Refreshing failed");
    }
    
    public class SwingUtilitiesInvoker {
        /**
         * Runs the task on the Swing event thread and blocks until it finishes; invokeAndWait
         * throws if called from that thread itself, and any exception is rethrown unchecked with
         * the given message.
         */
        public void invoke(Runnable toInvoke, String exceptionMessage) {
            try {
                SwingUtilities.invokeAndWait(toInvoke);
            } catch (Exception e) {
                throw new RuntimeException (exceptionMessage,e);
            }
        }
    }
}
