/*
 * Per-link settings for the link layout: origin and destination point modes and the link style,
 * held by the abstract link-parameter base class. reset sets their defaults, and apply copies them
 * onto a link of an IlvLinkLayout. apply reports true when the superclass or any of the three
 * settings changed something.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.link.IlvLinkLayout;

/**
 * Parameters of the IlvLinkLayout layout.
 * 
 * 
 */
public class IlpLinkLayoutParameters extends
		IlpAbstractLinkLayoutParameters {

	/**
	 * Constructors
	 */
	public IlpLinkLayoutParameters() {
		super();
	}

	@Override
	public void reset() {
		super.reset();
		// sets default values
		super.setDestinationPointMode(0);
		// Because these calls go through super, a subclass that overrides the setters does not
		// alter the defaults set here.
		super.setLinkStyle(2);
		super.setOriginPointMode(0);
	}

	@Override
	public boolean apply(IlvGraphLayout layout, IlpRepresentationObject ro,
			IlvGraphic object) {
		boolean layoutChanged = super.apply(layout, ro, object);
		if (layout instanceof IlvLinkLayout) {
			IlvLinkLayout lLayout = (IlvLinkLayout) layout;
			// Non-link graphics and other layout types get only the superclass settings.
			if (lLayout.getGraphModel().isLink(object)) {
				if (lLayout.getDestinationPointMode(object) != getDestinationPointMode()) {
					lLayout.setDestinationPointMode(object,
							getDestinationPointMode());
					layoutChanged = true;
				}
				if (lLayout.getLinkStyle(object) != getLinkStyle()) {
					lLayout.setLinkStyle(object, getLinkStyle());
					layoutChanged = true;
				}
				if (lLayout.getOriginPointMode(object) != getOriginPointMode()) {
					lLayout.setOriginPointMode(object, getOriginPointMode());
					layoutChanged = true;
				}
			}
		}
		return layoutChanged;
	}

	/**
	 * Setters for properties
	 */
	@Override
	public void setDestinationPointMode(int destinationPointMode) {
		// All three overrides only delegate, so setting a value behaves exactly like the inherited
		// setter.
		super.setDestinationPointMode(destinationPointMode);
	}

	@Override
	public void setLinkStyle(int linkStyle) {
		super.setLinkStyle(linkStyle);
	}

	@Override
	public void setOriginPointMode(int originPointMode) {
		super.setOriginPointMode(originPointMode);
	}

}
