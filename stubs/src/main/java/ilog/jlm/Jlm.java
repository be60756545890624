// Stand-in for ilog.jlm.Jlm of the graphics framework: only what this project calls.
package ilog.jlm;

public class Jlm {

    public static class Bundle {
    
    public Bundle() {
    }

    public Bundle(String string1, ProductAtMinimumVersion[] productAtMinimumVersions2) {
    }
}

    public static Object ProductAtMinimumVersion;

    public static class ProductAtMinimumVersion {
    
    public ProductAtMinimumVersion() {
    }

    public ProductAtMinimumVersion(String string1, int n2) {
    }
}

    public static void fireLongPropertyChanged(String string1, Class class12, int n3, Runnable runnable4) {
    }

    public static void noteUsingJTGO() {
    }

    public static void fireIntegerPropertyChanged(String string1, Class class12, int n3, Runnable runnable4) {
    }

    public static void registerBundle(Bundle bundle1) {
    }
}
