/*
 * Builds the decoration positioning rules that composite graphics use in each representation
 * style. configure fetches the attacher info for the symbolic, logical and tiny styles from a
 * controller and hands each one to a nested configurator. Each configurator registers position
 * mappers keyed by decoration position, and each mapper holds mappings that pair a predicate (when
 * to act) with graphic updates or attachment setters (what to do). The static Get methods build
 * their predicates, updates and attachment getters on first call and cache them in static fields,
 * so every style and graphic shares those instances, while the Create methods return a new object
 * on each call. Attachment getters read legend values to pick the anchor locations and the pixel
 * offset that tie a decoration to the base or to another decoration.
 */
package ilog.tgo.attacher;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.cpl.graphic.attachment.IlpAttachmentManager;
import ilog.cpl.graphic.attachment.IlpOffsetAttachment;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltAttachmentSetter;
import ilog.tgo.graphic.internal.IltAttachmentToBase;
import ilog.tgo.graphic.internal.IltAttachmentToElement;
import ilog.tgo.graphic.internal.IltAttachmentToElementValueGetter;
import ilog.tgo.graphic.internal.IltDecorationContainer;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltInfoIconData;
import ilog.tgo.graphic.internal.IltIntegerValueGetter;
import ilog.tgo.graphic.internal.base.IltLogicalElementBase;
import ilog.tgo.graphic.internal.decoration.IltAlarmBalloonDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltAlarmMarkerDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltBalloonDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltIconDecoration;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltImpactAlarmBalloonDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltInfoBalloonDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltStackerDecorationAdder;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.mapper.IltPredicate;
import ilog.tgo.model.IltAlarmStateEnum;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltSettings;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

/**
 * Helper class used to configure attacher infos. This class
 * encapsulates the configuration and the graphic updates and attachments that
 * it uses.
 * 
 */
public class IltObjectAttacherConfigurator
{
  /**
   * Cache for GetContainerStatusPredicate, null until its first call. Because the field is public,
   * other code can overwrite or clear it, and the getter then returns whatever is stored or builds
   * a new predicate if the field is null.
   */
  public static IltPredicate _ContainerStatusPredicate;

  /**
   * Package-level caches for the shared predicates and updates. Each one stays null until its Get
   * method first runs, and from then on that one instance is returned to every caller and reused
   * by every mapping that asks for it.
   */
  static IltPredicate alarmBalloonContentsPredicate;
  static IltGraphicUpdate alarmBalloonContentsUpdate;

  static IltGraphicUpdate systemWindowUpdate;
  static IltGraphicUpdate secStateModifierUpdate;

  static IltPredicate iconsVisiblePredicate;
  static IltPredicate alarmBalloonPredicate;
  static IltPredicate alarmLabelPredicate;
  static IltPredicate alarmExtensionPredicate;
  static IltPredicate namePredicate;
  static IltPredicate inStatePredicate;
  static IltPredicate outStatePredicate;
  static IltPredicate secStateModifierPredicate;
  static IltPredicate systemWindowPredicate;

  /**
   * Defines the maximum width of an icon expressed as a number of pixels.
   */
  public static int MaxIconWidth     = 20;
  /**
   * Defines the maximum height of an icon expressed as a number of pixels.
   */
  public static int MaxIconHeight    = 25;
  /**
   * Cache for GetInformationWindowUpdate, built with a stacker-to-position getter on first use.
   */
  static IltGraphicUpdate informationWindowUpdate;

  /**
   * Public caches for the logical and tiny attachment getters. The Get methods fill them lazily,
   * so assigning a getter here before the first call makes the configurators use it instead of the
   * built-in one.
   */
  public static IltAttachmentToElementValueGetter _LogicalNameAttachmentGetter;
  public static IltAttachmentToElementValueGetter _LogicalAlarmLabelAttachmentGetter;
  public static IltAttachmentToElementValueGetter _LogicalAlarmBalloonAttachmentGetter;
  public static IltAttachmentToElementValueGetter _LogicalSecStateModifierAttachmentGetter;
  public static IltAttachmentToElementValueGetter _LogicalSystemWindowAttachmentGetter;
  /**
   * Cache for GetLogicalSecStateModifierUpdate.
   */
  static IltGraphicUpdate logicalSecStateModifierUpdate;
  public static IltAttachmentToElementValueGetter _TinyNameAttachmentGetter;

  /**
   * Configure the specified attacher info.
   * @param controller The attacher info controller to configure.
   */
  public void configure( IltAttacherInfoController controller )
  {
    // Configure symbolic style:
    IltAttacherInfo info = controller.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
    // Each style receives a new nested configurator instance, which writes into the attacher info
    // that the controller returns for that style.
    new SymbolicAttacherConfigurator().configure(info);
    // Configure logical style:
    info = controller.getAttacherInfo(IltGraphicRepresentationStyle.Logical);
    new LogicalAttacherConfigurator().configure(info);
    info = controller.getAttacherInfo(IltGraphicRepresentationStyle.Tiny);
    // Besides its name mapping, the tiny configurator installs its own attach strategy on the info
    // object, holding just the Name position.
    new TinyAttacherConfigurator().configure(info);
  }

  /**
   * Returns a predicate applicable if the container status icon must be drawn.
   * @return The IltPredicate.
   */
  public static IltPredicate GetContainerStatusPredicate()
  {
    // Built on the first call and kept in the public static field, so later calls return the same
    // predicate object.
    if(IltObjectAttacherConfigurator._ContainerStatusPredicate == null)
      IltObjectAttacherConfigurator._ContainerStatusPredicate = new IltPredicate() {
        public boolean isValid( IltObject object, IltGraphic graphic )
        {
          // The predicate is valid only when the composite already holds at least one
          // ContainerStatus decoration and its legend sets ContainerStatusVisible. With zero
          // decorations, && short-circuits and the legend is not read.
          IltCompositeGraphic composite = graphic.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          return (container.countDecorations(IltDecorationPosition.ContainerStatus) > 0)
              && composite.getLegend().getBoolean(IltObject.ContainerStatusVisible);
        }
      };
    return IltObjectAttacherConfigurator._ContainerStatusPredicate;
  }

  /**
   * Returns the shared predicate that gates the alarm balloon contents mapping. It holds when the
   * decoration container has any AlarmBalloonContents decoration and the composite's legend sets
   * AlarmBalloonVisible. The symbolic and the logical styles both use it.
   */
  public static IltPredicate GetAlarmBalloonContentsPredicate()
  {
    if(alarmBalloonContentsPredicate == null)
      alarmBalloonContentsPredicate = new IltPredicate() {
        public boolean isValid( IltObject object, IltGraphic graphic )
        {
          IltCompositeGraphic composite = graphic.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          return container.countDecorations(IltDecorationPosition.AlarmBalloonContents) > 0
              && composite.getLegend().getBoolean(IltObject.AlarmBalloonVisible);
        }
      };

    return alarmBalloonContentsPredicate;
  }

