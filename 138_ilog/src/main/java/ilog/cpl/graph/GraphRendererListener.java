package ilog.cpl.graph;

import java.util.EventListener;

/**
 * These methods are called when graphics or containers for representation
 * objects of the model are directly or indirectly added or subsequently
 * updated.
 */
public interface GraphRendererListener extends EventListener {

    /**
     * This method is called when a graphic is directly or indirectly added to
     * the graph view.
     * 
     * @param e
     *            The graphic controller event concerned.
     */
    public void graphicAdded(GraphRendererEvent e);

    /**
     * This method is called when a graphic is directly or indirectly updated.
     * 
     * @param e
     *            The graphic controller event concerned.
     */
    public void graphicUpdated(GraphRendererEvent e);

    /**
     * This method is called when a container is directly or indirectly added to
     * the graph view.
     * 
     * @param e
     *            The graphic controller event concerned.
     */
    public void containerAdded(GraphRendererEvent e);

    /**
     * This method is called when a container is directly or indirectly updated.
     * 
     * @param e
     *            The graphic controller event concerned.
     */
    public void containerUpdated(GraphRendererEvent e);

}
