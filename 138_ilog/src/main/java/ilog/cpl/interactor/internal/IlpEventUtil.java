/*
 * Static modifier conversions; convertModifiersMask and convertModifiers both return 0 for any
 * input.
 */
package ilog.cpl.interactor.internal;

public class IlpEventUtil {

    public static int convertModifiersMask(int n1) {
        return 0;
    }

    public static int convertModifiers(int n1) {
        return 0;
    }
}
