// Stand-in for ilog.views.IlvFilteredGraphicEnumeration of the graphics framework: only what this project calls.
package ilog.views;

public class IlvFilteredGraphicEnumeration {

    public IlvFilteredGraphicEnumeration() {
    }

    public IlvFilteredGraphicEnumeration(IlvGraphicEnumeration graphicEnumeration1, IlvGraphicFilter graphicFilter2) {
    }
}
