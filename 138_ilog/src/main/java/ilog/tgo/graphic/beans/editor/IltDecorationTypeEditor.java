/*
 * Property editor for IltDecorationType values; the enum editing itself comes from IlEnumEditor.
 */
package ilog.tgo.graphic.beans.editor;

import ilog.tgo.graphic.IltDecorationType;
import ilog.util.IlEnumInfo;
import ilog.util.beans.editor.IlEnumEditor;

/**
 * The editor for <code>DecorationType</code>.
 */
public class IltDecorationTypeEditor
        extends IlEnumEditor {

    /**
     * Creates a new editor.
     */
    public IltDecorationTypeEditor() {
        super();
    }

    /**
     * Hands the base editor the static metainfo of IltDecorationType.
     */
    @Override
    public IlEnumInfo getEnumInfo() {
        return IltDecorationType.metainfo;
    }

}
