/*
 * Hideable view whose contents panel is a CompositePanelView that stacks the views of the node's
 * children. The panel holds the tree node, and this class forwards node access to it. Focus
 * switches to the table selection colours. Unfocus chooses a background that alternates with
 * nesting depth, so adjacent levels differ. Expanding and collapsing go through the inherited
 * hideable controller.
 */
package com.nokia.oss.desfil.fledit.gui;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class CompositeView
	extends HideableView
   implements EditorTreeNodeView
{
   
	private CompositePanelView myCompositePanel;

   /**
    * Constructor. 
    */
   public CompositeView()
   {
      buildCompositeGui();
   } // End CompositeView
	   
   /**
    * Instantiate and layout GUI Components.
    */
   protected void buildCompositeGui()
   {
      myCompositePanel = new CompositePanelView();
      setContentsPanel(myCompositePanel);
      setBackground(UIManager.getColor("Table.background"));
      setForeground(UIManager.getColor("Table.foreground")); 
   } // End buildCompositeGui

	
   /*
	 *          EditorTreeNodeView
	 ***************************/
   
	public void setEditorTreeNode(EditorTreeNode treeNode)
	{
      myCompositePanel.setEditorTreeNode(treeNode);
      // Recolours for the new node's depth, because unfocus derives the background from it.
      unfocus();
	} // End setEditorTreeNode
	
	public EditorTreeNode getEditorTreeNode()
	{
		return myCompositePanel.getEditorTreeNode();
	} // End getEditorTreeNode
	
	public JComponent getJComponent()
	{
    	return this;
	} // End getJComponent
   
	public void focus()
	{
      setBackground(UIManager.getColor("Table.selectionBackground"));
      setForeground(UIManager.getColor("Table.selectionForeground"));
	} // End focus
   
	public void unfocus()
	{
      // Example: a root node with no parent gives depth 2 (even) and Table.background. Its child
      // gives 3 and TableHeader.background.
      setBackground(UIManager.getColor((computeDepth() % 2 == 0) ? "Table.background" : "TableHeader.background"));
      setForeground(UIManager.getColor("Table.foreground"));
	} // End unfocus
   
	private int computeDepth()
	{
      EditorTreeNode l_Model = getEditorTreeNode();
      // Starts at 1 for a present node and adds one per step, including the final step to null. A
      // node therefore gives its ancestor count plus 2, and no node gives 0.
      int l_Depth = (l_Model == null) ? 0 : 1;
      while (l_Model != null)
      {
         l_Model = l_Model.getParent();
         l_Depth++;
      } // End while
      return l_Depth;
	} // End computeDepth
	
	public boolean isExpanded()
	{
		return getHideableController().isOpen();
	} // End isExpanded
	
	public void expand()
	{
		getHideableController().setOpen(true);
	} // End expand
	
	public void collapse()
	{
		getHideableController().setOpen(false);
	} // End collapse
	
}
