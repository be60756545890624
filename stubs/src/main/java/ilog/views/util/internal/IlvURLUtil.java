// Stand-in for ilog.views.util.internal.IlvURLUtil of the graphics framework: only what this project calls.
package ilog.views.util.internal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class IlvURLUtil {

    public static String convertFileURLToFilename(URL url) {
        try {
            return new File(url.toURI()).getPath();
        } catch (URISyntaxException | IllegalArgumentException e) {
            return url.getPath();
        }
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }

    /**
     * The URL as it is to be read.
     */
    public static URL prepare(URL url) throws MalformedURLException {
        return url;
    }

    public static URL convertFileToAbsoluteURL(File file) throws MalformedURLException {
        return file.getAbsoluteFile().toURI().toURL();
    }

    public static String lastPathComponent(URL url) {
        String path = url.getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static URLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setDoOutput("file".equals(url.getProtocol()) ? false : true);
        return connection;
    }

    public static URL convertFilenameToURL(String filename) throws MalformedURLException {
        return convertFileToAbsoluteURL(new File(filename));
    }

    public static String escape(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String unescape(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
