/*
 * Shows a container object as a nested network that can be collapsed and expanded inside its
 * parent network. The constructor creates a Subgrapher, registers it with the parent network, and
 * places it through a wrapper at the container's view position. It then applies the styled frame
 * through an apply object run on the parent manager. The frame type is kept as a property on the
 * subgrapher, and the collapsed flag also lives there. applyFrameStyle, applySelectionBorder and
 * applyAlarmStyle turn style keys into frame settings; they run at creation, on expand, and on
 * updates while expanded. IconInteractor routes mouse events to the controller's interactors, and
 * with no frame, children receive container status decorations from createUpdatesForDetailObject.
 */
package ilog.cpl.graph.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpObjectFrameType;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.interactor.IlpDefaultObjectInteractionContext;
import ilog.cpl.interactor.IlpInteractor;
import ilog.cpl.interactor.IlpObjectInteractionContext;
import ilog.cpl.interactor.IlpObjectInteractor;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.IltMixedZoomPolicy;
import ilog.tgo.composite.IltZoomPolicy;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltExpandCollapseInteractor;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltImageValueGetter;
import ilog.tgo.graphic.internal.IltJViewsCompositeWrapper;
import ilog.tgo.graphic.internal.IltObjectInteractorAdder;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;
import ilog.tgo.model.IltState;
import ilog.tgo.model.internal.IltContainerCollapseDecorationSource;
import ilog.tgo.model.internal.IltContainment;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.internal.IltrString;
import ilog.util.IlLineStyle;
import ilog.views.IlvApplyObject;
import ilog.views.IlvDefaultManagerFrame;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.IlvSelectionFactory;
import ilog.views.IlvTransformer;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

/**
 * Container graphic that shows its children in a collapsible subnetwork.
 */
public class IlpSubNetworkContainerGraphic extends IlpContainerGraphic {

	/**
	 * Representation object this graphic draws; style lookups in the constructor and expand, and
	 * the object interactor lookup, use it.
	 */
	protected IlpRepresentationObject ro;
	/**
	 * Network that holds the subnetwork, taken from the manager of the grapher the view returns
	 * for ro.
	 */
	protected IltNetwork parentgrapher;
	/**
	 * Nested network holding the children; it also carries the frame type property and the
	 * collapsed state.
	 */
	protected IltNetwork subgrapher;
	/**
	 * Its selected flag drives frame.setSelected in applyFrameStyle; updateGraphicExtra replaces
	 * it with each new context.
	 */
	private IlpGraphicRendererContext rendererContext;
	/**
	 * Decoration that adds the container status icon to child graphics. The getter returns the
	 * collapse icon only when the legend's SubnetworkCollapseIconVisible is true, and null
	 * otherwise. createUpdatesForDetailObject adds it only for children of a frameless container.
	 */
	IltGraphicUpdate containerStatusUpdates = new IltIconDecorationAdder(null, IltGraphicElementName.ContainerStatus, IltDecorationPosition.ContainerStatus, new IltImageValueGetter() {
		public Image get(IltObject object, IltGraphic comp) {
			 if (comp.getLegend().getBoolean(IlpObjectKeys.SubnetworkCollapseIconVisible))
			 	return IltSettings.GetImage("Subnetwork.Collapse.Icon");
			 else
			 	return null;	
		}
	}, new DetailObjectIcon());

