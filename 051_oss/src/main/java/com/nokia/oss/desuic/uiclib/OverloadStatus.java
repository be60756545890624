/*
 * Shows the system's load state as a coloured message and an icon in the shared status icon panel,
 * and prepares a modal notifier dialog that describes the state. notifyOverload and notifyStable
 * each close any earlier dialog, remove the other state's panel, add their own panel, set the
 * current message and build a new UserNotifier. When the preference asks for it they also open the
 * dialog at once through the icon action. The strings "Stable" and "Overload" serve as panel
 * names, iconMap keys and prefixes of bundle keys, so they must stay in step.
 */
package com.nokia.oss.desuic.uiclib;

import com.nokia.oss.desuic.uiclib.interfaces.ReloadWorkspaceObservableIF;
import com.nokia.oss.desuic.uiclib.interfaces.ReloadWorkspaceObserver;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFStatusIcon;
import com.nokia.oss.interfaces.uimodule.uicomponents.PropertyUtil;
import com.nokia.oss.interfaces.uimodule.uicomponents.StatusIconPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.UserNotifier;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.ImageIcon;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

public class OverloadStatus implements ReloadWorkspaceObserver {
    private final DFStatusIcon overloadIcon = getDFStatusIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/s_ot1_over-load-state_16x16.png"); 

    private final DFStatusIcon stableIcon = getDFStatusIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/s_ot1_normal-load-state_16x16.png"); 

    /**
     * Dialog sizes in pixels: the shorter height applies when the dialog is only prepared, the
     * taller one when it opens at once.
     */
    private static final int PREFERRED_WIDTH = 450;
	private static final int PREFERRED_HEIGHT = 145;
    private static final int PREFERRED_HEIGHT_2 = 175;
    private static final int STABLE_PREFERRED_WIDTH = 600;
    private static final int STABLE_PREFERRED_HEIGHT = 175;
    private static final int STRUT_WIDTH = 5;
    private static final String HELP_ID = "mondtools,Viewing Event Overload Notifications Help";  

    private UserNotifier userNotifier;

    /**
     * Text the icon action places in the dialog; each notification sets it.
     */
    private String currentMessage;

    /**
     * Resolved from the default Lookup when this object is built.
     */
    private ReloadWorkspaceObservableIF reloadWorkspaceObservableIF = getObservable();

    private Map<String, DFStatusIcon> iconMap = new HashMap<>();

    private final ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();

    private static final Logger LOGGER = Logger.getLogger(OverloadStatus.class.getName());

    private static final String HTML_BOLD_TAG_START = "<html><b>";
    private static final String HTML_BOLD_TAG_END = "</b></html>";
    /**
     * Static, so notifyStable and notifyOverload never run at the same time, even across
     * instances.
     */
    private static final Object LOCK = new Object();

    public OverloadStatus() {
        // Both icons share one action object, so triggering either icon's action opens the same
        // dialog.
        SystemStateIconDoubleClickAction doubleClickAction = new SystemStateIconDoubleClickAction();
        overloadIcon.setAction(doubleClickAction);
        stableIcon.setAction(doubleClickAction);
        // Keys match the status names that addToStatusPanel receives.
        iconMap.put("Overload", overloadIcon);
        iconMap.put("Stable", stableIcon);
    }

    /**
     * Reload callback received after notifyStable registers this object; it takes the stable panel
     * off the status bar.
     */
    @Override
    public void update() {
        removeFromStatusPanel("Stable");
    }

    public UserNotifier getUserNotifier() {
        return userNotifier;
    }

    public String getCurrentMessage() {
        return currentMessage;
    }

    public void setCurrentMessage(String currentMessage) {
        this.currentMessage = currentMessage;
    }

    void notify(String status) {
        getStatusPanel().removeStatusPanel("Overload");
        repaintStatusPanel();
        reloadWorkspaceObservableIF.register(this);
    }

    void notifyStable() {
        synchronized (LOCK) {
            // Closes the previous notification's dialog before createUserNotifier replaces
            // userNotifier.
            if (userNotifier != null) {
                userNotifier.closeDialog();
            }

            getStatusPanel().removeStatusPanel("Overload");
            repaintStatusPanel();
            
            // Registers for the reload callback so that update() later removes the stable panel.
            reloadWorkspaceObservableIF.register(this);
            addToStatusPanel("Stable", PropertyUtil.getStableColor());
            setCurrentMessage(NbBundle.getMessage(OverloadStatus.class, "StableMessage"));
            // Type 1 here against 2 in notifyOverload; the value is passed on to UserNotifier.
            createUserNotifier(NbBundle.getMessage(OverloadStatus.class, "StableDialogTitle"),
                    1);
            userNotifier.setStatus("Stable");
            // The dialog is first sized 600 by 145 and grows to 600 by 175 only when it is opened
            // right away below.
            setPreferredSize(STABLE_PREFERRED_WIDTH, PREFERRED_HEIGHT);
            LOGGER.log(Level.INFO, "The load on the system has been reduced");           
            // Opens the dialog only when the preference asks for it and
            // getDontShowStatus("Stable") is false. The null event marks the call as programmatic
            // to the action.
            if (PropertyUtil.showOverloadDialogByDefault() && !userNotifier.getDontShowStatus("Stable")) {
                setPreferredSize(STABLE_PREFERRED_WIDTH, PREFERRED_HEIGHT_2);
                stableIcon.getAction().actionPerformed(null);
            }
        }
    }

