package ilog.tgo.graphic.graphlayout;

import java.util.ArrayList;

public class IltIncidentLinksSorter {

    public void sort(IltShortLinkLayout iltShortLinkLayout1, IltNodeSide iltNodeSide2, ArrayList arrayList3, Object object14, float d5, float d6, int n7) {
    }

    public void postProcess(float d1, float d2, int n3) {
    }

    public Object _vectLinks;

    public Object _node;

    public Object _side;

    public void refine(ArrayList arrayList1, Object object12, IltNodeSide iltNodeSide3, float d4, float d5) {
    }

    public void reset() {
    }




}
