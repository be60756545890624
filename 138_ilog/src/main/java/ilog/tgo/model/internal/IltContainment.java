/*
 * Manages the children of a container object in each graphic manager. These are an optional
 * overview object, shown while the container is collapsed, and a children model of detail objects,
 * shown while it is expanded. ModelChangeNotificator listens to the children model and keeps a
 * by-index cache of children, so that graphics of children that are gone can still be removed.
 * When a real state propagator is set, a state listener goes on every child so the container state
 * is recomputed. ContainerStatus icon decorations, with a shared mouse interactor and tooltip,
 * expand or collapse the container. Outside links are redirected to the overview object while the
 * details are hidden.
 */
package ilog.tgo.model.internal;

import ilog.cpl.graphic.IlpGraphicController;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltObjectInteractor;
import ilog.tgo.graphic.IltObjectInteractorContext;
import ilog.tgo.graphic.IltToolTipFactory;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltImageValueGetter;
import ilog.tgo.graphic.internal.IltObjectInteractorAdder;
import ilog.tgo.graphic.internal.IltTextToolTip;
import ilog.tgo.graphic.internal.IltToolTipAdder;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltChildInitializer;
import ilog.tgo.model.IltChildrenModel;
import ilog.tgo.model.IltChildrenModelEvent;
import ilog.tgo.model.IltChildrenModelListener;
import ilog.tgo.model.IltContainer;
import ilog.tgo.model.IltNoStatePropagator;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltStateChangedEvent;
import ilog.tgo.model.IltStateChangedListener;
import ilog.tgo.model.IltStateHolder;
import ilog.tgo.model.IltStatePropagator;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.service.IltDefaultImageRepository;
import ilog.tgo.util.internal.UnionEnumerator;
import ilog.util.internal.IlEmptyEnumerator;
import ilog.util.internal.IlSingletonEnumerator;
import ilog.views.IlvGraphic;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvTransformer;
import ilog.views.util.internal.IlvReflection;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Vector;

/**
 * Subclasses decide per graphic manager whether the container is expanded; everything else here
 * derives from that answer.
 */
public abstract class IltContainment {

	/**
	 * The owner of this containment; its graphic's managers are the views kept in sync, and it is
	 * cast to IltContainer whenever state is computed.
	 */
	IltObject container;
	/**
	 * Gets graphics only when it is an IltObject; any other state holder is skipped by every
	 * graphic loop.
	 */
	private IltStateHolder overviewObject;
	IltChildrenModel detailObjects;
	/**
	 * The default no-op propagator counts as no propagator for listener registration, but it still
	 * receives computeState calls, because those only check for null.
	 */
	private IltStatePropagator statePropagator = new IltNoStatePropagator();

	/**
	 * One listener instance is shared by all children, so stateHolders is what allows it to be
	 * detached from each of them again.
	 */
	IltStateChangedListener stateChangeListener = new StateChangeNotificator();
	Set<IltStateHolder> stateHolders = new HashSet<IltStateHolder>();

	public IltContainment(IltObject object) {
		container = object;
	}

	/**
	 * This field initializer runs before the constructor body, so an overriding
	 * createChangeNotificator runs before the subclass fields are set; if it returns null, model
	 * listening and the children cache are skipped throughout.
	 */
	ModelChangeNotificator modelChangeNotificator = createChangeNotificator();

	public IltStateHolder getOverviewObject() {
		return overviewObject;
	}

	public IltChildrenModel getDetailObjects() {
		return detailObjects;
	}

	public IltStatePropagator getStatePropagator() {
		return statePropagator;
	}

	/**
	 * True only for a non-null propagator that is not the no-op one; this decides whether children
	 * carry the state listener.
	 */
	boolean hasStatePropagator() {
		return statePropagator != null
				&& !(statePropagator instanceof IltNoStatePropagator);
	}

	public abstract boolean isExpanded(IltGraphicManager manager);

	public abstract void setExpanded(IltGraphicManager manager, boolean expand);

	/**
	 * Identical objects return at once; otherwise the old overview's graphics are dropped in every
	 * manager before the new one is given a full update.
	 */
	public void setOverviewObject(IltStateHolder newObject) {
		if (overviewObject == newObject)
			return;
		if (overviewObject instanceof IltObject) {
			Enumeration graphicManagers = container.getGraphic()
					.getManagers();
			while (graphicManagers.hasMoreElements()) {
				IltGraphicManager manager = (IltGraphicManager) graphicManagers
						.nextElement();
				// Passing true clears the link endpoint overrides that point at the old overview,
				// and it does so before that overview's graphic is removed.
				updateOutsideLinks(manager, true);
				((IltObject) overviewObject).removeGraphic(manager);
			}
		}
		overviewObject = newObject;
		if (overviewObject instanceof IltObject) {
			Enumeration graphicManagers = container.getGraphic()
					.getManagers();
			while (graphicManagers.hasMoreElements()) {
				IltGraphicManager manager = (IltGraphicManager) graphicManagers
						.nextElement();
				// A full update either shows or hides the new overview, depending on whether this
				// manager is collapsed.
				updateChildrenGraphics(manager, IltComputeAmount.Full);
			}
		}
	}

