/*
 * Holds a snapshot of every IltLinkLayout parameter as a named property, so the parameters can be
 * stored with a grapher and restored later. Values come from a live layout, from a copy or from an
 * input stream, and go back out through write and transfer. Each parameter has a default that is
 * repeated in the layout constructor's fallbacks, the stream fallbacks, isPersistent and write, so
 * all four places must agree. The long and short sub-layouts are not kept in fields. Their
 * parameters are saved to, loaded from and removed from the grapher adapter under names derived
 * from this property's name.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvNamedProperty;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphLayoutGrapherProperty;
import ilog.views.graphlayout.IlvGrapherAdapter;
import ilog.views.graphlayout.IlvNodeBoxInterface;
import ilog.views.graphlayout.internalutil.LinkStyles;
import ilog.views.io.IlvFieldNotFoundException;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvOutputStream;
import ilog.views.io.IlvPersistentObject;
import ilog.views.io.IlvReadFileException;

import java.io.IOException;

/**
 * This class encapsulates the properties of {@link IltLinkLayout}.
 */
public class IltLinkLayoutGrapherProperty extends IlvGraphLayoutGrapherProperty {

	static final long serialVersionUID = 3114754933872757043L;

	/**
	 * The fields mirror the layout's parameters one to one. layoutMode and globalLinkStyle are int
	 * codes that are written to streams in string form.
	 */
	private int layoutMode;
	private boolean autoLayout;
	private boolean incrementalMode;
	private float linkOffset;
	private float horizontalGridOffset;
	private float verticalGridOffset;
	private float horizontalGridBase;
	private float verticalGridBase;
	private float horizontalMinOffset;
	private float verticalMinOffset;
	private float minNodeCornerOffset;
	private float minFinalSegmentLength;

	private int globalLinkStyle;
	private IlvNodeBoxInterface nodeBoxInterface;
	private IltNodeSideFilter nodeSideFilter;

	private boolean interGraphLinksMode;
	private boolean combinedInterGraphLinksMode;

	/**
	 * Constructs an {@link IltLinkLayoutGrapherProperty} for a given
	 * {@link IltLinkLayout}.
	 * 
	 * @param name
	 *            the name to give to the object,
	 * @param layout
	 *            the {@link IltLinkLayout} from which to encapsulate the
	 *            parameters,
	 * @param transferLocally
	 *            passed to the superclass and used when saving the long and
	 *            short link layout parameters.
	 */
	public IltLinkLayoutGrapherProperty(String name, IltLinkLayout layout,
			boolean transferLocally) {
		super(name, layout, transferLocally);

		// Each getter sits in its own try block. A getter that throws only resets its own field to
		// the default, and the remaining fields are still captured.
		try {
			layoutMode = layout.getLayoutMode();
		}
		catch (Exception e) {
			layoutMode = 0;
		}
		try {
			autoLayout = ((IlvGraphLayout) layout).isAutoLayout();
		}
		catch (Exception e) {
			autoLayout = false;
		}
		try {
			incrementalMode = layout.isIncrementalMode();
		}
		catch (Exception e) {
			incrementalMode = false;
		}
		try {
			linkOffset = layout.getLinkOffset();
		}
		catch (Exception e) {
			linkOffset = 2.0F;
		}
		try {
			horizontalGridOffset = layout.getHorizontalGridOffset();
		}
		catch (Exception e) {
			horizontalGridOffset = 5.0F;
		}
		try {
			verticalGridOffset = layout.getVerticalGridOffset();
		}
		catch (Exception e) {
			verticalGridOffset = 5.0F;
		}
		try {
			horizontalGridBase = layout.getHorizontalGridBase();
		}
		catch (Exception e) {
			horizontalGridBase = 0.0F;
		}
		try {
			verticalGridBase = layout.getVerticalGridBase();
		}
		catch (Exception e) {
			verticalGridBase = 0.0F;
		}
		try {
			horizontalMinOffset = layout.getHorizontalMinOffset();
		}
		catch (Exception e) {
			horizontalMinOffset = 3.0F;
		}
		try {
			verticalMinOffset = layout.getVerticalMinOffset();
		}
		catch (Exception e) {
			verticalMinOffset = 3.0F;
		}
		try {
			minNodeCornerOffset = layout.getMinNodeCornerOffset();
		}
		catch (Exception e) {
			minNodeCornerOffset = 3.0F;
		}
		try {
			minFinalSegmentLength = layout.getMinFinalSegmentLength();
		}
		catch (Exception e) {
			minFinalSegmentLength = 10.0F;
		}
		try {
			globalLinkStyle = layout.getGlobalLinkStyle();
		}
		catch (Exception e) {
			globalLinkStyle = 2;
		}
		try {
			nodeBoxInterface = layout.getNodeBoxInterface();
		}
		catch (Exception e) {
			nodeBoxInterface = IltLinkLayout.DEFAULT_NODE_BOX_INTERFACE;
		}
		try {
			nodeSideFilter = layout.getNodeSideFilter();
		}
		catch (Exception e) {
			nodeSideFilter = IltLinkLayout.DEFAULT_NODE_SIDE_FILTER;
		}
		try {
			interGraphLinksMode = layout.isInterGraphLinksMode();
		}
		catch (Exception e) {
			interGraphLinksMode = true;
		}
		try {
			combinedInterGraphLinksMode = layout.isCombinedInterGraphLinksMode();
		}
		catch (Exception e) {
			combinedInterGraphLinksMode = true;
		}
		// The model is cast to IlvGrapherAdapter, so any other model type throws
		// ClassCastException. With a null model the sub-layout parameters are not saved at all,
		// while the fields above are still filled.
		IlvGrapherAdapter model = (IlvGrapherAdapter) layout.getGraphModel();
		if (model != null) {
			// Long and short sub-layout parameters are stored under the LLINK and SLINK names so
			// that transfer and dispose can find them again under the same names.
			model.saveParametersToNamedProperties(layout.getLongLinkLayout(),
					longLinkPropertyName(), transferLocally);
			model.saveParametersToNamedProperties(layout.getShortLinkLayout(),
					shortLinkPropertyName(), transferLocally);
		}
	}