	/**
	 * Constructs the container graphic.
	 * @param view non- <code>null</code>
	 * @param representationObject non- <code>null</code>
	 * @param parent
	 *            non- <code>null</code>
	 */
	public IlpSubNetworkContainerGraphic(final IlpGraphView view, IlpRepresentationObject representationObject, IlpGraphic parent) {
		super(view, parent);
		ro = representationObject;
		// First context, with every boolean flag false; applyFrameStyle reads selection from it
		// until updateGraphicExtra supplies another.
		rendererContext = new IlpGraphicRendererContext(view, ro, null, false, false, false, false);

		// This local shadows the field; the field instead receives this grapher's manager cast to
		// IltNetwork.
		final IltCompositeGrapher parentgrapher = view.getGrapherForCreateGraphic(ro, null);
		subgrapher = new Subgrapher(view.getContext());
		this.parentgrapher = (IltNetwork) parentgrapher.getManager();
		// The subnetwork must be registered in the parent network before its graphic is requested
		// against the parent grapher below.
		this.parentgrapher.addNetwork(subgrapher, false);

		// Forces the creation of the subnetwork graphic
		IltCompositeGraphic cg = (IltCompositeGraphic)subgrapher.getSubNetwork().getGraphicNotNull(parentgrapher);
		// Completes the forced composite graphic with the view and the representation object.
		cg.completeGraphic(view, ro);

		IlpPosition location = view.getPosition(ro);
		// A model position is converted to view coordinates; without one, loc stays null and the
		// wrapper is initialised with no location.
		final IlpPosition loc = location != null ? view.getPositionConverter().getViewLocation(location) : null;
		boolean modelLayout = view.isModelChanging();

		// While the model is changing, the collapse is queued on the view rather than done here.
		if (modelLayout)
			view.addPendingContainerCollapse(ro);

		subgrapher.setOverviewCompositeGraphic(view.wrapGraphic(parent));
		// Wrapper that positions the subnetwork like the container object
		IltJViewsCompositeWrapper wrapper = new IlpJViewsCompositeWrapper(IltObject.FromGraphic(
				view.wrapGraphic(parent)), subgrapher.getCompositeGrapher(), this);
		IlvManager manager = subgrapher;
		// Sets the frame type first, because applyFrameStyle branches on getFrameType. It then
		// installs IconInteractor and applies the style. The arg it receives is the wrapper, which
		// becomes the collapsed graphic.
		IlvApplyObject apply = new IlvApplyObject() {
			public void apply(ilog.views.IlvGraphic iltg, Object arg) {
				IlpStyle style = view.getStyleManager().getStyle(ro);
				setFrameType((IlpObjectFrameType)style.getEnum(IlpObjectKeys.SubnetworkFrame));
				
				subgrapher.setObjectInteractor(new IconInteractor());
				
				IlpDefaultManagerFrame frame = (IlpDefaultManagerFrame)subgrapher.getFrame();
				applyFrameStyle(style, frame, ro);
				subgrapher.setCollapsedGraphic((IlvGraphic)arg);
			}
		};
		// Runs the apply object on the subgrapher through its parent manager, with the wrapper as
		// argument and redraw enabled.
		manager.getParent().applyToObject(subgrapher, apply, wrapper, true);
		// Mode 3 is held while init places the wrapper; afterwards mode 1 is used only if a view
		// location was found.
		wrapper.setRepositioningMode(3);
		wrapper.init(loc, modelLayout);
		wrapper.setRepositioningMode(loc != null ? 1 : 3);

		IltZoomPolicy zp = parentgrapher.getZoomPolicy();
		// Only a mixed zoom policy has a subnetwork factor. A factor of 0.5 stores Double 0.5 as
		// the pending property, while 1.0 stores nothing.
		if (zp instanceof IltMixedZoomPolicy) {
			double subZoom = ((IltMixedZoomPolicy)zp).getSubNetworkZoomFactor();
			if (subZoom != 1.0)
				subgrapher.setProperty("__IltPendingFactor", new Double(subZoom));
		}
	}

	/**
	 * Creates a new manager frame.
	 * @param ro 
	 * 
	 * @return the created frame
	 */
	private IlpDefaultManagerFrame createFrame(IlpRepresentationObject ro) {
		// Installs a new frame on the subgrapher, replacing the current one, so updateGraphicExtra
		// calls this only when the frame type changed.
		IlpDefaultManagerFrame frame = new IlpDefaultManagerFrame();
		subgrapher.setFrame(frame);
		return frame;
	}

