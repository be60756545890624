/*
 * Declares one boolean test over a graph model, two objects, a flag and a node side.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.graphlayout.IlvGraphModel;

public interface IltNodeSideFilter {

    boolean accept(IlvGraphModel graphModel1, Object object12, boolean flag3, Object object14, IltNodeSide iltNodeSide5);
}
