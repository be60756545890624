// Stand-in for ilog.views.sdm.graphic.IlvURLGraphic of the graphics framework: only what this project calls.
package ilog.views.sdm.graphic;

public class IlvURLGraphic {

    public void setURL(String string1) {
    }
}
