package ilog.cpl.graphic.views.background;

public class IlpMIDMIFBackgroundFactory implements ilog.cpl.graphic.views.background.IlpBackgroundFactory {
}
