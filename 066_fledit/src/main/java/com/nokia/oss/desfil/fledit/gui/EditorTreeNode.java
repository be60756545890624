package com.nokia.oss.desfil.fledit.gui;

import java.beans.PropertyChangeListener;

/**
 * EditorTreeNode is a interface to be implemented for attaching
 * an EditorTreeNodeView to wrapped objects.
 */
public interface EditorTreeNode
{
	
   public void addPropertyChangeListener(PropertyChangeListener pl);
	   
   public void removePropertyChangeListener(PropertyChangeListener pl);
	   
	public EditorTreeNodeView getEditorTreeNodeView();
	
   public boolean isLeaf();

   public EditorTreeNode[] getChildren();

   /**
    * Returns null only for the root. Upward walks in EditorState and CompositeView end on that
    * null.
    */
   public EditorTreeNode getParent(); 
	
   /**
    * Declared so implementations define equality consistently with hashCode.
    */
   public boolean equals(Object o);
   
   public int hashCode();

}
