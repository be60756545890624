package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;

/**
 * Helper class for Desktop Control Implementation.
 *
 *
 */
public class DesktopViewUtility {
    //Logger used to log trace messages

    private static final Logger LOGGER = Logger.getLogger(DesktopViewUtility.class.getName());
    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static DesktopViewUtility desktopViewUtility = new DesktopViewUtility();
    private static final int PNG_FILE_TYPE = 0;
    /**
     * Each array is indexed by the *_INDEX constants below: enabled, disabled, pressed, rollover,
     * selected. The selected state reuses the pressed image. All three arrays must keep this order
     * and length.
     */
    private static final String[] GIF_SUFFIX = {"enabled.gif", "disabled.gif", "pressed.gif", "rollover.gif", "pressed.gif"};
    private static final String[] PNG_SUFFIX = {"enabled.png", "disabled.png", "pressed.png", "rollover.png", "pressed.png"};
    private static final String[] PNG_EXPORT_ICON_SUFFIX = {"Enabled_16.png", "Disabled_16.png", "Pressed_16.png", "Rollover_16.png", "Pressed_16.png"};
    //buttonIconIndex used in switch case
    private static final int ENABLE_INDEX = 0;
    private static final int DISABLE_INDEX = 1;
    private static final int PRESSED_INDEX = 2;
    private static final int ROLLOVER_INDEX = 3;
    private static final int SELECTED_INDEX = 4;

    private DesktopViewUtility() {
    }

    /**
     * Provides the instance of DesktopViewUtility class
     *
     * @return desktopViewUtility
     */
    public static DesktopViewUtility getInstance() {
        return desktopViewUtility;
    }

    /**
     * Disables acknowledge and cancel buttons
     *
     * @param ackBtn Acknowledge button
     * @param cancelBtn Cancel button
     */
    protected void disableAckAndCancelButtons(final DFToolButton ackBtn, final DFToolButton cancelBtn) {
        ackBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
    }

    /**
     * Creates a button and sets icon based on resourceFilePrefixName
     *
     * @param resourceFilePrefixName Prefix for image filename
     * @param buttonType JToggleButton or DFToolButton
     * @param fileType Image file type, zero-png and others-gif
     *
     * @return button with Icon
     */
    public AbstractButton createButton(final String resourceFilePrefixName,
            final String buttonType, final int fileType) {

        // Only fileType 0 selects PNG images. Every other value selects GIF.
        String[] suffix = fileType == PNG_FILE_TYPE ? PNG_SUFFIX : GIF_SUFFIX;

        AbstractButton button = DesktopViewUtility.createButtonByType(buttonType);
        setIconIndex(resourceFilePrefixName, button, suffix);
        return button;
    }

    /**
     * Creates the button by type provided through buttonType parameter. It
     * creates either JToggleButton or DFToolButton and return them.
     *
     * @param buttonType Type of button
     * @return AbstractButton Instance of JToggleButton or DFToolButton
     */
    private static AbstractButton createButtonByType(String buttonType) {
        AbstractButton button;
        // The button type is a fully qualified class name. Any other string, including null,
        // yields a DFToolButton.
        if (JToggleButton.class.getName().equals(buttonType)) {
            button = new JToggleButton();
            // Toggle buttons start non-focusable. DesktopViewTraversalPolicy makes them focusable
            // when it moves the focus onto them.
            button.setFocusable(false);
        } else {
            button = new DFToolButton();
        }

        return button;
    }

    /**
     * Creates all variable icon depending on the passed suffix.
     *
     * @param resourceFilePrefixName Prefix for the image filename
     * @param button Instance of button
     * @param suffix Suffix for image file
     */
    private void setIconIndex(final String resourceFilePrefixName, final AbstractButton button, final String[] suffix) {
        for (int i = 0; i < suffix.length; i++) {
            // Example: prefix base/refresh_ with the PNG suffixes gives base/refresh_enabled.png,
            // base/refresh_disabled.png and so on.
            String resourceName = resourceFilePrefixName + suffix[i];
            ImageIcon icon = createImageIcon(resourceName);
            switch (i) {
                case ENABLE_INDEX:
                    button.setIcon(icon);
                    break;
                case DISABLE_INDEX:
                    button.setDisabledIcon(icon);
                    break;
                case PRESSED_INDEX:
                    button.setPressedIcon(icon);
                    break;
                case ROLLOVER_INDEX:
                    button.setRolloverIcon(icon);
                    break;
                case SELECTED_INDEX:
                    button.setSelectedIcon(icon);
                    break;
                default:
                    LOGGER.fine("Default");
            }
        }
    }

    /**
     * Creates the image Icon using the ImageFileName as an argument,
     * by default the icon height and width are 20.
     *
     * @param imageFileName Name of the image file
     *
     * @return the corresponding Image Icon
     */
    public ImageIcon createImageIcon(final String imageFileName) {
        return createImageIcon(imageFileName, 20);
    }

    /**
     * Creates the image Icon using the ImageFileName and size as arguments.
     *
     * @param imageFileName Name of the image file
     * @param size Iconsize
     *
     * @return the corresponding Image Icon
     */
    public ImageIcon createImageIcon(final String imageFileName, final int size) {
        ImageIcon objectIcon = null;
        // Creates the URL of the resource
        try {
            // The name must be a complete URL string, not a plain path. A malformed one is
            // reported and null is returned, which leaves that button state without an icon.
            URL imgURL = new URL(imageFileName);
            objectIcon = NbIcon.loadIcon(imgURL, size, imgURL.getFile());
        } catch (MalformedURLException ei) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, ei);
        }
        return objectIcon;
    }

    /**
     * Creates export button and sets icon based on resourceFilePrefixName
     *
     * @param resourceFilePrefixName Prefix for image filename
     * @param buttonType             JToggleButton or DFToolButton
     *
     * @return the createdButton with the corresponding icon.
     */
    public AbstractButton createExportButton(final String resourceFilePrefixName,
            final String buttonType) {
        AbstractButton button = DesktopViewUtility.createButtonByType(buttonType);
        setIconIndex(resourceFilePrefixName, button, PNG_EXPORT_ICON_SUFFIX);
        return button;
    }

    /**
     * Creates a button and sets icon based on command name
     *
     *
     * @param iconfile Prefix for image filename
     * @param commandName Name of the corresponding action command
     *
     * @return the created button
     */
    public AbstractButton createButton(final String iconfile, final String commandName) {
        // Unlike the other factory methods, this one always builds a DFToolButton and sets only
        // the normal icon.
        AbstractButton button = new DFToolButton();
        ImageIcon icon = createImageIcon(iconfile);
        button.setIcon(icon);
        button.setActionCommand(commandName);
        return button;
    }

    /**
     * Returns toolTip with shortCutKey text n brackets.
     *
     * @param shortcutKeyFetcher class to fetch ShortCut Key Text
     * @param toolTipText Plain text for Tooltip
     * @param actionClassName Name of the action class whose shortcut key is looked up
     *
     * @return ToolTip a with shortcut key n brackets
     */
    public String getToolTipWithShortCutKey(final ShortcutKeyFetcher shortcutKeyFetcher, final String toolTipText, final String actionClassName) {
        String shortcutKeyText = shortcutKeyFetcher.getShortcutKeyText(actionClassName);
        // An empty shortcut leaves the tooltip unchanged. Otherwise, for example, Export with
        // Ctrl+E gives "Export (Ctrl+E)".
        return shortcutKeyText.isEmpty() ? toolTipText : toolTipText.concat(" (" + shortcutKeyText + ")");
    }
}
