package AlroVo.IFR;

/**
 * Interface fields are implicitly static final, so callers inline this constant at compile time.
 */
public interface CLIENT_ANONYMOUS {

    /**
     * This constant may be used to pass anonymous client information to a leased services factory.
     */

    String value = "";
}
