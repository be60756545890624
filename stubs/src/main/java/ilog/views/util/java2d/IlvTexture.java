// Stand-in for ilog.views.util.java2d.IlvTexture of the graphics framework: only what this project calls.
package ilog.views.util.java2d;

import java.net.URL;

public class IlvTexture {

    public IlvTexture() {
    }

    public IlvTexture(URL uRL1) {
    }
}
