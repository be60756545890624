// Stand-in for ilog.views.util.internal.IlvReflection of the graphics framework: only what this project calls.
package ilog.views.util.internal;

public class IlvReflection {

    public static Class arrayType(Class class11) {
        return null;
    }

    public static boolean InstanceOf(Object object11, String string2) {
        return false;
    }
}
