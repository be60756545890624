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

    public interface CSSClassHandler {
    }
}
