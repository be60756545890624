package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpfvwc.vwclie.view.BackgroundWriter;
import com.nokia.oss.tpfvwt.vwtvie.background.BackgroundSupport;
import com.nokia.oss.tpfvwt.vwtvie.background.DefaultWriter;
import com.nokia.oss.tpfvwt.vwtvie.background.StyledGeneralPath;
import com.nokia.oss.tpfvwt.vwtvie.event.ViewLoadStatusEvent;
import com.nokia.oss.tpfvwt.vwtvie.event.ViewLoadStatusListener;

import ilog.cpl.IlpNetwork;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.network.action.toolbar.IlpNetworkInteractorButton;
import ilog.views.IlvApplyObject;
import ilog.views.IlvBufferedGraphicEnumeration;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvGraphicVector;
import ilog.views.IlvLabelInterface;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvTransformer;
import ilog.views.event.ManagerContentChangedEvent;
import ilog.views.event.ObjectBBoxChangedEvent;
import ilog.views.event.ObjectInsertedEvent;
import ilog.views.event.ObjectLayerChangedEvent;
import ilog.views.event.ObjectRemovedEvent;
import ilog.views.graphic.IlvLabel;
import ilog.views.graphic.IlvText;
import ilog.views.graphic.IlvZoomableLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import org.openide.ErrorManager;

/**
 * Class that handles the NWS decorations.
 * 
 */
public class DecorationsController implements ViewLoadStatusListener {
	
	/**
	 * Fill color.
	 */
	public static final String BACKGROUND = "setBackground";
	
	/**
	 * true/false for filling or not the figure with the set background color.
	 */
	public static final String FILL_ON = "setFillOn";
	
	/**
	 * Font for decorations.
	 */
	public static final String FONT = "setFont";
	
	/**
	 * Foreground color.
	 */
	public static final String FOREGROUND = "setForeground";
	
	/**
	 * Stroke style.
	 */
	public static final String LINE_STYLE = "setLineStyle";
	
	/**
	 * Stroke width.
	 */
	public static final String LINE_WIDTH = "setLineWidth";
	
	/**
	 * Stroke color.
	 */
	public static final String STROKE_COLOR = "setStrokeColor";
	
	/**
	 * true/false for stroking or not the figure with the set stroke color.
	 */
	public static final String STROKE_ON = "setStrokeOn";
	
	/**
	 * Returns true if the graphic supports styling of text.
	 * @param graphic graphic object
	 * @return true if the graphic supports styling of text.
	 */
	public static boolean isBackgroundText(IlvGraphic graphic) {

		// Zoomable labels are always accepted. Plain IlvText is accepted only when it carries a
		// decoration property whose isDecoration() is true.
		boolean accepted = graphic instanceof IlvZoomableLabel;
		if (!accepted && (graphic instanceof IlvText)) {
			EditToolbar.DecorationsProperty decoration = (EditToolbar.DecorationsProperty)graphic.getNamedProperty("com.nokia.oss.tpfvwt.decoration");
			accepted = decoration != null && decoration.isDecoration();
		}
		return accepted;
	}
	
