/*
 * Event describing a change to a background: besides the source and event type it carries the
 * affected background, an index and a URL. The nested Type constants do the dispatch: each casts
 * the listener to IlpBackgroundListener and the event to IlpBackgroundEvent, then calls its one
 * matching callback. Any listener notified with these types must therefore implement that
 * interface, or the cast fails.
 */
package ilog.cpl.graph.background.event;

import ilog.cpl.graph.background.IlpBackground;
import ilog.util.IlEventObject;
import ilog.util.IlEventType;

import java.net.URL;
import java.util.EventListener;
import java.util.EventObject;

public class IlpBackgroundEvent
   extends IlEventObject {
   /**
    * Transient, so the background is left out of Java serialization and is null in a deserialized
    * event, while index and url are kept.
    */
   private transient IlpBackground background;
   private int index;
   private URL url;

   public IlpBackgroundEvent(Object source,
                             IlEventType t,
                             IlpBackground background,
                             int index,
                             URL url) {
      super(source, t);
      this.background = background;
      this.index = index;
      this.url = url;
   }

   public int getIndex() {
      return index;
   }

   public URL getUrl() {
      return url;
   }

   public IlpBackground getBackground() {
      return background;
   }

   public static abstract class Type
      extends IlEventType {
      /**
       * The four subclasses are the anonymous constants below; each sets its name here, and that
       * name is the string given at its creation.
       */
      protected Type(String name) {
         setName(name);
      }

      public static final Type BackgroundAdded = new Type("BackgroundAdded") {

         public void notify(EventListener listener, EventObject evt) {
            ((IlpBackgroundListener) listener).backgroundAdded((IlpBackgroundEvent) evt);
         }
      };

      public static final Type BackgroundRemoved = new Type("BackgroundRemoved") {

         public void notify(EventListener listener, EventObject evt) {
            ((IlpBackgroundListener) listener).backgroundRemoved((IlpBackgroundEvent) evt);
         }
      };

      public static final Type BackgroundReloaded = new Type("BackgroundReloaded") {

         public void notify(EventListener listener, EventObject evt) {
            ((IlpBackgroundListener) listener).backgroundReloaded((IlpBackgroundEvent) evt);
         }
      };

      public static final Type BackgroundMoved = new Type("BackgroundMoved") {

         public void notify(EventListener listener, EventObject evt) {
            ((IlpBackgroundListener) listener).backgroundMoved((IlpBackgroundEvent) evt);
         }
      };


   }
}