	/**
	 * Movable and selectable flags are set on the parent network for the subgrapher. Margins
	 * always come from the style. The rest depends on the frame type: a title bar gets title,
	 * colours and alarm, a filled rectangle is opaque without a title, and no frame is transparent
	 * with no icon or alarm. Any other frame type, including null, leaves those settings as they
	 * were.
	 */
	private void applyFrameStyle(IlpStyle style, IlpDefaultManagerFrame frame, IlpRepresentationObject ro) {
		frame.setSelected(rendererContext.isSelected());
		parentgrapher.setMovable(subgrapher, style.getBoolean(IlpObjectKeys.IsMovable));
		parentgrapher.setSelectable(subgrapher, style.getBoolean(IltObject.IsSelectable));
		frame.setBottomMargin(style.getFloat(IlpObjectKeys.SubnetworkBottomMargin));
		frame.setTopMargin(style.getFloat(IlpObjectKeys.SubnetworkTopMargin));
		frame.setRightMargin(style.getFloat(IlpObjectKeys.SubnetworkRightMargin));
		frame.setLeftMargin(style.getFloat(IlpObjectKeys.SubnetworkLeftMargin));
		IlpObjectFrameType frameType = this.getFrameType();
		applySelectionBorder(style, frame, frameType);
		if (frameType == IlpObjectFrameType.TITLEBAR_FRAME) {
			frame.setShowingTitle(style.getBoolean(IlpObjectKeys.SubnetworkShowingTitle));
			frame.setOpaque(style.getBoolean(IlpObjectKeys.SubnetworkOpaque));
			frame.setBackground(style.getColor(IlpObjectKeys.SubnetworkBackgroundColor));
			frame.setForeground(style.getColor(IlpObjectKeys.SubnetworkForegroundColor));
			frame.setCollapseIconVisible(style.getBoolean(IlpObjectKeys.SubnetworkCollapseIconVisible));
			frame.setTitleColor(style.getColor(IlpObjectKeys.SubnetworkTitleColor));
			frame.setTitle(style.getString(IlpObjectKeys.SubnetworkTitle));
			frame.setTitleJustification(style.getInteger(IlpObjectKeys.SubnetworkTitleJustification));
			frame.setFont(style.getFont(IlpObjectKeys.SubnetworkFont));
			applyAlarmStyle(style, frame, ro);
		} else if (frameType == IlpObjectFrameType.FILLED_RECTANGLE_FRAME) {
			frame.setShowingTitle(false);
			frame.setOpaque(true);
			frame.setBackground(style.getColor(IlpObjectKeys.SubnetworkBackgroundColor));
			frame.setForeground(style.getColor(IlpObjectKeys.SubnetworkForegroundColor));
			frame.setCollapseIconVisible(style.getBoolean(IlpObjectKeys.SubnetworkCollapseIconVisible));
			applyAlarmStyle(style, frame, ro);
		} else if (frameType == IlpObjectFrameType.NO_FRAME) {
			frame.setShowingTitle(false);
			frame.setOpaque(false);
			frame.setBackground(IltrColor.TransparentColor);
			frame.setForeground(IltrColor.TransparentColor);
			frame.setCollapseIconVisible(false);
			frame.disposeAlarmFrame();
		}
	}

	/**
	 * Width 0 and a null palette are still written for other frame types, which clears a border
	 * left by an earlier visible frame.
	 */
	private void applySelectionBorder(IlpStyle style, IlpDefaultManagerFrame frame, IlpObjectFrameType frameType) {
		// Applying the selection border only when the frame is visible
		int border = 0;
		Ilt1DPalette palette = null;
		if(frameType == IlpObjectFrameType.TITLEBAR_FRAME || frameType == IlpObjectFrameType.FILLED_RECTANGLE_FRAME){
			border = style.getInteger(IltObject.SelectionBorderThickness);
			Color selFG = style.getColor(IltObject.SelectionBorderForegroundColor);
			Color selBG = style.getColor(IltObject.SelectionBorderBackgroundColor);
			IlLineStyle selLS = (IlLineStyle) style.getValue(IltObject.SelectionBorderLineStyle);
			// A missing foreground defaults to white and a missing line style to solid; a null
			// background is passed on as is.
			if (null == selFG)
				selFG = Color.white;
			if (null == selLS)
				selLS = IltLineStyle.Solid;
			palette = Ilt1DPalette.New1DPalette(selLS, selFG, selBG);
		}
		frame.setSelectionBorderWidth(border);
		frame.setSelectionBorderPalette(palette);
	}