	/**
	 * Constructs a copy of a given {@link IltLinkLayoutGrapherProperty}.
	 * 
	 * @param prop
	 *            the {@link IltLinkLayoutGrapherProperty} to copy.
	 */
	public IltLinkLayoutGrapherProperty(IltLinkLayoutGrapherProperty prop) {
		// This is a field-by-field copy. nodeBoxInterface and nodeSideFilter are assigned by
		// reference, so the copy shares those objects with prop.
		super(prop);
		this.layoutMode = prop.layoutMode;
		this.autoLayout = prop.autoLayout;
		this.incrementalMode = prop.incrementalMode;
		this.linkOffset = prop.linkOffset;
		this.horizontalGridOffset = prop.horizontalGridOffset;
		this.verticalGridOffset = prop.verticalGridOffset;
		this.horizontalGridBase = prop.horizontalGridBase;
		this.verticalGridBase = prop.verticalGridBase;
		this.horizontalMinOffset = prop.horizontalMinOffset;
		this.verticalMinOffset = prop.verticalMinOffset;
		this.minNodeCornerOffset = prop.minNodeCornerOffset;
		this.minFinalSegmentLength = prop.minFinalSegmentLength;
		this.globalLinkStyle = prop.globalLinkStyle;
		this.nodeBoxInterface = prop.nodeBoxInterface;
		this.nodeSideFilter = prop.nodeSideFilter;
		this.interGraphLinksMode = prop.interGraphLinksMode;
		this.combinedInterGraphLinksMode = prop.combinedInterGraphLinksMode;

	}

