package com.nokia.oss.desfil.fledit.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.actions.RemoveFilterFromCompositeAction;
import com.nokia.oss.desfil.fledit.editor.AttributesMenu;
import com.nokia.oss.desfil.fledit.editor.ConditionView;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

import java.beans.PropertyChangeListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The model for the predicate and value tree node of the ConditionFilter.
 * @see com.nokia.oss.desfil.fledit.editormodel.AbstractFilterNode
 *
 */
public class ConditionFilterNode extends AbstractFilterNode {
  /** Help ID for the remove filter condition action */
  protected static final String REMOVE_FILTER_CONDITION_HELP = 
          "mondtools,Remove Filter Condition Help";

  /** Model for the ConditionFilter. */
  private ConditionFilter myFilter;  
  /** GUI for the filter. */
  private ConditionView myGui;
  /** Display enable check box or not */
  private boolean displayEnableFlag = true;

  public ConditionFilterNode(DomainEntityType type, ConditionFilter filter,
                             CompositeFilterNode parent, boolean displayEnable) {
    this(type, filter, parent);
    // Overrides the default of true after the other constructor has run.
    displayEnableFlag = displayEnable;
  }

  /**
   * Create a ConditionFilterNode for the given ConditionFilter.
   *
   * @param filter The ConditionFilter to create the node for.
   */
  public ConditionFilterNode(DomainEntityType type, ConditionFilter filter,
                             CompositeFilterNode parent) {
    super(type, parent);
    myFilter = filter;
    // The view is created lazily by getEditorTreeNodeView.
    myGui = null;
  }

  /* (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNode#addPropertyChangeListener(
   *     java.beans.PropertyChangeListener)
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    myFilter.addPropertyChangeListener(listener);
  }

  /*
   * (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNode#
   *          removePropertyChangeListener(java.beans.PropertyChangeListener)
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    myFilter.removePropertyChangeListener(listener);
  }

  /*
   *  (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.editormodel.AbstractFilterNode#getFilter()
   */
  public com.nokia.oss.desfil.flclie.filter.Filter getFilter() {
    return myFilter;
  }

  /**
   * @return The Condition Filter for this object.
   */
  public ConditionFilter getConditionFilter() {
    return myFilter;
  }

  /*
   * (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNode#isLeaf()
   */
  public boolean isLeaf() {
    return false;
  }

  /* (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNode#getChildren()
   */
  public EditorTreeNode[] getChildren() {
    // A condition always returns the shared empty array.
    return EMPTY_CHILDREN;
  }

  /**
   * (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.gui.PopupProvider#
   *          addItemsToPopup(javax.swing.JPopupMenu)
   */
  public void addItemsToPopup(JPopupMenu menu) {
    RemoveFilterFromCompositeAction removeFilterAction = 
      new RemoveFilterFromCompositeAction(
        Messages.getString("ConditionFilterNode.name"), this);// no i18n
    // When the node was built without the enable check box, the remove item is still shown but
    // disabled.
    removeFilterAction.setEnabled(displayEnableFlag);
    // The help ID is attached to the item as the "HelpID" client property.
    menu.add(addHelpToMenu(new JMenuItem(removeFilterAction)));
    addAttributesMenu(menu);
    super.addItemsToPopup(menu);
  }

  /**
   * Adds the attribute menu to the popup.
   */
  void addAttributesMenu(JPopupMenu menu) {
    // The attribute entries are built from this node's type and its parent composite, not from
    // this node.
    AttributesMenu.addAttributesMenuEntries(menu, 
           getType(), getCompositeFilterNodeParent());
  }

  /**
   * Adds a help to the menu.
   * @param removePattern JMenuItem
   * @return  JMenuItem with help added
   */
  protected JMenuItem addHelpToMenu(JMenuItem removePattern) {
    removePattern.putClientProperty("HelpID", REMOVE_FILTER_CONDITION_HELP);
    return removePattern;
  }

  /* (non-Javadoc)
   * @see com.nokia.oss.desfil.fledit.gui.EditorTreeNode#getEditorTreeNodeView()
   */
  public EditorTreeNodeView getEditorTreeNodeView() {    
    // The view is created once and cached; later calls return the same view, so the model and help
    // ID are set only once.
    if(myGui == null) {
      ConditionView gui = getConditionView();
      
      // The model is set before the view is cached and returned.
      gui.setFilterModel(this);
      gui.setHelpID(myFilter.getHelpId());
      myGui = gui;
    }
    return myGui;
  }
    
  /**
   * Returns a condition view.
   * @return  new ConditionView
   */  
  ConditionView getConditionView() {
    // Package-private hook; a subclass in this package can override it to supply another view.
    return new ConditionView(displayEnableFlag);
  }

}
