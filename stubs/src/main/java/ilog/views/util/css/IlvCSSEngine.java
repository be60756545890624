// Stand-in for ilog.views.util.css.IlvCSSEngine of the graphics framework: only what this project calls.
package ilog.views.util.css;

import ilog.views.util.css.parser.Rule;
import java.util.Set;

public class IlvCSSEngine {

    public Set getUsedPseudoClasses() {
        return null;
    }

    public Rule[] getRules(boolean flag1) {
        return null;
    }

    private CSSClassHandler cssClassHandler;

    /**
     * Decides how a selector's classes match an object's classes; null for the plain rule.
     */
    public void setCSSClassHandler(CSSClassHandler handler) {
        cssClassHandler = handler;
    }

    public CSSClassHandler getCSSClassHandler() {
        return cssClassHandler;
    }

    public interface CSSClassHandler {

        int acceptCSSClass(IlvCSSModel model, String classes, String[] selectorClasses);
    }
}