	/**
	 * Constructs an {@link IltLinkLayoutGrapherProperty} by reading values from
	 * a stream.
	 * 
	 * @param input
	 *            the stream from which the object is to be read,
	 * @throws IOException
	 *             if problem when reading the stream,
	 * @throws IlvReadFileException
	 *             if problem when reading the stream.
	 */
	public IltLinkLayoutGrapherProperty(IlvInputStream input)
			throws IOException, IlvReadFileException {
		// Each field that is missing from the stream is set to its default, so a stream lacking
		// any of these fields still loads. Only IlvFieldNotFoundException is caught, so other read
		// errors propagate to the caller.
		super(input);
		try {
			// layoutMode and globalLinkStyle are stored as strings. They are converted back to
			// ints through IltLinkLayout and LinkStyles, matching the form in which write stores
			// them.
			layoutMode = IltLinkLayout.layoutModeFromString(input
					.readString("layoutMode"));
		}
		catch (IlvFieldNotFoundException e) {
			layoutMode = 0;
		}
		try {
			autoLayout = input.readBoolean("autoLayout");
		}
		catch (IlvFieldNotFoundException e) {
			autoLayout = false;
		}
		try {
			incrementalMode = input.readBoolean("incrementalMode");
		}
		catch (IlvFieldNotFoundException e) {
			incrementalMode = false;
		}
		try {
			linkOffset = input.readFloat("linkOffset");
		}
		catch (IlvFieldNotFoundException e) {
			linkOffset = 2.0F;
		}
		try {
			horizontalGridOffset = input.readFloat("horizontalGridOffset");
		}
		catch (IlvFieldNotFoundException e) {
			horizontalGridOffset = 5.0F;
		}
		try {
			verticalGridOffset = input.readFloat("verticalGridOffset");
		}
		catch (IlvFieldNotFoundException e) {
			verticalGridOffset = 5.0F;
		}
		try {
			horizontalGridBase = input.readFloat("horizontalGridBase");
		}
		catch (IlvFieldNotFoundException e) {
			horizontalGridBase = 0.0F;
		}
		try {
			verticalGridBase = input.readFloat("verticalGridBase");
		}
		catch (IlvFieldNotFoundException e) {
			verticalGridBase = 0.0F;
		}
		try {
			horizontalMinOffset = input.readFloat("horizontalMinOffset");
		}
		catch (IlvFieldNotFoundException e) {
			horizontalMinOffset = 3.0F;
		}
		try {
			verticalMinOffset = input.readFloat("verticalMinOffset");
		}
		catch (IlvFieldNotFoundException e) {
			verticalMinOffset = 3.0F;
		}
		try {
			minNodeCornerOffset = input.readFloat("minNodeCornerOffset");
		}
		catch (IlvFieldNotFoundException e) {
			minNodeCornerOffset = 3.0F;
		}
		try {
			minFinalSegmentLength = input.readFloat("minFinalSegmentLength");
		}
		catch (IlvFieldNotFoundException e) {
			minFinalSegmentLength = 10.0F;
		}
		try {
			globalLinkStyle = LinkStyles.valueOf(input
					.readString("globalLinkStyle"));
		}
		catch (IlvFieldNotFoundException e) {
			globalLinkStyle = 2;
		}
		try {
			nodeBoxInterface = (IlvNodeBoxInterface) input
					.readPersistentObject("nodeBoxInterface");
		}
		catch (IlvFieldNotFoundException e) {
			nodeBoxInterface = IltLinkLayout.DEFAULT_NODE_BOX_INTERFACE;
		}
		try {
			// A linkConnectionBoxInterface field is read if present and its value is discarded; if
			// it is absent, nothing happens.
			input.readPersistentObject("linkConnectionBoxInterface");
		}
		catch (IlvFieldNotFoundException e) {
		}
		try {
			nodeSideFilter = (IltNodeSideFilter) input
					.readPersistentObject("nodeSideFilter");
		}
		catch (IlvFieldNotFoundException e) {
			nodeSideFilter = IltLinkLayout.DEFAULT_NODE_SIDE_FILTER;
		}
		try {
			interGraphLinksMode = input.readBoolean("interGraphLinksMode");
		}
		catch (IlvFieldNotFoundException e) {
			interGraphLinksMode = true;
		}
		try {
			combinedInterGraphLinksMode = input
					.readBoolean("combinedInterGraphLinksMode");
		}
		catch (IlvFieldNotFoundException e) {
			combinedInterGraphLinksMode = true;
		}
	}

