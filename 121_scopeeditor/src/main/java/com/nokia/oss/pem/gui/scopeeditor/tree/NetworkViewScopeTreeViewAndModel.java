package com.nokia.oss.pem.gui.scopeeditor.tree;

import com.nokia.oss.pem.gui.scopeeditor.ScopeServiceContainer;
import com.nokia.oss.pem.gui.scopeeditor.commontools.AbstractTreeView;
import com.nokia.oss.pem.gui.scopeeditor.panels.NetworkViewScopeEditorPanel;
import com.nokia.oss.pem.gui.scopeeditor.table.ScopeRowObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.mr.ScopeTreeMRNode;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNEDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.ne.ScopeTreeNENode;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.EmptyChildren;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.NetworkViewScopeTreeRootChildren;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.NetworkViewScopeTreeRootDataObject;
import com.nokia.oss.pem.gui.scopeeditor.tree.root.NetworkViewScopeTreeRootNode;
import com.nokia.oss.pem.gui.scopeeditor.tree.view.NetworkViewScopeTreeMRChildren;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Node;

/**
 * Tree of view scopes whose rows show folder paths. The root holds either EmptyChildren or
 * NetworkViewScopeTreeRootChildren, and the casts below expect the latter.
 */
public class NetworkViewScopeTreeViewAndModel extends AbstractTreeView
{

  private static final long serialVersionUID = -1781372984612853746L;

  private final NetworkViewScopeEditorPanel mainPanel;

  /**
   * This is usually an {@link NetworkViewScopeTreeRootChildren object}
   */

  private NetworkViewScopeTreeRootChildren currentRootChildren;

  /**
   * Put before each path segment, so All > Region > Site gives " / Region / Site" for Site.
   */
  private static final String NAME_SEPARATOR = " / ";

  public NetworkViewScopeTreeViewAndModel(final NetworkViewScopeEditorPanel mainPanelParam)
  {
    super("networkViewScopeTree");
    this.mainPanel = mainPanelParam;
  }

  /**
   * Initializes tree with an empty root node
   */
  public void initTreeWithEmptyNode()
  {
    NetworkViewScopeTreeRootNode root = new NetworkViewScopeTreeRootNode(new EmptyChildren());
    root.setName("AvailableScopeTree");
    super.createNBTree(root);
  }

  /**
   * Main entry point for creating and template scope editor tree It fetches required objects from the scope service container and assigns result to
   * {@link #currentRootChildren} object then pass this value to {@link NetworkViewScopeTreeRootNode} object
   */
  public boolean initTreeWithChildren()
  {
    // On a failed fetch the existing tree and currentRootChildren stay unchanged.
    boolean viewObjects = ScopeServiceContainer.getViewScopeService().fetchViewObjects();

    if (!viewObjects)
    {
      return false;
    }

    currentRootChildren = new NetworkViewScopeTreeRootChildren(mainPanel);

    NetworkViewScopeTreeRootNode root = new NetworkViewScopeTreeRootNode(currentRootChildren);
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
    boolean viewObjects = ScopeServiceContainer.getViewScopeService().fetchViewObjects();

    if (!viewObjects)
    {
      return false;
    }

    // Swaps the children of the existing root rather than rebuilding the tree, so createNBTree
    // must already have run with a NetworkViewScopeTreeRootNode.
    currentRootChildren = new NetworkViewScopeTreeRootChildren(mainPanel);
    ((NetworkViewScopeTreeRootNode) rootNode).setChildrens(currentRootChildren);
    return true;
  }

  /**
   * Rturns count of root node children
   *
   * @return
   */
  public int getRootNodeChildCount()
  {
    // Expects children built by initTreeWithChildren or refreshTree; unlike removeAllMRNodes,
    // there is no EmptyChildren check here.
    NetworkViewScopeTreeRootChildren children = (NetworkViewScopeTreeRootChildren) rootNode.getChildren();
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

    // A selected root covers everything, so only the root is returned. An NE is dropped when its
    // parent MR is also selected, wherever it appears in the array.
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
      if (nod instanceof NetworkViewScopeTreeRootNode)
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
        // Only MR parents are matched, so an NE selected together with a parent NE is still
        // returned. Node types other than root, MR and NE are skipped.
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

    NetworkViewScopeTreeRootChildren children = (NetworkViewScopeTreeRootChildren) rootNode.getChildren();
    if (children != null && children.getNodesCount() > 0)
    {
      children.removeMRNode(nodeToRemove);
    }
  }

  public ScopeRowObject createScopeRowOfNENode(ScopeTreeNENode neNode)
  {
    ScopeRowObject row = null;

    ScopeTreeNEDataObject clone = neNode.getDataObject().clone();

    // The row shows the full folder path rather than the node name; id, scope type and parent MR
    // fields come from the clone.
    String displayName = getFolderDisplayName(neNode);
    ScopeTreeNEDataObject neDo = new ScopeTreeNEDataObject(displayName, clone.getId(), clone.getScopeType(),
        clone.getParentMRId(), clone.getParentMRdisplayName());

    // NEs can sit under an MR or under another NE. Any other parent leaves row null, and null is
    // returned.
    Node node = ((Node) neNode).getParentNode();
    ExtensibleNode parent = null;

    if (node instanceof ScopeTreeMRNode)
    {
      parent = (ScopeTreeMRNode) neNode.getParentNode();
      ScopeTreeMRDataObject mrDo = ((ScopeTreeMRNode) parent).getDataObject().clone();
      row = new ScopeRowObject(mrDo, neDo, null, null, "NE");
    }
    else if (node instanceof ScopeTreeNENode)
    {
      parent = (ScopeTreeNENode) neNode.getParentNode();
      ScopeTreeNEDataObject parentNeDo = ((ScopeTreeNENode) parent).getDataObject().clone();
      // An NE parent uses the three-argument constructor, whereas an MR parent goes in the first
      // slot of the five-argument one.
      row = new ScopeRowObject(parentNeDo, neDo, "NE");
    }
    return row;

  }