    void notifyOverload() {
        synchronized (LOCK) {
            if (userNotifier != null) {
                userNotifier.closeDialog();
            }

            // Clears the stable panel so that only the overload panel shows.
            getStatusPanel().removeStatusPanel("Stable");
            repaintStatusPanel();
            
            addToStatusPanel("Overload", PropertyUtil.getOverloadColor());

            setCurrentMessage(NbBundle.getMessage(OverloadStatus.class, "OverloadMessage"));
            createUserNotifier(NbBundle.getMessage(OverloadStatus.class, "OverloadDialogTitle"),
                    2);
            userNotifier.setStatus("Overload");
            setPreferredSize(PREFERRED_WIDTH, PREFERRED_HEIGHT);                
            // Same rule as in notifyStable, with the sizes 450 by 145 and 450 by 175; the stable
            // icon's action is the same object as the overload icon's.
            if (PropertyUtil.showOverloadDialogByDefault() && !userNotifier.getDontShowStatus("Overload")) {
                setPreferredSize(PREFERRED_WIDTH, PREFERRED_HEIGHT_2);
                stableIcon.getAction().actionPerformed(null);
            }
        }
    }

    DFStatusIcon getDFStatusIcon(String id) {
        // Loads the image from its classpath path through the platform Utilities and wraps it in a
        // status icon with no action yet.
        return new DFStatusIcon(new ImageIcon(Utilities.loadImage(id)), null);    //NOPMD
    }

    StatusIconPanel getStatusPanel() {
        return StatusIconPanel.getInstance();
    }

    private void addToStatusPanel(String status, Color color) {
        // Bundle keys are built from the status name, e.g. "Overload" reads OverloadTooltip and
        // OverloadMessage.
        String toolTipMessage = NbBundle.getMessage(OverloadStatus.class, status + "Tooltip");
        getStatusIcon(status).setToolTipText(getToolTipTextWithAction(toolTipMessage));
        getStatusPanel().addStatusPanel(
        		status,
                getOverloadPanel(getStatusIcon(status), NbBundle.getMessage(OverloadStatus.class, status + "Message"), color),
                0);
        repaintStatusPanel();
        // Setting the preferred size to its current value fixes it, so later layout passes keep
        // that size.
        getStatusIcon(status).setPreferredSize(getStatusIcon(status).getPreferredSize());
    }

    private DFStatusIcon getStatusIcon(String status) {
        return iconMap.get(status);
    }

    DFPanel getOverloadPanel(DFStatusIcon currentIcon, String message, Color color) {
        // Lays out the message label on the left, a 5-pixel gap in the centre and the icon on the
        // right.
        DFPanel jPanel = getNewDFPanel();
        jPanel.setLayout(new BorderLayout());
        jPanel.setForegroundArea(true);
        jPanel.setName("OverloadPanel");
        DFLabel messageLabel = createOverloadMsgLabel(message, color);
        messageLabel.setToolTipText(message);
        jPanel.add(messageLabel, "West");
        jPanel.add(Box.createHorizontalStrut(STRUT_WIDTH), "Center");
        jPanel.add(currentIcon, "East");
        return jPanel;
    }

    private DFLabel createOverloadMsgLabel(String message, Color color) {
        StringBuilder overloadMsg = new StringBuilder();
        // Wrapping in <html><b>...</b></html> makes Swing render the text bold, so message M
        // becomes <html><b>M</b></html>. With blinking enabled, the colour goes to BlinkingLabel
        // instead of being set here.
        overloadMsg.append(HTML_BOLD_TAG_START);
        overloadMsg.append(message);
        overloadMsg.append(HTML_BOLD_TAG_END);

        DFLabel messageLabel = null;
        if (PropertyUtil.blinkOverloadMessage()) {
            messageLabel = new BlinkingLabel(overloadMsg.toString(), color).getLabel();
        } else {
            messageLabel = new DFLabel(overloadMsg.toString());
            messageLabel.setForeground(color);
        }
        return messageLabel;
    }

    DFPanel getNewDFPanel() {
        return new DFPanel();
    }

    ReloadWorkspaceObservableIF getObservable() {
        return Lookup.getDefault().lookup(ReloadWorkspaceObservableIF.class);
    }

    String getToolTipTextWithAction(String toolTip) {
        
        // Appends the shortcut bound to the icon action, if there is one.
        return getToolTipWithShortCutKey(toolTip, SystemStateIconDoubleClickAction.class.getName());
    }
    
    private String getToolTipWithShortCutKey(String toolTipText, String actionClassName) {
        String shortcutKeyText = shortcutKeyFetcher.getShortcutKeyText(actionClassName);
        // An empty shortcut text leaves the tooltip unchanged; otherwise tooltip T with shortcut K
        // becomes "T (K)".
        return shortcutKeyText.isEmpty() ? toolTipText : toolTipText
                .concat(" (" + shortcutKeyText + ")");
    }

    private void createUserNotifier(String title, int type) {
        // Replaces any previous notifier and makes its dialog modal.
        userNotifier = new UserNotifier(title, type, HELP_ID, true);
        userNotifier.getDialog().setModal(true);
    }    

    private void repaintStatusPanel() {
        // Revalidate recomputes the layout after panels were added or removed, then repaint
        // redraws it.
        getStatusPanel().revalidate();
        getStatusPanel().repaint();
    }
    
    private void removeFromStatusPanel(String panelName) {
        getStatusPanel().removeStatusPanel(panelName);
        repaintStatusPanel();        
    }
    
    private void setPreferredSize(int width, int height) {
        // The notifier and its dialog both get the size, so the two stay equal.
        userNotifier.setPreferredSize(new Dimension(width, height));
        userNotifier.getDialog().setPreferredSize(new Dimension(width, height));
    }
}
