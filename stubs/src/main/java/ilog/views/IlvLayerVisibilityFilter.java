// Stand-in for ilog.views.IlvLayerVisibilityFilter of the graphics framework: only what this project calls.
package ilog.views;

public class IlvLayerVisibilityFilter {
}
