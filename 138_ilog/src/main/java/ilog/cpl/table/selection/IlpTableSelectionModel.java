/*
 * Table selection model that tracks both whole IlpObject instances and single cells, a cell being
 * an IlpRepresentationObject paired with an IlpAttribute. It also carries an anchor cell, a lead
 * area given as IlpArea, an adjusting flag, a replaceable representation object mapper and
 * TableSelectionListener registration.
 */
package ilog.cpl.table.selection;

import ilog.cpl.util.IlpRepresentationObjectMapper;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import java.util.Collection;

public interface IlpTableSelectionModel extends ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel {

    void setRepresentationObjectMapper(IlpRepresentationObjectMapper mapper);

    IlpObject getSelectedObject();

    Collection getSelectedObjects();

    boolean isObjectSelected(IlpObject ilpObject1);

    void addSelectionObject(IlpObject ilpObject1);

    void removeSelectionObject(IlpObject ilpObject1);

    void setSelectedObject(IlpObject ilpObject1);

    void setSelectedObjects(Collection collection1);

    IlpRepresentationObject getAnchorObject();

    IlpAttribute getAnchorAttribute();

    void setAdjusting(boolean flag1);

    void setLeadSelection(IlpArea ilpArea1);

    void setAnchor(IlpRepresentationObject ilpRepresentationObject1, IlpAttribute ilpAttribute2);

    /**
     * Tests one cell; the pair of object and attribute identifies it, as it does in addSelection
     * and removeSelection.
     */
    boolean isSelected(IlpRepresentationObject ilpRepresentationObject1, IlpAttribute ilpAttribute2);

    void removeSelection(IlpRepresentationObject representationObject, IlpAttribute attribute);

    void addSelection(IlpRepresentationObject ilpRepresentationObject1, IlpAttribute ilpAttribute2);

    void setSelection(IlpRepresentationObject representationObject, IlpAttribute attribute);

    /**
     * Area overload of setSelection, taking an IlpArea where the other overload takes a single
     * cell.
     */
    void setSelection(IlpArea ilpArea1);

    void removeSelectionListener(TableSelectionListener listener);

    void addSelectionListener(TableSelectionListener listener);
}
