package ilog.cpl.interactor.internal;

import ilog.cpl.interactor.IlpGesture;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Editor for IlpGesture properties.
 */
@SuppressWarnings("serial")
public class IlpGestureEditor extends IlEnumEditor {

    /**
     * Returns the enumeration of types.
     * @return the enumeration.
     */
    @Override
    public IlEnumInfo getEnumInfo() {
        // Uses the same gesture metadata as the array editor, so both offer identical choices.
        return IlpGesture.metainfo;
    }
}
