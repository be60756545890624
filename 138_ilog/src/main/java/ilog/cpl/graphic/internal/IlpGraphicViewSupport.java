/*
 * Holds the state and default behaviour that a graphic view can delegate to: the owning view, its
 * graphic holder, controller, style manager, graphic component class and CSS context. The
 * controller supplies the context, with a fallback to the system default. Setting a controller
 * detaches the previous one before attaching the new one to the view. Style sheet setters forward
 * to the CSS context and then, according to change flags, recustomize styles and graphics, the
 * view, or both. Lookups by IlpPoint, the container and the selection model return null here, and
 * property listeners are ignored.
 */
package ilog.cpl.graphic.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.graphic.IlpEmptyGraphicHolder;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicController;
import ilog.cpl.graphic.IlpGraphicHolder;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpStylableGraphicView;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;
import ilog.views.util.styling.IlvStylingException;

import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeListener;
import java.util.Collection;

/**
 * Utility support for the {@link IlpGraphicView} interface.
 * 
 */
public class IlpGraphicViewSupport
        implements IlpStylableGraphicView
{
    /**
     * The view this support acts for; customizeGraphics calls back into its invalidateGraphics.
     */
    private IlpGraphicView graphicView;

    /**
     * Holds Object.class only until the constructor replaces it with the given class.
     */
    private Class<?> graphicComponentClass = Object.class;

    private IlpGraphicViewStyleManager styleManager;

    private IlpGraphicHolder graphicHolder;

    /**
     * All four values are stored as given; none is checked for null.
     */
    public IlpGraphicViewSupport(
            IlpGraphicView view,
            IlpGraphicHolder graphicHolder,
            Class<?> graphicComponentClass,
            IlpViewCSSContext vcssc)
    {
        this.graphicView = view;
        this.graphicHolder = graphicHolder;
        this.graphicComponentClass = graphicComponentClass;
        viewCSSContext = vcssc;
    }

    public IlpGraphicView getGraphicView()
    {
        return this.graphicView;
    }

    /**
     * Kept so that a replacement can detach the old controller first.
     */
    private IlpGraphicController controller;

    public void setController(IlpGraphicController controller)
    {
        // Identity comparison: setting the same controller again neither detaches nor reattaches
        // it.
        if (controller != this.controller)
        {
            if (this.controller != null)
            {
                this.controller.detach();
            }
            this.controller = controller;
            if (this.controller != null)
            {
                this.controller.attach(this.graphicView);
            }
        }
    }

    public IlpGraphicController getController()
    {
        return this.controller;
    }

    /**
     * Without a controller, the system default context is used.
     */
    public IlpContext getContext()
    {
        if (this.controller != null)
        {
            return this.controller.getContext();
        }
        return IlpSystem.GetDefaultContext();
    }

    public IlpGraphicViewStyleManager getStyleManager()
    {
        return this.styleManager;
    }

    public void setStyleManager(IlpGraphicViewStyleManager styleManager)
    {
        this.styleManager = styleManager;
    }

    public void setGraphicHolder(IlpGraphicHolder holder)
    {
        this.graphicHolder = holder;
    }

    /**
     * An unset holder is replaced by IlpEmptyGraphicHolder's holder instead of returning the null
     * field.
     */
    public IlpGraphicHolder getGraphicHolder()
    {
        if (this.graphicHolder == null)
        {
            return IlpEmptyGraphicHolder.GetGraphicHolder();
        }
        return this.graphicHolder;
    }

    public Container getContainer()
    {
        return null;
    }

    public IlpGraphic getGraphic(IlpPoint location)
    {
        return null;
    }

    public IlpGraphic getInnermostGraphic(IlpPoint location)
    {
        return null;
    }

    public IlpRepresentationObject getRepresentationObject(IlpPoint location)
    {
        return null;
    }

    public IlpAttribute getAttribute(IlpPoint location)
    {
        return null;
    }

    public IlpRepresentationObjectSelectionModel getRepresentationObjectSelectionModel()
    {
        return null;
    }

    public Class<?> getGraphicComponentClass()
    {
        return this.graphicComponentClass;
    }

    public void invalidate(IlpRepresentationObject ro)
    {
        final IlpGraphicHolder holder = getGraphicHolder();
        if (holder != null)
        {
            holder.invalidateGraphic(ro);
        }
    }

    /**
     * Does nothing here; customizeGraphics calls the view's own invalidateGraphics, not this one.
     */
    public void invalidateGraphics()
    {
    }

    /**
     * Depth-first search below rootGraphic. The location is converted into each child's
     * coordinates by subtracting the child's component origin, and the first child in iteration
     * order that contains it is searched in turn. For example, location (50,40) and child bounds
     * at (30,10) give (20,30). A child whose getComponent throws UnsupportedOperationException
     * keeps its parent's coordinates. When no child contains the point, rootGraphic itself is
     * returned.
     */
    @SuppressWarnings("unchecked")
    public IlpGraphic getInnermostGraphic(IlpGraphic rootGraphic, Point location)
    {
        for (IlpGraphic gr : (Collection<IlpGraphic>) rootGraphic.getChildren())
        {
            Point p = new Point();
            try
            {
                Rectangle r = gr.getComponent().getBounds();
                p.setLocation(new Point2D.Double(location.x - r.x, location.y
                        - r.y));
            }
            catch (UnsupportedOperationException e)
            {
                p = location;
            }
            if (gr.contains(p))
            {
                IlpGraphic grr = getInnermostGraphic(gr, p);
                if (grr != null)
                {
                    return grr;
                }
            }
        }
        return rootGraphic;
    }

    public IlpViewCSSContext getViewCSSContext()
    {
        return this.viewCSSContext;
    }

    public void setViewCSSContext(IlpViewCSSContext cc)
    {
        this.viewCSSContext = cc;
    }

    /**
     * Set by the constructor and by setViewCSSContext; while it is null, the style sheet setters
     * do nothing and the getters return null or 0.
     */
    private IlpViewCSSContext viewCSSContext;

    /**
     * Bit 2 regenerates styles and graphics, and bit 1 customizes the view; with 3 both run,
     * styles before the view.
     */
    protected void styleSheetsChanged(int changeFlags)
    {
        // First regenerate styles as graphics might use them (flag 2: style change)
        if ((changeFlags & 2) == 2)
        {
            // Throws if no style manager was set.
            getStyleManager().recustomizeStyles();
            // this will trigger graphic customization
            getGraphicHolder().invalidate();

            // this should not be necessary but since not all graphic
            // management for stylesheets is implemented, this triggers
            // customizeGraphics.
            customizeGraphics(this.viewCSSContext);
        }

        // flag 1: view change
        if ((changeFlags & 1) == 1)
        {
            customizeView(this.viewCSSContext);
        }
    }

    public void setStyleSheets(String[] styleSheets) throws IlvStylingException
    {
        // 3 sets both change bits, so a full update follows.
        setStyleSheets(styleSheets, 3);
    }

    public void setStyleSheets(String[] styleSheets, int changeFlags)
            throws IlvStylingException
    {
        // The context must also be an IlpCSSContext; without a context the sheets are dropped and
        // no update runs.
        if (this.viewCSSContext != null)
        {
            ((IlpCSSContext) this.viewCSSContext).setStyleSheets(styleSheets);
            styleSheetsChanged(changeFlags);
        }
    }

    public void setStyleSheets(int layerIndex, String styleSheet)
            throws IlvStylingException
    {
        setStyleSheets(layerIndex, styleSheet, 3);
    }

    public void setStyleSheets(
            int layerIndex,
            String styleSheet,
            int changeFlags) throws IlvStylingException
    {
        if (this.viewCSSContext != null)
        {
            ((IlpCSSContext) this.viewCSSContext).setStyleSheets(
                    layerIndex,
                    styleSheet);
            styleSheetsChanged(changeFlags);
        }
    }

    public String getStyleSheets(int layerIndex)
    {
        // Null when no CSS context is set.
        return this.viewCSSContext != null ? ((IlpCSSContext) this.viewCSSContext)
                .getStyleSheets(layerIndex)
                : null;
    }

    public String[] getStyleSheets()
    {
        return this.viewCSSContext != null ? ((IlpCSSContext) this.viewCSSContext)
                .getStyleSheets()
                : null;
    }

    public void setStyleSheetDebugMask(int mask)
    {
        if (this.viewCSSContext != null)
        {
            ((IlpCSSContext) this.viewCSSContext).setStyleSheetDebugMask(mask);
        }
    }

    public int getStyleSheetDebugMask()
    {
        // 0 is returned when no CSS context is set.
        return this.viewCSSContext != null ? ((IlpCSSContext) this.viewCSSContext)
                .getStyleSheetDebugMask()
                : 0;
    }

    /**
     * Listeners are not stored, so no property change is ever reported through this support.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
    }

    /**
     * Casts without a null check; within this class it is reached only from setStyleSheets after
     * the context was found non-null.
     */
    protected void customizeView(IlpViewCSSContext ccva)
    {
        ((IlpCSSContext) ccva).customize();
    }

    protected void customizeGraphics(IlpViewCSSContext ccva)
    {
        // Goes to the view rather than to this support, whose own invalidateGraphics is empty.
        graphicView.invalidateGraphics();
    }
}
