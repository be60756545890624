/*
 * Displays one filter condition as a single row with a handle label, the attribute, the predicate,
 * and an arguments area that takes the spare width. setFilterModel passes the condition node to
 * the three sub-views and sizes the attribute and operator columns from all sibling filters of the
 * parent composite. Listeners are attached only while a model is set: setFilterModel and addNotify
 * register them, while setFilterModel, removeNotify and finalize drop them. A change on the
 * condition's own filter re-attaches listeners and marks the editor state changed. A change on the
 * parent node recomputes the column widths from the new sibling array.
 */
package com.nokia.oss.desfil.fledit.editor;

import com.nokia.oss.desfil.flclie.filter.CompositeFilter;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.ConditionFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorState;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desfil.fledit.gui.MenuKeyPopupAction;
import com.nokia.oss.desfil.fledit.gui.PopupMenuManager;
import com.nokia.oss.desfil.fledit.util.AuthorizationUtil;
import com.nokia.oss.desmdl.mdlcor.model.Operator;

import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.MissingResourceException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import org.openide.util.HelpCtx;
import org.openide.util.Utilities;

/**
 * Provides GUI for editing a condition.
 */
public class ConditionView extends JPanel implements EditorTreeNodeView, HelpCtx.Provider {

    private static final String CONDITION_ICON = 
	"com/nokia/oss/interfaces/uimodule/imagelibrary/tools/condition.gif";

    
    private static final String RIGHT_CLICK_ON_FILTER_ACTION = "rightClickOnFilter";
    private static Icon myConditionIcon;
    /**
     * One listener instance is shared by every ConditionView, so it holds no view reference and
     * finds the view from each event's source instead.
     */
    private static MyMouseListener theMouseListener = new MyMouseListener();
     
    private ConditionFilterNode myFilterModel = null;
    private MyMouseListener myMouseListener = null;
    /**
     * Non-null exactly while this view listens to both its filter and the filter's parent node,
     * which lets registerListeners skip adding a second copy.
     */
    private MyModelChangeListener myModelChangeListener;
    private JLabel myHandle;
    private AttributeView myAttributeView;
    private PredicateView myPredicateView;
    private ArgumentsView myArgumentsView;
	/**
	 * False puts the view in display-only mode: the arguments view is built with it and the
	 * predicate view is made read-only.
	 */
	private boolean displayEnable = true;


    /**
     * Create a new ConditionView.
     */
    public ConditionView() {
        // The no-argument view is editable, unless the authorization check in buildGui says
        // otherwise.
        this(true);
    }
    
	/**
	 * Create a new ConditionView.
	 */
	public ConditionView(boolean displayFlag) {
		displayEnable = displayFlag;
		buildGui();
	}
    

    private void buildGui() {
    	
        // Loads the shared icon once, before any instance draws.
        initializeImageIcon();
        myHandle = new JLabel();
        myAttributeView = new AttributeView();
        myPredicateView = new PredicateView();
        myArgumentsView = new ArgumentsView(displayEnable);

        setLayout(new GridBagLayout());

        setFocusable(true);
        setOpaque(true);

        // Use table rather than tool tip colors for visual consistency
        setBackground(UIManager.getColor("Table.background"));
        setForeground(UIManager.getColor("Table.foreground"));

        // The handle label is tied to this panel and never takes focus itself, so keyboard focus
        // stays on the whole row.
        myHandle.setLabelFor(this);
        myHandle.setFocusable(false);

        // Layout left hand side horizontally
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        // The handle, attribute and predicate share one constraints object with no weight, so each
        // keeps its preferred width and they sit side by side at the left.
        add(myHandle, constraints);
        add(myAttributeView, constraints);
        add(myPredicateView, constraints);

        // Layout arguments view to consume available width
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.BOTH;
        // Only the arguments view has horizontal weight, so all extra row width goes to it.
        constraints.weightx = 1;
        add(myArgumentsView, constraints);
        
		// The predicate is locked when display is off or when
		// AuthorizationUtil.checkTopComponent() returns true.
		if (!displayEnable || AuthorizationUtil.checkTopComponent()) {
			myPredicateView.setEditable(false);
			myPredicateView.setEnabled(false);
		}
    }

