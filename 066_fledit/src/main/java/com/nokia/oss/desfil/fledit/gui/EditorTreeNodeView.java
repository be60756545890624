package com.nokia.oss.desfil.fledit.gui;

import javax.swing.JComponent;

/**
 * EditorTreeNodeView is the interface by which tree nodes produce their GUI presentation.
 * <br/>
 * EditorTreeNodeView is implemented as an interface instead of a subclass of
 * JComponent because sometimes the GUI representation can be merged with 
 * application specific LookAndFeels.  If the class extends an application
 * specific class (like HideableView, which has an expand arrow at the
 * left of the view), then it will have appropriate look and feel.
 */
public interface EditorTreeNodeView
{
  /**
   * Specifies the background color to use when the view is 
   * neither focused nor as an alternating row.
   */
  public static final String DEFAULT_BACKGROUND = "Table.background";
  
  /**
   * Specifies the foreground color to use when the view is 
   * neither focused nor as an alternating row.
   */
  public static final String DEFAULT_FOREGROUND = "Table.foreground";
  
  /**
   * Specifies the background color to use when views on alternate
   * rows.
   */
  public static final String ALTERNATE_BACKGROUND = "TableHeader.background";

  
  /**
   * Specifies the background color to use when the view is focused.
   */
  public static final String FOCUSED_BACKGROUND = "Table.selectionBackground";

  
  /**
   * Specifies the foreground color to use when the view is focused.
   */
  public static final String FOCUSED_FOREGROUND = "Table.selectionForeground";
  
  /**
   * Get the EditorTreeNode which this view represents.
   * <br/>
   * The return value should never change.
   */
  public EditorTreeNode getEditorTreeNode();
      
  /**
   * Gets the JComponent which contains the graphical portion of this tool
   * @return the graphical presentation of this tool
   */
  public JComponent getJComponent();
  
  /**
   * Claim Focus for this tool's editor area
   */
  public void focus();
  
  /**
   * Release Focus for this tool's editor area
   */
  public void unfocus();
  
  /**
   * Returns true if children are present in the panel that are currently visible.
   */
  public boolean isExpanded();
  
  /**
   * Expands this node, displaying children.
   * <br/>
   * If for some reason this cannot be done, this method should
   * do nothing.
   */
  public void expand();
  
  /**
   * Collapses this node, hiding children.
   * <br/>
   * If for some reason this cannot be done, this method should
   * do nothing.
   */
  public void collapse();


}