  private String getFolderDisplayName(Node node)
  {
    String name = node.getDisplayName();

    // A null display name is returned as null without looking at the parents.
    if (null != name)
    {
      name = NAME_SEPARATOR + name;
      // Recursion stops below the node displayed as "All", so that name never appears in the path.
      // A node is expected to have such an ancestor.
      if (!node.getParentNode().getDisplayName().equals("All"))
      {
        name = getFolderDisplayName(node.getParentNode()) + name;
      }
    }

    return name;
  }

  /**
   * create ScopeRowObjet of ScopeTreeMRNode
   *
   * @param mrNode
   * @return
   */
  public ScopeRowObject createScopeRowOfMRNode(ScopeTreeMRNode mrNode)
  {
    ScopeTreeMRDataObject clone = mrNode.getDataObject().clone();

    // MR rows get the same path-style display name as NE rows.
    String displayName = getFolderDisplayName(mrNode);

    ScopeTreeMRDataObject mrDo = new ScopeTreeMRDataObject(clone.getId(), displayName, clone.getScopeType());

    return new ScopeRowObject(mrDo, null, null, null, "MR");
  }

  /**
   * create ScopeRowObjet of rootNode object
   *
   * @param rootNode
   * @return
   */
  public ScopeRowObject createScopeRowOfRootNode(NetworkViewScopeTreeRootNode rootNode)
  {
    NetworkViewScopeTreeRootDataObject rootDo = rootNode.getDataObject().clone();

    // The root data object goes in the fourth slot with type "VIEW_ROOT", which addScopeRowsToTree
    // checks for.
    return new ScopeRowObject(null, null, null, rootDo, "VIEW_ROOT");
  }

  // This method removes Ne from the tree.
  //
  // @ param - ScopeTreeNENode
  // @ return -void
  public void removeNENode(ScopeTreeNENode node)
  {
    // Only MR or NE parents are handled. Both are expected to hold NetworkViewScopeTreeMRChildren,
    // and any other parent is just logged.
    Node scopeNode = ((Node) node).getParentNode();
    ExtensibleNode parent = null;
    if (scopeNode instanceof ScopeTreeMRNode)
    {
      parent = (ScopeTreeMRNode) node.getParentNode();
    }
    else if (scopeNode instanceof ScopeTreeNENode)
    {
      parent = (ScopeTreeNENode) node.getParentNode();
    }

    if (parent != null)
    {
      NetworkViewScopeTreeMRChildren mrChildren = (NetworkViewScopeTreeMRChildren) parent.getChildren();
      mrChildren.removeNode(node.getDataObject());
    }
    else
    {
      System.out.println("parent is null at NetworkViewScopeTreeViewAndModel:removeNENode");
    }
  }

  /**
   * Removes given ScopeTreeMRNode object from its node parent
   *
   * @param node
   */
  public void removeMRNode(ScopeTreeMRNode node)
  {

    NetworkViewScopeTreeRootChildren mrNodes = (NetworkViewScopeTreeRootChildren) rootNode.getChildren();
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
      NetworkViewScopeTreeRootChildren mrNodes = (NetworkViewScopeTreeRootChildren) rootNode.getChildren();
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
   * @param scopeRows Scope rows(list of ScopeRowObject)
   */
  public void addScopeRowsToTree(List scopeRows)
  {
    // Rows with a non-null type are expected, and root children must come from
    // initTreeWithChildren or refreshTree.
    NetworkViewScopeTreeRootChildren mrChildren = (NetworkViewScopeTreeRootChildren) rootNode.getChildren();

    for (Iterator it = scopeRows.iterator(); it.hasNext();)
    {
      ScopeRowObject scopeRow = (ScopeRowObject) it.next();
      if (scopeRow.getType().equals("VIEW_ROOT"))
      {
        // A VIEW_ROOT row adds everything, whatever its other columns hold.
        mrChildren.addAll();
      }
      else
      {
        ScopeTreeMRDataObject mrDo = scopeRow.getMrCol();
        ScopeTreeNEDataObject parentNeDo = scopeRow.getParentNeCol();
        ScopeTreeNEDataObject neDo = scopeRow.getNeCol();

        if (mrDo != null)
        {
          // Keeps an MR that is already shown from being added twice when several rows share it.
          if (!mrChildren.nodeExists(mrDo))
          {
            mrChildren.addMRNode(mrDo);
          }
          if (neDo != null)
          {
            mrChildren.addNEForMR(mrDo, neDo);
          }
        }
        else if (parentNeDo != null)
        {
          if (null != neDo)
          {
            mrChildren.addNEForNE(parentNeDo, neDo);
          }
        }
      }
    }
  }

  public void clearSelection()
  {
    getTreeView().getJTree().clearSelection();
  }

}
