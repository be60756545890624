// Stand-in for ilog.views.graphlayout.internalutil.LinkStyles of the graphics framework: only what this project calls.
package ilog.views.graphlayout.internalutil;

public class LinkStyles {

    public static Object toString(int n1) {
        return null;
    }

    public static int valueOf(String string1) {
        return 0;
    }
}
