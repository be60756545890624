// Stand-in for ilog.views.maps.projection.IlvProjection of the graphics framework: only what this project calls.
package ilog.views.maps.projection;

import ilog.views.IlvPoint;

public class IlvProjection {

    public void forward(IlvPoint point1) {
    }

    public void inverse(IlvPoint point1) {
    }
}
