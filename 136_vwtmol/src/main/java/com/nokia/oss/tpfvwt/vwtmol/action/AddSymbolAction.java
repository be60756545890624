package com.nokia.oss.tpfvwt.vwtmol.action;

import com.nokia.oss.tpfvwt.vwtmol.TopologySymbolFactory;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.ViewExtensions;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.SubmenuViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.graphic.IlpPoint;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

import org.netbeans.api.enode.ExtensibleIcons;
import org.netbeans.api.registry.Context;
import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

 /**
 * The Add Symbol action allows you to create a semantic symbol in
 * a container of your choice.
 *
 */
public class AddSymbolAction extends SubmenuViewContextAction 
        implements Presenter.Popup, Presenter.Menu, HelpCtx.Provider {
    
    /** The ID for the help context. */
    private static final String HELP_CTX = "mofdesktop,Adding a grouping object";
    
    /** The location in the registry containing all of symbols that can be created by this system. */
    private static final String SYMBOL_PATH = "/ExtensibleNode/Icons/TPFVWT_NetworkView/Symbols";
            
    /**
     * Constants for accessing registry attribute of the symbol 
     * context.
     */
    private static final String BUNDLE = "bundle",
                                PROPERTIES = ".properties";
    
    /**
     * Construct a new AddSymbolAction object and the menu UI for
     * adding any of the symbols found in
     * <code>/ExtensibleNode/Icons/TPFVWT_NetworkView/Symbols</code>
     */
    public AddSymbolAction() { 
        String label = NbBundle.getMessage(
                AddSymbolAction.class, "AddSymbolAction.Label");
        putValue(Action.NAME, label);
        // The menu is built in the constructor, so every instance, including those made by
        // createContextAwareInstance, reads the registry again.
        buildUI();        
    }
    
    /** 
     * Call the factory create method to allow creation 
     * of the concrete ViewItem. After this completes, the view item is added 
     * to the model and selected.
     * 
     * @param evt action event whose command is the symbol type and whose
     *            source menu item gives the symbol name
     */
    public void actionPerformed(ActionEvent evt) {
        try {
            NetworkViewController controller = getContext().getController();
            IlpPoint pos = getContext().getPoint();
            
            // The action command is the untranslated context name set in buildUI and serves as the
            // symbol type.
            String type = evt.getActionCommand();
            // The name is the menu item's text, which is the localized label from getContextName.
            String name = ((JMenuItem)evt.getSource()).getText();
            
            Long index = controller.getModel().nextViewIndex();

            ViewExtensions ext = ViewExtensions.singleton();
            TopologySymbolFactory factory = (TopologySymbolFactory)
                    ext.loadFactory("VWTMOL_TopologySymbolFactory"); 
                    
            ViewItem item = factory.create(index, pos, type, name);

            controller.getModel().addItem(item);

            controller.select(item, true);                
        } catch (Exception e) {
            // The failure message names the symbol by its menu text. This relies on the source
            // being a menu item built in buildUI.
            String source = ((JMenuItem)evt.getSource()).getText();
            Object args[] = { source };
            String text = NbBundle.getMessage(
                    AddSymbolAction.class, "AddSymbolAction.Failure", args );
            ErrorManager ex = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            ex.annotate(e, text);
            ex.notify(ErrorManager.ERROR, e);
        }
    }
       
    /** Creates an instance bound to the view context found in the lookup. */
    public Action createContextAwareInstance(Lookup actionContext) {
        NetworkViewContext context = 
            actionContext.lookup(NetworkViewContext.class);
        // A new instance is bound to the context, so this instance keeps none. The context is null
        // if the lookup holds no NetworkViewContext.
        AbstractViewContextAction contextAction = new AddSymbolAction();
        contextAction.setContext(context);
        return contextAction;
    }

    /** 
     * Strategy functor for getting the I18N language specific name 
     * of the context. The code looks at the attribute of the context 
     * called "bundle". If it names a properties file, the context name 
     * is looked up as a key in that resource bundle, else the 
     * context name itself is used.
     */
    static String getContextName(Context ctx) {
        String s = ctx.getContextName();
        try {
            String r = ctx.getAttribute(null, BUNDLE, null);
            // The suffix check ignores case. For example, "a.b.Bundle.properties" (21 chars) gives
            // i = 10 and the base name "a.b.Bundle".
            if(r != null && r.toLowerCase().endsWith(PROPERTIES)) {
                int i = r.length() - PROPERTIES.length();
                r = r.substring(0, i);
                ResourceBundle rb = NbBundle.getBundle(r);
                s = rb.getString(s);            	
            }
        } catch (MissingResourceException mre) {
            ErrorManager ex = 
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            ex.notify(ErrorManager.INFORMATIONAL, mre);
        }
        return s;
    }
    
    /** 
     * Strategy functor for converting the given context into 
     * an Icon with default size of 16.
     */
    static Icon getIconFromContext(Context ctx) {
        // This path is SYMBOL_PATH without its "/ExtensibleNode/Icons/" prefix, so the icons come
        // from the same registry folder as the symbols.
        String path = "TPFVWT_NetworkView/Symbols/" + ctx.getContextName();
        ExtensibleIcons iconSet = 
            ExtensibleIcons.getInstance(path, false);
        return iconSet.getDefaultIcon(16);
    }    

    
    /** 
     * Build the menu in the context enumerator
     * Using the data provided by a registry context
     *
     */
    private void buildUI() {
        Context ctx = Context.getDefault().
            getSubcontext(SYMBOL_PATH);
        Iterator it = ctx.getOrderedObjects().iterator();
        while (it.hasNext()) {
            Object o = it.next();
            // Non-context entries are skipped. The menu order follows the registry's ordered
            // objects.
            if (o instanceof Context) {
                Context child = (Context) o;
                String label = getContextName(child);                    
                Icon icon = getIconFromContext(child);
                JMenuItem item = new JMenuItem(label, icon);
                String type = child.getContextName();
                item.setActionCommand(type);
                item.addActionListener(this);
                getMenu().add(item);
                HelpCtx.setHelpIDString(item, HELP_CTX);                            
            }            
        }
    }       
    
}
