// Stand-in for ilog.views.graphlayout.IlvGraphLayoutGrapherProperty of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

import ilog.views.IlvNamedProperty;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvOutputStream;
import java.io.IOException;

public class IlvGraphLayoutGrapherProperty extends ilog.views.IlvNamedProperty {

    public IlvGraphLayoutGrapherProperty() {
    }

    public IlvGraphLayoutGrapherProperty(String string1, IlvGraphLayout graphLayout2, boolean flag3) {
        super(string1);
    }

    public IlvGraphLayoutGrapherProperty(IlvGraphLayoutGrapherProperty graphLayoutGrapherProperty1) {
    }
    public IlvGraphLayoutGrapherProperty(IlvInputStream inputStream1) {
    }

    /**
     * copy gives null and write outputs nothing here, unlike the library.
     */
    public IlvNamedProperty copy() {
        return null;
    }

    public boolean isPersistent() {
        return false;
    }

    public void write(IlvOutputStream outputStream1) throws IOException {
    }

    public boolean omitDefaults() {
        return false;
    }

    public void transfer(IlvGraphLayout graphLayout1) {
    }

    public void dispose(IlvGrapherAdapter grapherAdapter1) {
    }

}
