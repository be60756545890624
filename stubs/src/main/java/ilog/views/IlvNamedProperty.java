// Stand-in for ilog.views.IlvNamedProperty of the graphics framework: only what this project calls.
package ilog.views;

public class IlvNamedProperty {

    public IlvNamedProperty() {
    }

    public IlvNamedProperty(String name) {
        this.name = name;
    }
    public IlvNamedProperty(ilog.views.io.IlvInputStream stream) throws ilog.views.io.IlvReadFileException {
        this(stream.readString("name"));
    }
    public IlvNamedProperty copy() {
        return new IlvNamedProperty(name);
    }
    public boolean isPersistent() {
        return false;
    }
    public void write(ilog.views.io.IlvOutputStream stream) throws java.io.IOException {
        stream.write("name", name);
    }

    private String name;

    public String getName() {
        return name;
    }

    public IlvManagerView targetView;
}
