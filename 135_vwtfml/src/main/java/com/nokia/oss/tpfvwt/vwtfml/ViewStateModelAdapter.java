/*
 * Keeps the subview indicators of a network view's items in step with each subview's cached
 * view-state aspect. On attach it marks the model's own view as visited in a static map shared by
 * every adapter, starts buffering view-entity events, and loads the aspect for subviews not yet
 * cached. It then indexes items by subview and pushes the loaded subviews to their items, all on
 * the MDL event dispatch thread. Added items get the same fetch, index and update through a
 * background request, and aspect-change and delete events look up affected items in mySubviews.
 * Item-side changes are always handed to the Swing thread.
 */
package com.nokia.oss.tpfvwt.vwtfml;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcherRequest;
import com.nokia.oss.desmdl.mdlcor.event.RunnableResult;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.interfaces.uimodule.utilities.concurrency.ConcurrentReaderHashMap;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewLoader;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewModel;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractModelAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.model.IlpAttribute;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

public class ViewStateModelAdapter extends AbstractModelAdapter 
{

    public static final String NAME = "FMTNVL_VIEW_STATE_ADAPTER";

    /**
     * Shared by all adapter instances; key and value are the same view and only key presence is
     * read, by isVisited.
     */
    private static Map theVisitedSubviews = new ConcurrentReaderHashMap();

    /**
     * Maps each subview entity to the set of this model's items that reference it; a key is
     * dropped once its set becomes empty.
     */
    private Map mySubviews = new HashMap();

    ViewStateModelAdapter() { }    

    public void addNotify(NetworkViewModel model, NetworkViewLoader loader) throws AgentException, InterruptedException 
    {
        super.addNotify(model, loader);

        // The model's own view is recorded so that items in other views pointing at it can receive
        // the "visited" pseudo class.
        DomainEntity visited = getModel().getView();
        if(visited != null) {

            theVisitedSubviews.put(visited, visited);
        }

    
        EventChannelURL url = EventChannelURL.entityChannel("TPFVWC_View");
        // Events on the view channel that arrive while aspects load are held until createException
        // ends buffering.
        startBuffering(url);

        final ViewItem[] items = getModel().getAllItems();
        // Runs on the calling thread and loads the aspect only for subviews that were not already
        // cached; the returned set holds just those.
        final EntitySet subviews = fetchViewState(items);

        // Indexing and indicator updates happen here on the dispatch thread; a null result means
        // they succeeded.
        Exception ex = createException(items, subviews);
        // AgentException is rethrown unchanged, and any other failure is wrapped unchecked so the
        // caller still sees it.
        if(ex instanceof AgentException) {

            throw (AgentException)ex;
        }
        if(ex != null) {

            throw new RuntimeException(ex);
        }
        
    }

    /**
     * Any exception is caught on the dispatch thread and returned rather than thrown. If an
     * earlier step fails, buffered events are discarded with stopBuffering(false).
     */
    protected Exception createException(final ViewItem[] items, final EntitySet subviews) throws InterruptedException
    {        
        // Blocks the caller until run completes on the dispatch thread, and hands back whatever
        // run returns.
        return (Exception)EventDispatcher.getDefault().postAndWait(new RunnableResult() {
                            public Object run()
                            {
                                Exception ex = null;
                                try {
                                    addItemsToModel(items);     
                                    subviewsUpdated(subviews);

                                    // Buffered events are released only after items are indexed,
                                    // so aspect or delete events can find their items in
                                    // mySubviews.
                                    stopBuffering(true);
                                    
                                } catch(Exception exp) {
                                    ex = exp;
                                    try {
                                        stopBuffering(false);
                                    } catch(Exception stopEx) {
                                    }
                                }

                                return ex;
                            }
                        });
    }
        
    public String getName() 
    {
        return NAME;
    }

