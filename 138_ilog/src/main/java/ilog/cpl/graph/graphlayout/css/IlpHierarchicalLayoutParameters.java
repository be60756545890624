/*
 * Holds per-object settings for the hierarchical layout and pushes them onto a node or link when
 * apply is called. reset restores the defaults, and the setters change the stored values. apply
 * first lets the superclass apply its own settings. It then copies the node-only fields to nodes
 * and the link-only fields to links of an IlvHierarchicalLayout, and syncs a
 * marked-for-incremental flag that is stored as a property on the graphic. apply returns true when
 * any setting on the layout or the object actually changed.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.cpl.graph.css.internal.IlpGraphLayoutUtilities;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.hierarchical.IlvHierarchicalLayout;

/**
 * Parameters of the IlvHierarchicalLayout layout.
 * 
 * 
 */
public class IlpHierarchicalLayoutParameters extends
		IlpGraphLayoutParameters {
	/**
	 * Link-only settings (point modes, port indexes and sides, priority, style) and node-only
	 * settings (port counts per side, spec level and position indexes, movement mode) share this
	 * object; apply chooses the group by what the graph model says the graphic is.
	 */
	private int destinationPointMode;
	private int eastNumberOfPorts;
	private int fromPortIndex;
	private int fromPortSide;
	private int incrementalNodeMovementMode;
	private float linkPriority;
	private int linkStyle;
	private boolean markedForIncremental;
	/**
	 * This is not a layout setting: apply mirrors it as a Boolean property on the graphic itself.
	 */
	private int northNumberOfPorts;
	private int originPointMode;
	private int southNumberOfPorts;
	private int specNodeLevelIndex;
	private int specNodePositionIndex;
	private int toPortIndex;
	private int toPortSide;
	private int westNumberOfPorts;

	/**
	 * Constructors
	 */
	public IlpHierarchicalLayoutParameters() {
		super();
	}

	@Override
	public void reset() {
		// super.reset runs first so the inherited defaults are restored before these; -1 is the
		// default for every port count, port index, port side and spec index field.
		super.reset();
		destinationPointMode = 0;
		eastNumberOfPorts = -1;
		fromPortIndex = -1;
		fromPortSide = -1;
		incrementalNodeMovementMode = 0;
		linkPriority = 1.0f;
		linkStyle = 3;
		markedForIncremental = false;
		northNumberOfPorts = -1;
		originPointMode = 0;
		southNumberOfPorts = -1;
		specNodeLevelIndex = -1;
		specNodePositionIndex = -1;
		toPortIndex = -1;
		toPortSide = -1;
		westNumberOfPorts = -1;
	}

	@Override
	public boolean apply(IlvGraphLayout layout, IlpRepresentationObject ro,
			IlvGraphic object) {
		// The superclass result seeds the flag, so a change it reports is kept even if nothing
		// below differs.
		boolean layoutChanged = super.apply(layout, ro, object);
		// For any other layout type, only the superclass settings are applied and its result is
		// returned unchanged.
		if (layout instanceof IlvHierarchicalLayout) {
			IlvHierarchicalLayout hLayout = (IlvHierarchicalLayout) layout;
			IlvGraphModel model = hLayout.getGraphModel();
			if (model.isNode(object)) {
				// Each node setting is written only when it differs from what the layout holds, so
				// applying identical parameters again leaves layoutChanged false.
				if (hLayout.getEastNumberOfPorts(object) != eastNumberOfPorts) {
					hLayout.setEastNumberOfPorts(object, eastNumberOfPorts);
					layoutChanged = true;
				}
				// Unlike the settings around it, the movement mode is set on every call without a
				// comparison and never marks the layout as changed.
				hLayout.setIncrementalNodeMovementMode(object,
						incrementalNodeMovementMode);
				if (hLayout.getNorthNumberOfPorts(object) != northNumberOfPorts) {
					hLayout.setNorthNumberOfPorts(object, northNumberOfPorts);
					layoutChanged = true;
				}
				if (hLayout.getSouthNumberOfPorts(object) != southNumberOfPorts) {
					hLayout.setSouthNumberOfPorts(object, southNumberOfPorts);
					layoutChanged = true;
				}
				if (hLayout.getSpecNodeLevelIndex(object) != specNodeLevelIndex) {
					hLayout.setSpecNodeLevelIndex(object, specNodeLevelIndex);
					layoutChanged = true;
				}
				if (hLayout.getSpecNodePositionIndex(object) != specNodePositionIndex) {
					hLayout.setSpecNodePositionIndex(object,
							specNodePositionIndex);
					layoutChanged = true;
				}
				if (hLayout.getWestNumberOfPorts(object) != westNumberOfPorts) {
					hLayout.setWestNumberOfPorts(object, westNumberOfPorts);
					layoutChanged = true;
				}
			} else if (model.isLink(object)) {
				// Link settings use the same compare-then-set pattern; a graphic that is neither a
				// node nor a link gets none of them but still reaches the flag sync below.
				if (hLayout.getDestinationPointMode(object) != destinationPointMode) {
					hLayout.setDestinationPointMode(object,
							destinationPointMode);
					layoutChanged = true;
				}
				if (hLayout.getFromPortIndex(object) != fromPortIndex) {
					hLayout.setFromPortIndex(object, fromPortIndex);
					layoutChanged = true;
				}
				if (hLayout.getFromPortSide(object) != fromPortSide) {
					hLayout.setFromPortSide(object, fromPortSide);
					layoutChanged = true;
				}
				// The float priority is compared exactly, so any difference, however small, counts
				// as a change.
				if (hLayout.getLinkPriority(object) != linkPriority) {
					hLayout.setLinkPriority(object, linkPriority);
					layoutChanged = true;
				}
				if (hLayout.getLinkStyle(object) != linkStyle) {
					hLayout.setLinkStyle(object, linkStyle);
					layoutChanged = true;
				}
				if (hLayout.getOriginPointMode(object) != originPointMode) {
					hLayout.setOriginPointMode(object, originPointMode);
					layoutChanged = true;
				}
				if (hLayout.getToPortIndex(object) != toPortIndex) {
					hLayout.setToPortIndex(object, toPortIndex);
					layoutChanged = true;
				}
				if (hLayout.getToPortSide(object) != toPortSide) {
					hLayout.setToPortSide(object, toPortSide);
					layoutChanged = true;
				}
			}
			// This runs for nodes, links and any other graphic handed to an IlvHierarchicalLayout.
			String propertyName = IlpGraphLayoutUtilities
					.getMarkedForIncrementalProperty();
			Boolean markedForInc = (Boolean) object.getProperty(propertyName);
			// An absent property counts as false. Example: property TRUE and field false gives
			// true != false, so the property is set to null and layoutChanged becomes true;
			// property absent and field false gives no change.
			if (((markedForInc != null) ? markedForInc.booleanValue() : false) != markedForIncremental) {
				if (markedForIncremental) {
					object.setProperty(propertyName, Boolean.TRUE);
				} else {
					// Clearing with null instead of storing FALSE keeps "absent" as the only false
					// state, which matches the null check above.
					object.setProperty(propertyName, null);
				}
				layoutChanged = true;
			}

		}
		return layoutChanged;
	}

	/**
	 * Setters and getters for properties
	 */
	public void setDestinationPointMode(int destinationPointMode) {
		this.destinationPointMode = destinationPointMode;
	}

	public int getDestinationPointMode() {
		return destinationPointMode;
	}

	public void setEastNumberOfPorts(int eastNumberOfPorts) {
		this.eastNumberOfPorts = eastNumberOfPorts;
	}

	public int getEastNumberOfPorts() {
		return eastNumberOfPorts;
	}

	public void setFromPortIndex(int fromPortIndex) {
		this.fromPortIndex = fromPortIndex;
	}

	public int getFromPortIndex() {
		return fromPortIndex;
	}

	public void setFromPortSide(int fromPortSide) {
		this.fromPortSide = fromPortSide;
	}

	public int getFromPortSide() {
		return fromPortSide;
	}

	public void setIncrementalNodeMovementMode(int incNodeMovementMode) {
		this.incrementalNodeMovementMode = incNodeMovementMode;
	}

	public int getIncrementalNodeMovementMode() {
		return incrementalNodeMovementMode;
	}

	public void setLinkPriority(float linkPriority) {
		this.linkPriority = linkPriority;
	}

	public float getLinkPriority() {
		return linkPriority;
	}

	public void setLinkStyle(int linkStyle) {
		this.linkStyle = linkStyle;
	}

	public int getLinkStyle() {
		return linkStyle;
	}

	public void setNorthNumberOfPorts(int northNumberOfPorts) {
		this.northNumberOfPorts = northNumberOfPorts;
	}

	public int getNorthNumberOfPorts() {
		return northNumberOfPorts;
	}

	public void setOriginPointMode(int originPointMode) {
		this.originPointMode = originPointMode;
	}

	public int getOriginPointMode() {
		return originPointMode;
	}

	public void setSouthNumberOfPorts(int southNumberOfPorts) {
		this.southNumberOfPorts = southNumberOfPorts;
	}

	public int getSouthNumberOfPorts() {
		return southNumberOfPorts;
	}

	public void setSpecNodeLevelIndex(int specNodeLevelIndex) {
		this.specNodeLevelIndex = specNodeLevelIndex;
	}

	public int getSpecNodeLevelIndex() {
		return specNodeLevelIndex;
	}

	public void setSpecNodePositionIndex(int specNodePositionIndex) {
		this.specNodePositionIndex = specNodePositionIndex;
	}

	public int getSpecNodePositionIndex() {
		return specNodePositionIndex;
	}

	public void setToPortIndex(int toPortIndex) {
		this.toPortIndex = toPortIndex;
	}

	public int getToPortIndex() {
		return toPortIndex;
	}

	public void setToPortSide(int toPortSide) {
		this.toPortSide = toPortSide;
	}

	public int getToPortSide() {
		return toPortSide;
	}

	public void setWestNumberOfPorts(int westNumberOfPorts) {
		this.westNumberOfPorts = westNumberOfPorts;
	}

	public int getWestNumberOfPorts() {
		return westNumberOfPorts;
	}

	public void setMarkedForIncremental(boolean markedForIncremental) {
		// The new value takes effect only on the next apply, which then writes or clears the
		// property on each graphic.
		this.markedForIncremental = markedForIncremental;
	}

	public boolean isMarkedForIncremental() {
		return markedForIncremental;
	}
	
	

}
