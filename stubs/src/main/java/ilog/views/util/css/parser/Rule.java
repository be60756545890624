// Stand-in for ilog.views.util.css.parser.Rule of the graphics framework: only what this project calls.
package ilog.views.util.css.parser;

public class Rule {

    public SimpleSelector[] getSelector() {
        return null;
    }
}
