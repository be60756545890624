// Stand-in for ilog.views.faces.dhtml.IlvDHTMLConstants of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml;

public interface IlvDHTMLConstants {
}
