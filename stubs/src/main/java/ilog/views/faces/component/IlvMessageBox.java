// Stand-in for ilog.views.faces.component.IlvMessageBox of the graphics framework: only what this project calls.
package ilog.views.faces.component;

public class IlvMessageBox {
}
