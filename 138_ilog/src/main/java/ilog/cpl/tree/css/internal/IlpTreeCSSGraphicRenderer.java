package ilog.cpl.tree.css.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicHolder;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.css.internal.IlpCSSGraphicRenderer;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.graphic.internal.IlpGraphicUtilities;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.tree.IlpTreeLoggers;
import ilog.cpl.tree.IlpTreeNode;
import ilog.cpl.tree.IlpTreeView;

import java.awt.Component;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

/**
 * Base class for tree CSS graphic renderers. It provides the mapping
 * of CSS attributes of a {@link ilog.cpl.tree.IlpTreeView IlpTreeView} to
 * a {@link ilog.cpl.graphic.IlpGraphicView IlpGraphicView}.
 */
public class IlpTreeCSSGraphicRenderer
    extends IlpCSSGraphicRenderer
    implements TreeCellRenderer {

    /**
     * Constructor.
     */
    public IlpTreeCSSGraphicRenderer() { }
    
    /**
     * Only an IlpTreeView carries a view CSS context; any other view gets null.
     */
    @Override
    protected IlpViewCSSContext getCSSContext(IlpGraphicView view) {
        return view instanceof IlpTreeView ?
               ((IlpTreeView) view).getViewCSSContext() :
               null;
    }
    
    /**
     * Returns the component that should be rendered for a cell at a row in
     * a tree view.
     * @param tree The {@link javax.swing.JTree JTree} being displayed.
     * @param value The nodeobject to get attributes for.
     * @param sel true if the node (row) should be displayed as selected.
     * @param expanded True if the node is expanded.
     * @param leaf True if the object is a leaf node.
     * @param row The row index of the cell being drawn.
     * @param hasFocus true if the node (row) has the focus.
     * @return The {@link javax.swing.JComponent JComponent} that should be
     * rendered for a cell at a row in a tree view.
     */
    public Component getTreeCellRendererComponent(JTree tree,
                                                      Object value,
                                                      boolean sel,
                                                      boolean expanded ,
                                                      boolean leaf,
                                                      int row,
                                                      boolean hasFocus) {
        // Null is returned unless the tree is an IlpTreeView showing an IlpTreeNode for which the
        // style sheets produce a graphic.
        if (tree instanceof IlpTreeView) {
            IlpTreeView cpltree = (IlpTreeView) tree;
            // If the value is a tree node.
            if (value instanceof IlpTreeNode) {
                JComponent graphic = computeStyleSheetCellComponent(cpltree,
                                                      (IlpTreeNode) value,
                                                      sel,
                                                      hasFocus,
                                                      expanded);
                // Return the component if it was defined in the style sheets.
                if (graphic != null) {
                    return graphic;
                }
            }
        }
        // Else nothing has been defined in the style sheets.
        return null;
    }

    /**
     * Compute the style sheet component for the specified value.
     * @param view The {@link ilog.cpl.tree.IlpTreeView IlpTreeView}.
     * @param node The node. 
     * @param sel true if the node is referenced in the selection.
     * @param hasFoc true if the node has the focus.
     * @param expanded true if the node is expanded.
     * @return The {@link javax.swing.JComponent JComponent} that should be
     * rendered for a cell at a row in a tree view.
     */
    protected JComponent computeStyleSheetCellComponent(IlpTreeView view,
                                                        IlpRepresentationObject node,
                                                        boolean sel,
                                                        boolean hasFoc,
                                                        boolean expanded) {
        // Stays null when the view has no style sheets or no graphic results.
        JComponent graphic = null;
        if (view.hasStyleSheets()) {
            // Get the graphic
            IlpGraphicRendererContext newContext = new IlpGraphicRendererContext(view,
                                                                         node,
                                                                         null,
                                                                         sel,
                                                                         expanded,
                                                                         hasFoc,
                                                                         false);

            IlpViewCSSContext css = view.getViewCSSContext();
            IlpGraphicHolder graphicHolder =  view.getGraphicHolder();
            IlpGraphicRendererContext oldContext = graphicHolder.getRendererContext(node);
            Object valueToDraw = null;
            // With no previous context for the node, the graphic is always customized. Otherwise
            // it is customized only when the CSS reports the old and new states differ in a way
            // that matters, or the holder marks the node invalid.
            boolean mustCustomize = true;
            if(oldContext != null) {
                mustCustomize = css.isCustomizationNeeded(oldContext, newContext) || !graphicHolder.isValid(node);
            }
            // Fetched in every case, so a node whose state did not change reuses its held graphic
            // without restyling.
            IlpGraphic cssGraphic = graphicHolder.getGraphic(node);
            if (mustCustomize) {
                // The node's cached image is dropped before restyling so an image of the previous
                // state is not reused.
                IlpGraphicUtilities.invalidateImageCache(view.getContext(), view, node);
                // The first render creates the graphic. Later renders customize the existing one,
                // and the returned graphic, possibly null, replaces the held reference.
                if (cssGraphic == null) {
                    cssGraphic = createGraphic(view, node, null, newContext);
                } else {
                    cssGraphic = customizeGraphic(cssGraphic, newContext);
                }
                // The level check avoids building the parameter array when FINEST logging is off.
                if (IlpTreeLoggers.ilog_cpl_tree_renderer.isLoggable(Level.FINEST) &&
                    cssGraphic != null) {
                    IlpTreeLoggers.ilog_cpl_tree_renderer.
                        log(Level.FINEST,
                            "Using CSS class property to render {0}",
                            new Object[] { node });
                }
            }
            // If a graphic for the style sheet property was computed
            // use it.
            if (cssGraphic != null) {
                // A null graphic leaves the result null, so the caller gets no component.
                graphic = cssGraphic.getComponent();
            }
        }
        return graphic;
    }
}