	/**
	 * Swaps the children model in four steps: detach everything from the old model, attach to the
	 * new one, recompute state, then rebuild graphics in each manager. The new model must be
	 * non-null, because it is dereferenced unconditionally.
	 */
	public void setDetailObjects(IltChildrenModel model) {
		if (detailObjects == model)
			return;
		if (detailObjects != null) {
			// Listeners are detached only when they were ever attached, which happens only with a
			// real propagator.
			if (hasStatePropagator()) {

				for (IltStateHolder stateHolder : stateHolders) {
					stateHolder.removeStateChangedListener(stateChangeListener);
				}
				stateHolders.clear();
			}
			Enumeration graphicManagers = container.getGraphic()
					.getManagers();
			while (graphicManagers.hasMoreElements()) {
				IltGraphicManager manager = (IltGraphicManager) graphicManagers
						.nextElement();
				// Graphics of the old children are removed per manager before the field changes,
				// since afterwards they can no longer be enumerated.
				for (int i = 0, n = detailObjects.getChildCount(); i < n; ++i) {
					IltStateHolder holder = detailObjects.getChild(i);
					if (holder instanceof IltObject)
						removeChildGraphic(manager, (IltObject) holder);
				}
			}

			if (modelChangeNotificator != null) {
				detailObjects
						.removeChildrenModelListener(modelChangeNotificator);
			}
		}
		detailObjects = model;
		if (modelChangeNotificator != null) {
			// With no managers the cache stays null; otherwise it becomes a snapshot of the new
			// model.
			modelChangeNotificator.refreshCache(false);

			detailObjects.addChildrenModelListener(modelChangeNotificator);
		}
		if (hasStatePropagator()) {
			for (int i = 0, n = detailObjects.getChildCount(); i < n; ++i)
				registerStateHolder(detailObjects.getChild(i));
		}
		if (statePropagator != null)
			statePropagator.computeState((IltContainer) container);
		Enumeration graphicManagers = container.getGraphic()
				.getManagers();
		while (graphicManagers.hasMoreElements()) {
			IltGraphicManager manager = (IltGraphicManager) graphicManagers
					.nextElement();
			updateChildrenGraphics(manager, IltComputeAmount.Full);
		}
	}

	/**
	 * Uses the current detail model for any registration needed.
	 */
	public void setStatePropagator(IltStatePropagator stateComputer) {
		setStatePropagator(stateComputer, detailObjects);
	}

	/**
	 * The parameter hides the field, so children are registered from the given model rather than
	 * from the stored one.
	 */
	public void setStatePropagator(IltStatePropagator propagator,
			IltChildrenModel detailObjects) {
		boolean oldHasStateComputer = hasStatePropagator();
		statePropagator = propagator;
		boolean newHasStateComputer = hasStatePropagator();
		// Listeners change only when hasStatePropagator flips; switching between two real
		// propagators keeps the existing registrations.
		if (oldHasStateComputer && !newHasStateComputer) {
			for (IltStateHolder stateHolder : stateHolders) {
				stateHolder.removeStateChangedListener(stateChangeListener);
			}
			stateHolders.clear();
		}
		if (!oldHasStateComputer && newHasStateComputer
				&& detailObjects != null) {
			for (int i = 0, n = detailObjects.getChildCount(); i < n; ++i)
				registerStateHolder(detailObjects.getChild(i));
		}
		if (statePropagator != null)
			statePropagator.computeState((IltContainer) container);
	}

	/**
	 * Every listener attachment is recorded, so that it can be undone later.
	 */
	void registerStateHolder(IltStateHolder stateHolder) {
		stateHolder.addStateChangedListener(stateChangeListener);
		stateHolders.add(stateHolder);
	}

	void unregisterStateHolder(IltStateHolder stateHolder) {
		stateHolder.removeStateChangedListener(stateChangeListener);
		stateHolders.remove(stateHolder);
	}

	/**
	 * Called during construction, through the field initializer.
	 */
	ModelChangeNotificator createChangeNotificator() {
		return new ModelChangeNotificator();
	}

	/**
	 * Each child's state change leads to an incremental recomputation of the container's state.
	 */
	public class StateChangeNotificator implements IltStateChangedListener {

		public void stateChanged(IltStateChangedEvent event) {
			if (statePropagator != null)
				statePropagator.computeStateIncrementally(
						(IltContainer) container, event);
		}
	}

	/**
	 * Keeps graphics, state listeners and the children cache aligned with the children model
	 * across add, remove and full-change events.
	 */
	public class ModelChangeNotificator implements IltChildrenModelListener {

		public IltChildrenModel getDetailObjects() {
			return detailObjects;
		}

		/**
		 * Children in model order as last seen, so they can be found again after the model itself
		 * has changed; null means no cache.
		 */
		private Vector cachedChildren;

