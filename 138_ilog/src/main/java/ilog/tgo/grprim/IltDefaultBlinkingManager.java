package ilog.tgo.grprim;

/**
 * Class <code>IltDefaultBlinkingManager</code> makes
 * <code>ilog.tgo.service.IltDefaultBlinkingManager</code> available in this package.
 *
 */
public class IltDefaultBlinkingManager extends ilog.tgo.service.IltDefaultBlinkingManager {

    /**
     * Constructs an instance of this blinking manager with the specified on period,
     * off period, and start time.
     */
    public IltDefaultBlinkingManager(long onPeriod, long offPeriod, long startTime) {
        // All three timing values are passed unchanged to the service implementation.
        super(onPeriod, offPeriod, startTime);
    }

    /**
     * Constructs an instance of this blinking manager with the specified on period
     * and off period.
     */
    public IltDefaultBlinkingManager(long onPeriod, long offPeriod) {
        // The start time is left to the superclass constructor.
        super(onPeriod, offPeriod);
    }
}
