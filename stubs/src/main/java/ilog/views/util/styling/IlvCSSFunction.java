// Stand-in for ilog.views.util.styling.IlvCSSFunction of the graphics framework: only what this project calls.
package ilog.views.util.styling;

import ilog.views.util.css.IlvCSSModel;

public class IlvCSSFunction {

    public String getName() {
        return null;
    }

    public String getDelimiters() {
        return null;
    }

    public boolean returnDelimitersAsToken() {
        return false;
    }

    public Object call(Object[] objects1, Class class12, IlvCSSModel cSSModel3, Object object14, Object object15, Object object16) {
        return null;
    }
}
