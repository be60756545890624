// Stand-in for ilog.views.faces.component.IlvViewHelperImpl of the graphics framework: only what this project calls.
package ilog.views.faces.component;

import javax.faces.component.UICommand;

public class IlvViewHelperImpl implements ilog.views.faces.component.IlvViewHelper {

    public IlvViewHelperImpl() {
    }

    public IlvViewHelperImpl(UICommand uICommand1) {
    }
}
