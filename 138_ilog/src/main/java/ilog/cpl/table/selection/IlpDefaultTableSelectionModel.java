/*
 * Provides one table selection model whose behaviour can be switched at run time by selection
 * mode. It holds one delegate built for the current IlpTableSelectionMode and forwards every
 * selection, anchor, adjusting, listener, object and mapper call to it. setSelectionMode builds
 * the replacement delegate, carries the anchor and the mapper across, moves the shared change
 * support to it and fires a selection change. Both constructors go through setSelectionMode, so a
 * delegate exists once construction returns.
 */
package ilog.cpl.table.selection;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel;
import ilog.cpl.table.selection.internal.IlpAttributeTableSelectionModel;
import ilog.cpl.table.selection.internal.IlpAttributesTableSelectionModel;
import ilog.cpl.table.selection.internal.IlpCellTableSelectionModel;
import ilog.cpl.table.selection.internal.IlpCellsTableSelectionModel;
import ilog.cpl.table.selection.internal.IlpEmptyTableSelectionModel;
import ilog.cpl.table.selection.internal.IlpObjectTableSelectionModel;
import ilog.cpl.table.selection.internal.IlpObjectsTableSelectionModel;
import ilog.cpl.table.selection.internal.IlpTableSelectionChangeSupport;
import ilog.cpl.util.IlpRepresentationObjectMapper;

import java.util.Collection;

/**
 * This class is the default implementation of the IlpTableSelectionModel 
 * interface.
 */
