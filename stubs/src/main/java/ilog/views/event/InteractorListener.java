// Stand-in for ilog.views.event.InteractorListener of the graphics framework: only what this project calls.
package ilog.views.event;

public interface InteractorListener {

    void interactorChanged(InteractorChangedEvent interactorChangedEvent1);
}
