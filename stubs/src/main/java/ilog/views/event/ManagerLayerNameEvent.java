// Stand-in for ilog.views.event.ManagerLayerNameEvent of the graphics framework: only what this project calls.
package ilog.views.event;

public class ManagerLayerNameEvent extends ManagerLayerEvent {
}
