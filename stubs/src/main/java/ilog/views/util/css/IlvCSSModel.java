// Stand-in for ilog.views.util.css.IlvCSSModel of the graphics framework: only what this project calls.
package ilog.views.util.css;

public interface IlvCSSModel {

    public interface Tree {
    }

    Object[] getChildrenAsArray(Object object11);

    Object getParent(Object object11);
}
