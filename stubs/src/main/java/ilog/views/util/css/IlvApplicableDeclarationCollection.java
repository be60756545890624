// Stand-in for ilog.views.util.css.IlvApplicableDeclarationCollection of the graphics framework: only what this project calls.
package ilog.views.util.css;

import ilog.views.util.css.parser.DeclarationValue;

public class IlvApplicableDeclarationCollection {

    public void reset() {
    }

    public boolean next() {
        return false;
    }

    public String getPropertyName() {
        return null;
    }

    public int getPropertyIndex() {
        return 0;
    }

    public ilog.views.util.css.parser.DeclarationValue getDeclarationValue() {
        return null;
    }

    public DeclarationValue getDeclarationValue(String string1) {
        return null;
    }
}
