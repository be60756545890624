package com.nokia.oss.pem.gui.scopeeditor.tree;

import com.nokia.oss.pem.gui.scopeeditor.ScopeServiceContainer;
import com.nokia.oss.pem.gui.scopeeditor.commontools.AbstractTreeView;
import com.nokia.oss.pem.gui.scopeeditor.panels.ScopeEditorPanel;
import com.nokia.oss.pem.gui.scopeeditor.table.ScopeRowObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRChildren;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRNode;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNENode;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.EmptyChildren;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.ScopeTreeRootChildren;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.ScopeTreeRootDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.ScopeTreeRootNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.openide.nodes.Node;

/**
 * This class is responsible for creating the scope tree.
 * 
 */
public class ScopeTreeViewAndModel extends AbstractTreeView
{

  private static final long serialVersionUID = -1781372984612853746L;

  private final ScopeEditorPanel mainPanel;

  /**
   * This is usually an {@link ScopeTreeRootChildren object}
   */

  private ScopeTreeRootChildren currentRootChildren;

  public ScopeTreeViewAndModel(final ScopeEditorPanel mainPanelParam)
  {
    super("scopeTree");
    this.mainPanel = mainPanelParam;
  }

  /**
   * Initializes tree with an empty root node
   */
  public void initTreeWithEmptyNode()
  {
    ScopeTreeRootNode root = new ScopeTreeRootNode(new EmptyChildren());
    root.setName("AvailableScopeTree");
    super.createNBTree(root);
  }

  /**
   * Main entry point for creating and template scope editor tree It fetches required objects from the scope service container and assigns result to
   * {@link #currentRootChildren} object then pass this value to {@link ScopeTreeRootNode} object
   */
  public boolean initTreeWithChildren()
  {
    // Both fetches always run, and the tree is built if at least one of them succeeds.
    boolean mrObjects = ScopeServiceContainer.getScopeService().fetchMRObjects();
    boolean parentObjects = ScopeServiceContainer.getScopeService().fetchParentObjects();
    if (!mrObjects && !parentObjects)
    {
      return false;
    }
    currentRootChildren = new ScopeTreeRootChildren(mainPanel);
    ScopeTreeRootNode root = new ScopeTreeRootNode(currentRootChildren);
    root.setName("AvailableScopeTree");
    super.createNBTree(root);
    return true;
  }

  /**
   * This method may be used for refreshing the tree from original network values
   *
   * @return
   */
  public boolean refreshTree()
  {
    boolean mrObjects = ScopeServiceContainer.getScopeService().fetchMRObjects();
    boolean parentObjects = ScopeServiceContainer.getScopeService().fetchParentObjects();
    if (!mrObjects && !parentObjects)
    {
      return false;
    }
    // Replaces the children of the existing root, so initTreeWithChildren must have created a
    // ScopeTreeRootNode first.
    currentRootChildren = new ScopeTreeRootChildren(mainPanel);
    ((ScopeTreeRootNode) rootNode).setChildrens(currentRootChildren);
    return true;
  }

  /**
   * Rturns count of root node children
   *
   * @return
   */
  public int getRootNodeChildCount()
  {
    // Expects ScopeTreeRootChildren; unlike removeAllMRNodes, there is no EmptyChildren check
    // here.
    ScopeTreeRootChildren children = (ScopeTreeRootChildren) rootNode.getChildren();
    if (children == null) {
      return 0;
    }
    return children.getNodesCount();
  }

  public Node[] getSelectedNodes()
  {
    return getExplorerManager().getSelectedNodes();
  }

  /**
   * After returning selected nodes removes the ones which have other nodes which are also selected on the path to the root.
   * 
   * @return
   */
  public Object[] getSelectedNodesWithoutChildren()
  {
    Node[] original = getExplorerManager().getSelectedNodes();
    List retvalAsList = new ArrayList();

    List mrIds = new ArrayList();

    // A selected root alone is returned. An NE is dropped when its MR is also selected,
    // wherever it appears in the selection array.
    for (int i = 0; i < original.length; i++)
    {
      if (original[i] instanceof ScopeTreeMRNode)
      {
        mrIds.add(((ScopeTreeMRNode) original[i]).getDataObject().getId());
      }
    }
    for (int i = 0; i < original.length; i++)
    {
      Node nod = original[i];
      if (nod instanceof ScopeTreeRootNode)
      {
        Node[] retval = new Node[1];
        retval[0] = original[i];
        return retval;
      }
      else if (nod instanceof ScopeTreeMRNode)
      {
        retvalAsList.add(nod);
      }
      else if (nod instanceof ScopeTreeNENode)
      {
        ScopeTreeNENode nr = (ScopeTreeNENode) nod;
        if (!mrIds.contains(nr.getDataObject().getParentMRId()))
        {
          retvalAsList.add(nod);
        }
      }
    }

    return retvalAsList.toArray();
  }

