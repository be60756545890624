package ilog.tgo.model.internal;

import ilog.tgo.model.IltCardItem;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * A property editor for multiple property instances inside an array, which
 * offers a combo box of the values of an {@link IltCardItem.Type} array.
 */
public class IltCardItemTypeArrayEditor extends IlEnumArrayEditor {

    /**
     * Returns an {@link IlEnumInfo} object representing the enumeration array
     * for this plugged type.
     */
    @Override
    public IlEnumInfo getEnumInfo(){
        // The IltCardItem.Type metadata supplies the choices offered for each array element.
        return IltCardItem.Type.metainfo;
    }

}
