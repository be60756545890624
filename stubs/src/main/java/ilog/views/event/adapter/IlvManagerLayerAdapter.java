// Stand-in for ilog.views.event.adapter.IlvManagerLayerAdapter of the graphics framework: only what this project calls.
package ilog.views.event.adapter;

public class IlvManagerLayerAdapter {
}