  public void removeRootChild(ScopeTreeMRDataObject nodeToRemove)
  {

    ScopeTreeRootChildren children = (ScopeTreeRootChildren) rootNode.getChildren();
    if (children != null && children.getNodesCount() > 0)
    {
      children.removeMRNode(nodeToRemove);
    }
  }

  public ScopeRowObject createScopeRowOfNENode(ScopeTreeNENode neNode)
  {
    // In this tree an NE's parent is always taken to be an MR node, with no check.
    ScopeTreeMRNode parent = (ScopeTreeMRNode) neNode.getParentNode();
    ScopeTreeMRDataObject mrDo = (parent).getDataObject().clone();
    ScopeTreeNEDataObject neDo = neNode.getDataObject().clone();
    return new ScopeRowObject(mrDo, neDo, null, null, "NE");

  }

  /**
   * create ScopeRowObjet of ScopeTreeMRNode
   *
   * @param mrNode
   * @return
   */
  public ScopeRowObject createScopeRowOfMRNode(ScopeTreeMRNode mrNode)
  {
    // Unlike the network view tree, the MR keeps its own display name.
    ScopeTreeMRDataObject mrDo = mrNode.getDataObject().clone();
    return new ScopeRowObject(mrDo, null, null, null, "MR");
  }

  /**
   * create ScopeRowObjet of rootNode object
   *
   * @param rootNode
   * @return
   */
  public ScopeRowObject createScopeRowOfRootNode(ScopeTreeRootNode rootNode)
  {
    ScopeTreeRootDataObject rootDo = rootNode.getDataObject().clone();

    // The root data object goes in the third slot with type "ROOT", which addScopeRowsToTree
    // checks for.
    return new ScopeRowObject(null, null, rootDo, null, "ROOT");
  }

  // This method removes Ne from the tree.
  //
  // @ param - ScopeTreeNENode
  // @ return -void
  public void removeNENode(ScopeTreeNENode node)
  {
    // Assumes the NE sits directly under an MR whose children are ScopeTreeMRChildren.
    ScopeTreeMRNode mrNode = (ScopeTreeMRNode) node.getParentNode();
    ScopeTreeMRChildren mrChildren = (ScopeTreeMRChildren) mrNode.getChildren();
    mrChildren.removeNode(node.getDataObject());
  }

  /**
   * Removes given ScopeTreeMRNode object from its node parent
   *
   * @param node
   */
  public void removeMRNode(ScopeTreeMRNode node)
  {

    ScopeTreeRootChildren mrNodes = (ScopeTreeRootChildren) rootNode.getChildren();
    // With null or no children nothing is removed.
    if (mrNodes != null && mrNodes.getNodesCount() > 0)
    {
      mrNodes.removeMRNode(node.getDataObject());
    }
  }

  /**
   * Removes all MRNodes from MRNodeParent list
   */
  public void removeAllMRNodes()
  {

    // A tree built by initTreeWithEmptyNode has no MR nodes to remove.
    if (!(rootNode.getChildren() instanceof EmptyChildren))
    {
      ScopeTreeRootChildren mrNodes = (ScopeTreeRootChildren) rootNode.getChildren();
      mrNodes.removeAllMRNodes();
    }
  }

  /**
   * Hides the root node of the tree
   *
   */
  public void hideRoot()
  {
    treeView.getJTree().setRootVisible(false);
  }

  /**
   * This method takes back root visibility
   *
   */
  public void showRoot()
  {
    treeView.getJTree().setRootVisible(true);
  }

  /**
   * Enables/disables tree by setting enabled property of this component and the tree view.
   */
  @Override
  public void setEnabled(boolean isEnabled)
  {
    super.setEnabled(isEnabled);
    treeView.setEnabled(isEnabled);
  }

  /**
   * Losd given scope rows to the tree
   *
   * @param scopeRows
   *          Scope rows(a list of {@link ScopeRowObject})
   */
  public void addScopeRowsToTree(List scopeRows)
  {
    ScopeTreeRootChildren mrChildren = (ScopeTreeRootChildren) rootNode.getChildren();

    for (Iterator it = scopeRows.iterator(); it.hasNext();)
    {
      ScopeRowObject scopeRow = (ScopeRowObject) it.next();
      // A ROOT row adds everything. Every other row is expected to carry an MR column, and its
      // type must be non-null.
      if (scopeRow.getType().equals("ROOT"))
      {
        mrChildren.addAll();
      }
      else
      {
        // Stops an MR shared by several rows from being added more than once.
        if (!mrChildren.nodeExists(scopeRow.getMrCol()))
        {
          mrChildren.addMRNode(scopeRow.getMrCol());
        }
        if (scopeRow.getNeCol() != null)
        {
          mrChildren.addNEForMR(scopeRow.getMrCol(), scopeRow.getNeCol());
        }
      }
    }
  }

  public void clearSelection()
  {
    getTreeView().getJTree().clearSelection();
  }

}
