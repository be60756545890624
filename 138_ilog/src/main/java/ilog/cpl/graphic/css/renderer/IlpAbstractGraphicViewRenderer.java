package ilog.cpl.graphic.css.renderer;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.service.IlpContext;

/**
 * This class is the base class of graphic view renderers.
 * @see ilog.cpl.graphic.css.renderer.IlpAbstractGraphicViewRendererBeanInfo
 */
public abstract class IlpAbstractGraphicViewRenderer
{

	private IlpGraphicView	graphicView;

	/**
	 * Renderers start disabled until setRendererEnabled(true) is called.
	 */
	private boolean			rendererEnabled;

	/**
	 * Constructs a new graphic view renderer.
	 */
	public IlpAbstractGraphicViewRenderer()
	{
	}

	/**
	 * Attaches this graphic view renderer to the given graphic view.
	 * @param graphicView a graphic view.
	 */
	public void attach(IlpGraphicView graphicView)
	{
		// A renderer serves one view at a time, so attaching again without detaching first throws
		// an Error. Attaching null leaves the renderer unattached.
		if (this.graphicView != null)
		{
			throw new Error("renderer " + this //$NON-NLS-1$
					+ " is already attached to " + this.graphicView); //$NON-NLS-1$
		}
		this.graphicView = graphicView;
	}

	/**
	 * Detaches this graphic renderer from the view to which it was attached.
	 */
	public void detach()
	{
		// Safe to call when not attached, and required before the renderer can be attached to
		// another view.
		this.graphicView = null;
	}

	protected IlpGraphicView getGraphicView()
	{
		return this.graphicView;
	}

	/**
	 * Returns the context.
	 * @return the context.
	 */
	public IlpContext getContext()
	{
		// Throws NullPointerException if the renderer is not attached.
		return this.graphicView.getContext();
	}

	/**
	 * Returns <code>true</code> if this graphic view renderer is enabled;
	 * <code>false</code> otherwise.
	 * @return <code>true</code> if this graphic view renderer is enabled;
	 *         <code>false</code> otherwise.
	 */
	public boolean isRendererEnabled()
	{
		return this.rendererEnabled;
	}

	/**
	 * Sets whether this graphic view renderer is enabled.
	 * @param rendererEnabled if <code>true</code>, the renderer is enabled.
	 */
	public void setRendererEnabled(boolean rendererEnabled)
	{
		this.rendererEnabled = rendererEnabled;
	}

	/**
	 * Reset the custom rendering of this renderer.
	 */
	public abstract void reset();

	/**
	 * Returns the CSS ID for this renderer
	 * @return the CSS ID for this renderer
	 */
	public abstract String getCSSID();
}
