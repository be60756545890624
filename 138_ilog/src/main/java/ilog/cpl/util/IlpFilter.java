/*
 * Object filter whose accept answers false for every object, so all input is rejected.
 */
package ilog.cpl.util;

public class IlpFilter {

    public boolean accept(Object object11) {
        return false;
    }
}