    public void itemAdded(ViewItem item) 
    {
        // A single item is wrapped so it takes the same fetch-then-index path as a batch.
        ViewItem[] items = new ViewItem[] { item };
        itemsAdded(items);
    }
    public void itemRemoved(ViewItem item) 
    {
        removed(item);
    }
    public void itemsAdded(final ViewItem[] items) 
    {
        // construct loads the aspects and finished indexes items and updates indicators; nothing
        // is indexed once the request is interrupted.
        EventDispatcherRequest request = new EventDispatcherRequest() {

                protected Object construct() throws AgentException
                {
                    return ViewStateModelAdapter.this.fetchViewState(items);
                }

                protected void finished()
                {
                    if(isInterrupted() == false) {

                        try {

                            ViewStateModelAdapter.this.addItemsToModel(items);

                            // The set loaded by construct is taken from get; a failure surfacing
                            // as InvocationTargetException is logged at informational level.
                            final EntitySet subviews = (EntitySet)get();
                            ViewStateModelAdapter.this.subviewsUpdated(subviews);


                        }catch(InterruptedException ex) {
                        
                           //We can get interrupted here, as normal.
                            
                        }catch(InvocationTargetException ex) { 

                            ErrorManager manager = ErrorManager.getDefault();
                            ErrorManager instance = manager.getInstance("com.nokia.oss.tpfvwt");
                            instance.notify(ErrorManager.INFORMATIONAL, ex);
                            
                        } finally {

                            //Ok add anyway.

                            ViewStateModelAdapter.this.addItemsToModel(items);
                            
                        }
                    }
                }
            };

        request.post();
    }
    public void itemsRemoved(ViewItem[] items) 
    {
        for(int i = 0; i < items.length; i++) {

            removed(items[i]);
        }
    }
    public void itemUpdated(ViewItem item, IlpAttribute attribute, Object oldValue, Object newValue) 
    {
        // Only a change of the "subview" attribute affects indexing; other attributes are ignored.
        if(attribute.getName().equals("subview")) {

            // The item leaves its old subview's set, and that subview's key is dropped if the set
            // is now empty or was absent.
            if(oldValue != null) {
            
                DomainEntity subview = (DomainEntity)oldValue;
                
                Set items = (Set)mySubviews.get(subview);
                if(items != null) {

                    items.remove(item);
                }

                if(items == null || items.isEmpty()) {

                    mySubviews.remove(subview);  
                }
            }

            if(newValue != null) {

                // A new subview goes through itemAdded, so its aspect is fetched and the item
                // reindexed under it.
                itemAdded(item);
            }
        }
    }

    public void removeNotify(NetworkViewModel model) throws AgentException, InterruptedException 
    {
        super.removeNotify(model);

        // Cleanup is posted without waiting, so removeNotify returns before the listener is
        // removed and the map cleared.
        EventDispatcher.getDefault().post(new Runnable() 
            {
                public void run()
                {
                    try {
                            
                        EventChannelURL url = EventChannelURL.entityChannel("TPFVWC_View");
                        EventDispatcher dispatcher = EventDispatcher.getDefault();
                        dispatcher.removeDomainEntityListener(url, ViewStateModelAdapter.this);


                        // Passing false discards any events still held in the buffer.
                        stopBuffering(false);
                                                
                        mySubviews.clear();
                            
                    }catch(Exception exception) {

                        ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                        manager.notify(ErrorManager.INFORMATIONAL, exception);
                        
                    }
                }
            });
    }


    protected void addItemsToModel(ViewItem[] items) 
    {    
        assert (EventDispatcher.getDefault().isEventDispatchThread() == true) : 
            "addItemsToModel() must be called on MDL Event Dispatch thread";

        // Interruption stops the loop early, leaving the remaining items unindexed.
        for(int i = 0; i < items.length && isInterrupted() == false; i++) {

            addItemToModel(items[i]);
        }
    }

    protected DomainEntity addItemToModel(ViewItem item) 
    {
        assert (EventDispatcher.getDefault().isEventDispatchThread() == true) : 
            "added() must be called on MDL Event Dispatch thread";

        DomainEntity addedView = null;
                                
        // Items without a subview are skipped and the method returns null for them.
        if(item.hasSubview() == true) {

            addedView = item.getSubview();

            Set items = (Set)mySubviews.get(addedView);
            if(items == null) {

                items = new HashSet();
                mySubviews.put(addedView, items);
            }

            items.add(item);

            // The pseudo class is applied only when some adapter has recorded this subview as
            // visited and this adapter is attached.
            if(isVisited(addedView) == true && isAttached() == true) {

                getModel().addPseudoClass(item, "visited");
            }            
        }
        
        return addedView;
    }

    protected EntitySet fetchViewState(ViewItem[] items) throws AgentException
    {
        EntitySet subviews = new EntitySet("TPFVWC_View");
        // Example: three items, two with subviews of which one is cached, give a set of one
        // subview and a single loadAspect call.
        for(int i = 0; isInterrupted() == false && i < items.length; i++){

            if(items[i].hasSubview() == true) {
                
                if(items[i].getSubview().isAspectCached("TPFVWC_ViewStateAspect") == false) {
                        
                    subviews.add(items[i].getSubview());
                }
            }
        }

        // An empty set or an interruption skips the load, but the set is still returned.
        if(isInterrupted() == false && subviews.size() > 0) {

        	DomainModel model = DomainModel.getDefault();
            model.loadAspect(subviews, "TPFVWC_ViewStateAspect");

        }

        return subviews;
    }
   
