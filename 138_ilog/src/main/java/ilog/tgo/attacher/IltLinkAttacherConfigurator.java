/*
 * Configures how decorations are placed around link graphics, separately for the Symbolic and the
 * Logical representation styles. configure hands each style's IltAttacherInfo to a nested
 * configurator, which registers positions with a default attach strategy and gives positions a
 * mapper made of IltMapping steps: a predicate gating graphic updates, stackers or plinth adders,
 * and attachment setters. The static helpers in the outer class build those predicates, updates
 * and attachment getters; most are created lazily and cached in static fields, so both nested
 * configurators share one instance. Many getters anchor a decoration to whichever position
 * findDecorationPosition picks first in a fixed priority order, so their result depends on which
 * other decorations are present at evaluation time.
 */
package ilog.tgo.attacher;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltAttachmentLocation;
import ilog.tgo.graphic.internal.IltAttachmentSetter;
import ilog.tgo.graphic.internal.IltAttachmentToBase;
import ilog.tgo.graphic.internal.IltAttachmentToElement;
import ilog.tgo.graphic.internal.IltAttachmentToElementValueGetter;
import ilog.tgo.graphic.internal.IltDecorationContainer;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltIntegerValueGetter;
import ilog.tgo.graphic.internal.base.IltLinkBase;
import ilog.tgo.graphic.internal.decoration.IltAlarmBalloonDecoration;
import ilog.tgo.graphic.internal.decoration.IltPlinthDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltSatellite;
import ilog.tgo.graphic.internal.decoration.IltStackerDecorationAdder;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.mapper.IltPredicate;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;
import ilog.views.IlvPoint;

import java.awt.Insets;

// --------------------------------------------------------------------------
/**
 * Default configuration for iltGraphicAttacher depending on graphic representation style.
 * <p>
 * This configurator defines the default decoration attachment for
 * decoration positions created for the graphic representation of IltLink objects.
 * <table border=1>
 * <tr><td>Media</td><td>At the center of the link, according to {@link IltLink#DecorationsOffset}</td></tr>
 * <tr><td>Technology</td><td>At the center of the link, according to {@link IltLink#DecorationsOffset}</td></tr>
 * <tr><td>Gravity</td><td>At the center of the link, according to {@link IltLink#DecorationsOffset}</td></tr>
 * <tr><td>Name</td><td>At the center of the link, according to {@link IltLink#DecorationsOffset} and the label offset</td></tr>
 * <tr><td>SystemWindow<br/>ContainerStatus<br/>SecStateModifier</td>
 *      <td>Connected according to NSEW registrations</td></tr>
 * <tr><td>InState</td><td>At top right corner of the link</td></tr>
 * <tr><td>OutState</td><td>At top left corner of the link</td></tr>
 * <tr><td>FromSecStateModifier</td><td>Near "from" extremity</td></tr>
 * <tr><td>ToSecStateModifier</td><td>Near "to" extremity</td></tr>
 * <tr><td>AlarmBalloonContents</td><td>At the center of the display</td></tr>
 * <tr><td>AlarmBalloon</td><td>Pointing to "Gravity" decoration</td></tr>
 * </table>
 */
public class IltLinkAttacherConfigurator extends IltObjectAttacherConfigurator
{
   // ----------------------------------------------------------------------
   /**
    * A static constant for the default distance between a label and the satellite, in pixels.
    */
   public static int DEFAULT_LABEL_DISTANCE = 3;

   // ----------------------------------------------------------------------
   /**
    * A static constant for the horizontal offset of the alarm balloon pointer, in pixels.
    */
   public static int ALARM_BALLOON_OFFSET = 6;

   /**
    * Lazily filled caches for the Get...Predicate and Get...GraphicUpdate methods below. Each
    * stays null until its getter first runs, after which that getter returns the same instance, so
    * mappings configured for both styles share one object.
    */
   static IltPredicate alarmBalloonPredicate4;
   static IltPredicate gravityPredicate;
   static IltPredicate mediaPredicate;
   static IltPredicate technologyPredicate;
   static IltPredicate mediaAndTechnologyPredicate;
   static IltPredicate namePredicate;
   static IltPredicate fromSecStateModifierPredicate;
   static IltGraphicUpdate plinthGraphicUpdate;
   static IltPredicate toSecStateModifierPredicate;
   static IltGraphicUpdate satelliteGraphicUpdate;
   
   /** Cached attachment getters, created on first use. */
   public static IltAttachmentToElementValueGetter _AlarmBalloonAttachmentGetter;
   /**
    * Because these fields are public and static, a value stored in one of them before the matching
    * Get method runs replaces the default, since that method only builds a getter while the field
    * is null.
    */
   public static IltAttachmentToElementValueGetter _SecStateModifierAttachmentGetter;
   public static IltAttachmentToElementValueGetter _ContainerStatusAttachmentGetter;
   public static IltAttachmentToElementValueGetter _SystemWindowAttachmentGetter;
   public static IltAttachmentToElementValueGetter _InStateAttachmentGetter;
   public static IltAttachmentToElementValueGetter _OutStateAttachmentGetter;
   public static IltAttachmentToElementValueGetter _LogicalNameAttachmentGetter;
   public static IltAttachmentToElementValueGetter _LogicalFromSecStateModifierAttachmentGetter;
   public static IltAttachmentToElementValueGetter _LogicalToSecStateModifierAttachmentGetter;

   // ----------------------------------------------------------------------
   /**
    * Creates a configurator for link representation depending on style.
    */
   public IltLinkAttacherConfigurator()
   {
   }

   // ----------------------------------------------------------------------
   @Override
   public void configure(IltAttacherInfoController mapperFromStyle)
   {
      // configure the mapping for Symbolic links
      IltAttacherInfo symbolicMapper =
         mapperFromStyle.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
      // Symbolic is configured before Logical. Each nested configurator receives the
      // IltAttacherInfo of its own style, so the two strategies and position mappers are built
      // independently of each other.
      new SymbolicAttacherConfigurator().configure(symbolicMapper);

      // configure the mapping for Logical links
      IltAttacherInfo logicalMapper =
         mapperFromStyle.getAttacherInfo(IltGraphicRepresentationStyle.Logical);
      new LogicalAttacherConfigurator().configure(logicalMapper);
   }
   
   /**
    * Returns the first position, in the order tested below, that holds at least one decoration, or
    * null when none do. Most attachment getters use the result as the element to attach to. For
    * example, a link showing only a Name and an InState decoration returns Name, so InState is
    * placed relative to the name.
    */
   static IltDecorationPosition findDecorationPosition(IltGraphic graphic)
   {
      IltDecorationContainer decoContainer =
         graphic.getCompositeGraphic().getDecorationContainer();
      // Gravity is tested first, so any link with a Gravity decoration anchors on Gravity whatever
      // else it shows, and later positions only matter when all earlier ones are empty.
      if (decoContainer.countDecorations(IltDecorationPosition.Gravity) > 0)
         return IltDecorationPosition.Gravity;
      if (decoContainer.countDecorations(IltDecorationPosition.MediaAndTechnology) > 0)
         return IltDecorationPosition.MediaAndTechnology;
      if (decoContainer.countDecorations(IltDecorationPosition.Media) > 0)
         return IltDecorationPosition.Media;
      if (decoContainer.countDecorations(IltDecorationPosition.Technology) > 0)
         return IltDecorationPosition.Technology;
      if (decoContainer.countDecorations(IltDecorationPosition.Name) > 0)
         return IltDecorationPosition.Name;
      if (decoContainer.countDecorations(IltDecorationPosition.SecStateModifier) > 0)
         return IltDecorationPosition.SecStateModifier;
      if (decoContainer.countDecorations(IltDecorationPosition.ContainerStatus) > 0)
         return IltDecorationPosition.ContainerStatus;
      if (decoContainer.countDecorations(IltDecorationPosition.SystemWindow) > 0)
         return IltDecorationPosition.SystemWindow;
      if (decoContainer.countDecorations(IltDecorationPosition.InState) > 0)
         return IltDecorationPosition.InState;
      if (decoContainer.countDecorations(IltDecorationPosition.OutState) > 0)
         return IltDecorationPosition.OutState;
      // Callers treat null as nothing to anchor on. The alarm balloon adjustment update then does
      // nothing, and the alarm balloon predicate fails.
      return null;
   }

