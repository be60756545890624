package ilog.tgo.graphic.internal.base;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

public abstract class IltBaseElement extends IltGraphicElement {
   protected boolean isSelected;
   public static Color SelectionBorderColor;

   static {
      Trace.BeginInit(IltBaseElement.class);
      // Transient setting whose default for each graphic is the model object's default shape.
      ShapeInManager = new IltGraphicSetting("IltBaseElement.ShapeInManager",
            new IltGraphicSettingDefault() {
               public Object computeDefault(IltCompositeGraphic graphic) {
                  return IltObject.FromGraphic(graphic).defaultShape();
               }
            });
      IltBaseElement.ShapeInManager.setTransient(true);

      BaseStyle = "BaseStyle";
      AlarmBorderPalette = "AlarmBorderPalette";
      SelectionBorderColor = (IltrColor.White);
      _LinkConnectionDecoration = "_LinkConnectionDecoration";
      Trace.EndInit(IltBaseElement.class);
   }

   // Settings for the type IltBaseElement
   public static IltGraphicSetting ShapeInManager;

   public static final java.lang.Object BaseStyle;

   public static final java.lang.Object AlarmBorderPalette;

   public static final Object _LinkConnectionDecoration;

   public void initMiscResources() {
      super.initMiscResources();

      // Read once from the root's Selected setting during initialization.
      isSelected = ((Boolean) getRoot().getGraphicSetting(IltCompositeGraphic.Selected))
            .booleanValue();
   }

   public void initShapeResources() {
      super.initShapeResources();
      initRect();
   }

   // Called when the graphic is completely initialized.
   //------
   public void endInitialization() {
   }

   // Initializes the _rect resource.
   //------
   public void initRect() {
      // An existing rect is kept, so repeating shape initialization preserves it.
      if (_rect == null) {
         _rect = new IlvRect();
      }
   }

   public abstract ilog.views.IlvGraphic createGraphic();

   // By default no component is created.
   public javax.swing.JComponent createComponent() {
      return null;
   }

   // Constructor
   protected IltBaseElement(IltcGraphicElementAggregate parent) {
      super(null, IltGraphicElementName.Base, (IlvGraphic) null);
      parent.addChild(this);
      initMiscResources();
      initPaletteResources();
      initShapeResources();
      setGraphicNoInvalidate(createGraphic());
      endInitialization();
   }

   /**
    * No graphic is created on this path. The component is set before any resource is initialized.
    */
   protected IltBaseElement(IltcGraphicElementAggregate parent, JComponent component) {
      super(null, IltGraphicElementName.Base, (IlvGraphic) null);
      parent.addChild(this);
      setComponent(createComponent());
      initMiscResources();
      initPaletteResources();
      initShapeResources();
      endInitialization();
   }

   /**
    * Scales the given size down to fit within maxWidth x maxHeight while keeping the ratio;
    * after such scaling each dimension is at least 7. A size below 1x1 is replaced by the
    * maximum size. The result is never smaller than 2 in either dimension, so it always stays
    * visible and manipulatable.
    *
    * @param maxWidth The maximum width.
    * @param maxHeight The maximum height.
    * @param width The default width.
    * @param height The default height.
    *
    * @return a rectangle to be used according to the constraints.
    */
   public ilog.views.IlvRect constrainSize(float maxWidth, float maxHeight, float width,
                                           float height) {
      // Example: max 20x10 and size 40x10 give ratio min(0.5, 1) = 0.5, so 20x5; the height then
      // rises to 7, giving 20x7.
      if ((width > maxWidth) || (height > maxHeight)) { // constrain to max
                                                        // w*h
         float ratio = Math.min(maxWidth / width, maxHeight / height);
         width = width * ratio;
         height = height * ratio;
         if (width < 7) { // minimum w
            width = 7;
         }

         if (height < 7) { // minimum h
            height = 7;
         }
      }
      else if ((width < 1f) && (height < 1f)) { // use maxDefault w*h
         width = maxWidth;
         height = maxHeight;
      }

      if (width < 2) {
         width = 2;
      }
      if (height < 2) {
         height = 2;
      }
      return new IlvRect(0, 0, width, height);
   }

   public void computeFixedCoordinates() {
      ilog.views.IlvRect r = this.getRect();
      // The attachment bounds are updated in place, not replaced.
      Rectangle2D.Float bbox = getAttachmentBounds();
      bbox.x = r.x;
      bbox.y = r.y;
      bbox.width = r.width;
      bbox.height = r.height;
   }

   public void computePositionDependentThings() {
   }

   public abstract ilog.views.IlvRect linkConnectionRect();
   
   /**
    * Calling this static method triggers the static initializer above.
    */
   public static void ForceInit(IltForceClassInit force) {
      // Ensure Class static Init is largely finished.
   }
   
   public abstract class Graphic extends IltcGraphicElement.Graphic {
      // Draws the XOR image
      public void drawGhost(Graphics g, IlvTransformer t) {
         // Cloned so that flooring never alters the element's own rect.
         IlvRect r = (IlvRect) (IltBaseElement.this.getRect().clone());
         if (t != null) {
            t.applyFloor(r);
         }
         else {
            r.floor();
         }
         int x1 = (int) r.x;
         int y1 = (int) r.y;
         // Corners are inclusive: x 5 and width 10 give x2 = 14.
         int x2 = x1 + (int) r.width - 1;
         int y2 = y1 + (int) r.height - 1;
         IlGraphicPrim.XORDrawRect(g, x1, y1, x2, y2);
      }
   }
}
