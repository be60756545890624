package ilog.cpl.tree.renderer;

import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.service.IlpContext;
import ilog.cpl.tree.internal.IlpTreeViewSupport;

/**
 * This class is the base implementation for the predefined renderers used by
 * CPL.
 * 
 * @see ilog.cpl.tree.renderer.IlpViewRenderer
 */
public abstract class IlpAbstractTreeViewRenderer {

	/**
	 * Renderers start disabled. This class only stores the flag; it does not check it.
	 */
	private boolean rendererEnabled = false;

	/**
	 * Null while detached. getContext and the subclass accessors need it set.
	 */
	private IlpTreeViewSupport viewSupport;

	/**
	 * Attaches this renderer to the given view support. An <tt>Error</tt> is
	 * thrown if the renderer is already attached.
	 * 
	 * @param viewSupport
	 *            The view support this renderer works on.
	 */
	public void attach(IlpTreeViewSupport viewSupport) {
		// A renderer serves one view support at a time. To move it, call detach first; otherwise
		// this throws an Error rather than an exception.
		if (null != this.viewSupport) {
			throw new Error("renderer " + this + " is already attached to "
					+ this.viewSupport);
		}
		this.viewSupport = viewSupport;
	}

	/**
	 * Detaches this renderer from its view support.
	 * 
	 * @see #attach
	 */
	public void detach() {
		// Detach never fails, even when the renderer is not attached.
		viewSupport = null;
	}

	/**
	 * Returns the context to which the view belongs.
	 * 
	 * @return The context of the view.
	 * @see ilog.cpl.service.IlpContext
	 */
	protected IlpContext getContext() {
		// Assumes the attached support is also an IlpGraphicViewSupport.
		return ((IlpGraphicViewSupport) viewSupport).getContext();
	}

	/**
	 * Returns <tt>true</tt> if the <tt>IlpRenderer</tt> renderer is enabled.
	 * 
	 * @return <tt>true</tt> if the <tt>IlpRenderer</tt> renderer is enabled.
	 * @see #setRendererEnabled
	 */
	public boolean isRendererEnabled() {
		return rendererEnabled;
	}

	/**
	 * Change the enabled property of this renderer.
	 * 
	 * @param state
	 *            The new value of the enabled property.
	 * @see #isRendererEnabled
	 */
	public void setRendererEnabled(boolean state) {
		rendererEnabled = state;
	}

	/**
	 * The Id of the renderer. This id is the alias name used to select the
	 * renderer in a CSS file.
	 * 
	 * @return The renderer ID.
	 */
	public abstract String getCSSID();

	/**
	 * Resets all the properties of the view managed by this renderer to their
	 * default value. For the renderer properties, see {@link #getCSSID()}
	 */
	public abstract void reset();

	/**
	 * Returns null while the renderer is detached.
	 */
	public IlpTreeViewSupport getViewSupport() {
		return viewSupport;
	}

}
