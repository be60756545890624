// Stand-in for ilog.views.util.text.IlvDateFormatFactory of the graphics framework: only what this project calls.
package ilog.views.util.text;

public class IlvDateFormatFactory {

    public static java.text.DateFormat getDateTimeInstance() {
        return java.text.DateFormat.getDateTimeInstance();
    }
}