		/**
		 * Without force and with no managers, the cache is discarded, since there are no graphics
		 * to track. Otherwise the vector is resized and refilled; for example, a model of 3
		 * children gives slots 0 to 2 holding those children.
		 */
		void refreshCache(boolean force) {
			if (!force
					&& !container.getGraphic().getManagers()
							.hasMoreElements()) {

				cachedChildren = null;
				return;
			}
			IltChildrenModel model = getDetailObjects();
			int newSize = model.getChildCount();
			if (cachedChildren == null)
				cachedChildren = new Vector(newSize);
			cachedChildren.setSize(newSize);
			for (int i = 0; i < newSize; i++)
				cachedChildren.setElementAt(model.getChild(i), i);
		}

		/**
		 * Forces a build even when the container has no managers yet.
		 */
		void ensureCache() {
			if (cachedChildren == null)
				refreshCache(true);
		}

		/**
		 * Graphics are removed using the cached old children, because the model may already hold
		 * different ones. State listeners are rebuilt from the current model, then the cache is
		 * refreshed and graphics are recreated.
		 */
		public void allChildrenChanged(IltChildrenModelEvent evt) {
			if (container.getGraphic().getManagers()
					.hasMoreElements()
					&& cachedChildren != null) {

				for (Enumeration e = cachedChildren.elements(); e
						.hasMoreElements();) {
					IltStateHolder holder = (IltStateHolder) e.nextElement();
					if (holder instanceof IltObject) {
						Enumeration gManagers = container.getGraphic()
								.getManagers();
						while (gManagers.hasMoreElements()) {
							IltGraphicManager gManager = (IltGraphicManager) gManagers
									.nextElement();
							removeChildGraphic(gManager, (IltObject) holder);
						}
					}
				}
			}
			if (hasStatePropagator()) {

				for (IltStateHolder stateHolder : stateHolders) {
					stateHolder.removeStateChangedListener(stateChangeListener);
				}
			}
			// Cleared regardless of the propagator, so the set never keeps holders from before the
			// change.
			stateHolders.clear();

			if (hasStatePropagator()) {
				IltChildrenModel model = getDetailObjects();
				for (int i = 0, n = model.getChildCount(); i < n; ++i) {
					IltStateHolder holder = model.getChild(i);
					registerStateHolder(holder);
				}
			}

			if (container.getGraphic().getManagers()
					.hasMoreElements()) {

				refreshCache(true);

				Enumeration gManagers = container.getGraphic()
						.getManagers();
				while (gManagers.hasMoreElements()) {
					IltGraphicManager gManager = (IltGraphicManager) gManagers
							.nextElement();
					// Only managers whose children were already computed are rebuilt. The overview
					// is left untouched because the third argument is false.
					if (IltObjectUtilities.areChildrenComputed(gManager)) {
						updateChildrenGraphics(gManager, IltComputeAmount.Full,
								false, true);
					}
				}
			}

			// State is recomputed last, after the listeners and graphics match the new children.
			if (statePropagator != null) {
				statePropagator.computeState((IltContainer) container);
			}
		}

		/**
		 * The relation is read at the event's index, so it belongs to the added child.
		 */
		public void childAdded(IltChildrenModelEvent evt) {

			IltStateHolder entity = evt.getChildObject();
			Object relation = evt.getChildrenModel().getChildRelation(
					evt.getChildIndex());

			if (hasStatePropagator()) {
				registerStateHolder(entity);
			}

			if (statePropagator != null) {
				statePropagator.computeState((IltContainer) container);
			}

			// Inserting at the model index keeps cache positions aligned with the model; with no
			// cache, refreshCache(false) builds one only if managers exist.
			if (cachedChildren != null) {
				cachedChildren.insertElementAt(entity, evt.getChildIndex());
			} else {
				refreshCache(false);
			}

			if (entity instanceof IltObject) {
				Enumeration gManagers = container.getGraphic()
						.getManagers();
				while (gManagers.hasMoreElements()) {
					IltGraphicManager gManager = (IltGraphicManager) gManagers
							.nextElement();
					// Passing false treats the new child as a detail object, shown only when the
					// container is expanded.
					refreshChildGraphic(gManager, (IltObject) entity, relation, false);
				}
			}
		}

		/**
		 * Reverses childAdded: unregister, recompute, drop the cache slot at the same index, then
		 * remove graphics.
		 */
		public void childRemoved(IltChildrenModelEvent evt) {

			IltStateHolder entity = evt.getChildObject();

			if (hasStatePropagator()) {
				unregisterStateHolder(entity);
			}

			if (statePropagator != null) {
				statePropagator.computeState((IltContainer) container);
			}

			if (cachedChildren != null) {
				cachedChildren.removeElementAt(evt.getChildIndex());
			} else {
				refreshCache(false);
			}

			if (entity instanceof IltObject) {
				Enumeration gManagers = container.getGraphic()
						.getManagers();
				while (gManagers.hasMoreElements()) {
					IltGraphicManager gManager = (IltGraphicManager) gManagers
							.nextElement();
					removeChildGraphic(gManager, (IltObject) entity);
				}
			}
		}