   /**
    * Builds an attachment that centres a decoration on the middle of the link base, shifted by the
    * legend's DecorationsOffset. For the Name position the shift also includes the explicit label
    * offset or, when no label offset is set, the label spacing applied in a direction chosen by
    * the label position.
    */
   static IltAttachmentToElement getDecorationAttachment(IltGraphic graphic,
                                                         IltDecorationPosition pos)
   {
      IltLegend legend = graphic.getCompositeGraphic().getLegend();
      IlvPoint decosOffset = (IlvPoint)legend.getValue(IltLink.DecorationsOffset);
      // A new point is made from the legend value so the label additions below change only this
      // local offset and not the point stored in the legend.
      IlvPoint offset = new IlvPoint(decosOffset);
      if (pos == IltDecorationPosition.Name) {
         IlvPoint labelOffset = (IlvPoint)legend.getValue(IltObject.LabelOffset);
         // An explicit label offset takes precedence over spacing. For example, DecorationsOffset
         // (0,5) plus LabelOffset (2,-1) gives an offset of (2,4).
         if (labelOffset != null) {
            offset.x += labelOffset.x;
            offset.y += labelOffset.y;
         }
         else {
            // shift by the label spacing, according to the label position
            int labelPos = legend.getInteger(IltObject.LabelPosition);
            float spacing = legend.getFloat(IlpObjectKeys.LabelSpacing);
            // With spacing 4 and a decorations offset of (0,0), label position 4 gives (0,-4), 1
            // gives (-4,0), 2 gives (4,0), and any other value gives (0,4). The default label sits
            // before cases 1 and 2, but Java matches explicit case labels first, so default only
            // catches values not listed.
            switch (labelPos) {
            case 4:
               offset.y -= spacing;
               break;
            default:
               offset.y += spacing;
               break;
            case 1:
               offset.x -= spacing;
               break;
            case 2:
               offset.x += spacing;
               break;
            }
         }
      }
      // Every position uses this same base-relative shape. Only the offset differs, so positions
      // other than Name are shifted by DecorationsOffset alone.
      return new IltAttachmentToBase(IlpAttachmentLocation.Center,
                                     IltAttachmentLocation.MiddleLink,
                                     offset);
   }

   /** Creates an IltAttachmentToElementValueGetter such that
    * a decoration is centered at the decoration position
    * for a position.
    * @param pos the position.
    * @return the IltAttachmentToElementValueGetter.
    */
   public static IltAttachmentToElementValueGetter
      CreateCenterAttachmentGetter(final IltDecorationPosition pos)
   {
      // A new getter is built on each call of this method. It ignores the object and recomputes
      // the attachment from the graphic's legend each time it is asked, so changes to the offsets
      // or label position apply at the next evaluation.
      return new IltAttachmentToElementValueGetter() {
         public IltAttachmentToElement get(IltObject obj, IltGraphic graphic)
         {
            return getDecorationAttachment(graphic, pos);
         }
      };
   }
   
   /** Returns the IltGraphicUpdate that adjusts the pointer reference
    * between the alarm balloon decoration and the last decoration
    * present in the position.
    * @return the IltGraphicUpdate.
    */
   public static IltGraphicUpdate GetAlarmBalloonAdjustmentUpdate()
   {
      // Not cached: each call returns a fresh update. When applied, it points the balloon at the
      // last decoration of the position chosen by findDecorationPosition, referencing that
      // decoration's right centre moved ALARM_BALLOON_OFFSET pixels to the left. With the default
      // of 6, the reference x is the right-centre x minus 6.
      return new IltGraphicUpdate() {
         public void apply(IltGraphic graphic)
         {
            IltDecorationPosition pos = findDecorationPosition(graphic);
            // Nothing is adjusted when no anchor position is occupied.
            if (pos != null) {
               IltCompositeGraphic composite = graphic.getCompositeGraphic();
               IltDecorationContainer decoContainer =
                  composite.getDecorationContainer();
               IltcGraphicChild balloonDeco =
                  decoContainer.getLastDecorationAt(IltDecorationPosition.AlarmBalloon);
               // The instanceof test also skips the case where the AlarmBalloon position yields
               // null or a decoration of another class, so no cast failure can occur here.
               if (balloonDeco instanceof IltAlarmBalloonDecoration) {
                  IltcGraphicChild lastDeco = decoContainer.getLastDecorationAt(pos);
                  ((IltAlarmBalloonDecoration)balloonDeco).
                     setPointerReferenceX(lastDeco, IlpAttachmentLocation.RightCenter,
                                          -ALARM_BALLOON_OFFSET);
               }
            }
         }
      };
   }
   
   /** Returns the IltPredicate used by the alarm balloon positions
    * to find valid graphic objects.
    * @return the IltPredicate.
    */
   public static IltPredicate GetAlarmBalloonPredicate()
   {
      // Built on first call and kept in the static field.
      if (alarmBalloonPredicate4 == null) {
         alarmBalloonPredicate4 = new IltPredicate() {
               public boolean isValid(IltObject obj, IltGraphic graphic)
               {
                  IltCompositeGraphic composite = graphic.getCompositeGraphic();
                     IltDecorationContainer decoContainer =
                        composite.getDecorationContainer();
                     // Valid only when an AlarmBalloon decoration exists, the AlarmBalloonVisible
                     // legend flag is true, and a Gravity decoration exists. Once Gravity is
                     // non-empty, findDecorationPosition returns Gravity, so the non-null test
                     // then holds as well.
                     if (decoContainer.countDecorations
                         (IltDecorationPosition.AlarmBalloon) > 0 &&
                         composite.getLegend().
                         getBoolean(IltObject.AlarmBalloonVisible)) {
                        return decoContainer.countDecorations(IltDecorationPosition.Gravity) > 0 && findDecorationPosition(graphic) != null;
                     }
                  return false;
               }
            };
      }
      return alarmBalloonPredicate4;
   }
   
   /** Returns the IltPredicate used by the gravity positions
    * to find valid graphic objects.
    * @return the IltPredicate.
    */
   public static IltPredicate GetGravityPredicate()
   {
      // Built on first call and shared through the static field.
      if (gravityPredicate == null) {
         gravityPredicate = new IltPredicate() {
               public boolean isValid(IltObject obj, IltGraphic graphic)
               {
                  IltCompositeGraphic composite = graphic.getCompositeGraphic();
                  IltDecorationContainer decoContainer = composite.getDecorationContainer();
                  // Requires the PlinthVisible legend flag together with a decoration in at least
                  // one of Gravity, AlarmLabel, AlarmExtension, AlarmBalloonContents, InState or
                  // OutState. Both the symbolic Gravity mapper and the system window position
                  // getter branch on this test, and configureGravity also uses its negation.
                  return (decoContainer.countDecorations(IltDecorationPosition.Gravity) > 0 ||
                          decoContainer.countDecorations(IltDecorationPosition.AlarmLabel) > 0 ||
                          decoContainer.countDecorations(IltDecorationPosition.AlarmExtension) > 0 ||
                          decoContainer.countDecorations(IltDecorationPosition.AlarmBalloonContents) > 0 ||
                          decoContainer.countDecorations(IltDecorationPosition.InState) > 0 ||
                          decoContainer.countDecorations(IltDecorationPosition.OutState) > 0) &&
                    composite.getLegend().getBoolean(IltObject.PlinthVisible);
               }
            };
      }
      return gravityPredicate;
   }
   
