/*
 * A toolbar button that installs an IltMakePolyLinkInteractor on a view. It exposes the
 * interactor's self-link, multiple-point and minimum point distance settings as bean properties by
 * casting getIlvInteractor() back to that type.
 */
package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltMakePolyLinkInteractor;

public class IlpNetworkMakePolyLinkButton 
	extends IlpNetworkInteractorButton {

    public IlpNetworkMakePolyLinkButton(IlpViewsView view) {
        // The protected superclass constructor wraps the interactor in an
        // IlpNetworkInteractorAction and calls init() before the name is set.
        super(view, new IltMakePolyLinkInteractor());
        setName("MakePolyLink"); //$NON-NLS-1$
    }

    public final void setSelfLinkAllowed(boolean selfLinkAllowed){
        ((IltMakePolyLinkInteractor)getIlvInteractor()).setSelfLinkAllowed(selfLinkAllowed);
    }
    
    public final boolean isSelfLinkAllowed(){
        return ((IltMakePolyLinkInteractor)getIlvInteractor()).isSelfLinkAllowed();
    }

    public boolean isAllowingMultiplePoints() {
        return ((IltMakePolyLinkInteractor) getIlvInteractor())
            .isAllowingMultiplePoints();
    }

    public void setAllowingMultiplePoints(boolean yes) {
        ((IltMakePolyLinkInteractor) getIlvInteractor())
            .setAllowingMultiplePoints(yes);
    }

    /**
     * Final, like the self-link pair, so subclasses cannot change how these values reach the
     * interactor.
     */
    public final void setMinPointsDistance(float minPointsDistance) {
        ((IltMakePolyLinkInteractor)getIlvInteractor())
            .setMinPointsDistance(minPointsDistance);
    }
    
    public final float getMinPointsDistance() {
        return ((IltMakePolyLinkInteractor)getIlvInteractor())
            .getMinPointsDistance();
    }
}
