// Stand-in for ilog.views.internal.impl.IlvEmptyGraphicEnumeration of the graphics framework: only what this project calls.
package ilog.views.internal.impl;

import ilog.views.IlvGraphicEnumeration;

public class IlvEmptyGraphicEnumeration {

    public static IlvGraphicEnumeration instance;
}
