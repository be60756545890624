// Stand-in for ilog.views.sdm.model.IlvBasicSDMModel of the graphics framework: only what this project calls.
package ilog.views.sdm.model;

/**
 * The fire methods notify no listeners here, unlike the library model.
 */
public class IlvBasicSDMModel extends ilog.views.sdm.IlvSDMModel {

    public void fireLinkSourceChanged(Object object11) {
    }

    public void fireLinkDestinationChanged(Object object11) {
    }

    public void fireObjectRemoved(Object object11) {
    }

    public void fireObjectAdded(Object object11) {
    }

    public void firePropertyChanged(Object object11, String string2, Object object13, Object object14) {
    }

    public void fireDataChanged(Object object11) {
    }

    public void setAdjusting(boolean flag1) {
    }
}
