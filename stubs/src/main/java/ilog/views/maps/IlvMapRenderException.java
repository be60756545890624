// Stand-in for ilog.views.maps.IlvMapRenderException of the graphics framework: only what this project calls.
package ilog.views.maps;

public class IlvMapRenderException extends Exception {
}