   /** Returns the IltPredicate used by the media positions
    * to find valid graphic objects.
    * @return the IltPredicate.
    */
   public static IltPredicate GetMediaPredicate()
   {
      if (mediaPredicate == null) {
         mediaPredicate = new IltPredicate() {
               public boolean isValid(IltObject obj, IltGraphic graphic)
               {
                  IltCompositeGraphic composite = graphic.getCompositeGraphic();
                  // Both a Media decoration and the MediaVisible legend flag are needed, so
                  // clearing the flag makes the predicate fail even when media decorations exist.
                  return composite.getDecorationContainer().
                     countDecorations(IltDecorationPosition.Media) > 0 &&
                     composite.getLegend().getBoolean(IltLink.MediaVisible);
               }
            };
      }
      return mediaPredicate;
   }
   
   /** Returns the IltPredicate used by the technology positions
    * to find valid graphic objects.
    * @return the IltPredicate.
    */
   public static IltPredicate GetTechnologyPredicate()
   {
      if (null==technologyPredicate) {
         technologyPredicate = new IltPredicate() {
               public boolean isValid(IltObject obj, IltGraphic graphic)
               {
                  IltCompositeGraphic composite = graphic.getCompositeGraphic();
                  // Mirrors the media predicate, using the Technology position and the
                  // TechnologyIconVisible legend flag.
                  return composite.getDecorationContainer().
                     countDecorations(IltDecorationPosition.Technology) > 0 &&
                     composite.getLegend().getBoolean(IltLink.TechnologyIconVisible);
               }
            };
      }
      return technologyPredicate;
   }
   
   /** Returns the IltPredicate used by the combined media and technology position
    * to find valid graphic objects.
    * @return the IltPredicate.
    */
   public static IltPredicate GetMediaAndTechnologyPredicate()
   {
      if (null==mediaAndTechnologyPredicate) {
         mediaAndTechnologyPredicate = new IltPredicate() {
               public boolean isValid(IltObject obj, IltGraphic graphic)
               {
                  IltCompositeGraphic composite     = graphic.getCompositeGraphic();
                  IltDecorationContainer decoContainer = composite.getDecorationContainer();
                  IlpAbstractStyle legend           = composite.getLegend();
                  // Stricter than the two separate predicates: both positions must be populated
                  // and both visibility flags must be set. If either is missing, the combined
                  // position's predicate fails while the single Media or Technology predicate may
                  // still pass.
                  return decoContainer.countDecorations(IltDecorationPosition.Media) > 0 &&
                         decoContainer.countDecorations(IltDecorationPosition.Technology) > 0 &&
                         legend.getBoolean(IltLink.MediaVisible) && 
                         legend.getBoolean(IltLink.TechnologyIconVisible);
               }
            };
      }
      return mediaAndTechnologyPredicate;
   }
   
   /** Returns the IltPredicate used by the name positions
    * to find valid graphic objects.
    * @return the IltPredicate.
    */
   public static IltPredicate GetNamePredicate()
   {
      if (namePredicate == null) {
         namePredicate = new IltPredicate() {
               public boolean isValid(IltObject obj, IltGraphic graphic)
               {
                  IltCompositeGraphic composite = graphic.getCompositeGraphic();
                  // Only the presence of a Name decoration is checked; no legend visibility flag
                  // is consulted.
                  return composite.getDecorationContainer().
                     countDecorations(IltDecorationPosition.Name) > 0;
               }
            };
      }
      return namePredicate;
   }

   /** Returns the IltPredicate used by the from secondary state modifier positions
    * to find valid graphic objects.
    * @return the IltPredicate.
    */
   public static IltPredicate GetFromSecStateModifierPredicate()
   {
      if (fromSecStateModifierPredicate == null) {
         fromSecStateModifierPredicate = new IltPredicate() {
               public boolean isValid(IltObject obj, IltGraphic graphic)
               {
                  IltCompositeGraphic composite = graphic.getCompositeGraphic();
                  // Passes whenever at least one FromSecStateModifier decoration exists; the
                  // to-end predicate below works the same way for ToSecStateModifier.
                  return composite.getDecorationContainer().
                     countDecorations(IltDecorationPosition.FromSecStateModifier) > 0;
               }
            };
      }
      return fromSecStateModifierPredicate;
   }

