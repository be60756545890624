package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltMakeLinkInteractor;

import java.awt.Color;

/**
 * Creates a button to define a fixed number of nodes which are linked together but not grouped, 
 * in a {@link ilog.cpl.network.IlpNetworkView} or a 
 * {@link ilog.cpl.network.toolbar.IlpNetworkToolBar}.
 */
public class IlpNetworkMakeLinkButton 
    extends IlpNetworkInteractorButton {

    /**
     * Creates a button with a IltMakeLinkInteractor
     * @param view the view of the interactor button
     */
    public IlpNetworkMakeLinkButton(IlpViewsView view) {
        // Each button builds its own IltMakeLinkInteractor, which every accessor below casts back
        // to.
        super(view, new IltMakeLinkInteractor());
        setName("MakeLink"); //$NON-NLS-1$
    }
    
    /**
     * These accessors only forward to the interactor; the cast throws ClassCastException if
     * another interactor type has replaced it.
     */
    public boolean isLinkConnectionPortMode() {
        return ((IltMakeLinkInteractor) getIlvInteractor())
            .isLinkConnectionPortMode();
    }
    
    public void setLinkConnectionPortMode(boolean yes) {
        ((IltMakeLinkInteractor) getIlvInteractor())
            .setLinkConnectionPortMode(yes);
    }
    
    public Color getPortsColor() {
        return ((IltMakeLinkInteractor) getIlvInteractor())
            .getPortsColor();
    }
    
    public void setPortsColor(Color color) {
        ((IltMakeLinkInteractor) getIlvInteractor()).setPortsColor(color);
    }
    
    /**
     * Final, so subclasses cannot change how the self-link setting is forwarded.
     */
    public final void setSelfLinkAllowed(boolean selfLinkAllowed){
        ((IltMakeLinkInteractor)getIlvInteractor()).setSelfLinkAllowed(selfLinkAllowed);
    }
    
    public final boolean isSelfLinkAllowed(){
        return ((IltMakeLinkInteractor)getIlvInteractor()).isSelfLinkAllowed();
    }

}
