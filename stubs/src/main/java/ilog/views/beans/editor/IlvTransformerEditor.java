// Stand-in for ilog.views.beans.editor.IlvTransformerEditor of the graphics framework: only what this project calls.
package ilog.views.beans.editor;

public class IlvTransformerEditor {
}