public class IlpDefaultTableSelectionModel
    implements IlpTableSelectionModel
{
    // Fields ------------------------------------------------------------------
    private IlpTableSelectionMode selectionMode;
    /**
     * Current delegate for the active mode. Every public method except the two mode accessors
     * forwards here, so it must be assigned before anything reads it; setSelectionMode sets it
     * before it calls getSelection and isAdjusting.
     */
    private IlpAbstractTableSelectionModel selectionModel;
    /**
     * Created once per model and handed to whichever delegate is current, so it outlives mode
     * changes while delegates come and go.
     */
    private IlpTableSelectionChangeSupport selectionChangeSupport =
        new IlpTableSelectionChangeSupport();

    // Constructor -------------------------------------------------------------
    /**
     * Constructs a table selection model with cell multiple selection
     * by default.
     */
    public IlpDefaultTableSelectionModel()
    {
        // Without an argument the model starts in multiple-cell mode.
        this(IlpTableSelectionMode.MULTIPLE_CELLS_SELECTION);
    }

    /**
     * Constructs a table selection model with the specified selection mode.
     * @param selectionMode The initial selection mode.
     */
    public IlpDefaultTableSelectionModel(IlpTableSelectionMode selectionMode)
    {
        // Building the first delegate goes through the same path as a later mode switch, so
        // construction already fires one selection change, before any caller can register a
        // listener through this object. A null mode makes the constructor throw.
        setSelectionMode(selectionMode);
    }

    // Methods -----------------------------------------------------------------

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#setSelectionMode(ilog.cpl.table.selection.IlpTableSelectionMode)
     */
    public void setSelectionMode(IlpTableSelectionMode selectionMode)
    {
        // Null is rejected before any state changes, so the current delegate stays in place.
        if (selectionMode == null) 
        {
            throw new IllegalArgumentException("Trying to set" +
                                               " selection mode to null");
        }
        
        // Setting the same constant again is a no-op: no new delegate, no event, and the current
        // selection stays as it is.
        if (this.selectionMode == selectionMode) return;
        
        // The old delegate is kept so its anchor and mapper can be copied once the new one exists.
        IlpAbstractTableSelectionModel previous = selectionModel;
        
        // Modes are compared by identity with the seven predefined constants. An
        // IlpTableSelectionMode built elsewhere, even one given the same name, matches none of
        // them and reaches the Error branch.
        if (selectionMode == IlpTableSelectionMode.EMPTY_SELECTION)
        {
            selectionModel = new IlpEmptyTableSelectionModel(this);
        }
        else if (selectionMode == IlpTableSelectionMode.SINGLE_OBJECT_SELECTION)
        {
            selectionModel = new IlpObjectTableSelectionModel(this);
        }
        else if (selectionMode == IlpTableSelectionMode.MULTIPLE_OBJECTS_SELECTION)
        {
            selectionModel = new IlpObjectsTableSelectionModel(this);
        }
        else if (selectionMode == IlpTableSelectionMode.SINGLE_ATTRIBUTE_SELECTION)
        {
            selectionModel = new IlpAttributeTableSelectionModel(this);
        }
        else if (selectionMode == IlpTableSelectionMode.MULTIPLE_ATTRIBUTES_SELECTION)
        {
            selectionModel = new IlpAttributesTableSelectionModel(this);
        }
        else if (selectionMode == IlpTableSelectionMode.SINGLE_CELL_SELECTION)
        {
            selectionModel = new IlpCellTableSelectionModel(this);
        }
        else if (selectionMode == IlpTableSelectionMode.MULTIPLE_CELLS_SELECTION)
        {
            selectionModel = new IlpCellsTableSelectionModel(this);
        }
        else throw new Error("Trying to set a selection mode not managed: " + selectionMode);
        
        // SetAnchor
        if (previous != null)
        {
            // Unhooks the retired delegate from the shared change support, so only the new
            // delegate holds it.
            previous.setSelectionChangeSupport(null);    
            // Only the anchor object and the anchor attribute are carried across. The selected
            // items and the adjusting flag are not passed to the new delegate by this method.
            selectionModel.setAnchor(previous.getAnchorObject(),
                                     previous.getAnchorAttribute());
            // The mapper is stored in the delegate, not here, so without this copy a mapper set
            // before the switch would be lost.
            selectionModel.setRepresentationObjectMapper(previous.getRepresentationObjectMapper());
        }
        // The mode is recorded only after a delegate was built for it. When the Error is thrown,
        // neither field has been changed yet.
        this.selectionMode = selectionMode;
        selectionModel.setSelectionChangeSupport(selectionChangeSupport);
        // Reports the new delegate's selection with a null change collection and the new
        // delegate's adjusting flag. This also fires on the first call from the constructor, when
        // there was no previous delegate.
        selectionChangeSupport.fireSelectionChange(this, getSelection(), null, isAdjusting());
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#getSelectionMode()
     */
    public IlpTableSelectionMode getSelectionMode() 
    {
        // After construction this is the last mode that was applied successfully, and it is never
        // null.
        return selectionMode;
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#setSelection(ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute)
     */
    public void setSelection(IlpRepresentationObject representationObject,
                             IlpAttribute attribute) 
    {
        // No check is made here: what counts as a valid selection in the current mode is left to
        // the delegate that setSelectionMode chose.
        selectionModel.setSelection(representationObject, attribute);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#setSelection(ilog.cpl.table.selection.IlpArea)
     */
    public void setSelection(IlpArea area)
    {
        selectionModel.setSelection(area);
    }    

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#getSelection()
     */
    public Collection getSelection()
    {
        // Whatever the current delegate returns is passed on unchanged; setSelectionMode also
        // calls this to fill its change event.
        return selectionModel.getSelection();
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#setLeadSelection(ilog.cpl.table.selection.IlpArea)
     */
    public void setLeadSelection(IlpArea area)
    {
        // The lead selection lives in the current delegate; setSelectionMode does not copy it to a
        // replacement.
        selectionModel.setLeadSelection(area);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#getLeadSelection()
     */
    public IlpArea getLeadSelection()
    {
        return selectionModel.getLeadSelection();
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#addSelection(ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute)
     */
    public void addSelection(IlpRepresentationObject representationObject,
                             IlpAttribute attribute)
    {
        selectionModel.addSelection(representationObject, attribute);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#addSelection(ilog.cpl.table.selection.IlpArea)
     */
    public void addSelection(IlpArea area)
    {
        selectionModel.addSelection(area);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#removeSelection(ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute)
     */
    public void removeSelection(IlpRepresentationObject representationObject,
                                IlpAttribute attribute)
    {
        selectionModel.removeSelection(representationObject, attribute);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#removeSelection(ilog.cpl.table.selection.IlpArea)
     */
    public void removeSelection(IlpArea area)
    {
        selectionModel.removeSelection(area);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#clearSelection()
     */
    public void clearSelection()
    {
        // Clears only what the current delegate holds.
        selectionModel.clearSelection();
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#isSelected(ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute)
     */
    public boolean isSelected(IlpRepresentationObject representationObject,
                              IlpAttribute attribute)
    {
        return selectionModel.isSelected(representationObject, attribute);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#isSelected(ilog.cpl.table.selection.IlpArea)
     */
    public boolean isSelected(IlpArea area)
    {
        return selectionModel.isSelected(area);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#setAnchor(ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttribute)
     */
    public void setAnchor(IlpRepresentationObject representationObject,
                          IlpAttribute attribute)
    {
        // The anchor stored through this call survives later mode switches, because
        // setSelectionMode copies it to each new delegate.
        selectionModel.setAnchor(representationObject, attribute);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#getAnchorObject()
     */
    public IlpRepresentationObject getAnchorObject()
    {
        return selectionModel.getAnchorObject();
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#getAnchorAttribute()
     */
    public IlpAttribute getAnchorAttribute() 
    {
        return selectionModel.getAnchorAttribute();
    }
    
    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#isAdjusting()
     */
    public boolean isAdjusting()
    {
        // Also read by setSelectionMode for the event it fires after a switch, so that event
        // carries the new delegate's flag.
        return selectionModel.isAdjusting();
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.internal.IlpAbstractTableSelectionModel#setAdjusting(boolean)
     */
    public void setAdjusting(boolean isAdjusting)
    {
        // The flag is kept in the current delegate and is not copied on a mode switch, so changing
        // mode during an adjustment leaves the new delegate with its own flag.
        selectionModel.setAdjusting(isAdjusting);
    }
    
    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#addSelectionListener(ilog.cpl.table.selection.TableSelectionListener)
     */
    public void addSelectionListener(TableSelectionListener listener)
    {
        // Goes to whichever delegate is current when the call is made; remove a listener through
        // the same path.
        selectionModel.addSelectionListener(listener);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#removeSelectionListener(ilog.cpl.table.selection.TableSelectionListener)
     */
    public void removeSelectionListener(TableSelectionListener listener)
    {
        selectionModel.removeSelectionListener(listener);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#getSelectedObject()
     */
    public IlpObject getSelectedObject()
    {
        // The IlpObject-based methods from here on and the representation-object methods after
        // them all go through the same current delegate. Any translation between the two kinds is
        // left to it.
        return selectionModel.getSelectedObject();
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#getSelectedObjects()
     */
    public Collection getSelectedObjects()
    {
        return selectionModel.getSelectedObjects();
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#isObjectSelected(ilog.cpl.model.IlpObject)
     */
    public boolean isObjectSelected(IlpObject object)
    {
        return selectionModel.isObjectSelected(object);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#addSelectionObject(ilog.cpl.model.IlpObject)
     */
    public void addSelectionObject(IlpObject object)
    {
        selectionModel.addSelectionObject(object);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#removeSelectionObject(ilog.cpl.model.IlpObject)
     */
    public void removeSelectionObject(IlpObject object)
    {
        selectionModel.removeSelectionObject(object);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#setSelectedObject(ilog.cpl.model.IlpObject)
     */
    public void setSelectedObject(IlpObject object)
    {
        selectionModel.setSelectedObject(object);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#setSelectedObjects(java.util.Collection)
     */
    public void setSelectedObjects(Collection objects)
    {
        selectionModel.setSelectedObjects(objects);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#getSelectedRepresentationObject()
     */
    public IlpRepresentationObject getSelectedRepresentationObject()
    {
        return selectionModel.getSelectedRepresentationObject();
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#getSelectedRepresentationObjects()
     */
    public Collection getSelectedRepresentationObjects()
    {
        return selectionModel.getSelectedRepresentationObjects();
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#isRepresentationObjectSelected(ilog.cpl.model.IlpRepresentationObject)
     */
    public boolean isRepresentationObjectSelected(IlpRepresentationObject ro)
    {
        return selectionModel.isRepresentationObjectSelected(ro);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#addSelectionRepresentationObject(ilog.cpl.model.IlpRepresentationObject)
     */
    public void addSelectionRepresentationObject(IlpRepresentationObject ro)
    {
        selectionModel.addSelectionRepresentationObject(ro);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#removeSelectionRepresentationObject(ilog.cpl.model.IlpRepresentationObject)
     */
    public void removeSelectionRepresentationObject(IlpRepresentationObject ro)
    {
        selectionModel.removeSelectionRepresentationObject(ro);
    }
    
    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#removeSelectionRepresentationObjects(java.util.Collection)
     */
    public void removeSelectionRepresentationObjects(Collection otherROs)
    {
        // The bulk form removes the whole collection in one call to the delegate, instead of one
        // call per object.
        selectionModel.removeSelectionRepresentationObjects(otherROs);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#setSelectedRepresentationObject(ilog.cpl.model.IlpRepresentationObject)
     */
    public void setSelectedRepresentationObject(IlpRepresentationObject ro)
    {
        selectionModel.setSelectedRepresentationObject(ro);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#setSelectedRepresentationObjects(java.util.Collection)
     */
    public void setSelectedRepresentationObjects(Collection ros)
    {
        selectionModel.setSelectedRepresentationObjects(ros);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#setRepresentationObjectMapper(ilog.cpl.util.IlpRepresentationObjectMapper)
     */
    public void setRepresentationObjectMapper(IlpRepresentationObjectMapper mapper)
    {
        // The mapper is stored on the current delegate; setSelectionMode copies it to each
        // replacement delegate.
        selectionModel.setRepresentationObjectMapper(mapper);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpTableSelectionModel#getRepresentationObjectMapper()
     */
    public IlpRepresentationObjectMapper getRepresentationObjectMapper()
    {
        return selectionModel.getRepresentationObjectMapper();
    }
}
