// Stand-in for ilog.views.util.css.IlvCSSModel of the graphics framework: only what this project calls.
package ilog.views.util.css;

public interface IlvCSSModel {

    public interface Tree {
    }

    default Object[] getChildrenAsArray(Object object11) {
        return null;
    }

    default Object getParent(Object object11) {
        return null;
    }
}
