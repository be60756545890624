package ilog.cpl.graphic.views.background;

public class IlpIVLBackgroundFactory implements ilog.cpl.graphic.views.background.IlpBackgroundFactory {
}
