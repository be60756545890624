/*
 * Holds the setup of one tool bar entry, which is either a separator or a button built from an
 * action type or a class name. apply adds the entry to the view's tool bar. It reuses
 * createdButton when one is set and otherwise calls createButton. When the button's action is an
 * IlpGraphInteractorAction, apply then passes the permanent flag to the interactor, applies each
 * action configuration and installs a pop-up menu factory. writeCSS writes the entry as a block,
 * plus one numbered sub-block per action, using a counter that the caller shares across entries.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.action.toolbar.IlpGraphInteractorAction;
import ilog.cpl.graphic.IlpGraphicLoggers;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.interactor.IlpPopupMenuFactory;
import ilog.views.interactor.IlvPermanentInteractorInterface;
import ilog.views.util.internal.IlvInternalError;

import java.awt.Component;
import java.awt.Dimension;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JToolBar;

/**
 * The ButtonConfiguration class provides a bean holding the configuration
 * of a tool bar button.
 */
public class IlpButtonConfiguration extends IlpBeanConfiguration{
    /**
     * setActionType compares the trimmed action type against this value to decide whether the
     * entry is a separator.
     */
    private static final String separatorActionType = "Separator";

    protected String              actionType;
    /**
     * Reaches the interactor only when it implements IlvPermanentInteractorInterface, and writeCSS
     * writes it only when it is false.
     */
    protected boolean             permanent = true;
    protected String              name;
    /**
     * setAction can leave null slots here, and apply skips any element that is not an
     * IlpActionConfiguration.
     */
    protected Vector              actions   = new Vector();
    /**
     * When set, apply uses it in preference to popupMenuFactory.
     */
    protected IlpPopupMenuFactoryConfiguration popupMenuFactoryConfiguration;
    protected IlpPopupMenuFactory popupMenuFactory;

    /**
     * A button prepared in advance; when it is non-null, apply adds it and does not call
     * createButton.
     */
    protected Object              createdButton;
    /**
     * Only setActionType updates this flag, and a null action type leaves it unchanged.
     */
    protected boolean             separator = false;
    /**
     * Used only for separators: apply passes it to addSeparator, and writeCSS writes it as
     * "width,height".
     */
    protected Dimension           separatorDimension;

    /**
     * Gets the action type.
     */
    public String getActionType() { return actionType; }
    /**
     * Sets the action type.
     */
    public void setActionType(String s){
        // Trimming comes first, so an action type of " Separator " still marks a separator; a null
        // value skips both the trim and the separator update.
        actionType = s;
        if (actionType != null){
            actionType = actionType.trim();
            separator = separatorActionType.equals(actionType);
        }
    }

    /**
     * Gets whether the button is a permanent one (true by default).
     */
    public boolean getPermanent() { return permanent; }
    /**
     * Sets the button as a temporary one or not.
     */
    public void setPermanent(boolean b){ permanent = b; }

    /**
     * Gets the name.
     */
    public String getName() { return name; }
    /**
     * Sets the name.
     */
    public void setName(String s){ name = s; }

    /**
     * Gets the actions information (vector of ActionConfiguration).
     */
    public List getActions() { return actions; }
    /**
     * Adds a new action configuration.
     */
    public void addAction(IlpActionConfiguration a){ actions.add(a); }

    public IlpPopupMenuFactoryConfiguration getPopupMenuFactoryConfiguration() { 
        return popupMenuFactoryConfiguration; 
    } 
    /** 
     * Sets the popup menu factory configuration (use of PopupMenuFactoryConfiguration). 
     */ 
    public void setPopupMenuFactoryConfiguration(IlpPopupMenuFactoryConfiguration p) { 
        popupMenuFactoryConfiguration = p; 
    } 
    
    public IlpPopupMenuFactory getPopupMenuFactory() {
        return popupMenuFactory;
    }
    
    public void setPopupMenuFactory(IlpPopupMenuFactory popupMenuFactory) {
        this.popupMenuFactory = popupMenuFactory;
    }

