// Stand-in for ilog.views.IlvApplyObject of the graphics framework: only what this project calls.
package ilog.views;

public class IlvApplyObject {

    public void apply(IlvGraphic graphic1, Object object12) {
    }
}
