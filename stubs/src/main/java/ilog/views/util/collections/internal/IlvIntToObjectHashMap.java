// Stand-in for ilog.views.util.collections.internal.IlvIntToObjectHashMap of the graphics framework: only what this project calls.
package ilog.views.util.collections.internal;

public class IlvIntToObjectHashMap {

    public Object get(int n1) {
        return null;
    }

    public void put(int n1, Object object12) {
    }
}
