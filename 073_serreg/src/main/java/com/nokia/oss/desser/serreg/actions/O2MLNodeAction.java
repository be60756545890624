package com.nokia.oss.desser.serreg.actions;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Action;

import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.Utilities;
import org.openide.util.WeakListeners;
import org.openide.util.actions.CallableSystemAction;

/**
 * An abstract action class which takes the currently selected nodes
 * as its parameter.
 */
public abstract class O2MLNodeAction extends CallableSystemAction implements ContextAwareAction, LookupListener, Cloneable {
    private Lookup myContext;
    private Lookup.Result myLookupResult;
    private LookupListener mySelectionListener;
    protected boolean enabled = true;

    public O2MLNodeAction() {
        // The default instance follows the global action context, so its selection is whatever
        // nodes are currently selected anywhere.
        setContext(Utilities.actionsGlobalContext());
    }
    
    public Action createContextAwareInstance(Lookup context) {
        O2MLNodeAction action = null;
        Class clazz = getClass();
        Class[] parameters = new Class[0];
        Object[] parameterValues = new Object[0];
        try {
            // Uses reflection, so a subclass without a public no-argument constructor fails here.
            // The new instance gets none of this instance's field values.
            Constructor constructor = clazz.getConstructor(parameters);
            action = (O2MLNodeAction)constructor.newInstance(parameterValues);
            // Runs after the constructor has bound the global context. It replaces that context,
            // moving the listener to the supplied lookup.
            action.setContext(context);
        } catch (Exception e) {
            // Subclasses must provide a public no-argument constructor.
            IllegalStateException illegal = new IllegalStateException(e.getMessage(), e);
            illegal.initCause(e);
            throw illegal;
        }
        return action;
    }
    
    protected Object clone() throws CloneNotSupportedException {
        return (CallableSystemAction)super.clone();
    }

    /**
     * Routes to performAction()
     */
    public final void actionPerformed(ActionEvent event) {
        performAction(getSelectedNodes());
    }
    
    public void performAction() {
        performAction(getSelectedNodes());
    }

    public boolean isEnabled() {
        // Enablement is recomputed from the current selection on every call; the enabled field is
        // not consulted.
        return enable(getSelectedNodes());
    }

    /**
     * Return the human-readable name of this action.
     */
    public abstract String getName();

    /**
     * Override this method to return a non-null HelpCtx if you want 
     * to provide help for this action.
     */
    public HelpCtx getHelpCtx() {
        return null;
    }

    /**
     * Notifies this action that something may have changed its state.
     */
    public void resultChanged(LookupEvent ev) {
        // The old and new values are null, so listeners must call isEnabled again to learn the new
        // state.
        firePropertyChange("enabled", null, null);
    }
    
    /**
     * Indicates whether this action should be enabled for the given collection of nodes.
     */
    protected abstract boolean enable(Node[] nodes);
    
    /**
     * Called if the action is performable on the currently selected piece.
     */
    protected abstract void performAction(Node[] nodes);
    
    /**
     * Builds a DomainEntity that represents the selected node.
     */
    protected DomainEntity makeDomainEntity(O2MLDomainNodeIF node) {
        String adaptation = node.getAdaptationId();
        String release = node.getAdaptationRelease();
        String objectClass = node.getClassDefId();
        // The class definition is looked up by adaptation, release and class id together; all
        // three come from the node.
        ClassDef clazz = MetaModel.getDefault().getClassDef(adaptation, release, objectClass);
        
        DomainEntityKey key = makeKey(clazz, node.getKey());
        return DomainEntity.instance(getType(), key);
    }

    /**
     * Given a class definition and the key values of a node, construct
     * the key of the domain entity.
     */
    protected abstract DomainEntityKey makeKey(ClassDef classDef, String[] keyValues);

    protected abstract DomainEntityType getType();
    
    /**
     * Get all Nodes that are currently selected.
     */
    private Node[] getSelectedNodes() {
        // With no lookup result this yields an empty array rather than null, so enable and
        // performAction always get an array.
        Collection c = (myLookupResult != null) ? (myLookupResult.allInstances()) : new ArrayList();
        Node[] nodes = new Node[c.size()];
        return (Node[])c.toArray(nodes);
    }
    
    protected void setContext(Lookup context) {
        if (myLookupResult != null) {
            // Detach from the previous result first, so the old context stops driving this
            // action's enabled state.
            myLookupResult.removeLookupListener(mySelectionListener);
        }
        myContext = context;
        if (myContext != null) {
            myLookupResult = context.lookup(new Lookup.Template(Node.class));
            // A weak listener lets the lookup result hold this action without keeping it alive.
            mySelectionListener = WeakListeners.create(LookupListener.class, this, myLookupResult);
            myLookupResult.addLookupListener(mySelectionListener);
        }
        // Brings the enabled state in line with the selection of the newly set context.
        setEnabled(isEnabled());
    }
    
    protected Lookup getContext() {
        return myContext;
    }
}
