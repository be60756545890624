// Stand-in for ilog.views.IlvSelectionFactory of the graphics framework: only what this project calls.
package ilog.views;

public interface IlvSelectionFactory {
}
