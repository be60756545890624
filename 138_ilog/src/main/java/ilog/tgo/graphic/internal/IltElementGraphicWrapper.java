/*
 * Adapts any IlpGraphic into an IltGraphicElement by forwarding the view, model, attribute,
 * component, parent, listener, attachment and child calls to the wrapped graphic. The element name
 * handed to the superclass comes from the graphic's ILPDECORATIONNAME property when the graphic
 * carries properties and the name is known, and is Generic otherwise. The apply and call visitors
 * run against the wrapped graphic itself rather than against this wrapper.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.GraphicChangeEvent;
import ilog.cpl.graphic.GraphicChangeListener;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.attachment.IlpAttachmentManager;
import ilog.cpl.graphic.internal.IlpApplyToGraphic;
import ilog.cpl.graphic.internal.IlpCallOnGraphic;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.util.IlEnum;
import ilog.util.IlWithProperties;

import java.util.Collection;

import javax.swing.JComponent;

public class IltElementGraphicWrapper extends IltGraphicElement {
	/**
	 * The wrapped graphic, set in the constructor and the target of every delegated call.
	 */
	private IlpGraphic graphic;

	/**
	 * Looks up the ILPDECORATIONNAME property's toString value in IltGraphicElementName.metainfo.
	 * A graphic without properties, a missing property and an unrecognized name all give Generic.
	 */
	protected static IltGraphicElementName GetGraphicElementNameFromProperty(IlpGraphic graphic) {		
		if (graphic instanceof IlWithProperties) {
			IlWithProperties withProperties = (IlWithProperties) graphic;
			Object decorationName = withProperties.getProperty("ILPDECORATIONNAME");
			if (decorationName != null) {
				IlEnum elementName = IltGraphicElementName.metainfo.get(decorationName.toString());
				if (elementName != null)
					return (IltGraphicElementName) elementName;
			}

		}
		return IltGraphicElementName.Generic;
	}

	public IltElementGraphicWrapper(IlpGraphic graphic) {
		// The same graphic is also passed to the superclass, together with the element name taken
		// from its property.
		super(GetGraphicElementNameFromProperty(graphic), graphic);
		this.graphic = graphic;
	}

	@Override
	public IlpGraphicView getView() {
		return graphic.getView();
	}

	@Override
	public IlpRepresentationObject getRepresentationObject() {
		return graphic.getRepresentationObject();
	}

	@Override
	public IlpAttribute getAttribute() {
		return graphic.getAttribute();
	}

	@Override
	public JComponent getComponent() {
		return graphic.getComponent();
	}

	@Override
	public IlpGraphic getParent() {
		return graphic.getParent();
	}

	@Override
	public void setParent(IlpGraphic parent) {
		graphic.setParent(parent);
	}

	@Override
	public void addGraphicChangeListener(GraphicChangeListener listener) {
		graphic.addGraphicChangeListener(listener);
	}

	@Override
	public void removeGraphicChangeListener(GraphicChangeListener listener) {
		graphic.removeGraphicChangeListener(listener);
	}

	@Override
	public void fireEvent(GraphicChangeEvent event) {
		graphic.fireEvent(event);
	}

	@Override
	public IlpRect getAttachmentBounds() {
		return graphic.getAttachmentBounds();
	}

	@Override
	public IlpAttachmentManager getAttachmentManager() {
		return graphic.getAttachmentManager();
	}

	@Override
	public void computeFixedCoordinates() {
		graphic.computeFixedCoordinates();
	}

	@Override
	public void computeAttachmentCoordinates() {
		graphic.computeAttachmentCoordinates();
	}

	@Override
	public void addChild(IlpGraphic child) {
		graphic.addChild(child);
	}

	@Override
	public void removeChild(IlpGraphic child) {
		graphic.removeChild(child);
	}

	@Override
	public void removeChildren() {
		graphic.removeChildren();
	}

	@Override
	public Collection getChildren() {
		return graphic.getChildren();
	}

	@Override
	public int getChildCount() {
		return graphic.getChildCount();
	}

	/**
	 * The action receives the wrapped graphic, not this wrapper.
	 */
	@Override
	public void apply(IlpApplyToGraphic action) {
		action.apply(graphic);
	}

	/**
	 * The forward flag has no effect here. The action is applied once to the wrapped graphic, the
	 * same as in the one-argument overload.
	 */
	@Override
	public void apply(IlpApplyToGraphic action, boolean forward) {
		action.apply(graphic);
	}

	@Override
	public Object call(IlpCallOnGraphic action) {
		return action.call(graphic);
	}
}
