// Stand-in for ilog.views.util.beans.editor.IlvTaggedIntValueEditor of the graphics framework: only what this project calls.
package ilog.views.util.beans.editor;

public class IlvTaggedIntValueEditor {

    protected String[] createTags() {
        return null;
    }

    protected String[] createStringValues() {
        return null;
    }

    protected int[] createIntValues() {
        return null;
    }

    public IlvTaggedIntValueEditor() {
    }

    public IlvTaggedIntValueEditor(Object object11, boolean flag2) {
    }
}
