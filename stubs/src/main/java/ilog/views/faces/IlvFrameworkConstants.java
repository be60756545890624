// Stand-in for ilog.views.faces.IlvFrameworkConstants of the graphics framework: only what this project calls.
package ilog.views.faces;

public interface IlvFrameworkConstants {
}
