package ilog.cpl.graph.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.interactor.IlpDefaultObjectInteractionContext;
import ilog.cpl.interactor.IlpObjectInteractionContext;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltObjectInteractor;
import ilog.tgo.graphic.IltObjectInteractorContext;
import ilog.tgo.graphic.internal.IltJViewsCompositeWrapper;
import ilog.tgo.graphic.internal.IltObjectInteractorAdder;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltContainerCollapseDecorationSource;
import ilog.tgo.model.internal.IltContainerExpandDecorationSource;
import ilog.tgo.model.internal.IltContainment;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvObjectInteractorContext;

import java.awt.event.MouseEvent;

/**
 * Composite wrapper for CPL objects. Is associated with a CPL container graphic.
 *
 *
 */
public class IlpJViewsCompositeWrapper extends IltJViewsCompositeWrapper {

/**
 *  The graphic (container graphic) associated with this wrapper.
 */
protected transient IlpSubNetworkContainerGraphic _containerGraphic;

/**
 * Constructor.
 *
 * @param object the object associated to the graphic
 * @param grapher the composite grapher associated to the graphic
 * @param container the CPL container graphic associated to the wrapper
 */
public IlpJViewsCompositeWrapper(IltObject object,
								 IltCompositeGrapher grapher,
								 IlpSubNetworkContainerGraphic container) {
	super(object, grapher);
	// May be null. createUpdatesForOverviewObject uses the CPL interactors only when it is set.
	_containerGraphic = container;
}

/**
 * Method used on the wrapper when it has been wrapped around a container object.
 * 
 * @return the container graphic.
 */
public IlpSubNetworkContainerGraphic getContainerGraphic() {
	return _containerGraphic;
}

/**
 * Creates a simplified view updates for the overview object of a container object.
 * 
 * @param replacingGraphic the graphic replaced in the overview object map
 * @return an IltMapping containing the updates to apply to the overview object
 */
protected IltMapping createUpdatesForOverviewObject(IltGraphic replacingGraphic,
													IlvManager manager) {
	// Updates are added in this order: inherited updates, then the icon, the status interactor,
	// the tooltip and the base interactor.
	IltMapping superUpdates =
		replacingGraphic.getCompositeGraphic().getInheritableGraphicUpdates();
	IltMapping updates = new IltMapping();
	if (superUpdates != null) {
		updates.add(superUpdates);
	}
	updates.add(_OverviewObjectIcon);
	// With a CPL container, clicks on the ContainerStatus element go to a CPL interactor;
	// otherwise the shared jtgo26 interactor is used.
	if (_containerGraphic != null) {
		updates.add(new IltObjectInteractorAdder(IltGraphicElementName.ContainerStatus,
												 true,
												 new CplContainerStatusInteractor(replacingGraphic.getCompositeGraphic(),
												 								  _containerGraphic)));
	} else {
		updates.add(IltJViewsCompositeWrapper._jtgo26ContainerStatusInteractor);
	}
	updates.add(IltContainment._ContainerStatusToolTip);

	// Same choice for the base interactor: the CPL one forwards to the container's expansion
	// interactor, the other is bound to the manager.
	if (_containerGraphic != null) {
		updates.add(new IltObjectInteractorAdder(null, true,
												 new CplContainerBaseInteractor(replacingGraphic.getCompositeGraphic())));
	} else {
		updates.add(new IltObjectInteractorAdder(null, true,
												 new IltJViewsCompositeWrapper.Jtgo26ContainerBaseInteractor(manager)));
	}
	return updates;
}

/**
 * IltObjectInteractor that forwards the mouse events on the base of the
 * container to the expansion interactor of the container graphic.
 */
protected class CplContainerBaseInteractor extends IltObjectInteractor {

	/**
	 *  The ilog.cpl.interactor context to use for the interactor.
	 */
	protected transient IlpObjectInteractionContext context;

	/**
	 * Constructor.
	 * 
	 * @param graphic the Composite graphic in which the base element is to be
	 * handled by this interactor.
	 */
	protected CplContainerBaseInteractor(IltCompositeGraphic graphic) {
		// Requires _containerGraphic to be non-null. The context holds the unwrapped graphic, not
		// the JViews composite.
		IlpGraphView view = _containerGraphic.getView();
		context = new IlpDefaultObjectInteractionContext(view,
														 view.unwrapGraphic(graphic));
	}

	/** Forwards the mouse event to the expansion interactor of the container graphic. */
	protected boolean processMouseEvent(IlvGraphic graphic,
										MouseEvent mouseEvent,
										IlvObjectInteractorContext context) {
		// The JViews context argument is ignored; the stored CPL context is passed instead.
		return _containerGraphic.getExpansionInteractor().processEvent(this.context,
																	   mouseEvent);
	}
}

/**
 * IltObjectInteractor that handles the expansion of collapsion of a container.
 */
public static class CplContainerStatusInteractor
	    		extends IltObjectInteractor {

	/**
	 *  The ilog.cpl.interactor context containing the icon to expand/collapse the container.
	 */
	protected transient IlpObjectInteractionContext context;

	/**
	 *  The ilog.cpl.interactor context containing the parent of the icon.
	 */
	protected transient IlpObjectInteractionContext parentContext;

	/**
	 *  The CPL container graphic containing the icon.
	 */
	protected transient IlpSubNetworkContainerGraphic containerGraphic;

	/**
	 * Constructor.
	 *
	 * @param graphic the IltCompositeGraphic containing the icon
	 * @param containerGraphic the CPL container graphic in which the icon is to be
	 * handled by this interactor.
	 */
	public CplContainerStatusInteractor(IltCompositeGraphic graphic,
									    IlpSubNetworkContainerGraphic containerGraphic) {
		this.containerGraphic = containerGraphic;
		IlpGraphView view = containerGraphic.getView();
		context =
			new IlpDefaultObjectInteractionContext(view,
												   view.unwrapGraphic(graphic));

		// A root container has no parent graphic, so collapse events then use the container's own
		// context.
		if (containerGraphic.getParentGraphic() != null) {
			parentContext =
				new IlpDefaultObjectInteractionContext(view,
													   containerGraphic.getParentGraphic());
		} else {
			parentContext = context;
		}
	}

	/**
	 * Handles the expansion or collapsion sub-view of the container, when
	 * the icon managed by this interactor is pressed.
	 */
	protected boolean processMouseEvent(IlvGraphic graphic,
										MouseEvent mouseEvent,
										IlvObjectInteractorContext interactorContext) {
		IltDecorationSource decorationSource =
			((IltObjectInteractorContext) interactorContext).getDecorationSource();

		// Expand uses the icon's own context, and collapse uses the parent's. Any other decoration
		// source returns false, leaving the event unconsumed.
		if (decorationSource instanceof IltContainerExpandDecorationSource) {
			return containerGraphic.getExpansionIconInteractor().processEvent(context,
																			  mouseEvent);
		} else
			if (decorationSource instanceof IltContainerCollapseDecorationSource) {
				return containerGraphic.getCollapsionIconInteractor().processEvent(parentContext,
																				   mouseEvent);
			}
		return false;
	}
}

}