  /**
   * Returns an IltGraphicUpdate for the contents of the alarm balloon.
   * @return The update.
   */
  public static IltGraphicUpdate GetAlarmBalloonContentsUpdate()
  {
    // Lazily built and cached. When applied, the update rebuilds the alarm balloon of one graphic,
    // either as alarm marks or as a balloon with contents, depending on the legend.
    if(alarmBalloonContentsUpdate == null)
      alarmBalloonContentsUpdate = new IltGraphicUpdate() {
        public void apply( IltGraphic graphic )
        {
          // Style values come from the legend of the graphic passed in, while the decorations are
          // taken from its composite's container.
          IlpAbstractStyle style = graphic.getLegend();
          IltObject object = IltObject.FromGraphic(graphic);
          IltDecorationContainer container = graphic.getCompositeGraphic().getDecorationContainer();
          // The logical style uses a fixed balloon position.
          int position = object.getGraphicRepresentationStyle(graphic.getCompositeGraphic()) == IltGraphicRepresentationStyle.Logical
              ? 2 : style.getInteger(IltObject.AlarmBalloonPosition);
          // With AlarmsAsMarks set, a marker adder draws the alarms and any AlarmBalloonContents
          // decorations are removed. Because the contents predicate needs at least one such
          // decoration, it no longer matches for this graphic afterwards.
          if (style.getBoolean(IltObject.AlarmsAsMarks))
          {
            new IltAlarmMarkerDecorationAdder(IltObject.NewAlarmCountAttribute,
                                              IltGraphicElementName.AlarmBalloon,
                                              IltDecorationPosition.AlarmBalloon,
                                              position).apply(graphic);
            container.removeDecorations(IltDecorationPosition.AlarmBalloonContents);
          }
          else
          {
            IltBalloonDecorationAdder adder;
            // A Raw primary alarm state uses the alarm balloon adder with the new alarm count.
            // Every other value of the enum uses the impact adder with the new impact alarm count
            // attribute.
            if (style.getEnum(IltObject.PrimaryAlarmState) == IltAlarmStateEnum.Raw)
              adder = new IltAlarmBalloonDecorationAdder(IltObject.NewAlarmCountAttribute,
                                                         IltGraphicElementName.AlarmBalloon,
                                                         IltDecorationPosition.AlarmBalloon,
                                                         position);
            else
              adder = new IltImpactAlarmBalloonDecorationAdder(IltObject.NewImpactAlarmCountAttribute,
                                                               IltGraphicElementName.AlarmBalloon,
                                                               IltDecorationPosition.AlarmBalloon,
                                                               position);
            // The adder is given AlarmBalloonContents as a second position before apply runs, so
            // this same pass also covers the contents position.
            adder.addPosition(IltDecorationPosition.AlarmBalloonContents);
            adder.apply(graphic);
          }
        }
      };
    return alarmBalloonContentsUpdate;
  }

