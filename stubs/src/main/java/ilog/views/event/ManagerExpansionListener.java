// Stand-in for ilog.views.event.ManagerExpansionListener of the graphics framework: only what this project calls.
package ilog.views.event;

public interface ManagerExpansionListener {
}
