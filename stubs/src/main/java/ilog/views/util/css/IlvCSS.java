// Stand-in for ilog.views.util.css.IlvCSS of the graphics framework: only what this project calls.
package ilog.views.util.css;

public class IlvCSS {

    public IlvCSSEngine getCSSengine() {
        return null;
    }
}
