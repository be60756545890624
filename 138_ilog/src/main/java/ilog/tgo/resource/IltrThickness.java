package ilog.tgo.resource;

import ilog.tgo.util.Trace;

/**
 * The static class <tt>IltrThickness</tt> contains all the predefined
 * thickness values used in the library.
 * <br> By default, these variables are assigned with some predefined
 * values hard-coded in this class.
 */
public abstract class IltrThickness
{

   // * familiar basic thickness

   static {
      // These assignments run before the field declarations below. Those declarations have no
      // initializers, so the values set here are the defaults. Giving a declaration its own
      // initializer would override the value set here, since static initializers run in textual
      // order.
      Trace.BeginInit(IltrThickness.class);
      AlarmBorderThickness = 2;
      // Default of 1 against 2 for AlarmBorderThickness, since this replaces it on icons too small
      // for the wider border.
      TinyAlarmBorderThickness = 1;
      SelectionBorderThickness = 2;
      CarryingTrafficBorderThickness = 2;
      NoTrafficBorderThickness = 1;
      OutOfServiceBorderThickness = 2;
      NotInstalledBorderThickness = 2;
      RectangularGroupReliefThickness = 2;
      LinearGroupReliefThickness = 2;
      PolygonalGroupReliefThickness = 1;
      LogicalGroupReliefThickness = 4;
      LogicalElementReliefThickness = 2;
      TinyGroupReliefThickness = 3;
      TinyElementReliefThickness = 2;
      OffPageConnectorReliefThickness = 1;
      OffPageConnectorReliefDistance = 4;
      // LinearGroupWidth is a float; the whole-number default is widened on assignment.
      LinearGroupWidth = 8;
      PolygonalGroupOutlineInside = false;
      // With an offset of 0 the outline is not shifted, so PolygonalGroupOutlineInside has no
      // visible effect until the offset is raised.
      PolygonalGroupOutlineOffset = 0;
      PolygonalGroupOutlineWidth = 8;
      PolygonalGroupOutlineDisplay = true;
      PolygonalGroupFillInterior = true;
      OffPageConnectorWidth = 19;
      ShelfOutlineThickness = 1;
      ShelfItemBorderThickness = 2;
      CardCarrierBorderThickness = 1;
      TreeLinkCenterWidth = 2;
      TreeLinkBorderWidth = 0;
      TreeLinkThickness = 2;
      LabelBackgroundBorderThickness = 1;
      SelectionBorderMattersForSelection = false;
      Trace.EndInit(IltrThickness.class);
   }

   /**
    * Specifies the line border width of the natural alarm indication
    * of an icon or a group.
    */
   public static int AlarmBorderThickness;

   /**
    * Specifies the line border width of the natural alarm indication
    * of an icon which is too small to display <tt>AlarmBorderThickness</tt>.
    */
   public static int TinyAlarmBorderThickness;

   /**
    * Specifies the border thickness of any selection.
    */
   public static int SelectionBorderThickness;

   /**
    * Specifies the border thickness of the indication of a selected
    * element carrying traffic information.
    */
   public static int CarryingTrafficBorderThickness;

   /**
    * Specifies the border thickness of the indication of a selected
    * element carrying no traffic information.
    */
   public static int NoTrafficBorderThickness;

   /**
    * Specifies the border thickness of the indication of an element
    * which is out of service.
    */
   public static int OutOfServiceBorderThickness;

   /**
    * Specifies the border thickness of the indication of an element
    * which is not installed.
    */
   public static int NotInstalledBorderThickness;

   /**
    * Specifies the relief thickness of a rectangular subnetwork.
    */
   public static int RectangularGroupReliefThickness;

   /**
    * These two are floats, unlike the other relief thicknesses. Their defaults above, 2 and 1, are
    * whole numbers, but fractional values can be stored.
    */
   public static float LinearGroupReliefThickness;
   public static float PolygonalGroupReliefThickness;

   /**
    * Specifies the relief thickness of a logical subnetwork.
    */
   public static int LogicalGroupReliefThickness;

   /**
    * Specifies the relief thickness of a logical element.
    */
   public static int LogicalElementReliefThickness;

   /**
    * Specifies the relief thickness of a tiny rectangular subnetwork.
    */
   public static int TinyGroupReliefThickness;

   /**
    * Specifies the relief thickness of an element too small to have a
    * normal thickness of <tt>LogicalElementReliefThickness</tt>.
    */
   public static int TinyElementReliefThickness;

   // * OffPageConnector-related thickness

   /**
    * Specifies the default relief thickness of OffPageConnectors.
    */
   public static int OffPageConnectorReliefThickness;

   /**
    * Specifies the default relief distance of OffPageConnectors.
    */
   public static int OffPageConnectorReliefDistance;

   /**
    * Specifies the width of a linear group.
    */
   public static float LinearGroupWidth;

   /**
    * Specifies whether the outline of a polygonal group is set inside
    * by <tt>PolygonalGroupOutlineOffset</tt> points rather than moved outside.
    */
   public static boolean PolygonalGroupOutlineInside;

   /**
    * Specifies the offset of the outline of a polygonal group (see <tt>PolygonalGroupOutlineInside</tt>).
    */
   public static float PolygonalGroupOutlineOffset;

   /**
    * Specifies the width of the outline for polygonal areas.
    */
   public static float PolygonalGroupOutlineWidth;

   /**
    * Specifies if the outline for polygonal areas is displayed.
    */
   public static boolean PolygonalGroupOutlineDisplay;

   /**
    * Specifies if the interior of the polygonal group is filled.
    */
   public static boolean PolygonalGroupFillInterior;

   /**
    * Specifies the default square width of an OffPageConnector.
    */
   public static int OffPageConnectorWidth;

   /**
    * Specifies the width of the shelf outline.
    */
   public static int ShelfOutlineThickness;

   /**
    * Specifies the grid border width of an item in a shelf.
    */
   public static int ShelfItemBorderThickness;

   /**
    * Specifies the border thickness of the carrier of a card.
    */
   public static int CardCarrierBorderThickness;

   /**
    * Specifies the center width for TreeLink.
    */
   public static int TreeLinkCenterWidth;

   /**
    * Specifies the border width for TreeLink.
    */
   public static int TreeLinkBorderWidth;

   /**
    * Specifies the thickness for TreeLink.
    */
   public static int TreeLinkThickness;

   /**
    * Specifies the border thickness of a label background.
    */
   public static int LabelBackgroundBorderThickness;

   /**
    * Indicates whether the selection border thickness is taken into account
    * when determining whether a graphic object is selected.
    */
   public static boolean SelectionBorderMattersForSelection;


   private IltrThickness() {
   }

}
