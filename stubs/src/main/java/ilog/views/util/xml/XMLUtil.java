// Stand-in for ilog.views.util.xml.XMLUtil of the graphics framework: only what this project calls.
package ilog.views.util.xml;

import java.io.OutputStream;
import org.w3c.dom.Document;

public class XMLUtil {

    public static void WriteDocument(Document document1, OutputStream outputStream2) {
    }
}
