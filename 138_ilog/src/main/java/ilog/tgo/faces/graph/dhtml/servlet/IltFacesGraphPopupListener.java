package ilog.tgo.faces.graph.dhtml.servlet;

import ilog.cpl.graphic.views.IlpManagerView;
import ilog.views.faces.dhtml.servlet.IlvFacesPopupMenuActionListener;
import ilog.views.servlet.ServerActionEvent;

/**
 * The Graph TGO implementation of a {@link IlvFacesPopupMenuActionListener}.
 * This listener retrieves the graph whose popup menus need to be rendered from
 * the server side action event.
 * 
 */
public class IltFacesGraphPopupListener extends IlvFacesPopupMenuActionListener {

	/**
	 * Returns the graphic view held by the {@link IlpManagerView} from which
	 * the server action event originated.
	 * 
	 * @param event
	 *            A server action event.
	 * @return The graphic view of the manager view of the event.
	 */
	protected Object getGraphicComponent(ServerActionEvent event) {
		return ((IlpManagerView) event.getManagerView()).getGraphicView();
	}
}
