// Stand-in for ilog.views.util.internal.IlvURLUtil of the graphics framework: only what this project calls.
package ilog.views.util.internal;

import java.awt.image.ImageProducer;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class IlvURLUtil {

    public static File convertFileURLToFilename(URL uRL1) {
        return null;
    }

    public static InputStream openStream(URL uRL1) {
        return null;
    }

    public static ImageProducer prepare(URL uRL1) {
        return null;
    }

    public static URL convertFileToAbsoluteURL(File file1) {
        return null;
    }

    public static String lastPathComponent(URL uRL1) {
        return null;
    }

    public static URLConnection openConnection(URL uRL1) {
        return null;
    }

    public static URL convertFilenameToURL(String string1) {
        return null;
    }

    public static String escape(String string1) {
        return null;
    }

    public static String unescape(String string1) {
        return null;
    }
}
