package ilog.cpl.util;

/**
 * Generates unique identifiers in applicative layers.
 * 
 */
public class IlpIDGenerator {

    /**
     * Ids have the form "<prefix> <counter>", where the prefix is the time in milliseconds when
     * the class loaded.
     */
    private static long counter = 0;
    private static String idPrefix = 
        String.valueOf(System.currentTimeMillis());

    // Private constructor: IlpIDGenerator only contains static methods
    private IlpIDGenerator () {}

    /**
     * Generates a unique Id.
     */
    public static synchronized String GetID() {
        StringBuffer sb = new StringBuffer(idPrefix);
        sb.append(' ');
        sb.append(counter);

        // On reaching Long.MAX_VALUE the counter restarts at 0 under a new time prefix. Ids stay
        // distinct only if the clock has moved on since then.
        if(++counter == Long.MAX_VALUE) {
            counter = 0;
            idPrefix = String.valueOf(System.currentTimeMillis());
        }

        return sb.toString();
    }
}
