package com.nokia.oss.tpfvwt.vwtmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

/**
 * The topology view item interface. 
 * The topology view extension enables the display of topology symbols
 * in a network view.
 * This interface extends the basic presentation characteristics 
 * associated with view items to enable display of an object as
 * a topology symbol.
 */
public interface TopologyItem
    extends ViewItem {
    /**
     * The mom inventory type, used to identify managed objects.
     */
    String MO_INVENTORY_TYPE = "com.nokia.oss.tos.tosirp.ManagedObjectValue";

    /**
     * The maintenance mode trait in the mom inventory.
     */
    static final String MAINTENANCE_MODE_ATTRIBUTE = "maintenance";
    
    /**
     * The maintenance child mode trait in the mom inventory.
     */
    static final String MAINTENANCE_CHILD_MODE_ATTRIBUTE = "childundermaintenance";
    
    /**
     * The trouble ticket trait in the mom inventory.
     */
    static final String TROUBLE_TICKET_ATTRIBUTE = "ttIndicator";

    /**
     * The note attribute of a MO.
     */
    static final String NOTE_ATTRIBUTE = "note";
    
    /**
     * The show note attribute of a MO.
     */
    static final String SHOW_NOTE_PSEUDO_CLASS = "showNote";
    
    /**
     * The Lock state attached to a managed object.
     */
    static final String LOCK_STATE_ATTRIBUTE = "lock";

    /**
     * The symbol provider trait.
     */
    public static final String CLASS_DEF_TRAIT = "classDef";

    /**
     * The symbol trait.
     */
    static final String SYMBOL_TRAIT = "Symbol"; 

    /**
     * The distinguished name trait. This is used to back link a 
     * topology symbol from the view to the MO model.
     */
    static final String DISTINGUISHED_NAME = "distinguishedName";

    /**
     * The symbol type trait.
     */
    static final String TYPE_TRAIT = "Type"; 

    /**
     * The symbol name trait.
     */
    static final String NAME_TRAIT = "Name"; 
    
    /**
     * The symbol size trait.
     */
    static final String SIZE_TRAIT = "Size"; 

    /**
     * The deleted symbol string available to a view item for denoting its deleted state.
     */
    static final String DELETED_SYMBOL = "Deleted";
    
    /**
     * Marks a view item as deleted.
     */
    void setDeleted();
    
    /**
     * Returns the deleted attribute.
     *
     * @return True if this item has been deleted.
     */
    boolean isDeleted();

    /**
     * Sets the symbol for this view item to be the specified symbol.
     *
     * @param symbol Name of the symbol to apply.
     * @param size The symbol size, in pixels.
     * @throws AgentException if an error occurs.
     */
    void setSymbol(String symbol, int size) throws AgentException;

    /**
     * Returns symbol size as an integer, in pixels.
     *
     * @return Symbol size in pixels
     */
    int getSymbolSize();

    /**
     * Return symbol type to the view adaptor.
     *
     * @return the current symbol type
     */
    String getSymbolType();
    
    /**
     * Returns the icon type of this symbol.
     *
     * @return Icon type.
     */
    String getSymbolIcon();

    /**
     * Returns true if the managed object is in maintenance mode.
     *
     * @return True if the managed object is in maintenance mode.
     */
    boolean isMaintenanceMode();

    /**
     * Sets the maintenance mode of the managed object.
     *
     * @param maintenanceMode True if the managed object is in maintenance mode.
     */
    void setMaintenanceMode(boolean maintenanceMode);

    /**
     * Returns true if this symbol has a trouble ticket associated with it as 
     * indicated in the managed object representing the symbol.
     *
     * @return True if this symbol has a trouble ticket associated with it.
     */
    boolean isTroubleTicketAttached();

    /**
     * Set whether this topology symbol has a trouble ticket associated with it.
     *
     * @param flag True the trouble ticket is attached.
     */
    void setTroubleTicketAttached(boolean flag);

    /**
     * Returns the note attached to this symbol.
     *
     * @return note attached to this symbol.
     */
    String getNote();

    /**
     * Sets the note associated with this topology symbol.
     *
     * @param note The note attached to this symbol.
     */
    void setNote(String note);
    
    /**
     * Set maintenance mode for child objects.
     *
     * @param mode Implementation dependent maintenance mode string for child objects.
     */
    public void setMaintenanceChildMode(String mode);
    
    /**
     * Set the locked or unlocked state of the managed object
     * @param flag True the object is locked
     */
    public void setLockedState(boolean flag);
}
