package ilog.cpl.graphic.views.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpLeafGraphic;
import ilog.cpl.graphic.attachment.internal.IlpDefaultAttachmentManager;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;

import java.util.Collection;
import java.util.Collections;

/**
 * A concrete class that wraps IlvGraphic instances.
 *
 */
public class IlpGraphicWrapper extends IlpLeafGraphic {

	
	/**
	 * Creates a graphic with given view and representation object.
	 * 
	 * @param view the graphic view
	 * @param roObj the representation object
	 */
	protected IlpGraphicWrapper(IlpGraphicView view, IlpRepresentationObject roObj) {
		super(view, roObj);		
		// Every construction path installs a default attachment manager. The constructors that
		// take a graphic reach it through this(...).
		setAttachmentManager(new IlpDefaultAttachmentManager());
	}
	
	/** Creates a graphic with given view, representation object and attribute. */
	protected IlpGraphicWrapper(
		IlpGraphicView view, 
		IlpRepresentationObject roObj, 
		IlpAttribute attribute) {
			
		super(view, roObj, attribute);
		setAttachmentManager(new IlpDefaultAttachmentManager());
	}
	
	
	/** Creates a graphic with given view and representation object and the IlvGraphic. */
	public IlpGraphicWrapper(
		IlpGraphicView view,
		IlpRepresentationObject roObj,
		IlvGraphic graphic) {
			
		this(view, roObj);
		// The graphic is set only after the base graphic is fully constructed.
		setGraphic(graphic);
	}
	
	/** 
	 * Creates a graphic wrapper with given view, representation object,
	 * attribute and the IlvGraphic. 
	 */
	public IlpGraphicWrapper(
		IlpGraphicView view,
		IlpRepresentationObject roObj,
		IlpAttribute attribute,
		IlvGraphic graphic) {
			
		this(view, roObj, attribute);
		setGraphic(graphic);
	}
	
	/**
	 * Sets the graphic to be wrapped inside.
	 *
	 * @param graphic the graphic to be wrapped
	 */
	public void setGraphic(IlvGraphic graphic) {
		// Each call creates a new wrapper component and replaces the previous one through
		// setComponent.
		super.setComponent(new IlpComponentGraphicWrapper(graphic));
	}
	
	
	/**
	 * {@link IlpGraphicWrapper} is a view object. It should not contain
	 * other graphic nodes.
	 *
	 * @param child ignored
	 */
	public void addChild(IlpGraphic child) {
		// This is a leaf, so child requests are ignored without an exception, and callers that
		// treat all graphics alike do not fail.
		return;
	}
	
	/**
	 * {@link IlpGraphicWrapper} is a view object. It should not contain
	 * other graphic nodes.
	 *
	 * @param child ignored
	 */
	public void removeChild(IlpGraphic child) {
		return;
	}
	
	/**
	 * {@link IlpGraphicWrapper} is a view object. It should not contain
	 * other graphic nodes. This method does nothing. 
	 */
	public void removeChildren() {
		return;
	}
	
	/**
	 * {@link IlpGraphicWrapper} is a view object. It should not contain
	 * other graphic nodes. This method always returns an empty collection. 
	 */
	public Collection getChildren() {
		// This is the shared immutable empty list, so callers must not try to add to it.
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * {@link IlpGraphicWrapper} is a view object. It should not contain
	 * other graphic nodes. This method always returns 0. 
	 */
	public int getChildCount() {
		return 0;
	}
}