  /**
   * Maps the legend's secondary state stacker position to a system window position: a stacker
   * position of 8 gives 10, and any other value gives 6. GetSystemWindowUpdate passes this getter
   * to CreateSystemWindowUpdate.
   */
  static IltIntegerValueGetter createSecondaryStateStackerGetter()
  {
    return new IltIntegerValueGetter() {
      public int get( IltObject object, IltGraphic graphic )
      {
        int stateStackerPosition = graphic.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);
        return stateStackerPosition == 8 ? 10 : 6;
      }
    };
  }

  /**
   * Returns an IltGraphicUpdate for the system window of a graphic.
   * @param positionGetter getter used to extract the position to attach around.
   * @return The update.
   */
  public static IltGraphicUpdate CreateSystemWindowUpdate( final IltIntegerValueGetter positionGetter )
  {
    // Each call returns a new update bound to the given position getter. GetSystemWindowUpdate
    // caches one built with createSecondaryStateStackerGetter.
    return new IltGraphicUpdate() {
      public void apply( IltGraphic graphic )
      {
        IltCompositeGraphic composite = graphic.getCompositeGraphic();
        // The update does nothing unless the composite holds a SystemIcon setting whose
        // lastContents is neither null nor empty.
        if (!composite.hasGraphicSetting(IltCompositeGraphic.SystemIcon))
          return;
        // This data object is kept by the composite across updates, so flags set on it here, such
        // as isInteractorPositioned, persist from one pass to the next.
        IltInfoIconData data = (IltInfoIconData)composite.getGraphicSetting(IltCompositeGraphic.SystemIcon);
        if (data.lastContents == null || data.lastContents.isEmpty())
          return;
        // Set the interactor only once; the first update changes the graphic interactor to the
        // information interactor.
        if (!data.isInteractorPositioned)
        {
          // The info icon interactor is bound to the SystemIcon element of the composite. The flag
          // set right after keeps later passes from binding it again.
          composite.getInteractions().setElementInteractor(IltGraphicElementName.SystemIcon,IltObject.InfoIconInteractor);
          data.isInteractorPositioned = true;
        }
        // First we change the contents without changing the position.
        IltObject object = IltObject.FromGraphic(graphic);
        // The position is computed on every pass. For example, with
        // createSecondaryStateStackerGetter a stacker position of 8 gives a balloon position of
        // 10.
        int position = positionGetter.get(object,graphic);
        // The balloon adder fills the SystemWindow position from the object state attribute and
        // shares the same data object, so it sees the current contents and flags.
        IltInfoBalloonDecorationAdder adder = new IltInfoBalloonDecorationAdder(IltObject.ObjectStateAttribute, IltGraphicElementName.SystemWindow, IltDecorationPosition.SystemWindow, position);
        adder.setData(data);
        adder.apply(graphic);
        // Decorate with an icon reflecting whether the contents are new or acknowledged:
        IltIconDecoration icon = new IltIconDecoration(IltObject.ObjectStateAttribute,IltGraphicElementName.SystemIcon,null,
            data.hasNewContents ? IltSettings.GetImage("SystemWindow.Icon") :
                                  IltSettings.GetImage("SystemWindow.Acknowledged.Icon"));
        // If a system window is present, attach it to the icon.
        IltAttacher attacher = composite.getAttacher();
        // The root is fetched first because an existing popup is made a child of the root before
        // it is anchored to the new icon.
        IltcGraphicElementAggregate root = attacher.getRoot();
        // When a SystemWindow decoration already exists, the last one is reparented under the root
        // and attached to the icon. The slot is then cleared, and the icon is added to it below.
        if (attacher.countDecorations(IltDecorationPosition.SystemWindow)>0)
        {
          IltcGraphicChild childPopup = attacher.getLastDecorationAt(IltDecorationPosition.SystemWindow);
          root.addChild(childPopup);
          int stateStackerPosition = graphic.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);
          IlpAttachmentManager am = childPopup.getAttachmentManager();
          // Stacker positions 8, 9 and 10 tie the popup's hot spot to the icon's BottomRight with
          // offset (-6, -2). Any other value uses TopRight with offset (-6, 2).
          switch (stateStackerPosition)
          {
          case 8:
          case 9:
          case 10:
            am.setAttachment(childPopup,
                             new IlpOffsetAttachment(IlpAttachmentLocation.HotSpot,
                                                     IlpAttachmentLocation.BottomRight,
                                                     icon,
                                                     -6.0f, -2.0f));
            break;
          default:
            am.setAttachment(childPopup,
                             new IlpOffsetAttachment(IlpAttachmentLocation.HotSpot,
                                                     IlpAttachmentLocation.TopRight,
                                                     icon,
                                                     -6.0f, 2.0f));
            break;
          }
          // The removal comes after getLastDecorationAt and the attachment, which still need the
          // popup to be in the SystemWindow slot.
          attacher.removeDecorations(IltDecorationPosition.SystemWindow);
        }
        // The icon is added whether or not a popup was found.
        attacher.addDecoration(IltDecorationPosition.SystemWindow, icon);
      }
    };
  }

  /**
   * Returns an IltGraphicUpdate for the system icon attached to a system window.
   * @return The update.
   */
  public static IltGraphicUpdate GetSystemWindowUpdate()
  {
    // Built on first use with the stacker-based position getter, then returned unchanged on every
    // later call.
    if (systemWindowUpdate == null)
      systemWindowUpdate = CreateSystemWindowUpdate(createSecondaryStateStackerGetter());
    return systemWindowUpdate;
  }

  /**
   * Returns an IltGraphicUpdate for the information icon.
   * @return The update.
   */
  public static IltGraphicUpdate GetSecStateModifierUpdate()
  {
    // Lazily built and cached. This update decides whether the secondary state modifiers are shown
    // as they are, collapsed into one information icon, or backed by an always-visible info
    // window.
    if (secStateModifierUpdate == null)
    {
      secStateModifierUpdate = new IltGraphicUpdate() {
      @Override
      public void apply( IltGraphic graphic )
      {
        IltCompositeGraphic composite = graphic.getCompositeGraphic();
        IltDecorationContainer decorationContainer = composite.getDecorationContainer();
        boolean showInfoIcon = false;
        // The modifiers are collapsed only when their count is strictly greater than the legend's
        // InfoIconThreshold. For example, with a threshold of 3, four modifiers become one icon,
        // while exactly three stay as they are.
        if (decorationContainer.countDecorations(IltDecorationPosition.SecStateModifier)>graphic.getLegend().getInteger(IltObject.InfoIconThreshold))
        {
          // This branch expects the composite to already hold an InfoIcon setting, since the data
          // object is dereferenced directly.
          IltInfoIconData data = (IltInfoIconData)composite.getGraphicSetting(IltCompositeGraphic.InfoIcon);
          // Both interactors are installed once per composite. The flag stored in the shared data
          // stops later passes from installing them again.
          if (!data.isInteractorPositioned)
          {
            composite.getInteractions().setElementInteractor(IltGraphicElementName.InformationIcon,IltObject.InfoIconInteractor);
            composite.getInteractions().setElementInteractor(IltGraphicElementName.SecondaryStateModifiers,IltObject.InfoIconInteractor);
            data.isInteractorPositioned = true;
          }
          showInfoIcon = true;
          // The modifiers are removed before the icon adder runs, so the icon takes their place at
          // the SecStateModifier position. Its image depends on whether the data holds new
          // contents or acknowledged ones.
          decorationContainer.removeDecorations(IltDecorationPosition.SecStateModifier);
          new IltIconDecorationAdder(IltObject.ObjectStateAttribute,IltGraphicElementName.InformationIcon,IltDecorationPosition.SecStateModifier,
          data.hasNewContents ? IltSettings.GetImage("InformationWindow.Icon") :
                                IltSettings.GetImage("InformationWindow.Acknowledged.Icon")).apply(graphic);
        }
        else if (graphic.getLegend().getBoolean(IltObject.InfoWindowAlwaysVisible))
        {
          // Below the threshold, InfoWindowAlwaysVisible still keeps the InfoIcon setting and
          // installs the same interactors, but the modifiers themselves are left in place. The
          // same non-null InfoIcon setting is expected here.
          IltInfoIconData data = (IltInfoIconData)composite.getGraphicSetting(IltCompositeGraphic.InfoIcon);
          if (!data.isInteractorPositioned)
          {
            composite.getInteractions().setElementInteractor(IltGraphicElementName.SecondaryStateModifiers,IltObject.InfoIconInteractor);
            composite.getInteractions().setElementInteractor(IltGraphicElementName.InformationIcon,IltObject.InfoIconInteractor);
            data.isInteractorPositioned = true;
          }
          showInfoIcon = true;
        }
        // Does information icon needs to be shown?
        if (!showInfoIcon)
          // Remove the information icon.
          composite.removeGraphicSetting(IltCompositeGraphic.InfoIcon);
      }
      };
    }
    return secStateModifierUpdate;
  }

  /**
   * Return a predicate applicable if the icons must be drawn.
   * @return The predicate.
   */
  public static IltPredicate GetIconsVisiblePredicate()
  {
    // Cached predicate for icon decorations.
    if(iconsVisiblePredicate == null)
      iconsVisiblePredicate = new IltPredicate() {
        @Override
        public boolean isValid( IltObject object, IltGraphic graphic )
        {
          // In the tiny style this predicate is always false, whatever the legend says. In every
          // other style the IconsVisible legend flag decides.
          if (graphic.getCompositeGraphic().getGraphicRepresentationStyle()==IltGraphicRepresentationStyle.Tiny)
            return false;
          return graphic.getLegend().getBoolean(IltObject.IconsVisible);
        }
      };
    return iconsVisiblePredicate;
  }

  /**
   * Return a predicate applicable if the alarm balloon must be drawn.
   * @return The predicate.
   */
  public static IltPredicate GetAlarmBalloonPredicate()
  {
    // Cached predicate with the same shape as the contents predicate, but it counts AlarmBalloon
    // decorations. Both read AlarmBalloonVisible from the composite's legend.
    if(alarmBalloonPredicate == null)
      alarmBalloonPredicate = new IltPredicate() {
        public boolean isValid( IltObject object, IltGraphic graphic )
        {
          IltCompositeGraphic composite = graphic.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          return (container.countDecorations(IltDecorationPosition.AlarmBalloon) > 0)
              && composite.getLegend().getBoolean(IltObject.AlarmBalloonVisible);
        }
      };
    return alarmBalloonPredicate;
  }

  /**
   * Return a predicate applicable if the alarm label must be drawn.
   * @return The predicate.
   */
  public static IltPredicate GetAlarmLabelPredicate()
  {
    if(alarmLabelPredicate == null)
      alarmLabelPredicate = new IltPredicate() {
        public boolean isValid( IltObject object, IltGraphic graphic )
        {
          IltCompositeGraphic composite = graphic.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          // With no AlarmLabel decoration the result is false. When there is one, an object with
          // no object state always shows it, and an object with a state shows it only if the
          // legend sets AlarmCountVisible.
          if (container.countDecorations(IltDecorationPosition.AlarmLabel) > 0)
          {
            IlpAbstractStyle style = graphic.getLegend();
            if (object.getObjectState() != null)
              return style.getBoolean(IltObject.AlarmCountVisible);
            else
              return true;
          }
          return false;
        }
      };
    return alarmLabelPredicate;
  }

  /**
   * Return a predicate applicable if the alarm extension must be drawn.
   * @return The predicate.
   */
  public static IltPredicate GetAlarmExtensionPredicate()
  {
    if(alarmExtensionPredicate == null)
      alarmExtensionPredicate = new IltPredicate() {
        public boolean isValid( IltObject object, IltGraphic graphic )
        {
          IltCompositeGraphic composite = graphic.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          IlpAbstractStyle style = graphic.getLegend();
          // Unlike the alarm label predicate, AlarmCountVisible is checked even when the object
          // has no state, so an extension is hidden whenever that flag is false.
          return (container.countDecorations(IltDecorationPosition.AlarmExtension) > 0)
              && style.getBoolean(IltObject.AlarmCountVisible);
        }
      };
    return alarmExtensionPredicate;
  }

  /**
   * Return a predicate applicable if the name must be drawn.
   * @return The predicate.
   */
  public static IltPredicate GetNamePredicate()
  {
    if(namePredicate == null)
      namePredicate = new IltPredicate() {
        public boolean isValid( IltObject object, IltGraphic graphic )
        {
          IltCompositeGraphic composite = graphic.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          // LabelVisible is read from the legend of the graphic itself. The logical and tiny name
          // mappings both use this predicate.
          return (container.countDecorations(IltDecorationPosition.Name)>0)
              && graphic.getLegend().getBoolean(IltObject.LabelVisible);
        }
      };
    return namePredicate;
  }
  /**
   * Returns the shared predicate that holds whenever the composite has at least one InState
   * decoration. No legend value is read.
   */
  public static IltPredicate GetInStatePredicate()
  {
    if(inStatePredicate == null)
      inStatePredicate = new IltPredicate() {
        public boolean isValid( IltObject object, IltGraphic graphic )
        {
          IltCompositeGraphic composite = graphic.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          return (container.countDecorations(IltDecorationPosition.InState) > 0);
        }
      };
    return inStatePredicate;
  }
  /**
   * Returns the shared predicate that holds whenever at least one OutState decoration exists, with
   * no legend check.
   */
  public static IltPredicate GetOutStatePredicate()
  {
    if(outStatePredicate == null)
      outStatePredicate = new IltPredicate() {
        public boolean isValid( IltObject object, IltGraphic graphic )
        {
          IltCompositeGraphic composite = graphic.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          return (container.countDecorations(IltDecorationPosition.OutState) > 0);
        }
      };
    return outStatePredicate;
  }
  /**
   * Returns the shared predicate that holds whenever at least one SecStateModifier decoration
   * exists. The logical configureSecStateModifier uses it to gate stacking, positioning and the
   * information window.
   */
  public static IltPredicate GetSecStateModifierPredicate()
  {
    if(secStateModifierPredicate == null)
      secStateModifierPredicate = new IltPredicate() {
        public boolean isValid( IltObject object, IltGraphic graphic )
        {
          IltCompositeGraphic composite = graphic.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          return (container.countDecorations(IltDecorationPosition.SecStateModifier) > 0);
        }
      };
    return secStateModifierPredicate;
  }
  /**
   * Returns the shared predicate that holds whenever at least one SystemWindow decoration exists.
   * The logical configureSystemWindow uses it to position whatever the system window update left
   * in that slot.
   */
  public static IltPredicate GetSystemWindowPredicate()
  {
    if(systemWindowPredicate == null)
      systemWindowPredicate = new IltPredicate() {
        public boolean isValid( IltObject object, IltGraphic graphic )
        {
          IltCompositeGraphic composite = graphic.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          return (container.countDecorations(IltDecorationPosition.SystemWindow) > 0);
        }
      };
    return systemWindowPredicate;
  }

  /**
   * Returns a new attachment getter used to position a decoration around the
   * name of a graphic.
   * @param position The decoration position describing the position value.
   * @param spacing A spacing between the graphic and the decoration.
   * @param useLabelOffset Whether to take the LabelOffset style into account if defined.
   * @return A new attachment getter.
   */
  public static IltAttachmentToElementValueGetter CreateNameAttachmentGetter(final IltDecorationPosition position, final int spacing, final boolean useLabelOffset)
  {
    // Each call returns a new getter bound to the given position, spacing and flag. The getter
    // recomputes the anchors and offset from the legend every time it is asked.
    return new IltAttachmentToElementValueGetter() {
      public IltAttachmentToElement get( IltObject object, IltGraphic graphic )
      {
        IltLegend legend = graphic.getLegend();
        float dx = 0.0f;
        float dy = 0.0f;
        int labelPosition = legend.getInteger(IltObject.LabelPosition);
        float labelSpacing = 0.0f;
        IlvPoint labelOffset = null;
        // With useLabelOffset, a LabelOffset legend value takes priority. If it is null,
        // LabelSpacing is read and labelOffset stays null, which selects the spacing branch in
        // every case below. Without useLabelOffset, a zero point is used, so LabelSpacing is never
        // read and only the spacing parameter moves the label.
        if (useLabelOffset)
        {
          labelOffset = (IlvPoint) legend.getValue(IltObject.LabelOffset);
          if (labelOffset == null)
          {
            labelSpacing = legend.getFloat(IlpObjectKeys.LabelSpacing);
          }
        }
        else
          labelOffset = new IlvPoint();
        // A label position of 0 is replaced by the object's default for this graphic before the
        // anchors are chosen. If that default is a value not listed below, it lands in the default
        // branch.
        switch (labelPosition)
        {
        case 0:
          labelPosition = object.getDefaultLabelPosition(graphic);
          break;
        }
        IlpAttachmentLocation loc1;
        IlpAttachmentLocation loc2;
        // Each case picks a first and a second anchor location and offsets along one axis by the
        // spacing plus either the offset component or LabelSpacing. For example, case 4 with
        // spacing 3, no LabelOffset and LabelSpacing 2 gives dy = -3 - 2 = -5 and dx = 0.
        switch (labelPosition)
        {
        case 4:
          loc1 = IlpAttachmentLocation.BottomCenter;
          loc2 = IlpAttachmentLocation.TopCenter;
          if (labelOffset != null)
          {
            dx = labelOffset.x;
            dy = -spacing + labelOffset.y;
          }
          else
          {
            dy = -spacing - labelSpacing;
          }
          break;
        // Cases 1 and 2 shift along x instead of y. Case 1 subtracts the spacing and case 2 adds
        // it, so with spacing 3 and LabelSpacing 2 they give dx = -5 and dx = 5.
        case 1:
          loc1 = IlpAttachmentLocation.RightCenter;
          loc2 = IlpAttachmentLocation.LeftCenter;
          if (labelOffset != null)
          {
            dx = -spacing + labelOffset.x;
            dy = labelOffset.y;
          }
          else
            dx= -spacing - labelSpacing;
          break;
        case 2:
          loc1 = IlpAttachmentLocation.LeftCenter;
          loc2 = IlpAttachmentLocation.RightCenter;
          if (labelOffset != null)
          {
            dx = spacing + labelOffset.x;
            dy = labelOffset.y;
          }
          else
            dx = spacing + labelSpacing;
          break;
        // Centered labels get no spacing at all. Only an explicit LabelOffset moves them, and when
        // it is null both dx and dy stay 0 because LabelSpacing is ignored in this case.
        case 16:
          loc1 = IlpAttachmentLocation.Center;
          loc2 = IlpAttachmentLocation.Center;
          if (labelOffset != null)
          {
            dx = labelOffset.x;
            dy = labelOffset.y;
          }
          break;
        // Cases 9 and 10 add the spacing downward along y, while cases 5 and 6 subtract it. The x
        // offset is taken only from LabelOffset.
        case 9:
          loc1 = IlpAttachmentLocation.TopLeft;
          loc2 = IlpAttachmentLocation.BottomLeft;
          if (labelOffset != null)
          {
            dx = labelOffset.x;
            dy = spacing + labelOffset.y;
          }
          else
            dy = spacing + labelSpacing;
          break;
        case 10:
          loc1 = IlpAttachmentLocation.TopRight;
          loc2 = IlpAttachmentLocation.BottomRight;
          if (labelOffset != null)
          {
            dx = labelOffset.x;
            dy = spacing + labelOffset.y;
          }
          else
            dy = spacing + labelSpacing;
          break;
        case 5:
          loc1 = IlpAttachmentLocation.BottomLeft;
          loc2 = IlpAttachmentLocation.TopLeft;
          if (labelOffset != null)
          {
            dx = labelOffset.x;
            dy = -spacing + labelOffset.y;
          }
          else
            dy = -spacing - labelSpacing;
          break;
        case 6:
          loc1 = IlpAttachmentLocation.BottomRight;
          loc2 = IlpAttachmentLocation.TopRight;
          if (labelOffset != null)
          {
            dx = labelOffset.x;
            dy = -spacing + labelOffset.y;
          }
          else
            dy = -spacing - labelSpacing;
          break;
        // Every unlisted value lands here with a positive dy. For example, spacing 3 with
        // LabelSpacing 2 gives dy = 5, and with a LabelOffset of (1, 1) it gives dx = 1 and dy =
        // 4.
        default:
          loc1 = IlpAttachmentLocation.TopCenter;
          loc2 = IlpAttachmentLocation.BottomCenter;
          if (labelOffset != null)
          {
            dx = labelOffset.x;
            dy = spacing + labelOffset.y;
          }
          else
            dy = spacing + labelSpacing;
          break;
        }
        IlvPoint offset = new IlvPoint(dx, dy);
        IltAttachmentToElement attach;
        // A null position makes the attachment target the base instead of another decoration.
        // GetTinyNameAttachmentGetter relies on this by passing null.
        if (position != null)
          attach = new IltAttachmentToElement(position, loc1, loc2, offset);
        else
          attach = new IltAttachmentToBase(loc1, loc2, offset);
        return attach;
      }
    };
  }

  /**
   * Returns a new attachment getter used to position an alarm balloon
   * around an object.
   * @param element The decoration position describing the position value.
   * @return A new attachment getter.
   */
  public static IltAttachmentToElementValueGetter CreateAlarmBalloonAttachmentGetter(final IltDecorationPosition element,
                                                                                     final int alarmBalloonPosition,
                                                                                     final float factorX,
                                                                                     final float factorY)
  {
    // Each call returns a new getter that captures the element, the fixed position and the two
    // factors.
    return new IltAttachmentToElementValueGetter() {
      public IltAttachmentToElement get( IltObject object, IltGraphic graphic )
      {
        IlpAttachmentLocation loc,locObj;
        IlvPoint pt = new IlvPoint();
        int position = alarmBalloonPosition;
        IltLegend legend = graphic.getLegend();
        // A fixed position of 0 defers to the legend's AlarmBalloonPosition on every call. Any
        // other value overrides the legend.
        if (position == 0)
          position = legend.getInteger(IltObject.AlarmBalloonPosition);
        int xOffset=0;
        // For impact alarms, add a little horizontal offset
        if (legend.getValue(IltObject.PrimaryAlarmState)==IltAlarmStateEnum.Impact)
          xOffset=5;
        switch (position)
        {
        // In cases 1 and 2 the horizontal offset is taken from factorY and the vertical offset is
        // 0. For example, factors (0, 2) in case 2 give pt = (-2, 0).
        case 1:
          loc    = IlpAttachmentLocation.HotSpot;
          locObj = IlpAttachmentLocation.LeftCenter;
          pt.x   = factorY;
          pt.y   = 0;
          break;
        case 2:
          loc    = IlpAttachmentLocation.HotSpot;
          locObj = IlpAttachmentLocation.RightCenter;
          pt.x   = -factorY;
          pt.y   = 0;
          break;
        case 8:
          loc    = IlpAttachmentLocation.LeftHotSpot;
          locObj = IlpAttachmentLocation.BottomCenter;
          pt.x   = -factorX+xOffset;
          pt.y   = -factorY;
          break;
        // Any unlisted position lands here. For example, an impact alarm with factors (0, 2) gives
        // pt = (-0 + 5, 2) = (5, 2).
        default:
          loc    = IlpAttachmentLocation.LeftHotSpot;
          locObj = IlpAttachmentLocation.TopCenter;
          pt.x   = -factorX+xOffset;
          pt.y   = factorY;
          break;
        }
        // A null element attaches the balloon to the base, as
        // GetLogicalAlarmBalloonAttachmentGetter does.
        if (element == null)
          return new IltAttachmentToBase(loc,locObj,pt);
        else
          return new IltAttachmentToElement(element,loc,locObj,pt);
      }
    };
  }

  /**
   * Returns a decoration update that resizes the icon regarding the maximum size
   * of an icon.
   * @param element the decoration element
   * @return the update
   */
  public static IltGraphicUpdate GetAdjustIconSizeUpdate(final IltDecorationPosition element)
  {
    // MaxIconWidth and MaxIconHeight are read at this call and passed by value. Changing those
    // static fields later does not affect an update that has already been returned.
    return GetAdjustIconSizeUpdate(element,MaxIconWidth,MaxIconHeight);
  }

  /**
   * Returns a decoration update which resizes the icon regarding a specific size
   * of an icon.
   * @param element the decoration element
   * @param width the maximum width of the icon
   * @param height the maximum height of the icon
   * @return the update
   */
  public static IltGraphicUpdate GetAdjustIconSizeUpdate(final IltDecorationPosition element, final int width, final int height)
  {
    return new IltGraphicUpdate()
    {
      public void apply( IltGraphic graphic )
      {
        IltDecorationContainer children = graphic.getCompositeGraphic().getDecorationContainer();
        // Only IltIconDecoration children whose graphic is non-null are measured. Any other child
        // at this position is skipped.
        for (IltcGraphicChild ch : children.getDecorationsAt(element))
        {
          if (ch instanceof IltIconDecoration)
          {
            IlvGraphic b = ((IltIconDecoration)ch).getGraphic();
            if (b == null)
              continue;
            // Resize if required:
            IlvRect r = b.boundingBox();
            boolean redraw = false;
            int w = 0;
            int h = 0;

            // Each side is clamped on its own against the limit, using floored sizes. For example,
            // a 30 x 18 box with limits 20 x 25 becomes 20 x 18. resize is called only when a side
            // was clamped, so an icon already within bounds keeps its exact size.
            if (r.widthFloor() > width)
            {
              w = width;
              redraw = true;
            }
            else
              w = r.widthFloor();              

            if (r.heightFloor() > height)
            {
              h = height;
              redraw = true;
            }
            else
              h = r.heightFloor();  
                
            if (redraw == true)
              b.resize(w,h);
            // Pass the icon dimension on to the logical base, if any.
            IltcGraphicChild ch1 = children.getLastDecorationAt(IltDecorationPosition.Base);
            if (ch1 instanceof IltLogicalElementBase)
              ((IltLogicalElementBase)ch1).setIconDimension(w,h);
          }
        }
      }
    };
  }

  /**
   * Returns an IltGraphicUpdate for the information window of a graphic.
   * @param positionGetter A getter used to compute the position of the balloon.
   * @return A new IltGraphicUpdate.
   */
  public static IltGraphicUpdate CreateInformationWindowUpdate( final IltIntegerValueGetter positionGetter )
  {
    // Each call returns a new update. GetInformationWindowUpdate caches one built with a
    // stacker-based position getter.
    return new IltGraphicUpdate() {
      public void apply( IltGraphic graphic )
      {
        IltCompositeGraphic composite = graphic.getCompositeGraphic();
        IlpAbstractStyle style = composite.getLegend();
        // If info icon is not present or window is not visible, do nothing:
        if (!composite.hasGraphicSetting(IltCompositeGraphic.InfoIcon) ||
            !style.getBoolean(IltObject.InfoWindowVisible))
          return;
        // First we change the contents.
        IltObject object = IltObject.FromGraphic(graphic);
        // The position comes from the supplied getter on every pass and drives both the balloon
        // adder and the anchor chosen below.
        int position = positionGetter.get(object,graphic);
        IltInfoBalloonDecorationAdder adder = new IltInfoBalloonDecorationAdder(IltObject.SecondaryStatesAttribute,
                                                                               IltGraphicElementName.InformationWindow,
                                                                               IltDecorationPosition.InformationWindow,
                                                                               position);
        // The adder receives the same InfoIcon data that the secondary state modifier updates read
        // and flag, so all of them share one object per composite.
        adder.setData((IltInfoIconData)composite.getGraphicSetting(IltCompositeGraphic.InfoIcon));
        adder.apply(graphic);

        // Display information balloon according to the balloon position:
        IltAttachmentToElement attachment;
        // Positions 8, 9 and 10 tie the window's hot spot to the BottomCenter location relative to
        // the SecStateModifier decoration. Any other position uses TopCenter. Both use a zero
        // offset.
        switch (position)
        {
          case 8:
          case 9:
          case 10:
            attachment = new IltAttachmentToElement(IltDecorationPosition.SecStateModifier,IlpAttachmentLocation.HotSpot,
                                                   IlpAttachmentLocation.BottomCenter,new IlvPoint());
            break;
          default:
            attachment = new IltAttachmentToElement(IltDecorationPosition.SecStateModifier,IlpAttachmentLocation.HotSpot,
                                                   IlpAttachmentLocation.TopCenter,new IlvPoint());
            break;
        }
        (new IltAttachmentSetter(IltDecorationPosition.InformationWindow,attachment)).apply(graphic);
      }
    };
  }

  /**
   * Returns an IltGraphicUpdate for the information window of a graphic.
   * @return The update.
   */
  public static IltGraphicUpdate GetInformationWindowUpdate()
  {
    // A stacker position of 8 gives window position 9, and any other value gives 5. This getter
    // reads the composite's legend, whereas createSecondaryStateStackerGetter reads the graphic's
    // legend. For example, stacker 8 gives 9, which then takes the BottomCenter branch in
    // CreateInformationWindowUpdate.
    if (informationWindowUpdate == null)
      informationWindowUpdate = CreateInformationWindowUpdate(new IltIntegerValueGetter() {
        public int get( IltObject object, IltGraphic graphic )
        {
          int stateStackerPosition = graphic.getCompositeGraphic().getLegend().getInteger(IltObject.SecondaryStateStackerPosition);
          return stateStackerPosition == 8 ? 9 : 5;
        }
      });
    return informationWindowUpdate;
  }

  // Attaches a label to the right of the given decoration, or to the base when that decoration is absent.
  static IltAttachmentToElementValueGetter createLabelAttachmentGetter( final IltDecorationPosition position )
  {
    return new IltAttachmentToElementValueGetter() {
      public IltAttachmentToElement get( IltObject object, IltGraphic graphic )
      {
        IltDecorationContainer container = graphic.getCompositeGraphic().getDecorationContainer();
        IltLegend legend = graphic.getLegend();
        // A LabelOffset legend value takes priority. Otherwise LabelSpacing becomes an offset
        // along x only, with y set to 0.
        IlvPoint offset = (IlvPoint)legend.getValue(IltObject.LabelOffset);
        if (offset == null) {
          float dx = legend.getFloat(IlpObjectKeys.LabelSpacing);
          offset = new IlvPoint(dx, 0.0f);
        }
        // Next to an existing decoration the label gets 2 extra pixels, and against the base it
        // gets 5. For example, LabelSpacing 4 with no LabelOffset gives (6, 0) in the first case
        // and (9, 0) in the second.
        if (container.countDecorations(position) > 0)
          return new IltAttachmentToElement(position,
                  IlpAttachmentLocation.LeftCenter,
                  IlpAttachmentLocation.RightCenter,
                  new IlvPoint(offset.x+2, offset.y));
        else
          return new IltAttachmentToBase(IlpAttachmentLocation.LeftCenter,
                                         IlpAttachmentLocation.LeftCenter,
                                         new IlvPoint(offset.x+5, offset.y));
      }
    };
  }

  /**
   * Return a getter for an attachment to position a decoration around the
   * name of a graphic.
   * @return The getter.
   */
  public static IltAttachmentToElementValueGetter GetLogicalNameAttachmentGetter()
  {
    // Cached on first call. It applies the same offset rule as the base branch of
    // createLabelAttachmentGetter but always targets the base. For example, LabelSpacing 4 with no
    // LabelOffset gives (9, 0) from LeftCenter to LeftCenter.
    if(_LogicalNameAttachmentGetter == null)
      _LogicalNameAttachmentGetter = new IltAttachmentToElementValueGetter() {
        public IltAttachmentToElement get( IltObject object, IltGraphic graphic )
        {
          IlvPoint offset = (IlvPoint)graphic.getLegend().getValue(IltObject.LabelOffset);
          if (offset == null) {
            float dx = graphic.getLegend().getFloat(IlpObjectKeys.LabelSpacing);
            offset = new IlvPoint(dx, 0.0f);
          }
          return new IltAttachmentToBase(IlpAttachmentLocation.LeftCenter,
                                         IlpAttachmentLocation.LeftCenter,
                                         new IlvPoint(offset.x+5, offset.y));
        }
      };
    return _LogicalNameAttachmentGetter;
  }

  /**
   * Returns a getter for an attachment to position the alarm label.
   * @return The getter.
   */
  public static IltAttachmentToElementValueGetter GetLogicalAlarmLabelAttachmentGetter()
  {
    if(_LogicalAlarmLabelAttachmentGetter == null)
      _LogicalAlarmLabelAttachmentGetter = new IltAttachmentToElementValueGetter() {
        public IltAttachmentToElement get( IltObject object, IltGraphic graphic )
        {
          IltDecorationContainer container = graphic.getCompositeGraphic().getDecorationContainer();
          // When an alarm extension exists, the label moves 8 more pixels along x (-11 instead of
          // -3). The -3 value is the same offset at which configureAlarmExtension attaches the
          // extension to the base's RightCenter.
          if (container.countDecorations(IltDecorationPosition.AlarmExtension)> 0)
            return new IltAttachmentToBase(IlpAttachmentLocation.RightCenter,
                                           IlpAttachmentLocation.RightCenter,
                                           new IlvPoint(-11,-2));
          return new IltAttachmentToBase(IlpAttachmentLocation.RightCenter,
                                         IlpAttachmentLocation.RightCenter,
                                         new IlvPoint(-3,-2));
        }
      };
    return _LogicalAlarmLabelAttachmentGetter;
  }

  /**
   * Returns a getter for an attachment to position the alarm balloon.
   * @return The getter.
   */
  public static IltAttachmentToElementValueGetter GetLogicalAlarmBalloonAttachmentGetter()
  {
    if(_LogicalAlarmBalloonAttachmentGetter == null)
    {
      // The fixed position 2 means the legend's AlarmBalloonPosition is ignored, and the null
      // element means the base is the target. With factors 0 and 2 the getter always takes case 2,
      // which gives HotSpot to RightCenter with offset (-2, 0).
      _LogicalAlarmBalloonAttachmentGetter = CreateAlarmBalloonAttachmentGetter(null,2,0,2f);
    }
    return _LogicalAlarmBalloonAttachmentGetter;
  }

  /**
   * Returns a getter for an attachment to position the secondary state modifiers
   * and the information icon.
   * @return The getter.
   */
  public static IltAttachmentToElementValueGetter GetLogicalSecStateModifierAttachmentGetter()
  {
    if(_LogicalSecStateModifierAttachmentGetter == null)
      _LogicalSecStateModifierAttachmentGetter = new IltAttachmentToElementValueGetter() {
        public IltAttachmentToElement get( IltObject object, IltGraphic graphic )
        {
          // Stacker position 8 ties TopLeft to BottomLeft with offset (1, -3). Every other value
          // flips both the anchors and the sign of y, giving BottomLeft to TopLeft with (1, 3).
          int stateStackerPosition = graphic.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);
          switch (stateStackerPosition)
          {
          case 8:
            return new IltAttachmentToBase(IlpAttachmentLocation.TopLeft,
                                           IlpAttachmentLocation.BottomLeft,
                                           new IlvPoint(1,-3));
          default:
            return new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft,
                                           IlpAttachmentLocation.TopLeft,
                                           new IlvPoint(1,3));
          }
        }
      };
    return _LogicalSecStateModifierAttachmentGetter;
  }

  /**
   * Return a getter for an attachment to position the system window.
   * @return The getter.
   */
  public static IltAttachmentToElementValueGetter GetLogicalSystemWindowAttachmentGetter()
  {
    if(_LogicalSystemWindowAttachmentGetter == null)
      _LogicalSystemWindowAttachmentGetter = new IltAttachmentToElementValueGetter() {
        public IltAttachmentToElement get( IltObject object, IltGraphic graphic )
        {
          IltDecorationContainer container = graphic.getCompositeGraphic().getDecorationContainer();
          IltAttachmentToElement attach;
          // With an alarm label present, the system window is chained to it from RightCenter to
          // LeftCenter with a 2-pixel pull. Otherwise it takes the same base spot, (-3, -2) from
          // RightCenter, that the alarm label uses when there is no extension.
          if (container.countDecorations(IltDecorationPosition.AlarmLabel) > 0)
            attach = new IltAttachmentToElement(IltDecorationPosition.AlarmLabel,
                                                IlpAttachmentLocation.RightCenter,
                                                IlpAttachmentLocation.LeftCenter,
                                                new IlvPoint(-2,0));
          else
            attach = new IltAttachmentToBase(IlpAttachmentLocation.RightCenter,
                                             IlpAttachmentLocation.RightCenter,
                                             new IlvPoint(-3,-2));
          return attach;
        }
      };
    return _LogicalSystemWindowAttachmentGetter;
  }

  /**
   * Returns an IltGraphicUpdate used for the secondary state modifiers of the logical style.
   * @return The update.
   */
  public static IltGraphicUpdate GetLogicalSecStateModifierUpdate()
  {
    // Lazily built and cached. Unlike the symbolic update there is no threshold:
    // InfoWindowAlwaysVisible alone decides whether the InfoIcon setting is kept.
    if(logicalSecStateModifierUpdate == null)
      logicalSecStateModifierUpdate = new IltGraphicUpdate() {
      public void apply( IltGraphic graphic )
      {
        IltCompositeGraphic composite = graphic.getCompositeGraphic();
        if (composite.getLegend().getBoolean(IltObject.InfoWindowAlwaysVisible))
        {
          // This graphic now should use the information icon.
          IltInfoIconData data = (IltInfoIconData)composite.getGraphicSetting(IltCompositeGraphic.InfoIcon);
          if (!data.isInteractorPositioned)
          {
            composite.getInteractions().setElementInteractor(IltGraphicElementName.SecondaryStateModifiers,IltObject.InfoIconInteractor);
            data.isInteractorPositioned = true;
          }
        }
        else
          composite.removeGraphicSetting(IltCompositeGraphic.InfoIcon);
        // Position modifiers:
        IltStackerDecorationAdder adder = new IltStackerDecorationAdder(IltObject.SecondaryStatesAttribute,null,
                                                                        IltDecorationPosition.SecStateModifier);
        adder.addPosition(IltDecorationPosition.SecStateModifier);
        adder.apply(graphic);
      }
    };
    return logicalSecStateModifierUpdate;
  }

  /**
   * Returns a getter for an attachment to position the tiny style name.
   * @return The attachment getter.
   */
  public static IltAttachmentToElementValueGetter GetTinyNameAttachmentGetter()
  {
    // Cached on first call. It targets the base (null position), uses spacing 3 and honors
    // LabelOffset. For example, label position 4 with no LabelOffset and LabelSpacing 2 gives dy =
    // -5.
    if(_TinyNameAttachmentGetter == null)
      _TinyNameAttachmentGetter = CreateNameAttachmentGetter(null,3,true);
    return _TinyNameAttachmentGetter;
  }

  /**
   * Symbolic style configurator. Its configure registers only AlarmBalloonContents, and the
   * container status, secondary state modifier and system window builders are not called from it.
   */
  public static class SymbolicAttacherConfigurator implements IltAttacherConfigurator
  {

    public void configure( IltAttacherInfo info )
    {
      IltPositionSystemMapper position_mapper = info.getPositionSystemMapper();
      // Add mapping for the alarm balloon:
      position_mapper.add(IltDecorationPosition.AlarmBalloonContents, configureAlarmBalloonContents());
    }

    /**
     * Builds a mapper with one mapping, in which the shared contents predicate gates the shared
     * contents update. The logical style uses the same pair.
     */
    protected IltDefaultPositionMapper configureAlarmBalloonContents()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();

      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetAlarmBalloonContentsPredicate());
      mapping.add(IltObjectAttacherConfigurator.GetAlarmBalloonContentsUpdate());
      position_mapper.add(mapping);
      return position_mapper;
    }

    /**
     * The stacker is applied only while the container status predicate holds. It is given
     * orientation 96 and alignment 8 as plain values.
     */
    protected IltDefaultPositionMapper configureContainerStatus()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();

      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetContainerStatusPredicate());
      IltStackerDecorationAdder adder = new IltStackerDecorationAdder(null,null,IltDecorationPosition.ContainerStatus);
      adder.addPosition(IltDecorationPosition.ContainerStatus);
      adder.setContentsOrientation(96);
      adder.setContentsAlignment(8);
      mapping.add(adder);
      position_mapper.add(mapping);
      return position_mapper;
    }

    /**
     * The mapping is built without a predicate, and the secondary state modifier update applies
     * its own threshold and legend checks.
     */
    protected IltDefaultPositionMapper configureSecStateModifier()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping();
      mapping.add(IltObjectAttacherConfigurator.GetSecStateModifierUpdate());
      position_mapper.add(mapping);
      return position_mapper;
    }

    /**
     * The mapping is built without a predicate, and the shared system window update makes its own
     * SystemIcon setting and contents checks.
     */
    protected IltDefaultPositionMapper configureSystemWindow()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping();
      mapping.add(IltObjectAttacherConfigurator.GetSystemWindowUpdate());
      position_mapper.add(mapping);
      return position_mapper;
    }
  }

  /**
   * Logical style configurator. Its configure registers eight decoration positions, each with its
   * own mapper. ContainerStatus is attached at a fixed spot on the base rather than stacked as in
   * the symbolic builder.
   */
  public static class LogicalAttacherConfigurator implements IltAttacherConfigurator
  {
    public void configure( IltAttacherInfo info )
    {
      IltPositionSystemMapper position_mapper = info.getPositionSystemMapper();
      position_mapper.add(IltDecorationPosition.Name,                 configureName());
      position_mapper.add(IltDecorationPosition.AlarmExtension,       configureAlarmExtension());
      position_mapper.add(IltDecorationPosition.AlarmLabel,           configureAlarmLabel());
      position_mapper.add(IltDecorationPosition.AlarmBalloonContents, configureAlarmBalloonContents());
      position_mapper.add(IltDecorationPosition.AlarmBalloon,         configureAlarmBalloon());
      position_mapper.add(IltDecorationPosition.SecStateModifier,     configureSecStateModifier());
      position_mapper.add(IltDecorationPosition.ContainerStatus,      configureContainerStatus());
      position_mapper.add(IltDecorationPosition.SystemWindow,         configureSystemWindow());
    }

    /**
     * The shared name predicate gates a setter that uses the logical name getter, so names always
     * attach to the base.
     */
    protected IltDefaultPositionMapper configureName()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetNamePredicate());
      mapping.add(new IltAttachmentSetter(IltDecorationPosition.Name,
                                          IltObjectAttacherConfigurator.GetLogicalNameAttachmentGetter()));
      position_mapper.add(mapping);
      return position_mapper;
    }

    /**
     * The alarm label setter's offset depends on whether an alarm extension exists, as computed by
     * the logical alarm label getter.
     */
    protected IltDefaultPositionMapper configureAlarmLabel()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetAlarmLabelPredicate());
      mapping.add(new IltAttachmentSetter(IltDecorationPosition.AlarmLabel,
                                          IltObjectAttacherConfigurator.GetLogicalAlarmLabelAttachmentGetter()));
      position_mapper.add(mapping);
      return position_mapper;
    }

    /**
     * One fixed attachment object, (-3, -2) from the base's RightCenter, is created here and then
     * reused by this setter for every graphic.
     */
    protected IltDefaultPositionMapper configureAlarmExtension()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetAlarmExtensionPredicate());
      IltAttachmentToBase attach = new IltAttachmentToBase(IlpAttachmentLocation.RightCenter,
                                                           IlpAttachmentLocation.RightCenter,
                                                           new IlvPoint(-3,-2));
      mapping.add(new IltAttachmentSetter(IltDecorationPosition.AlarmExtension,attach));
      position_mapper.add(mapping);
      return position_mapper;
    }

    /**
     * The shared balloon predicate gates a setter that uses the logical balloon getter, whose
     * position is fixed at 2.
     */
    protected IltDefaultPositionMapper configureAlarmBalloon()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetAlarmBalloonPredicate());
      mapping.add(new IltAttachmentSetter(IltDecorationPosition.AlarmBalloon,
                                          IltObjectAttacherConfigurator.GetLogicalAlarmBalloonAttachmentGetter()));
      position_mapper.add(mapping);
      return position_mapper;
    }

    protected IltDefaultPositionMapper configureAlarmBalloonContents()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetAlarmBalloonContentsPredicate());
      mapping.add(IltObjectAttacherConfigurator.GetAlarmBalloonContentsUpdate());
      position_mapper.add(mapping);
      return position_mapper;
    }

    /**
     * Container status is anchored BottomLeft to TopRight on the base with a 4-pixel vertical
     * offset, without any stacking.
     */
    protected IltDefaultPositionMapper configureContainerStatus()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();

      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetContainerStatusPredicate());
      mapping.add(new IltAttachmentSetter(IltDecorationPosition.ContainerStatus,
                                          new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft,
                                                                  IlpAttachmentLocation.TopRight,
                                                                  new IlvPoint(0,4))));
      position_mapper.add(mapping);
      return position_mapper;
    }

    protected IltDefaultPositionMapper configureSecStateModifier()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();
      // The three actions are added in this order: stack the modifiers, position them, then build
      // the information window, which is attached relative to the SecStateModifier decoration.
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetSecStateModifierPredicate());
      mapping.add(IltObjectAttacherConfigurator.GetLogicalSecStateModifierUpdate());
      mapping.add(new IltAttachmentSetter(IltDecorationPosition.SecStateModifier,
                  IltObjectAttacherConfigurator.GetLogicalSecStateModifierAttachmentGetter()));
      mapping.add(IltObjectAttacherConfigurator.GetInformationWindowUpdate());
      position_mapper.add(mapping);
      return position_mapper;
    }

    protected IltDefaultPositionMapper configureSystemWindow()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();
      // Two mappings are used. The first, with no predicate, runs the system window update that
      // can place an icon in the SystemWindow slot. The second positions that slot only when the
      // system window predicate finds a decoration there.
      IltMapping mapping = new IltMapping();
      mapping.add(IltObjectAttacherConfigurator.GetSystemWindowUpdate());
      position_mapper.add(mapping);

      mapping = new IltMapping(IltObjectAttacherConfigurator.GetSystemWindowPredicate());
      mapping.add(new IltAttachmentSetter(IltDecorationPosition.SystemWindow,
                                          IltObjectAttacherConfigurator.GetLogicalSystemWindowAttachmentGetter()));
      position_mapper.add(mapping);
      return position_mapper;
    }
  }

  /**
   * Tiny style configurator. Its configure registers only the Name position and replaces the
   * attach strategy with one that lists Name alone.
   */
  public static class TinyAttacherConfigurator implements IltAttacherConfigurator
  {
    public void configure( IltAttacherInfo info )
    {
      IltPositionSystemMapper position_mapper = info.getPositionSystemMapper();
      position_mapper.add(IltDecorationPosition.Name, configureName());

      IltDefaultAttachStrategy strategy = new IltDefaultAttachStrategy();
      strategy.add(IltDecorationPosition.Name);
      info.setAttachStrategy(strategy);
    }

    /**
     * The shared name predicate gates a setter that uses the tiny name getter, which has spacing
     * 3, honors LabelOffset and targets the base.
     */
    protected IltDefaultPositionMapper configureName()
    {
      IltDefaultPositionMapper position_mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetNamePredicate());
      mapping.add(new IltAttachmentSetter(IltDecorationPosition.Name,
                                          IltObjectAttacherConfigurator.GetTinyNameAttachmentGetter()));
      position_mapper.add(mapping);
      return position_mapper;
    }
  }

}