    /**
     * Synchronized on the class, like setConditionIcon, so an icon set earlier is seen as non-null
     * and not replaced by the default.
     */
    private synchronized static void initializeImageIcon() {
        if (myConditionIcon == null) {
            myConditionIcon = createImageIcon();
        }
    }

    private static ImageIcon createImageIcon() {
        return new ImageIcon(
            Utilities.loadImage(CONDITION_ICON));
    }

    /**
     * Sets the filter containing the condition
     * @param model 
     */
    public void setFilterModel(ConditionFilterNode model) {
        // Drops listeners on the old model first; otherwise the old filter and parent would keep
        // notifying this view.
        deregisterListeners();
        this.myFilterModel = model;
        this.myAttributeView.setFilterModel(model);
        this.myPredicateView.setFilterModel(model);
        this.myArgumentsView.getController().setModel(model);

        // The parent is cast to a composite node, and its filter to a CompositeFilter. The column
        // widths then use all of its child filters, conditions or not, so this row lines up with
        // its siblings.
        CompositeFilterNode cfn = (CompositeFilterNode)model.getParent();
        if (cfn != null) {
            CompositeFilter cf = (CompositeFilter)cfn.getFilter();
            updateAttributeWidth(cf.getFilters());
            updateOperatorWidth(cf.getFilters());
        }
        
        // Re-attaches the mouse, model and key listeners to the new model. deregisterListeners has
        // cleared the guard fields, so the register calls take effect.
        registerListeners();
    }

    private void registerListeners() {
        // Without a model there is nothing to listen to, so a view shown before setFilterModel
        // registers later, from setFilterModel.
        if (myFilterModel != null) {

            if (myMouseListener == null) {
                this.myMouseListener = theMouseListener;
                // The listener goes on this panel and on every nested child, so a click on any
                // label or sub-view still reaches it.
                registerAllMouseListener(this.myMouseListener, this);
            }
            
            if (myModelChangeListener == null) {
                myModelChangeListener = new MyModelChangeListener();
                // One listener watches both the condition's filter and its parent node;
                // MyModelChangeListener tells the two apart by the event source.
                myFilterModel.getFilter().addPropertyChangeListener(myModelChangeListener);

                EditorTreeNode parent = myFilterModel.getParent();
                if (parent != null) {
                    parent.addPropertyChangeListener(myModelChangeListener);
                }
            }

            // Runs on every registration; InputMap.put and ActionMap.put replace entries under the
            // same key, so repeated calls do not pile up bindings.
            addActionMap();
        }
    }

