package ilog.cpl.graphic.views.background;

public class IlpImageBackgroundFactory implements ilog.cpl.graphic.views.background.IlpBackgroundFactory {
}
