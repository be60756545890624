// Stand-in for ilog.views.awt.IlvManagerViewPanel of the graphics framework: only what this project calls.
package ilog.views.awt;

public class IlvManagerViewPanel extends java.awt.Container {
}
