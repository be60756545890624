// Stand-in for ilog.views.graphlayout.uniformlengthedges.IlvUniformLengthEdgesLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout.uniformlengthedges;

import ilog.views.IlvGraphic;

public class IlvUniformLengthEdgesLayout extends ilog.views.graphlayout.IlvGraphLayout {


    public float getPreferredLength(IlvGraphic graphic1) {
        return 0f;
    }

    public void setPreferredLength(IlvGraphic graphic1, float d2) {
    }
}