		/**
		 * Relation changes trigger no update here.
		 */
		public void childRelationChanged(IltChildrenModelEvent evt) {
		}
	}

	/**
	 * Yields zero or one element, because only an IltObject overview takes part in graphics.
	 */
	Enumeration getOverviewEnumeration() {
		if (getOverviewObject() instanceof IltObject)
			return new IlSingletonEnumerator(getOverviewObject());
		else
			return IlEmptyEnumerator.Empty;
	}

	/**
	 * nextRelation gives the relation of the element last returned by nextElement.
	 */
	abstract static class EnumerationWithRelation implements Enumeration {

		public abstract Object nextRelation();

		public abstract boolean hasMoreElements();

		public abstract Object nextElement();
	}

	/**
	 * The child count is taken once, at creation. Holders that are not IltObject are skipped; for
	 * children [A, s, B] with s a plain holder, nextElement returns A and sets current to 1, then
	 * returns B with current 3, and nextRelation reads index 2.
	 */
	EnumerationWithRelation getDetailEnumeration() {
		return new EnumerationWithRelation() {

			private int current = 0;
			private int n = detailObjects.getChildCount();

			// Only looks ahead; current moves only in nextElement, so repeated calls give the same
			// answer.
			public boolean hasMoreElements() {
				for (int i = current; i < n; i++) {
					IltStateHolder entity = detailObjects.getChild(i);
					if (entity instanceof IltObject)
						return true;
				}
				return false;
			}

			public Object nextElement() {
				for (int i = current; i < n; i++) {
					IltStateHolder entity = detailObjects.getChild(i);
					if (entity instanceof IltObject) {
						current = i + 1;
						return entity;
					}
				}
				throw new NoSuchElementException("IltContainer.detailObjects");
			}

			// Valid only after a nextElement call; the index points at the element that call
			// returned.
			public Object nextRelation() {
				return detailObjects.getChildRelation(current - 1);
			}
		};
	}

	/**
	 * Overview first, then the detail objects.
	 */
	Enumeration getAllObjectsEnumeration() {
		return new UnionEnumerator(getOverviewEnumeration(),
				getDetailEnumeration());
	}

	/**
	 * Combines updates inherited from the container's composite graphic with the expand and
	 * outside-expand icons, the click interactor and the tooltip.
	 */
	protected IltMapping createUpdatesForOverviewObject(IltGraphic graphic) {
		IltMapping u = graphic.getCompositeGraphic()
				.getInheritableGraphicUpdates();
		IltMapping updates = new IltMapping();
		if (u != null)
			updates.add(u);
		updates.add(overviewExpandIconUpdate);
		updates.add(outsideExpandIconUpdate);
		updates.add(containerStatusInteractorAdder);
		updates.add(_ContainerStatusToolTip);

		return updates;
	}

	/**
	 * Detail objects carry the collapse icon instead of the expand icons.
	 */
	protected IltMapping createUpdatesForDetailObject(IltGraphic graphic) {
		IltMapping u = graphic.getCompositeGraphic()
				.getInheritableGraphicUpdates();
		IltMapping updates = new IltMapping();
		if (u != null)
			updates.add(u);
		updates.add(detailCollapseIconUpdate);
		updates.add(containerStatusInteractorAdder);
		updates.add(_ContainerStatusToolTip);

		return updates;
	}

	/**
	 * Children with no graphic in this manager are not transformed.
	 */
	public void applyTransformToChildren(IltGraphicManager manager,
			IlvTransformer transformer, IlpPositionSource positionSource) {
		for (Enumeration e = getAllObjectsEnumeration(); e.hasMoreElements();) {
			IltObject entity = (IltObject) e.nextElement();
			if (entity.getGraphic(manager) != null)
				entity.applyTransform(manager, transformer, positionSource);
		}
	}

