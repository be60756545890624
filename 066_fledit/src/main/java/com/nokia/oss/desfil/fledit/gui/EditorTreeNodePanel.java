/*
 * Top-level panel that hosts one tree node's view in its NORTH area. It owns the EditorState that
 * nodes beneath it find through the Provider interface. Arrow keys pressed anywhere inside it
 * trigger focus-navigation actions, and a right-click opens a popup through PopupMenuManager.
 * Setting a new node rebuilds the contents on the event dispatch thread. The mouse listener is
 * attached while the panel is displayable and removed when it is taken down.
 */
package com.nokia.oss.desfil.fledit.gui;

import com.nokia.oss.desfil.fledit.actions.FocusLastNodeAction;
import com.nokia.oss.desfil.fledit.actions.FocusNextNodeAction;
import com.nokia.oss.desfil.fledit.actions.FocusParentNodeAction;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class EditorTreeNodePanel extends JPanel implements EditorState.Provider
{

   /**
    * Keys linking input-map key strokes to the action-map entries built in buildActionMap.
    */
   private static final String FOCUS_PARENT_ACTION_TAG = "EditorTreeNodePanel.focusParentNode";
   private static final String FOCUS_FIRST_CHILD_ACTION_TAG = "EditorTreeNodePanel.focusFirstChildNode";
   private static final String FOCUS_NEXT_NODE_ACTION_TAG  = "EditorTreeNodePanel.focusNextNode";
   private static final String FOCUS_LAST_NODE_ACTION_TAG  = "EditorTreeNodePanel.focusLastNode";

   private EditorTreeNode myNode;
   /**
    * Null until addNotify, and cleared again by removeNotify.
    */
   private MyMouseListener myMouseListener;
   /**
    * Created once per panel and shared by every node view beneath it.
    */
   private EditorState     myEditorState;

   /**
    * Inner class used to catch events on the JComponent
    */
   private class MyMouseListener extends MouseAdapter
   {

      /** Constructor
       *  Pre-condition: None.
       *  Post-condition: None.
       */  
      public MyMouseListener()
      {
         super();
      } // End Constructor

      /** Post-condition: PopupMenu opened.
       * @see java.awt.event.MouseListener#mouseClicked(MouseEvent)
       */
      public void mouseClicked(MouseEvent e)
      {
         // Only the third button opens the popup, at the click point relative to the source, which
         // is this panel since the listener is added here.
         if (e.getButton() == MouseEvent.BUTTON3)
         {
            PopupMenuManager.getDefault().openPopup((JComponent)e.getSource(), e.getX(), e.getY());            
         } 
      } // End mouseClicked
      
   } // End MyMouseListener

   public EditorTreeNodePanel()
   {
      super();
      setName("TreeNode Editor panel");
      myNode          = null;
      myMouseListener = null;
      // Constructing the state also registers its focus listener with the keyboard focus manager.
      myEditorState   = new EditorState();
      buildUi();
      buildActionMap();
   } // End Constructor
   
   private void buildUi()
   {
      setLayout(new BorderLayout());
      setOpaque(true);
      setBackground(UIManager.getColor("Table.background"));
   } // End buildUi
   
   private void buildActionMap()
   {
      ActionMap l_ActionMap = getActionMap();
      l_ActionMap.put(FOCUS_LAST_NODE_ACTION_TAG , new FocusLastNodeAction(FOCUS_LAST_NODE_ACTION_TAG));
      l_ActionMap.put(FOCUS_NEXT_NODE_ACTION_TAG , new FocusNextNodeAction(FOCUS_NEXT_NODE_ACTION_TAG));
      // Right arrow reaches this entry, which is a FocusNextNodeAction built with the first-child
      // tag.
      l_ActionMap.put(FOCUS_FIRST_CHILD_ACTION_TAG, new FocusNextNodeAction(FOCUS_FIRST_CHILD_ACTION_TAG));
      l_ActionMap.put(FOCUS_PARENT_ACTION_TAG, new FocusParentNodeAction(FOCUS_PARENT_ACTION_TAG));
      
      // This map makes the bindings fire while focus is on any descendant, not only on the panel
      // itself.
      InputMap l_InputMap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
      // The false argument binds the key press rather than the release.
      l_InputMap.put(
         KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false)
      ,  FOCUS_FIRST_CHILD_ACTION_TAG
      ); 
      l_InputMap.put(
         KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false)
      ,  FOCUS_PARENT_ACTION_TAG
      ); 
      l_InputMap.put(
         KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false)
      ,  FOCUS_LAST_NODE_ACTION_TAG
      );
      l_InputMap.put(
         KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false)
      ,  FOCUS_NEXT_NODE_ACTION_TAG
      );
   } // End buildActionMap
            
   //    Public Interface
   // ---------------------

   /**
    * Post-condition: EditorState instance returned.
    * @see com.nokia.oss.desfil.fledit.gui.EditorState.Provider#getEditorState()
    */

   public final EditorState getEditorState()
   {
      return myEditorState;
   } // End getEditorState

   public EditorTreeNode getEditorTreeNode()
   {
      return myNode;
   } // End getEditorTreeNode
   
   public void setEditorTreeNode(EditorTreeNode node)
   {
      myNode = node;
      requestGuiUpdate();
   } // End setEditorTreeNode   

   //     Private Methods & Utilities
   // ---------------------------------------

   protected void requestGuiUpdate()
   {
      Runnable l_Updater = new Runnable()
      {            
         public void run()
         {
            // Hidden while children are swapped, then laid out by validate before being shown
            // again, so partial contents are not displayed.
            setVisible(false);
            removeAll();
            EditorTreeNode l_EditorTreeNode = getEditorTreeNode();
            // With no node the panel stays empty.
            if (l_EditorTreeNode != null)
            {
               JComponent l_JComponent = l_EditorTreeNode.getEditorTreeNodeView().getJComponent();
               add(l_JComponent, BorderLayout.NORTH);
            } // End if
            validate();
            setVisible(true);
         } // End run
      };
      // Swing components must be changed on the event dispatch thread. Off that thread the rebuild
      // is queued and happens after setEditorTreeNode returns.
      if (SwingUtilities.isEventDispatchThread())
         l_Updater.run();
      else
         SwingUtilities.invokeLater(l_Updater);
   } // End requestGuiUpdate

   protected void deregisterListeners()
   {
      if (myMouseListener != null)
      {
         removeMouseListener(myMouseListener);
         myMouseListener = null;
      }
   } // End deregisterListeners

   protected void registerListeners()
   {
      // An existing listener is removed before being added again, so repeated addNotify calls
      // never register it twice.
      if (myMouseListener == null)
      {
         myMouseListener = new MyMouseListener();
      } // End if
      else
      { 
         removeMouseListener(myMouseListener);
      } // End else
      addMouseListener(myMouseListener);
   } // End registerListeners

   /**
    * @see java.awt.Container/JComponent
    */
   public void addNotify()
   {
      super.addNotify();
      registerListeners();
   } // End addNotify

   /**
    * @see java.awt.Container/JComponent
    */
   public void removeNotify()
   {
      super.removeNotify();
      // Removing the listener here lets a panel taken out of its window stop reacting to clicks.
      deregisterListeners();
   } // End removeNotify

   /**
    * @see java.lang.Object#finalize
    */
   protected void finalize() throws Throwable
   {
      // Also drops the mouse listener, like removeNotify.
      super.finalize();
      deregisterListeners();
   } // End finalize

} // End EditorTreeNodePanel
