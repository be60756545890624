// Stand-in for ilog.views.servlet.IlvImageMapAreaGenerator of the graphics framework: only what this project calls.
package ilog.views.servlet;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

public class IlvImageMapAreaGenerator {

    public void setGenerateManagerArea(boolean flag1) {
    }

    public String generateCOORDS(IlvManagerView managerView1, IlvGraphic graphic2, IlvRect rect3, IlvTransformer transformer4) {
        return null;
    }
}
