// Stand-in for ilog.views.graphic.composite.layout.IlvLinkAttachmentLocation of the graphics framework: only what this project calls.
package ilog.views.graphic.composite.layout;

public class IlvLinkAttachmentLocation {

    public static Object FromLink;

    public static Object ToLink;

    public static Object MiddleLink;
}
