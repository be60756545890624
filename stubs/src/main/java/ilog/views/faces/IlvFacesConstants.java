// Stand-in for ilog.views.faces.IlvFacesConstants of the graphics framework: only what this project calls.
package ilog.views.faces;

public interface IlvFacesConstants {

}
