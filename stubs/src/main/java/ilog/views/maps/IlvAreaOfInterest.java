// Stand-in for ilog.views.maps.IlvAreaOfInterest of the graphics framework: only what this project calls.
package ilog.views.maps;

public class IlvAreaOfInterest {
}
