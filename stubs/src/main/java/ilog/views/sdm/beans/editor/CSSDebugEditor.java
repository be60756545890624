// Stand-in for ilog.views.sdm.beans.editor.CSSDebugEditor of the graphics framework: only what this project calls.
package ilog.views.sdm.beans.editor;

public class CSSDebugEditor {
}
