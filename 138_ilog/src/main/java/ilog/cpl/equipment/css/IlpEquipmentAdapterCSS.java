package ilog.cpl.equipment.css;

/**
 * CSS access for an equipment adapter.
 */
public interface IlpEquipmentAdapterCSS {
    /**
     * Returns the adapter flag.
     */
    boolean getAdapter();
}
