// Stand-in for ilog.views.io.IlvInputStream of the graphics framework: only what this project calls.
package ilog.views.io;

public class IlvInputStream {

    /**
     * Each read gives a fixed default and never throws, unlike the library, which reads the named
     * field.
     */
    public Object readPersistentObject(String string1) throws IlvFieldNotFoundException {
        return null;
    }

    public String readString(String string1) throws IlvFieldNotFoundException {
        return null;
    }

    public boolean readBoolean(String string1) throws IlvFieldNotFoundException {
        return false;
    }

    public float[] readFloatArray(String string1) throws IlvFieldNotFoundException {
        return new float[0];
    }

    public float readFloat(String string1) throws IlvFieldNotFoundException {
        return 0f;
    }

    public int readInt(String string1) throws IlvFieldNotFoundException {
        return 0;
    }
}
