// Stand-in for ilog.views.util.css.parser.SimpleSelector of the graphics framework: only what this project calls.
package ilog.views.util.css.parser;

public class SimpleSelector {

    public Object getType() {
        return null;
    }

    public String[] getCSSclasses() {
        return null;
    }

    public String getID() {
        return null;
    }
}
