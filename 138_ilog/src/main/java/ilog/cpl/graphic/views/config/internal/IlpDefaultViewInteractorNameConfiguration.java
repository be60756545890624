package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.graph.css.renderer.IlpInteractorRenderer;
import ilog.cpl.interactor.IlpViewInteractor;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * The DefaultViewInteractorNameConfiguration class is used to handle
 * the DefaultViewInteractorName configuration.
 */
public class IlpDefaultViewInteractorNameConfiguration{
    protected String name;
    protected IlpViewInteractor viewInteractor;
    /**
     * Gets the name of the default view interactor.
     */
    public String getName() { return name; }
    /**
     * Sets the name of the default view interactor.
     */
    public void setName(String s){ name = s; }

    /**
     * Gets the default viewInteractor.
     */
    public IlpViewInteractor getViewInteractor() { return viewInteractor; }
    /**
     * sets the default viewInteractor
     */
    public void setViewInteractor(IlpViewInteractor interactor){ viewInteractor = interactor; }

    /**
     * A view interactor object takes precedence over the name. The name, which may be null, is
     * passed on only when no interactor is set.
     */
    public void apply(IlpInteractorRenderer r){
        if (viewInteractor != null) {
            r.setViewInteractor(viewInteractor);
        } else {
            r.setName(name);
        }
    }

    /**
     * Resets the renderer's interactor name to null.
     */
    public static void applyNull(IlpInteractorRenderer r){
        r.setName(null);
    }

    /**
     * Only the name is written. An interactor set through setViewInteractor is not written out.
     */
    public void writeCSS(PrintWriter out) throws IOException{
        out.println();
        out.println("Interactor {");
        if (name != null){
            out.println("  name: \"" + name + "\";");
        }
        out.println("}");
    }
}
