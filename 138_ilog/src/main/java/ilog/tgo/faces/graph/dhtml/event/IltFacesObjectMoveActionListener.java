/*
 * Moves the selected graph objects by a pixel offset when the moveNode server action arrives.
 * Selected representation objects are first grouped by the IlvManager that owns their composite
 * graphic, so each manager translates its own objects in one translateObjects call. The nested
 * enumeration filters each group lazily through IsMovable and hands the manager the proxy graphic
 * of each movable object. View updates are delayed around each manager's translation and resumed
 * in a finally block.
 */
package ilog.tgo.faces.graph.dhtml.event;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.faces.graph.dhtml.event.internal.IltFacesObjectActionImpl;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.servlet.ServerActionEvent;
import ilog.views.servlet.ServerActionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.servlet.ServletException;

public class IltFacesObjectMoveActionListener implements ServerActionListener {

	public static final String ACTION_NAME = "moveNode";
	
	/* (non-Javadoc)
	 * @see ilog.views.servlet.ServerActionListener#actionPerformed(ilog.views.servlet.ServerActionEvent)
	 */
	public void actionPerformed(ServerActionEvent event) throws ServletException {
		if (ACTION_NAME.equals(event.getActionName())) {
			IlpManagerView managerView = (IlpManagerView) event.getManagerView();
			IlpGraphView graphicView = (IlpGraphView) managerView.getGraphicView();
			// The offset comes from the first two integer parameters; for example dx 10 and dy -5
			// shift each movable object right and up.
			int dx = event.getIntParameter(0);
			int dy = event.getIntParameter(1);
			Collection selection = graphicView.getSelectedRepresentationObjects();
			Iterator iter = selection.iterator();
			HashMap map = new HashMap();
			while(iter.hasNext()) {
				IlpRepresentationObject ro = (IlpRepresentationObject) iter.next();
				IltCompositeGraphic graphic = graphicView.wrapGraphic(graphicView.getGraphic(ro));
				IlvManager manager = graphic.getManager().getManager();
				// Each manager maps to a list kept in selection iteration order; a manager seen
				// for the first time gets a new list.
				ArrayList list = (ArrayList) map.get(manager);
				if (null==list) {
					list = new ArrayList();
					list.add(graphic);
					map.put(manager, list);
				} else {
					list.add(graphic);
				}
			}
			Iterator keys = map.keySet().iterator();
			while (keys.hasNext()) {
				try {
					// The paired endDelayingUpdates in the finally block runs even when a
					// translation throws, so the delay never stays open.
					graphicView.startDelayingUpdates();
					IlvManager manager = (IlvManager) keys.next();
					ArrayList list = (ArrayList) map.get(manager);
					// The drawing transformer of this manager for the view is passed so the offset
					// is applied relative to that view.
					manager.translateObjects(new MovableGraphicEnumeration(list.iterator(), graphicView), dx, dy, manager.getDrawingTransformer(managerView));
				} finally {
					graphicView.endDelayingUpdates();
				}
			}
		}
	}
	
	/** Helper class that implements enumeration of movable objects */
	private static class MovableGraphicEnumeration implements IlvGraphicEnumeration {

		private Iterator iterator;
		/**
		 * One-element look-ahead; null means no movable graphic is cached yet.
		 */
		private IlvGraphic nextGraphic;
		private IlpGraphView graphView;
		
		MovableGraphicEnumeration(Iterator iterator, IlpGraphView graphicView) {
			super();
			this.iterator = iterator;
            this.graphView = graphicView;
		}

		/* (non-Javadoc)
		 * @see ilog.views.IlvGraphicEnumeration#hasMoreElements()
		 */
		public boolean hasMoreElements() {
			// A cached graphic is returned without advancing, so repeated calls are harmless;
			// otherwise the iterator advances past non-movable objects until one qualifies.
			if (null!=nextGraphic) return true;
			while(iterator.hasNext()) {
				// Elements must be composite graphics, as the grouping loop stores them.
				IltcCompositeGraphic graphic = (IltCompositeGraphic) iterator.next();
				if (IltFacesObjectActionImpl.IsMovable(graphView, graphic.getRepresentationObject())) {
					nextGraphic = graphic.getProxy();
					return true;
				}
			}
			return false;
		}

		/* (non-Javadoc)
		 * @see ilog.views.IlvGraphicEnumeration#nextElement()
		 */
		public IlvGraphic nextElement() {
			// Clearing the cache makes the next call advance; an exhausted enumeration throws
			// NoSuchElementException.
			if (hasMoreElements()) {
				IlvGraphic next = nextGraphic;
				nextGraphic = null;
				return next;
			} else throw new NoSuchElementException();
		}

        private IlvGraphic getProxyGraphic(IlpRepresentationObject ro) {
            return graphView.wrapGraphic(graphView.getGraphic(ro)).getProxy();
        }
	}
	
}
