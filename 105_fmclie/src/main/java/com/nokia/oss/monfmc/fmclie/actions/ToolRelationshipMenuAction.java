package com.nokia.oss.monfmc.fmclie.actions;

import com.nokia.oss.desser.serreg.RelationshipMenuAction;

import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;

import org.netbeans.modules.openide.util.AWTBridge;
import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.actions.Presenter;

/**
 * The Class ToolRelationshipMenuAction.
 * 
 */
abstract public class ToolRelationshipMenuAction extends AbstractAction implements Presenter.Popup, Presenter.Menu, ContextAwareAction {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 7387987255599607096L;

  /** The my menu item. */
  private JMenuItem myMenuItem = null;

  /** The context. */
  private Lookup context;

  /** The file. */
  protected FileObject file;

  /**
   * Instantiates a new tool relationship menu action.
   * 
   * @param file
   *          the file
   */
  public ToolRelationshipMenuAction(FileObject file) {
    this.file = file;
  }

  /**
   * Gets the menu display name.
   * 
   * @return the menu display name
   */
  abstract protected String getMenuDisplayName();

  /**
   * Enable.
   * 
   * @param nodes
   *          the nodes
   * @return true, if successful
   */
  abstract protected boolean enable(Node[] nodes);

  /**
   * Creates the menu item.
   * 
   * @param context
   *          the context
   * @param checkEnabling
   *          the check enabling
   */
  protected void createMenuItem(Lookup context, boolean checkEnabling) {
    // Stored before anything else because objectRelationshipMenu reads it to build the delegated
    // action.
    this.context = context;
    if (checkEnabling) {
      // Copies the Node instances from the lookup into an array, in lookup order. For example, two
      // selected nodes give an array of length 2.
      Lookup.Result lr = context.lookup(new Lookup.Template(Node.class));
      Collection allInstances = lr.allInstances();
      Node[] nodes = new Node[allInstances.size()];
      Iterator iterator = allInstances.iterator();
      for (int i = 0; i < nodes.length; i++)
        nodes[i] = (Node)iterator.next();
      if (enable(nodes)) {
        myMenuItem = objectRelationshipMenu();
      } else {
        myMenuItem = new JMenuItem(getMenuDisplayName());
        myMenuItem.setEnabled(false);
      }
    } else {
      myMenuItem = objectRelationshipMenu();
    }
  }

  /**
   * Object relationship menu.
   * 
   * @return the j menu item
   */
  @SuppressWarnings("deprecation")
  private JMenuItem objectRelationshipMenu() {
    // Delegates to a RelationshipMenuAction for the same file. Its popup presenter is preferred;
    // otherwise AWTBridge builds one.
    RelationshipMenuAction action = RelationshipMenuAction.instance(file);
    Action contextAwareAction = action.createContextAwareInstance(context);
    JMenuItem newMenuItem;
    if (contextAwareAction instanceof Presenter.Popup) {
      newMenuItem = ((Presenter.Popup)contextAwareAction).getPopupPresenter();
      // A null presenter is reported only at INFORMATIONAL level and returned as null, so both
      // presenters of this action may then return null.
      if (null == newMenuItem) {
        final IllegalArgumentException npe = new IllegalArgumentException(
            "findContextMenuImpl, getPopupPresenter returning null for " + action);
        ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, npe);
      }
    } else {
      newMenuItem = AWTBridge.getDefault().createPopupPresenter(contextAwareAction);
    }
    if (null != newMenuItem) {
      // Replaces the delegate's label with this subclass's display name.
      newMenuItem.setText(getMenuDisplayName());
      newMenuItem.validate();
    }
    return newMenuItem;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.openide.util.actions.Presenter.Popup#getPopupPresenter()
   */
  public JMenuItem getPopupPresenter() {
    // Null until createMenuItem has run.
    return myMenuItem;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.openide.util.actions.Presenter.Menu#getMenuPresenter()
   */
  public JMenuItem getMenuPresenter() {
    return myMenuItem;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  public void actionPerformed(ActionEvent e) {
  }
}