	private void applyAlarmStyle(IlpStyle style,
			IlpDefaultManagerFrame frame,
			IlpRepresentationObject objectRO) {
		// Without an IltObjectState in the objectState attribute there is no alarm to show, so any
		// previous alarm frame is disposed.
		Object attValue = objectRO.getAttributeValue("objectState");
		if (null == attValue || !(attValue instanceof IltObjectState)) {
			frame.disposeAlarmFrame();
			return;
		}

		boolean countAlarm = style.getBoolean(IltObject.AlarmCountVisible);
		boolean borderAlarm = style.getBoolean(IltObject.AlarmBorderVisible);
		boolean colorAlarm = style.getBoolean(IltObject.AlarmColorVisible);

		// All three alarm renderings turned off also means the alarm frame is removed.
		if (   (false == countAlarm)
				&& (false == borderAlarm)
				&& (false == colorAlarm)) {
			frame.disposeAlarmFrame();
			return;
		}

		boolean show = false;
		boolean showNotReporting = false;
		boolean showLossOfConnectivity = false;
		// The frame's own background, or null when not opaque. It seeds borderForeground and
		// mappedBackground, so an unused border or colour alarm keeps the plain background.
		Color grBackground = ((IlvDefaultManagerFrame)frame).isOpaque(subgrapher)?
				((IlvDefaultManagerFrame)frame).getBackground()
				:
					null;
				Color titleBackground = null;
				Color borderForeground = grBackground;
				int borderThickness = 0;
				String title = null;
				String loc = null;
				Font font = null;
				Color textForeground = null;
				Color textBackground = null;
				Image icon = null;
				// Icon position used when the count rendering does not supply one from the style.
				int iconPosition = 257;
				Color mappedBackground = grBackground;
				Color mappedBackgroundBright = null;
				Color mappedBackgroundDark = null;

				IltState alarmState = ((IltObjectState)attValue).getAlarmState();
				// Only IltAlarm.State carries the not-reporting and loss-of-connectivity flags;
				// any other state leaves both false.
				if (alarmState instanceof IltAlarm.State) {
					showNotReporting = ((IltAlarm.State)alarmState).getNotReporting();
					showLossOfConnectivity = ((IltAlarm.State)alarmState).getLossOfConnectivity();
				}
				// Not reporting overrides the other renderings: only the count flag is checked,
				// the border uses the fixed AlarmBalloon colour, and the border and colour alarm
				// flags are ignored.
				if (showNotReporting) {
					if (countAlarm) {
						title = style.getString(IltObject.AlarmNotReportingAbbreviation);
						font = style.getFont(IltObject.AlarmCountFont);
						textForeground = style.getColor(IltObject.AlarmCountForegroundColor);
						titleBackground = style.getColor(IltObject.AlarmCountBackgroundColor);
						borderForeground = IltrColor.AlarmBalloon;
						borderThickness = style.getInteger(IltObject.AlarmBorderThickness);
						show = true;
					}

				} else {
					// Here show depends on a non-null label. The loss-of-connectivity abbreviation
					// is added only when that flag is set.
					if (countAlarm) {
						title = style.getString(IltObject.AlarmCountLabel);
						if (showLossOfConnectivity)
							loc = style.getString(IltObject.AlarmLossOfConnectivityAbbreviation);
						font = style.getFont(IltObject.AlarmCountFont);
						textForeground = style.getColor(IltObject.AlarmCountForegroundColor);
						titleBackground = style.getColor(IltObject.AlarmCountBackgroundColor);
						icon = style.getBoolean(IltObject.AlarmCountIconVisible)?
								style.getImage(IltObject.AlarmCountIcon)
								:
									null;
								iconPosition = style.getInteger(IltObject.AlarmCountIconPosition);
								show = null != title;
					}
					// For example, with count off, border on and a red AlarmBorderColor, show
					// becomes true. The frame then gets a red border, a null title, and the plain
					// background as mapped colour.
					if (borderAlarm) {
						borderForeground = style.getColor(IltObject.AlarmBorderColor);
						borderThickness = style.getInteger(IltObject.AlarmBorderThickness);
						show = show || (null != borderForeground);
					}

					if (colorAlarm) {
						mappedBackground = style.getColor(IltObject.MappedColor);
						mappedBackgroundBright = style.getColor(IltObject.MappedBrightColor);
						mappedBackgroundDark = style.getColor(IltObject.MappedDarkColor);
						show = show || (null != mappedBackground);
					}
				}

				// Reset comes before the setters so every alarm field is rewritten from this
				// call's values.
				if (show) {
					frame.resetAlarmFrame();
					frame.setAlarmForeground(borderForeground);
					frame.setAlarmBorderWidth(borderThickness);
					frame.setAlarmTitle(title);
					frame.setAlarmLoC(loc);
					frame.setAlarmFont(font);
					frame.setAlarmTitleForegroundColor(textForeground);
					frame.setAlarmTitleBackgroundColor(titleBackground);
					frame.setAlarmIcon(icon);
					frame.setAlarmIconPosition(iconPosition);
					frame.setAlarmBackground(mappedBackground,
							mappedBackgroundBright,
							mappedBackgroundDark);
				} else
					frame.disposeAlarmFrame();
	}