    /**
     * Gets the actions information (vector of ActionConfiguration), use
     * getActions instead.
     */
    public Object getAction(int i){
        // An index past the end, or a null slot, yields a new empty IlpActionConfiguration that is
        // not stored in the vector.
        if (i < actions.size()){
            Object o = actions.get(i);
            if (o != null){
                return o;
            }
        }
        return new IlpActionConfiguration();
    }
    /**
     * Sets the actions information (vector of ActionConfiguration), use
     * addAction instead.
     */
    public void setAction(int i, Object o){
        // Grows the vector with null slots so that set is in range; for example, an empty vector
        // with i = 2 becomes size 3, with slots 0 and 1 null.
        if (actions.size() <= i){
            actions.setSize(i + 1);
        }
        actions.set(i, o);
    }
    /**
     * Gets the actions information (vector of ActionConfiguration), use
     * getActions instead.
     */
    public Object[] getAction(){
        throw new IlvInternalError();
    }
    /**
     * Sets the actions information (vector of ActionConfiguration), use
     * addAction instead.
     */
    public void setAction(Object[] os){
        throw new IlvInternalError();
    }

    /**
     * Gets whether the button is a separator.
     */
    public boolean isSeparator(){ return separator; }

    /**
     * Sets the dimension used when this item is a separator.
     */
    public void setDimension(Dimension d){ separatorDimension = d; }
    /**
     * Gets the separator dimension.
     */
    public Dimension getDimension(){ return separatorDimension; }

    /**
     * Returns null when there is neither a class name nor an action type, or when the entry is a
     * separator. A non-null action type overwrites classname, which is the name apply logs if
     * creation fails. The instance gets the view as its one IlpViewsView argument. An
     * AbstractButton is returned as it is, an Action is wrapped by the view, and any other result
     * gives null.
     */
    public Object createButton(IlpGraphView view){
        if (classname == null && actionType == null){
            return null;
        }
        if (isSeparator()){
            return null;
        }
        if (actionType != null){
            // An action type containing a dot is used directly as a class name; a short one is
            // mapped by the view to its button class.
            if (actionType.indexOf('.') >= 0){
                classname = actionType;
            }else{
                classname = view.getToolBarButtonClassFromActionType(actionType);
            }
        }
        Object o = createInstance(view.getContext(),
                                  new Class[]{IlpViewsView.class},
                                  new Object[]{view},
                                  null);
        if (o instanceof AbstractButton){
            return o;
        }else if (o instanceof Action){
            return view.createToolBarButtonFromAction((Action)o);
        }else{
            return null;
        }
    }

    public Object getCreatedButton() { return createdButton; }
    public void setCreatedButton(Object o) { createdButton = o; }

