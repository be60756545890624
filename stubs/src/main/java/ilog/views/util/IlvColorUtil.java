// Stand-in for ilog.views.util.IlvColorUtil of the graphics framework: only what this project calls.
package ilog.views.util;

import java.awt.Color;

public class IlvColorUtil {

    public static Color toColor(String string1) {
        return null;
    }
}
