// Stand-in for ilog.views.graphlayout.internalutil.QuickSort of the graphics framework: only what this project calls.
package ilog.views.graphlayout.internalutil;

public class QuickSort {

    public void sort(int n1) {
    }
}
