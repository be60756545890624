package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.netbeans.modules.tool.cookies.SaveAsCookie;
import org.openide.cookies.PrintCookie;
import org.openide.cookies.SaveCookie;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.InstanceContent;

/**
 * The LookupController class provides implementations for the events that modify the Lookup for this NetworkViewEditor.
 *
 */
public class LookupController implements AuthorizableAction {
    /**
     * Becomes null on dispose; isDisposed relies on this.
     */
    private NetworkViewController myMainController;
    private PrintCookie myPrintCookie;
    private SaveAsCookie mySaveAsCookie;
    private SaveCookie mySaveCookie;

    /**
     * This is a constructor for the LookupController class.
     *
     * @param mainController is a NetworkViewController object
     */
    LookupController(NetworkViewController mainController) {
        myMainController = mainController;
    }

    /**
     * Gets the object name represented by the action for authorization lookup.
     *
     * @return the object name.
     */
    public String getObjectName() {
        // Together with the operation name, this is what the Authorizer checks before Save As is
        // offered.
        return "NetworkView";
    }

    /**
     * Gets the operation name represented by the action for authorization lookup.
     *
     * @return the operation name.
     */
    public String getOperationName() {
        return "create";
    }

    /**
     * Sets the object name for this action.
     *
     * @param objectName the name of the object represented by this action.
     */
    public void setObjectName(String objectName) {
        // The object name is fixed; changing it is not supported.
        throw new UnsupportedOperationException();
    }

    /**
     * Sets the operation name for this action.
     *
     * @param operationName the name of the operation represented by this action.
     */
    public void setOperationName(String operationName) {
        // The operation name is fixed; changing it is not supported.
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the Lookup for this Controller
     *
     * @return the Lookup for this Controller
     */
    private Lookup getLookup() {
        return myMainController.getViewComponent().getLookup();
    }

    /**
     * Gets the InstanceContent for this Controller
     *
     * @return the InstanceContent for this Controller
     */
    private InstanceContent getLookupContents() {
        return myMainController.getViewComponent().getLookupContent();
    }

    /**
     * Gets the static objects that are in the Lookup. These would be any objects that are put in the Lookup from the Controller. These
     * would generally be editors, cookies, etc.
     *
     * @return a Set with the objects in the Lookup that are statically placed there by the Controller.
     */
    private Set getStaticLookupContents() {
        // A one-element array is used because the anonymous Runnable cannot assign a local
        // variable.
        final Set[] contents = new Set[1];
        // this may be called off the AWT Thread, so make sure it is on an AWT Thread
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    synchronized (contents) {
                        // do the rest of the work on the AWT Thread.
                        contents[0] = getStaticLookupContents();
                    }
                }
            });
        } else {
            // Nodes are left out so that setSelectedNodes can replace the previous selection while
            // keeping cookies and other static objects.
            contents[0] = new HashSet();
            // A disposed controller yields an empty set.
            if (!isDisposed()) {
                Lookup.Template t = new Lookup.Template(Object.class);
                Lookup l = getLookup();
                Lookup.Result r = l.lookup(t);
                Collection selected = r.allInstances();
                Iterator it = selected.iterator();
                while (it.hasNext()) {
                    Object obj = it.next();
                    if (!(obj instanceof Node)) {
                        contents[0].add(obj);
                    }
                }
            }
        }
        synchronized (contents) {
            return contents[0];
        }
    }

    /**
     * Disposes the Lookup associated with this controller.
     */
    void dispose() {
        // Cookies are withdrawn before the controller reference is cleared, because each setter
        // does nothing once isDisposed is true.
        if (myMainController != null) {
            setSaveAsEnabled(false);
            setSaveEnabled(false);
            setPrintEnabled(false);
        }
        myMainController = null;
        mySaveAsCookie = null;
        mySaveCookie = null;
        myPrintCookie = null;
    }

    /**
     * Identifies whether this controller has been disposed yet.
     *
     * @return true if the controller has been disposed, false otherwise
     */
    boolean isDisposed() {
        // Counts as disposed if this controller was disposed or its main controller was.
        return (myMainController == null || myMainController.isDisposed());
    }

    /**
     * Enables or disables the 'Print' action.
     *
     * @param enabled is a boolean value
     */
    void setPrintEnabled(final boolean enabled) {
        // Lookup content is changed only on the event dispatch thread; calls from other threads
        // re-post themselves there.
        if (SwingUtilities.isEventDispatchThread()) {
            if (!isDisposed()) {
                if (enabled) {
                    // Created once and reused, so remove acts on the same instance that add
                    // inserted.
                    if (myPrintCookie == null) {
                        myPrintCookie = new PrintViewCookie(myMainController);
                    }
                    getLookupContents().add(myPrintCookie);
                } else if (myPrintCookie != null) {
                    getLookupContents().remove(myPrintCookie);
                }
            }
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    setPrintEnabled(enabled);
                }
            });
        }
    }

    /**
     * Enables or disables the 'Save As' action.
     *
     * @param enabled is a boolean value
     */
    void setSaveAsEnabled(final boolean enabled) {
        if (SwingUtilities.isEventDispatchThread()) {
            if (!isDisposed()) {
                // Authorization is checked on every call. With no Authorizer registered,
                // authorized stays false and Save As is withdrawn even when enabled is true.
                Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);
                boolean authorized = false;
                if (auth != null) {
                    authorized = auth.authorize(this);
                }

                if (enabled && authorized) {
                    if (mySaveAsCookie == null) {
                        mySaveAsCookie = new SaveViewAsCookie(myMainController);
                    }
                    getLookupContents().add(mySaveAsCookie);
                } else if (mySaveAsCookie != null) {
                    getLookupContents().remove(mySaveAsCookie);
                }
            }
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    setSaveAsEnabled(enabled);
                }
            });
        }
    }

    /**
     * Enables or disables the 'Save' action.
     *
     * @param enabled is a boolean value
     */
    void setSaveEnabled(final boolean enabled) {
        if (SwingUtilities.isEventDispatchThread()) {
            if (!isDisposed()) {
                if (enabled) {
                    if (mySaveCookie == null) {
                        mySaveCookie = new SaveViewCookie(myMainController);
                    }
                    getLookupContents().add(mySaveCookie);
                } else if (mySaveCookie != null) {
                    getLookupContents().remove(mySaveCookie);
                }
            }
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    setSaveEnabled(enabled);
                }
            });
        }
    }

    /**
     * This method sets the selected nodes that are currently in this Controllers Lookup
     *
     * @param nodes is an array of Nodes
     */
    void setSelectedNodes(final Node[] nodes) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    setSelectedNodes(nodes);
                }
            });
        } else if (!isDisposed()) {
            // nodes must not be null; an empty array leaves only the static contents, clearing the
            // selection from the lookup.
            Set contents = getStaticLookupContents();
            for (int i = 0; i < nodes.length; i++) {
                contents.add(nodes[i]);
            }
            // set replaces the whole lookup content, so nodes from the previous call are dropped.
            getLookupContents().set(contents, null);
            myMainController.getViewComponent().setActivatedNodes(nodes);
        }
    }

}
