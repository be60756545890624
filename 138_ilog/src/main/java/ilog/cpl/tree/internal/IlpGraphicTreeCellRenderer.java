/*
 * Paints tree nodes with graphics made by the IlpGraphicRenderer named in each node's style,
 * caching one graphic per node in the tree view's graphic holder. On each paint the renderer
 * context is rebuilt from the cell state. The graphic is created on first use and updated only
 * when the context differs from the stored one or the holder marks the node invalid. In cell
 * selection focus mode the context never carries selection or focus. Those are drawn instead by a
 * shared panel wrapped around the graphic's component.
 */
package ilog.cpl.tree.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicHolder;
import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpSelectionFocusMode;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.tree.IlpTreeLoggers;
import ilog.cpl.tree.IlpTreeNode;
import ilog.cpl.tree.IlpTreeView;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.tree.TreeCellRenderer;

// Renderer of nodes under the form of IlpGraphics
public class IlpGraphicTreeCellRenderer
	implements TreeCellRenderer {
		
	// --------------------------------------------------------------------- //
	// Attributes
	// --------------------------------------------------------------------- //
   
   protected static final LayoutManager DEFAULT_LAYOUT = new FlowLayout(FlowLayout.LEFT, 0, 0);
   
   /**
    * One panel serves every cell, since Swing asks for renderer components one at a time; each
    * call in cell selection focus mode empties it and adds the current component.
    */
   protected JPanel	cellPanel;
   
	// --------------------------------------------------------------------- //
	// Constructors
	// --------------------------------------------------------------------- //
	
   public IlpGraphicTreeCellRenderer()
   {
      // Initialise l'attribut panel avec le layout manager par defaut
      cellPanel = new JPanel(DEFAULT_LAYOUT);
   }
   
	// --------------------------------------------------------------------- //
	// From TreeCellRenderer
	// --------------------------------------------------------------------- //
	
	public Component getTreeCellRendererComponent(
		JTree tree, 
		Object obj, 
		boolean selected, 
		boolean expanded, 
		boolean leaf,
		int row, 
		boolean hasFocus) {
			
      // Nothing is produced for a plain JTree, a value that is not an IlpTreeNode, a node without
      // style or a style without a GraphicRenderer. Each of these paths falls through to the final
      // return null.
      if (tree instanceof IlpTreeView) {
         IlpTreeView treeView = (IlpTreeView)tree;
         
         if (obj instanceof IlpTreeNode) {
            IlpTreeNode node = (IlpTreeNode)obj;
            
            IlpGraphicHolder holder = treeView.getGraphicHolder();
            IlpGraphic existingGR = holder.getGraphic(node);
            
            IlpStyle style = treeView.getStyleManager().getStyle(node);
            if (style != null) {
               IlpGraphicRenderer renderer = (IlpGraphicRenderer)style.getValue(IlpObjectKeys.GraphicRenderer);
               
               if (renderer != null) {
                  
                  if (IlpTreeLoggers.ilog_cpl_tree_renderer.isLoggable(Level.FINEST)) {
                     IlpTreeLoggers.ilog_cpl_tree_renderer.log(Level.FINEST, "Using graphicRenderer property to render object {0}", new Object[] {obj});
                  }
                  
                  // Generer dans tous les cas le RC 
                  boolean isCellSelectionFocus = (IlpSelectionFocusMode)style.getValue(IlpObjectKeys.SelectionFocusMode) ==  IlpSelectionFocusMode.CELL_SELECTION_FOCUS_MODE;
                  
                  IlpGraphicRendererContext context;
                  if (isCellSelectionFocus) {
                     // Selected and focus are forced to false so the graphic looks the same
                     // whether or not the row is selected; selecting a row then yields the same
                     // flags in the context as before.
                     context = new IlpGraphicRendererContext(treeView, node, null, false, expanded, false, false);
                  }
                  else {
                     context = new IlpGraphicRendererContext(treeView, node, null, selected, expanded, hasFocus, false);
                  }
                  
                  if (existingGR == null) {
                     // on ajoute un graphique vide qui servira en tant que cache
                     holder.addGraphic(node, null);
                     // Order matters: the node is registered with a null graphic and validated
                     // with this context before createGraphic runs, and only then is the real
                     // graphic stored under the node.
                     holder.validateGraphic(node, context);
                     existingGR = renderer.createGraphic(treeView, node, null, context);        
                     holder.addGraphic(node, existingGR);
                  }
                  else {
                     // With a stored context, any change in it or an invalid entry triggers an
                     // update; without one, only an invalid entry does. For example, expanding a
                     // row flips the expanded flag, so the new context differs and the graphic is
                     // updated.
                     boolean shouldUpdate = false;
                     IlpGraphicRendererContext oldContext = holder.getRendererContext(node);
                     if (oldContext != null) {
                        if (!oldContext.equals(context) || !holder.isValid(node)) {
                           shouldUpdate = true;
                        }
                     }
                     else {
                        if (!holder.isValid(node)) {
                           shouldUpdate = true;
                        }
                     }
                     
                     if (shouldUpdate) {
                        if (IlpTreeLoggers.ilog_cpl_tree_renderer.isLoggable(Level.FINEST)) {
                           IlpTreeLoggers.ilog_cpl_tree_renderer.log(Level.FINEST, "Updating graphic using graphicRenderer property for {0}", new Object[] {obj});
                        }
                        // revalider le graphique avec le nouveau contexte
                        holder.validateGraphic(node, context);
                        
                        // on met a jour le graphique au cas ou
                        renderer.updateGraphic(existingGR, context);
                     }
                  }
                  
                  JComponent comp = existingGR.getComponent();
                  if (isCellSelectionFocus) {
                     // Dans le cas d'une CellSelectionFocus, on panachera le Panel et le composant retourne
                     return applyCellSelectionFocusMode(comp, selected, hasFocus, style);
                  }
                  else {
                     return comp;
                  }
               }
            }
         } 
         else {
            if (IlpTreeLoggers.ilog_cpl_tree_renderer.isLoggable(Level.FINE)) {
               IlpTreeLoggers.ilog_cpl_tree_renderer.log(Level.FINE, "{0} is not an IlpTreeNode", new Object[] {obj});
            }
         }
      }
      else {
         if (IlpTreeLoggers.ilog_cpl_tree_renderer.isLoggable(Level.FINE)) {
           IlpTreeLoggers.ilog_cpl_tree_renderer.log(Level.FINE, "{0} is not an IlpTreeView", new Object[] {tree});
         }
      }
		return null;
	}
	
	// Generation de la bordure autour du panel
	protected Component applyCellSelectionFocusMode(JComponent comp, boolean selected, boolean hasFocus, IlpStyle style) {
      // Graphique a afficher
      cellPanel.removeAll();
      // Removing the previous cell's component first leaves the shared panel holding only the
      // graphic being painted now.
      cellPanel.add(comp);
      
      // Couleur de fond
      Color backgroundColor = null;
      // Only a selected cell gets a fill: the style's SelectionBackgroundColor, else the look and
      // feel's Tree.selectionBackground. If both are missing, or the cell is not selected, the
      // panel stays transparent.
      if (selected) {
         backgroundColor = (Color)style.getValue(IlpObjectKeys.SelectionBackgroundColor);
         if (backgroundColor == null) {
            backgroundColor = UIManager.getColor("Tree.selectionBackground");
         }
      }
       
      if (backgroundColor == null) {
         cellPanel.setOpaque(false);
      }
      else {
         cellPanel.setOpaque(true);
         cellPanel.setBackground(backgroundColor);
      }
      
      // Bordure
      int borderThickness = ((Integer)style.getValue(IlpObjectKeys.FocusBorderThickness)).intValue();
      
      // Couleur de la bordure
      if (hasFocus) {
         // Focused cells get a line border in the style's FocusBorderColor, falling back to
         // Tree.selectionBorderColor from the look and feel.
         Color borderColor = (Color)style.getValue(IlpObjectKeys.FocusBorderColor);
            if (borderColor == null) {
            borderColor = UIManager.getColor("Tree.selectionBorderColor");
         }
         
         cellPanel.setBorder(new LineBorder(borderColor, borderThickness));
         
      }
      else {
     
         // On rajoute tout de meme une bordure invisible de la meme epaisseur
         cellPanel.setBorder(BorderFactory.createEmptyBorder(borderThickness, borderThickness, borderThickness, borderThickness));
      }
         
      // Focused or not, the panel carries a border of FocusBorderThickness on every side, the
      // unfocused one empty. So with a thickness of 2 the graphic sits 2 pixels in from each edge
      // either way and does not shift when focus moves.
      return cellPanel;
   }
}
