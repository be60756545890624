// Stand-in for ilog.views.util.beans.IlvCommonPropertyEditors of the graphics framework: only what this project calls.
package ilog.views.util.beans;

public class IlvCommonPropertyEditors {

    public static void initializePropertyEditors(boolean flag1) {
    }
}
