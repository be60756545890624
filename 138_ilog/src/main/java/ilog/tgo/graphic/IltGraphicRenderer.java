/*
 * Renders objects into views by choosing a graphic manager for the view, letting a subclass build
 * the graphic, then applying CSS pseudo-classes and selection and focus styling to it.
 * createGraphic resolves the manager through GetManagerForCreateGraphic: graph views supply their
 * own grapher through reflection, while Swing components and web table or tree views share one
 * IltComponentManager per view, cached in the static weak map. updateGraphic passes graph-view
 * graphics through the view's wrapGraphic, reapplies pseudo-classes and styling, and recomputes
 * the object inside a delayed-compute bracket. Subclasses implement the five-argument
 * createGraphic and may override the empty hooks.
 */
package ilog.tgo.graphic;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpSelectionFocusMode;
import ilog.cpl.graphic.css.internal.IlpCSSGraphicView;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.swing.IltComponentManager;
import ilog.views.util.internal.IlvReflection;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.UIManager;

public abstract class IltGraphicRenderer implements IlpGraphicRenderer {

	// Keep one IltComponentManager per view.
	// We must use a WeakHashMap to prevent a memory leak.
	protected static Map managers = new WeakHashMap();
	
	/**
	 * Lookup and insertion run under the map's lock, so concurrent callers for the same view get a
	 * single manager. The view is cast to JComponent, so only call this after checking that type,
	 * as GetManagerForCreateGraphic does.
	 */
	protected static IltComponentManager GetManagerForView(IlpGraphicView view) {
		IltComponentManager manager;
		synchronized(managers) {
			manager = (IltComponentManager) managers.get(view);
			if (manager == null) {
				JComponent component = (JComponent) view;
				manager = new IltComponentManager(component);
				manager.setKeepGraphicObjects(false);
				managers.put(view, manager);
			}
		}
		return manager;
	}
	
	/**
	 * Same caching as GetManagerForView, sharing the same map, but the manager is built without a
	 * component, so views that are not Swing components can use it.
	 */
	protected static IltComponentManager GetManagerForWebView(IlpGraphicView view) {
		IltComponentManager manager;
		synchronized(managers) {
			manager = (IltComponentManager) managers.get(view);
			if (manager == null) {
				manager = new IltComponentManager();
				manager.setKeepGraphicObjects(false);
				managers.put(view, manager);
			}
		}
		return manager;
	}
	
