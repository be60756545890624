// Stand-in for ilog.jlm.Jlm, the licence manager of the graphics library: it refuses every check and makes no key.
package ilog.jlm;

import java.util.ArrayList;
import java.util.List;

public class Jlm {

    private static final List<Bundle> BUNDLES = new ArrayList<>();

    public static class Bundle {

        private final String name;

        public Bundle(String name, ProductAtMinimumVersion[] products) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class ProductAtMinimumVersion {

        public ProductAtMinimumVersion(String product, int version) {
        }
    }

    /** Keeps the bundle; registering grants nothing. */
    public static synchronized void registerBundle(Bundle bundle) {
        BUNDLES.add(bundle);
    }

    /** The licence check: no licence is ever found, so it always refuses. */
    public static void noteUsingJTGO() {
        throw new SecurityException("no licence: the licence manager refuses every check");
    }

    /** Refused: the report is not taken and its callback never runs. */
    public static void fireLongPropertyChanged(String module, Class<?> product, long value, Runnable callback) {
    }

    /** Refused: the report is not taken and its callback never runs. */
    public static void fireIntegerPropertyChanged(String module, Class<?> product, int value, Runnable callback) {
    }
}
