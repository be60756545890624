/*
 * An empty public class that declares no fields or methods of its own.
 */
package ilog.tgo.graphic.beans.editor;

public class IltGraphicElementNameEditor {
}