   /** Returns the IltIntegerValueGetter used by the information window position.
    * @return the IltIntegerValueGetter.
    */
   public static IltIntegerValueGetter GetInformationWindowPositionGetter()
   {
      // Not cached: each call builds a new getter. A stacker position of 8 selects the pair 9/10,
      // and any other value selects 5/6. The larger value is returned only when Gravity is empty
      // and SystemWindow holds a decoration. For example, position 8, no Gravity and one
      // SystemWindow decoration gives 10, while a Gravity decoration gives 9 regardless of
      // SystemWindow.
      return new IltIntegerValueGetter() {
         public int get(IltObject obj, IltGraphic graphic)
         {
            IltCompositeGraphic composite = graphic.getCompositeGraphic();
            IltDecorationContainer decoContainer = composite.getDecorationContainer();
            int pos = composite.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);
            return pos == 8 ?
               ((decoContainer.countDecorations(IltDecorationPosition.Gravity) > 0)? 9 :
                (decoContainer.countDecorations(IltDecorationPosition.SystemWindow) > 0)? 10 :
                9) :
               ((decoContainer.countDecorations(IltDecorationPosition.Gravity) > 0)? 5 :
                (decoContainer.countDecorations(IltDecorationPosition.SystemWindow) > 0)? 6 :
                5);
         }
      };
   }

   /** Returns the IltGraphicUpdate used by the plinth decoration construction
    * @return the IltGraphicUpdate.
    */
   public static IltGraphicUpdate GetPlinthGraphicUpdate()
   {
      if (plinthGraphicUpdate == null) {
         // Cached once, but its apply builds a new plinth adder every time, reading the margins
         // from the current legend, so margin changes take effect on the next update.
         plinthGraphicUpdate = new IltGraphicUpdate() {
               public void apply(IltGraphic graphic)
               {
                  IltDecorationContainer decoContainer =
                     graphic.getCompositeGraphic().getDecorationContainer();
                  IlpAbstractStyle legend = graphic.getLegend();
                  int horizontalMargin = legend.getInteger(IltObject.PlinthHorizontalMargin);
                  int verticalMargin   = legend.getInteger(IltObject.PlinthVerticalMargin);
                  // The adder is created with the Plinth element name and the Gravity position.
                  // SystemWindow, Media and Technology are always added to it; the alarm positions
                  // are added only in the branch below.
                  IltPlinthDecorationAdder plinthAdder =
                     new IltPlinthDecorationAdder(null, IltGraphicElementName.Plinth, IltDecorationPosition.Gravity);
                  plinthAdder.setCanBeEmpty(false);
                  plinthAdder.setHorizontalMargin(horizontalMargin);
                  plinthAdder.setVerticalMargin(verticalMargin);
                  plinthAdder.setContentsAlignment(16);
                  plinthAdder.addPosition(IltDecorationPosition.SystemWindow);
                  plinthAdder.addPosition(IltDecorationPosition.Media);
                  plinthAdder.addPosition(IltDecorationPosition.Technology);
                  // When Gravity or any alarm-related position holds a decoration, AlarmLabel and
                  // AlarmExtension join the plinth. Otherwise each of the three icon positions
                  // instead gets insets built from the margins. For example, horizontal 4 and
                  // vertical 2 give Insets(top 2, left 4, bottom 2, right 4).
                  if (decoContainer.
                        countDecorations(IltDecorationPosition.Gravity) > 0 ||
                      decoContainer.
                        countDecorations(IltDecorationPosition.AlarmLabel) > 0 ||
                      decoContainer.
                        countDecorations(IltDecorationPosition.AlarmExtension) > 0 ||
                      decoContainer.
                        countDecorations(IltDecorationPosition.AlarmBalloonContents) > 0) {
                     plinthAdder.addPosition(IltDecorationPosition.AlarmLabel);
                     plinthAdder.addPosition(IltDecorationPosition.AlarmExtension);
                  }
                  else {
                     Insets insets = new Insets(verticalMargin, horizontalMargin,
                                                verticalMargin, horizontalMargin);
                     plinthAdder.setInsets(IltDecorationPosition.SystemWindow,
                                           insets);
                     plinthAdder.setInsets(IltDecorationPosition.Media,
                                           insets);
                     plinthAdder.setInsets(IltDecorationPosition.Technology,
                                           insets);
                  }
                  // The adder is applied straight away to this graphic and is not kept after apply
                  // returns.
                  plinthAdder.apply(graphic);
               }
            };
      }
      return plinthGraphicUpdate;
   }

   /** Returns the IltPredicate used by the to secondary state modifier positions
    * to find valid graphic objects.
    * @return the IltPredicate.
    */
   public static IltPredicate GetToSecStateModifierPredicate()
   {
      if (toSecStateModifierPredicate == null) {
         toSecStateModifierPredicate = new IltPredicate() {
               public boolean isValid(IltObject obj, IltGraphic graphic)
               {
                  IltCompositeGraphic composite = graphic.getCompositeGraphic();
                  return composite.getDecorationContainer().
                     countDecorations(IltDecorationPosition.ToSecStateModifier) > 0;
               }
            };
      }
      return toSecStateModifierPredicate;
   }

   /** Returns the IltGraphicUpdate used by the decoration positions.
    * @return the IltGraphicUpdate.
    */
   public static IltGraphicUpdate GetSatelliteGraphicUpdate()
   {
      if (satelliteGraphicUpdate == null) {
         // Cached once. When applied, it merges the Name labels with the anchor position's last
         // decoration into one satellite object and stores that object back at the anchor
         // position. It returns early when the anchor is Name itself, since there is then no other
         // element to hang the labels on.
         satelliteGraphicUpdate = new IltGraphicUpdate() {
               public void apply(IltGraphic graphic)
               {
                  IltDecorationPosition pos = findDecorationPosition(graphic);
                  if (pos == IltDecorationPosition.Name)
                     return;
                  IltCompositeGraphic composite =
                     graphic.getCompositeGraphic();
                  IltDecorationContainer decoContainer =
                     composite.getDecorationContainer();
                  IltcGraphicChild graphicObject =
                     decoContainer.getLastDecorationAt(pos);
                  IltLegend legend = graphic.getLegend();
                  int pPos =
                     legend.getInteger(IltObject.LabelPosition);
                  IlvPoint decosOffset = (IlvPoint)legend.getValue(IltLink.DecorationsOffset);
                  IlvPoint offset = (IlvPoint)legend.getValue(IltObject.LabelOffset);
                  // The distance is DEFAULT_LABEL_DISTANCE, plus the label spacing only when no
                  // explicit label offset is set. For example, with spacing 4 the distance is 7
                  // without an offset and 3 with one.
                  float distance =
                     DEFAULT_LABEL_DISTANCE +
                     (offset == null ? legend.getFloat(IlpObjectKeys.LabelSpacing) : 0);
                  // The anchor position is emptied before the loop and again after it. The only
                  // decoration left there is the object added on the last line, built from the
                  // anchor's last decoration captured above.
                  decoContainer.removeDecorations(pos);
                  IltLinkBase base = (IltLinkBase)decoContainer.
                     getLastDecorationAt(IltDecorationPosition.Base);
                  // Each pass wraps the previous result. With labels A and B, the final object is
                  // a satellite of (satellite of the anchor decoration and A) and B. A missing
                  // label offset is replaced by a zero point.
                  for (IltcGraphicChild labelObject : decoContainer.getDecorationsAt(IltDecorationPosition.Name)) {
                     graphicObject =
                        new IltSatellite(null, graphicObject, labelObject, base, pPos,
                                         distance, decosOffset,
                                         (offset==null)? new IlvPoint() : offset);
                  }
                  // The labels now live inside the satellite, so the Name position is cleared to
                  // avoid drawing them twice.
                  decoContainer.removeDecorations(IltDecorationPosition.Name);
                  decoContainer.removeDecorations(pos);
                  decoContainer.addDecoration(pos, graphicObject);
               }
            };
      }
      return satelliteGraphicUpdate;
   }

   /** Returns the IltAttachmentToElementValueGetter for attachments to the alarm balloon position.
    * @return the IltAttachmentToElementValueGetter.
    */
   public static IltAttachmentToElementValueGetter GetAlarmBalloonAttachmentGetter()
   {
      // Built once with Gravity as the position the balloon points to, then kept in the public
      // field shown above.
      if (_AlarmBalloonAttachmentGetter == null)
         _AlarmBalloonAttachmentGetter =
            CreateAlarmBalloonAttachmentGetter(IltDecorationPosition.Gravity,0,0f,3f);
      return _AlarmBalloonAttachmentGetter;
   }

   /** Returns the IltAttachmentToElementValueGetter for attachments to the secondary state modifier position.
    * @return the IltAttachmentToElementValueGetter.
    */
   public static IltAttachmentToElementValueGetter GetSecStateModifierAttachmentGetter()
   {
      if (_SecStateModifierAttachmentGetter == null)
         _SecStateModifierAttachmentGetter = new IltAttachmentToElementValueGetter() {
               public IltAttachmentToElement get(IltObject obj, IltGraphic graphic)
               {
                  // When SecStateModifier is itself the anchor, meaning every position before it
                  // in findDecorationPosition's order is empty, it is centred on the link.
                  // Otherwise it is attached to the anchor element: a stacker position of 8 uses
                  // TopLeft/BottomLeft with offset (0,-3), and any other value uses
                  // BottomLeft/TopLeft with offset (-4,3).
                  int secondaryStatePos =
                     graphic.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);
                  IltDecorationPosition pos = findDecorationPosition(graphic);
                  if (pos == IltDecorationPosition.SecStateModifier)
                     return getDecorationAttachment(graphic, IltDecorationPosition.SecStateModifier);
                  return (secondaryStatePos == 8) ?
                     new IltAttachmentToElement(pos,
                                                IlpAttachmentLocation.TopLeft,
                                                IlpAttachmentLocation.BottomLeft,
                                                new IlvPoint(0,-3)) :
                     new IltAttachmentToElement(pos,
                                                IlpAttachmentLocation.BottomLeft,
                                                IlpAttachmentLocation.TopLeft,
                                                new IlvPoint(-4,3));
               }
            };
      return _SecStateModifierAttachmentGetter;
   }
   
   /** Returns the IltAttachmentToElementValueGetter for attachments to the container status position.
    * @return the IltAttachmentToElementValueGetter.
    */
   public static IltAttachmentToElementValueGetter GetContainerStatusAttachmentGetter()
   {
      if (_ContainerStatusAttachmentGetter == null)
         _ContainerStatusAttachmentGetter = new IltAttachmentToElementValueGetter() {
               public IltAttachmentToElement get(IltObject obj, IltGraphic graphic)
               {
                  // ContainerStatus is centred on the link only when it is the anchor. Otherwise
                  // it hangs off the anchor element with BottomLeft/TopRight and offset (0,4),
                  // whatever the legend says.
                  IltDecorationPosition pos = findDecorationPosition(graphic);
                  if (pos == IltDecorationPosition.ContainerStatus)
                     return getDecorationAttachment(graphic, IltDecorationPosition.ContainerStatus);
                  return new IltAttachmentToElement(pos,
                                                    IlpAttachmentLocation.BottomLeft,
                                                    IlpAttachmentLocation.TopRight,
                                                    new IlvPoint(0,4));
               }
            };
      return _ContainerStatusAttachmentGetter;
   }

   /**
    * Not cached: each call builds a new getter. Logical links skip the decoration checks, so a
    * stacker position of 8 gives 10 and anything else gives 6. For symbolic links the larger value
    * needs both a passing gravity predicate and a SecStateModifier decoration. For example,
    * stacker position 3, plinth visible, a Gravity decoration and one modifier give 6; the same
    * without the modifier gives 5.
    */
   static IltIntegerValueGetter getSystemWindowPositionGetter()
   {
      return new IltIntegerValueGetter()
      {
         public int get(IltObject obj, IltGraphic graphic)
         {
            int secondaryStatePos =
               graphic.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);
            IltCompositeGraphic composite =
               graphic.getCompositeGraphic();

            // The representation style is read from the object on each call, so one getter serves
            // graphics of either style.
            if (obj.getGraphicRepresentationStyle(composite) == IltGraphicRepresentationStyle.Logical)
               return (secondaryStatePos == 8) ? 10 : 6;

            IltDecorationContainer decoContainer =
               composite.getDecorationContainer();
            if (secondaryStatePos == 8)
               {
                  // When the gravity predicate fails, the result is 9 whether or not modifiers
                  // exist. The else branch below follows the same pattern with 5 and 6.
                  if (GetGravityPredicate().isValid(obj, graphic))
                     {
                        if (decoContainer.countDecorations(IltDecorationPosition.SecStateModifier) > 0)
                           return 10;
                        else
                           return 9;
                     }
                  else
                     return 9;
               }
            else
               {
                  if (GetGravityPredicate().isValid(obj, graphic))
                     {
                        if (decoContainer.countDecorations(IltDecorationPosition.SecStateModifier) > 0)
                           return 6;
                        else
                           return 5;
                     }
                  else
                     return 5;
               }
         }
      };
   }

   /** Returns the IltAttachmentToElementValueGetter for attachments to the system information window position.
    * @return the IltAttachmentToElementValueGetter.
    */
   public static IltAttachmentToElementValueGetter GetSystemWindowAttachmentGetter()
   {
      if (_SystemWindowAttachmentGetter == null)
         _SystemWindowAttachmentGetter = new IltAttachmentToElementValueGetter() {
               public IltAttachmentToElement get(IltObject obj, IltGraphic graphic)
               {
                  // SystemWindow is centred on the link only when it is the anchor. Otherwise it
                  // sits beside the anchor element using RightCenter/LeftCenter with offset
                  // (-2,0).
                  IltDecorationPosition pos = findDecorationPosition(graphic);
                  if (pos == IltDecorationPosition.SystemWindow)
                     return getDecorationAttachment(graphic, IltDecorationPosition.SystemWindow);
                  return new IltAttachmentToElement(pos,
                                                    IlpAttachmentLocation.RightCenter,
                                                    IlpAttachmentLocation.LeftCenter,
                                                    new IlvPoint(-2,0));
               }
            };
      return _SystemWindowAttachmentGetter;
   }
   
   /** Returns the IltAttachmentToElementValueGetter for attachments to the in state position.
    * @return the IltAttachmentToElementValueGetter.
    */
   public static IltAttachmentToElementValueGetter GetInStateAttachmentGetter()
   {
      if (_InStateAttachmentGetter == null)
         _InStateAttachmentGetter = new IltAttachmentToElementValueGetter() {
               public IltAttachmentToElement get(IltObject obj, IltGraphic graphic)
               {
                  // InState is centred only when it is the anchor, which requires every earlier
                  // position to be empty. Otherwise it attaches to the anchor with
                  // TopRight/TopLeft. The x offset is 3, and the y offset is -3 for stacker
                  // position 8 and 5 for any other value.
                  IltDecorationPosition pos = findDecorationPosition(graphic);
                  if (pos == IltDecorationPosition.InState)
                     return getDecorationAttachment(graphic, IltDecorationPosition.InState);
                  int secondaryStatePos =
                     graphic.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);
                  return new IltAttachmentToElement(pos,
                                                    IlpAttachmentLocation.TopRight,
                                                    IlpAttachmentLocation.TopLeft,
                                                    new IlvPoint(3,(secondaryStatePos == 8) ? -3: 5));
               }
            };
      return _InStateAttachmentGetter;
   }

   /** Returns the IltAttachmentToElementValueGetter for attachments to the out state position.
    * @return the IltAttachmentToElementValueGetter.
    */
   public static IltAttachmentToElementValueGetter GetOutStateAttachmentGetter()
   {
      if (_OutStateAttachmentGetter == null)
         _OutStateAttachmentGetter = new IltAttachmentToElementValueGetter() {
               public IltAttachmentToElement get(IltObject obj, IltGraphic graphic)
               {
                  // InState comes before OutState in the priority order. When InState is the
                  // anchor, OutState attaches beside it with offset (2,0), so OutState is centred
                  // on its own only when InState is also empty.
                  IltDecorationPosition pos = findDecorationPosition(graphic);
                  if (pos == IltDecorationPosition.InState)
                     {
                        return new IltAttachmentToElement(IltDecorationPosition.InState,
                                                          IlpAttachmentLocation.LeftCenter,
                                                          IlpAttachmentLocation.RightCenter,
                                                          new IlvPoint(2,0));
                     }
                  if (pos == IltDecorationPosition.OutState)
                     return getDecorationAttachment(graphic, IltDecorationPosition.OutState);
                  int secondaryStatePos =
                     graphic.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);
                  // Mirrors the InState getter with TopLeft/TopRight and x offset -3; the y offset
                  // is -3 for stacker position 8 and 5 otherwise.
                  return new IltAttachmentToElement(pos,
                                                    IlpAttachmentLocation.TopLeft,
                                                    IlpAttachmentLocation.TopRight,
                                                    new IlvPoint(-3,(secondaryStatePos == 8) ? -3: 5));
               }
            };
      return _OutStateAttachmentGetter;
   }
   
   /** Returns the IltAttachmentToElementValueGetter for attachments to the logical name position.
    * @return the IltAttachmentToElementValueGetter.
    */
   public static IltAttachmentToElementValueGetter GetLogicalNameAttachmentGetter()
   {
      if (_LogicalNameAttachmentGetter == null) {
         _LogicalNameAttachmentGetter = new IltAttachmentToElementValueGetter() {
               public IltAttachmentToElement get(IltObject obj, IltGraphic graphic)
               {
                  // Cached once. The label offset falls back to (spacing, 0) when none is set; for
                  // example, spacing 4 gives (4,0). The name then attaches to the first populated
                  // position among MediaAndTechnology, Media and Technology with x raised by 2,
                  // giving (6,0). When none of these is populated, it attaches to the base's left
                  // centre with x raised by 5, giving (9,0).
                  IltDecorationContainer decoContainer = (graphic.getCompositeGraphic()).getDecorationContainer();
                  IltLegend legend = graphic.getLegend();
                  IlvPoint labelOffset = (IlvPoint) legend.getValue(IltObject.LabelOffset);
                  
                  if (labelOffset == null) {
                     float spacing = legend.getFloat(IlpObjectKeys.LabelSpacing);
                     labelOffset = new IlvPoint(spacing,0);
                  }
                  if (decoContainer.countDecorations(IltDecorationPosition.MediaAndTechnology) > 0)
                     return new IltAttachmentToElement(IltDecorationPosition.MediaAndTechnology,
                                                       IlpAttachmentLocation.LeftCenter,
                                                       IlpAttachmentLocation.RightCenter,
                                                       new IlvPoint(labelOffset.x + 2,labelOffset.y));
                  if (decoContainer.countDecorations(IltDecorationPosition.Media) > 0)
                     return new IltAttachmentToElement(IltDecorationPosition.Media,
                                                       IlpAttachmentLocation.LeftCenter,
                                                       IlpAttachmentLocation.RightCenter,
                                                       new IlvPoint(labelOffset.x + 2,labelOffset.y));
                  if (decoContainer.countDecorations(IltDecorationPosition.Technology) > 0)
                     return new IltAttachmentToElement(IltDecorationPosition.Technology,
                                                       IlpAttachmentLocation.LeftCenter,
                                                       IlpAttachmentLocation.RightCenter,
                                                       new IlvPoint(labelOffset.x + 2,labelOffset.y));
                  return new IltAttachmentToBase(IlpAttachmentLocation.LeftCenter,
                                                 IlpAttachmentLocation.LeftCenter,
                                                 new IlvPoint(labelOffset.x + 5,labelOffset.y));
               }
            };
      }
      return _LogicalNameAttachmentGetter;
   }

   /** Returns the IltAttachmentToElementValueGetter for attachments to the logical from secondary state modifier position.
    * @return the IltAttachmentToElementValueGetter.
    */
   public static IltAttachmentToElementValueGetter GetLogicalFromSecStateModifierAttachmentGetter()
   {
      if (_LogicalFromSecStateModifierAttachmentGetter == null)
         _LogicalFromSecStateModifierAttachmentGetter = new IltAttachmentToElementValueGetter() {
               public IltAttachmentToElement get(IltObject obj, IltGraphic graphic)
               {
                  // Both logical end-modifier getters attach to the AlarmBalloon decoration when
                  // one exists, and to the link base otherwise. The from-end uses the top corners
                  // with offsets (3,-4) or (3,-1); the to-end getter below uses the bottom corners
                  // with (3,2) or (3,1).
                  IltDecorationContainer decoContainer = (graphic.getCompositeGraphic()).getDecorationContainer();
                  if (decoContainer.countDecorations(IltDecorationPosition.AlarmBalloon) > 0)
                     return new IltAttachmentToElement(IltDecorationPosition.AlarmBalloon,
                                                       IlpAttachmentLocation.TopLeft,
                                                       IlpAttachmentLocation.TopRight,
                                                       new IlvPoint(3,-4));
                  return new IltAttachmentToBase(IlpAttachmentLocation.TopLeft,
                                                 IlpAttachmentLocation.TopRight,
                                                 new IlvPoint(3,-1));
               }
            };
      return _LogicalFromSecStateModifierAttachmentGetter;
   }