    protected ViewItem[] getItemsWithSubview(DomainEntity view)
    {
        assert (EventDispatcher.getDefault().isEventDispatchThread() == true) : 
            "getItemsWithSubview() must be called on MDL Event Dispatch thread";

        ViewItem[] items = null;

        Set set = (Set)mySubviews.get(view);
        // Returns an empty array rather than null when no item references the view.
        if(set == null) {
            
            items = new ViewItem[0];
            
        }else{

            // The array is presized by the overridable createViewItemArray, and toArray fills it
            // in place.
            items = createViewItemArray(set);
            set.toArray(items);
        }

        return items;
    }

    protected ViewItem[] createViewItemArray(Set set)
    {
        return new ViewItem[ set.size() ];
    }
    
    protected boolean isVisited(DomainEntity view) 
    {
        return theVisitedSubviews.containsKey(view);
    }

    /**
     * Returns the subview only when this item was the last one referencing it; otherwise returns
     * null.
     */
    protected DomainEntity removed(ViewItem item) 
    {
        assert (EventDispatcher.getDefault().isEventDispatchThread() == true) : 
            "removed() must be called on MDL Event Dispatch thread";

        DomainEntity removedView = null;

        if(item.hasSubview() == true) {

            DomainEntity subview = item.getSubview();

            Set items = (Set)mySubviews.get(subview);
            if(items != null) {

                items.remove(item);
                
                if(items.isEmpty() == true) {

                    mySubviews.remove(subview);
                    removedView = subview;
                }   
            }
        }        
        
        return removedView;
    }

    protected void removeSubview(DomainEntity view) 
    {
        assert (EventDispatcher.getDefault().isEventDispatchThread() == true) : 
            "removeSubview() must be called on MDL Event Dispatch thread";

        // The map entry goes on the MDL thread at once, while the captured set's items are cleared
        // later on the Swing thread.
        final Set items = (Set)mySubviews.get(view);
        mySubviews.remove(view);
        if(items != null) {
                   
            SwingUtilities.invokeLater(new Runnable() 
                {
                    public void run()
                    {

                        for(Iterator i = items.iterator(); i.hasNext();) {

                            ViewItem item = (ViewItem)i.next();
                            item.setSubview(null);
                        }
                    }
                });
        }
    }

    protected void setSubviewIndicator(final ViewItem[] items, final DomainEntity view)
    {
        // Called off the Swing thread, it re-posts itself, so items' setSubview always runs on the
        // Swing thread.
        if(SwingUtilities.isEventDispatchThread() == false) {

            SwingUtilities.invokeLater(new Runnable() {
                    public void run()
                    {
                        setSubviewIndicator(items, view);
                    }
                });

        }else{

            for(int i = 0; i < items.length; i++) {

                items[i].setSubview(view);
            }
        }
    }

    protected void subviewsUpdated(EntitySet subviews)
    {
        assert (EventDispatcher.getDefault().isEventDispatchThread() == true) : 
            "updateSubviews() must be called on MDL Event Dispatch thread";
        

        // views and items are paired by index, each view with the items that reference it, read
        // from mySubviews on the MDL thread.
        final DomainEntity[]    views = new DomainEntity[subviews.size()];
        final ViewItem[][] items      = new ViewItem[subviews.size()][];

        EntityIterator i = subviews.iterator();

        for(int j = 0; j < views.length && isInterrupted() == false && i.hasNext(); j++) {

            views[j] = i.next();

            items[j] = getItemsWithSubview(views[j]);

        }

        // The Swing runnable checks for interruption again before each view, since it runs later
        // than the lookups.
        SwingUtilities.invokeLater(new Runnable() 
                {
                    public void run()
                    {
                        for(int k = 0; isInterrupted() == false && k < views.length; k++) {

                            setSubviewIndicator(items[k], views[k]);
                        }
                    }
                });
    }

    protected void consumeAspectChanged(DomainEntityEvent event)
    { 
        // Any failure is logged as a warning rather than propagated out of event consumption.
        try {

            DomainEntity view = event.getEntity();
            ViewItem[] items = getItemsWithSubview(view);
            setSubviewIndicator(items, view);
            
        }catch(Exception e) {

            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(ErrorManager.WARNING, e);
        }   
    }

    protected void consumeEntityDeleted(DomainEntityEvent event)
    {
        try {

            DomainEntity view = event.getEntity();
            // Clears the deleted view from the index and from every item that referenced it.
            removeSubview(view);

        }catch(Exception e) {

            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            manager.notify(ErrorManager.WARNING, e);
        }   
    }
}
