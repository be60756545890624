// Stand-in for ilog.views.graphic.beans.editor.WrappingModeEditor of the graphics framework: only what this project calls.
package ilog.views.graphic.beans.editor;

public class WrappingModeEditor {
}