	/**
	 * Shared by all containments. It acts only on a left-button press, picking expand, collapse or
	 * outside expand from the type of the clicked decoration source.
	 */
	private static IltObjectInteractor containerExpandInteractor = new IltObjectInteractor() {
		protected boolean processMouseEvent(IlvGraphic object,
				MouseEvent event, IlvObjectInteractorContext context) {
			if (event.getID() == MouseEvent.MOUSE_PRESSED && event.getButton() == MouseEvent.BUTTON1) {
				IltObjectInteractorContext intcontext = (IltObjectInteractorContext) context;
				IltCompositeGraphic graphic = intcontext.getGraphic();
				IltDecorationSource decorationSource = intcontext
						.getDecorationSource();
				if (decorationSource instanceof IltContainerExpandDecorationSource) {
					IltObject container = ((IltContainerExpandDecorationSource) decorationSource)
							.getContainer();
					if (container instanceof IltExpandableContainer) {
						IlpRepresentationObject represObject = null;
						IlpGraphicView view = null;
						IltcCompositeGraphic containerGraphic = (IltCompositeGraphic) container
								.getGraphic(graphic.getManager());
						if (containerGraphic != null) {
							view = containerGraphic.getView();
							represObject = containerGraphic.getRepresentationObject();
						}
						// When the view's controller is an instance of the named graph controller
						// class, expansion goes through its expandObject method with the
						// container's representation object; otherwise the container is expanded
						// directly.
						if (view != null
								&& IlvReflection
										.InstanceOf(
												view.getController(),
												"ilog.cpl.graph.IlpGraphController")) {
							IlpGraphicController controller = view
									.getController();
							// The graph controller is only known by name, so it is invoked by reflection
							try {
								Class parameters[] = new Class[1];
								parameters[0] = IlpRepresentationObject.class;
								Method m = controller.getClass().getMethod(
										"expandObject", parameters);
								Object argslist[] = new Object[1];
								argslist[0] = represObject;
								m.invoke(controller, argslist);
							} catch (NoSuchMethodException e) {
								e.printStackTrace();
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							} catch (InvocationTargetException e) {
								Throwable t = e.getTargetException();
								t.printStackTrace();
							} catch (NullPointerException e) {
								e.printStackTrace();
							}
						} else
							((IltExpandableContainer) container).setExpanded(
									graphic.getManager(), true);
						// The event counts as handled even if the reflective call failed and only
						// printed a stack trace.
						return true;
					} else
						System.out
								.println("Container cannot be expanded: " + container);
				} else if (decorationSource instanceof IltContainerCollapseDecorationSource) {
					IltObject container = ((IltContainerCollapseDecorationSource) decorationSource)
							.getContainer();
					if (container instanceof IltExpandableContainer) {
						IlpRepresentationObject represObject = null;
						IlpGraphicView view = null;
						IltcCompositeGraphic containerGraphic = (IltCompositeGraphic) container
								.getGraphic(graphic.getManager());
						if (containerGraphic != null) {
							view = containerGraphic.getView();
							represObject = containerGraphic.getRepresentationObject();
						}
						if (view != null
								&& IlvReflection
										.InstanceOf(
												view.getController(),
												"ilog.cpl.graph.IlpGraphController")) {
							IlpGraphicController controller = view
									.getController();
							try {
								Class parameters[] = new Class[1];
								parameters[0] = IlpRepresentationObject.class;
								Method m = controller.getClass().getMethod(
										"collapseObject", parameters);
								Object argslist[] = new Object[1];
								argslist[0] = represObject;
								m.invoke(controller, argslist);
							} catch (NoSuchMethodException e) {
								e.printStackTrace();
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							} catch (InvocationTargetException e) {
								Throwable t = e.getTargetException();
								t.printStackTrace();
							} catch (NullPointerException e) {
								e.printStackTrace();
							}
						} else
							((IltExpandableContainer) container).setExpanded(
									graphic.getManager(), false);
						return true;
					} else
						System.out
								.println("Container cannot be collapsed: " + container);
				} else if (decorationSource instanceof IltContainerOutsideExpandDecorationSource) {
					IltObject container = ((IltContainerOutsideExpandDecorationSource) decorationSource)
							.getContainer();
					if (container instanceof IltOutsideExpandableContainer) {
						((IltOutsideExpandableContainer) container)
								.setOutsideExpanded(true);
						return true;
					} else
						System.out
								.println("Container cannot be outside expanded: " + container);
				}
			}
			return false;
		}
	};

	/**
	 * Attaches the expand interactor to the ContainerStatus element of each child graphic that
	 * receives these updates.
	 */
	static IltGraphicUpdate containerStatusInteractorAdder = new IltObjectInteractorAdder(
			IltGraphicElementName.ContainerStatus, true,
			containerExpandInteractor);

	/**
	 * Tooltips exist only for the ContainerStatus element. The view's context is preferred over
	 * the system default, and null is returned when the decoration source gives no text.
	 */
	public static IltToolTipFactory ContainerStatusToolTipFactory = new IltToolTipFactory() {

		public Component create(IltObjectInteractorContext context) {
			if (context.getElementName() == IltGraphicElementName.ContainerStatus) {
				IltDecorationSource decorationSource = context
						.getDecorationSource();
				if (decorationSource != null) {
					IltcCompositeGraphic graphic = context.getGraphic();
					IlpContext ctx = ilog.cpl.IlpSystem.GetDefaultContext();
					if (graphic != null) {
						IlpGraphicView view = graphic.getView();
						if (view != null) {
							ctx = view.getContext();
						}
					}
					String tooltip = decorationSource.getToolTipText(ctx,
							context.getObject());
					if (tooltip != null) {
						return new IltTextToolTip(tooltip);
					}
				}
			}
			return null;
		}
	};

