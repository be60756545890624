package ilog.tgo.composite;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.service.IlpContext;
import ilog.tgo.composite.internal.IltcApplyToElement;
import ilog.tgo.composite.internal.IltcAuxiliaryIlvGraphic;
import ilog.tgo.composite.internal.IltcCompositeInteractiveProxy;
import ilog.tgo.composite.internal.IltcCompositeLayoutProxy;
import ilog.tgo.composite.internal.IltcCompositeLinkLayoutProxy;
import ilog.tgo.composite.internal.IltcCompositePart;
import ilog.tgo.composite.internal.IltcCompositePartLayer;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.composite.internal.IltcGraphicModifier;
import ilog.tgo.composite.internal.IltcInteractiveProxyLayer;
import ilog.tgo.composite.internal.IltcLayoutProxyLayer;
import ilog.tgo.composite.internal.IltcReshapeComposite;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.resource.internal.IltrString;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvGraphicVector;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvNamedProperty;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.event.ManagerSelectionChangedEvent;
import ilog.views.event.ManagerSelectionListener;
import ilog.views.event.ManagerViewsChangedEvent;
import ilog.views.event.ManagerViewsChangedListener;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Vector;

/**
 * The IltcCompositeManager class integrates JTGO composite graphics with an
 * IlvManager.
 * 
 * <p>
 * The composite manager maintains its own macro layers (instances of
 * IltcLayer), an interactive proxy layer (containing an
 * IltcCompositeInteractiveProxy object for each managed graphic) and a hidden
 * layout proxy layer. You must not change the proxy layers.
 */

public class IltcCompositeManager {
	private static final boolean traceEnabled = false;

	protected IlpContext _context;
	protected IlvManager _manager;
	/**
	 * IltcLayer instances, kept ordered from bottom to top.
	 */
	protected Vector _macroLayers = new Vector();
	protected IltcLayerPolicy _layerPolicy;
	/**
	 * Creates a fresh LayerPolicy per manager. getLayerPolicy uses it when no policy has been set.
	 */
	protected static IltcLayerPolicyFactory DefaultLayerPolicy = new IltcLayerPolicyFactory() {
		public IltcLayerPolicy create(IltcCompositeManager mgr) {
			return new LayerPolicy(mgr);
		}
	};
	private IltcLayer insertionLayer;

	private IltcLayoutProxyLayer layoutProxyLayer;
	private IltcInteractiveProxyLayer interactiveProxyLayer;
	private static IlvObjectInteractor proxyInteractor = new IlvObjectInteractor() {
		public boolean processEvent(IlvGraphic obj, AWTEvent event,
				IlvObjectInteractorContext context) {
			// The event source must be an IlvManagerView. Dispatch runs under the tree lock of
			// that view's manager.
			IlvManagerView view = (IlvManagerView) event.getSource();
			synchronized (view.getManager().getTreeLock()) {
				return ((IltcCompositeInteractiveProxy) obj).dispatchToObjects(
						event, view);
			}
		}
	};
	IltcLayer invisibleLayer;
	/**
	 * Holds graphics added through the public addObject. Internal re-adds leave it unchanged.
	 */
	Set<IltcCompositeGraphic> managedGraphics = new HashSet<IltcCompositeGraphic>();
	private MessageFormat layerNameFormat;

	/**
	 * Returns the associated JViews manager.
	 */
	public IlvManager getManager() {
		return _manager;
	}
	
