// Stand-in for ilog.views.event.ManagerContentChangedListener of the graphics framework: only what this project calls.
package ilog.views.event;

public interface ManagerContentChangedListener extends java.util.EventListener {

    void contentsChanged(ManagerContentChangedEvent event);
}