	/**
	 * Always collapsible, initially expanded, and still visible while expanded.
	 */
	@Override
	public boolean isCollapsible() {
		return true;
	}

	@Override
	public boolean isInitiallyExpanded() {
		return true;
	}

	@Override
	public boolean isInvisibleWhileExpanded() {
		return false;
	}

	@Override
	public boolean setParentGraphicVisibleSpecially(IltGraphicManager manager) {
		// Makes the subnetwork graphic visible in the given manager and returns true.
		getSubgrapher().getSubNetwork().setVisible(manager, true);
		return true;
	}

	@Override
	public boolean expand(boolean animate) {
		// Reapplies the frame style before expanding so changes made while collapsed show up.
		// Without animation, the parent's visible children are added first. An already expanded
		// graphic returns true with no change.
		if (!isExpanded()) {
			IlpStyle style = view.getStyleManager().getStyle(ro);
			IlpDefaultManagerFrame frame = (IlpDefaultManagerFrame) subgrapher.getFrame();
			applyFrameStyle(style, frame, ro);
			if (animate)
				setExpansionState(true);
			else {
				view.addVisibleChildren(parent.getRepresentationObject());
				setExpansionState(true);
			}
			return true;
		} else
			return true;
	}

	@Override
	public boolean collapse() {
		// Returns false when already collapsed, leaving the state untouched.
		if (isCollapsible()
				&& isExpanded()) {
			setExpansionState(false);
			return true;
		} else
			return false;
	}

	private void setExpansionState(boolean expand) {
		// The state is stored on the subgrapher itself; the flag is inverted because SetCollapsed
		// takes the collapsed value.
		IltExpandCollapseInteractor.SetCollapsed(subgrapher, !expand);
	}

	@Override
	public boolean isExpanded() {
		// Expansion is read back from the subgrapher, so there is no separate field to keep in
		// sync.
		return !subgrapher.isCollapsed();
	}

	@Override
	public void layerPolicyChanged() {
		// The layer is updated first, then the subnetwork graphic is recomputed in the parent's
		// composite grapher.
		this.parentgrapher.updateNetworkLayer(subgrapher);
		subgrapher.getSubNetwork().computeGraphic(this.parentgrapher.getCompositeGrapher());
	}

	@Override
	public IltCompositeGrapher getChildrenGrapher() {
		return subgrapher.getCompositeGrapher();
	}

