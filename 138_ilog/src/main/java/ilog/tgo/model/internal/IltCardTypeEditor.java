package ilog.tgo.model.internal;

import ilog.tgo.model.IltCard;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * A property editor for a property involving a simple enumeration value,
 * which offers a combo box of the values of an {@link IltCard.Type} type.
 */
public class IltCardTypeEditor extends IlEnumEditor {

    /**
     * Offers the IltCard.Type values as choices for the single edited value.
     */
    @Override
    public IlEnumInfo getEnumInfo(){
        return IltCard.Type.metainfo;
    }

}
