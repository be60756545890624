// Stand-in for ilog.views.graphic.IlvZoomableLabel of the graphics framework: only what this project calls.
package ilog.views.graphic;

public class IlvZoomableLabel extends IlvText {
}
