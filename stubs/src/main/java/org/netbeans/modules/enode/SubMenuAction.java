// Stand-in for NetBeans' org.netbeans.modules.enode.SubMenuAction (enode module, served by no registry): a submenu of node actions.
package org.netbeans.modules.enode;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.openide.awt.Actions;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileStateInvalidException;
import org.openide.util.actions.Presenter;

/**
 * A named submenu whose items are cache entries: built from a layer folder (named by the folder's
 * display name) or filled by hand.
 */
public class SubMenuAction extends AbstractAction implements Presenter.Popup, Presenter.Menu {

    private final List<SubMenuCache.ActionEntry> entries = new ArrayList<SubMenuCache.ActionEntry>();

    public SubMenuAction(String name) {
        super(name);
    }

    /** The submenu of a layer folder, holding the folder's items. */
    public SubMenuAction(FileObject folder) {
        this(displayName(folder));
        entries.addAll(SubMenuCache.getEntries(folder));
    }

    public String getName() {
        return (String) getValue(NAME);
    }

    public List<SubMenuCache.ActionEntry> getCacheItries() {
        return Collections.unmodifiableList(new ArrayList<SubMenuCache.ActionEntry>(entries));
    }

    public void addAllCacheItems(List<SubMenuCache.ActionEntry> items) {
        for (SubMenuCache.ActionEntry item : items) {
            addChacheEntry(item);
        }
    }

    /** Adds the entry at the end; null and an entry already held are ignored. */
    public void addChacheEntry(SubMenuCache.ActionEntry entry) {
        if (entry != null && !entries.contains(entry)) {
            entries.add(entry);
        }
    }

    /** The entry added last, or null when there is none. */
    public SubMenuCache.ActionEntry getCurrentCacheEntry() {
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    public void actionPerformed(ActionEvent e) {
        // a submenu only shows its items
    }

    public JMenuItem getPopupPresenter() {
        return buildMenu(true);
    }

    public JMenuItem getMenuPresenter() {
        return buildMenu(false);
    }

    private JMenu buildMenu(boolean popup) {
        JMenu menu = new JMenu();
        Actions.setMenuText(menu, getName(), popup);
        for (SubMenuCache.ActionEntry entry : entries) {
            Action action = (Action) entry.getActionObject();
            if (action == null) {
                menu.addSeparator();
            } else if (popup && action instanceof Presenter.Popup) {
                menu.add(((Presenter.Popup) action).getPopupPresenter());
            } else if (!popup && action instanceof Presenter.Menu) {
                menu.add(((Presenter.Menu) action).getMenuPresenter());
            } else {
                JMenuItem item = new JMenuItem();
                Actions.connect(item, action, popup);
                menu.add(item);
            }
        }
        return menu;
    }

    static String displayName(FileObject file) {
        try {
            return file.getFileSystem().getDecorator().annotateName(file.getName(), Collections.singleton(file));
        } catch (FileStateInvalidException e) {
            return file.getName();
        }
    }
}
