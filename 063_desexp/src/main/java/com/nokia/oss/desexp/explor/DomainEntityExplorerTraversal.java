package com.nokia.oss.desexp.explor;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.table.JTableHeader;

import org.openide.explorer.view.OutlineView;
import org.netbeans.swing.etable.ETable;
import org.openide.explorer.view.TreeView;

/**
 * DomainEntityExplorerTraversal - FocusTraversal
 * 
 */
public class DomainEntityExplorerTraversal extends FocusTraversalPolicy {

  private List<Component> componentList;
  private List<Component> newComponentList = new ArrayList<Component>(0);
  private Component jToggle;

  /**
   * Creates a new instance of DomainEntityExplorerTraversal
   */
  public DomainEntityExplorerTraversal() {
    super();
    // A copy-on-write list, so readers iterating it are not disturbed when addComponents replaces
    // its contents.
    componentList = new CopyOnWriteArrayList<Component>();
  }

  /**
   * Add java button and filter button to the list
   * @param components
   */
  void addComponents(List<Component> components) {
    componentList.clear();
    componentList.addAll(components);
  }

  /**
   * @see FocusTraversalPolicy#getLastComponent(Container)
   */
  public Component getLastComponent(Container container) {
    Component lastComp = null;

    int compListSize = componentList.size();
    // The list must not be empty, otherwise get(-1) throws. This getter also moves focus as a side
    // effect.
    lastComp = componentList.get(compListSize - 1);
    lastComp.requestFocus();
    lastComp.setFocusable(true);
    return lastComp;
  }

  /**
   * @see FocusTraversalPolicy#getFirstComponent(Container)
   */
  public Component getFirstComponent(Container container) {

    Component firstComp = null;

    // The list must not be empty. This call also requests focus for the first component.
    firstComp = componentList.get(0);
    firstComp.requestFocus();
    firstComp.setFocusable(true);
    return firstComp;
  }

  /**
   * @see FocusTraversalPolicy#getDefaultComponent(Container)
   */
  public Component getDefaultComponent(Container container) {
    return getFirstComponent(container);
  }

  /**
   * @see FocusTraversalPolicy#getComponentBefore(Container, Component)
   */
  public Component getComponentBefore(Container container, 
      Component focusedComp) {

    return getFocusableComponentBefore(focusedComp);
  }

  /**
   * Traverse to next focus 
   * @param container 
   * @param focusedComp 
   * @return Component 
   */
  public Component getComponentAfter(Container container, 
      Component focusedComp) {
    return getFocusableComponentAfter(focusedComp);
  }

  /**
   * Traverse to next focus component
   * @param focusedComp 
   * @return Component 
   */
  public Component getFocusableComponentAfter(Component focusedComp) {
    int compIndex = 0;
    int compListSize = componentList.size();
    Component focusableComponent = null;

    // indexOf gives -1 for an unknown component, so the next index is 0 and traversal restarts at
    // the first entry. With 3 entries, index 2 becomes 3 and wraps to entry 0.
    compIndex = componentList.indexOf(focusedComp);
    compIndex = compIndex + 1;
    if (compIndex < compListSize) {
      focusableComponent = componentList.get(compIndex);
    } else if (compIndex == compListSize) {
      focusableComponent = componentList.get(0);
    }
    return getFocusedComponent(focusableComponent);
  }

  /**
   * Selecting focus components
   * @param focusableComponent
   * @return Component
   */
  Component getFocusedComponent(Component focusableComponent) {

    // A null target is passed through without changing focus or selection.
    if (focusableComponent != null) {
      focusableComponent.setFocusable(true);
      focusableComponent.requestFocus();
      setSelectionForFocusedComp(focusableComponent);
    }
    return focusableComponent;
  }

  /**
   * Selecting focus components
   * @param focusableComponent 
   */
  void setSelectionForFocusedComp(Component focusableComponent) {

    // A focused button is marked selected, and a table or tree gets a default row. Other
    // components only receive focus.
    if (focusableComponent instanceof JButton) {
      ((JButton) focusableComponent).setSelected(true);
    } else if (focusableComponent instanceof ETable) {
      setTableRowSelection(focusableComponent);
    } else if (focusableComponent instanceof JTree) {
      setTreeRowSelection(focusableComponent);

    }

  }

  /**
   * Selecting TreeView focus components
   * @param focusableComponent 
   */
  void setTreeRowSelection(Component focusableComponent) {

    JTree tree = (JTree) focusableComponent;

    int[] selectedRows = tree.getSelectionRows();

    // Row 0 is selected only when nothing is selected, so an existing selection is kept.
    if (selectedRows == null || selectedRows.length == 0) {
      tree.setSelectionRow(0);
    }
  }

