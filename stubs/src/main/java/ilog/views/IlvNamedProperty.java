// Stand-in for ilog.views.IlvNamedProperty of the graphics framework: only what this project calls.
package ilog.views;

public class IlvNamedProperty {

    public IlvNamedProperty() {
    }

    public IlvNamedProperty(String name) {
        this.name = name;
    }

    private String name;

    public String getName() {
        return name;
    }

    public IlvManagerView targetView;
}
