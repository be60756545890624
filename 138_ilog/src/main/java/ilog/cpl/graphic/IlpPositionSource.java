/*
 * Enumeration type built on IlEnum, with three static fields naming position sources and
 * IlEnumInfo metadata for the class.
 */
package ilog.cpl.graphic;

import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

public class IlpPositionSource extends IlEnum {

    public static IlpPositionSource BACKEND;
    public static IlpPositionSource USER;
    public static IlpPositionSource LAYOUT;

    public static final IlEnumInfo metainfo = new IlEnumInfo(IlpPositionSource.class);
}