    private void addActionMap() {
        InputMap inputMap = this.getInputMap();
        // The context-menu key opens the same popup that a right click opens.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0),
                     RIGHT_CLICK_ON_FILTER_ACTION);
        // Shift+F10 also opens the context menu.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_DOWN_MASK),
                     RIGHT_CLICK_ON_FILTER_ACTION);

        this.getActionMap().put(RIGHT_CLICK_ON_FILTER_ACTION,
        		new MenuKeyPopupAction() 
        );
    }


    private void registerAllMouseListener(MouseListener ml, Container root) {
        root.addMouseListener(ml);
        Component [] kids= root.getComponents();
        for(int i=0; i< kids.length; i++) {
          Component  component= kids[i];
          // Every Swing component is a Container, so the recursion reaches all descendants; the
          // else branch covers only plain AWT leaves.
          if (component instanceof Container) {
              registerAllMouseListener(ml, (Container)component);
          } else {
              component.addMouseListener(ml);
          }
        }
    }

    private void deregisterListeners() {
        // Listeners are removed only when both a model and the mouse listener are set, which
        // matches the state registerListeners leaves behind.
        if (myFilterModel != null && myMouseListener != null) {
            deregisterAllMouseListener(myMouseListener, this);
            // Nulling the guard fields lets the next registerListeners attach again.
            myMouseListener = null;

            if (myModelChangeListener != null) {
            	myFilterModel.getFilter().removePropertyChangeListener(myModelChangeListener);
                EditorTreeNode parent = myFilterModel.getParent();
                if (parent != null) {
                    parent.removePropertyChangeListener(myModelChangeListener);
                }
                myModelChangeListener = null;
            }
        }
    }

    private void deregisterAllMouseListener(MouseListener ml, Container root) {
        root.removeMouseListener(ml);
        Component [] kids= root.getComponents();
        for(int i=0; i< kids.length; i++) {
            Component  component= kids[i];
            if (component instanceof Container) {
                deregisterAllMouseListener(ml, (Container)component);
            } else {
                component.removeMouseListener(ml);
            }
        }
    }

    /**
     * Gets the filter containing the condition
     * @return
     */
    public ConditionFilterNode getFilterModel() {
        return this.myFilterModel;
    }


    /**
     * @see java.lang.Object#finalize()
     */
    protected void finalize() throws Throwable {
        // Detaches from the filter and its parent so they stop holding this listener once the view
        // is collected.
        deregisterListeners();
        super.finalize();
    }


    /**
     * @see java.awt.Component#addNotify()
     */
    public void addNotify() {
        // Becoming displayable re-attaches listeners that removeNotify detached, if a model is
        // set.
        super.addNotify();
        registerListeners();
    }


    /**
     * @see java.awt.Component#removeNotify()
     */
    public void removeNotify() {
        super.removeNotify();
        // A view taken off screen stops reacting to model changes and mouse clicks until it is
        // added again.
        deregisterListeners();
    }
    

    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#getEditorTreeNode()
     */
    public EditorTreeNode getEditorTreeNode() {
        return getFilterModel();
    }

    
    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#focus()
     */
    public void focus() {
        // Use table rather than node tool tip colours for visual consistency
        setBackground(UIManager.getColor("Table.selectionBackground"));
        setForeground(UIManager.getColor("Table.selectionForeground"));
        // The attribute view's foreground is set directly so its text matches the selection colour
        // too.
        myAttributeView.setForeground(UIManager.getColor("Table.selectionForeground"));
    }

    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#unfocus()
     */
    public void unfocus() {
        // Use table rather than node tool tip colours for visual consistency
        setBackground(UIManager.getColor("Table.background"));
        setForeground(UIManager.getColor("Table.foreground"));
        // Restores the attribute view's normal text colour to match focus().
        myAttributeView.setForeground(UIManager.getColor("Table.foreground"));
    }


    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#getJComponent()
     */
    public JComponent getJComponent() { 
        return this; 
    }


    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#expand()
     */
    public void expand() { 
        // No children so do nothing
    }


    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#collapse()
     */
    public void collapse() { 
        // No children so do nothing
    }


    /**
     * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView#isExpanded()
     */
    public boolean isExpanded() { 
        // A condition has no children, so it is never expanded.
        return false; 
    }
    

    static private class MyMouseListener extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            // The source is any registered component inside the row; walking up its parents finds
            // the enclosing ConditionView, or null when there is none.
            ConditionView view = findConditionView((Container)e.getSource());
            if (view != null) {
                EditorState estate = EditorState.findEditorState(view);
                // Focus moves only when another node holds it, so repeated clicks on the same row
                // do not reset it.
                if (estate != null && estate.getFocus() != view.getEditorTreeNode()) {
                    estate.setFocus(view.getEditorTreeNode());
                    view.grabFocus();
                }

                // Focus is set before the popup opens, so the menu opens with this condition
                // already focused; the popup is placed at the click point relative to the clicked
                // component.
                if (e.getButton() == MouseEvent.BUTTON3) {
                    PopupMenuManager.getDefault().openPopup((JComponent)e.getSource(), 
                                                            e.getX(), e.getY());
                }
            }
        }
        
        private ConditionView findConditionView(Container container) {
            Container localContainer = container;
            while (localContainer != null && !(localContainer instanceof ConditionView)) {
                localContainer = localContainer.getParent();
            }
            return (ConditionView)localContainer;
        }
    }

    private class MyModelChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            // Events from the condition's own filter re-attach listeners and flag the editor as
            // modified; any other source is the parent node.
            if (evt.getSource() == getFilterModel().getFilter()) {
                // Re-attach listeners to the changed filter
                deregisterListeners();
                registerListeners();
                EditorState state = EditorState.findEditorState(ConditionView.this);
                if (state != null) {
                    state.setModelChanged(true);
                }
            } else {
                // Operators may need resizing
                Filter [] siblings = (Filter [])evt.getNewValue();
                updateOperatorWidth(siblings);

                // Attributes may need resizing
                updateAttributeWidth(siblings);
            }
        }
    }
    
    /**
     * Update the length of the operator part of the format.
     */
    public void updateOperatorWidth(Filter [] siblings) {
        int width = 0;
        // Measured in the panel's font, unlike the attribute width, which uses the attribute
        // view's font.
        FontMetrics metrics = getFontMetrics(getFont());
        for (int i = 0; i < siblings.length; i++) {
            Filter filter = siblings[i];
            // Only condition siblings count; composites are skipped. An empty array or no
            // conditions gives a width of 0.
            if (filter instanceof ConditionFilter) {
                ConditionFilter conditionFilter = (ConditionFilter)filter; 
                Operator [] allOperators = conditionFilter.getAttribute().getTypeMetadata().getSupportedOperators();
                for (int j = 0; j < allOperators.length; j++) {
                    Operator operator = allOperators[j];
                    // Width needed to display the operator name
                    String name = operator.getDisplayName(); 
                    // The widest display name of any operator any sibling supports wins; for
                    // example, names measuring 7 and 48 pixels give 48.
                    width = Math.max(width, metrics.stringWidth(name));
                }
            }
        }  
        myPredicateView.setLongestOperatorWidth(width);
    }
    
    
    /**
     * Update the length of the attribute part of the format.
     */
    public void updateAttributeWidth(Filter [] siblings) {
        // Update width from all siblings
        int width = 0;
        FontMetrics metrics = getFontMetrics(myAttributeView.getFont());
        for (int i = 0; i < siblings.length; i++) {
            Filter filter = siblings[i];
            if (filter instanceof ConditionFilter) {
                ConditionFilter conditionFilter = (ConditionFilter)filter; 
                // Use the localized attribute name, falling back to its display name
                String name = null;
                try {
                    // The resource key is the attribute's raw name; when it has no entry, the
                    // attribute's display name is measured instead.
                    name = Messages.getString(ConditionView.class, 
                                              conditionFilter.getAttribute().getName());
                } catch (MissingResourceException mre) {
                    name = conditionFilter.getAttribute().getDisplayName(); 
                }
                width = Math.max(width, metrics.stringWidth(name));
            }
        }  
        myAttributeView.setLongestAttributeWidth(width);
    }

    /**
     * Set the condition icon.
     */
    static synchronized void setConditionIcon(Icon icon) {
        // Shares the class lock with initializeImageIcon. An icon set here before the first view
        // is built stays in place.
        myConditionIcon = icon;
    }

    /**
     * @see org.openide.util.HelpCtx$Provider#getHelpCtx()
     */
    public HelpCtx getHelpCtx() {
        // Help comes from the arguments view's help ID.
        return new HelpCtx(this.myArgumentsView.getHelpID());
    }
    
    /**
     * Sets the arguments view help ID
     * @param helpID
     */
    public void setHelpID(String helpID){
    	this.myArgumentsView.setHelpID(helpID);
    }

	void setMyArgumentsView(ArgumentsView myArgumentsView) {
		// Replaces the view that setFilterModel, getHelpCtx and setHelpID talk to; the component
		// added to the panel in buildGui stays where it is.
		this.myArgumentsView = myArgumentsView;
	}
}
