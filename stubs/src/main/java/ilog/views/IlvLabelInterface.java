// Stand-in for ilog.views.IlvLabelInterface of the graphics framework: only what this project calls.
package ilog.views;

public interface IlvLabelInterface {
}
