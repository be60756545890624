// Stand-in for ilog.views.beans.editor.IlvDirectionEditor of the graphics framework: only what this project calls.
package ilog.views.beans.editor;

public class IlvDirectionEditor {
}
