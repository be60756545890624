// Stand-in for ilog.views.event.ManagerSelectionListener of the graphics framework: only what this project calls.
package ilog.views.event;

public interface ManagerSelectionListener extends java.util.EventListener {

    void selectionChanged(ManagerSelectionChangedEvent event);
}
