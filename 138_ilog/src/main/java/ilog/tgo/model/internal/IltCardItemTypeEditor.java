package ilog.tgo.model.internal;

import ilog.tgo.model.IltCardItem;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * A property editor for a property involving a simple enumeration value,
 * which offers a combo box of the values of an {@link IltCardItem.Type} type.
 */
public class IltCardItemTypeEditor extends IlEnumEditor {

    /**
     * Offers the IltCardItem.Type values as choices for the single edited value.
     */
    @Override
    public IlEnumInfo getEnumInfo(){
        return IltCardItem.Type.metainfo;
    }

}
