package ilog.tgo.faces.graph.dhtml.interactor;

import ilog.views.faces.IlvFacesUtil;
import ilog.views.faces.component.IlvBasicView;
import ilog.views.faces.component.IlvFacesComponent;
import ilog.views.faces.component.IlvFacesComponentImpl;
import ilog.views.faces.component.IlvViewHelper;
import ilog.views.faces.component.IlvViewHelperImpl;
import ilog.views.faces.dhtml.IlvDHTMLConstants;
import ilog.views.faces.interactor.IlvFacesInteractor;
import ilog.views.faces.internalutil.TrinidadUtil;

import java.awt.Color;
import java.util.Map;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;

import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * Base interactor component class.
 * <p>
 * It holds various information about the current interaction mode: the cursor
 * shape, the message to display in the information bar, the menu model
 * component to use for pop-up menus, as well as the current line width and
 * color.
 *
 */
public class IltFacesGraphInteractor
		extends UICommand
			implements IlvFacesComponent, IlvFacesInteractor, IlvViewHelper, IlvDHTMLConstants {

	static final long serialVersionUID = 7769999622754361316L;

	/** Internal class to represent the current view object. */
	private IlvViewHelper viewHelper = new IlvViewHelperImpl(this);
	/** Internal class holding helper methods. */
	private IlvFacesComponent facesComponent = new IlvFacesComponentImpl();

	// ----------------------------------------------------------------------
	// Constants to declare defaults only.
	// ----------------------------------------------------------------------
	/** Declaration of the default value for the "lineWidth" property. */
	public static final Integer LINE_WIDTH_DEFAULT_VALUE = new Integer(2);
	/**
	 * Declaration of the default value for the "autoSubmit" property.
	 * 
	 * @see #setAutoSubmit(boolean)
	 */
	public static final Boolean AUTO_SUBMIT_DEFAULT_VALUE = Boolean.TRUE;
	/**
	 * Declaration of the default value for the "partialSubmit" property.
	 * 
	 * @see #setPartialSubmit(boolean)
	 */
	public static final Boolean PARTIAL_SUBMIT_DEFAULT_VALUE = Boolean.FALSE;
	/**
	 * Declaration of the default value for the "invocationContext" property.
	 * 
	 * @see #setInvocationContext(int)
	 */
	public static final Integer INVOCATION_CONTEXT_DEFAULT_VALUE = new Integer(0);
	// ----------------------------------------------------------------------

	/**
	 * Message to display.
	 * 
	 * @see #getMessage
	 */
	private String message;
	/**
	 * Cursor shape to use.
	 * 
	 * @see #getCursor
	 */
	private String cursor;
	/**
	 * String ID of the menu model to use in the pop-up menu.
	 * 
	 * @see #getMenuModelId
	 */
	private String menuModelId;
	/**
	 * The line width in screen pixels to use for various settings.
	 * 
	 * @see #getLineWidth
	 */
	private int lineWidth = 2;
	/**
	 * The line color to use for various settings.
	 * 
	 * @see #getLineColor
	 */
	private Color lineColor = Color.black;
	// ---------------------------------------------------------
	/**
	 * Whether the form is submitted automatically.
	 * 
	 * @see #isAutoSubmit()
	 */
	private boolean autoSubmit = true;
	/**
	 * Whether the submission should be partial or full.
	 * 
	 * @see #isPartialSubmit()
	 */
	private boolean partialSubmit = false;
	/**
	 * The invocation context to use when processing events initiated by this component.
	 * 
	 * @see #getInvocationContext()
	 */
	private int invocationContext = 0;
	/**
	 * ID of the action perform for this component.
	 * 
	 * @see #getActionName()
	 */
	private String actionName;

	// ----------------------------------------------------------------------
	// UICommand implementation
	// ----------------------------------------------------------------------

	/**
	 * Check broadcast for event.
	 * 
	 * @param event_ The FacesEvent to broadcast.
	 * @throws javax.faces.event.AbortProcessingException If event broadcasting must be aborted.
	 * @exclude
	 */
	public void broadcast(FacesEvent event_)
			throws AbortProcessingException {
		if (event_ == null) {
			throw new NullPointerException();
		}
		// Notify the Trinidad request context of a partial update of the event source
		UIComponent component = event_.getComponent();
		if (component != null) {
			Object result = TrinidadUtil.getTrinidadRequestContext(FacesContext.getCurrentInstance());
			if (result != null && result instanceof RequestContext) {
				((RequestContext) result).partialUpdateNotify(component);
			}
		}
		super.broadcast(event_);
	}

	// ----------------------------------------------------------------------
	// More or less required setter/getter methods.
	// ----------------------------------------------------------------------
	/**
	 * Returns the line width used for graphic operations.
	 * 
	 * @return The line width used for graphic operations.
	 */
	public int getLineWidth() {
		return ((Integer) IlvFacesUtil.getPrimitivePropertyValue(this, "lineWidth", new Integer(
			lineWidth))).intValue();
	}

	/**
	 * Sets the line width to be used for graphic operations.
	 * 
	 * @param lineWidth_ The <CODE>int</CODE> value that defines the line width.
	 */
	public void setLineWidth(int lineWidth_) {
		lineWidth = lineWidth_;
		IlvFacesUtil.setPrimitiveLocalValueSet(this, "lineWidth");
	}

	/**
	 * Returns the line color used for graphic operations.
	 * 
	 * @return The line color used for graphic operations.
	 */
	public Color getLineColor() {
		return (Color) IlvFacesUtil.getPropertyValue(this, "lineColor", lineColor);
	}

	/**
	 * Sets the line color to be used for graphic operations.
	 * 
	 * @param lineColor_ The color to use.
	 */
	public void setLineColor(Color lineColor_) {
		lineColor = lineColor_;
	}

	/** auto submit. */
	public boolean isAutoSubmit() {
		return ((Boolean) IlvFacesUtil.getPrimitivePropertyValue(this, "autoSubmit",
			autoSubmit)).booleanValue();
	}

	/** partial submit. */
	public boolean isPartialSubmit() {
		return ((Boolean) IlvFacesUtil.getPrimitivePropertyValue(this, "partialSubmit",
			partialSubmit)).booleanValue();
	}

	/** auto submit. */
	public void setAutoSubmit(boolean autoSubmit) {
		this.autoSubmit = autoSubmit;
		IlvFacesUtil.setPrimitiveLocalValueSet(this, "autoSubmit");
	}

	/** partial submit. */
	public void setPartialSubmit(boolean partialSubmit) {
		this.partialSubmit = partialSubmit;
		IlvFacesUtil.setPrimitiveLocalValueSet(this, "partialSubmit");
	}

	/**
	 * Sets the invocation context of the Faces application.
	 * 
	 * @param invocationContext_ The invocation context.
	 */
	public void setInvocationContext(int invocationContext_) {
		this.invocationContext = invocationContext_;
		IlvFacesUtil.setPrimitiveLocalValueSet(this, "invocationContext");
	}

	/**
	 * Returns the invocation context.
	 * 
	 * @return The invocation context.
	 */
	public int getInvocationContext() {
		return ((Integer) IlvFacesUtil.getPrimitivePropertyValue(this, "invocationContext",
			new Integer(invocationContext))).intValue();
	}

	// ----------------------------------------------------------------------
	// Action resolution services setters and getters methods.
	/**
	 * @exclude
	 */
	public String getActionName() {
		return (String) IlvFacesUtil.getPropertyValue(this, "actionName", actionName);
	}

	/**
	 * Sets the action name.
	 * 
	 * @param actionName_ The action name.
	 */
	public void setActionName(String actionName_) {
		actionName = actionName_;
	}

	// ----------------------------------------------------------------------
	// Component dependant object's specific getters/setters.
	// ----------------------------------------------------------------------
	/**
	 * Returns the component type of this JavaServer Faces component.
	 * 
	 * @return The class name of this component.
	 * @exclude
	 */
	public static String getComponentType() {
		return IltFacesGraphInteractor.class.getName();
	}

	/**
	 * This routine returns the cursor to use when this interactor is active.
	 * 
	 * @return The cursor name.
	 */
	public String getCursor() {
		return (String) IlvFacesUtil.getPropertyValue(this, "cursor", cursor);
	}

	/**
	 * Sets the cursor used in the application when this interactor is active.
	 * 
	 * @param cursor_ The cursor to use when the interactor is active.
	 */
	public void setCursor(String cursor_) {
		cursor = cursor_;
	}

	/**
	 * Returns the message property value. The message is the string that should be displayed in the
	 * information bar when this interactor is active.
	 * 
	 * @return The message to display when the interactor is active.
	 */
	public String getMessage() {
		return (String) IlvFacesUtil.getPropertyValue(this, "message", message);
	}

	/**
	 * Sets the message property value. The message is the string that should be displayed in the
	 * information bar when this interactor is active.
	 * 
	 * @param msg_ The message to display when the interactor is active.
	 */
	public void setMessage(String msg_) {
		message = msg_;
	}

	/**
	 * Returns the component ID of the menu model to use when a menu is displayed in response
	 * to an event handled by this interactor.
	 * 
	 * @return The associated menu model ID.
	 */
	public String getMenuModelId() {
		return (String) IlvFacesUtil.getPropertyValue(this, "menuModelId", menuModelId);
	}

	/**
	 * Defines the ID of the menu model component to use when a menu is displayed in response to an
	 * event handled by this interactor.
	 * 
	 * @param id_ The menu model ID.
	 */
	public void setMenuModelId(String id_) {
		menuModelId = id_;
	}

	/**
	 * Returns true if this property was marked as decoded.
	 * 
	 * @param property_ The name of the property to check.
	 * @exclude
	 */
	public boolean isDecodedProperty(String property_) {
		return facesComponent.isDecodedProperty(property_);
	}

	/**
	 * Marks the specified property as decoded.
	 * 
	 * @param property_ The property name to mark.
	 * @exclude
	 */
	public void setDecodedProperty(String property_) {
		facesComponent.setDecodedProperty(property_);
	}

	/**
	 * Resets this object decoded properties.
	 * 
	 * @exclude
	 */
	public void resetDecodedProperties() {
		facesComponent.resetDecodedProperties();
	}

	/**
	 * Clears up the decoded properties map of this object.
	 * 
	 * @exclude
	 */
	public void clearDecodedPropertyMap() {
		facesComponent.clearDecodedPropertyMap();
	}

	/**
	 * Returns the viewId property value when set as an attribute.
	 * 
	 * @return The view ID value.
	 * @exclude
	 */
	public String getViewId() {
		return viewHelper.getViewId();
	}

	/**
	 * Sets the ID of the view component that should be used when this component is evaluated.
	 * 
	 * @param viewId_ The view ID to use.
	 * @exclude
	 */
	public void setViewId(String viewId_) {
		viewHelper.setViewId(viewId_);
	}

	/**
	 * Returns the view that was resolved by this UIComponent.
	 * 
	 * @return The view resolved by this UIComponent.
	 * @exclude
	 */
	public IlvBasicView getView() {
		return viewHelper.getView();
	}

	/**
	 * Sets the view guessed by this UIComponent when requested by the view itself.
	 * 
	 * @param view_ The view guessed by this UIComponent.
	 * @exclude
	 */
	public void setView(IlvBasicView view_) {
		viewHelper.setView(view_);
	}

	/**
	 * This method will extract the model data from its view before the tree is serialized. This
	 * phase occurs before the event queue has been processed.
	 * 
	 * @param context_ The FacesContext.
	 * @exclude
	 */
	public void updateModel(FacesContext context_) {
		viewHelper.updateModel(context_);

		IlvFacesUtil.updateModelFromValue(context_, this, "message", message);
		IlvFacesUtil.updateModelFromValue(context_, this, "cursor", cursor);
		IlvFacesUtil.updateModelFromValue(context_, this, "menuModelId", menuModelId);
		IlvFacesUtil.updateModelFromValue(context_, this, "actionName", actionName);
		IlvFacesUtil.updateModelFromValue(context_, this, "lineColor", lineColor);
		// Primitive values.
		IlvFacesUtil.updateModelFromPrimitiveValue(context_, this, "lineWidth",
				new Integer(lineWidth));

		IlvFacesUtil.updateModelFromPrimitiveValue(context_, this, "autoSubmit", autoSubmit);

		IlvFacesUtil.updateModelFromPrimitiveValue(context_, this, "invocationContext",
				new Integer(invocationContext));

		IlvFacesUtil.updateModelFromPrimitiveValue(context_, this, "partialSubmit", partialSubmit);
	}

	/** @exclude */
	public String getFamily() {
		return IltFacesGraphInteractor.class.getName();
	}

	/** @exclude */
	public java.util.Map getAttributes() {
		return ((IlvFacesComponentImpl) facesComponent).getAttributes(this);
	}

	// ----------------------------------------------------------------------
	// StateHolder implementation
	// ----------------------------------------------------------------------
	/**
	 * This method takes the state of the component and returns it in a serialized form to the JSF
	 * framework for an easy restore.
	 * 
	 * @param context_ The FacesContext.
	 * @return An Object holding the serialized data.
	 * @exclude
	 */
	public Object saveState(FacesContext context_) {
		Object[] state = new Object[12];
		state[0] = super.saveState(context_);
		state[1] = viewHelper.saveState(context_);
		state[2] = facesComponent.saveState(context_);

		state[3] = message;
		state[4] = cursor;
		state[5] = menuModelId;
		state[6] = actionName;

		state[7] = new Integer(lineWidth);
		state[8] = lineColor;

		state[9] = autoSubmit;
		state[10] = new Integer(invocationContext);
		state[11] = partialSubmit;

		return state;
	}

	/**
	 * This method takes the previous state of the component retrieved from the
	 * saveState(FacesContext) method and restores the state to this UIComponent.
	 * 
	 * @param context_ The FacesContext.
	 * @param state_ The serialized form of the component.
	 * @exclude
	 */
	public void restoreState(FacesContext context_, Object state_) {
		Object[] state = (Object[]) state_;
		super.restoreState(context_, state[0]);
		viewHelper.restoreState(context_, state[1]);
		facesComponent.restoreState(context_, state[2]);

		message = (String) state[3];
		cursor = (String) state[4];
		menuModelId = (String) state[5];
		actionName = (String) state[6];

		lineWidth = ((Integer) state[7]).intValue();
		lineColor = (Color) state[8];

		autoSubmit = ((Boolean) state[9]).booleanValue();
		invocationContext = ((Integer) state[10]).intValue();
		partialSubmit = ((Boolean) state[11]).booleanValue();
	}

}
