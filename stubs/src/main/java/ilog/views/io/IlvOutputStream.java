// Stand-in for ilog.views.io.IlvOutputStream of the graphics framework: only what this project calls.
package ilog.views.io;

public class IlvOutputStream {

    public void write(String string1, IlvPersistentObject persistentObject2) {
    }
    public void write(String string1, String string2) {
    }
    public void write(String string1, boolean flag2) {
    }
    public void write(String string1, float d2) {
    }

    public void write(String string1, float[] values) {
    }

    public void write(String string1, Object object12) {
    }
}
