/*
 * Holds two shared graphic settings for containers: a center point defaulting to the origin and an
 * expanded flag defaulting to false. The class has no instance members and only creates these
 * settings in its static block.
 */
package ilog.tgo.graphic.internal.base;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.util.Trace;
import ilog.views.IlvPoint;

public abstract class IltContainerBase {
   public static IltGraphicSetting CenterPoint;

   public static IltGraphicSetting Expanded;

   static {
      Trace.BeginInit(IltContainerBase.class);
      CenterPoint = new IltGraphicSetting(
            "IltContainerBase.CenterPoint", new IltGraphicSettingDefault() {
               public Object computeDefault(IltCompositeGraphic graphic) {
                  return new IlvPoint(0, 0);
               }
            });
      // The default is Boolean.FALSE, so the flag reads false until another value is set.
      Expanded = new IltGraphicSetting(
            "IltContainerBase.Expanded", new IltGraphicSettingDefault() {
               public Object computeDefault(IltCompositeGraphic graphic) {
                  return Boolean.FALSE;
               }
            });
      Trace.EndInit(IltContainerBase.class);
   }
}
