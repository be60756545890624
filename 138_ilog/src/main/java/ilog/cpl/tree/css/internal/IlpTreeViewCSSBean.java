package ilog.cpl.tree.css.internal;

/**
 * This class is used to customize an
 * {@link ilog.cpl.tree.IlpTreeView IlpTreeView} thanks to a style
 * sheet.
 */
public class IlpTreeViewCSSBean extends IlpViewConfiguration
    implements IlpViewCSSBean {

    /**
     * The defaults are view on and interactor off. reset() restores the same values, so keep the
     * two in step.
     */
    protected boolean view = true;
    protected boolean interactor = false;

    public IlpTreeViewCSSBean () {
    }

    public boolean getView() {
        return view;
    }

    public void setView(boolean b) {
        this.view = b;
    }

    public boolean getInteractor() {
        return interactor;
    }

    public void setInteractor(boolean b) {
        this.interactor = b;
    }

    @Override
    public void reset() {
        // The superclass attributes are reset before this class's own flags.
        super.reset();
        view = true;
        interactor = false;
    }

}
