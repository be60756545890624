/*
 * Callback contract for background changes; each IlpBackgroundEvent.Type constant invokes exactly
 * one of these four methods per event.
 */
package ilog.cpl.graph.background.event;

import java.util.EventListener;

public interface IlpBackgroundListener
   extends EventListener {
   public void backgroundAdded(IlpBackgroundEvent evt);
   public void backgroundRemoved(IlpBackgroundEvent evt);
   public void backgroundMoved(IlpBackgroundEvent evt);
   public void backgroundReloaded(IlpBackgroundEvent evt);

}
