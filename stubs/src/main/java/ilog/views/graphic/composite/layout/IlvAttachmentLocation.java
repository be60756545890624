// Stand-in for ilog.views.graphic.composite.layout.IlvAttachmentLocation of the graphics framework: only what this project calls.
package ilog.views.graphic.composite.layout;

public class IlvAttachmentLocation {

    public static Object TopLeft;

    public static Object TopCenter;

    public static Object TopRight;

    public static Object BottomLeft;

    public static Object BottomCenter;

    public static Object BottomRight;

    public static Object LeftCenter;

    public static Object Center;

    public static Object RightCenter;

    public static Object HotSpot;

    public static Object LeftHotSpot;
}
