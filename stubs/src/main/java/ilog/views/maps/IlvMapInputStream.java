// Stand-in for ilog.views.maps.IlvMapInputStream of the graphics framework: only what this project calls.
package ilog.views.maps;

import ilog.views.IlvManager;
import java.net.URL;

public class IlvMapInputStream {

    public IlvMapInputStream() {
    }

    public IlvMapInputStream(URL uRL1) {
    }

    public void setGeneratingImage(Boolean boolean1) {
    }

    public void read(IlvManager manager1) {
    }
}
