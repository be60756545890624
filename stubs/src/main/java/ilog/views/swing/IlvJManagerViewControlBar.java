// Stand-in for ilog.views.swing.IlvJManagerViewControlBar of the graphics framework: only what this project calls.
package ilog.views.swing;

import ilog.views.IlvManagerView;
import ilog.views.interactor.IlvSelectInteractor;

public class IlvJManagerViewControlBar extends javax.swing.JComponent {

    public IlvManagerView getView() {
        return null;
    }

    public void setSelectInteractor(IlvSelectInteractor selectInteractor1) {
    }
}
