// Stand-in for NetBeans' org.netbeans.api.bookmarks.Bookmark (bookmarks module, served by no registry): a saved state of a tool.
package org.netbeans.api.bookmarks;

import java.util.Properties;

/** A named copy of the settings a tool wrote when the bookmark was made. */
public class Bookmark {

    private final String name;

    private final Properties settings;

    public Bookmark(String name, Properties settings) {
        this.name = name;
        this.settings = settings;
    }

    public String getName() {
        return name;
    }

    public Properties getSettings() {
        return settings;
    }
}
