// Stand-in for ilog.views.IlvGraphicFilter of the graphics framework: only what this project calls.
package ilog.views;

public interface IlvGraphicFilter {

    boolean accept(IlvGraphic graphic);
}
