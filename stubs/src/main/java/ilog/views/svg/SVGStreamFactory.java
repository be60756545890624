// Stand-in for ilog.views.svg.SVGStreamFactory of the graphics framework: only what this project calls.
package ilog.views.svg;

public class SVGStreamFactory {
}
