/*
 * Toolbar action that saves the active quick filter's attributes as a stored filter. performAction
 * reads the attributes from QuickFilterCreation and checks them for unsupported or empty values.
 * It then either hands those to QuickFilterCreation or opens a save chooser, and on approval
 * passes the selected node to createFilterTreeItem. The chooser and supportedAttributes are
 * instance state read later by getInstanceName and postProcessingHook, so saveAttributesAsFilter
 * must run before either is used. SaveButtonListener drives the same save step directly through
 * setSupportedAttributes.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desfil.fledit.actions.CreateNewFilterAction;
import com.nokia.oss.desfil.fledit.util.EntityFilter;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmtevl.DesktopViewUtility;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;

import java.awt.Component;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

public class SaveQuickFilterAction extends CreateNewFilterAction {

    private static final Logger LOGGER = Logger.getLogger(SaveQuickFilterAction.class.getName());
    private static final String CLASS_NAME = SaveQuickFilterAction.class.getSimpleName();

    private QuickFilterChooser chooser = null;
    private List<AnchoredAttribute> supportedAttributes;
    private QuickFilterCreation quickFilterCreation = new QuickFilterCreation();

    public void setSupportedAttributes(List<AnchoredAttribute> supportedAttributes) {
        this.supportedAttributes = supportedAttributes;
    }

    @Override
    public Component getToolbarPresenter() {
        LOGGER.entering(CLASS_NAME, "getToolbarPresenter");
        DFToolButton saveQuickFilterButton = createButton();

        String toolTipText = QuickFilterHelper.getMessage(SaveQuickFilterAction.class,
                "SaveQuickFilterToolTipText");

        saveQuickFilterButton.setToolTipText(DesktopViewUtility.getInstance()
                .getToolTipWithShortCutKey(new ShortcutKeyFetcher(), toolTipText,
                        SaveQuickFilterAction.class.getName()));

        saveQuickFilterButton.addActionListener(this);
        // The button starts disabled, and performAction refuses to run while it stays disabled.
        saveQuickFilterButton.setEnabled(false);
        saveQuickFilterButton.setName("saveQuickFilterButton");

        LOGGER.exiting(CLASS_NAME, "getToolbarPresenter", saveQuickFilterButton);
        return saveQuickFilterButton;

    }

    @Override
    public String getName() {
        return QuickFilterHelper.getMessage(SaveQuickFilterAction.class, "SaveQuickFilterName");
    }

    @Override
    protected void performAction(Node[] nodes) {

        DFToolButton saveQuickFilterActionButton = getSaveQuickFilterActionButton();
        // Proceeds when the button is enabled or could not be found, since a null button skips the
        // check.
        if (saveQuickFilterActionButton != null && !saveQuickFilterActionButton.isEnabled()) {
            return;
        }

        // A null list means there is nothing to save, and the action ends quietly.
        List<AnchoredAttribute> anchoredAttributes = quickFilterCreation
                .getAnchoredAttributeList();
        if (anchoredAttributes != null) {
            saveQuickFilterAttributes(anchoredAttributes);
        }
    }



    /**
     * Returns null when no alarm list view is active; the failure is logged rather than thrown.
     */
    DFToolButton getSaveQuickFilterActionButton() {
        DFToolButton saveQuickFilterButton = null;
        try {
            DesktopView desktopView = quickFilterCreation.getController().getDesktopView();
            saveQuickFilterButton = desktopView.getSaveQuickFilterButton();
        } catch (NotSelectedException e) {
            LOGGER.log(Level.SEVERE, "No active alarm list view tool was selected");
        }

        return saveQuickFilterButton;
    }

    private void saveQuickFilterAttributes(List<AnchoredAttribute> anchoredAttributes) {

        Map<String, List<AnchoredAttribute>> unSupportedAttributes = quickFilterCreation
                .getUnSupportedAttributes(anchoredAttributes);

        if (isUnSupportedAttributesEmpty(unSupportedAttributes)) {
            // With nothing unsupported, all read attributes are saved and later passed to
            // postProcessingHook.
            supportedAttributes = anchoredAttributes;
            saveAttributesAsFilter();
        } else {
            quickFilterCreation.processUnSupportedAttributes(unSupportedAttributes,
                    anchoredAttributes);
        }
    }

    private boolean isUnSupportedAttributesEmpty(
            Map<String, List<AnchoredAttribute>> unSupportedAttributes) {
        // Both keys must be present in the map, as each list is read without a null check.
        return (unSupportedAttributes.get("<unSupportedAttribute>").isEmpty() && unSupportedAttributes
                .get("<emptyAttributeValues>").isEmpty());
    }

    void saveAttributesAsFilter() {
        LOGGER.entering(CLASS_NAME, "saveAttributesAsFilter");

        // A new chooser is made for every save, replacing the previous one that getInstanceName
        // reads.
        chooser = getQuickFilterChooser();
        chooser.addFilter(new EntityFilter(true));

        int option = chooser.showSaveDialog(null);

        // Cancel or a dialog error ends the save without creating anything.
        if (option == JFileChooser.APPROVE_OPTION) {
            createFilterTreeItem(chooser.getSelectedNode());
        }

        LOGGER.exiting(CLASS_NAME, "saveAttributesAsFilter");
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Saving Quick Filter");
    }

    @Override
    protected void postProcessingHook(DomainEntity filterTreeItem) {
        // Passes the attributes last set by setSupportedAttributes or saveQuickFilterAttributes to
        // QuickFilterCreation along with the created item.
        quickFilterCreation.updateAndNotifyUser(filterTreeItem, supportedAttributes);
    }

    @Override
    protected String getInstanceName() {
        // chooser is null until saveAttributesAsFilter has run, so this depends on that call
        // coming first.
        return chooser.getFilterInstanceName();
    }

    private DFToolButton createButton() {
        DesktopViewUtility instance = DesktopViewUtility.getInstance();
        return (DFToolButton) instance.createButton(
                "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/"
                        + "save_quick_filter_", DFToolButton.class.getName(), 0);
    }

    QuickFilterChooser getQuickFilterChooser() {
        return new QuickFilterChooser();
    }

    @Override
    public boolean enable(Node[] activatedNodes) {
        // Both create and modify rights are needed; the modify check runs only after create
        // passes.
        boolean authorized = authorize(new QuickFilterCreateAuthorization());
        if (authorized) {
            return authorize(new QuickFilterModifyAuthorization());
        }
        return false;
    }

    private boolean authorize(AuthorizableAction authorizableAction) {
        // The Authorizer is looked up from the default Lookup on every check.
        Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
        return authorizer.authorize(authorizableAction);
    }

}
