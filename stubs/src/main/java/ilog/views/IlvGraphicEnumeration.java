// Stand-in for ilog.views.IlvGraphicEnumeration of the graphics framework: only what this project calls.
package ilog.views;

public interface IlvGraphicEnumeration {

    boolean hasMoreElements();

    IlvGraphic nextElement();
}
