// Stand-in for ilog.views.util.IlvThreadUtil of the graphics framework: only what this project calls.
package ilog.views.util;

public class IlvThreadUtil {

    public static void waitForInvokeLatersDone() {
    }
}
