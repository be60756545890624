// Stand-in for ilog.views.graphic.IlvTransformedGraphic of the graphics framework: only what this project calls.
package ilog.views.graphic;

import ilog.views.IlvTransformer;
import ilog.views.sdm.graphic.IlvURLGraphic;

public class IlvTransformedGraphic extends ilog.views.IlvGraphic {

    public IlvTransformedGraphic() {
    }

    public IlvTransformedGraphic(IlvURLGraphic uRLGraphic1, IlvTransformer transformer2, boolean flag3) {
    }
}
