package ilog.tgo.model.internal;

import ilog.tgo.model.IltCardCarrier;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumArrayEditor;

/**
 * Property editor for arrays of card carrier types.
 * @see IlEnumArrayEditor
 * @see IlEnumInfo
 * @see ilog.tgo.model.IltCardCarrier.Type
 */
public class IltCardCarrierTypeArrayEditor
    extends IlEnumArrayEditor {

    /**
     * Property editors are created reflectively, which requires a public no-argument constructor.
     */
    public IltCardCarrierTypeArrayEditor() {
    }

    @Override
    public IlEnumInfo getEnumInfo() {
        // Uses the same metainfo as the single-value editor, so both offer identical type choices.
        return IltCardCarrier.Type.metainfo;
    }
}
