package ilog.tgo.model.internal;

import ilog.tgo.model.IltCard;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * A property editor for multiple property instances inside an array, which
 * offers a combo box of the values of an {@link IltCard.Type} array.
 */
public class IltCardTypeArrayEditor extends IlEnumArrayEditor {

    /**
     * Returns an {@link IlEnumInfo} object representing the enumeration array
     * for this plugged type.
     */
    @Override
    public IlEnumInfo getEnumInfo(){
        // The IltCard.Type metadata supplies the choices offered for each array element.
        return IltCard.Type.metainfo;
    }

}
