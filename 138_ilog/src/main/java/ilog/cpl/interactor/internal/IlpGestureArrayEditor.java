package ilog.cpl.interactor.internal;

import ilog.cpl.interactor.IlpGesture;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Editor for IlpGesture arrays.
 */
@SuppressWarnings("serial")
public class IlpGestureArrayEditor extends IlEnumArrayEditor {

    /**
     * Returns the enumeration of types.
     * @return the enumeration.
     */
    @Override
    public IlEnumInfo getEnumInfo() {
        // Uses the same gesture metadata as the single-value editor, so both offer identical
        // choices.
        return IlpGesture.metainfo;
    }
}