	/**
	 * Returns the graphic manager to use when creating a graphic in the given view.
	 * Graph views provide their own grapher; Swing components and web table or tree
	 * views share one IltComponentManager per view.
	 * @param view The view in which the graphic is created.
	 * @return the graphic manager, or <tt>null</tt> if the grapher of a graph view cannot be retrieved.
	 */
	public static IltGraphicManager GetManagerForCreateGraphic(IlpGraphicView view, IlpRepresentationObject rep, IlpAttribute a) {
		// The graph-view test comes first, so a graph view that is also a JComponent gets its
		// grapher, not a component manager. The type is matched by class name through reflection.
		if (IlvReflection.InstanceOf(view, "ilog.cpl.graph.IlpGraphView")) {
			try {
				Method m_getGrapherForCreateGraphic = view.getClass().getMethod("getGrapherForCreateGraphic", new Class[] {IlpRepresentationObject.class, IlpAttribute.class});
				return ((IltGraphicManager) m_getGrapherForCreateGraphic.invoke(view, new Object[] {rep, a}));
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.getTargetException().printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			// Every reflection failure is printed and ends here, so callers must cope with a null
			// manager.
			return null;
		} else if (view instanceof JComponent) {
			return GetManagerForView(view);
		} else if (IlvReflection.InstanceOf(view, "ilog.cpl.web.table.IlpWebTableView") || IlvReflection.InstanceOf(view, "ilog.cpl.web.tree.IlpWebTreeView") ) {
			return GetManagerForWebView(view);
		} 
		// Any view that is not a graph view, a JComponent or a web table or tree view is rejected.
		throw new IllegalArgumentException("IltGraphicRenderer.GetManagerForCreateGraphic : view should be an instance of IlpGraphView, JComponent or IlpWebTableView or IlpWebTreeView");
	}
	
	/**
	 * Returns null unless the view supports CSS and has style sheets, which lets callers skip
	 * pseudo-class customization.
	 */
	public static IlpViewCSSContext GetCSSContext(IlpGraphicView view) {
		if (view instanceof IlpCSSGraphicView) {
			IlpCSSGraphicView cssView = (IlpCSSGraphicView) view;
			if (cssView.hasStyleSheets()) {
				return cssView.getViewCSSContext();
			}
		}
		return null;
	}
	
	public IlpGraphic createGraphic(IlpGraphicView view, IlpRepresentationObject representationObject, IlpAttribute attribute, IlpGraphicRendererContext context) {
		IltGraphicManager manager = GetManagerForCreateGraphic(view, representationObject, attribute);
		// Computed once and used twice: graph views skip both the pseudo-class step and the
		// visibility call below.
		boolean ilpGraphView = IlvReflection.InstanceOf(view, "ilog.cpl.graph.IlpGraphView");
		if (!ilpGraphView) {
			// Activate pseudo-classes for this object when necessary.  
			String[] pcs = context.getPseudoClasses();
			IlpViewCSSContext cssContext = GetCSSContext(view);
			if (cssContext != null) {
				cssContext.customizeObject(representationObject, null, pcs, null);
			}
		}
		// The subclass receives the resolved manager, which is null when a graph view's grapher
		// could not be obtained.
		IlpGraphic ret = createGraphic(view, manager, representationObject, attribute, context);
		if (ret instanceof IltCompositeGraphic) {
			IltCompositeGraphic graphic = (IltCompositeGraphic) ret;
			IltObject object = IltObject.FromGraphic(graphic);
			// The attribute is set before styling so handleSelectionAndFocus works on a fully set
			// up graphic.
			graphic.setAttribute(attribute);
			this.handleSelectionAndFocus(manager, graphic, object, context);
			
			if (!ilpGraphView) {
				// Outside graph views the object is marked visible for this manager.
				object.setVisible(manager,true);
			}
		}
		return ret;
	}
	
	public void updateGraphic(IlpGraphic graphic, IlpGraphicRendererContext context) {
		IlpGraphicView view = graphic.getView();
		
		if (IlvReflection.InstanceOf(view, "ilog.cpl.graph.IlpGraphView")) {
			try {
				// The graphic is replaced by what the view's wrapGraphic returns; if reflection
				// fails, the graphic passed in is kept.
				Method m_wrapGraphic = view.getClass().getMethod("wrapGraphic", new Class[] {IlpGraphic.class});
				graphic = (IltCompositeGraphic) m_wrapGraphic.invoke(view, new Object[] {graphic});
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.getTargetException().printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
		if (graphic instanceof IltCompositeGraphic) {
			IltCompositeGraphic compositeGraphic = (IltCompositeGraphic) graphic;
			// The manager comes from the graphic itself rather than being resolved again from the
			// view.
			IltGraphicManager manager = compositeGraphic.getManagerNotNull();
			IltObject object = IltObject.FromGraphic(compositeGraphic);
			updateGraphicProperties(object, compositeGraphic.getRepresentationObject());
			
			// Activate pseudo-classes for this object when necessary.  
			String[] pcs = context.getPseudoClasses();
			IlpViewCSSContext cssContext = GetCSSContext(view);
			if (cssContext != null) {
				cssContext.customizeObject(graphic.getRepresentationObject(), null, pcs, null);
			}
			// Keep handleSelectionAndFocus and computeGraphic inside this bracket and in this
			// order, so the selection styling is already set when the graphic is computed.
			object.startDelayingComputeGraphic();
			this.handleSelectionAndFocus(manager, compositeGraphic, object, context);
			object.computeGraphic(manager);
			object.endDelayingComputeGraphic();
		}
	}
	
	/**
	 * Empty hook run before styling on every update; subclasses can override it to copy values
	 * from the representation object onto the IltObject.
	 */
	public void updateGraphicProperties(IltObject object, IlpRepresentationObject attribute) {
	}
	
	/**
	 * Reads the mode from the object's legend and writes to the graphic's legend, grouping the
	 * writes between startChangingStyleValues and endChangingStyleValues. Base mode shows
	 * selection through the base border and passes the selection state to the object. Label mode
	 * shows it through label colors and leaves the object unselected. Cell mode resets the label
	 * colors and disables both. With any other mode, only the start and end calls run.
	 */
	public void handleSelectionAndFocus(IltGraphicManager manager, IltCompositeGraphic graphic, IltObject object, IlpGraphicRendererContext context) {
		// Put styles of focus and selection on objects that do not support them.
		IlpStyle style = graphic.getLegend();
		IlpStyle objectStyle = object.getLegend(manager);
		
		IlpSelectionFocusMode selectionFocusMode = (IlpSelectionFocusMode) objectStyle.getValue(IlpObjectKeys.SelectionFocusMode);
		style.startChangingStyleValues();
		if (selectionFocusMode == IlpSelectionFocusMode.BASE_SELECTION_FOCUS_MODE) {
			style.resetToDefaultValue(IltObject.LabelBackgroundColor);
			style.resetToDefaultValue(IltObject.LabelForegroundColor);
			style.resetToDefaultValue(IltObject.LabelBorderColor);
			style.setValue(IltObject.BaseSelectionBorderVisible, Boolean.TRUE);
			object.setSelected(manager,context.isSelected());
		} else if (selectionFocusMode == IlpSelectionFocusMode.LABEL_SELECTION_FOCUS_MODE) {
			style.setValue(IltObject.BaseSelectionBorderVisible, Boolean.FALSE);
			object.setSelected(manager, false);
			
			if (context.isSelected()) {
				// For example, if the object's style has no SelectionBackgroundColor, the
				// UIManager value "Tree.selectionBackground" becomes the label background.
				Color selectionForeground = (Color) objectStyle.getValue(
						IlpObjectKeys.SelectionForegroundColor);
				Color selectionBackground = (Color) objectStyle.getValue(
						IlpObjectKeys.SelectionBackgroundColor);

				// If object's selection colors are null, uses default values of the default UIManager.
				if (selectionForeground == null) {
					selectionForeground = UIManager.getColor("Tree.selectionForeground");
				}
				if (selectionBackground == null) {
					selectionBackground = UIManager.getColor("Tree.selectionBackground");
				}
				
				style.setValue(IltObject.LabelBackgroundColor, selectionBackground);
				style.setValue(IltObject.LabelForegroundColor, selectionForeground);
			} else {
				style.resetToDefaultValue(IltObject.LabelBackgroundColor);
				style.resetToDefaultValue(IltObject.LabelForegroundColor);
			}

			// When the object is focused but neither its style nor UIManager gives a color, the
			// border falls back to transparent, just as it does when the object is not focused.
			Color focusBorderColor = null;
			boolean hasFocus = context.hasFocus();
			if (hasFocus) {
				focusBorderColor = (Color) objectStyle.getValue(IlpObjectKeys.FocusBorderColor);
				// If object's focus border color is null, uses default value of the default UIManager.
				if (focusBorderColor == null) {
					focusBorderColor = UIManager.getColor("Tree.selectionBorderColor");
				}
			}
			if (hasFocus && focusBorderColor != null) {
				style.setValue(IltObject.LabelBorderColor, focusBorderColor);
			} else {
				style.setValue(IltObject.LabelBorderColor, IltrColor.TransparentColor);
			}
		} else if (selectionFocusMode == IlpSelectionFocusMode.CELL_SELECTION_FOCUS_MODE) {
			style.resetToDefaultValue(IltObject.LabelBackgroundColor);
			style.resetToDefaultValue(IltObject.LabelForegroundColor);
			style.resetToDefaultValue(IltObject.LabelBorderColor);
			style.setValue(IltObject.BaseSelectionBorderVisible, Boolean.FALSE);
			object.setSelected(manager, false);
		}		
		style.endChangingStyleValues();
	}

    /**
     * Subclass hook that builds the actual graphic once the manager is resolved; createGraphic
     * styles the result only if it is an IltCompositeGraphic.
     */
    public abstract IlpGraphic createGraphic(IlpGraphicView view, IltGraphicManager manager, IlpRepresentationObject representationObject, IlpAttribute attribute, IlpGraphicRendererContext context);
		
	/**
	 * Empty by default; the two-argument overload delegates here, so subclasses may override
	 * either form.
	 */
	public void customizeGraphic(IltGraphicElementAggregate graphic) {
	}
	
	public void customizeGraphic(IltGraphicElementAggregate graphic, IlpGraphicRendererContext context) {
		this.customizeGraphic(graphic);
	}
}
