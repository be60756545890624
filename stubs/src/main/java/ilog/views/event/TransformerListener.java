// Stand-in for ilog.views.event.TransformerListener of the graphics framework: only what this project calls.
package ilog.views.event;

public interface TransformerListener {
}
