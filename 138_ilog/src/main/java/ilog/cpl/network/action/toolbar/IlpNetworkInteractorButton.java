package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphInteractorButton;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.views.IlvManagerViewInteractor;

/**
 * Represents a network interactor button in the toolbar.
 * Installs its interactor on the view when the button is selected.
 */

public class IlpNetworkInteractorButton
    extends IlpGraphInteractorButton {

    /**
     * Without argument constructor 
     * In this case, you have to specify the view and the interactor and call the method init(view, name, description)
     */
    public IlpNetworkInteractorButton() {
        // No action is attached here, so the button has no interactor until a caller sets one up
        // afterwards.
        super();
    }
    
    /**
     * Creates an interactor button with an interactor
     * @param interactor the interactor after this button is selected
     */
    protected IlpNetworkInteractorButton(IlpViewsView view,
                                         IlvManagerViewInteractor interactor) {
        // Subclasses use this form and call setName themselves afterwards, because no name or tool
        // tip reaches init here.
        super();
        // The action is attached before init runs, the same order the public constructors keep.
        setAction(new IlpNetworkInteractorAction(view,this,interactor));
        init();
    }
    
    /**
     * Creates an interactor button with an ILOG managerView interactor
     * @param view the view of the interactor button
     * @param interactor the interactor after this button is selected
     * @param name the name of the interaction command
     * @param shortDescript  the short description of this button(its tool tip)
     */
    public IlpNetworkInteractorButton(IlpViewsView view,
                                IlvManagerViewInteractor interactor,String name,String shortDescript) {
        super();
        setAction(new IlpNetworkInteractorAction(view,this,interactor));
        init(view,name,shortDescript);
    }
    
    /**
     * Creates an interactor button with an ILOG-CPL managerView interactor
     * @param view the view of the interactor button
     * @param interactor the interactor after this button is selected
     * @param name the name of the interaction command
     * @param shortDescript the short description of this button(its tool tip)
     */
    public IlpNetworkInteractorButton(IlpViewsView view,
                                     IlpViewsViewInteractor interactor,String name,String shortDescript) {
        // Same as the constructor above except for the interactor type; the compiler picks the
        // matching IlpNetworkInteractorAction constructor from the argument's static type.
        super();
        setAction(new IlpNetworkInteractorAction(view,this,interactor));
        init(view,name,shortDescript);
    }

}
