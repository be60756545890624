package ilog.tgo.resource;

import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.util.Trace;

/**
 * The Iltr2DPalette class.
 * <p>
 * This class contains Palette instances available in the styles used by TGO
 * visual components.
 * </p>
 */
public abstract class Iltr2DPalette {

    /**
     * Palette used for out-of-service borders.
     */
    public static Ilt2DPalette OutOfServiceBorder;

    /**
     * @see #OutOfServiceBorder
     */
    public static Ilt2DPalette NotInstalledBorder;

    /**
     * Palette used for objects that are not installed.
     */
    public static Ilt2DPalette NotInstalled;

    // prevent subclasses from being created
    private Iltr2DPalette() {
    }

    static {
        // The palette setup is bracketed so tracing records this class's initialization.
        Trace.BeginInit(Iltr2DPalette.class);

        OutOfServiceBorder = new Ilt2DPalette(IltrColor.BackgroundGrey,
                IltrColor.PlanToAddGrey, IltrPattern.ThinHatching);
        // Both fields share one instance, so mutating it affects both; reassigning either field
        // does not change the other.
        NotInstalledBorder = OutOfServiceBorder;
        // This uses the same colors as OutOfServiceBorder with their argument order swapped.
        NotInstalled = new Ilt2DPalette(IltrColor.PlanToAddGrey,
                IltrColor.BackgroundGrey, IltrPattern.ThinHatching);

        Trace.EndInit(Iltr2DPalette.class);
    }
}
