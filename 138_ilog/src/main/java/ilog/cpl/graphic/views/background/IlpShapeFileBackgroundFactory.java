package ilog.cpl.graphic.views.background;

public class IlpShapeFileBackgroundFactory implements ilog.cpl.graphic.views.background.IlpBackgroundFactory {
}
