// Stand-in for NetBeans' org.netbeans.modules.tool.AbstractTool (tool module, served by no registry): the window that a tool opens in.
package org.netbeans.modules.tool;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Properties;

import org.netbeans.api.bookmarks.Bookmark;
import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * A tool window, named by its top component id: it opens in its default mode (once only, when it
 * is a singleton) with the settings it was made with, and keeps its state as properties (written
 * and read by the subclass) across sessions and into clones and bookmarks.
 */
public abstract class AbstractTool extends TopComponent implements TopComponent.Cloneable {

    private static final String DISPLAY_NAME = "displayName";

    private final String tcId;

    private Properties initialSettings;

    /** The mode of an openInMode call under way, else null. */
    private String openMode;

    public AbstractTool() {
        this(null, null);
    }

    public AbstractTool(String tcId) {
        this(tcId, null);
    }

    /** The settings are read when the tool is first opened. */
    public AbstractTool(String tcId, Properties settings) {
        this.tcId = tcId;
        this.initialSettings = settings;
        if (tcId != null) {
            setName(tcId);
        }
    }

    @Override
    protected String preferredID() {
        return tcId != null ? tcId : super.preferredID();
    }

    /** True when only one tool of this class may be open. */
    public boolean isSingleton() {
        return false;
    }

    /** The window system mode the tool opens in. */
    protected String getDefaultMode() {
        return "editor";
    }

    @Override
    public void open() {
        if (isSingleton()) {
            for (TopComponent opened : getRegistry().getOpened()) {
                if (opened != this && opened.getClass() == getClass()) {
                    opened.requestActive();
                    return;
                }
            }
        }
        if (initialSettings != null) {
            Properties settings = initialSettings;
            initialSettings = null;
            readSettings(settings);
        }
        Mode mode = WindowManager.getDefault().findMode(openMode != null ? openMode : getDefaultMode());
        if (mode != null && !isOpened()) {
            mode.dockInto(this);
        }
        super.open();
    }

    /** Opens the tool as open() does, in the named mode instead of its default one. */
    public void openInMode(String mode) {
        openMode = mode;
        try {
            open();
        } finally {
            openMode = null;
        }
    }

    /** Writes the tool's state; subclasses add theirs after calling this. */
    protected void writeSettings(Properties settings) {
        if (getDisplayName() != null) {
            settings.setProperty(DISPLAY_NAME, getDisplayName());
        }
    }

    /** Restores what writeSettings wrote. */
    protected void readSettings(Properties settings) {
        String name = settings.getProperty(DISPLAY_NAME);
        if (name != null) {
            setDisplayName(name);
        }
    }

    public void writeProperties(Properties settings) {
        writeSettings(settings);
    }

    public void readProperties(Properties settings) {
        readSettings(settings);
    }

    /** A new tool of the same class holding this tool's state. */
    public TopComponent cloneComponent() {
        try {
            AbstractTool clone = getClass().getDeclaredConstructor().newInstance();
            Properties settings = new Properties();
            writeSettings(settings);
            clone.readSettings(settings);
            return clone;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot clone " + getClass().getName(), e);
        }
    }

    public Bookmark createBookmark() {
        Properties settings = new Properties();
        writeSettings(settings);
        return new Bookmark(getDisplayName(), settings);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        Properties settings = new Properties();
        writeProperties(settings);
        out.writeObject(settings);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
        readProperties((Properties) in.readObject());
    }
}
