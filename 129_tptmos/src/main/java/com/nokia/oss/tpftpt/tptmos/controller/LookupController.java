/*
 * Keeps the tool view's lookup content in step with the current node selection and with whether
 * saving is allowed. A selection change rebuilds the content from the non-Node instances now in
 * the view's lookup plus the new nodes, then makes the same nodes the view's activated nodes.
 * Enabling save adds a lazily created save cookie to that content, and disabling it removes the
 * cookie; both steps run on the AWT event thread, and calls from other threads are moved there.
 * Once disposed, the working-set controller reference is null and lookup updates are skipped.
 */
package com.nokia.oss.tpftpt.tptmos.controller;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.InstanceContent;

/**
 * Lookup Controller.
 */
public class LookupController 
{
    private static final String ERROR_MSG = "Method must be called on AWT Event Thread";

    /**
     * Working Set controller responsible for MO Search Tool creation.
     */
    private WorkingSetController wsController;
    
    /**
     * Holds Save Cookie.
     */
    private SaveSearchCookie mySaveCookie;
        
    public LookupController (WorkingSetController wsController) 
    {
        this.wsController = wsController; 
    }    
     
    /**
     * Replaces the content with the non-Node instances now in the view's lookup plus the given
     * nodes, so the previous selection is dropped and other items stay. For example, a lookup
     * holding a cookie and node A, given nodes B and C, ends up holding the cookie, B and C.
     */
    public void setSelectedNodes(Node[] nodes) 
    {
        Set contents = getStaticLookupContents();
      
        for (int i = 0; i < nodes.length; i++) 
        {
            contents.add(nodes[i]);
        }
        
        // lets not call getLookupContents() twice
        InstanceContent instanceContent = getLookupContents();
        // The content is null after dispose, so the set step is skipped then.
        if (instanceContent != null)
        {
            instanceContent.set(contents, null);
        }
          
        // update activated nodes too
        wsController.getView().setActivatedNodes(nodes);
    }
    
    private Lookup getLookup() 
    {       
        return wsController.getView().getLookup();
    }
    
    private InstanceContent getLookupContents() 
    {
        InstanceContent content = null;
        
        if (!isDisposed())
        {
            content = wsController.getLookupContent();
        }

        return content;
    }
    
    /**
     * Collects every instance that getTemplate() matches in the view's lookup, except Node
     * instances; a disposed controller yields an empty set. Off the event thread the method calls
     * itself through invokeAndWait, so the lookup is read only on the event thread while the
     * caller blocks.
     */
    private Set getStaticLookupContents() 
    {
        // A one-element array lets the anonymous Runnable hand its result back to this frame.
        final Set contents[] = new Set[1];
        if (!SwingUtilities.isEventDispatchThread()) 
        {
            try 
            {
                SwingUtilities.invokeAndWait(new Runnable() 
                {
                    public void run() 
                    {
                        synchronized (contents) 
                        {
                            contents[0] = getStaticLookupContents();
                        }
                    }
                });
            } 
            catch (Exception e) 
            {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION, e);
            }
        } 
        else 
        {
            contents[0] = new HashSet();
            
            if (!isDisposed())
            {
                Lookup.Result result = getLookup().lookup(getTemplate());
                Iterator selected = result.allInstances().iterator();
                while (selected.hasNext()) 
                {
                    Object object = selected.next();
                    if (!(object instanceof Node)) 
                    {
                        contents[0].add(object);
                    }
                }
            }
        }
        
        synchronized (contents) 
        {
            return contents[0];
        }
    }

    /**
     * Matches every object; a subclass can narrow it to change which instances setSelectedNodes
     * keeps.
     */
    protected Lookup.Template getTemplate() 
    {
        return new Lookup.Template(Object.class);
    }
    
    /**
     * Initialize Save Cookie when called and only in Event Dispatch Thread.
     */
    private void initSaveCookie()
    {
        assert (SwingUtilities.isEventDispatchThread()) : ERROR_MSG;
        
        // There is one cookie per controller, created on first enable and then reused, so a later
        // disable removes the same instance that was added.
        if (mySaveCookie == null)
        {
            mySaveCookie = new SaveSearchCookie(wsController);
        }
    }
    
    /**
     * Disposes the lookup controller.
     */
    void dispose()
    {
        assert (SwingUtilities.isEventDispatchThread()) : ERROR_MSG;
        
        if (wsController != null)
        {
            // This must run before wsController is cleared, because afterwards isDisposed() is
            // true and the cookie would not be removed.
            setSaveEnabled(false);
        }
        
        wsController = null;
        mySaveCookie = null;
    }
    
    /**
     * Checks if controller is disposed. An Object is disposed when wsController is set to
     * null at time of disposing.
     * 
     * @return True if disposed, false otherwise.
     */
    private boolean isDisposed()
    {
        return wsController == null;
    }
    
    /**
     * Sets MO Search Tool Save enable/disable based on given input value.
     * 
     * @param enabled If true, enable save, otherwise disable save.
     */
    public void setSaveEnabled (final boolean enabled)
    {
        // Calls from other threads are reposted with invokeLater and return at once, so the change
        // lands later on the event thread. Disabling before any enable does nothing, because no
        // cookie exists yet.
        if (!SwingUtilities.isEventDispatchThread())
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    setSaveEnabled(enabled);
                }
            });
            
            return;
        }
        
        if (!isDisposed())
        {
            InstanceContent instanceContent = getLookupContents();
            if (instanceContent != null)
            {
                if (enabled)
                {
                    initSaveCookie();
                    instanceContent.add(mySaveCookie);
                }
                else
                {
                    if (mySaveCookie != null)
                    {
                        instanceContent.remove(mySaveCookie);                                
                    }
                }
            }
        }
    }
}
