// Stand-in for ilog.views.graphlayout.circular.IlvClusterId of the graphics framework: only what this project calls.
package ilog.views.graphlayout.circular;

public class IlvClusterId {
}
