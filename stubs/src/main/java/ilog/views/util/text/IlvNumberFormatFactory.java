// Stand-in for ilog.views.util.text.IlvNumberFormatFactory of the graphics framework: only what this project calls.
package ilog.views.util.text;

import java.text.NumberFormat;

public class IlvNumberFormatFactory {

    public static NumberFormat getInstance() {
        return null;
    }
}
