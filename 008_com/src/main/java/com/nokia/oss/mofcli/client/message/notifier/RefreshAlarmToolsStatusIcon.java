/*
 * Status-panel icon that signals an association change. addToStatusPanel registers it under a
 * fixed key, with a tooltip carrying the shortcut of MoAssociationChangeNotifierAction. blink
 * flashes it with a Swing timer, and removeFromStatusPanel takes it off again under the same key.
 * Adding and removing both revalidate and repaint the panel so the layout reflects the change. The
 * image is loaded once into a static icon shared by every instance.
 */
package com.nokia.oss.mofcli.client.message.notifier;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFStatusIcon;
import com.nokia.oss.interfaces.uimodule.uicomponents.StatusIconPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.Timer;

import org.netbeans.spi.enode.NbIcon;
import org.openide.util.NbBundle;

public class RefreshAlarmToolsStatusIcon extends DFStatusIcon {

    private static final long serialVersionUID = 5782513919479182954L;

    private static final String ASSOCIATION_CHANGED = NbBundle.getMessage(RefreshAlarmToolsStatusIcon.class, "RefreshAlarmToolsStatusIcon.AssociationChanged");

    private static final int FLASH_FINAL_COUNTER = 10;

    private static final int FLASH_INTERVAL = 500;

    private static final String REFRESH_ALARM_TOOL_ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/refreshCurrentAlarmList.gif";

    private StatusIconPanel statusPanel = StatusIconPanel.getInstance();

    private static final String REFRESH_ALARM_TOOLS = "refreshAlarmToolStatusButton";

    /**
     * Built during class initialization from the path declared above; the constructor passes it to
     * the superclass.
     */
    public static final ImageIcon REFRESH_ALARM_TOOLS_ICON = getStatusIconImage();

    private final ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();

    public RefreshAlarmToolsStatusIcon() {
        super(REFRESH_ALARM_TOOLS_ICON, null);
    }

    void addToStatusPanel() {
        statusPanel.addStatusIcon(REFRESH_ALARM_TOOLS, this);
        setToolTipText(getToolTipTextWithAction(ASSOCIATION_CHANGED));
        repaintStatusPanel();
        // Stores the current preferred size explicitly, so blink clearing the icon does not change
        // the size the panel lays out.
        setPreferredSize(getPreferredSize());
    }

    void blink() {
        Timer flashTimer = new Timer(FLASH_INTERVAL, new ActionListener() {

            private int counter = 0;

            @Override
            public void actionPerformed(ActionEvent e) {
                if ((counter % 2 == 0)) {
                    setIcon(REFRESH_ALARM_TOOLS_ICON);
                } else {
                    setIcon(null);
                }
                // The post-increment tests the old value, so ticks run with counter 0 through 10.
                // That is eleven ticks over 5000 ms at 500 ms spacing, and the last, even tick
                // leaves the icon visible.
                if (counter++ == FLASH_FINAL_COUNTER) {
                    ((Timer) e.getSource()).stop();
                }
            }

        });
        // Coalescing merges ticks that pile up while the event thread is busy, and the zero
        // initial delay makes the first toggle immediate.
        flashTimer.setCoalesce(true);
        flashTimer.setRepeats(true);
        flashTimer.setInitialDelay(0);
        flashTimer.start();
    }

    public void removeFromStatusPanel() {
        statusPanel.removeStatusIcon(REFRESH_ALARM_TOOLS);
        repaintStatusPanel();
    }

    private void repaintStatusPanel() {
        statusPanel.revalidate();
        statusPanel.repaint();
    }

    private static ImageIcon getStatusIconImage() {
        Image image = NbIcon.loadIcon(REFRESH_ALARM_TOOL_ICON_PATH, 20, "").getImage();
        return new ImageIcon(image);
    }

    String getToolTipTextWithAction(String toolTip) {
        return getToolTipWithShortCutKey(toolTip, MoAssociationChangeNotifierAction.class.getName());
    }

    private String getToolTipWithShortCutKey(String toolTipText, String actionClassName) {
        String shortcutKeyText = shortcutKeyFetcher.getShortcutKeyText(actionClassName);
        // An empty shortcut text leaves the tooltip unchanged; otherwise the text is appended in
        // parentheses after a space.
        return shortcutKeyText.isEmpty() ? toolTipText : toolTipText.concat(" (" + shortcutKeyText + ")");
    }
}
