/*
 * Saves rule editor changes by passing them to an EditRuleController. Once destroy() clears the
 * controller, or the controller reports itself destroyed, save does nothing.
 */
package com.nokia.oss.rulgui.rulcli.cookies;

import com.nokia.oss.rulgui.rulcli.actions.EditRuleController;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.ErrorManager;
import org.openide.cookies.SaveCookie;

/**
 * This is the SaveCookie for saving the modifications done in the Rule Editor
 *
 */
public class SaveRuleCookie implements SaveCookie {

    private EditRuleController myController;

    public SaveRuleCookie(EditRuleController controller) {
        myController = controller;
    }

    public void save() {
        try {
            if (null != myController && !myController.isDestroyed()) {
                myController.saveCRule();
            }
        } catch (Exception e) {
            // Any exception from saveCRule is annotated with a localized failure message and
            // reported at ERROR level instead of reaching the caller.
            String message = PropertiesHandler.getMessage(
                    this.getClass(), "SaveCRuleCookie.Failure");
            ErrorManager manager = ErrorManager.getDefault().getInstance(
                    "com.nokia.oss.acgui");
            manager.annotate(e, message);
            manager.notify(ErrorManager.ERROR, e);
        }
    }

    public void destroy() {
        myController = null;
    }
}
