package ilog.tgo.model.internal;

import ilog.tgo.model.IltCardCarrier;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * Property editor for the type of a card carrier.
 * @see IlEnumEditor
 * @see IlEnumInfo
 * @see ilog.tgo.model.IltCardCarrier.Type
 */
public class IltCardCarrierTypeEditor
    extends IlEnumEditor {

    /**
     * Property editors are created reflectively, which requires a public no-argument constructor.
     */
    public IltCardCarrierTypeEditor() {
    }

    @Override
    public IlEnumInfo getEnumInfo() {
        // Uses the same metainfo as the array editor, so both offer identical type choices.
        return IltCardCarrier.Type.metainfo;
    }

}
