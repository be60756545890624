/*
 * Holds the nine tree view settings a stylesheet may set, starting from fixed defaults, and copies
 * them to a view renderer. The CSS engine fills the bean through its getter and setter pairs, and
 * apply then pushes every value at once. reset brings each field back to the same defaults as the
 * field initializers, so a reused bean does not carry values from an earlier pass.
 */
package ilog.cpl.tree.css.internal;

import ilog.cpl.tree.IlpTreeCellRenderer;
import ilog.cpl.tree.renderer.IlpAbstractTreeViewRenderer;
import ilog.cpl.tree.renderer.IlpViewRenderer;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

public class IlpViewConfiguration implements IlpConfigurationBean {
   
   //
   // IlpTreeView properties
   //
   private boolean           rootVisible           = false;
   private boolean           showsRootHandles      = true;
   private boolean           scrollsOnExpand       = false;
   private int               selectionLookAndFeel  = 0;
   /**
    * Each instance, and each reset, gets its own new IlpTreeCellRenderer rather than sharing one.
    */
   private TreeCellRenderer  cellRenderer          = new IlpTreeCellRenderer();
   private boolean           expandsSelectedPaths  = true;
   private int               rowHeight             = -1;
   /**
    * Read from the Swing UIManager when the bean is created and again on reset, so the default
    * follows the look and feel active at that moment; it is null if that key has no color.
    */
   private Color             background            = UIManager.getColor("Tree.background");
   private int               toggleClickCount      = 2;
   
   //
   // Constructors
   //
   
   public IlpViewConfiguration() {
   }
   
   //
   // IlpTreeView accessors
   //
   
   // root visible
   public boolean isRootVisible() {
     return rootVisible;
   }
   
   public void setRootVisible(boolean b) {
     rootVisible = b;
   }
   
   // shows root handles
   public boolean getShowsRootHandles() {
      return showsRootHandles;
   }
   
   public void setShowsRootHandles(boolean b) {
      showsRootHandles = b;
   }
   
   // scrolls on expand
   public boolean getScrollsOnExpand() {
      return scrollsOnExpand;
   }
   
   public void setScrollsOnExpand(boolean b) {
      scrollsOnExpand = b;
   }
   
   // selection look and feel
   public int getSelectionLookAndFeel() {
     return selectionLookAndFeel;
   }
   
   public void setSelectionLookAndFeel(int i) {
     selectionLookAndFeel = i;
   }
   
   // cell renderer
   public TreeCellRenderer getCellRenderer() {
      return cellRenderer;
   }
   
   public void setCellRenderer(TreeCellRenderer tcr) {
     cellRenderer = tcr;
   }
   
   // expands selected paths
   public boolean getExpandsSelectedPaths() {
      return expandsSelectedPaths;
   }
   
   public void setExpandsSelectedPaths(boolean b) {
      expandsSelectedPaths = b;
   }
   
   // row height
   public int getRowHeight() {
     return rowHeight;
   }
   
   public void setRowHeight(int i) {
     rowHeight = i;
   }
   
   // background
   public Color getBackground() {
      return background;
   }
   
   public void setBackground(Color c) {
      background = c;
   }
   
   // toggle click count
   public int getToggleClickCount() {
      return toggleClickCount;
   }
   
   public void setToggleClickCount(int i) {
      toggleClickCount = i;
   }
   
   //
   // Utilitaires
   //
   
   // Affecte les attributs a un IlpAbstractTreeViewRenderer
   public void apply(IlpAbstractTreeViewRenderer treeViewRenderer) {
      
      // The argument must actually be an IlpViewRenderer, or this cast throws ClassCastException.
      IlpViewRenderer viewRenderer = (IlpViewRenderer) treeViewRenderer;
      
      // Values are copied as stored, including the -1 default row height and a possibly null
      // background, with no checking here.
      viewRenderer.setRootVisible(rootVisible);
      viewRenderer.setShowsRootHandles(showsRootHandles);
      viewRenderer.setScrollsOnExpand(scrollsOnExpand);
      viewRenderer.setCellRenderer(cellRenderer);
      viewRenderer.setSelectionLookAndFeel(selectionLookAndFeel);
      viewRenderer.setExpandsSelectedPaths(expandsSelectedPaths);
      viewRenderer.setRowHeight(rowHeight);
      viewRenderer.setBackground(background);
      viewRenderer.setToggleClickCount(toggleClickCount);
   }
   
   // Reinitialise les valeurs
   public void reset() {
      rootVisible = false;
      showsRootHandles = true;
      scrollsOnExpand = false;
      selectionLookAndFeel = 0;
      // These defaults must stay equal to the field initializers above, so that a reset bean and a
      // freshly built one hold the same values.
      cellRenderer = new IlpTreeCellRenderer();
      expandsSelectedPaths = true;
      rowHeight = -1;
      background = UIManager.getColor("Tree.background");
      toggleClickCount = 2;
   }
}
