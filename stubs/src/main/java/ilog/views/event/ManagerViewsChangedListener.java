// Stand-in for ilog.views.event.ManagerViewsChangedListener of the graphics framework: only what this project calls.
package ilog.views.event;

public interface ManagerViewsChangedListener {

    void viewChanged(ManagerViewsChangedEvent managerViewsChangedEvent1);
}
