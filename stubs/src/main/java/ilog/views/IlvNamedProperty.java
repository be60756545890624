// Stand-in for ilog.views.IlvNamedProperty of the graphics framework: only what this project calls.
package ilog.views;

public class IlvNamedProperty {

    public IlvNamedProperty() {
    }

    public IlvNamedProperty(String string1) {
    }

    public IlvManagerView targetView;
}