	/**
	 * Constructs and returns a copy of this <code>IltLinkLayoutGrapherProperty</code>.
	 *
	 * @return A copy of this IlvNamedProperty object.
	 */
	public IlvNamedProperty copy() {
		// Delegates to the copy constructor, so the result shares the node box interface and side
		// filter objects with this one.
		return new IltLinkLayoutGrapherProperty(this);
	}

	/**
	 * Returns true as soon as the superclass is persistent or any field differs from its default,
	 * using exact comparison. For example, linkOffset 2.5 returns true even if everything else is
	 * at its default. The interface and the filter are compared by identity, so an equal but
	 * distinct object counts as non-default.
	 */
	public boolean isPersistent() {
		if (super.isPersistent())
			return true;
		if (layoutMode != 0)
			return true;
		if (autoLayout)
			return true;
		if (incrementalMode)
			return true;
		if (linkOffset != 2.0F)
			return true;
		if (horizontalGridOffset != 5.0F)
			return true;
		if (verticalGridOffset != 5.0F)
			return true;
		if (horizontalGridBase != 0.0F)
			return true;
		if (verticalGridBase != 0.0F)
			return true;
		if (horizontalMinOffset != 3.0F)
			return true;
		if (verticalMinOffset != 3.0F)
			return true;
		if (minNodeCornerOffset != 3.0F)
			return true;
		if (minFinalSegmentLength != 10.0F)
			return true;
		if (globalLinkStyle != 2)
			return true;
		if (nodeBoxInterface != IltLinkLayout.DEFAULT_NODE_BOX_INTERFACE)
			return true;
		if (nodeSideFilter != IltLinkLayout.DEFAULT_NODE_SIDE_FILTER)
			return true;
		if (!interGraphLinksMode)
			return true;
		if (!combinedInterGraphLinksMode)
			return true;
		return false;
	}

	/**
	 * Each field is written when it differs from its default or when omitDefaults() is false. An
	 * omitted field falls back to the same default on reading, so the round trip keeps its value.
	 * The field names must match those the stream constructor reads.
	 */
	public void write(IlvOutputStream output) throws IOException {
		super.write(output);
		if ((layoutMode != 0)
				|| !omitDefaults()) {
			output.write("layoutMode", IltLinkLayout
					.layoutModeToString(layoutMode));
		}
		if (autoLayout
				|| !omitDefaults()) {
			output.write("autoLayout", autoLayout);
		}
		if (incrementalMode
				|| !omitDefaults()) {
			output.write("incrementalMode", incrementalMode);
		}
		if ((linkOffset != 2.0F)
				|| !omitDefaults()) {
			output.write("linkOffset", linkOffset);
		}
		if ((horizontalGridOffset != 5.0F)
				|| !omitDefaults()) {
			output.write("horizontalGridOffset", horizontalGridOffset);
		}
		if ((verticalGridOffset != 5.0F)
				|| !omitDefaults()) {
			output.write("verticalGridOffset", verticalGridOffset);
		}
		if ((horizontalGridBase != 0.0F)
				|| !omitDefaults()) {
			output.write("horizontalGridBase", horizontalGridBase);
		}
		if ((verticalGridBase != 0.0F)
				|| !omitDefaults()) {
			output.write("verticalGridBase", verticalGridBase);
		}
		if ((horizontalMinOffset != 3.0F)
				|| !omitDefaults()) {
			output.write("horizontalMinOffset", horizontalMinOffset);
		}
		if ((verticalMinOffset != 3.0F)
				|| !omitDefaults()) {
			output.write("verticalMinOffset", verticalMinOffset);
		}
		if ((minNodeCornerOffset != 3.0F)
				|| !omitDefaults()) {
			output.write("minNodeCornerOffset", minNodeCornerOffset);
		}
		if ((minFinalSegmentLength != 10.0F)
				|| !omitDefaults()) {
			output.write("minFinalSegmentLength", minFinalSegmentLength);
		}
		if ((globalLinkStyle != 2)
				|| !omitDefaults()) {
			output.write("globalLinkStyle", LinkStyles
					.toString(globalLinkStyle));
		}
		// The node box interface and the side filter are written only when they implement
		// IlvPersistentObject. Otherwise nothing is written, and reading the stream back yields
		// the layout's default object.
		if (nodeBoxInterface instanceof IlvPersistentObject
				&& nodeBoxInterface != null) {
			if ((nodeBoxInterface != IltLinkLayout.DEFAULT_NODE_BOX_INTERFACE)
					|| !omitDefaults()) {
				output.write("nodeBoxInterface",
						(IlvPersistentObject) nodeBoxInterface);
			}

		}
		if (nodeSideFilter instanceof IlvPersistentObject
				&& nodeSideFilter != null) {
			if ((nodeSideFilter != IltLinkLayout.DEFAULT_NODE_SIDE_FILTER)
					|| !omitDefaults()) {
				output.write("nodeSideFilter",
						(IlvPersistentObject) nodeSideFilter);
			}

		}
		if (!interGraphLinksMode
				|| !omitDefaults()) {
			output.write("interGraphLinksMode", interGraphLinksMode);
		}
		if (!combinedInterGraphLinksMode
				|| !omitDefaults()) {
			output.write("combinedInterGraphLinksMode",
					combinedInterGraphLinksMode);
		}
	}