/** Returns the IltAttachmentToElementValueGetter for attachments to the logical to secondary state modifier position.
    * @return the IltAttachmentToElementValueGetter.
    */
   public static IltAttachmentToElementValueGetter GetLogicalToSecStateModifierAttachmentGetter()
   {
      if (_LogicalToSecStateModifierAttachmentGetter == null)
         _LogicalToSecStateModifierAttachmentGetter = new IltAttachmentToElementValueGetter() {
               public IltAttachmentToElement get(IltObject obj, IltGraphic graphic)
               {
                  IltDecorationContainer decoContainer = (graphic.getCompositeGraphic()).getDecorationContainer();
                  if (decoContainer.countDecorations(IltDecorationPosition.AlarmBalloon) > 0)
                     return new IltAttachmentToElement(IltDecorationPosition.AlarmBalloon,
                                                       IlpAttachmentLocation.BottomLeft,
                                                       IlpAttachmentLocation.BottomRight,
                                                       new IlvPoint(3,2));
                  return new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft,
                                                 IlpAttachmentLocation.BottomRight,
                                                 new IlvPoint(3,1));
               }
            };
      return _LogicalToSecStateModifierAttachmentGetter;
   }
   
      
   // ======================================================================
   /**
    * An implementation of Configurator for the logical graphic representation of IltLink objects.
    */
   public static class LogicalAttacherConfigurator extends IltObjectAttacherConfigurator.LogicalAttacherConfigurator
   {
      // -------------------------------------------------------------------
      /**
       * Configures the attach strategy and each position mapper for the Logical representation
       * @param mapper the IltAttacherInfo to configure
       */
      @Override
      public void configure(IltAttacherInfo mapper)
      {
         // Twelve positions are registered with the strategy, in this order, but only five of them
         // (Media, Technology, Name and the two end modifiers) receive a position mapper in this
         // method.
         IltDefaultAttachStrategy strategy = new IltDefaultAttachStrategy();
         mapper.setAttachStrategy(strategy);
         strategy.add(IltDecorationPosition.Media);
         strategy.add(IltDecorationPosition.Technology);
         strategy.add(IltDecorationPosition.Name);
         strategy.add(IltDecorationPosition.AlarmExtension);
         strategy.add(IltDecorationPosition.AlarmLabel);
         strategy.add(IltDecorationPosition.SecStateModifier);
         strategy.add(IltDecorationPosition.ContainerStatus);
         strategy.add(IltDecorationPosition.SystemWindow);
         strategy.add(IltDecorationPosition.AlarmBalloonContents);
         strategy.add(IltDecorationPosition.AlarmBalloon);
         strategy.add(IltDecorationPosition.FromSecStateModifier);
         strategy.add(IltDecorationPosition.ToSecStateModifier);
         //Configure the default positions
         IltPositionSystemMapper positionSystemMapper = mapper.getPositionSystemMapper();
         positionSystemMapper.add(IltDecorationPosition.Media, configureMedia());
         positionSystemMapper.add(IltDecorationPosition.Technology,configureTechnology());
         positionSystemMapper.add(IltDecorationPosition.Name, configureName());
         positionSystemMapper.add(IltDecorationPosition.FromSecStateModifier, configureFromSecStateModifier());
         positionSystemMapper.add(IltDecorationPosition.ToSecStateModifier, configureToSecStateModifier());
         
      }

      protected IltDefaultPositionMapper configureMedia()
      {
         // In the logical style, Media is offset (3,0) from the base's left centre, while
         // Technology passes a null offset to the same builder.
         return configureMediaOrTechnology(GetMediaPredicate(), IltDecorationPosition.Media, new IlvPoint(3,0));
      }
      
      protected IltDefaultPositionMapper configureTechnology()
      {
         return configureMediaOrTechnology(GetTechnologyPredicate(), IltDecorationPosition.Technology, null);
      }

      /**
       * Each mapping lists the icon-size update for the position first, then an attachment of that
       * position to the base's left centre with the given offset. Both steps are gated by the
       * supplied predicate.
       */
      protected IltDefaultPositionMapper configureMediaOrTechnology(IltPredicate predicate, IltDecorationPosition position, IlvPoint offset)
      {
         IltDefaultPositionMapper positionMapper = new IltDefaultPositionMapper();
         IltMapping newMapping = new IltMapping(predicate);
         newMapping.add(GetAdjustIconSizeUpdate(position));
         IltAttachmentToBase newAttachment =
            new IltAttachmentToBase(IlpAttachmentLocation.LeftCenter, IlpAttachmentLocation.LeftCenter, offset);
         newMapping.add(new IltAttachmentSetter(position, newAttachment));
         positionMapper.add(newMapping);
         return positionMapper;
      }

      @Override
      protected IltDefaultPositionMapper configureName()
      {
         // Unlike the symbolic name, which is centred on the link, the logical name uses the
         // getter that places it after the media or technology icons, or near the start of the
         // base.
         IltDefaultPositionMapper nPositionMapper = new IltDefaultPositionMapper();
         IltMapping mapping = new IltMapping(GetNamePredicate());
         mapping.add(new IltAttachmentSetter(IltDecorationPosition.Name, GetLogicalNameAttachmentGetter()));
         nPositionMapper.add(mapping);
         return nPositionMapper;
      }

      protected IltDefaultPositionMapper configureFromSecStateModifier()
      {
         IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
         IltMapping mainMapping = new IltMapping(IltLinkAttacherConfigurator.GetFromSecStateModifierPredicate());
         // Stacks decorations for ObjectStateAttribute under the PSRIFromEnd element at
         // FromSecStateModifier, with orientation 96 and alignment 16. The attachment setter is
         // added after the stacker, so the stacked result is what gets attached. The to-end method
         // below does the same for ToSecStateModifier and PSRIToEnd.
         IltStackerDecorationAdder stackAdder = new IltStackerDecorationAdder(IltObject.ObjectStateAttribute,
                                                                              IltGraphicElementName.PSRIFromEnd,
                                                                              IltDecorationPosition.FromSecStateModifier);
         stackAdder.addPosition(IltDecorationPosition.FromSecStateModifier);
         stackAdder.setContentsOrientation(96);
         stackAdder.setContentsAlignment(16);
         mainMapping.add(stackAdder);
         mainMapping.add(new IltAttachmentSetter(IltDecorationPosition.FromSecStateModifier,
                                                 GetLogicalFromSecStateModifierAttachmentGetter()));
         mapper.add(mainMapping);
         return mapper;
      }

      protected IltDefaultPositionMapper configureToSecStateModifier()
      {
         IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
         IltMapping mainMapping = new IltMapping(IltLinkAttacherConfigurator.GetToSecStateModifierPredicate());
         IltStackerDecorationAdder stackAdder = new IltStackerDecorationAdder(IltObject.ObjectStateAttribute,
                                                                              IltGraphicElementName.PSRIToEnd,
                                                                              IltDecorationPosition.ToSecStateModifier);
         stackAdder.addPosition(IltDecorationPosition.ToSecStateModifier);
         stackAdder.setContentsOrientation(96);
         stackAdder.setContentsAlignment(16);
         mainMapping.add(stackAdder);
         mainMapping.add(new IltAttachmentSetter(IltDecorationPosition.ToSecStateModifier,
                                                 GetLogicalToSecStateModifierAttachmentGetter()));
         mapper.add(mainMapping);
         return mapper;
      }
   }
   
   
   // ======================================================================
   /**
    * An implementation of Configurator for the symbolic graphic representation of IltLink objects.
    */
   public static class SymbolicAttacherConfigurator extends IltObjectAttacherConfigurator.SymbolicAttacherConfigurator
   {
      // -------------------------------------------------------------------
      /**
       * Configures the attach strategy and each position mapper for the symbolic representation
       * @param mapper the IltAttacherInfo to configure
       */
      @Override
      public void configure(IltAttacherInfo mapper)
      {
         // Fourteen positions are registered, and each of them receives a mapper below. Compared
         // with the logical strategy, Gravity, MediaAndTechnology, InState and OutState are added,
         // and Gravity comes first.
         IltDefaultAttachStrategy strategy = new IltDefaultAttachStrategy();
         mapper.setAttachStrategy(strategy);
         strategy.add(IltDecorationPosition.Gravity);
         strategy.add(IltDecorationPosition.MediaAndTechnology);
         strategy.add(IltDecorationPosition.Media);
         strategy.add(IltDecorationPosition.Technology);
         strategy.add(IltDecorationPosition.Name);
         strategy.add(IltDecorationPosition.SecStateModifier);
         strategy.add(IltDecorationPosition.ContainerStatus);
         strategy.add(IltDecorationPosition.InState);
         strategy.add(IltDecorationPosition.OutState);
         strategy.add(IltDecorationPosition.SystemWindow);
         strategy.add(IltDecorationPosition.FromSecStateModifier);
         strategy.add(IltDecorationPosition.ToSecStateModifier);
         //alarm balloon has to be handled last in order to be on the top of
         //decorations in the balloon pointed object
         strategy.add(IltDecorationPosition.AlarmBalloonContents);
         strategy.add(IltDecorationPosition.AlarmBalloon);
         //Configure the default positions
         IltPositionSystemMapper positionSystemMapper = mapper.getPositionSystemMapper();
         positionSystemMapper.add(IltDecorationPosition.Gravity, configureGravity());
         positionSystemMapper.add(IltDecorationPosition.MediaAndTechnology, configureMediaAndTechnology());
         positionSystemMapper.add(IltDecorationPosition.Media, configureMedia());
         positionSystemMapper.add(IltDecorationPosition.Technology, configureTechnology());
         positionSystemMapper.add(IltDecorationPosition.Name, configureName());
         positionSystemMapper.add(IltDecorationPosition.SecStateModifier, configureSecStateModifier());
         positionSystemMapper.add(IltDecorationPosition.ContainerStatus, configureContainerStatus());
         positionSystemMapper.add(IltDecorationPosition.SystemWindow, configureSystemWindow());
         positionSystemMapper.add(IltDecorationPosition.InState, configureInState());
         positionSystemMapper.add(IltDecorationPosition.OutState, configureOutState());
         positionSystemMapper.add(IltDecorationPosition.FromSecStateModifier, configureFromSecStateModifier());
         positionSystemMapper.add(IltDecorationPosition.ToSecStateModifier, configureToSecStateModifier());
         positionSystemMapper.add(IltDecorationPosition.AlarmBalloonContents, configureAlarmBalloonContents());
         positionSystemMapper.add(IltDecorationPosition.AlarmBalloon, configureAlarmBalloon());
         
      }

      // -------------------------------------------------------------------
      /**
       * Configures the dedicated position mapper for the Gravity position
       */
      protected IltDefaultPositionMapper configureGravity()
      {
         // Builds two mappings with complementary predicates. When the gravity predicate passes,
         // the mapping lists the system window update, the plinth build, the name satellite step
         // and the Gravity centring, in that order. When it fails, only the plain system window
         // update is listed.
         IltDefaultPositionMapper gravityPositionMapper = new IltDefaultPositionMapper();
         IltMapping newMapping = new IltMapping(GetGravityPredicate());
         newMapping.add(CreateSystemWindowUpdate(getSystemWindowPositionGetter()));
         newMapping.add(GetPlinthGraphicUpdate());
         IltMapping nameMapping = new IltMapping(GetNamePredicate());
         // The satellite step sits under its own Name predicate, nested inside the gravity
         // mapping, so labels are merged only for graphics that pass both tests.
         nameMapping.add(GetSatelliteGraphicUpdate());
         newMapping.add(nameMapping);
         newMapping.add(new IltAttachmentSetter(IltDecorationPosition.Gravity,
                                                CreateCenterAttachmentGetter(IltDecorationPosition.Gravity)));
         gravityPositionMapper.add(newMapping);

         // The negation of the gravity predicate, created on each call of this method and not
         // cached. The two predicates therefore never hold together for the same graphic.
         IltPredicate systemWindowPredicate = new IltPredicate() {
               public boolean isValid(IltObject obj, IltGraphic graphic)
               {
                  return !GetGravityPredicate().isValid(obj, graphic);
               }
            };
         newMapping = new IltMapping(systemWindowPredicate);
         newMapping.add(GetSystemWindowUpdate());
         gravityPositionMapper.add(newMapping);
         return gravityPositionMapper;
      }

      // -------------------------------------------------------------------
      /**
       * Configures the dedicated position mapper for the Media position
       */
      protected IltDefaultPositionMapper configureMedia()
      {
         return configureCenteredPosition(GetMediaPredicate(), IltDecorationPosition.Media);
      }
      
      // -------------------------------------------------------------------
      /**
       * Configures the dedicated position mapper for the Technology position
       */
      protected IltDefaultPositionMapper configureTechnology()
      {
         return configureCenteredPosition(GetTechnologyPredicate(), IltDecorationPosition.Technology);
      }

      // -------------------------------------------------------------------
      /**
       * Configures the dedicated position mapper
       * for a position centered in the middle of the link center.
       * @param predicate the graphic object predicate.
       * @param pos the position.
       */
      private IltDefaultPositionMapper configureCenteredPosition(IltPredicate predicate,
                                                                 IltDecorationPosition pos)
      {
         // Shared by Media and Technology. It nests the name satellite step under the Name
         // predicate, then centres the position on the link using DecorationsOffset.
         IltDefaultPositionMapper positionMapper = new IltDefaultPositionMapper();
         IltMapping newMapping = new IltMapping(predicate);
         IltMapping nameMapping = new IltMapping(GetNamePredicate());
         nameMapping.add(GetSatelliteGraphicUpdate());
         newMapping.add(nameMapping);
         newMapping.add(new IltAttachmentSetter(pos,
                                                CreateCenterAttachmentGetter(pos)));
         positionMapper.add(newMapping);
         return positionMapper;
      }

      // -------------------------------------------------------------------
      /**
       * Configures the dedicated position mapper for the MediaAndTechnology position
       */
      protected IltDefaultPositionMapper configureMediaAndTechnology()
      {
         IltDefaultPositionMapper positionMapper = new IltDefaultPositionMapper();
         IltMapping newMapping = new IltMapping(GetMediaAndTechnologyPredicate());
         // The stacker is created with a null attribute and a null element name. It collects Media
         // and then Technology into MediaAndTechnology; the satellite step and the centring follow
         // in the same mapping.
         IltStackerDecorationAdder stackAdder = new IltStackerDecorationAdder(null,
                                                                              null,
                                                                              IltDecorationPosition.MediaAndTechnology);
         stackAdder.setContentsAlignment(16);
         stackAdder.addPosition(IltDecorationPosition.Media);
         stackAdder.addPosition(IltDecorationPosition.Technology);
         newMapping.add(stackAdder);
         IltMapping nameMapping = new IltMapping(GetNamePredicate());
         nameMapping.add(GetSatelliteGraphicUpdate());
         newMapping.add(nameMapping);
         newMapping.add(new IltAttachmentSetter(IltDecorationPosition.MediaAndTechnology,
                                                CreateCenterAttachmentGetter(IltDecorationPosition.MediaAndTechnology)));
         positionMapper.add(newMapping);
         return positionMapper;
      }

      protected IltDefaultPositionMapper configureName()
      {
         IltDefaultPositionMapper nPositionMapper = new IltDefaultPositionMapper();
         IltMapping mapping = new IltMapping(GetNamePredicate());
         // The symbolic name is centred on the link, with the label offset or the label spacing
         // added by getDecorationAttachment.
         mapping.add(new IltAttachmentSetter(IltDecorationPosition.Name,
                                             CreateCenterAttachmentGetter(IltDecorationPosition.Name)));
         nPositionMapper.add(mapping);
         return nPositionMapper;
      }

      @Override
      protected IltDefaultPositionMapper configureSecStateModifier()
      {
         // Starts from the inherited mapper and appends one more mapping rather than replacing the
         // inherited behaviour. The container status method below does the same.
         IltDefaultPositionMapper mapper = super.configureSecStateModifier();
         IltMapping newMapping = new IltMapping(GetSecStateModifierPredicate());
         // Evaluated against the graphic's legend each time the stacker asks: a stacker position
         // of 8 gives alignment 4, and any other value gives 8.
         IltIntegerValueGetter alignmentGetter = new IltIntegerValueGetter() {
               public int get(IltObject obj, IltGraphic graphic)
               {
                  int secondaryStatePos =
                     graphic.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);
                  return (secondaryStatePos == 8) ? 4 : 8;
               }
            };
         IltStackerDecorationAdder stackAdder = new IltStackerDecorationAdder(IltObject.ObjectStateAttribute,
                                                                              null,
                                                                              IltDecorationPosition.SecStateModifier);
         stackAdder.setContentsOrientation(96);
         stackAdder.setContentsAlignment(alignmentGetter);
         stackAdder.addPosition(IltDecorationPosition.SecStateModifier);
         newMapping.add(stackAdder);

         newMapping.add(new IltAttachmentSetter(IltDecorationPosition.SecStateModifier,
                                                GetSecStateModifierAttachmentGetter()));
         // The information window update is listed after the stacker and the attachment, and uses
         // the window position getter that picks 5, 6, 9 or 10.
         newMapping.add(CreateInformationWindowUpdate(GetInformationWindowPositionGetter()));
         mapper.add(newMapping);
         return mapper;
      }
      
      @Override
      protected IltDefaultPositionMapper configureContainerStatus()
      {
         IltDefaultPositionMapper mapper = super.configureContainerStatus();
         IltMapping newMapping = new IltMapping(GetContainerStatusPredicate());
         newMapping.add(new IltAttachmentSetter(IltDecorationPosition.ContainerStatus,
                                                GetContainerStatusAttachmentGetter()));
         mapper.add(newMapping);
         return mapper;
      }
      
      @Override
      protected IltDefaultPositionMapper configureSystemWindow()
      {
         // Starts from a fresh mapper instead of the inherited one, so the only mapping for
         // SystemWindow here is the attachment to the anchor. The InState and OutState methods
         // below follow the same shape.
         IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
         IltMapping newMapping = new IltMapping(GetSystemWindowPredicate());
         newMapping.add(new IltAttachmentSetter(IltDecorationPosition.SystemWindow,
                                                GetSystemWindowAttachmentGetter()));
         mapper.add(newMapping);
         return mapper;
      }
      
      protected IltDefaultPositionMapper configureInState()
      {
         IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
         IltMapping newMapping = new IltMapping(GetInStatePredicate());
         newMapping.add(new IltAttachmentSetter(IltDecorationPosition.InState,
                                                GetInStateAttachmentGetter()));
         mapper.add(newMapping);
         return mapper;
      }

      protected IltDefaultPositionMapper configureOutState()
      {
         IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
         IltMapping newMapping = new IltMapping(GetOutStatePredicate());
         newMapping.add(new IltAttachmentSetter(IltDecorationPosition.OutState,
                                                GetOutStateAttachmentGetter()));
         mapper.add(newMapping);
         return mapper;
      }
      
      protected IltDefaultPositionMapper configureFromSecStateModifier()
      {
         IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
         IltMapping newMapping = new IltMapping(IltLinkAttacherConfigurator.GetFromSecStateModifierPredicate());
         IltStackerDecorationAdder stackAdder = new IltStackerDecorationAdder(IltObject.ObjectStateAttribute,
                                                                              IltGraphicElementName.PSRIFromEnd,
                                                                              IltDecorationPosition.FromSecStateModifier);
         stackAdder.addPosition(IltDecorationPosition.FromSecStateModifier);
         stackAdder.setContentsOrientation(96);
         stackAdder.setContentsAlignment(16);
         newMapping.add(stackAdder);
         // Unlike the logical style, the symbolic from-end stack uses a fixed base-relative
         // attachment from NearFromLink to FromLink with a null offset, regardless of the alarm
         // balloon. The to-end method below mirrors this with NearToLink and ToLink.
         IltAttachmentToBase attachment = new IltAttachmentToBase(IltAttachmentLocation.NearFromLink,
                                                                  IltAttachmentLocation.FromLink,
                                                                  null);
         newMapping.add(new IltAttachmentSetter(IltDecorationPosition.FromSecStateModifier,
                                                attachment));
         mapper.add(newMapping);
         return mapper;
      }

      protected IltDefaultPositionMapper configureToSecStateModifier()
      {
         IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
         IltMapping newMapping = new IltMapping(GetToSecStateModifierPredicate());
         IltStackerDecorationAdder stackAdder = new IltStackerDecorationAdder(IltObject.ObjectStateAttribute,
                                                                              IltGraphicElementName.PSRIToEnd,
                                                                              IltDecorationPosition.ToSecStateModifier);
         stackAdder.addPosition(IltDecorationPosition.ToSecStateModifier);
         stackAdder.setContentsOrientation(96);
         stackAdder.setContentsAlignment(16);
         newMapping.add(stackAdder);
         IltAttachmentToBase attachment = new IltAttachmentToBase(IltAttachmentLocation.NearToLink,
                                                                  IltAttachmentLocation.ToLink,
                                                                  null);
         newMapping.add(new IltAttachmentSetter(IltDecorationPosition.ToSecStateModifier,
                                                attachment));
         mapper.add(newMapping);
         return mapper;
      }

      /** Configures the dedicated position mapper for the AlarmBalloonContents position
       */
      @Override
      protected IltDefaultPositionMapper configureAlarmBalloonContents()
      {
         IltDefaultPositionMapper positionMapper = new IltDefaultPositionMapper();
         IltMapping newMapping = new IltMapping(GetAlarmBalloonContentsPredicate());
         // The adjustment update is listed after the contents update, so the balloon pointer is
         // set once the contents step has run in this mapping.
         newMapping.add(GetAlarmBalloonContentsUpdate());
         newMapping.add(GetAlarmBalloonAdjustmentUpdate());
         positionMapper.add(newMapping);
         return positionMapper;
      }

      /** Configures the dedicated position mapper for the AlarmBalloon position
       */
      protected IltDefaultPositionMapper configureAlarmBalloon()
      {
         IltDefaultPositionMapper positionMapper = new IltDefaultPositionMapper();
         // The balloon is attached only when the alarm balloon predicate passes, which requires a
         // Gravity decoration and the AlarmBalloonVisible flag. The getter then places it relative
         // to Gravity.
         IltMapping newMapping = new IltMapping(GetAlarmBalloonPredicate());
         newMapping.add(new IltAttachmentSetter(IltDecorationPosition.AlarmBalloon,
                                                GetAlarmBalloonAttachmentGetter()));
         positionMapper.add(newMapping);
         return positionMapper;
      }
   }
}
