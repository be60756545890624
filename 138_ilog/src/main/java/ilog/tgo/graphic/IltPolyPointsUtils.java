package ilog.tgo.graphic;

import ilog.cpl.graphic.views.IlpPolyPoints;
import ilog.tgo.grprim.IltPolyline;

public class IltPolyPointsUtils {

    public static IltPolyline Floor(IlpPolyPoints ilpPolyPoints1) {
        return null;
    }
}