	/**
	 * A null layout is ignored, and any layout that is not an IltLinkLayout throws
	 * ClassCastException after the superclass transfer. Each setter is guarded separately, so a
	 * rejected value leaves that layout setting unchanged while the remaining ones are still
	 * applied.
	 */
	public void transfer(IlvGraphLayout layout) {
		if (layout == null) {
			return;
		}
		super.transfer(layout);
		IltLinkLayout link_layout = (IltLinkLayout) layout;
		try {
			link_layout.setLayoutMode(layoutMode);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setAutoLayout(autoLayout);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setIncrementalMode(incrementalMode);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setLinkOffset(linkOffset);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setHorizontalGridOffset(horizontalGridOffset);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setVerticalGridOffset(verticalGridOffset);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setHorizontalGridBase(horizontalGridBase);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setVerticalGridBase(verticalGridBase);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setHorizontalMinOffset(horizontalMinOffset);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setVerticalMinOffset(verticalMinOffset);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setMinNodeCornerOffset(minNodeCornerOffset);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setMinFinalSegmentLength(minFinalSegmentLength);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setGlobalLinkStyle(globalLinkStyle);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setNodeBoxInterface(nodeBoxInterface);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setNodeSideFilter(nodeSideFilter);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setInterGraphLinksMode(interGraphLinksMode);
		}
		catch (Exception e) {
		}
		try {
			link_layout.setCombinedInterGraphLinksMode(combinedInterGraphLinksMode);
		}
		catch (Exception e) {
		}
		// Sub-layout parameters are loaded from the LLINK and SLINK named properties that the
		// first constructor saved; with a null model this step is skipped.
		IlvGrapherAdapter model = (IlvGrapherAdapter) link_layout
				.getGraphModel();
		if (model != null) {
			model.loadParametersFromNamedProperties(link_layout
					.getLongLinkLayout(), longLinkPropertyName());
			model.loadParametersFromNamedProperties(link_layout
					.getShortLinkLayout(), shortLinkPropertyName());
		}
	}

	/**
	 * The superclass dispose runs even for a null model; only the removal of the two sub-layout
	 * named properties needs the model.
	 */
	public void dispose(IlvGrapherAdapter model) {
		super.dispose(model);
		if (model == null) {
			return;
		}
		model.removeParametersFromNamedProperties(longLinkPropertyName());
		model.removeParametersFromNamedProperties(shortLinkPropertyName());
	}

	/**
	 * Keeps the text after the last '$' of the property name. With the name "p$7", the index is 1
	 * and the result is "LLINK7". With no '$', the index is -1, the substring starts at 0 and the
	 * whole name is appended.
	 */
	private String longLinkPropertyName() {
		int index = getName().lastIndexOf('$');
		return ("LLINK" + getName().substring(index + 1, getName().length()));
	}

	/**
	 * Uses the same suffix rule with the SLINK prefix, so the long and short names always share
	 * one suffix.
	 */
	private String shortLinkPropertyName() {
		int index = getName().lastIndexOf('$');
		return ("SLINK" + getName().substring(index + 1, getName().length()));
	}

}
