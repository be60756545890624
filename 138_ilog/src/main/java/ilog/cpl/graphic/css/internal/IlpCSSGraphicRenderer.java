package ilog.cpl.graphic.css.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicHolder;
import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.internal.IlpBeanGraphic;
import ilog.cpl.graphic.internal.IlpGraphicUtilities;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;

/**
 * This class is the base abstract class used by renderers that interact with CSS
 * styling. Subclasses provide the CSS context of a view through
 * <code>getCSSContext</code>; the graphics created wrap the beans returned by
 * the CSS customization.
 *
 * @see IlpGraphicRenderer
 */
public abstract class IlpCSSGraphicRenderer implements IlpGraphicRenderer {
	/**
	 * The constructor
	 */
	public IlpCSSGraphicRenderer() {
		super();
	}

	/**
	 * Returns a valid CSS context for the passed-in IlpGraphicView.
	 *
	 * Returns null if no CSS context has been set.
	 */
	protected abstract IlpViewCSSContext getCSSContext(IlpGraphicView view);
	/**
	 * Returns the resolved CSS style for the passed-in IlvGraphicView
	 *
	 * @param view The view.
	 * @param object The object to resolve the style.
	 * @param attribute The attribute to resolve the style.
	 * @return The resolved style.
	 */
	protected IlpStyle getStyle(IlpGraphicView view, IlpRepresentationObject object, IlpAttribute attribute) {
		// A null attribute asks for the style of the whole object. Otherwise the per-attribute
		// style is resolved.
		if (attribute == null)
			return view.getStyleManager().getStyle(object);
		else
			return view.getStyleManager().getStyle(object, attribute);
	}

	// --------------------------------------------------------------------
	// Methods of IlpGraphicRenderer
	// --------------------------------------------------------------------

	/**
	 * Creates and returns a new graphic instance that is linked to the defined model
	 * object.
	 * <br>
	 * This method relies on the <code>customizeObject</code> for CSS customization.
	 *
	 * @param view A view into which the renderer is installed
	 * @param object An object whose graphic instance is to be produced
	 * @param attribute A representation attribute within <code>object</code> whose data is
	 * to be visually represented. The graphic instance that is created will be linked to that
	 * attribute as well as the object itself.
	 * <p>
	 * If the graphic instance to create is not directly related to a
	 * single representation attribute, but to the representation object in its entirety, this
	 * parameter can be <code>null</code>. In this case, the graphic instance only is
	 * linked to the representation object.
	 *
	 * @param context A context to which the renderer belongs. The context typically
	 * provides specific methods to help the renderer create visual components (for
	 * example, to create a label representing textual data) and to describe how the
	 * model objects interact with them (for example, how mouse clicks on these objects
	 * should be handled).
	 *
	 * @return The graphic instance that represents the object or its attribute, or
	 * <code>null</code> if it is not possible to create such a graphic instance.
	 *
	 * @see IlpGraphicUtilities#createBeanGraphic
	 */
	public IlpGraphic createGraphic(IlpGraphicView view, IlpRepresentationObject object, IlpAttribute attribute, IlpGraphicRendererContext context) {
		// Without a CSS context no graphic is built and null is returned.
		IlpViewCSSContext cssContext = getCSSContext(view);
		if (cssContext != null) {
			// Passing null as the current bean makes the customization produce a fresh bean rather
			// than update one.
			IlpBeanGraphic graphic = IlpGraphicUtilities.createBeanGraphic(view,
					                                                       object,
					                                                       attribute,
					                                                       cssContext.customizeObject(object, attribute, context.getPseudoClasses(), null));
			if (graphic != null) {
				IlpGraphicHolder holder = view.getGraphicHolder();
				// The graphic is keyed by object alone when there is no attribute, and by object
				// and attribute otherwise. Adding comes before validating so the holder knows the
				// graphic it validates.
				if (null == attribute) {
					holder.addGraphic(object, graphic);
					holder.validateGraphic(object, context);
				} else {
					holder.addGraphic(object, attribute, graphic);
					holder.validateGraphic(object, attribute, context);
				}
				// The graphic is returned only once it is registered and validated in the holder.
				return graphic;
			}
		}
		return null;
	}

	/**
	 * Updates the style of the graphic.
	 * Typically called when a CSS change occurred.
	 *
	 * @param graphic the graphic to be updated
	 * @param context the graphic renderer context
	 */
	public void updateGraphic(IlpGraphic graphic, IlpGraphicRendererContext context) {
		// The result of customizeGraphic is dropped here. A replacement graphic is reachable only
		// through the view's graphic holder.
		customizeGraphic(graphic, context);
	}

	/**
	 * Updates the style of the graphic and update the bean instance if necessary
	 *
	 * @param graphic the graphic to be updated
	 * @param context the graphic renderer context
	 */
	public IlpGraphic customizeGraphic(IlpGraphic graphic, IlpGraphicRendererContext context) {
		// This stays null when there is no CSS context, or when the customization yields no bean.
		IlpGraphic result = null;
		IlpGraphicView view = graphic.getView();
		IlpViewCSSContext cssContext = getCSSContext(view);
		if (cssContext != null) {
			IlpRepresentationObject object = graphic.getRepresentationObject();
			IlpAttribute attribute = graphic.getAttribute();
			
			// Look for an update of the bean instance
			java.lang.Object beanInstance = null;
			// For a graphic that is not a bean graphic, null is passed as the current bean. Any
			// non-null result then differs from it and replaces the graphic.
			if (graphic instanceof IlpBeanGraphic)
				beanInstance = ((IlpBeanGraphic) graphic).getBean();
			Object newBeanInstance = cssContext.customizeObject(object,
					                                            attribute,
					                                            context.getPseudoClasses(),
					                                            beanInstance);

			IlpGraphicHolder graphicHolder = view.getGraphicHolder();
			if (newBeanInstance != null) {
				// This is an identity comparison. A different bean instance gets a new graphic,
				// and the old one is removed first so the holder keeps one graphic per key.
				if (newBeanInstance != beanInstance) {
					IlpBeanGraphic newGraphic = IlpGraphicUtilities.createBeanGraphic(view, object, attribute, newBeanInstance);
					if (attribute != null) {
						graphicHolder.removeGraphic(object, attribute);
						graphicHolder.addGraphic(object, attribute, newGraphic);
						graphicHolder.validateGraphic(object, attribute, context);
					} else {
						graphicHolder.removeGraphic(object);
						graphicHolder.addGraphic(object, newGraphic);
						graphicHolder.validateGraphic(object, context);
					}
					result = newGraphic;
				} else {
					// When the same bean comes back, the existing graphic is kept and only
					// revalidated.
					if (attribute != null)
						graphicHolder.validateGraphic(object, attribute, context);
					else
						graphicHolder.validateGraphic(object, context);
					result = graphic;
				}
			} else if (beanInstance != null) {
				// The customization dropped the bean, so its graphic is removed and null is
				// returned. If there was no bean before either, nothing is removed.
				if (attribute != null)
					graphicHolder.removeGraphic(object, attribute);
				else
					graphicHolder.removeGraphic(object);
			}
		}
		return result;
	}
}
