package ilog.tgo.resource;

import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.util.Trace;

/**
 * The static class <tt>IltrZoom</tt> contains all the predefined
 * zoom thresholds used in the library.
 */
public abstract class IltrZoom
{

   static {
      Trace.BeginInit(IltrZoom.class);

      // * link
      ThinLinkThreshold = 0.6;

      //  * group
      ThinGroupThreshold = 0.6;

      // * title bar
      SubnetworkTitlebarFrameThreshold = 0.01;
      SubnetworkCollapsionIconThreshold = 0.99;
      Trace.EndInit(IltrZoom.class);
   }

   /**
    * Specifies the zoom threshold below which links are displayed thin.
    */
   public static double ThinLinkThreshold;

   /**
    * Specifies the zoom threshold below which groups are displayed thin.
    */
   public static double ThinGroupThreshold;

   /**
    * Specifies the visibility threshold of the subnetwork titlebar frame.
    */
   public static double SubnetworkTitlebarFrameThreshold;

   /**
    * Specifies the visibility threshold of the expanding/collapsing icon of a subnetwork.
    */
   public static double SubnetworkCollapsionIconThreshold;


   private IltrZoom() {
   }

   /**
    * Gets the default visibility threshold property for a given element name.
    */
   public static double GetVisibilityThreshold(IltGraphicElementName name) {
      // Returns only the first entry of the array held by the element name. A null name throws
      // NullPointerException.
      return name.getVisibilityThreshold()[0];
   }

   /**
    * Modifies the default visibility threshold property for a given element name.
    */
   public static void SetVisibilityThreshold(IltGraphicElementName name, double th) {
      // Unlike the fields of this class, the value is stored on the element name object itself.
      name.setVisibilityThreshold(th);
   }

}
