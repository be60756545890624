// Stand-in for ilog.views.IlvGraphicBag of the graphics framework: only what this project calls.
package ilog.views;

public interface IlvGraphicBag {

    void reDrawObj(IlvGraphic graphic1);

    void removeObject(IlvGraphic graphic1, boolean flag2);

    void reDrawRegion(IlvRegion region1);

    IlvGraphicBag getGraphicBag();
}
