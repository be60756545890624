package com.nokia.oss.desfil.fledit.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Vertical box view built from the views of the EditorTreeNode's children.
 */
public class CompositePanelView extends Box
   implements EditorTreeNodeView
{

   /**
    * Vertical stack of the child node views; it rebuilds itself whenever its node reports a
    * property change.
    */
   private EditorTreeNode myModel;
	private ModelListener myModelListener;
	   
   /**
    * Constructor. 
    */
   public CompositePanelView()
   {
   	super( BoxLayout.PAGE_AXIS );
      myModel         = null;
      myModelListener = null;
      buildGui();
   } // End CompositePanelView
	   
   /**
    * Instantiate and layout GUI Components.
    */
   protected void buildGui()
   {
		setOpaque( true );
		setFocusable( false );
   }
   
   /**
    * Set the EditorTreeNode for which the view is to be built.
    * @param p_Model		Model of the EditorTreeNode.
    */
   public void setEditorTreeNode(EditorTreeNode p_Model)
   {
      // The old listener must come off before the model is replaced, because deregistration finds
      // its model through getEditorTreeNode().
      deregisterPropertyChangeListeners();
      myModel = p_Model;
      modelChanged();
      registerPropertyChangeListeners();
   } // End setEditorTreeNode
	   
   /**
    * Returns the EditorTreeNode for which this is the view.
    * @return	The EditorTreeNode passed in by @ref setEditorTreeNode.
    */
   public EditorTreeNode getEditorTreeNode()
   {
      return myModel;
   } // End getEditorTreeNode
	   
   /**
    * Register Property Change Listener with Model.
    */
   protected void registerPropertyChangeListeners()
   {
		// The null check on the listener prevents a second registration when addNotify follows
		// setEditorTreeNode.
		EditorTreeNode l_Model = getEditorTreeNode();
		if ((l_Model != null) && (myModelListener == null))
		{
		   myModelListener = new ModelListener();
		   l_Model.addPropertyChangeListener(myModelListener);
		} // End if
	} // End registerPropertyChangeListeners
	
	/**
    * Deregister Property Change Listener with Model.
    */
	protected void deregisterPropertyChangeListeners()
	{
		EditorTreeNode l_Model = getEditorTreeNode();
		if (l_Model != null)
		{
		   if (myModelListener != null)
		   {
		      l_Model.removePropertyChangeListener(myModelListener);
  		      myModelListener = null;
   		} // End if
		} // End if
	} // End deregisterPropertyChangeListeners
	
	/**
    * Update the GUI after the Model has changed.
    */
	protected void modelChanged()
	{
		// The rebuild must run on the event dispatch thread. It runs at once when already there,
		// otherwise it is queued.
		Runnable l_RunnableUpdateModel = new Runnable()
		{
			public void run()
			{
			   updateModel();
		   } // End run
		};
		if (SwingUtilities.isEventDispatchThread())
		   l_RunnableUpdateModel.run();
	   else
	   	SwingUtilities.invokeLater(l_RunnableUpdateModel);
	} // End modelChanged
	
	/**
    * Inner class to implement PropertyChangeListener.
    */
	private class ModelListener
	   implements PropertyChangeListener
	{

		/**
		 * Event handler.
		 */
		public void propertyChange(PropertyChangeEvent p_Event)
		{
		   // Any property change on the node marks the whole editor as modified, then rebuilds
		   // this view.
		   EditorState l_EditorState = EditorState.findEditorState(CompositePanelView.this);
		   if (l_EditorState != null)
		   	l_EditorState.setModelChanged(true);
	     	CompositePanelView.this.modelChanged();
		} // End propertyChange
   } // End ModelListener
		
	/**
    * @see java.lang.Object#finalize
    */
	protected void finalize()
		throws Throwable
	{
		deregisterPropertyChangeListeners();			
	} // End finalize
	
	/**
    * @see java.awt.Container/JComponent
    */
	public void addNotify()
	{
		// removeNotify dropped the listener, so changes made while detached were missed.
		// Re-register and rebuild here.
		super.addNotify();
		registerPropertyChangeListeners();
		modelChanged();
	} // End addNotify
	
	/**
    * @see java.awt.Container/JComponent
    */
	public void removeNotify()
	{
		super.removeNotify();
		deregisterPropertyChangeListeners();
	} // End removeNotify
	   
	/*
    *          EditorTreeNodeView
    ***************************/
	
	public void focus()
	{} // End focus
	
	public void unfocus()
	{} // End unfocus
	
	public JComponent getJComponent()
	{
		return this;
	} // End getJComponent
	
	public boolean isExpanded()
	{
		return true;
	} // End isExpanded
	
	public void expand()
	{} // End expand
	
	public void collapse()
	{} // End collapse
	   
   /**
    * Build the view from scratch using the EditorTreeNodeView provided by the EditorTreeNodes children.
    */
	protected void updateModel()
	{
	   // Every child view is re-added from scratch. Adding a component that already has a parent
	   // moves it here.
	   removeAll();
	   
	   EditorTreeNode l_Model = getEditorTreeNode();
	   if (l_Model != null)
	   {
	   	// getChildren() must return an array. An empty array leaves an empty box.
	   	EditorTreeNode[] l_Children = l_Model.getChildren();
	   	for (int i = 0; i < l_Children.length; i++)
	      {
	      	add(l_Children[i].getEditorTreeNodeView().getJComponent());
	      } // End for
	   } // End if
		
		// After removing and adding children, revalidate is needed for a new layout and repaint
		// for stale pixels.
		revalidate();
		repaint();
	} // End updateModel
}
