// Stand-in for ilog.views.internal.IlvUtility of the graphics framework: only what this project calls.
package ilog.views.internal;

import ilog.views.IlvTransformer;
import java.awt.geom.AffineTransform;

public class IlvUtility {

    public static AffineTransform IlvToJava2DTransformer(IlvTransformer transformer1, Object object12) {
        return null;
    }
}