	public IlpContext getContext() {
		return _context;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Composite part management.
	// /////////////////////////////////////////////////////////////////////////////

	private static IlvRect computeBoundingBox(final IltcCompositeGraphic graph,
			final IltcLayer layer) {
		// Union of the current boxes of the agraph elements assigned to layer. The first box is
		// copied and later ones are unioned, e.g. (0,0,10,10) and (20,5,10,10) give (0,0,30,15).
		// An element with an empty box is an Error. A layer with no elements gives an empty
		// rectangle.
		final IlvRect bound = new IlvRect();

		graph.apply(new IltcApplyToElement() {
			public void apply(IltcGraphicElement elem) {
				if (elem._mlayer == layer) {
					IlvRect b = elem.getBoundingBox();
					if (b.isEmpty()) {
						throw new Error("computeBoundingBox: empty bbox from "
								+ elem + ", " + elem.getGraphic());
					}
					if (bound.isEmpty())
						bound.reshape(b.x, b.y, b.width, b.height);
					else
						bound.add(b);
				}
			}
		});

		return bound;
	}

	/**
	 * Computes the box the elements of one layer will have at their attachment bounds, not where
	 * their graphics are now. tr is scratch and is overwritten for each element with the mapping
	 * from the element's rect to its attachment bounds. mark is set when at least one element
	 * belongs to the layer; otherwise the result stays empty. Any empty element box is an Error.
	 */
	private static IlvRect computeNewBoundingBox(IltcGraphicModifier graph,
			final IltcLayer layer, final IlvTransformer tr, final Mark mark) {
		final IlvRect bound = new IlvRect();

		graph.apply(new IltcApplyToElement() {
			public void apply(IltcGraphicElement elem) {
				if (elem._mlayer == layer) {
					IlvGraphic g = elem.getGraphic();
					IlvRect r;
					if (g instanceof IltcGraphicElement.Graphic)
						r = ((IltcGraphicElement.Graphic) g).boundingBox(null,
								elem.getAttachmentBounds());
					else {
						IlvTransformer.computeTransformer(elem.getRect(), elem
								.getAttachmentBounds(), tr);
						r = g.boundingBox(tr);
					}
					if (r.isEmpty()) {
						throw new Error("computeNewBoundingBox: empty bbox from "
								+ elem + ", " + g);
					}
					if (bound.isEmpty())
						bound.reshape(r.x, r.y, r.width, r.height);
					else
						bound.add(r);
					mark.mark();
				}
			}
		});

		return bound;
	}

	private static IltcLayer newLayer(IltcCompositeManager owner,
			IlvManager manager, int index) {
		return new IltcLayer(manager, index, owner);
	}

	/**
	 * The element graphics are bound to the part and given their interactors, and the part box is
	 * set, all before the part is added. The manager thus registers the part at its final bounds,
	 * in the manager layer chosen for agraph. The part is neither movable nor editable by itself;
	 * translateObject and the other methods here move all parts together.
	 */
	private static void addPartToManager(IlvManager manager,
			final IltcCompositeGraphic agraph, final IltcCompositePart part) {
		final IltcLayer layer = part.getMacroLayer();
		final IlvRect bound = computeBoundingBox(agraph, layer);

		agraph.apply(new IltcApplyToElement() {
			public void apply(IltcGraphicElement elem) {
				if (elem._mlayer == layer) {
					IlvGraphic g = elem.getGraphic();
					g.setGraphicBag(part);
					g.setObjectInteractor(agraph.getInteractor(elem));
				}
			}
		});

		part._setBoundingBox(bound);
		manager.addObject(part, layer.getLayerFor(manager, agraph).getIndex(),
				true);
		manager.setMovable(part, false);
		manager.setEditable(part, false);
	}

	private static void removeParts(IlvManager manager,
			IltcCompositeGraphic agraph) {
		int nparts = agraph.parts.size();
		for (int i = 0; i < nparts; i++) {
			IltcCompositePart part = (IltcCompositePart) agraph.parts.elementAt(i);
			manager.removeObject(part, true);
		}
	}

	private static void redrawParts(IlvManager manager,
			IltcCompositeGraphic agraph) {
		int nparts = agraph.parts.size();
		for (int i = 0; i < nparts; i++) {
			IltcCompositePart part = (IltcCompositePart) agraph.parts.elementAt(i);
			manager.reDrawObj(part);
		}
	}

	/**
	 * Runs inside manager.applyToObject so the manager sees the part box before and after the
	 * move. The part box and each element of the layer move by the same vector. Elements whose
	 * graphic is not an IltcGraphicElement.Graphic also keep a rect that must follow, and their
	 * cached box is invalidated.
	 */
	private static void translatePart(IlvManager manager,
			final IltcCompositeGraphic agraph, final IltcCompositePart part,
			final float dx, final float dy) {
		final IltcLayer layer = part.getMacroLayer();

		manager.applyToObject(part, new IlvApplyObject() {
			public void apply(IlvGraphic g, Object arg) {
				part._getBoundingBox().translate(dx, dy);
				agraph.apply(new IltcApplyToElement() {
					public void apply(IltcGraphicElement elem) {
						if (elem._mlayer == layer) {
							IlvGraphic g = elem.getGraphic();
							g.translate(dx, dy);
							if (!(g instanceof IltcGraphicElement.Graphic)) {
								IlvRect r = elem.getRect();
								r.x += dx;
								r.y += dy;
								elem.invalidateBoundingBox();
							}
						}
					}
				});
			}
		}, null, true);

	}

	/**
	 * Same scheme as translatePart with a transformer. Inside the part's bracket, tr is applied to
	 * the part box, the element graphics and, for non-Graphic elements, their rects.
	 */
	private static void transformPart(IlvManager manager,
			final IltcCompositeGraphic agraph, final IltcCompositePart part,
			final IlvTransformer tr) {
		final IltcLayer layer = part.getMacroLayer();

		manager.applyToObject(part, new IlvApplyObject() {
			public void apply(IlvGraphic g, Object arg) {
				tr.apply(part._getBoundingBox());
				agraph.apply(new IltcApplyToElement() {
					public void apply(IltcGraphicElement elem) {
						if (elem._mlayer == layer) {
							IlvGraphic g = elem.getGraphic();
							g.applyTransform(tr);
							if (!(g instanceof IltcGraphicElement.Graphic)) {
								IlvRect r = elem.getRect();
								tr.apply(r);
								elem.invalidateBoundingBox();
							}
						}
					}
				});
			}
		}, null, true);

	}

	/**
	 * Recursion runs from the last part down to index 0 and nests one manager.applyToObject call
	 * per part, so the reshape and the new part boxes happen while every part is bracketed at
	 * once. With three parts, applyToObject(part 2) wraps applyToObject(part 1), which wraps
	 * applyToObject(part 0). The innermost level then runs the reshape and recomputes all three
	 * boxes.
	 */
	private static void reshapePartsUpTo(final IlvManager manager,
			final IltcCompositeGraphic agraph,
			final IltcReshapeComposite reshape, final int index) {
		if (index == 0) {
			reshape.apply(agraph);

			int nparts = agraph.parts.size();
			for (int i = 0; i < nparts; i++) {
				IltcCompositePart part = (IltcCompositePart) agraph.parts
						.elementAt(i);
				part._setBoundingBox(computeBoundingBox(agraph, part
						.getMacroLayer()));
			}
		} else {
			IltcCompositePart part = (IltcCompositePart) agraph.parts
					.elementAt(index - 1);

			manager.applyToObject(part, new IlvApplyObject() {
				public void apply(IlvGraphic g, Object arg) {
					reshapePartsUpTo(manager, agraph, reshape, index - 1);
				}
			}, null, true);
		}
	}

	/**
	 * Starting at parts.size() gives every part its own bracket.
	 */
	private static void reshapeParts(IlvManager manager,
			IltcCompositeGraphic agraph, final IltcReshapeComposite reshape) {
		reshapePartsUpTo(manager, agraph, reshape, agraph.parts.size());
	}

	/**
	 * Bounds are computed from attachment bounds outside the bracket. Only the assignment happens
	 * inside it.
	 */
	private static void updatePartBounds(IlvManager manager,
			final IltcGraphicModifier modifier, final IltcCompositePart part) {
		final IltcLayer layer = part.getMacroLayer();
		final IlvRect bounds = computeNewBoundingBox(modifier, layer,
				new IlvTransformer(), new Mark());

		manager.applyToObject(part, new IlvApplyObject() {
			public void apply(IlvGraphic g, Object arg) {
				part._setBoundingBox(bounds);
			}
		}, null, true);
	}

	/**
	 * Walks the parts from the last down to the first. The new aggregate is installed only at
	 * index 0, the innermost level, so every surviving part is inside its own applyToObject
	 * bracket when the hierarchy root changes. New boxes come from the aggregate before it is
	 * installed and use element attachment bounds.
	 */
	private static void replaceAggregateUpTo(final IlvManager manager,
			final IltcCompositeGraphic agraph,
			final IltcGraphicElementAggregate aggregate, final int index) {
		if (index == 0)
			ReplaceHierarchyRoot(agraph, aggregate);
		else {
			final IltcCompositePart part = (IltcCompositePart) agraph.parts
					.elementAt(index - 1);
			// A part that has a box is already in the manager. A part without one was just created
			// by assignLayers for a layer the old hierarchy did not use.
			if (part._getBoundingBox() != null) {
				final IltcLayer layer = part.getMacroLayer();
				final Mark mark = new Mark();
				final IlvRect newBox = computeNewBoundingBox(aggregate, layer,
						new IlvTransformer(), mark);
				// When the new aggregate has no element in this layer, the part leaves the manager
				// and the parts vector. Removing entry index - 1 is harmless because the recursion
				// only visits lower indexes afterwards.
				if (!mark.isMarked()) { // no element has this layer
					manager.removeObject(part, true);
					part._setBoundingBox(null);
					agraph.parts.removeElement(part);

					replaceAggregateUpTo(manager, agraph, aggregate, index - 1);
				} else {
					part.initPaletteResources();

					final IlvManagerLayer mlayer = layer.getLayerFor(manager,
							agraph);

					// The part stays in the same manager layer. Rebinding, the new box and the
					// rest of the recursion all run inside the part's own bracket.
					if (manager.getManagerLayer(part) == mlayer)
						manager.applyToObject(part, new IlvApplyObject() {
							public void apply(IlvGraphic g, Object arg) {
								aggregate
										.apply(new IltcApplyToElement() {
											public void apply(
													IltcGraphicElement elem) {
												if (elem._mlayer == layer) {
													IlvGraphic g = elem
															.getGraphic();
													g.setGraphicBag(part);
													g
															.setObjectInteractor(agraph
																	.getInteractor(elem));
												}
											}
										});
								part._setBoundingBox(newBox);
								replaceAggregateUpTo(manager, agraph,
										aggregate, index - 1);
							}
						}, null, true);
					else { // the part moves to another manager layer

						// The part is taken out before rebinding and put back only after the
						// recursion. It therefore enters the new manager layer with its new box,
						// and only after the root has been replaced.
						manager.removeObject(part, true);
						aggregate
								.apply(new IltcApplyToElement() {
									public void apply(IltcGraphicElement elem) {
										if (elem._mlayer == layer) {
											IlvGraphic g = elem.getGraphic();
											g.setGraphicBag(part);
											g
													.setObjectInteractor(agraph
															.getInteractor(elem));
										}
									}
								});
						part._setBoundingBox(newBox);
						replaceAggregateUpTo(manager, agraph, aggregate,
								index - 1);
						manager.addObject(part, mlayer.getIndex(), true);
					}

				}
			} else {
				// The recursion comes first so the new root is installed before addPartToManager
				// computes this part's box from agraph.
				replaceAggregateUpTo(manager, agraph, aggregate, index - 1);

				part.initPaletteResources();

				addPartToManager(manager, agraph, part);
			}
		}
	}

	/**
	 * Starting at parts.size() covers every part, including those ensurePart appended for layers
	 * new to this aggregate.
	 */
	private static void replaceAggregate(final IlvManager manager,
			final IltcCompositeGraphic agraph,
			final IltcGraphicElementAggregate aggregate) {
		replaceAggregateUpTo(manager, agraph, aggregate, agraph.parts.size());
	}

	private IlvManagerLayer addManagerLayer(int at) {
		_manager.addLayer(at);
		IlvManagerLayer mlayer = _manager.getManagerLayer(at);
		mlayer.setProperty(
				"SkipMapLayerCreationPropertyName",
				Boolean.TRUE);
		return mlayer;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Layer policies.
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the layer policy for this composite manager. If a layer policy
	 * has not yet been specified, one will be lazily created.
	 * 
	 * @see #setLayerPolicy
	 */
	public IltcLayerPolicy getLayerPolicy() {
		// With the default factory this never returns null. destroyLayer calls it, so removing a
		// layer while no policy is set first attaches the default policy, which adds its own
		// insertion layer.
		if (_layerPolicy == null)
			setLayerPolicy(DefaultLayerPolicy.create(this));
		return _layerPolicy;
	}

	/**
	 * Selects the layer policy for this composite manager.
	 * 
	 * <p>
	 * The current layer policy, if any, is detached from this composite
	 * manager, then the new layer policy, if not null, is attached to it.
	 * 
	 * @see IltcLayerPolicy
	 */
	public void setLayerPolicy(IltcLayerPolicy policy) {
		if (_layerPolicy == policy)
			return;

		// The field is switched before the old policy is detached. While the old policy removes
		// its layers, destroyLayer therefore consults the new policy's isRemovable. A freshly
		// created default policy has no insertion layer yet, so it lets the old one go.
		IltcLayerPolicy oldPolicy = _layerPolicy;
		_layerPolicy = policy;

		if (oldPolicy != null)
			oldPolicy.detach(this);

		if (_layerPolicy != null)
			_layerPolicy.attach(this);
	}

	/**
	 * Returns the layer to use by default when inserting a node or link with no
	 * explicit layer information.
	 */
	public IltcLayer getInsertionLayer() {
		return insertionLayer;
	}

	/**
	 * Sets the layer to use by default when inserting a node or link with no
	 * explicit layer information. The argument must be one of this
	 * IltcCompositeManager's existing layers.
	 * <p>
	 * Remarks: the default {@link #setLayerPolicy(IltcLayerPolicy) layer
	 * policy} sets this layer when it is attached.
	 * 
	 * @param layer
	 *            the layer to set as a default.
	 * @see #getInsertionLayer
	 * @see #removeLayer(IltcLayer)
	 */
	public void setInsertionLayer(IltcLayer layer) {
		// null clears the insertion layer; any other layer must belong to this manager.
		if (layer != null && _macroLayers.indexOf(layer) < 0)
			throw new Error("layer does not belong to this manager");

		insertionLayer = layer;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Layout proxy management.
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the hidden JViews layer that holds the layout proxies of the
	 * managed graphics.
	 * <p>
	 * You must not call any methods of the returned layer.
	 * 
	 * @return A manager layer
	 */
	public IlvManagerLayer getProxyLayer() {
		return layoutProxyLayer;
	}

	protected void addLayoutProxyObject(IltcCompositeGraphic agraph) {
		_manager.addObject(agraph.layoutProxy, layoutProxyLayer.getIndex(), false);
	}

	protected void removeLayoutProxyObject(IltcCompositeGraphic agraph) {
		_manager.removeObject(agraph.layoutProxy, false);
	}

	// agraph can be null
	protected void applyToLayoutProxy(IltcCompositeGraphic agraph,
			IlvGraphic g, IlvApplyObject ao, Object arg) {
		if (g != null) {
			_manager.applyToObject(g, ao, arg, true);
		} else
			ao.apply(g, arg);
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Interactive proxy management.
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the manager layer containing all the interactive proxies. You
	 * should not add, change or remove anything from this manager layer.
	 */
	public IlvManagerLayer getInteractiveProxyLayer() {
		return interactiveProxyLayer;
	}

	// call before adding a proxy to the interactive proxy layer
	private final void syncZoomTransformers(IltcCompositeInteractiveProxy o) {
		// The proxy receives the current instances by reference. The setters here install new
		// transformer objects rather than changing existing ones, so a proxy keeps the previous
		// ones until it is synced again.
		o._zoomTransformer = zoomTransformer;
		o._zoomTransformerInverse = zoomTransformerInverse;
	}

	protected void addInteractiveProxyObject(IltcCompositeGraphic agraph) {
		syncZoomTransformers(agraph.interactiveProxy);

		// Every added proxy receives proxyInteractor. Selection is set without redraw, and
		// selectable is only changed when the graphic is not selectable.
		_manager.addObject(agraph.interactiveProxy, interactiveProxyLayer.getIndex(), false);

		agraph.interactiveProxy.setObjectInteractor(proxyInteractor);

		if (agraph.isSelected())
			_manager.setSelected(agraph.interactiveProxy, true, false);

		if (!agraph.isSelectable())
			_manager.setSelectable(agraph.interactiveProxy, false);

		_manager.setMovable(agraph.interactiveProxy, agraph.isMovable());
	}

	protected void removeInteractiveProxyObject(IltcCompositeGraphic agraph) {
		_manager.removeObject(agraph.interactiveProxy, false);
	}

	private void applyToGraphic(IlvGraphic g, IlvApplyObject ao, Object arg) {
		if (g != null)
			_manager.applyToObject(g, ao, arg, false);
		else
			ao.apply(g, arg);
	}

	/**
	 * Nests three steps: the layout proxy bracket, then the interactive proxy bracket, then l.
	 * Both proxies are thus bracketed while the parts change. An absent proxy is passed as null
	 * and the function is applied directly. The zoom transformers are copied to the interactive
	 * proxy before its bracket closes.
	 */
	private void applyToProxies(final IltcCompositeGraphic agraph,
			final Lambda l) {
		applyToLayoutProxy(agraph, agraph.layoutProxyPresent ? agraph.layoutProxy : null,
				new IlvApplyObject() {
					public void apply(IlvGraphic g, Object arg) {
						applyToGraphic(agraph.interactiveProxyPresent ? agraph.interactiveProxy : null,
								new IlvApplyObject() {
									public void apply(IlvGraphic g, Object arg) {
										l.apply();
										syncZoomTransformers(agraph.interactiveProxy);
									}
								}, null);

						// After the change the proxy's selected, selectable and movable flags are
						// set again from agraph.
						if (agraph.interactiveProxyPresent) {
							_manager.setSelected(agraph.interactiveProxy, agraph.isSelected(),
									true);
							_manager.setSelectable(agraph.interactiveProxy, agraph
									.isSelectable());
							_manager.setMovable(agraph.interactiveProxy, agraph.isMovable());
						}
					}
				}, null);
	}

	// /////////////////////////////////
	// Invisible layer management.
	// /////////////////////////////////

	public IltcLayer getInvisibleLayer() {
		return invisibleLayer;
	}

	/**
	 * @param invisible
	 *            false for default visibility, true to stick to the invisible
	 *            layer
	 */
	public void setForcedInvisible(IltcCompositeGraphic agraph,
			boolean invisible) {
		agraph.forcedLayer = invisible ? invisibleLayer : null;
	}

	// ///////////////////////////////////
	// Miscellaneous.
	// ///////////////////////////////////

	// finds the object part for layer, null otherwise
	static IltcCompositePart findPart(IltcCompositeGraphic agraph,
			IltcLayer layer) {
		// Returns the first part whose macro layer is the argument, compared by identity, or null.
		int nparts = agraph.parts.size();
		for (int i = 0; i < nparts; i++) {
			IltcCompositePart part = (IltcCompositePart) agraph.parts.elementAt(i);
			if (part.getMacroLayer() == layer)
				return part;
		}
		return null;
	}

	// makes sure there is a part for layer
	static void ensurePart(IltcCompositeGraphic agraph, IltcLayer layer) {
		// At most one part per macro layer. A new part is appended at the end without a box, which
		// replaceAggregateUpTo reads as not yet in the manager.
		int nparts = agraph.parts.size();
		for (int i = 0; i < nparts; i++) {
			if (((IltcCompositePart) agraph.parts.elementAt(i)).getMacroLayer() == layer)
				return;
		}

		agraph.parts.addElement(agraph.createCompositePart(layer));
	}

	// returns the IlvRect bounding - total of parts' bounding-boxes.
	static IlvRect computeFullBoundingBox(IltcCompositeGraphic agraph) {
		// Every part must already have a nonempty box, otherwise it is an Error. No parts gives an
		// empty rectangle.
		IlvRect bound = new IlvRect();
		int nparts = agraph.parts.size();
		for (int i = 0; i < nparts; i++) {
			IltcCompositePart part = (IltcCompositePart) agraph.parts.elementAt(i);
			if (part._getBoundingBox() == null) {
				throw new Error(
						"ilog.tgo.composite.IltcCompositeManager.computeFullBoundingBox internal error, graphic = "
								+ agraph + ", part = " + part);
			}
			IlvRect pbox = part._getBoundingBox();
			if (pbox.isEmpty()) {
				throw new Error("computeFullBoundingBox: empty bbox from "
						+ part);
			}
			if (bound.isEmpty())
				bound.reshape(pbox.x, pbox.y, pbox.width, pbox.height);
			else
				bound.add(pbox);
		}
		return bound;
	}

	// assigns macro layers to the elements of the graph
	private void assignLayers(final IltcCompositeGraphic agraph,
			IltcGraphicModifier graph) {
		// same policy and default layer for all, find out now
		final IltcLayer layer = agraph.forcedLayer;
		// A forced layer overrides the policy for every element. The policy's default layer is
		// fetched only when nothing is forced and the graphic follows the default.
		final IltcLayerPolicy layerPolicy = getLayerPolicy();
		if (layer == null && agraph.useDefaultLayer)
			agraph.layer = layerPolicy.getDefaultLayer(agraph);

		final IltcLayer defaultLayer = agraph.layer;

		graph.apply(new IltcApplyToElement() {
			public void apply(IltcGraphicElement elem) {
				if (layer != null)
					elem._mlayer = layer;
				else {
					elem._mlayer = layerPolicy.getElementLayer(agraph, elem);

					// use default layer if none returned
					if (elem._mlayer == null)
						elem._mlayer = defaultLayer;
				}
				// Adds a part for each layer in use. Parts of layers no longer used are not
				// removed here; replaceAggregateUpTo does that.
				ensurePart(agraph, elem._mlayer);
			}
		});
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Object management.
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * Tells whether an IltcCompositeGraphic object is already managed by this
	 * composite manager.
	 * 
	 * @param agraph
	 *            the graphic object you want to check the state of.
	 * @return true if the object is managed by this composite manager, false
	 *         if it is not managed by any composite manager.
	 * @exception Error
	 *                the object is managed by another composite manager, or
	 *                its proxies are not contained in the IlvManager.
	 */
	public boolean isManaged(IltcCompositeGraphic agraph) {
		// Returns false only when there is no owner. Another owner or a missing proxy is an Error.
		if (agraph.manager == null)
			return false;
		if (agraph.manager != this) {
			throw new Error(
					"ilog.tgo.composite.IltcCompositeManager: object is managed by another IltcCompositeManager");
		}
		if (agraph.layoutProxyPresent && !_manager.isManaged(agraph.layoutProxy)) {
			throw new Error(
					"ilog.tgo.composite.IltcCompositeManager internal error: _layoutProxy is not contained in subordinate IlvManager - maybe IlvGrapher.deleteAll was called without first calling IltCompositeGrapher.removeAllGraphics?");
		}
		if (agraph.interactiveProxyPresent && !_manager.isManaged(agraph.interactiveProxy)) {
			throw new Error(
					"ilog.tgo.composite.IltcCompositeManager internal error: _interactiveProxy is not contained in subordinate IlvManager");
		}
		return true;
	}

	void checkConsistency(IltcCompositeGraphic agraph, boolean assertManaged) {
		// true requires this owner and both present proxies in the manager; false requires no
		// owner at all.
		if (assertManaged) {
			if (agraph.manager == null) {
				throw new Error(
						"ilog.tgo.composite.IltcCompositeManager: assertion failed: object is not in an IltcCompositeManager");
			}
			if (agraph.manager != this) {
				throw new Error(
						"ilog.tgo.composite.IltcCompositeManager: object is managed by another IltcCompositeManager");
			}
			if (agraph.layoutProxyPresent && !_manager.isManaged(agraph.layoutProxy)) {
				throw new Error(
						"ilog.tgo.composite.IltcCompositeManager internal error: _layoutProxy is not contained in subordinate IlvManager - maybe IlvGrapher.deleteAll was called without first calling IltCompositeGrapher.removeAllGraphics?");
			}
			if (agraph.interactiveProxyPresent && !_manager.isManaged(agraph.interactiveProxy)) {
				throw new Error(
						"ilog.tgo.composite.IltcCompositeManager internal error: _interactiveProxy is not contained in subordinate IlvManager");
			}
		} else if (agraph.manager != null) {
			throw new Error(
					"ilog.tgo.composite.IltcCompositeManager: assertion failed: object is in an IltcCompositeManager");
		}
	}

	/**
	 * The owner is set before layers are assigned, and the graphic must arrive with no parts. A
	 * null layer means the graphic follows the policy's default layer. Proxies are added only when
	 * addLaprx is true; applyToObject passes false because its proxies stay in place.
	 */
	private void addObjectInternal(IltcCompositeGraphic agraph,
			IltcLayer layer, boolean addLaprx) {
		// add object to manager
		if (agraph.manager != null)
			throw new Error(
					"IltcCompositeManager.addObjectInternal: object already in a manager");
		agraph.manager = this;

		agraph.layer = layer;
		agraph.useDefaultLayer = layer == null;

		if (!agraph.parts.isEmpty())
			throw new Error(
					"ilog.tgo.composite.IltcCompositeManager: inconsistency in addObjectInternal");

		assignLayers(agraph, agraph);

		synchronized (_manager.getTreeLock()) {
			_manager.setContentsAdjusting(true);
			// Contents adjusting is switched off again even on failure. A RuntimeException is
			// printed and rethrown.
			try {
				int nparts = agraph.parts.size();
				for (int i = 0; i < nparts; i++) {
					IltcCompositePart part = (IltcCompositePart) agraph.parts
							.elementAt(i);
					part.initPaletteResources();
					addPartToManager(_manager, agraph, part);
				}

				if (addLaprx) {
					if (agraph.isLayoutProxyPresent())
						addLayoutProxyObject(agraph);

					if (agraph.isInteractiveProxyPresent())
						addInteractiveProxyObject(agraph);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				throw e; // re-throw it
			} finally {
				_manager.setContentsAdjusting(false);
			}
		}
	}

	/**
	 * Adds an IltcCompositeGraphic object to this composite manager for
	 * display, using the insertion layer.
	 * <p>
	 * For each element (node or link) in the argument graph, the layer policy
	 * gets to determine what layers are to be used for this element.
	 * 
	 * @param agraph
	 *            the graphic object to be added to this graph.
	 * @exception Error
	 *                The object is already managed.
	 */
	public void addObject(IltcCompositeGraphic agraph) {
		// The whole add runs under the tree lock, with consistency checked before and after.
		synchronized (_manager.getTreeLock()) {
			checkConsistency(agraph, false); // should not be managed
			addObject(agraph, insertionLayer, false);
			checkConsistency(agraph, true); // now should be managed
		}
	}

	/**
	 * Adds an IltcCompositeGraphic object to this composite manager for
	 * display, and inserts it into a specific graph layer.
	 * 
	 * @param agraph
	 *            the graphic object to be added to this graph.
	 * @param layer
	 *            the layer in which to insert the argument graph.
	 * @exception Error
	 *                the object is already managed.
	 */
	public void addObject(IltcCompositeGraphic agraph, IltcLayer layer) {
		synchronized (_manager.getTreeLock()) {
			checkConsistency(agraph, false); // should not be managed
			addObject(agraph, layer, false);
			checkConsistency(agraph, true); // now should be managed
		}
	}

	protected void addObject(IltcCompositeGraphic agraph, IltcLayer layer,
			boolean internal) {
		// Internal calls skip managedGraphics and the add notification. These are the
		// remove-and-re-add rounds of applyToObject.
		if (!internal) {
			// add object to global list
			managedGraphics.add(agraph);
			agraph.noteAddToCompositeManager(this);
		}

		addObjectInternal(agraph, layer, true);
	}

	/**
	 * Takes no tree lock; callers hold it. Proxies go first, then parts. The parts vector is
	 * emptied and the owner cleared last, so addObjectInternal can run again afterwards.
	 */
	private void removeObjectInternal(IltcCompositeGraphic agraph, boolean rmvLaprx) {
		_manager.setContentsAdjusting(true);
		try {
			if (rmvLaprx) {
				if (agraph.isInteractiveProxyPresent())
					removeInteractiveProxyObject(agraph);
				if (agraph.isLayoutProxyPresent())
					removeLayoutProxyObject(agraph);
			}

			// delete all parts
			removeParts(_manager, agraph);

			agraph.parts.removeAllElements();
			agraph.manager = null;
		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e; // re-throw it
		} finally {
			_manager.setContentsAdjusting(false);
		}
	}

	/**
	 * Removes an IltcCompositeGraphic object from this composite manager.
	 * 
	 * @param agraph
	 *            the graphic object to be removed.
	 * @exception Error
	 *                The object was not previously added with addObject, or
	 *                addObject(obj, layer).
	 */
	public void removeObject(IltcCompositeGraphic agraph) {
		synchronized (_manager.getTreeLock()) {
			checkConsistency(agraph, true); // should be managed
			removeObject(agraph, false);
			checkConsistency(agraph, false); // should not be managed
		}
	}

	protected void removeObject(IltcCompositeGraphic agraph, boolean internal) {
		// Java locks are reentrant, so this is fine when removeObject(agraph) already holds the
		// tree lock. The notification runs after this lock is released.
		synchronized (_manager.getTreeLock()) {
			removeObjectInternal(agraph, true);
		}

		if (!internal) {
			managedGraphics.remove(agraph);
			agraph.noteRemoveFromCompositeManager(this);
		}
	}

	/**
	 * Redraws all the parts of the argument graph.
	 * 
	 * @param agraph
	 *            the graph to redraw.
	 */
	public void reDrawObject(IltcCompositeGraphic agraph) {
		redrawParts(_manager, agraph);
	}

	/**
	 * This method is called every time an object managed by this graph has been
	 * changed by one of the modification methods of this class. It does
	 * nothing by default and can be overridden.
	 * 
	 * @param agraph
	 *            the graphic object that has been changed.
	 * @param isLayoutProxyChanged
	 *            <code>true</code> if the layout proxy shape of this object
	 *            may have changed
	 * @see #translateObject
	 * @see #updatePositions
	 * @see #applyTransformObject
	 * @see #replaceHierarchyRoot
	 * @see #applyToObject(IltcCompositeGraphic, IltcApplyToElement)
	 * @see #applyToObject(IltcCompositeGraphic, IlvApplyObject, Object)
	 * @see #applyToObject(IltcCompositeGraphic, IltcApplyToComposite)
	 */
	public void objectChanged(IltcCompositeGraphic agraph,
			boolean isLayoutProxyChanged) {
		// override me
	}

	/**
	 * Translates all the elements in the argument graph by a vector of (
	 * <code>dx</code>, <code>dy</code>). By contrast with
	 * <code>translateObject</code>, this method does not generate any
	 * notification events and does not update the proxies.
	 */
	public static void TranslateObject(final IltcCompositeGraphic agraph,
			final float dx, final float dy) {
		// A zero vector is a no-op. Otherwise every part must already have a box, since part boxes
		// are translated directly.
		if (dx == 0 && dy == 0) {
			return;
		}

		agraph.apply(new IltcApplyToElement() {
			public void apply(IltcGraphicElement elem) {
				IlvGraphic g = elem.getGraphic();
				g.translate(dx, dy);
				if (!(g instanceof IltcGraphicElement.Graphic)) {
					IlvRect r = elem.getRect();
					r.x += dx;
					r.y += dy;
					elem.invalidateBoundingBox();
				}
			}
		});

		int nparts = agraph.parts.size();
		for (int i = 0; i < nparts; i++)
			((IltcCompositePart) agraph.parts.elementAt(i))._getBoundingBox()
					.translate(dx, dy);
	}

	/**
	 * Translates all the elements in the argument graph by a vector offset (
	 * <code>dx</code>, <code>dy</code>).
	 * <p>
	 * This method moves the graph and its proxies and then calls
	 * {@link #objectChanged(IltcCompositeGraphic, boolean)}.
	 * 
	 * @param agraph
	 *            the composite graph you want to translate.
	 * @param dx
	 *            the distance to translate in the x direction.
	 * @param dy
	 *            the distance to translate in the y direction.
	 * @see #objectChanged
	 */
	public void translateObject(final IltcCompositeGraphic agraph,
			final float dx, final float dy) {
		// A zero vector returns before the consistency check, so even an unmanaged graphic passes.
		// objectChanged below runs after the lock is released and contents adjusting is off.
		if (dx == 0 && dy == 0) {
			return;
		}

		checkConsistency(agraph, true); // should be managed
		synchronized (_manager.getTreeLock()) {
			_manager.setContentsAdjusting(true);
			try {
				applyToProxies(agraph, new Lambda() {
					public void apply() {
						int nparts = agraph.parts.size();
						for (int i = 0; i < nparts; i++) {
							IltcCompositePart part = (IltcCompositePart) agraph.parts
									.elementAt(i);

							translatePart(_manager, agraph, part, dx, dy);
						}
					}
				});
			} catch (RuntimeException e) {
				e.printStackTrace();
				throw e; // re-throw it
			} finally {
				_manager.setContentsAdjusting(false);
			}
		}

		objectChanged(agraph, true);
		checkConsistency(agraph, true); // should be managed
	}

	/**
	 * Applies the argument transformer to all the objects in the argument graph
	 * .
	 * 
	 * By contrast with <code>applyTransformObject</code>, this method does
	 * not generate any notification events and does not update the proxies.
	 * 
	 */
	public void ApplyTransformObject(IltcCompositeGraphic agraph,
			final IlvTransformer tr) {
		// A null or identity transformer is a no-op. Otherwise every part must already have a box.
		if (tr == null || tr.isIdentity())
			return;

		agraph.apply(new IltcApplyToElement() {
			public void apply(IltcGraphicElement elem) {
				IlvGraphic g = elem.getGraphic();
				g.applyTransform(tr);
				if (!(g instanceof IltcGraphicElement.Graphic)) {
					IlvRect r = elem.getRect();
					tr.apply(r);
					elem.invalidateBoundingBox();
				}
			}
		});

		int nparts = agraph.parts.size();
		for (int i = 0; i < nparts; i++)
			tr.apply(((IltcCompositePart) agraph.parts.elementAt(i))
					._getBoundingBox());
	}

	/**
	 * Applies the argument transformer to all the objects in the argument
	 * graph.
	 * <p>
	 * This method transforms the graph and its proxies and then calls
	 * {@link #objectChanged(IltcCompositeGraphic, boolean)}.
	 * 
	 * @param agraph
	 *            the composite graph you want to transform.
	 * @param tr
	 *            the transformation to apply.
	 * @see IlvTransformer
	 */
	public void applyTransformObject(final IltcCompositeGraphic agraph,
			final IlvTransformer tr) {
		if (tr == null || tr.isIdentity())
			return;

		checkConsistency(agraph, true); // should be managed
		synchronized (_manager.getTreeLock()) {
			_manager.setContentsAdjusting(true);
			try {
				applyToProxies(agraph, new Lambda() {
					public void apply() {
						int nparts = agraph.parts.size();
						for (int i = 0; i < nparts; i++) {
							IltcCompositePart part = (IltcCompositePart) agraph.parts
									.elementAt(i);

							transformPart(_manager, agraph, part, tr);
						}
					}
				});
			} catch (RuntimeException e) {
				e.printStackTrace();
				throw e; // re-throw it
			} finally {
				_manager.setContentsAdjusting(false);
			}
		}

		objectChanged(agraph, true);
		checkConsistency(agraph, true); // should be managed
	}

	/**
	 * Updates the positions of the elements of the graph with the actual
	 * positions of their graphic objects, which may have changed.
	 * <p>
	 * This operation is required if you move or resize an element of the graph
	 * by using the usual JViews techniques.
	 * 
	 * @param agraph
	 *            the composite graph you want to update.
	 * @see IlvGraphic
	 */
	public void updatePositions(IltcCompositeGraphic agraph) {
		if (agraph.manager == null) {
			checkConsistency(agraph, false); // should not be managed
			UpdatePositions(agraph);
			checkConsistency(agraph, false); // should not be managed
		} else {
			checkConsistency(agraph, true); // should be managed

			// The layout proxy shape is captured here and compared with equals afterwards.
			// objectChanged is told whether it differs.
			Object oldLaShape = agraph.getLayoutProxyShape();

			synchronized (_manager.getTreeLock()) {
				_manager.setContentsAdjusting(true);
				try {
					applyToProxies(agraph, new Lambda() {
						public void apply() {
							UpdatePositions(agraph);
							int nparts = agraph.parts.size();
							for (int i = 0; i < nparts; i++) {
								IltcCompositePart part = (IltcCompositePart) agraph.parts
										.elementAt(i);
								updatePartBounds(_manager, agraph, part);
							}
						}
					});
				} catch (RuntimeException e) {
					e.printStackTrace();
					throw e; // re-throw it
				} finally {
					_manager.setContentsAdjusting(false);
				}
			}

			objectChanged(agraph, !oldLaShape.equals(agraph
					.getLayoutProxyShape()));
			checkConsistency(agraph, true); // should be managed
		}
	}

	/**
	 * Moves and resizes the graphic objects of the elements to their
	 * attachment bounds. This method is used for graphs that are not managed;
	 * see {@link #updatePositions}.
	 * 
	 * @param graph
	 *            the graph you want to update.
	 * @see IlvGraphic
	 */
	public static void UpdatePositions(IltcGraphicModifier graph) {
		graph.apply(new IltcApplyToElement() {
			public void apply(IltcGraphicElement elem) {
				IlvGraphic g = elem.getGraphic();
				// Graphic elements are always moved. Others move only when the attachment bounds
				// differ from their rect. That rect is updated field by field, so the element
				// keeps the same instance, and the box is invalidated before the graphic moves.
				if (g instanceof IltcGraphicElement.Graphic)
					g.moveResize(elem.getAttachmentBounds());
				else {
					final IlvRect r = elem.getRect();
					IlvRect newr = elem.getAttachmentBounds();
					if (!newr.equals(r)) {
						r.x = newr.x;
						r.y = newr.y;
						r.width = newr.width;
						r.height = newr.height;
						elem.invalidateBoundingBox();
						g.moveResize(r);
					}
				}
			}
		});
	}

	/**
	 * Installs a new GraphicElementAggregate hierarchy into a graph. An
	 * aggregate defines the visual representation of an element (node or link)
	 * in the graph.
	 * 
	 * @param agraph
	 *            the composite graph you want to change the representation of.
	 * @param aggr
	 *            the aggregate to be installed.
	 */

	public static void ReplaceHierarchyRoot(IltcCompositeGraphic agraph,
			IltcGraphicElementAggregate aggr) {
		IltcGraphicChild root = agraph.getHierarchyRoot();
		// Resources are dropped while the old root is still installed. The old root is detached
		// before the new one is set.
		agraph.dropResources();
		root.setParent(null);
		agraph.setHierarchyRoot(aggr);
	}

	/**
	 * Installs a new GraphicElementAggregate hierarchy into a graph. An
	 * aggregate defines the visual representation of an element (node or link)
	 * in the graph. If the graph is managed, its parts and proxies are updated.
	 * 
	 * @param agraph
	 *            the composite graph you want to change the representation of.
	 * @param aggregate
	 *            the aggregate to be installed.
	 */
	public void replaceHierarchyRoot(IltcCompositeGraphic agraph,
			final IltcGraphicElementAggregate aggregate) {
		if (agraph.manager == null) {
			checkConsistency(agraph, false); // should not be managed
			ReplaceHierarchyRoot(agraph, aggregate);
			checkConsistency(agraph, false); // should not be managed
		} else {
			checkConsistency(agraph, true); // should be managed

			Object oldLaShape = agraph.getLayoutProxyShape();

			synchronized (_manager.getTreeLock()) {
				_manager.setContentsAdjusting(true);
				try {
					applyToProxies(agraph, new Lambda() {
						public void apply() {
							// Layers are assigned for the new aggregate first, creating any
							// missing parts, and only then does replaceAggregate install it.
							assignLayers(agraph, aggregate);
							replaceAggregate(_manager, agraph, aggregate);
						}
					});
				} catch (RuntimeException e) {
					e.printStackTrace();
					throw e; // re-throw it
				} finally {
					_manager.setContentsAdjusting(false);
				}
			}

			objectChanged(agraph, !oldLaShape.equals(agraph
					.getLayoutProxyShape()));
			checkConsistency(agraph, true); // should be managed
		}
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Additional modification methods.
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * General interface for applying operations to a managed graph objects
	 * hierarchy.
	 * <p>
	 * If the graph is not managed, the functor is simply applied. Otherwise, a
	 * reshaping functor ({@link IltcReshapeComposite}) is applied in place;
	 * any other functor is applied after the parts of the graph have been
	 * removed, and the parts are added again afterwards.
	 * 
	 * @param agraph
	 *            the graph to apply the functor to.
	 * @param apply
	 *            the function object you want to apply to the graph.
	 * @see IltcApplyToComposite
	 * @see IltcCompositeGraphic#apply(IltcApplyToElement)
	 */
	public void applyToObject(final IltcCompositeGraphic agraph,
			final IltcApplyToComposite apply) {
		// isManaged throws if another manager owns the graphic. Unmanaged graphics just receive
		// the functor.
		if (!isManaged(agraph)) {
			apply.apply(agraph);
			return;
		}

		checkConsistency(agraph, true); // should be managed
		Object oldLaShape = agraph.getLayoutProxyShape();

		synchronized (_manager.getTreeLock()) {
			_manager.setContentsAdjusting(true);
			try {
				applyToProxies(agraph, apply instanceof IltcReshapeComposite ?
								   new Lambda() {
						public void apply() {
							reshapeParts(_manager, agraph,
										 (IltcReshapeComposite) apply);
						}
									   } :
								   new Lambda() {
						public void apply() {
							// Only an explicit layer is kept. A graphic on the default layer is
							// re-added with null so the policy picks again.
							IltcLayer oldInsertLayer = agraph.useDefaultLayer ? null :
									agraph.layer;
							// false keeps the proxies in the manager; applyToProxies brackets them
							// instead.
							removeObjectInternal(agraph, false);
							apply.apply(agraph);
							addObjectInternal(agraph, oldInsertLayer, false);
						}
									   }
				);
			} catch (RuntimeException e) {
				e.printStackTrace();
				throw e; // re-throw it
			} finally {
				_manager.setContentsAdjusting(false);
			}
		}

		objectChanged(agraph, !oldLaShape.equals(agraph.getLayoutProxyShape()));
		checkConsistency(agraph, true); // should be managed
	}

	/**
	 * Applies an IltcApplyToElement functor to the objects contained in the
	 * argument graph.
	 * <p>
	 * <code>applyToObject</code> removes the argument graph from this composite
	 * manager, applies the argument IltcApplyToElement functor, and then
	 * reinserts the graph, which has been modified.
	 * 
	 * @param agraph
	 *            the graph to apply functor to.
	 * @param elemFunctor
	 *            the function object you want to apply to the elements.
	 * @see IltcApplyToComposite
	 * @see IltcApplyToElement
	 * @see IltcCompositeGraphic#apply(IltcApplyToElement)
	 */
	public void applyToObject(IltcCompositeGraphic agraph,
			IltcApplyToElement elemFunctor) {
		// Re-adds with agraph.layer, which addObjectInternal then treats as explicit. A graphic
		// that followed the default layer keeps that layer from then on.
		Object oldLaShape = agraph.getLayoutProxyShape();
	        removeObject(agraph, true);
		agraph.apply(elemFunctor);
		addObject(agraph, agraph.layer, true);

		objectChanged(agraph, !oldLaShape.equals(agraph.getLayoutProxyShape()));
	}

	/**
	 * Applies an IlvApplyObject functor to the argument graph.
	 * <p>
	 * <code>applyToObject</code> removes the argument graph from this composite
	 * manager, applies the argument functor with the argument data, and then
	 * reinserts the graph, which has been modified.
	 * 
	 * @param agraph
	 *            the graph to apply functor to.
	 * @param fun
	 *            the IlvApplyObject functor object you want to apply to the
	 *            graph.
	 * @param data
	 *            the data to pass.
	 */
	public void applyToObject(IltcCompositeGraphic agraph, IlvApplyObject fun,
			Object data) {
		// Same re-add rule as the IltcApplyToElement variant: agraph.layer becomes the explicit
		// layer.
		Object oldLaShape = agraph.getLayoutProxyShape();

		removeObject(agraph, true);
		agraph.apply(fun, data);
		addObject(agraph, agraph.layer, true);

		objectChanged(agraph, !oldLaShape.equals(agraph.getLayoutProxyShape()));
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Layer management.
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns an enumeration of the layers of this composite manager.
	 */
	public Enumeration getLayers() {
		return _macroLayers.elements();
	}

	private IltcLayer insertLayerAbove(IltcLayer layer) {
		synchronized (_manager.getTreeLock()) {
			// The new layer starts at the argument's end index and follows it in _macroLayers,
			// which stays ordered from bottom to top. A layer of another manager is an Error.
			final int n = _macroLayers.indexOf(layer);
			if (n < 0)
				throw new Error("layer does not belong to this manager");

			IltcLayer alayer = newLayer(this, _manager, layer.getEndIndex());
			_macroLayers.insertElementAt(alayer, n + 1);
			return alayer;
		}
	}

	/**
	 * Adds a layer on top of the argument layer.
	 * <p>
	 * If the argument layer has closeOnTop layers, the new layer is added on
	 * top of the highest of them.
	 * 
	 * @param layer
	 *            the layer on which you want to add a layer on top.
	 * @return a new JTGO layer.
	 */
	public IltcLayer addLayerOnTop(IltcLayer layer) {
		// Climbs the closeOnTop chain so a layer and its close layers stay adjacent. For A with
		// closeOnTop B, the new layer goes above B.
		while (layer.closeOnTop != null)
			layer = layer.closeOnTop;
		return insertLayerAbove(layer);
	}

	private IltcLayer insertLayerBelow(IltcLayer layer) {
		synchronized (_manager.getTreeLock()) {
			final int n = _macroLayers.indexOf(layer);
			if (n < 0)
				throw new Error("layer does not belong to this manager");

			IltcLayer alayer = newLayer(this, _manager, layer.getStartIndex());
			_macroLayers.insertElementAt(alayer, n);
			return alayer;
		}
	}

	/**
	 * Adds a layer below the argument layer.
	 * <p>
	 * If the argument layer has closeBelow layers, the new layer is added
	 * below the lowest of them.
	 * 
	 * @param layer
	 *            the layer for which you want to add a layer below.
	 * @return a new JTGO layer.
	 */
	public IltcLayer addLayerBelow(IltcLayer layer) {
		// Descends the closeBelow chain for the same reason, so the new layer goes below the
		// lowest close layer.
		while (layer.closeBelow != null)
			layer = layer.closeBelow;
		return insertLayerBelow(layer);
	}

	/**
	 * Adds a layer on top of an existing JViews layer.
	 * 
	 * @param ajl
	 *            the JViews layer on which you want to add a JTGO layer on top.
	 * @return a new JTGO layer on top of the argument JViews layer.
	 */
	public IltcLayer addLayerOnTop(IlvManagerLayer ajl) {
		synchronized (_manager.getTreeLock()) {
			// The new layer starts just above ajl. Its rank in _macroLayers is the first macro
			// layer starting above that index. With macro layers starting at 0, 3 and 6 and ajl at
			// 3, index is 4 and the rank is 2.
			final int index = ajl.getIndex() + 1;

			int rkCloseBelow = 0;
			final int count = _macroLayers.size();
			while (rkCloseBelow < count
					&& ((IltcLayer) _macroLayers.elementAt(rkCloseBelow))
							.getStartIndex() <= index)
				rkCloseBelow++;

			IltcLayer alayer = newLayer(this, _manager, index);
			_macroLayers.insertElementAt(alayer, rkCloseBelow);
			return alayer;
		}
	}

	/**
	 * Adds a layer below an existing JViews layer.
	 * 
	 * @param ajl
	 *            the JViews layer for which you want to add a JTGO layer below.
	 * @return a new JTGO layer below the argument JViews layer.
	 */
	public IltcLayer addLayerBelow(IlvManagerLayer ajl) {
		synchronized (_manager.getTreeLock()) {
			// Same rank search as addLayerOnTop(IlvManagerLayer), with ajl's own index.
			final int index = ajl.getIndex();

			int rkCloseBelow = 0;
			final int count = _macroLayers.size();
			while (rkCloseBelow < count
					&& ((IltcLayer) _macroLayers.elementAt(rkCloseBelow))
							.getStartIndex() <= index)
				rkCloseBelow++;

			IltcLayer alayer = newLayer(this, _manager, index);
			_macroLayers.insertElementAt(alayer, rkCloseBelow);
			return alayer;
		}
	}

	/**
	 * Adds a JViews layer on top of an existing JTGO layer.
	 * 
	 * @param alayer
	 *            the layer on which you want to add a JViews layer on top.
	 * @return a new JViews layer on top of the argument layer.
	 */
	public IlvManagerLayer addIlvManagerLayerOnTop(IltcLayer alayer) {
		IlvManagerLayer ajl;
		synchronized (_manager.getTreeLock()) {
			ajl = addManagerLayer(alayer.getEndIndex());
		}
		return ajl;
	}

	/**
	 * Insert an existing JViews layer on top of an existing JTGO layer.
	 * 
	 * @param ajl
	 *            the JViews layer to insert.
	 * @param alayer
	 *            the layer on which you want to add a JViews layer on top.
	 */
	public void addIlvManagerLayerOnTop(IlvManagerLayer ajl, IltcLayer alayer) {
		synchronized (_manager.getTreeLock()) {
			_manager.addLayer(ajl, alayer.getEndIndex());
		}
	}

	/**
	 * Adds a JViews layer below an existing JTGO layer.
	 * 
	 * @param alayer
	 *            the layer for which you want to add a JViews layer below.
	 * @return a new JViews layer below the argument layer.
	 */
	public IlvManagerLayer addIlvManagerLayerBelow(IltcLayer alayer) {
		IlvManagerLayer ajl;
		synchronized (_manager.getTreeLock()) {
			ajl = addManagerLayer(alayer.getStartIndex());
		}
		return ajl;
	}

	/**
	 * Insert an existing JViews layer below an existing JTGO layer.
	 * 
	 * @param ajl
	 *            the JViews layer to insert.
	 * @param alayer
	 *            the layer for which you want to add a JViews layer below.
	 */
	public void addIlvManagerLayerBelow(IlvManagerLayer ajl, IltcLayer alayer) {
		synchronized (_manager.getTreeLock()) {
			_manager.addLayer(ajl, alayer.getStartIndex());
		}
	}

	/**
	 * Adds a graph layer on top of the other layers.
	 * 
	 * @return a newly created layer.
	 * @see #removeLayer
	 */
	public IltcLayer addLayerOnTop() {
		synchronized (_manager.getTreeLock()) {
			IltcLayer layer = newLayer(this, _manager, _manager
					.getLayersCount());
			_macroLayers.insertElementAt(layer, _macroLayers.size());
			return layer;
		}
	}

	/**
	 * Adds a graph layer at the bottom of the other layers.
	 * 
	 * @return a newly created layer.
	 * @see #removeLayer
	 */
	public IltcLayer addLayerAtBottom() {
		synchronized (_manager.getTreeLock()) {
			IltcLayer layer = newLayer(this, _manager, 0);
			_macroLayers.insertElementAt(layer, 0);
			return layer;
		}
	}

	/**
	 * Get the closeOnTop layer for a certain layer. If a closeOnTop layer
	 * already exists, retrieve it. Otherwise, create the closeOnTop layer.
	 * 
	 * @param layer
	 *            Layer of interest
	 * @return the closeOnTop layer.
	 */
	public IltcLayer getLayerCloseOnTop(IltcLayer layer) {
		// Created at most once per layer and linked both ways, so destroyLayer can unchain it
		// later.
		if (layer.closeOnTop != null)
			return layer.closeOnTop;

		IltcLayer close = insertLayerAbove(layer);
		layer.closeOnTop = close;
		close.closeBelow = layer;
		return close;
	}

	/**
	 * Get the closeBelow layer for a certain layer. If a closeBelow layer
	 * already exists, retrieve it. Otherwise, create the closeBelow layer.
	 * 
	 * @param layer
	 *            Layer of interest
	 * @return the closeBelow layer.
	 */
	public IltcLayer getLayerCloseBelow(IltcLayer layer) {
		if (layer.closeBelow != null)
			return layer.closeBelow;

		IltcLayer close = insertLayerBelow(layer);
		layer.closeBelow = close;
		close.closeOnTop = layer;
		return close;
	}

	private void destroyLayer(IltcLayer layer) {
		// Checks run in this order. The membership test is also the removal from _macroLayers.
		if (layer == insertionLayer)
			throw new Error("cannot remove a layer in use as insertion layer");
		if (!getLayerPolicy().isRemovable(layer))
			throw new Error("cannot remove a layer in use by the layer policy");
		if (!_macroLayers.removeElement(layer))
			throw new Error("layer does not belong to this manager");

		// unlink the layer from its close layers
		if (layer.closeBelow != null)
			layer.closeBelow.closeOnTop = layer.closeOnTop;
		if (layer.closeOnTop != null)
			layer.closeOnTop.closeBelow = layer.closeBelow;

		synchronized (_manager.getTreeLock()) {
			layer.destroy(_manager);
		}
	}

	/**
	 * Removes a layer. Throws an exception if you try to remove the insertion
	 * layer or a layer that the layer policy does not allow to remove.
	 * 
	 * @param layer
	 *            a layer.
	 * @param removeCloseLayers
	 *            true if you want to remove the argument layer and its
	 *            closeOnTop and closeBelow layers, false if you want to remove
	 *            only the argument layer.
	 * @see #addLayerOnTop()
	 */
	public void removeLayer(IltcLayer layer, boolean removeCloseLayers) {
		if (removeCloseLayers) {
			// Each destroyLayer bridges the chain, so layer.closeBelow moves to the next layer
			// down until none remain. For A–B–L–C–D with L as the argument, the removal order is
			// B, A, C, D, then L.
			while (layer.closeBelow != null) {
				destroyLayer(layer.closeBelow);
			}
			while (layer.closeOnTop != null) {
				destroyLayer(layer.closeOnTop);
			}
		}
		destroyLayer(layer);
	}

	/**
	 * Removes a layer. Also removes all the 'closeOnTop' and 'closeBelow'
	 * layers associated to this layer.
	 * 
	 * @param layer
	 *            a layer.
	 * @see #addLayerOnTop()
	 */
	public void removeLayer(IltcLayer layer) {
		removeLayer(layer, true);
	}

	/**
	 * Find the JTGO layer to which an IltcCompositeGraphic is attached.
	 * <p>
	 * An IltcCompositeGraphic is attached to a single layer, even though its
	 * components can be attached to different layers.
	 * 
	 * @param graph
	 *            a composite graphic.
	 * @return the layer to which the argument graph is attached, null if no
	 *         such layer exists.
	 * @see #removeLayer(IltcLayer, boolean)
	 */
	public IltcLayer getLayer(IltcCompositeGraphic graph) {
		return graph.layer;
	}

	/**
	 * Find the JTGO layer to which an IltcCompositeGraphic is attached. A
	 * static equivalent of {@link #getLayer(IltcCompositeGraphic)}.
	 * 
	 * @param graph
	 *            a composite graphic.
	 * @return the layer to which the argument graph is attached, null if no
	 *         such layer exists.
	 * @see #removeLayer(IltcLayer, boolean)
	 */
	public static IltcLayer GetLayer(IltcCompositeGraphic graph) {
		return graph.layer;
	}

	/**
	 * Check whether a JTGO layer is visible in the manager.
	 * 
	 * @param layer
	 *            the layer you want to check the visibility of
	 * @return true if the argument layer is visible.
	 * 
	 */
	public boolean isVisible(IltcLayer layer) {
		synchronized (_manager.getTreeLock()) {
			return layer.isVisible(_manager);
		}
	}

	/**
	 * Check whether a JTGO layer is visible on a given view.
	 * 
	 * @param view
	 *            the view on which you want to check the visibility of the
	 *            argument layer
	 * @param layer
	 *            the layer you want to check the visibility on the argument
	 *            view
	 * @return true if the argument layer is visible on the specified view.
	 * @see #setVisible(IltcLayer, boolean)
	 * @see IlvManager#isVisible(IlvManagerView, int)
	 */
	public boolean isVisible(IlvManagerView view, IltcLayer layer) {
		synchronized (_manager.getTreeLock()) {
			return layer.isVisible(view);
		}
	}

	/**
	 * Makes a JTGO layer visible or invisible.
	 * 
	 * @param layer
	 *            the layer for which you want to change the visibility.
	 * @param visible
	 *            whether the layer should be visible or not.
	 * @see IlvManager#setVisible(int,boolean)
	 */
	public void setVisible(IltcLayer layer, boolean visible) {
		synchronized (_manager.getTreeLock()) {
			layer.setVisible(_manager, visible);
		}
	}

	/**
	 * Makes a JTGO layer visible or invisible on a given view.
	 * 
	 * @param view
	 *            view on which you want to make visible or not the argument
	 *            layer
	 * @param layer
	 *            layer for which to change the visibility
	 * @param visible
	 *            whether the layer should be visible or not
	 * @see IltcLayer#setVisible(IlvManager,IlvManagerView,boolean)
	 */
	public void setVisible(IlvManagerView view, IltcLayer layer, boolean visible) {
		synchronized (_manager.getTreeLock()) {
			layer.setVisible(_manager, view, visible);
		}
	}

	/**
	 * For internal use only
	 */
	public String layerFullName(String name) {
		// The format is built lazily from a resource string. {0} is the name and {1} this
		// manager's toString(). With the "{0}" format, layerFullName("Foo") is "Foo".
		if (layerNameFormat == null)
			layerNameFormat = new MessageFormat(IltrString.getString(
				"ilog.tgo.Layer_FullName",
				IltrString.Layer_FullName,
				_context));
		return layerNameFormat.format(new Object[] {name, toString()});
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Construction.
	// /////////////////////////////////////////////////////////////////////////////

	public IltcCompositeManager(IlvManager manager) {
		this(IlpSystem.GetDefaultContext(),
			manager,
			false);
	}
	
	public IltcCompositeManager(IlpContext context, IlvManager manager, boolean forJGrapher) {
		_context = context!=null ? context : IlpSystem.GetDefaultContext();
		_manager = manager;
		layerNameFormat = forJGrapher ? new MessageFormat("{0}") : null;

		// Layers are added in this order, each on top of whatever the manager holds at that
		// moment: the interactive proxy layer, the layout proxy layer, then the invisible macro
		// layer. The layout proxy layer is made non-selectable and hidden. Names go through
		// layerFullName only after layerNameFormat is set; with forJGrapher the format is "{0}",
		// so names stay unchanged.
		synchronized (_manager.getTreeLock()) {
			// create proxy layers
			interactiveProxyLayer = new IltcInteractiveProxyLayer(this);
			_manager.addLayer(interactiveProxyLayer, _manager.getLayersCount());
			interactiveProxyLayer.setName(layerFullName("IltcInteractiveProxyLayer"));

			layoutProxyLayer = new IltcLayoutProxyLayer(this);
			_manager.addLayer(layoutProxyLayer, _manager.getLayersCount());
			_manager.setSelectable(layoutProxyLayer.getIndex(), false);
			_manager.setVisible(layoutProxyLayer.getIndex(), false, false);
			layoutProxyLayer.setName(layerFullName("IltcLayoutProxyLayer"));

			// create invisible (hidden) layer
			invisibleLayer = addLayerOnTop();
			invisibleLayer.getProxyLayer().setPermanentlyInvisible(true);
			invisibleLayer.setVisible(_manager, false);
			invisibleLayer.setName(layerFullName("InvisibleCompositeParts"));

			// The selection listener is installed at most once per IlvManager.
			initSelectionSupport(_manager);

			// Views already present only get the component listener here. Views added later go
			// through attachView.
			_manager.addManagerViewsListener(viewsChangedListener);
			Enumeration e = _manager.getViews();
			while (e.hasMoreElements())
				((IlvManagerView) e.nextElement())
						.addComponentListener(componentListener);

			// With no view of nonzero size yet, layout optimization starts out delayed.
			countSizedViews();
			if (sizedViewCount == 0)
				startDelayingOptimizeLayout();

			initZoomPolicy();

		}

	}

	// /////////////////////////////////////////////////////////////////////////////
	// Miscellaneous methods.
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the object of the graph that contains the argument point.
	 * <p>
	 * The <code>point</code> argument must be expressed in view coordinates.
	 * If no JTGO object is found, this method returns the first IlvGraphic
	 * object it finds.
	 * 
	 * @param point
	 *            the point in view coordinates.
	 * @param view
	 *            a view.
	 * @return the object found at the argument point, or null
	 */
	public static IlvGraphic GetObject(IlvPoint point, IlvManagerView view) {
		return findObjectAt(view.getManager(), point, view, false);
	}

	/**
	 * Returns the object of the graph that contains the argument point. Only
	 * the layers starting with the first JTGO layer are searched.
	 * <p>
	 * The <code>point</code> argument must be expressed in view coordinates.
	 * 
	 * @param point
	 *            the point in view coordinates.
	 * @param view
	 *            a view.
	 * @return the object found at the argument point, or null
	 */
	public static IlvGraphic GetObjectOnlyJTGO(IlvPoint point,
			IlvManagerView view) {
		return findObjectAt(view.getManager(), point, view, true);
	}

	private static IlvGraphic findObjectAt(IlvManager manager, IlvPoint point,
			IlvManagerView view, boolean onlyJTGO) {
		// in is the point in manager coordinates; the view-coordinate point is passed along as
		// well. Layers are searched from the top down and the first hit wins.
		synchronized (manager.getTreeLock()) {
			IlvTransformer tr = manager.getDrawingTransformer(view);

			IlvPoint in = (IlvPoint) point.clone();

			if (tr != null)
				tr.inverse(in);

			IlvGraphic ret = null;

			int layerCount = manager.getLayersCount(), i = 0;

			// Skips every layer below the first one carrying the "JTGO_LAYER" property. If no
			// layer has it, i equals layerCount, nothing is searched and null is returned.
			if (onlyJTGO) {
				for (; i < layerCount; i++)
					if (manager.getManagerLayer(i).getProperty(
							"JTGO_LAYER") != null)
						break;
			}

			// search from the top layer down to the lowest layer considered
			for (int index = layerCount - 1; index >= i; index--) {
				IlvManagerLayer mlayer = manager.getManagerLayer(index);
				// For the manager the view displays, per-view visibility applies. For a nested
				// manager, the layer's own visibility is used.
				boolean visible = view.getManager() == manager
						? manager.isVisible(view, index)
						: mlayer.isVisible();
				if (visible) {
					ret = (mlayer instanceof IltcCompositePartLayer)
							? ((IltcCompositePartLayer) mlayer)
									.getObjectPart(in, point, tr)
							: mlayer.getObject(in, point, tr);

					// Hits on interactive proxies are discarded so the search reaches the parts in
					// lower layers.
					if (ret instanceof IltcCompositeInteractiveProxy)
						ret = null;

					if (ret != null)
						break;
				}
			}
			// A hit on a part is refined to the object inside it. A hit on a nested manager is
			// searched recursively, and the manager itself is kept if nothing is found inside.
			if (ret instanceof IltcCompositePart)
				ret = ((IltcCompositePart) ret).getObjectInside(point, manager,
						view);
			else if (ret instanceof IlvManager) {
				IlvGraphic tmpRet = findObjectAt((IlvManager) ret, point, view,
						onlyJTGO);
				if (tmpRet != null)
					ret = tmpRet;
			}

			return ret;
		}
	}

	/**
	 * Get the IltcCompositeGraphic of which this IlvGraphic is part.
	 * 
	 * @param g
	 *            a graphic object.
	 * @return the IltcCompositeGraphic that corresponds the argument IlvGraphic
	 *         object, null if not applicable.
	 */
	public static IltcCompositeGraphic GetCompositeGraphic(IlvGraphic g) {
		// Checks run in this order. An IltNetwork without a subnetwork composite falls through to
		// its graphic bag.
		if (g instanceof IltcAuxiliaryIlvGraphic)
			return ((IltcAuxiliaryIlvGraphic) g).getGraphic();

		if (g instanceof IltNetwork) {
			IltCompositeGraphic ng = ((IltNetwork) g)
					.getSubNetworkCompositeGraphic();
			if (ng != null)
				return ng;
		}

		IlvGraphicBag b = g.getGraphicBag();
		return b instanceof IltcCompositePart
				? ((IltcCompositePart) b).getGraphic()
				: null;
	}

	/**
	 * Gets the IltcCompositeGraphic that corresponds to a proxy object.
	 * 
	 * @param g
	 *            a proxy graphic object (instance of
	 *            IltcCompositeInteractiveProxy, IltcCompositeLayoutProxy or
	 *            IltcCompositeLinkLayoutProxy class).
	 * @return the graph that corresponds to the argument proxy, null if it is
	 *         not a proxy.
	 */
	public static IltcCompositeGraphic GetCompositeGraphicFromProxy(IlvGraphic g) {
		if (g instanceof IltcCompositeInteractiveProxy)
			return ((IltcCompositeInteractiveProxy) g).getGraphic();
		if (g instanceof IltcCompositeLayoutProxy)
			return ((IltcCompositeLayoutProxy) g).getGraphic();
		if (g instanceof IltcCompositeLinkLayoutProxy)
			return ((IltcCompositeLinkLayoutProxy) g).getGraphic();

		return null;
	}

	public static Enumeration GetCompositeManagers(final IlvManager manager) {
		// The constructor adds exactly one IltcInteractiveProxyLayer per composite manager, so
		// there is one element per such layer, from bottom to top. The layer count is fixed when
		// the enumeration is created. hasMoreElements only moves index to the next match;
		// nextElement consumes it and throws NoSuchElementException after the last.
		return new Enumeration() {
			private final int layerCount = manager.getLayersCount();
			private int index = 0;

			public boolean hasMoreElements() {
				while (index < layerCount) {
					if (manager.getManagerLayer(index) instanceof IltcInteractiveProxyLayer)
						return true;
					index++;
				}
				return false;
			}

			public Object nextElement() {
				while (index < layerCount) {
					final IlvManagerLayer mlayer = manager
							.getManagerLayer(index++);
					if (mlayer instanceof IltcInteractiveProxyLayer)
						return ((IltcInteractiveProxyLayer) mlayer).getOwner();
				}
				throw new NoSuchElementException(
						"ilog.tgo.composite.GetCompositeManagers");
			}

		};
	}

	public void startDelayingOptimizeLayout() {
	}

	public void endDelayingOptimizeLayout() {
	}

	public void startDelayingUpdates() {
		// Redraws are collected and contents adjusting stays on until endDelayingUpdates, which
		// undoes the steps in reverse order and then redraws the views.
		getManager().initReDraws();
		getManager().setContentsAdjusting(true);
		startDelayingOptimizeLayout();
	}

	public void endDelayingUpdates() {
		endDelayingOptimizeLayout();
		getManager().setContentsAdjusting(false);
		getManager().reDrawViews();
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Composite managers internal hierarchical structure.
	// /////////////////////////////////////////////////////////////////////////////

	protected IltcCompositeManager _parent;
	protected Vector _managers = new Vector(); // children managers

	protected IltcCompositeManager getParentManager() {
		return _parent;
	}

	/**
	 * Adds a subordinate composite manager to this one. For this to work, the
	 * IlvManager of the argument IltcCompositeManager has to be added to the
	 * main IlvManager before addManager is called.
	 * 
	 * @param aManager
	 *            the composite manager to be added to this composite manager.
	 */
	public void addManager(IltcCompositeManager aManager) {
		// The sub IlvManager's parent must already be this manager. setParent throws if aManager
		// has a parent, before anything is added to _managers.
		if (aManager.getManager().getParent() != getManager()) {
			throw new Error("The IlvManager attached to " + aManager
					+ " is not a submanager of " + this);
		}
		aManager.setParent(this);
		_managers.add(aManager);
	}

	/**
	 * Removes a subordinate composite manager from this one.
	 * 
	 * @param aManager
	 *            the composite manager to be removed from this composite
	 *            manager.
	 */
	public void removeManager(IltcCompositeManager aManager) {
		if (aManager.getManager().getParent() != getManager()) {
			throw new Error("The IlvManager attached to " + aManager
					+ " is not a submanager of " + this);
		}
		_managers.remove(aManager);
		aManager.setParent(null);
	}

	protected void setParent(IltcCompositeManager parent) {
		if (_parent != null && parent != null) {
			throw new Error("This CompositeGrapher " + this
					+ " has already a parent.");
		}
		_parent = parent;
	}

	/**
	 * Gets the enumeration of subordinate composite managers.
	 * 
	 * @return the enumeration of subordinate composite managers.
	 */
	public Enumeration getManagers() {
		return _managers.elements();
	}

	/**
	 * Returns the number of subordinate composite managers to this one.
	 */
	public int getManagersCount() {
		return _managers.size();
	}

	public IltcCompositeManager getTopLevelManager() {
		IltcCompositeManager mgr = this;
		while (mgr._parent != null)
			mgr = mgr._parent;
		return mgr;
	}

	public IlvTransformer getTopLevelTransformer() {
		if (_parent == null)
			return new IlvTransformer();

		IlvTransformer tr = _manager.getTransformer();
		for (IltcCompositeManager mgr = _parent; mgr._parent != null; mgr = mgr._parent)
			tr.compose(mgr._manager.getTransformer());
		return tr;
	}

	public IlvTransformer getRelativeTransformer(IltcCompositeManager aManager) {
		// Composes this manager's transformer with each ancestor's, up to but not including
		// aManager. For this → P → G, getRelativeTransformer(G) is this transformer composed with
		// P's. A manager that is not an ancestor leads past the top and throws
		// IllegalArgumentException.
		if (this == aManager)
			return new IlvTransformer();

		IlvTransformer tr = _manager.getTransformer();
		for (IltcCompositeManager mgr = _parent; mgr != aManager; mgr = mgr._parent) {
			if (mgr == null)
				throw new IllegalArgumentException(
						"getRelativeTransformer: argument is not a super-IltcCompositeManager "
								+ "of this one");
			tr.compose(mgr._manager.getTransformer());
		}
		return tr;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Handling the sizing of the graph views.
	// /////////////////////////////////////////////////////////////////////////////

	private ManagerViewsChangedListener viewsChangedListener = new ManagerViewsChangedListener() {
		public void viewChanged(ManagerViewsChangedEvent e) {
			if (e.getType() == 1)
				attachView(e.getManagerView());

			else if (e.getType() == 2)
				detachView(e.getManagerView());
		}

	};

	private ComponentListener componentListener = new ComponentListener() {
		public void componentResized(ComponentEvent e) {
			onViewSizeChanged();
		}

		public void componentMoved(ComponentEvent e) {
		}

		public void componentShown(ComponentEvent e) {
		}

		public void componentHidden(ComponentEvent e) {
		}

	};

	private ActionListener paintListener = new ActionListener() {
		// Painting an IlpManagerView also triggers a recount.
		public void actionPerformed(ActionEvent e) {
			onViewSizeChanged();
		}

	};

	private boolean isViewSized(IlvManagerView view) {
		Dimension d = view.getSize();
		// A view with zero width or height counts as unsized.
		return d.width != 0 && d.height != 0;
	}

	private int sizedViewCount;

	public void countSizedViews() {
		int count = 0;

		Enumeration views = _manager.getViews();
		while (views.hasMoreElements())
			if (isViewSized((IlvManagerView) views.nextElement()))
				count++;

		sizedViewCount = count;
	}

	private void onViewSizeChanged() {
		// Recounts all views, and only a crossing of zero starts or ends the delay. 0 to 2 ends
		// it, 1 to 0 starts it, 1 to 2 does nothing.
		int oldCount = sizedViewCount;
		countSizedViews();
		int newCount = sizedViewCount;

		if (oldCount == 0 && newCount > 0)
			endDelayingOptimizeLayout();
		else if (oldCount > 0 && newCount == 0)
			startDelayingOptimizeLayout();
	}

	/**
	 * Starts tracking the size and painting of a view of the manager.
	 * 
	 * @param view
	 *            the view to attach
	 */
	public void attachView(IlvManagerView view) {
		if (zoomPolicy != null)
			zoomPolicy.attachView(view);

		view.addComponentListener(componentListener);

		if (view instanceof IlpManagerView)
			((IlpManagerView) view).addPaintListener(paintListener);

		// Only a view that already has a size raises the count. The post-increment compares the
		// old value, so the first sized view ends the delay.
		if (isViewSized(view)) {
			if (sizedViewCount++ == 0)
				endDelayingOptimizeLayout();
		}
	}

	/**
	 * Stops tracking the size and painting of a view of the manager.
	 * 
	 * @param view
	 *            the view to detach
	 */
	public void detachView(IlvManagerView view) {
		if (view instanceof IlpManagerView)
			((IlpManagerView) view).removePaintListener(paintListener);

		view.removeComponentListener(componentListener);

		// A view counts as leaving only if it has a size when detached. The count reaching zero
		// starts the delay again.
		if (isViewSized(view)) {
			if (--sizedViewCount == 0)
				startDelayingOptimizeLayout();
		}

		if (zoomPolicy != null)
			zoomPolicy.detachView(view);
	}

	// ///////////////////////////////////
	// Private - Zoom handling.
	// ///////////////////////////////////

	private IlvTransformer zoomTransformer, zoomTransformerInverse;

	/**
	 * Returns the zoom transformer of the JTGO layers.
	 * 
	 * @return the zoom transformer, or null
	 */
	public IlvTransformer _getZoomTransformer() {
		return zoomTransformer;
	}

	/**
	 * @return the inverse of the zoom transformer, or null
	 */
	public IlvTransformer _getInverseZoomTransformer() {
		return zoomTransformerInverse;
	}

	private boolean zoomCacheValid = false;

	private double cachedX11, cachedX22, cachedX12, cachedX21, cachedX0,
			cachedY0;

	private IlvTransformer cachedZoomTransformer;

	// sets the zoom transformer, recomputes its inverse and invalidates the
	// cache of #composeInverseZoomTransformerWith
	public void _setZoomTransformer(IlvTransformer newZm) {
		// null clears both transformers. Unlike _composeZoomTransformer, this does not rebuild the
		// part quadtrees.
		if (newZm != null) {
			zoomTransformer = newZm;
			IlvTransformer zmivt = new IlvTransformer();
			zoomTransformer.computeInverse(zmivt);
			zoomTransformerInverse = zmivt;
		} else {
			zoomTransformer = null;
			zoomTransformerInverse = null;
		}
		zoomCacheValid = false;
	}

	// composes the zoom transformer with the argument, recomputes its inverse
	// and invalidates the cache of #composeInverseZoomTransformerWith; the part
	// quadtrees are emptied before and refilled after the change
	public void _composeZoomTransformer(IlvTransformer newZm) {
		// A null argument changes nothing. Part quadtree entries are removed while the old zoom is
		// in force and reinserted only once the new transformer and its inverse are set.
		if (newZm != null) {
			// empty the part quadtrees
			int lc = _manager.getLayersCount();
			for (int i = 0; i < lc; i++) {
				IlvManagerLayer ml = _manager.getManagerLayer(i);
				if (ml instanceof IltcCompositePartLayer)
					((IltcCompositePartLayer) ml).quadtreeRemoveAll();
			}
			// Works on a copy, so the instance already handed to proxies and to
			// _getZoomTransformer callers is not changed. Without a zoom yet, composition starts
			// from identity.
			IlvTransformer zm = zoomTransformer != null
					? (IlvTransformer) zoomTransformer.clone()
					: new IlvTransformer();
			zm.compose(newZm);
			zoomTransformer = zm;
			IlvTransformer zmivt = new IlvTransformer();
			zoomTransformer.computeInverse(zmivt);
			zoomTransformerInverse = zmivt;
			zoomCacheValid = false;
			for (int i = 0; i < lc; i++) {
				IlvManagerLayer ml = _manager.getManagerLayer(i);
				if (ml instanceof IltcCompositePartLayer)
					((IltcCompositePartLayer) ml).quadtreeAddAll();
			}
		}
	}

	/**
	 * Composes the inverse zoom transformer with the argument transformer.
	 * <p>
	 * The result is cached: as long as the zoom transformer does not change
	 * and the argument transformer has the same values, the same transformer
	 * instance is returned. If there is no zoom transformer, the argument
	 * itself is returned; if the argument is null, the inverse zoom
	 * transformer is returned.
	 * <p>
	 * The result of this method may not be modified!
	 * 
	 * @see #_getInverseZoomTransformer
	 */
	public IlvTransformer composeInverseZoomTransformerWith(
			IlvTransformer argum) {
		// The cache is keyed by the six coefficients of the argument, compared exactly, and any
		// zoom change clears zoomCacheValid. Example: with a zoom scaling by 2 the inverse scales
		// by 0.5, so an argument scaling by 4 yields a transformer scaling by 2. That same
		// instance is returned for any later argument with equal coefficients. With no zoom, the
		// argument object itself is cached and returned.
		synchronized (_manager.getTreeLock()) {
			if (argum != null) {
				final IlvTransformer zmi = zoomTransformerInverse;
				IlvTransformer m;

				if (zoomCacheValid && argum.getx11() == cachedX11
						&& argum.getx22() == cachedX22
						&& argum.getx12() == cachedX12
						&& argum.getx21() == cachedX21
						&& argum.getx0() == cachedX0
						&& argum.gety0() == cachedY0)
					m = cachedZoomTransformer;
				else {
					if (zmi != null) {
						m = (IlvTransformer) zmi.clone();
						m.compose(argum);
					} else
						m = argum;

					cachedX11 = argum.getx11();
					cachedX22 = argum.getx22();
					cachedX12 = argum.getx12();
					cachedX21 = argum.getx21();
					cachedX0 = argum.getx0();
					cachedY0 = argum.gety0();

					cachedZoomTransformer = m;
					zoomCacheValid = true;
				}
				return m;
			} else
				return zoomTransformerInverse;
		}
	}

	// ///////////////////////////////////
	// Public - Zoom handling.
	// ///////////////////////////////////
	/**
	 * The zoom policy used for this composite manager.
	 * 
	 * @see #getZoomPolicy()
	 * @see #_setZoomTransformer(IlvTransformer)
	 * @see #_composeZoomTransformer(IlvTransformer)
	 */
	IltZoomPolicy zoomPolicy;

	/**
	 * Get the zoom policy used for this composite manager object.
	 */
	public IltZoomPolicy getZoomPolicy() {
		return zoomPolicy;
	}

	/**
	 * Initialize the zoom policy for this composite manager.
	 * 
	 * If a target view has been set on the IlvManager for zoom support, a
	 * logical zoom policy is used, otherwise a physical zoom policy.
	 */
	void initZoomPolicy() {
		// A target view recorded on the manager, as AddZoomSupport does, selects the logical
		// policy.
		IltZoomPolicy.ZoomProperty p = IltZoomPolicy.getZoomProperty(_manager);
		if (p.targetView != null) {
			zoomPolicy = new IltLogicalZoomPolicy();
			((IltLogicalZoomPolicy) zoomPolicy).setTargetView(p.targetView);
		} else
			zoomPolicy = new IltPhysicalZoomPolicy();
		zoomPolicy.bindManager(this);
	}

	/**
	 * Replace the Zoom Policy with a fresh one.
	 * 
	 * If a target view has been set on the IlvManager for zoom support, a
	 * logical zoom policy is used, otherwise a physical zoom policy.
	 */
	public void removeZoomPolicy() {
		IltZoomPolicy p;
		IltZoomPolicy.ZoomProperty ip = IltZoomPolicy.getZoomProperty(_manager);
		if (ip.targetView != null) {
			p = new IltLogicalZoomPolicy();
			((IltLogicalZoomPolicy) p).setTargetView(ip.targetView);
		} else
			p = new IltPhysicalZoomPolicy();
		p.setManager(this);
	}

	// IltZoomPolicy handling utilities

	/**
	 * Setup the manager and all associated composite manager objects for JTGO
	 * Zooming support.
	 * 
	 * @param view
	 *            the view which should be used for zoom factor.
	 */
	public static void AddZoomSupport(IlvManagerView view) {
		IlvManager manager = view.getManager();

		// do nothing if already set up
		IltZoomPolicy.ZoomProperty p = IltZoomPolicy.getZoomProperty(manager);
		// Nothing is done when this view is already the target. Otherwise every composite manager
		// of this manager gets a new logical policy through setManager.
		if (p.targetView == view)
			return;
		p.targetView = view;

		for (Enumeration enumeration = IltcCompositeManager
				.GetCompositeManagers(manager); enumeration.hasMoreElements();) {
			IltcCompositeManager cm = (IltcCompositeManager) enumeration
					.nextElement();
			IltLogicalZoomPolicy z = new IltLogicalZoomPolicy();
			z.setTargetView(view);
			z.setManager(cm);
		}
	}

	/**
	 * Remove JTGO Zoom support.
	 */
	public static void RemoveZoomSupport(IlvManagerView view) {
		IlvManager manager = view.getManager();

		// do nothing if zoom support is not set up
		IltZoomPolicy.ZoomProperty p = IltZoomPolicy.getZoomProperty(manager);
		// Nothing is done when no target view is set. Otherwise every composite manager gets a new
		// physical policy.
		if (p.targetView == null)
			return;
		p.targetView = null;

		for (Enumeration enumeration = IltcCompositeManager
				.GetCompositeManagers(manager); enumeration.hasMoreElements();) {
			IltcCompositeManager cm = (IltcCompositeManager) enumeration
					.nextElement();
			IltPhysicalZoomPolicy z = new IltPhysicalZoomPolicy();
			z.setManager(cm);
		}
	}

	/**
	 * Registers a IltcZoomListener object on the argument manager.
	 */
	public static void AddZoomListener(IlvManager mgr, IltcZoomListener l) {
		IltZoomPolicy.addZoomListener(mgr, l);
	}

	/**
	 * Removes a IltcZoomListener object.
	 * 
	 * @param mgr
	 *            the IlvManager to which the listener is listening to.
	 * @param l
	 *            the IltcZoomListener you want to remove.
	 */
	public static void RemoveZoomListener(IlvManager mgr, IltcZoomListener l) {
		IltZoomPolicy.removeZoomListener(mgr, l);
	}

	/**
	 * Gets a copy of the transformer that is currently used for zoom factor.
	 * 
	 * @return copy of the transformer that is currently used for zoom factor,
	 *         or null.
	 */
	public IlvTransformer getZoomTransformer() {
		synchronized (_manager.getTreeLock()) {
			// Returns a copy; _getZoomTransformer returns the shared instance.
			if (zoomTransformer != null)
				return (IlvTransformer) zoomTransformer.clone();
			return null;
		}
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Selection related methods.
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * Inform graphic change listeners that a series of selection changes
	 * follows. Change listeners must not fire calls corresponding with this
	 * series until {@link #fireSelectionEventSeriesEnd} is called.
	 */
	public void fireSelectionEventSeriesBegin() {
	}

	/**
	 * Inform graphic change listeners that a series of selection changes
	 * started by a call to {@link #fireSelectionEventSeriesBegin} ends.
	 * Change listeners will start to handle change events normally.
	 */
	public void fireSelectionEventSeriesEnd() {
	}

	/**
	 * Inform graphic change listeners that a series of selection changes
	 * follows. Change listeners must not fire calls corresponding with this
	 * series until {@link #fireTreeSelectionEventSeriesEnd} is called.
	 */
	public void fireTreeSelectionEventSeriesBegin() {
	}

	/**
	 * Inform graphic change listeners that a series of selection changes
	 * started by a call to {@link #fireTreeSelectionEventSeriesBegin} ends.
	 * Change listeners will start to handle change events normally.
	 */
	public void fireTreeSelectionEventSeriesEnd() {
	}

	private static String selectionListenerKey = "ilog.tgo.composite.IltcCompositeManager ManagerSelectionListener";

	private static class SelectionListenerProperty extends IlvNamedProperty {
		public SelectionListenerProperty() {
			super(selectionListenerKey);
		}

		public IlvNamedProperty copy() {
			return null;
		}

		public boolean isPersistent() {
			return false;
		}
	}

	private static class SelectionListener implements
			ManagerSelectionListener {
		private IlvGraphicVector selectedProxies;
		private boolean handlingNetwork;

		public SelectionListener() {
			selectedProxies = new IlvGraphicVector();
			handlingNetwork = false;
		}

		public void selectionChanged(ManagerSelectionChangedEvent e) {
			final IlvManager m = e.getManager();
			if (m.getParent() != null)
				// only the events fired by the top manager are handled
				return;
			IlvGraphic g = e.getGraphic();
			// During an adjusting series, proxies are only collected; their states are applied at
			// the series end.
			if (e.isAdjusting() || e.isAdjustmentEnd()) {
				if (g instanceof IltcCompositeInteractiveProxy)
					selectedProxies.addElement(g);
				else if (g instanceof IlvManager && !handlingNetwork) {
					// handlingNetwork blocks this branch from running again while setSelected on
					// the overview graphic is in progress.
					handlingNetwork = true;
					if (g instanceof IltNetwork) {
						IltcCompositeGraphic agraph = ((IltNetwork) g)
								.getOverviewCompositeGraphic();
						if (agraph != null)
							agraph
									.setSelected(e.getType() == 1);
					}
					handlingNetwork = false;
				}
				if (e.isAdjustmentEnd()) {
					synchronized (m.getTreeLock()) {
						m.initReDraws();
						try {
							// inform every IltcCompositeManager that is
							// implied by the selected graphs
							Vector cmgrs = new Vector();
							// Each composite manager involved is bracketed once, however many of
							// its graphics changed.
							for (IlvGraphicEnumeration egraph = selectedProxies
									.elements(); egraph.hasMoreElements();) {
								IltcCompositeManager acm = ((IltcCompositeInteractiveProxy) egraph
										.nextElement()).getGraphic()
										._getManager();
								if (cmgrs.contains(acm) == false)
									cmgrs.addElement(acm);
							}
							for (Enumeration e2 = cmgrs.elements(); e2
									.hasMoreElements();) {
								IltcCompositeManager acm = (IltcCompositeManager) e2
										.nextElement();
								acm.startDelayingOptimizeLayout();
								acm.fireTreeSelectionEventSeriesBegin();
								acm.fireSelectionEventSeriesBegin();
							}

							// vec holds pairs: a graph, then its Boolean state.
							try {
								// read the selection state of all proxies
								// first, then apply it to the graphs
								Vector vec = new Vector(
										selectedProxies.size() * 2);
								for (IlvGraphicEnumeration egraph = selectedProxies
										.elements(); egraph.hasMoreElements();) {
									final IltcCompositeInteractiveProxy proxy = (IltcCompositeInteractiveProxy) egraph
											.nextElement();
									final IltcCompositeGraphic graph = proxy
											.getGraphic();
									final boolean selected = ((IlvManager) proxy
											.getGraphicBag())
											.isSelected(proxy);
									vec.add(graph);
									vec
											.add(selected
													? Boolean.TRUE
													: Boolean.FALSE);
								}
								for (int n = 0; n < vec.size();) {
									((IltcCompositeGraphic) vec.get(n++))
											.setSelected(((Boolean) vec.get(n++))
													.booleanValue());
								}
							} finally {
								// The finally block gives every bracketed manager its end calls,
								// in the reverse order of the begin calls.
								for (Enumeration e2 = cmgrs.elements(); e2
										.hasMoreElements();) {
									IltcCompositeManager acm = (IltcCompositeManager) e2
											.nextElement();
									acm.fireSelectionEventSeriesEnd();
									acm.fireTreeSelectionEventSeriesEnd();
									acm.endDelayingOptimizeLayout();
								}
							}
						} finally {
							m.reDrawViews();
						}
					}
					// The collected proxies are cleared after the lock is released, ready for the
					// next series.
					selectedProxies.removeAllElements();
				}
			} else {
				if (g instanceof IltcCompositeInteractiveProxy) {
					IltcCompositeInteractiveProxy proxy = (IltcCompositeInteractiveProxy) g;
					IltcCompositeGraphic agraph = proxy.getGraphic();
					// Outside a series, a single proxy's state is read directly from its manager.
					agraph.setSelected(((IlvManager) g
							.getGraphicBag()).getSelection(g) != null);
				}
			}
		}
	}

	private static void initSelectionSupport(IlvManager mgr) {
		// The named property carries no data; it only marks that the listener is installed.
		SelectionListenerProperty prop = (SelectionListenerProperty) mgr
				.getNamedProperty(selectionListenerKey);
		if (prop == null) {
			prop = new SelectionListenerProperty();
			mgr.setNamedProperty(prop);
			mgr.addManagerTreeSelectionListener(new SelectionListener());
		}
	}

	private static interface Lambda {
		void apply();
	}

	// //////////////////////////////////////////////////////////////////////
	// dispose
	// //////////////////////////////////////////////////////////////////////
	public void dispose() {
		// The view listeners are removed first, then the macro layers are destroyed, then the
		// proxy layers by their current indexes. The layout proxy layer was added after the
		// interactive one and sits above it, so removing it first leaves the interactive layer's
		// index unchanged. _manager is nulled, so a second dispose does nothing.
		if (_manager != null) {
			synchronized (_manager.getTreeLock()) {
				_manager.removeManagerViewsListener(viewsChangedListener);
				Enumeration views = _manager.getViews();
				while (views.hasMoreElements()) {
					IlvManagerView v = (IlvManagerView) views.nextElement();
					v.removeComponentListener(componentListener);
					if (v instanceof IlpManagerView)
						((IlpManagerView) v).removePaintListener(paintListener);
				}

				int cnt = _macroLayers.size();
				for (int i = 0; i < cnt; i++) {
					IltcLayer ml = (IltcLayer) _macroLayers.elementAt(i);
					ml.destroy(_manager);
				}
				_manager.removeLayer(layoutProxyLayer.getIndex(), false);
				_manager.removeLayer(interactiveProxyLayer.getIndex(), false);

				// zoom support
				if (zoomPolicy != null)
					zoomPolicy.detach();
			}
			_manager = null;
		}
	}

	// //////////////////////////////////////////////////////////////////////
	// Miscellaneous.
	// //////////////////////////////////////////////////////////////////////

	// Default layer policy: a single insertion layer, added on top, is used
	// as the default layer for all graphics
	static class LayerPolicy extends IltcLayerPolicy {
		private IltcCompositeManager manager;
		private IltcLayer insertionLayer;

		@Override
		public IltcLayer getDefaultLayer(IltcCompositeGraphic g) {
			return insertionLayer;
		}

		@Override
		public boolean isRemovable(IltcLayer l) {
			return l != insertionLayer;
		}

		public LayerPolicy(IltcCompositeManager mgr) {
			super();
			this.manager = mgr;
		}

		@Override
		public void attach(IltcCompositeManager mgr) {
			manager = mgr;

			// Every attach adds a new macro layer on top and makes it the insertion layer.
			// isRemovable refuses that layer while it is held here.
			insertionLayer = mgr.addLayerOnTop();
			manager.setInsertionLayer(insertionLayer);
			insertionLayer.setName(mgr.layerFullName(IltrString.getString(
				"ilog.tgo.Layer_Insertion",
				IltrString.Layer_Insertion,
				mgr.getContext())));
		}

		@Override
		public void detach(IltcCompositeManager mgr) {
			// The insertion layer is cleared first because destroyLayer refuses to remove the
			// current insertion layer. The manager saved by attach is used, not the argument.
			manager.setInsertionLayer(null);
			manager.removeLayer(insertionLayer);
			insertionLayer = null;
			this.manager = null;
		}

		public IltcLayer getInsertionLayer() {
			return insertionLayer;
		}

		public void setInsertionLayer(IltcLayer layer) {
			insertionLayer = layer;
			manager.setInsertionLayer(insertionLayer);
		}
	}

	/**
	 * Set by computeNewBoundingBox when it meets an element of the layer. This tells
	 * replaceAggregateUpTo whether the part is still needed.
	 */
	private static class Mark {
		private boolean marked = false;

		Mark() {
		}

		void mark() {
			marked = true;
		}

		boolean isMarked() {
			return marked;
		}
	}

}
