// Stand-in for ilog.views.graphic.composite.IlvComposite of the graphics framework: only what this project calls.
package ilog.views.graphic.composite;

public class IlvComposite {
}
