package ilog.cpl.graph;

import ilog.cpl.graph.internal.IlpGraphSelectionModelHelper;
import ilog.cpl.graph.internal.IlpLastListener;
import ilog.cpl.util.IlpRepresentationObjectMapper;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;

import java.util.EventListener;
import java.util.logging.Level;

/**
 * Base class for Graph selection models.
 * <p>
 * This class implements {@link IlpGraphSelectionModel} partially. It can be used
 * to implement your own strategy for selection.
 * 
 */
public abstract class IlpAbstractGraphSelectionModel implements
      IlpGraphSelectionModel {

   // Selection listeners and last selection listeners
   private IlEventListenerSupport listenerSupports[] = new IlEventListenerSupport[2];

   /**
    * Stays null until a subclass assigns it, and both representation object mapper accessors below
    * dereference it without a check.
    */
   protected IlpGraphSelectionModelHelper helper = null;

   /**
    * Returns the current representation object mapper for this model, as
    * provided by the selection model helper.
    * Use the graph {@link ilog.cpl.graph.IlpGraphView} to get/set the
    * representation object mapper.
    * 
    */
   public IlpRepresentationObjectMapper getRepresentationObjectMapper() {
      return this.helper.getRepresentationObjectMapper();
   }

   /**
    * Sets the current representation object mapper for this model.
    * 
    * This method should only be called by an {@link IlpGraphView}.
    * 
    * @see #getRepresentationObjectMapper()
    */
   public void setRepresentationObjectMapper(
         IlpRepresentationObjectMapper mapper) {
      this.helper.setRepresentationObjectMapper(mapper);
   }

   /**
    * Fires a selection event.
    * <p>
    * Notifies the selection listeners, then the last selection listeners,
    * according to the {@link GraphSelectionEvent#getType()} type property.
    * 
    * @param e
    *           the selection event to fire
    * @throws IllegalArgumentException
    *            if <code>e</code> is null
    */
   public void fireGraphSelectionEvent(GraphSelectionEvent e) {
      if (e == null) {
         throw new IllegalArgumentException("null event");
      }
      IlAbstractEventListenerSupport listenerSupport = null;
      IlAbstractEventListenerSupport lastListenerSupport = null;
      // Both slots are read under the same lock that guards adding and removing, and listeners are
      // then notified outside the lock. A listener callback therefore never runs while holding
      // this model's monitor.
      synchronized (this) {
         listenerSupport = this.listenerSupports[0];
         lastListenerSupport = this.listenerSupports[1];
      }
      // Fires to listeners
      if (IlpGraphLoggers.ilog_cpl_graph_event_selection
            .isLoggable(Level.FINE)) {
         IlpGraphLoggers.ilog_cpl_graph_event_selection.log(Level.FINE,
               ">> event {0}", new Object[] { e });
         // Plain listeners are always notified before IlpLastListener instances. Keep this order
         // in both branches so last listeners see the selection after every other listener has
         // reacted.
         if (listenerSupport != null) {
            listenerSupport.notify(this, e.getType(), e);
         }
         if (lastListenerSupport != null) {
            lastListenerSupport.notify(this, e.getType(), e);
         }
         IlpGraphLoggers.ilog_cpl_graph_event_selection.log(Level.FINE,
               "<< event {0}", new Object[] { e });
      } else {
         if (listenerSupport != null) {
            listenerSupport.notify(this, e.getType(), e);
         }
         if (lastListenerSupport != null) {
            lastListenerSupport.notify(this, e.getType(), e);
         }
      }
   }

   /**
    * Adds a listener to the list that is notified each time the state of the
    * selection changes.
    */
   protected synchronized void addSelectionListener(EventListener l) {
      // Slot 0 holds ordinary listeners and slot 1 holds IlpLastListener instances. A slot's
      // support is created on the first add, which is why firing skips null slots.
      int index = 0;
      if (l instanceof IlpLastListener) {
         // Add an IlpLastListener
         index = 1;
      }
      if (listenerSupports[index] == null) {
         listenerSupports[index] = new IlEventListenerSupport();
      }
      listenerSupports[index].addListener(l);
   }

   protected synchronized void removeSelectionListener(EventListener l) {
      int index = 0;
      if (l instanceof IlpLastListener) {
         // Remove an IlpLastListener
         index = 1;
      }
      // Removing from a slot that never received a listener does nothing.
      if (listenerSupports[index] != null) {
         listenerSupports[index].removeListener(l);
      }
   }

}
