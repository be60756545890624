package org.netbeans.modules.conmgr;

/**
 *  This is the interface for a session tracker. If your client
 *  may be disconnected while a page is displayed (long time from intial
 *  page load to somebody hitting a button or link), then the class
 *  implementing the Session Service should also implement this
 *  interface.
 *
 *  Some servers may create an object of this type to live in the servlet
 *  session context. When finalize is called on the object (happens
 *  relatively soon after a client disconnects) some cleanup routine
 *  may be called on the object.
 */
public interface SessionTrackerIF {
  
    /**
     * This method gets called anytime the page is referenced. A webclient
     * that service this object may want to know that the user is still
     * accessing the page.
     */

    public void startSessionTracking();
}
