// Stand-in server's settings: reads the data files of the stand-in server (stubs/server/, served by
// server.py) that the beans' stand-ins answer from.
package server;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import javax.ejb.EJBException;

public final class Settings {

    private Settings() {
    }

    /** The settings file at the URL that the system property names; empty without the property. */
    public static Properties read(String property) {
        return read(property, new Properties());
    }

    /** Loads the settings file at the URL that the system property names into settings, entry by entry in the file's order. */
    public static Properties read(String property, Properties settings) {
        String url = System.getProperty(property);
        if (url == null) {
            return settings;
        }
        try (InputStream in = new URL(url).openStream()) {
            settings.load(in);
        } catch (IOException e) {
            throw new EJBException("cannot read " + url, e);
        }
        return settings;
    }
}