    /**
     * Apply this configuration to the graphic view.
     */
    public void apply(IlpGraphView view){
        JToolBar toolBar = view.getToolBar();
        // A separator adds only spacing to the tool bar, with the configured dimension when there
        // is one; the button steps below are skipped.
        if (isSeparator()){
            if (separatorDimension != null){
                toolBar.addSeparator(separatorDimension);
            }else{
                toolBar.addSeparator();
            }
        }else{
            // A button stored through setCreatedButton takes precedence, so the entry is not built
            // again.
            Object button = createdButton != null
                ? createdButton
                : createButton(view);
            // Nothing is added to the tool bar; the warning names classname, which may have just
            // been set from the action type.
            if (button == null){
                IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.WARNING,
                                      "Could not create a button of type {0}",
                                      new Object[]{classname});
                return;
            }
            // A result that is not a Component is neither added nor configured.
            if (button instanceof Component){
                if (name != null){
                    ((Component)button).setName(name);
                }
                toolBar.add((Component)button);
                // Interactor setup runs only for an AbstractButton whose action is an
                // IlpGraphInteractorAction; any other button is just added.
                if (button instanceof AbstractButton){
                    Action attachedAction = ((AbstractButton)button).getAction();
                    if (attachedAction instanceof IlpGraphInteractorAction){ 
                        IlpGraphInteractorAction toolBarAction=(IlpGraphInteractorAction)attachedAction;
                        // The Ilp interactor is checked first and then the Ilv interactor; only
                        // the first that implements IlvPermanentInteractorInterface receives the
                        // flag.
                        if (((IlpGraphInteractorAction)attachedAction).getIlpInteractor() instanceof IlvPermanentInteractorInterface){
                            ((IlvPermanentInteractorInterface)((IlpGraphInteractorAction)attachedAction).getIlpInteractor()).setPermanent(permanent);
                        }
                        else if (toolBarAction.getIlvInteractor() instanceof IlvPermanentInteractorInterface){
                           ((IlvPermanentInteractorInterface)toolBarAction.getIlvInteractor()).setPermanent(permanent);
                        }
                        else{
                            // When neither interactor supports the flag, only a request for a
                            // non-permanent (one-shot) interactor is logged, at FINE; permanent
                            // needs no action.
                            if (!permanent){
                                IlpGraphicLoggers.ilog_cpl_graphic_views_config.log (
                                    Level.FINE,
                                    "cannot make interactor one-shot: {0}", //$NON-NLS-1$
                                    new Object[] {toolBarAction});
                            }
                        }
                    // Action configurations are applied to the Ilp interactor in vector order.
                    for (Iterator it = actions.iterator(); it.hasNext();) {
                        Object o = it.next();
                        if (o instanceof IlpActionConfiguration) {
                            final IlpActionConfiguration action = (IlpActionConfiguration) o;
                            action.apply(view, toolBarAction.getIlpInteractor());
                        }
                    }
                    // handle PopupMenuFactoryConfiguration
                    if (popupMenuFactoryConfiguration != null) {
                        // The configuration builds a factory and wins over a ready
                        // popupMenuFactory; when both are null, the interactor's factory is left
                        // untouched.
                        popupMenuFactoryConfiguration.apply(view, toolBarAction.getIlpInteractor());
                    } else if (popupMenuFactory != null) {
                        IlpPopupMenuFactoryConfiguration.Apply(view, toolBarAction.getIlpInteractor(), popupMenuFactory);
                    }
                    }    
                    
                }
            }
        }
    }

    /**
     * subBlockIndex is a one-element counter shared across calls, so that action block ids stay
     * unique. For example, with subBlockIndex[0] = 3 and two actions, the block references
     * @+action3 and @+action4, writes sub-blocks #action3 and #action4, and leaves the counter at
     * 5.
     */
    public void writeCSS(PrintWriter out, String classname, int[] subBlockIndex) throws IOException{
        out.println();
        out.println(classname + " {");
        if (actionType != null){
            out.println("  actionType: \"" + actionType + "\";");
        }
        // A separator block closes here, and the branch below is skipped, so a separator writes
        // only its action type and dimension.
        if (isSeparator()){
            if (separatorDimension != null) {
                out.println("  dimension: \"" + separatorDimension.width + "," + separatorDimension.height + "\";");
            }
            out.println("}");
        }
        if (!isSeparator()){
            if (!permanent){
                out.println("  permanent: false;");
            }
            if (name != null){
                out.println("  name: \"" + name + "\";");
            }
            // Output from the inherited writePropertiesCSS goes inside this block, before the
            // action references.
            writePropertiesCSS(out);
            for (int i = 0; i < actions.size(); i++){
                out.println("  action[" + i + "]: @+action" + (subBlockIndex[0] + i) + ";");
            }
            out.println("}");
            // Action sub-blocks follow the closing brace, so each one is a separate block.
            for (int j = 0; j < actions.size(); j++) {
                ((IlpActionConfiguration)actions.get(j)).writeCSS(out, "#action" + (subBlockIndex[0] + j));
            }
            // The counter advances only after the references and the sub-blocks have used the
            // current base.
            subBlockIndex[0] += actions.size();
        }
    }
}
