// Stand-in for ilog.views.awt.IlvScrollManagerView of the graphics framework: only what this project calls.
package ilog.views.awt;

public class IlvScrollManagerView extends java.awt.Container {
}