	/**
	 * Calls the public one-argument method by reflection and returns true only if it completed. A
	 * missing method is logged at FINEST; failures inside the method or access failures are
	 * reported as informational, never rethrown. The value must not be null.
	 */
	private static boolean invoke(Object target, String name, Object value) {
		boolean success = false;
		try {
			// getMethod needs the exact parameter type. Boolean.TRUE therefore finds
			// setFillOn(boolean), and a Color finds only setX(Color), not setX(Object).
			Class[] types = {DecorationsController.toPrimitiveType(value.getClass())};
			Method method = target.getClass().getMethod(name, types);
			Object[] params = {value};
			method.invoke(target, params);
			success = true;
		}
		catch (NoSuchMethodException ignore) {
			/*
			 * If interactor, label or graphic does not support the discussed styling of 
			 * text or stroke, this is thrown. Ignore and continue.
			 */
			LOGGER.log(Level.FINEST, "interactor does not support setting the parameter " + ignore.getLocalizedMessage());
		}
		catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
			manager.notify(ErrorManager.INFORMATIONAL, cause); 
		}
		catch (IllegalAccessException e) {
			ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
			manager.notify(ErrorManager.INFORMATIONAL, e); 
		}
		return success;
	}
	
	/**
	 * Any class that is not a primitive wrapper is returned unchanged.
	 */
	private static Class toPrimitiveType(Class clazz) {
		
		Class type = clazz;
		if (type.equals(Boolean.class)) {
			type = Boolean.TYPE;
		}
		else if (type.equals(Integer.class)) {
			type = Integer.TYPE;
		}
		else if (type.equals(Long.class)) {
			type = Long.TYPE;
		}
		else if (type.equals(Short.class)) {
			type = Short.TYPE;
		}
		else if (type.equals(Byte.class)) {
			type = Byte.TYPE;
		}
		else if (type.equals(Float.class)) {
			type = Float.TYPE;
		}
		else if (type.equals(Double.class)) {
			type = Double.TYPE;
		}
		else if (type.equals(Character.class)) {
			type = Character.TYPE;
		}
		return type;
	}
	
	private static final Logger LOGGER = Logger.getLogger(DecorationsController.class.getPackage().getName());
	
	private NetworkViewController myController;
	
	private Color myFillColor;
	
	private Color myLineColor;
	
	private float[] myLineStyle;
	
	private float myLineWidth = 0.5f; 
	
	private Color myTextColor;
	
	private Font myTextFont;
	
	private EditToolbar myToolbar;
	
	/**
	 * Constructs a new decorations controller.
	 */
	public DecorationsController(NetworkViewController controller) {
		
		myLineStyle = StyledGeneralPath.DEFAULT_LINE_STYLE;
		myTextFont = UIManager.getFont("Label.font");
		myFillColor = new ColorUIResource(255, 255, 255);
		myLineColor = new ColorUIResource(0, 0, 0);
		myTextColor = new ColorUIResource(0, 0, 0);
		myController = controller;
		// Kept registered until dispose() removes it.
		myController.addViewLoadStatusListener(this);
	}

	/**
	 * Creates a background writer.
	 * @return the background writer to write this network
	 */
	public BackgroundWriter createWriter() {
		DomainEntity view = myController.getModel().getView();
		return new DefaultWriter(getBackgroundSupport(), view);
	}

	/**
	 * Deletes the selected decorations.
	 */
	public void delete() {
		
		// Start and end are paired in finally so the background change is always closed, even if a
		// removal throws.
		getBackgroundSupport().startChangingBackground();
		try {
			IlvManager manager = getBackgroundSupport().getManager();
			IlvGraphic[] decorations = getSelectedDecorations();
			for (int i = 0; i < decorations.length; i++) {
				manager.removeObject(decorations[i], true);
			}
		}
		finally {
			getBackgroundSupport().endChangingBackground();
		}
	}

	public void failedLoading(ViewLoadStatusEvent event) {
	}

	/**
	 * Buttons are disabled in startLoading and re-enabled here. Both steps are skipped once the
	 * toolbar is released.
	 */
	public void finishedLoading(ViewLoadStatusEvent event) {
		if (!isDisposed()) {
			myToolbar.setButtonsEnabled(true);
		}
	}

	/**
	 * Returns the background support object.
	 * @return the background support object
	 */
	public BackgroundSupport getBackgroundSupport() {
		NetworkView view = myController.getViewComponent();
		IlpNetwork network = view.getNetwork();
		return (BackgroundSupport)network.getBackgroundSupport();
	}
	
	/**
	 * Returns the color that fills decoration areas.
	 * @return the color that fills decoration areas; <code>null</code> indicates all decorations
	 *     are transparent
	 */
	public Color getFillColor() {
		return myFillColor;
	}
	
	/**
	 * Returns the color that paints the lines of decoration areas.
	 * @return the color that paints the lines of decoration areas
	 */
	public Color getLineColor() {
		return myLineColor;
	}

	/**
	 * Returns the line style of decorations.
	 * @return the line style
	 */
	public float[] getLineStyle() {
		return myLineStyle;
	}

	/**
	 * Returns the width of lines.
	 * @return the width of lines
	 */
	public float getLineWidth() {
		return myLineWidth;
	}
	
	/**
	 * Returns the currently selected decorations.
	 * @return an array of selected decoration objects
	 */
	public IlvGraphic[] getSelectedDecorations() {
		
		BackgroundSupport support = getBackgroundSupport();
		IlvManager manager = support.getManager();
		IlvGraphicEnumeration selection = manager.getSelectedObjects();
		// The capacity counts all selected objects, so it may exceed the result.
		List<IlvGraphic> list = new ArrayList<IlvGraphic>(manager.getSelectedObjectsCount());
		while (selection.hasMoreElements()) {
			IlvGraphic graphic = selection.nextElement();
			IlvManagerLayer layer = manager.getManagerLayer(graphic);
			// Only objects in background layers count as decorations. Other selected objects are
			// skipped, so with no selection the result is an empty array.
			if (support.isBackgroundLayer(layer)) {
				list.add(graphic);
			}
		}
		IlvGraphic[] array = new IlvGraphic[list.size()];
		return list.toArray(array);
	}

	/**
	 * Returns the color of decoration text.
	 * @return the color of decoration text
	 */
	public Color getTextColor() {
		return myTextColor;
	}

	/**
	 * Returns the font of decoration text.
	 * @return the font of decoration text
	 */
	public Font getTextFont() {
		return myTextFont;
	}

	/**
	 * Creates a manager that contains clones of the currently selected decorations.
	 * @return a manager that contains clones of the currently selected decorations
	 */
	public IlvManager getTransferableDecorations() {
		
		IlvManager clipboard = new IlvManager();
		BackgroundSupport support = getBackgroundSupport();
		IlvManager manager = support.getManager();
		IlvGraphicEnumeration selection = manager.getSelectedObjects();
		while (selection.hasMoreElements()) {
			IlvGraphic graphic = selection.nextElement();
			IlvManagerLayer layer = manager.getManagerLayer(graphic);
			if (support.isBackgroundLayer(layer)) {
				// The copy keeps the layer index it had in the view.
				clipboard.addObject(graphic.copy(), layer.getIndex(), false);
			}
		}
		return clipboard;
	}

	/**
	 * Returns whether the given operation with the given parameter can be called on some of the selected
	 * decoration elements.
	 * @param operation operation name
	 * @param parameter parameter
	 * @return whether the given operation is supported
	 */
	public boolean isOperationSupported(String operation, Object parameter) {
		
		boolean selected = false;
		IlvGraphic[] selection = getSelectedDecorations();
		// Stops at the first selected decoration that has a public method with this name and exact
		// parameter type. Returns false when nothing is selected. The parameter must not be null.
		for (int i = 0; !selected && i < selection.length; i++) {
			try {
				Class[] types = {DecorationsController.toPrimitiveType(parameter.getClass())};
				selected = selection[i].getClass().getMethod(operation, types) != null;
			}
			catch (NoSuchMethodException ignore) {
				LOGGER.log(Level.FINEST, " selected object does not support setting the parameter  " + ignore.getLocalizedMessage());
			}
		}
		return selected;
	}
	
	/**
	 * Selects the given decorations. Currently selected objects that are not in a background layer
	 * remain selected.
	 * @param decorations decorations to be selected
	 * @param clear if <code>true</code> the current selection is cleared
	 */
	public void select(IlvGraphicVector decorations, boolean clear) {

		BackgroundSupport support = getBackgroundSupport();
		support.startChangingBackground();
		try {
			IlvManager manager = support.getManager();
			if (clear) {
				// Deselect decoration objects that are currently selected and that are not part of decorations group.
				IlvBufferedGraphicEnumeration enumeration = new IlvBufferedGraphicEnumeration(manager.getSelectedObjects());
				while (enumeration.hasMoreElements()) {
					IlvGraphic graphic = enumeration.nextElement();
					IlvGraphic object = decorations.contains(graphic) ? graphic : null;
					if (object == null) {
						// Selected objects outside the background layers are kept selected.
						IlvManagerLayer layer = manager.getManagerLayer(graphic);
						if (support.isBackgroundLayer(layer)) {
							manager.setSelected(graphic, false, true);
						}
					}
					else {
						// Already selected members are removed from the caller's vector, so the
						// loop below selects only the rest.
						decorations.removeElement(object);
					}
				}
			}
			// Entries outside background layers are ignored.
			for (int i = 0; i < decorations.size(); i++) {
				IlvGraphic graphic = decorations.elementAt(i);
				IlvManagerLayer layer = manager.getManagerLayer(graphic);
				if (support.isBackgroundLayer(layer)) {
					manager.setSelected(graphic, true, true);
				}
			}
		}
		finally {
			support.endChangingBackground();
		}
	}
	
	/**
	 * Sets the color of the fill of decoration areas.
	 * @param color fill color; <code>null</code> indicates all decorations are transparent
	 */
	public void setFillColor(Color color) {
		// A null color is stored and switches fill off. The targets' background color itself is
		// left unchanged.
		myFillColor = color;
		if (color != null) {
			setParameter(DecorationsController.BACKGROUND, color);
		}
		setParameter(DecorationsController.FILL_ON, Boolean.valueOf(color != null));
	}
	
	/**
	 * Sets the line color of decoration areas.
	 * @param lineColor line color; <code>null</code> indicates all decorations have no stroke
	 */
	public void setLineColor(Color lineColor) {
		
		myLineColor = lineColor;
		if (lineColor != null) {
			// Text classes are excluded from the foreground so the line color does not recolor
			// text, while the stroke color goes to every target. Matching is by exact class, not
			// subclass.
			HashSet exclude = new HashSet();
			exclude.add(IlvText.class);
			exclude.add(IlvZoomableLabel.class);
			exclude.add(IlvLabel.class);
			setParameter(DecorationsController.FOREGROUND, lineColor, exclude);
			setParameter(DecorationsController.STROKE_COLOR, lineColor);
		}
		setParameter(DecorationsController.STROKE_ON, Boolean.valueOf(lineColor != null));
	}
	
	/**
	 * Sets the stroking of decoration areas.
	 * @param style stroke
	 */
	public void setLineStyle(float[] style) {
		myLineStyle = style;
		setParameter(DecorationsController.LINE_STYLE, style);
	}
	
	/**
	 * Sets the width of line of decoration areas.
	 * @param width line width
	 */
	public void setLineWidth(float width) {
		
		myLineWidth = width;
		// The Float is mapped to float, so targets need setLineWidth(float).
		setParameter(DecorationsController.LINE_WIDTH, new Float(width));
	}
	
	/**
	 * Sets the decoration behavior associated with the given type and value.
	 * @param method method name
	 * @param parameter parameter
	 * @param exclude set of classes that should not be examined if they can handle the parameter; may be <code>null</code>
	 * @return number of interactors and selected objects the parameter was applied to
	 */
	public int setParameter(final String method, final Object parameter, Set exclude) {
		
		if (exclude == null) {
			// Null means nothing is excluded.
			exclude = new HashSet();
		}
		
		int success = 0;
		
		// Set the given attribute first on all interactors.
		int buttons = myToolbar.getComponentCount();
		for (int i = 0; i < buttons; i++) {
			Component component = myToolbar.getComponent(i);
			if (component instanceof IlpNetworkInteractorButton) {
				IlpNetworkInteractorButton button = (IlpNetworkInteractorButton)component;
				IlvManagerViewInteractor interactor = button.getIlvInteractor();
				if (!exclude.contains(interactor.getClass()) && DecorationsController.invoke(interactor, method, parameter)) {
					success++;
				}
			}
		}

		// Set attributes to selected objects.
		IlvGraphic[] selection = getSelectedDecorations();
		IlvApplyObject transformation = new IlvApplyObject() {
			public void apply(IlvGraphic graphic, Object arg) {
				// The invoke result is ignored here. Every selected, non-excluded decoration
				// counts below, even one that lacks the method.
				DecorationsController.invoke(graphic, method, arg); // arg == parameter
			}
		};
		BackgroundSupport support = getBackgroundSupport();
		IlvManager manager = support.getManager();
		for (int i = 0; i < selection.length; i++) {
			if (!exclude.contains(selection[i].getClass())) {
				manager.applyToObject(selection[i], transformation, parameter, true);
				success++;
			}
		}
		return success;
	}
	
	/**
	 * Sets the color of decoration text.
	 * @param textColor text color
	 */
	public void setTextColor(Color textColor) {

		// A null color falls back to the view background. new Color(getRGB()) always yields an
		// opaque plain Color.
		if (textColor == null) {
			// Fall back to the view background color.
			textColor = (java.awt.Color) myController.getViewComponent().getStyles().getValue(ViewStyles.VIEW_BACKGROUND);
			textColor = new Color(textColor.getRGB());
		}
		myTextColor = textColor;
		
		HashSet exclude = new HashSet();
		IlvGraphic[] selection = getSelectedDecorations();
		for (int i = 0; i < selection.length; i++) {
			// Non-label classes are excluded so the foreground color only reaches text.
			if (!(selection[i] instanceof IlvLabelInterface)) {
				exclude.add(selection[i].getClass());
			}
		}
		setParameter(DecorationsController.FOREGROUND, textColor, exclude);
	}
	
	/**
	 * Sets the font of decoration text.
	 * @param font decoration text
	 */
	public void setTextFont(Font font) {
		myTextFont = font;
		setParameter(DecorationsController.FONT, font);
	}
	
	public void startInitializingItems(ViewLoadStatusEvent event) {
	}

	public void startLoading(ViewLoadStatusEvent event) {
		if (!isDisposed()) {
			myToolbar.setButtonsEnabled(false);
		}
	}
	
	/**
	 * Type 1 is read as an insertion, 2 as a removal, 4 as a bounds change and 16 as a layer
	 * change. Any other type yields false.
	 */
	private boolean isBackgroundEvent(ManagerContentChangedEvent event) {
		
		boolean isBackground = false;
		BackgroundSupport support = getBackgroundSupport();
		switch (event.getType()) {
			case ManagerContentChangedEvent.OBJECT_ADDED: {
				IlvManagerLayer layer = ((ObjectInsertedEvent)event).getLayer();
				isBackground = support.isBackgroundLayer(layer);
				break;
			}
			case ManagerContentChangedEvent.OBJECT_REMOVED: {
				IlvManagerLayer layer = ((ObjectRemovedEvent)event).getLayer();
				isBackground = support.isBackgroundLayer(layer);
				break;
			}
			case ManagerContentChangedEvent.OBJECT_BBOX_CHANGED: {
				IlvGraphic graphic = ((ObjectBBoxChangedEvent)event).getGraphicObject();
				// This event carries only the graphic, so its layer is looked up in the manager.
				IlvManagerLayer layer = support.getManager().getManagerLayer(graphic);
				isBackground = support.isBackgroundLayer(layer);
				break;
			}
			case ManagerContentChangedEvent.OBJECT_LAYER_CHANGED: {
				IlvManagerLayer layer = ((ObjectLayerChangedEvent)event).getOldLayer();
				isBackground = support.isBackgroundLayer(layer);
				layer = ((ObjectLayerChangedEvent)event).getNewLayer();
				// A layer move counts if either the old or the new layer is a background layer.
				isBackground |= support.isBackgroundLayer(layer);
				break;
			}
		}
		return isBackground;
	}
	
	/**
	 * Sets generic attribute.
	 * @param method attribute name
	 * @param parameter attribute value
	 */
	private void setParameter(String method, Object parameter) {

		// Marks the view modified only if something was targeted. While the toolbar is not yet
		// initialized, false is passed.
		if (setParameter(method, parameter, null) > 0) {
			boolean isInitialized = myToolbar.isInitialized();
			myController.setModifiedInEditMode(isInitialized);
		}
	}

	/**
	 * Invoked when background objects get inserted/removed from the network view.
	 * @param event ManagerContentChangedEvent
	 */
	void contentsChanged(ManagerContentChangedEvent event) {
		// Only reacts when not disposed, the view is not disposed or loading, and edit mode is on.
		if (isModificationOperationPermitted() && isBackgroundEvent(event)) {
			enableModificationFlag();
			// A newly inserted background object becomes the only selected decoration. Selected
			// objects outside background layers stay selected.
			if (event.getType() == ManagerContentChangedEvent.OBJECT_ADDED) {
				// Select the newly inserted background object.
				BackgroundSupport support = getBackgroundSupport();
				IlvManagerLayer layer = ((ObjectInsertedEvent)event).getLayer();
				if (support.isBackgroundLayer(layer)) {
					IlvGraphic graphic = ((ObjectInsertedEvent)event).getGraphicObject();
					IlvGraphicVector selection = new IlvGraphicVector();
					selection.addElement(graphic);
					select(selection, true);
				}
			}
		}
	}

	/**
	 * Disposes the decoration element.
	 */
	void dispose() {
		
		// Must run on the event dispatch thread.
		assert SwingUtilities.isEventDispatchThread() : "DecorationsController.dispose() must be called in AWT EventQueue!";
		if (!isDisposed()) {
			if (myController != null) {
				myController.removeViewLoadStatusListener(this);
			}
			// Clears the decoration selection while the toolbar is still present.
			select(new IlvGraphicVector(), true);
			// The toolbar is released later on the event thread. isDisposed() depends only on the
			// toolbar, so it stays false until this runs.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					myController = null;
					if (myToolbar != null) {
						myToolbar.dispose();
						myToolbar = null;
					}			
				}
			});
		}
	}
	
	/**
	 * Returns the edit toolbar.
	 * @return the edit toolbar
	 */
	EditToolbar getToolbar() {
		return myToolbar;
	}

	/**
	 * Invoked whenever the interactors are changed.
	 * @param interactor new current interactor
	 */
	void interactorChanged(IlpViewInteractor interactor) {
	}
	
	/**
	 * Return <code>true</code> if this controller is disposed.
	 * @return <code>true</code> if this controller is disposed.
	 */
	boolean isDisposed() {
		// Before setToolbar is called, this also reports true.
		return myToolbar == null;
	}

	void notifyLoader() {
		// Deferred to the event thread, and skipped if disposed by then.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (!isDisposed()) {
					myToolbar.enableActions();
				}
			}
		});
	}

	/**
	 * Pastes decorations from the given manager.
	 * @param clipboard manager that holds the decorations
	 * @param transform to transform decorations to the world coordinate system
	 */
	void pasteFromClipboard(IlvManager clipboard, IlvTransformer transform) {

		BackgroundSupport support = getBackgroundSupport();
		IlvManager manager = support.getManager();
		try {
			support.startChangingBackground();
			IlvGraphicVector vector = new IlvGraphicVector();
			IlvGraphicEnumeration graphics = clipboard.getObjects();
			while (graphics.hasMoreElements()) {
				// Each clipboard object is copied again so the same clipboard can be pasted more
				// than once. The transformer moves the copy into world coordinates.
				IlvGraphic graphic = graphics.nextElement().copy();
				graphic.applyTransform(transform);
				manager.addObject(graphic, true);
				vector.addElement(graphic);
			}
			// false keeps the current selection and adds the pasted objects to it.
			select(vector, false);
		}
		finally {
			support.endChangingBackground();
		}
	}

	void setToolbar(EditToolbar toolbar) {
		myToolbar = toolbar;
	}
	
	/**
	 * This method is to enable the save button if there is a text selection change or a caret move.
	 */
	public void enableSaveButtonForTextSelectionChange() {
		if(isModificationOperationPermitted()){
				enableModificationFlag();
		}
	}
	
	private boolean isModificationOperationPermitted(){
		return !isDisposed() 
				&& !myController.isDisposed() 
				&& !myController.isLoading() 
				&& myController.isEditMode();
	}
	
	private void enableModificationFlag(){
		myController.setModifiedInEditMode(true);
	}

}