	public static IltGraphicUpdate _ContainerStatusToolTip = new IltToolTipAdder(
			IltGraphicElementName.ContainerStatus,
			ContainerStatusToolTipFactory, false);
	/**
	 * The icon shows only when the legend's ContainerExpansionIconVisible flag is set. The empty
	 * icon replaces the expand icon when the composite graphic's property is exactly Boolean.TRUE;
	 * a missing property counts as not empty.
	 */
	IltGraphicUpdate overviewExpandIconUpdate = new IltIconDecorationAdder(
			null, IltGraphicElementName.ContainerStatus,
			IltDecorationPosition.ContainerStatus, new IltImageValueGetter() {

				public Image get(IltObject object, IltGraphic representation) {
					if (representation.getLegend()
							.getBoolean(IltObject.ContainerExpansionIconVisible)) {
						if ((Boolean) representation.getCompositeGraphic().getProperty(
								"__IsContainerEmpty") == Boolean.TRUE)
							return IltSettings
									.GetImage("Subnetwork.Empty.Icon");
						return IltSettings.GetImage("Subnetwork.Expand.Icon");
					} else
						return null;
				}
			}, new OverviewObjectIcon());

	/**
	 * Same empty test as the expand icon, with the predefined outside-expansion image otherwise;
	 * the OverviewObjectIcon2 source routes clicks to the outside-expand branch.
	 */
	IltGraphicUpdate outsideExpandIconUpdate = new IltIconDecorationAdder(
			null, IltGraphicElementName.ContainerStatus,
			IltDecorationPosition.ContainerStatus, new IltImageValueGetter() {

				public Image get(IltObject object, IltGraphic representation) {
					if (representation.getLegend()
							.getBoolean(IltObject.ContainerOutsideExpansionIconVisible)) {
						if ((Boolean) representation.getCompositeGraphic().getProperty(
								"__IsContainerEmpty") == Boolean.TRUE)
							return IltSettings
									.GetImage("Subnetwork.Empty.Icon");
						return IltDefaultImageRepository
								.getPredefinedImageByName("OutsideExpansion");
					} else
						return null;
				}
			}, new OverviewObjectIcon2());

	/**
	 * No empty check here: detail objects only ever show the collapse icon, or nothing.
	 */
	IltGraphicUpdate detailCollapseIconUpdate = new IltIconDecorationAdder(
			null, IltGraphicElementName.ContainerStatus,
			IltDecorationPosition.ContainerStatus, new IltImageValueGetter() {

				public Image get(IltObject object, IltGraphic representation) {
					if (representation.getLegend()
							.getBoolean(IltObject.ContainerCollapseIconVisible))
						return IltSettings
								.GetImage("Subnetwork.Collapse.Icon");
					else
						return null;
				}
			}, new DetailObjectIcon());

	/**
	 * Its type selects the expand branch of the interactor; getContainer returns the enclosing
	 * containment's container.
	 */
	public class OverviewObjectIcon implements
			IltContainerExpandDecorationSource {

		public String getToolTipText(IltObject object) {
			return this
					.getToolTipText(ilog.cpl.IlpSystem.GetDefaultContext(),
							object);
		}

		public String getToolTipText(IlpContext context, IltObject object) {
			return IltrString.getString("ilog.tgo.Container_Expand",
					IltrString.Container_Expand, context);
		}

		public IltObject getContainer() {
			return container;
		}
	}

	/**
	 * Uses the same tooltip text as OverviewObjectIcon, but its type selects the outside-expand
	 * branch of the interactor.
	 */
	public class OverviewObjectIcon2 implements
			IltContainerOutsideExpandDecorationSource {

		public String getToolTipText(IltObject object) {
			return this
					.getToolTipText(ilog.cpl.IlpSystem.GetDefaultContext(),
							object);
		}

		public String getToolTipText(IlpContext context, IltObject object) {
			return IltrString.getString("ilog.tgo.Container_Expand",
					IltrString.Container_Expand, context);
		}

		public IltObject getContainer() {
			return container;
		}
	}

	/**
	 * Its type selects the collapse branch of the interactor.
	 */
	public class DetailObjectIcon implements
			IltContainerCollapseDecorationSource {

		public String getToolTipText(IltObject object) {
			return this
					.getToolTipText(ilog.cpl.IlpSystem.GetDefaultContext(),
							object);
		}

		public String getToolTipText(IlpContext context, IltObject object) {
			return IltrString.getString("ilog.tgo.Container_Collapse",
					IltrString.Container_Collapse, context);
		}

		public IltObject getContainer() {
			return container;
		}
	}

	/**
	 * Updates both the overview and the detail objects.
	 */
	public void updateChildrenGraphics(IltGraphicManager manager,
			IltComputeAmount computeAmount) {
		updateChildrenGraphics(manager, computeAmount, true, true);
	}