  /**
   * Selecting TreeTableView focus components
   * @param focusableComponent 
   */
  void setTableRowSelection(Component focusableComponent) {

    ETable table = (ETable) focusableComponent;

    int selectedRow = table.getSelectedRow();
    // -1 means no selected row. Row 0, column 0 is then selected without toggling or extending.
    if (selectedRow == -1) {
      table.changeSelection(0, 0, false, false);
    }
  }

  /**
   * Traverse to previous focus component
   * @param focusedComp 
   * @return Component 
   */
  public Component getFocusableComponentBefore(Component focusedComp) {
    int compIndex = 0;
    int compListSize = componentList.size();
    Component focusableComponent = null;

    compIndex = componentList.indexOf(focusedComp);
    // An unknown component (index -1) yields null, and index 0 wraps to the last entry.
    if (compIndex > 0) {
      focusableComponent = componentList.get(compIndex - 1);
    } else if (compIndex == 0) {
      focusableComponent = componentList.get(compListSize - 1);
    }
    return getFocusedComponent(focusableComponent);
  }

  /**
   * Traversal list for Tab, Page up, Page down if tree view is 
   * selected 
   * @param domainEntityExplorer 
   */
  public void createTraversalList(DomainEntityExplorer domainEntityExplorer) {
    // The resulting order is tab displayer, toolbar components, view buttons, tree views, outline
    // views.
    newComponentList = new ArrayList<Component>();

    newComponentList.add(domainEntityExplorer.getTabDisplayer());

    addFilterButton(domainEntityExplorer.getToolBar());
    // These add* methods remove entries while iterating. The copy-on-write list lets them do so
    // without a ConcurrentModificationException, because each loop walks a snapshot.
    List<Component> components = 
      new CopyOnWriteArrayList<Component>(
          getComponentList(domainEntityExplorer.getMyView()));

    addJbutton(components);

    addTreeView(components);

    addOutlineView(components);

    addComponents(newComponentList);
  }

  /**
   * Fetch all components.
   * @param myView
   * @return the buttons and the first non-header viewport children
   */
  private Collection<? extends Component> 
  getComponentList(JComponent myView) {

    List<Component> components = new ArrayList<Component>();

    if (myView != null) {
      Component[] comp = myView.getComponents();
      for (Component component : comp) {
        if (component instanceof JButton) {
          components.add(component);
        }
        if (component instanceof JViewport) {
          Component[] jviewComps = ((JViewport) component).getComponents();
          // Only the first child of the viewport is taken.
          if (jviewComps.length > 0) {
            Component jviewComp = jviewComps[0];

            // Only the first child of each viewport is used, and a table header there is skipped.
            if (!(jviewComp instanceof JTableHeader)) {
              components.add(jviewComp);
            }
          }
        }
      }
    }
    return components;

  }

  /**
   * Add all focus components
   * @param mainTool
   */
  private void addDfPanel(DFPanel mainTool) {
    newComponentList.add(mainTool);
  }

  /**
   * Add Filter button
   * @param toolBar 
   */
  private void addFilterButton(DomainEntityExplorerToolBar toolBar) {
    if (toolBar != null) {
      Component[] components = toolBar.getComponents();
      for (Component component : components) {
        if (!(component instanceof DFPanel)) {
          newComponentList.add(component);
          // jToggle ends up as the last non-DFPanel toolbar component, or keeps its old value if
          // there is none.
          jToggle = component;
        }
      }
    }
  }

  /**
   * Add all Jbuttons
   * @param components
   */

  private void addJbutton(List<Component> components) {
    for (Component comp : components) {
      if (comp instanceof JButton) {
        newComponentList.add(comp);
        components.remove(comp);
      }
    }
  }

  /**
   * Add treeview instance.
   * @param components
   */

  private void addTreeView(List<Component> components) {

    for (Component comp : components) {

      if (isTreeViewInstance(comp)) {
        newComponentList.add(comp);
        components.remove(comp);
      }
    }
  }

  /**
   * check if treeview is present
   * @param comp
   * @return boolean
   */
  boolean isTreeViewInstance(Component comp) {
    // This matches only classes nested in TreeView, not TreeView itself.
    return TreeView.class.equals(comp.getClass().getEnclosingClass());
  }

  /**
   * Add TreetableView instance.
   * @param components
   */
  private void addOutlineView(List<Component> components) {
    for (Component comp : components) {
      if (isOutLineViewInstance(comp)) {
        newComponentList.add(comp);
        components.remove(comp);
      }
    }
  }

  /**
   * Check if TreetableView is present
   * @param comp
   * @return boolean
   */
  boolean isOutLineViewInstance(Component comp) {
    // This matches only classes nested in OutlineView, not OutlineView itself.
    return OutlineView.class.equals(comp.getClass().getEnclosingClass());

  }

  /**
   * @return List<Component>
   */
  List<Component> getComponentList() {
    return componentList;
  }

  /**
   * @return Component
   */
  Component getJtoggleButton() {
    return jToggle;
  }
}
