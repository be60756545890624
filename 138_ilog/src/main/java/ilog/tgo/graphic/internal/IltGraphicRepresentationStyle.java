package ilog.tgo.graphic.internal;

import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

/**
 * This class contains public static instances representing possible values
 * for the "Graphic Representation" property.
 */
public class IltGraphicRepresentationStyle extends IlEnum {
    /**
     * These fields are not assigned in this class.
     */
    public static IltGraphicRepresentationStyle Symbolic;
    public static IltGraphicRepresentationStyle Logical;
    public static IltGraphicRepresentationStyle Tiny;

    public static IlEnumInfo metainfo;

    static {
        // metainfo is created once, when the class is loaded, between the trace begin and end
        // markers.
        Trace.BeginInit(IltGraphicRepresentationStyle.class);
        metainfo = new IlEnumInfo(IltGraphicRepresentationStyle.class);
        Trace.EndInit(IltGraphicRepresentationStyle.class);
    }

}