	/**
	 * The overview shows when the container graphic is visible and collapsed, the details when it
	 * is visible and expanded. The two flags limit which side is touched. Nothing happens if the
	 * container has no graphic in this manager.
	 */
	public void updateChildrenGraphics(IltGraphicManager manager,
			IltComputeAmount computeAmount, boolean cUpdateOverviewObject,
			boolean cUpdateDetailObjects) {
		IltGraphic graphic = container.getGraphic( manager );
		if (graphic != null) {
			// Building the cache here lets a later allChildrenChanged remove the graphics created
			// below.
			if (modelChangeNotificator != null)
				modelChangeNotificator.ensureCache();

			boolean isLogical = graphic.getCompositeGraphic().isLogical();
			boolean showOverviewObject = graphic.getCompositeGraphic()
					.isVisible()
					&& isCollapsed(manager);
			boolean showDetailObjects = graphic.getCompositeGraphic()
					.isVisible()
					&& isDetailVisible(manager);
			// Compares against the value stored by _setLogicalValue at the end of the previous
			// update.
			boolean hasLogicalChanged = graphic.getCompositeGraphic()
					._hasLogicalChanged(isLogical);

			if (cUpdateOverviewObject && showOverviewObject) {
				IltMapping overviewUpdates = createUpdatesForOverviewObject(graphic);
				for (Enumeration e = getOverviewEnumeration(); e
						.hasMoreElements();) {
					updateChildGraphic(manager, graphic,
							(IltObject) e.nextElement(), null, overviewUpdates,
							isLogical, hasLogicalChanged);
				}
			}
			if (cUpdateDetailObjects) {
				if (showDetailObjects) {

					IltMapping detailUpdates = createUpdatesForDetailObject(graphic);
					// Non-link children go first, so node graphics in this manager exist before
					// any link is processed.
					for (EnumerationWithRelation e = getDetailEnumeration(); e
							.hasMoreElements();) {
						IltObject child = (IltObject) e.nextElement();
						if (!(child instanceof IltAbstractLink))
							updateChildGraphic(manager, graphic, child,
									e.nextRelation(), detailUpdates, isLogical,
									hasLogicalChanged);
					}
					// Only links without a link set are updated here; links that belong to a link
					// set are skipped.
					for (EnumerationWithRelation e = getDetailEnumeration(); e
							.hasMoreElements();) {
						IltObject child = (IltObject) e.nextElement();
						if (child instanceof IltAbstractLink
								&& ((IltAbstractLink) child).getLinkSet() == null)
							updateChildGraphic(manager, graphic, child,
									e.nextRelation(), detailUpdates, isLogical,
									hasLogicalChanged);
					}

					// Outside links now attach to their real detail endpoints.
					updateOutsideLinks(manager, true);
				} else {

					// Redirects outside links to the overview object before the details are
					// hidden.
					updateOutsideLinks(manager, false);
					for (EnumerationWithRelation e = getDetailEnumeration(); e
							.hasMoreElements();) {
						hideChildGraphic(manager, graphic,
								(IltObject) e.nextElement(), isLogical);
					}
				}
			}
			// Hiding the overview comes after the details, so in every case the shown side has
			// already been laid out.
			if (cUpdateOverviewObject && !showOverviewObject) {
				for (Enumeration e = getOverviewEnumeration(); e
						.hasMoreElements();) {
					hideChildGraphic(manager, graphic,
							(IltObject) e.nextElement(), isLogical);
				}
			}
			// Stores the current logical flag, so the next update's _hasLogicalChanged compares
			// against this one.
			graphic.getCompositeGraphic()._setLogicalValue(
					graphic.getCompositeGraphic().isLogical());
		}
	}

	boolean isCollapsed(IltGraphicManager manager) {
		return !isExpanded( manager );
	}

	boolean isDetailVisible(IltGraphicManager manager) {
		return isExpanded( manager );
	}

	/**
	 * Existing graphics get the logical flag only when changeLogical is set; new graphics always
	 * match the container. The relation initializer runs only when the graphic is created.
	 */
	void updateChildGraphic(IltGraphicManager manager,
			IltGraphic rep, IltObject child, Object relation,
			IltMapping updates, boolean isLogical, boolean changeLogical) {
		IltGraphic subRep = child.getGraphic(manager );
		// The graphic changes are bracketed by start and end of delayed computation, and finally
		// ends the delay even if an update throws.
		child.startDelayingComputeGraphic();
		try {
			if (subRep != null) {

				if (subRep.getCompositeGraphic().isLogical() != isLogical
						&& changeLogical)
					subRep.getLegend().setBoolean(
							IltObject.IsLogical, isLogical);
				subRep.getCompositeGraphic().setParentGraphic(rep);
				subRep.getCompositeGraphic().setParentGraphicUpdates(updates);
				// A visible graphic is recomputed; a hidden one is made visible instead.
				if (subRep.getCompositeGraphic().isVisible())
					child.computeGraphic( manager );
				else {
					child.setVisible(manager, true);

				}
			} else {
				child.createGraphic(manager);
				subRep = child.getGraphic( manager );
				subRep.getCompositeGraphic().setParentGraphic(rep);
				subRep.getCompositeGraphic().setParentGraphicUpdates(updates);
				if (subRep.getCompositeGraphic().isLogical() != isLogical)
					subRep.getLegend().setBoolean(
							IltObject.IsLogical, isLogical);
				if (relation instanceof IltChildInitializer)
					((IltChildInitializer) relation).initialize(child, subRep);
				child.setVisible(manager, true);

			}
		} finally {
			child.endDelayingComputeGraphic();
		}
	}