	/* (non-Javadoc)
	 * @see ilog.cpl.graph.internal.IlpContainerGraphic#updateGraphicExtra(ilog.cpl.model.IlpRepresentationObject, ilog.cpl.graphic.IlpGraphic, ilog.cpl.graphic.IlpGraphicRendererContext)
	 */
	@Override
	public void updateGraphicExtra(IlpRepresentationObject ro, final IlpGraphic graphic, IlpGraphicRendererContext context) {
		// The context is stored before any frame styling so applyFrameStyle reads the new
		// selection state.
		rendererContext = context;
		super.updateGraphicExtra(ro, graphic, rendererContext);
		// Only an expanded container restyles its frame. A change such as title bar to no frame
		// creates a new frame, then applies the no-frame settings to it.
		if (context.isExpanded()) {
			IlvApplyObject apply = new IlvApplyObject() {
				public void apply(ilog.views.IlvGraphic iltg, Object arg) {
					IlpRepresentationObject ro = graphic.getRepresentationObject();
					IlpStyle style = view.getStyleManager().getStyle(ro);
					IlpObjectFrameType rendererFrameType = (IlpObjectFrameType)style.getEnum(IlpObjectKeys.SubnetworkFrame);
					IlpDefaultManagerFrame frame = null;
					if (rendererFrameType != getFrameType()) {
						setFrameType(rendererFrameType);
						frame = createFrame(ro);
					} else
						frame = (IlpDefaultManagerFrame) subgrapher.getFrame();
					applyFrameStyle(style, frame, ro);
				}
			};
			IlvManager manager = subgrapher;
			manager.getParent().applyToObject(subgrapher, apply, null, true);
		}
	}

	@Override
	public void remove() {
		// Detaches the whole subnetwork from the parent network.
		this.parentgrapher.removeNetwork(subgrapher);
	}

	@Override
	public void addChild(IlpGraphic child) {
		IltCompositeGraphic comp = view.wrapGraphic(child);
		// Only frameless containers decorate their non-link children with the status updates built
		// in createUpdatesForDetailObject.
		if (getFrameType() == IlpObjectFrameType.NO_FRAME && !view.isLink(child.getRepresentationObject()))
			comp.setParentGraphicUpdates(createUpdatesForDetailObject(comp, child));
	}

	@Override
	public void removeChild(IlpGraphic child) {
		IltCompositeGraphic comp = view.wrapGraphic(child);
		// Clears the parent updates of non-link children; links are left as they are.
		if (!comp.isLink())
			comp.setParentGraphicUpdates(null);
	}

	/**
	 * Network used as the subgrapher, which installs its own frame and selection factory when
	 * built.
	 */
	private static class Subgrapher extends IltNetwork {

		Subgrapher(IlpContext context) {
			super(context);
			((IlvManager)this).setFrame(new IlpDefaultManagerFrame());
			((IlvManager)this).setSelectionFactory(new SelectionFactory());
		}

		/**
		 * Selections delegate bounds and drawing to the graphic's own selection, but report
		 * themselves as not visible.
		 */
		protected static class SelectionFactory implements IlvSelectionFactory {
			public IlvSelection makeSelection(final IlvGraphic g) {
				final IlvSelection delegate = g.makeSelection();
				return new IlvSelection(g) {
					@Override
					public IlvRect boundingBox(IlvTransformer t) {
						return delegate.boundingBox(t);
					}

					@Override
					public void draw(Graphics objGraphics, IlvTransformer t) {
						delegate.draw(objGraphics, t);
					}

					@Override
					public boolean isVisible() {
						return false;
					}
				};
			}
		}
	}

	/**
	 * Object interactor installed on the subgrapher by the constructor's apply object. Its
	 * interaction context is built once from the view and the parent graphic.
	 */
	private class IconInteractor extends IlvObjectInteractor {

		private transient IlpObjectInteractionContext contextCpl =
			new IlpDefaultObjectInteractionContext(getView(), getParent());

