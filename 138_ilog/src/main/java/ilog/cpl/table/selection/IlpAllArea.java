package ilog.cpl.table.selection;

import java.util.Collection;
import java.util.Collections;

/**
 * This class represents a selection area corresponding to all the cells
 * available in a table.
 * @see ilog.cpl.table.selection.IlpArea
 */
public class IlpAllArea
    extends IlpArea
{
    /**
     * Constructor.
     * @param representationObjects A Collection of IlpRepresentationObject
     * instances.
     * @param attributes A Collection of IlpAttribute instances.
     */
    public IlpAllArea(Collection representationObjects,
                      Collection attributes)
    {
        // Defaults to copying both collections, so later changes to the caller's collections do
        // not reach this area.
        this(representationObjects, attributes, true);
    }

    /**
     * Constructor. 
     * @param representationObjects A Collection of IlpRepresentationObject
     * instances.
     * @param attributes A Collection of IlpAttribute instances.
     * @param copy If set to true, the IlpArea is a copy of the given Collection.
     * If it is set to false, the IlpArea refers to the given Collection.
     */
    public IlpAllArea(Collection representationObjects,
                      Collection attributes,
                      boolean copy)
    {
        super(representationObjects, attributes, copy);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpArea#getAttributesArea()
     */
    @Override
    public IlpArea getAttributesArea()
    {
        // Shares this area's attribute collection instead of copying it, and keeps the select-all
        // type on the column-only result.
        return new IlpAllArea(Collections.EMPTY_SET, getAttributes(), false);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpArea#getRepresentationObjectsArea()
     */
    @Override
    public IlpArea getRepresentationObjectsArea()
    {
        return new IlpAllArea(getRepresentationObjects(), Collections.EMPTY_SET, false);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.table.selection.IlpArea#isSelectAll()
     */
    @Override
    public boolean isSelectAll()
    {
        // True whatever the collections hold; the type alone marks the area as covering the whole
        // table.
        return true;
    }
}
