/*
 * Holds per-editor state: whether the model has changed, which tree node has focus, and extra
 * popup actions, with changes published as property events. A listener on the keyboard focus
 * manager maps each new focus owner to its enclosing node view. It then locates that view's
 * EditorState through findEditorState and calls setFocus, which unfocuses the old node's view and
 * focuses the new one. A class-wide key post-processor scrolls after Tab presses so the focused
 * part stays visible. findEditorState searches up the node tree, then up the Swing container
 * hierarchy, for an EditorState.Provider.
 */
package com.nokia.oss.desfil.fledit.gui;

import com.nokia.oss.desfil.flclie.filter.AbstractEventSupport;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.editor.ConditionView;
import com.nokia.oss.desfil.fledit.editor.ConjointView;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import org.openide.util.WeakListeners;

/**
 * EditorState.java
 *
 * Tracks the state (e.g. focussed EditorTreeNode) of the structure being edited.
 */
public class EditorState
	extends AbstractEventSupport
   implements PopupProvider
{
   
   /** Property name. */
   public static final String  MODEL_CHANGED_PROPERTY = "modelChanged";
	/**
	 * Fired by setFocus with the old and new focused node.
	 */
	public static final String  FOCUS_PROPERTY         = "focus";
      
   private boolean             myModelChanged         = false;
	private EditorTreeNode      myFocus                = null;
	
	/**
	 * Appended to popups by addItemsToPopup; starts empty so no actions are added until setActions
	 * is called.
	 */
	private Action[]            myActions              = new Action[0];
	private PropertyChangeListener myKeyboardListener;
	
	private static class MyKeyboardFocusListener
		implements PropertyChangeListener
	{
      
		/** Pre-condition: None.
		 * Post-condition: EditorState.setFocus is invoked with the new focus.
		 * @see java.beans.PropertyChangeListener#propertyChange
		 */
		public void propertyChange(PropertyChangeEvent evt)
		{
			// A null new owner, such as focus leaving the application, leaves the node focus
			// unchanged.
			if (evt.getNewValue() != null)
			{
				if (evt.getNewValue() instanceof Container)
				{
					// Resolving the nearest enclosing node view lets focus on any widget inside a
					// node view select that node.
					EditorTreeNodeView l_NewFocusNodeView = findEditorTreeNodeView((Container)evt.getNewValue());
					if (l_NewFocusNodeView != null)
					{
						EditorState l_EditorState = findEditorState(l_NewFocusNodeView.getJComponent());
				      if (l_EditorState != null)
				      	l_EditorState.setFocus(l_NewFocusNodeView.getEditorTreeNode());
					} // End if
				} // End if
			}
		} // End propertyChange
		
      /**
       * Post-condition: Returns the EditorTreeNodeView from container provided or any of its parent
       * containers or null if none could be found
       */ 
      private EditorTreeNodeView findEditorTreeNodeView(Container container)
      {
         EditorTreeNodeView l_FoundView = null;
         if (container != null)
         {
            // Recurses through getParent until a view is found or the top of the hierarchy returns
            // null.
            if (container instanceof EditorTreeNodeView)
               l_FoundView = (EditorTreeNodeView)container;
            else
               l_FoundView = findEditorTreeNodeView(container.getParent());
         } // End if
         return l_FoundView;
		} // End findEditorTreeNodeView
		
		
	} // End MyKeyboardFocusListener
		
   //    Public Interface
	// ---------------------
		
	public EditorState()
	{
		myKeyboardListener = new MyKeyboardFocusListener();
		// WeakListeners wraps the listener so the focus manager does not hold it strongly. The
		// field keeps it reachable for as long as this EditorState is.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener(
			"focusOwner",
			WeakListeners.propertyChange(
				myKeyboardListener,
				KeyboardFocusManager.getCurrentKeyboardFocusManager()
			)
		);
      Messages.getLogger().fine("EditorState instantiated");
   } // End Constructor
   
	
	/**
	 * KeyEventPostProcessor implementation to scroll components into view when the focus changes.
	 */
	private static class KeyboardKeyEventProcessor
		implements KeyEventPostProcessor
	{
		
		/**
		 * Reacts to Tab presses inside an editor and scrolls so the newly focused part is visible.
		 * Returning false lets other post-processors handle the event too.
		 */
		public boolean postProcessKeyEvent(java.awt.event.KeyEvent thisIsAHint)
		{
			if ((thisIsAHint.getKeyCode() == KeyEvent.VK_TAB)
			&&  (thisIsAHint.getID() == KeyEvent.KEY_PRESSED))
			{
				EditorState l_EditorState = findEditorState((Container)thisIsAHint.getSource());
				if (l_EditorState != null)
				{
					JComponent l_ComponentToScroll = null;
					EditorTreeNode l_CurrentFocus = l_EditorState.getFocus();
					Component l_FirstComponent = getFirstComponent();
					l_ComponentToScroll = (JComponent)thisIsAHint.getSource();
					// When the source is the first component of its focus cycle, the parent is
					// scrolled back to its top-left corner.
					if (l_ComponentToScroll == l_FirstComponent)
					   ((JComponent)l_ComponentToScroll.getParent()).scrollRectToVisible(new Rectangle(0, 0));
					else if (
					   (thisIsAHint.getSource() instanceof ConditionView)
						|| (thisIsAHint.getSource() instanceof ConjointView)
					   || (thisIsAHint.getSource() instanceof CompositeView)
					) // End if
					{
					   // For node views, scrolls the component of the focused node held in the
					   // EditorState.
					   l_ComponentToScroll = l_CurrentFocus.getEditorTreeNodeView().getJComponent();
					   l_ComponentToScroll.scrollRectToVisible(new Rectangle(l_ComponentToScroll.getX(), l_ComponentToScroll.getHeight()));
					} // End if
					else
					   ((JComponent)l_ComponentToScroll.getParent()).scrollRectToVisible(new Rectangle(l_ComponentToScroll.getBounds()));
				}
			} // End if
	      return false;
		}
		
		/**
		 * Asks the focus owner's focus cycle root for the first component in its traversal policy.
		 */
		private Component getFirstComponent()
		{
			Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
			Container root = c.getFocusCycleRootAncestor();
			FocusTraversalPolicy policy = root.getFocusTraversalPolicy();
		   return policy.getFirstComponent(root);
	   } // getFirstComponent
		
	}
   
	// Register the Key Event Post Processor
	static
	{
		// Runs once when the class loads, so a single processor serves every EditorState.
		KeyEventPostProcessor thisIsAHint = new KeyboardKeyEventProcessor();
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(thisIsAHint);
	}
	
	/**
	 * Returns the EditorState governing a component, or null if no Provider is found above it.
	 */
	public static EditorState findEditorState(Container p_Container)
	{
   	Container   l_Container   = p_Container;
   	EditorState l_EditorState = null;
   	if (l_Container instanceof EditorTreeNodeView)
   	{
   		EditorTreeNodeView l_EditorTreeNodeView = (EditorTreeNodeView)l_Container;
   		EditorTreeNode l_EditorTreeNode = l_EditorTreeNodeView.getEditorTreeNode();
   		// Climbs the model tree, and a node that is itself a Provider ends the search. The
   		// parentless root is not tested. The loop leaves the view of the highest non-root node, or
   		// the starting view when the start is the root.
   		while (l_EditorTreeNode.getParent() != null)
   		{
			if (l_EditorTreeNode instanceof EditorState.Provider)
	     		{
	         	EditorState.Provider l_EditorStateProvider = (EditorState.Provider)l_EditorTreeNode;
	         	l_EditorState = l_EditorStateProvider.getEditorState();
	         	break;
	         } // End if
	         l_EditorTreeNodeView = l_EditorTreeNode.getEditorTreeNodeView();
	         l_EditorTreeNode     = l_EditorTreeNode.getParent();
   		}
   		l_Container          = l_EditorTreeNodeView.getJComponent();
   	} // End if
	   
		// Otherwise climbs the Swing hierarchy from that component to the first container
		// implementing Provider. A null parent ends the search with null.
		if ((l_EditorState == null) && (l_Container != null))
      {
	      if (l_Container instanceof EditorState.Provider)
	     	{
	      	EditorState.Provider l_EditorStateProvider = (EditorState.Provider)l_Container;
	      	l_EditorState = l_EditorStateProvider.getEditorState();
	      } // End if
	      else
	      {
	      	l_EditorState = findEditorState(l_Container.getParent());
	      } // End else
	   } // End if
	   return l_EditorState; 
	} // End findEditorState
	
	public void setActions(Action[] actions)
	{
		myActions = actions;
	} // End setActions
	
   public boolean isModelChanged()
   {
		return myModelChanged;
   } // End isModelChanged

	/**
	 * Listeners receive the previous and the new flag.
	 */
	public void setModelChanged(boolean p_ModelChanged)
   {
   	boolean l_Old  = myModelChanged;
   	myModelChanged = p_ModelChanged;
   	firePropertyChange(MODEL_CHANGED_PROPERTY, l_Old, myModelChanged);
   } // End setModelChanged
   
   /**
    * Returns the tree node which currently has focus within this window
    * or null if there isn't one.
    */
   public EditorTreeNode getFocus()
   {
   	return myFocus;
   } // End getFocus
   
   /**
    * Sets the treenode which currently has focus within this window
    * Pre-condition: null OK
    */
   public void setFocus(EditorTreeNode p_FocusedTreeNode)
   {
   	EditorTreeNode l_Old = myFocus;
   	myFocus              = p_FocusedTreeNode;
   	// Compares references, not equals. Re-setting the same node fires nothing and leaves view
   	// highlighting untouched.
   	if (myFocus != l_Old)
   	{
	   	firePropertyChange(FOCUS_PROPERTY, l_Old, myFocus);
	      Messages.getLogger().fine("EditorState " + this);
	   	if (l_Old != null)
	   	{
	   		// The old view is unfocused before the new one is focused, so at most one node shows
	   		// selection colours.
	   		l_Old.getEditorTreeNodeView().unfocus();
	   		Messages.getLogger().fine("EditorState Focus removed from " + l_Old.toString());
	   	} // End if
	      if (myFocus != null) 
	      {
	         myFocus.getEditorTreeNodeView().focus();
	   		Messages.getLogger().fine("EditorState Focus set to " + myFocus.toString());
   		} // End if
	   } // End if
   } // End setFocus
   
   
	//    PopupProvider Interface
	// ----------------------------
	
	public void addItemsToPopup(JPopupMenu menu)
	{
      // A separator is added only between existing items and new actions, never leading or alone.
      if (
         (menu.getComponentCount() != 0)
      && (myActions.length != 0)
      )
      {
      	menu.add(new JPopupMenu.Separator());
      } // End if
      for (int i = 0; i < myActions.length; i++)
      {
      	menu.add(myActions[i]);
      } // End for
	} // End addItemsToPopup

   /**
    * Implemented by components or nodes that own an EditorState, so findEditorState can stop at
    * them.
    */
   public static interface Provider
   {
      
   	/**
       * Returns the implementer's EditorState.
       */
      public EditorState getEditorState();
   	
   }

}
