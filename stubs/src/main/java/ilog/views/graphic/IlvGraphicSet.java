// Stand-in for ilog.views.graphic.IlvGraphicSet of the graphics framework: only what this project calls.
package ilog.views.graphic;

public class IlvGraphicSet extends ilog.views.IlvGraphic {
}