		@Override
		public boolean processEvent(
				IlvGraphic obj, AWTEvent event, IlvObjectInteractorContext context) {
			if (event instanceof MouseEvent) {
				MouseEvent e = (MouseEvent) event;
				// A press, release or click over the collapse icon goes only to the collapse-icon
				// interactor, whose result is returned directly.
				if (e.getID() == MouseEvent.MOUSE_PRESSED || e.getID() == MouseEvent.MOUSE_RELEASED || e.getID() == MouseEvent.MOUSE_CLICKED)
				{
					IltNetwork iltNetwork = (IltNetwork) obj;
					boolean overCollapsedIcon = ((IlpDefaultManagerFrame)iltNetwork.getFrame()).isPointOverCollapsedIcon(iltNetwork, context.getTransformer(), e.getPoint().x, e.getPoint().y);
							if (overCollapsedIcon) {
								return getCollapsionIconInteractor().processEvent(contextCpl, event);
							}
				}
			}
			// Other events go to the object interactor first; the collapse-background interactor
			// sees them only when that one did not process them.
			boolean processed = false;
			IlpInteractor interactor = getObjectInteractor();
			if (interactor != null)
				processed = interactor.processEvent(contextCpl, event);
			return processed || getCollapsionBackgroundInteractor().processEvent(contextCpl, event);
		}
	}
	
	/**
	 * Collapse decoration source for child graphics: a localized tooltip, a null container, and
	 * the subgrapher as network.
	 */
	public class DetailObjectIcon implements IltContainerCollapseDecorationSource {
		public String getToolTipText(IltObject object) {
			// Uses the system default context for the tooltip lookup.
			return getToolTipText(IlpSystem.GetDefaultContext(), object);
		}

		public String getToolTipText(IlpContext context, IltObject object) {
			return IltrString.getString("ilog.tgo.Container_Collapse", IltrString.Container_Collapse, context);
		}

		/* (non-Javadoc)
		 * @see ilog.tgo.model.internal.IltContainerCollapseDecorationSource#getContainer()
		 */
		public IltObject getContainer() {
			return null;
		}

		/* (non-Javadoc)
		 * @see ilog.tgo.model.internal.IltContainerCollapseDecorationSource#getNetwork()
		 */
		public IltNetwork getNetwork() {
			return getSubgrapher();
		}
	}

	public IltNetwork getSubgrapher() {
		return subgrapher;
	}

	public IlpGraphView getView() {
		return view;
	}

	public IlpGraphic getParent() {
		return parent;
	}

	public IlpObjectFrameType getFrameType() {
		// Null until setFrameType runs in the constructor's apply object.
		return (IlpObjectFrameType)subgrapher.getProperty("__IltSubnetworkFrameType");
	}

	private void setFrameType(IlpObjectFrameType frameType) {
		subgrapher.setProperty("__IltSubnetworkFrameType", frameType);
	}

	/**
	 * Get the interactor responsible for dealing with this object.
	 * 
	 * @return The interactor for this object
	 */
	public IlpObjectInteractor getObjectInteractor() {
		// Each lookup casts the view's controller to IlpGraphController; the object interactor is
		// the one registered for ro.
		return ((IlpGraphController)view.getController()).getObjectInteractor(ro);
	}
    public IlpObjectInteractor getCollapsionIconInteractor() {
    	return ((IlpGraphController)view.getController()).getCollapsionIconInteractor();
    }
	public IlpObjectInteractor getCollapsionBackgroundInteractor() {
		return ((IlpGraphController)view.getController()).getCollapsionBackgroundInteractor();
	}
	public IlpObjectInteractor getExpansionIconInteractor() {
		return ((IlpGraphController)view.getController()).getExpansionIconInteractor();
	}
	public IlpObjectInteractor getExpansionInteractor() {
		return ((IlpGraphController)view.getController()).getExpansionInteractor();
	}
	
	/**
	 * Builds a mapping that starts with the child's inheritable updates, when any. It then adds
	 * the status icon decoration, an interactor on the ContainerStatus element, and the status
	 * tooltip.
	 */
	protected IltMapping createUpdatesForDetailObject(IltGraphic graphic, IlpGraphic graphic2) {
		IltMapping map = graphic.getCompositeGraphic().getInheritableGraphicUpdates();
		IltMapping m = new IltMapping();
		if (map != null)
			m.add(map);
		m.add(containerStatusUpdates);
		m.add(new IltObjectInteractorAdder(IltGraphicElementName.ContainerStatus, true,
				new IlpJViewsCompositeWrapper.CplContainerStatusInteractor(graphic.getCompositeGraphic(), this)));
		m.add(IltContainment._ContainerStatusToolTip);
		return m;
	}
}
