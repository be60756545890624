package com.jalrorio.oss.nasda.common.logging.audit;

/**
 * Class represents additional data obtained for audit message
 *
 */
public class CallerData {

    private final StackTraceElement[] stackTrace;

    /**
     * The stack is captured once here. Later name lookups reflect the construction point, not the
     * point where they are called.
     */
    CallerData(Throwable throwable) {
        stackTrace = throwable.getStackTrace();
    }

    /**
     * Frame 0 of this Throwable is this constructor, so frame 0's class is CallerData. Its package
     * defines which frames are skipped.
     */
    public CallerData() {
        this(new Throwable());
    }

    /**
     * This method go through stackTrace and find first method which calls current method
     * ignoring calls from same package
     *
     * @return name of the method which directly invoke method where {@code getCallerMethodName} is invoked
     */
    public String getCallerMethodName() {
        final StackTraceElement callerElement = getCallerElement();

        return callerElement.getMethodName();
    }

    private StackTraceElement getCallerElement() {
        final String currentPackageName = getCurrentPackage();
        StackTraceElement callerElement = null;

        // The scan runs from the innermost frame outward. The match is a plain string prefix, so
        // "com.jalrorio.oss.nasda.common.logging.audit" also skips "...audit.x.Y" and "...auditing.Z".
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (!stackTraceElement.getClassName().startsWith(currentPackageName)) {
                callerElement = stackTraceElement;
                break;
            }
        }

        // If every frame is in the package, the result falls back to frame 0, the CallerData
        // constructor itself. An empty stack trace makes stackTrace[0] throw
        // ArrayIndexOutOfBoundsException.
        return callerElement != null ? callerElement : getCurrentStackTraceElement();
    }

    private String getCurrentPackage() {
        final String currentClassName = getCurrentClassName();

        // This cuts at the last dot: "com.jalrorio.oss.nasda.common.logging.audit.CallerData" becomes
        // "com.jalrorio.oss.nasda.common.logging.audit".
        return currentClassName.substring(0, currentClassName.lastIndexOf('.'));
    }

    private StackTraceElement getCurrentStackTraceElement() {
        return stackTrace[0];
    }

    private String getCurrentClassName() {
        return getCurrentStackTraceElement().getClassName();
    }

    public String getCallerClassName() {
        final StackTraceElement callerElement = getCallerElement();

        return callerElement.getClassName();
    }
}