	/**
	 * Creates a graphic if missing before hiding it, so a hidden child still has a graphic
	 * parented to the container with a matching logical flag.
	 */
	void hideChildGraphic(IltGraphicManager manager,
			IltGraphic rep, IltObject object, boolean isLogical) {
		boolean newGraphic = object.getGraphic( manager ) == null;
		object.createGraphic( manager );
		object.setVisible( manager, false );

		IltGraphic subRep = object
				.getGraphic( manager );
		subRep.getCompositeGraphic().setParentGraphic(rep);
		if (subRep.getCompositeGraphic().isLogical() != isLogical)
			subRep.getLegend().setBoolean(
					IltObject.IsLogical, isLogical);

	}

	/**
	 * For a detail object (flag false), an expanded and visible container gives an update with
	 * detail updates; a collapsed one gives a hidden graphic. An existing graphic's logical flag
	 * is left unchanged.
	 */
	void refreshChildGraphic(IltGraphicManager manager, IltObject object,
			Object relation, boolean cUpdateOverviewObject) {
		IltGraphic rep = container.getGraphic( manager );
		if (rep != null) {
			boolean isLogical = rep.getCompositeGraphic().isLogical();
			boolean isVisible = rep.getCompositeGraphic().isVisible()
					&& (cUpdateOverviewObject ? isCollapsed( manager ): isDetailVisible( manager ));
			if (isVisible) {
				IltMapping overUpdates = null;
				overUpdates = cUpdateOverviewObject ? createUpdatesForOverviewObject(rep)
						: createUpdatesForDetailObject(rep);
				updateChildGraphic(manager, rep, object, relation, overUpdates,
						isLogical, false);
			} else
				hideChildGraphic(manager, rep, object, isLogical);
		}
	}

	/**
	 * For each outside link, an endpoint that is a child is overridden to the overview object when
	 * details are hidden, or cleared when they are shown. Collapsing with no IltObject overview
	 * leaves the links as they are.
	 */
	void updateOutsideLinks(IltGraphicManager manager, boolean cDetailObjectsVisible) {
		if (!cDetailObjectsVisible && !(overviewObject instanceof IltObject))
			return;
		for (Enumeration e = getDetailObjects().getOutsideLinks(); e
				.hasMoreElements();) {
			IltAbstractLink link = (IltAbstractLink) e.nextElement();
			if (getDetailObjects().getIndexOfChild(link.getFrom()) >= 0) {
				link.setFromOverride(
						manager,
						cDetailObjectsVisible ? null : (IltObject) overviewObject);
				// The graphic endpoint is moved only if the link already has a graphic in this
				// manager; the override alone is recorded otherwise.
				if (link.getGraphic(manager) != null)
					link.setFrom(manager,
							cDetailObjectsVisible ? link.getFrom()
									: (IltObject) overviewObject);
			}
			if (getDetailObjects().getIndexOfChild(link.getTo()) >= 0) {
				link.setToOverride(manager,
						cDetailObjectsVisible ? null : (IltObject) overviewObject);
				if (link.getGraphic(manager) != null)
					link.setTo(manager,
							cDetailObjectsVisible ? link.getTo()
									: (IltObject) overviewObject);
			}
		}
	}

	void removeChildGraphic(IltGraphicManager manager, IltObject object) {
		object.removeGraphic( manager );
	}

	/**
	 * A false flag hides the overview and every detail object; true shows whichever side the
	 * expansion state selects. As in updateChildrenGraphics, links that belong to a link set are
	 * skipped.
	 */
	public void setChildrenVisibility(IltGraphicManager manager, boolean flag) {
		if (flag && modelChangeNotificator != null)
			modelChangeNotificator.ensureCache();
		boolean overviewVisible = flag && isCollapsed( manager );
		boolean detailVisible = flag && isDetailVisible( manager );
		for (Enumeration e = getOverviewEnumeration(); e.hasMoreElements();)
			((IltObject) e.nextElement()).setVisible(manager, overviewVisible);
		for (EnumerationWithRelation e = getDetailEnumeration(); e
				.hasMoreElements();) {
			IltObject object = (IltObject) e.nextElement();
			if (!(object instanceof IltAbstractLink))
				object.setVisible(manager, detailVisible);
		}

		for (EnumerationWithRelation e = getDetailEnumeration(); e
				.hasMoreElements();) {
			IltObject object = (IltObject) e.nextElement();
			if (object instanceof IltAbstractLink
					&& ((IltAbstractLink) object).getLinkSet() == null)
				object.setVisible(manager, detailVisible);

		}
	}

	/**
	 * Removes the overview and every detail IltObject graphic in this manager, whether shown or
	 * hidden.
	 */
	public void removeChildrenGraphics(IltGraphicManager manager ) {
		for (Enumeration e = getAllObjectsEnumeration(); e.hasMoreElements();)
			removeChildGraphic( manager, (IltObject) e.nextElement());


	}
}
