package ilog.cpl.table.selection;

import java.util.Collection;
import java.util.EventObject;

/**
 * Defines a table selection change event.
 */
public class TableSelectionEvent extends EventObject
{
    private Collection selection;
    private boolean adjusting;
    private Collection changes;
    
    /**
     * Constructor.
     * @param source The object on which the Event initially occurred.
     * @param selection The current selection.
     * @param adjusting True if the extension to the current selection 
     * is still in progress.
     * @param changes The selection extensions.
     */
    public TableSelectionEvent(Object source, 
                               Collection selection,
                               Collection changes, 
                               boolean adjusting)
    {
        super(source);
        // Both collections are stored as given, not copied. Changes can be null, as in the event
        // fired on a selection mode change.
        this.selection = selection;
        this.adjusting = adjusting;
        this.changes = changes;
    }
    
    /**
     * Returns the current selection extension.
     * @return The current selection. 
     */
    public Collection getSelection()
    {
        return selection;
    }
    
    /**
     * Returns true if the selection extension to the current selection 
     * is still in progress.
     * @return True if the extension to the current selection is still 
     * in progress.
     */
    public boolean isAdjusting()
    {
        return adjusting;
    }
    
    /**
     * Returns the selection extensions.
     * @return The selection extensions, that is a collection 
     * containing the total intended 
     * but not completed extension to the current selection.
     */
    public Collection getChanges()
    {
        // May be null, so check before iterating.
        return changes;
    }
}
