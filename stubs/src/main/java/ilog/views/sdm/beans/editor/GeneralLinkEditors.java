// Stand-in for ilog.views.sdm.beans.editor.GeneralLinkEditors of the graphics framework: only what this project calls.
package ilog.views.sdm.beans.editor;

public class GeneralLinkEditors {

    public static class ArrowModePropertyEditor {
    }

    public static class DecoAttArrayPropertyEditor {
    }

    public static class LineJoinPropertyEditor {
    }

    public static class ModePropertyEditor {
    }
}
