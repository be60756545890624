// Stand-in for ilog.views.util.css.parser.DeclarationValue of the graphics framework: only what this project calls.
package ilog.views.util.css.parser;

public class DeclarationValue {

    public String getValueAsString() {
        return null;
    }
}
