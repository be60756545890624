/*
 * Builds the decoration layout for network element graphics in three representation styles:
 * symbolic, logical and tiny. configure fetches each style's attacher info from the controller and
 * passes it to a matching nested configurator. Each nested configurator installs a default attach
 * strategy whose condition rejects elements of type Invisible and which lists decoration
 * positions. It then registers position mappers in the info's position system. Each mapper holds
 * IltMapping entries, each guarded by a predicate, that carry graphic updates and attachment
 * setters placing a decoration against the base or another decoration. Most shared predicates,
 * updates and getters are created lazily and cached in static fields, so every configurator and
 * every graphic reuses the same instances.
 */
package ilog.tgo.attacher;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.internal.IltAttachmentSetter;
import ilog.tgo.graphic.internal.IltAttachmentToBase;
import ilog.tgo.graphic.internal.IltAttachmentToElement;
import ilog.tgo.graphic.internal.IltAttachmentToElementValueGetter;
import ilog.tgo.graphic.internal.IltDecorationContainer;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltIntegerValueGetter;
import ilog.tgo.graphic.internal.decoration.IltAlarmBalloonDecoration;
import ilog.tgo.graphic.internal.decoration.IltStackerDecorationAdder;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.mapper.IltPredicate;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.util.IlEnum;
import ilog.views.IlvPoint;

/**
 * <p>
 * This class defines the methods used to configure this attacher after
 * the creation in order to complete the definition of the attach strategy.
 * </p>
 */
public class IltNetworkElementAttacherConfigurator extends IltObjectAttacherConfigurator {

  /**
   * Creates a new configurator for network element attachers.
   */
  public IltNetworkElementAttacherConfigurator() {
  }

  /**
   * Configures the specified attacher info.
   * @param attacherInfoController The attacher info controller.
   */
  @Override
  public void configure(IltAttacherInfoController attacherInfoController){    
    // Reuses one local variable for the three styles; each nested configurator receives only the
    // attacher info of its own style, plus the static helpers below.
    IltAttacherInfo attacherInfo = attacherInfoController.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
    IltNetworkElementAttacherConfigurator.SymbolicAttacherConfigurator c = 
      new IltNetworkElementAttacherConfigurator.SymbolicAttacherConfigurator();
    c.configure(attacherInfo);
    
    attacherInfo = attacherInfoController.getAttacherInfo(IltGraphicRepresentationStyle.Logical);
    IltNetworkElementAttacherConfigurator.LogicalAttacherConfigurator lc = 
      new IltNetworkElementAttacherConfigurator.LogicalAttacherConfigurator();
    lc.configure(attacherInfo);
    
    attacherInfo = attacherInfoController.getAttacherInfo(IltGraphicRepresentationStyle.Tiny);
    IltNetworkElementAttacherConfigurator.TinyAttacherConfigurator tc = 
      new IltNetworkElementAttacherConfigurator.TinyAttacherConfigurator();
    tc.configure(attacherInfo);
  }
  
  /**
   * Public and mutable, and read inside GetAlarmBalloonAdjustmentUpdate's apply each time that
   * update runs. A change therefore affects every later apply, including updates built before the
   * change. With the default 5 the balloon pointer reference is set at -5 from the base's
   * RightCenter.
   */
  public static int ALARM_BALLOON_OFFSET = 5;
  
  /**
   * Configurator for logical graphical representation of an object.
   */
  public static class LogicalAttacherConfigurator extends IltObjectAttacherConfigurator.LogicalAttacherConfigurator {
    /**
     * @see ilog.tgo.attacher.IltObjectAttacherConfigurator.LogicalAttacherConfigurator#configure(ilog.tgo.attacher.IltAttacherInfo)
     */
    @Override
    public void configure(IltAttacherInfo attacherInfo) {  
      // Mappers are added to this position system only after the strategy has been installed on
      // the same info.
      IltPositionSystemMapper positionSystem = attacherInfo.getPositionSystemMapper();
      
      // The logical strategy lists nine positions. Its condition is the shared network element
      // predicate, which is false only for elements whose type is Invisible.
      IltDefaultAttachStrategy strategy = new IltDefaultAttachStrategy();
      strategy.setCondition(GetNetworkElementPredicate());
      strategy.add(IltDecorationPosition.Function);
      strategy.add(IltDecorationPosition.AlarmExtension);
      strategy.add(IltDecorationPosition.AlarmLabel);
      strategy.add(IltDecorationPosition.Name);
      strategy.add(IltDecorationPosition.SecStateModifier);
      strategy.add(IltDecorationPosition.ContainerStatus);
      strategy.add(IltDecorationPosition.SystemWindow);
      strategy.add(IltDecorationPosition.AlarmBalloonContents);
      strategy.add(IltDecorationPosition.AlarmBalloon);
      
      attacherInfo.setAttachStrategy(strategy);      
      // In the logical style only Function and Name receive position mappers from this method; the
      // other listed positions get none added here.
      positionSystem.add(IltDecorationPosition.Function,
                         configureFunction());
      positionSystem.add(IltDecorationPosition.Name,
                         configureName());
    }

    /**
     * Logical names are guarded by the inherited name predicate and placed by the cached getter
     * that GetLogicalNameAttachmentGetter builds from the Function position, not by the symbolic
     * name getter.
     */
    @Override
    protected IltDefaultPositionMapper configureName(){            
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      
      IltMapping mapping = new IltMapping(GetNamePredicate());
      mapping.add(new IltAttachmentSetter(IltDecorationPosition.Name, 
                                          GetLogicalNameAttachmentGetter()));
      mapper.add(mapping);
      return mapper;
    }

    /**
     * The icon-size update is added before the attachment setter, so when the mapping applies its
     * entries in order, the Function icon is resized before it is placed.
     */
    protected IltDefaultPositionMapper configureFunction(){
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(GetFunctionPredicate());
      
      IltGraphicUpdate update = IltObjectAttacherConfigurator.GetAdjustIconSizeUpdate(IltDecorationPosition.Function);
      mapping.add(update);

      // Pairs LeftCenter with LeftCenter of the base, shifted by 3 on x and 0 on y, so the
      // Function icon sits against the left edge of the base with a small inset.
      IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.Function,
                                                           new IltAttachmentToBase(IlpAttachmentLocation.LeftCenter,
                                                                                   IlpAttachmentLocation.LeftCenter,
                                                                                   new IlvPoint(3, 0)));
      mapping.add(setter);
      mapper.add(mapping);
      return mapper;
    }
    
  }
  
  /**
   * Configurator for symbolic graphical representation of an object.
   */
  public static class SymbolicAttacherConfigurator extends IltObjectAttacherConfigurator.SymbolicAttacherConfigurator {

    /**
     * @see ilog.tgo.attacher.IltObjectAttacherConfigurator.SymbolicAttacherConfigurator#configure(ilog.tgo.attacher.IltAttacherInfo)
     */
    @Override
    public void configure(IltAttacherInfo attacherInfo) {
      // The symbolic style is the most complete: fourteen positions are listed in the strategy
      // below, and each of them also gets its own mapper in the position system.
      IltPositionSystemMapper positionSystem = attacherInfo.getPositionSystemMapper();
      
      
      // Strategy and position mappers are built fresh on every configure call, while the
      // predicates and getters they use are mostly the cached statics of the outer class.
      IltDefaultAttachStrategy strategy = new IltDefaultAttachStrategy();
      strategy.setCondition(GetNetworkElementPredicate());      
      strategy.add(IltDecorationPosition.Function);
      strategy.add(IltDecorationPosition.SystemWindow);
      strategy.add(IltDecorationPosition.Name);
      strategy.add(IltDecorationPosition.AlarmExtension);
      strategy.add(IltDecorationPosition.AlarmLabel);
      strategy.add(IltDecorationPosition.Family);
      strategy.add(IltDecorationPosition.SecStateModifier);
      strategy.add(IltDecorationPosition.ContainerStatus);
      strategy.add(IltDecorationPosition.InState);
      strategy.add(IltDecorationPosition.OutState);
      strategy.add(IltDecorationPosition.AlarmBalloonContents);
      strategy.add(IltDecorationPosition.AlarmBalloon);
      strategy.add(IltDecorationPosition.Shortcut);
      strategy.add(IltDecorationPosition.Partial);
      
      attacherInfo.setAttachStrategy(strategy);
      
      // Every mapper comes from an overridable configureX method, so subclasses can change the
      // layout of one position without rebuilding the whole list.
      positionSystem.add(IltDecorationPosition.Function,
                         configureFunction());
      positionSystem.add(IltDecorationPosition.SystemWindow,
                         configureSystemWindow());
      positionSystem.add(IltDecorationPosition.Name,
                         configureName());
      positionSystem.add(IltDecorationPosition.AlarmExtension,
                         configureAlarmExtension());
      positionSystem.add(IltDecorationPosition.AlarmLabel,
                         configureAlarmLabel());
      positionSystem.add(IltDecorationPosition.Family,
                         configureFamily());
      positionSystem.add(IltDecorationPosition.SecStateModifier,
                         configureSecStateModifier());
      positionSystem.add(IltDecorationPosition.ContainerStatus,
                         configureContainerStatus());
      positionSystem.add(IltDecorationPosition.InState,
                         configureInState());
      positionSystem.add(IltDecorationPosition.OutState,
                         configureOutState());
      positionSystem.add(IltDecorationPosition.AlarmBalloonContents,
                         configureAlarmBalloonContents());
      positionSystem.add(IltDecorationPosition.AlarmBalloon,
                         configureAlarmBalloon());
      positionSystem.add(IltDecorationPosition.Shortcut,
                         configureShortcut());
      positionSystem.add(IltDecorationPosition.Partial,
                         configurePartial());
    }

    /**
     * No attachment setter is added here: the shared function update chooses the anchor itself at
     * apply time, based on the collapsed flag, the alarm count flag and the element type.
     */
    protected IltDefaultPositionMapper configureFunction(){
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(GetFunctionPredicate());
      mapping.add(GetFunctionUpdate());
      mapper.add(mapping);
      return mapper;
    }
    
    @Override
    protected IltDefaultPositionMapper configureSystemWindow(){
      // Builds two mappings for the same position. The first uses the no-argument IltMapping
      // constructor and carries the system-window update. The second is guarded by the
      // system-window predicate and carries the placement.
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      IltMapping mapping = null;
      
      mapping = new IltMapping();
      // The position getter is created anew for this mapper. It yields 5, 6, 9 or 10 depending on
      // the style and the stacker position setting.
      IltGraphicUpdate update = IltObjectAttacherConfigurator.CreateSystemWindowUpdate(GetSystemWindowPositionGetter());
      mapping.add(update);
      mapper.add(mapping);
      
      // The placement comes from the cached system-window getter, which flips above or below the
      // base depending on the stacker position.
      mapping = new IltMapping(IltObjectAttacherConfigurator.GetSystemWindowPredicate());
      IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.SystemWindow,
                                                           GetSystemWindowAttachmentGetter());
      mapping.add(setter);
      mapper.add(mapping);
      
      return mapper;
    }

    /**
     * Uses the cached name getter built with CreateNameAttachmentGetter(null, 2, true), guarded by
     * the inherited name predicate.
     */
    protected IltDefaultPositionMapper configureName(){
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetNamePredicate());
      IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.Name, 
                                                           GetNameAttachmentGetter());
      mapping.add(setter);
      mapper.add(mapping);
      return mapper;
    }

    /**
     * The alarm extension offset depends on the element type; see
     * GetAlarmExtensionAttachmentGetter for the values.
     */
    protected IltDefaultPositionMapper configureAlarmExtension(){
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetAlarmExtensionPredicate());
      IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.AlarmExtension, 
                                                           GetAlarmExtensionAttachmentGetter());
      mapping.add(setter);
      mapper.add(mapping);
      return mapper;
    }

    /**
     * The alarm label offset is also chosen per element type, always 3 down from the base's
     * TopCenter.
     */
    protected IltDefaultPositionMapper configureAlarmLabel(){
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetAlarmLabelPredicate());
      IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.AlarmLabel,
                                                           GetAlarmLabelAttachmentGetter());
      mapping.add(setter);
      mapper.add(mapping);
      return mapper;
    }

    /**
     * Placement is left to the shared family update, which runs only while a Family decoration
     * exists and the legend does not mark the element as collapsed.
     */
    protected IltDefaultPositionMapper configureFamily(){
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(GetFamilyPredicate());
      mapping.add(GetFamilyUpdate());
      mapper.add(mapping);
      return mapper;
    }
    
    /**
     * The predicate is built anew on each call and holds only while the decoration container has
     * at least one Shortcut decoration. Without one, this mapping does nothing.
     */
    protected IltDefaultPositionMapper configureShortcut(){
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      
      IltPredicate predicate = new IltPredicate(){
        public boolean isValid(IltObject object, IltGraphic representation){
          IltCompositeGraphic composite = representation.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          return container.countDecorations(IltDecorationPosition.Shortcut) > 0;
        }
      };
      IltMapping mapping = new IltMapping(predicate);
      // Pairs TopLeft with BottomLeft of the base at offset (-6,-7). configurePartial reuses
      // exactly this anchor when no Shortcut exists.
      IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.Shortcut,
                                                           new IltAttachmentToBase(IlpAttachmentLocation.TopLeft,
                                                                                   IlpAttachmentLocation.BottomLeft,
                                                                                   new IlvPoint(-6,-7)));

      mapping.add(setter);
      mapper.add(mapping);
      return mapper;
    }
    
    /**
     * Partial is only handled when at least one Partial decoration is present, checked the same
     * way as for Shortcut.
     */
    protected IltDefaultPositionMapper configurePartial(){
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      
      IltPredicate predicate = new IltPredicate(){
        public boolean isValid(IltObject object, IltGraphic representation){
          IltCompositeGraphic composite = representation.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          return container.countDecorations(IltDecorationPosition.Partial) > 0;
        }
      };
      IltMapping mapping = new IltMapping(predicate);
      // The choice is made at each get, so adding or removing a Shortcut changes where Partial
      // goes the next time the mapping applies. With a Shortcut, Partial is chained to its right
      // side (LeftCenter to RightCenter, 1 on x). Without one, Partial takes the Shortcut's own
      // base anchor (-6,-7).
      IltAttachmentToElementValueGetter getter = new IltAttachmentToElementValueGetter(){
        public IltAttachmentToElement get(ilog.tgo.model.IltObject object, ilog.tgo.graphic.IltGraphic representation){
          IltCompositeGraphic composite = representation.getCompositeGraphic();
          IltDecorationContainer container = composite.getDecorationContainer();
          boolean hasShortcut = container.countDecorations(IltDecorationPosition.Shortcut) > 0;
          if(hasShortcut)
            return new IltAttachmentToElement(IltDecorationPosition.Shortcut,
                                              IlpAttachmentLocation.LeftCenter, 
                                              IlpAttachmentLocation.RightCenter, 
                                              new IlvPoint(1,0));
          else
            return new IltAttachmentToBase(IlpAttachmentLocation.TopLeft, 
                                           IlpAttachmentLocation.BottomLeft, 
                                           new IlvPoint(-6,-7));
        }
      };
      IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.Partial, getter);
      mapping.add(setter);
      mapper.add(mapping);
      return mapper;
    }
    
    /**
     * Starts from the superclass's mapper and appends one more mapping, so the inherited mappings
     * for this position stay ahead of the one added here.
     */
    @Override
    protected IltDefaultPositionMapper configureSecStateModifier(){
      IltDefaultPositionMapper mapper = super.configureSecStateModifier();
      
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetSecStateModifierPredicate());
      // Reads the legend's SecondaryStateStackerPosition at each call: it returns 4 when that
      // setting is 8, and 8 for any other value.
      IltIntegerValueGetter alignmentGetter = new IltIntegerValueGetter(){
        public int get(IltObject object, IltGraphic representation){
          IlpAbstractStyle legend = representation.getLegend();
          if(legend.getInteger(IltObject.SecondaryStateStackerPosition) == 8) 
            return 4;
          else
            return 8;
        }
      };
      // The adder works on ObjectStateAttribute, with null as its second argument, and stacks its
      // contents at the SecStateModifier position.
      IltStackerDecorationAdder adder = new IltStackerDecorationAdder(IltObject.ObjectStateAttribute, 
                                                                      null, 
                                                                      IltDecorationPosition.SecStateModifier);
      
      adder.setContentsOrientation(96);
      adder.setContentsAlignment(alignmentGetter);
      adder.addPosition(IltDecorationPosition.SecStateModifier);
      mapping.add(adder);
      
      // The setter is added after the adder within the same mapping, so placement follows the
      // stacking of the modifier contents when the entries are applied in order.
      IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.SecStateModifier,
                                                           GetSecStateModifierAttachmentGetter());
      mapping.add(setter);
      // The information window update takes its position from GetInformationWindowPositionGetter,
      // which depends on the stacker position and on whether a SystemWindow decoration exists.
      mapping.add(IltObjectAttacherConfigurator.CreateInformationWindowUpdate(GetInformationWindowPositionGetter()));
      mapper.add(mapping);
      return mapper;
    }

    /**
     * Like the secondary-state mapper, this extends the superclass mapper rather than replacing
     * it. The added mapping pairs BottomLeft with TopRight of the base, 4 down on y.
     */
    @Override
    protected IltDefaultPositionMapper configureContainerStatus(){
      IltDefaultPositionMapper mapper = super.configureContainerStatus();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetContainerStatusPredicate());
      IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.ContainerStatus,
                                                           new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft,
                                                                                   IlpAttachmentLocation.TopRight,
                                                                                   new IlvPoint(0,4)));
      mapping.add(setter);
      mapper.add(mapping);
      return mapper; 
    }
    
    /**
     * The in-state placement comes from a cached getter that flips vertically with the stacker
     * position. It mirrors the out-state getter horizontally.
     */
    protected IltDefaultPositionMapper configureInState(){
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetInStatePredicate());
      IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.InState,
                                                           GetInStateAttachmentGetter());
      mapping.add(setter);
      mapper.add(mapping);
      return mapper;
    }
    
    /**
     * Same pattern as configureInState, using the out-state predicate and getter.
     */
    protected IltDefaultPositionMapper configureOutState(){
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetOutStatePredicate());
      IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.OutState,
                                                           GetOutStateAttachmentGetter());
      mapping.add(setter);
      mapper.add(mapping);
      return mapper;
    }
    
    
    /**
     * Both updates share one mapping. The balloon adjustment comes after the contents update, and
     * it only acts once a balloon decoration exists at AlarmBalloon.
     */
    @Override
    protected IltDefaultPositionMapper configureAlarmBalloonContents(){
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetAlarmBalloonContentsPredicate());
      mapping.add(IltObjectAttacherConfigurator.GetAlarmBalloonContentsUpdate());
      mapping.add(GetAlarmBalloonAdjustmentUpdate());
      mapper.add(mapping);
      return mapper;
    }

    /**
     * The balloon is placed by the cached getter built from
     * CreateAlarmBalloonAttachmentGetter(null, 0, 0F, 3F).
     */
    protected IltDefaultPositionMapper configureAlarmBalloon(){      
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      
      IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetAlarmBalloonPredicate());
      IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.AlarmBalloon, 
                                                           GetAlarmBalloonAttachmentGetter());
      mapping.add(setter);
      mapper.add(mapping);
      return mapper;
    }


  }

  
  /**
   * Not cached: each call returns a new update. At apply time it takes the last decoration at
   * AlarmBalloon. If that decoration is not an IltAlarmBalloonDecoration, which includes null,
   * nothing changes. Otherwise the pointer's x reference is tied to the base's RightCenter minus
   * ALARM_BALLOON_OFFSET, for example -5 with the default.
   */
  public static IltGraphicUpdate GetAlarmBalloonAdjustmentUpdate(){

    return new IltGraphicUpdate(){
      public void apply(IltGraphic representation){
        IltCompositeGraphic composite = representation.getCompositeGraphic();
        IltDecorationContainer decorationCont = composite.getDecorationContainer();
        IltcGraphicChild decoration = decorationCont.getLastDecorationAt(IltDecorationPosition.AlarmBalloon);
        if(decoration instanceof IltAlarmBalloonDecoration){
          IltAlarmBalloonDecoration alarmBalloon = (IltAlarmBalloonDecoration)decoration;
          IltcGraphicChild base = decorationCont.getLastDecorationAt(IltDecorationPosition.Base);
          alarmBalloon.setPointerReferenceX(base, IlpAttachmentLocation.RightCenter, -ALARM_BALLOON_OFFSET);
        }
      }
    };
  }
  
  
  /**
   * Configurator for tiny graphical representation of an object.
   */  
  public static class TinyAttacherConfigurator extends IltObjectAttacherConfigurator.TinyAttacherConfigurator {
    /**
     * @see ilog.tgo.attacher.IltObjectAttacherConfigurator.TinyAttacherConfigurator#configure(ilog.tgo.attacher.IltAttacherInfo)
     */
    @Override
    public void configure(IltAttacherInfo attacherInfo) {
      // The Name mapper is registered before the strategy is built and the Function mapper after
      // it. The tiny strategy lists only Name, although a Function mapper is also registered.
      IltPositionSystemMapper positionSystem = attacherInfo.getPositionSystemMapper();
      
      positionSystem.add(IltDecorationPosition.Name, 
                         configureName());
      
      
      IltDefaultAttachStrategy strategy = new IltDefaultAttachStrategy();
      strategy.setCondition(GetNetworkElementPredicate());
      strategy.add(IltDecorationPosition.Name);      
      attacherInfo.setAttachStrategy(strategy);
      
      positionSystem.add(IltDecorationPosition.Function,
                         configureFunction());
    }

    /**
     * Same resize-then-place order as the logical version, but the Function icon is centred on the
     * base with a null offset instead of being pinned to the left.
     */
    protected IltDefaultPositionMapper configureFunction(){
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      IltMapping mapping = new IltMapping(GetFunctionPredicate());

      IltGraphicUpdate update = IltObjectAttacherConfigurator.GetAdjustIconSizeUpdate(IltDecorationPosition.Function);
      mapping.add(update);

      IltAttachmentToBase attachment = new IltAttachmentToBase(IlpAttachmentLocation.Center,
                                                               IlpAttachmentLocation.Center,
                                                               null);
      IltAttachmentSetter attachmentSetter = new IltAttachmentSetter(IltDecorationPosition.Function, 
                                                                     attachment);
      mapping.add(attachmentSetter);
      mapper.add(mapping);
      return mapper;
    }
  }

  /**
   * Lazy cache: the getter is built on the first call and reused afterwards. Because the field is
   * public, other code can replace it, or reset it to null so that the next call rebuilds it.
   */
  public static IltAttachmentToElementValueGetter _AlarmLabelAttachmentGetter = null;
  public static IltAttachmentToElementValueGetter GetAlarmLabelAttachmentGetter(){
    if(_AlarmLabelAttachmentGetter == null) _AlarmLabelAttachmentGetter = new IltAttachmentToElementValueGetter(){
      public IltAttachmentToElement get(IltObject object, IltGraphic representation){
        // The type attribute is compared by reference against the enum constants. ControlComponent
        // gives (-3,3), ManagementComponent gives (4,3), and every other type, including null,
        // gives (0,3), all from TopCenter to TopCenter.
        Object alarmType = object.getAttributeValue(IltNetworkElement.TypeAttribute);
        if(alarmType == IltNetworkElement.Type.ControlComponent)
          return new IltAttachmentToBase(IlpAttachmentLocation.TopCenter, 
                                         IlpAttachmentLocation.TopCenter, 
                                         new IlvPoint(-3,3));
        else if(alarmType == IltNetworkElement.Type.ManagementComponent)
          return new IltAttachmentToBase(IlpAttachmentLocation.TopCenter, 
              IlpAttachmentLocation.TopCenter, 
              new IlvPoint(4,3));
        else
          return new IltAttachmentToBase(IlpAttachmentLocation.TopCenter, 
                                         IlpAttachmentLocation.TopCenter, 
                                         new IlvPoint(0,3));
      }
    };
    return _AlarmLabelAttachmentGetter;
  }
  
  public static IltAttachmentToElementValueGetter _AlarmExtensionAttachmentGetter = null;
  public static IltAttachmentToElementValueGetter GetAlarmExtensionAttachmentGetter(){
    // Same caching pattern as the alarm label getter; the offsets here sit further down than the
    // label's 3 on y.
    if(_AlarmExtensionAttachmentGetter == null) _AlarmExtensionAttachmentGetter = new IltAttachmentToElementValueGetter(){
      public IltAttachmentToElement get(IltObject object, IltGraphic representation){
        Object alarmType = object.getAttributeValue(IltNetworkElement.TypeAttribute);
        // NEComponent and NEComponent_Logical give (0,15), ControlComponent gives (-3,15),
        // ManagementComponent gives (4,15), and any other type gives (0,13). For a
        // ControlComponent the extension therefore lies 12 below its label (15 - 3), with the same
        // x shift of -3.
        if((alarmType == IltNetworkElement.Type.NEComponent) || (alarmType == IltNetworkElement.Type.NEComponent_Logical) ){
          return new IltAttachmentToBase(IlpAttachmentLocation.TopCenter, 
              IlpAttachmentLocation.TopCenter, 
              new IlvPoint(0,15));
        }
        else{
          if(alarmType == IltNetworkElement.Type.ControlComponent)
            return new IltAttachmentToBase(IlpAttachmentLocation.TopCenter, 
                                           IlpAttachmentLocation.TopCenter, 
                                           new IlvPoint(-3,15));
          else if(alarmType == IltNetworkElement.Type.ManagementComponent)
            return new IltAttachmentToBase(IlpAttachmentLocation.TopCenter, 
                                           IlpAttachmentLocation.TopCenter, 
                                           new IlvPoint(4,15));
          else
            return new IltAttachmentToBase(IlpAttachmentLocation.TopCenter, 
                                           IlpAttachmentLocation.TopCenter, 
                                           new IlvPoint(0,13));
        }
      }
    };
    return _AlarmExtensionAttachmentGetter;
  }
  
  /**
   * Package-private lazy cache. The predicate holds only when at least one Function decoration
   * exists and the legend's FunctionVisible flag is true; either condition failing turns off every
   * Function mapping that uses it.
   */
  static IltPredicate functionPredicate = null;
  public static IltPredicate GetFunctionPredicate(){
    if(functionPredicate == null) functionPredicate = new IltPredicate(){
      public boolean isValid(IltObject object, IltGraphic representation){
        IltCompositeGraphic composite = representation.getCompositeGraphic();
        IltDecorationContainer decorationCont = composite.getDecorationContainer();
        return ((decorationCont.countDecorations(IltDecorationPosition.Function) > 0)
                && representation.getLegend().getBoolean(IltNetworkElement.FunctionVisible));
      }
    };
    return functionPredicate;
  }

  /**
   * Holds only while a Family decoration exists and the legend's IsCollapsed flag is false, so
   * collapsed elements skip family placement.
   */
  static IltPredicate familyPredicate = null;
  public static IltPredicate GetFamilyPredicate(){
    if(familyPredicate == null) familyPredicate = new IltPredicate(){
      public boolean isValid(IltObject object, IltGraphic representation){
        IltCompositeGraphic composite = representation.getCompositeGraphic();
        IltDecorationContainer decorationCont = composite.getDecorationContainer();

        return (decorationCont.countDecorations(IltDecorationPosition.Family) > 0)
               && !representation.getLegend().getBoolean(IltNetworkElement.IsCollapsed);
      }
    };
    return familyPredicate;
  }
  
  /**
   * Used as the condition of all three attach strategies. The object must be an IltNetworkElement,
   * or the cast throws ClassCastException. Only the Invisible type is rejected.
   */
  static IltPredicate networkElementPredicate = null;
  public static IltPredicate GetNetworkElementPredicate(){
    if(networkElementPredicate == null) networkElementPredicate = new IltPredicate(){
      public boolean isValid(IltObject object, IltGraphic representation){
        IltNetworkElement ne = (IltNetworkElement)object;
        IlEnum type = ne.getType();
        return (type != IltNetworkElement.Type.Invisible);
      }
    };
    return networkElementPredicate;
  }
  
  /**
   * Cached like the predicates. The element is recovered from the graphic through
   * IltObject.FromGraphic, because apply receives only the representation.
   */
  static IltGraphicUpdate familyUpdate = null;
  public static IltGraphicUpdate GetFamilyUpdate(){
    if(familyUpdate == null) familyUpdate = new IltGraphicUpdate(){
      
      public void apply(IltGraphic representation){
        IltNetworkElement ne = (IltNetworkElement)IltObject.FromGraphic(representation);
        
        IltAttachmentToBase attachment = null;
        Object value = null;
        // All anchors are BottomCenter to BottomCenter except the fallback. Components use y -2
        // with x 0, -3 or 3 by flavour. The four cluster types use (0,-3). Any other type falls to
        // BottomRight with (-3,-3).
        if((ne.getType() == IltNetworkElement.Type.NEComponent) || (ne.getType() == IltNetworkElement.Type.NEComponent_Logical))
          attachment = new IltAttachmentToBase(IlpAttachmentLocation.BottomCenter, 
                                               IlpAttachmentLocation.BottomCenter, 
                                               new IlvPoint(0,-2));
        else if(ne.getType() == IltNetworkElement.Type.ControlComponent)
          attachment = new IltAttachmentToBase(IlpAttachmentLocation.BottomCenter, 
                                               IlpAttachmentLocation.BottomCenter, 
                                               new IlvPoint(-3,-2));
        else if(ne.getType() == IltNetworkElement.Type.ManagementComponent)
          attachment = new IltAttachmentToBase(IlpAttachmentLocation.BottomCenter, 
              IlpAttachmentLocation.BottomCenter, 
              new IlvPoint(3,-2));
        else if( ne.getType() == IltNetworkElement.Type.NECluster || 
                 ne.getType() == IltNetworkElement.Type.NECluster_Logical || 
                 ne.getType() == IltNetworkElement.Type.ControlCluster ||
                 ne.getType() == IltNetworkElement.Type.ManagementCluster)          
          attachment = new IltAttachmentToBase(IlpAttachmentLocation.BottomCenter, 
                                               IlpAttachmentLocation.BottomCenter, 
                                               new IlvPoint(0,-3));
        else
          attachment = new IltAttachmentToBase(IlpAttachmentLocation.BottomRight, 
                                               IlpAttachmentLocation.BottomRight, 
                                               new IlvPoint(-3,-3));
        
        // A new attachment and setter are created on every apply and applied at once, rather than
        // being stored in the mapping.
        IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.Family, 
                                                             attachment);
        setter.apply(representation);
      }
    };
    return familyUpdate;
  }
  
  /**
   * Places the Function decoration at apply time. The result depends on the legend's IsCollapsed
   * and AlarmCountVisible flags and on the element type.
   */
  static IltGraphicUpdate functionUpdate = null;
  public static IltGraphicUpdate GetFunctionUpdate(){
    if(functionUpdate == null) functionUpdate = new IltGraphicUpdate(){
      public void apply(IltGraphic representation){
        IlpAbstractStyle legend = representation.getLegend();
        boolean isCollapsed = legend.getBoolean(IltNetworkElement.IsCollapsed);

        IltAttachmentToBase attachment = null;
        IltNetworkElement ne = (IltNetworkElement)IltObject.FromGraphic(representation);
        IlEnum type = ne.getType();
        Object value = null;
        // Collapsed branch: when the alarm count is visible no attachment is chosen, and the
        // setter below is skipped.
        if(isCollapsed){
          boolean alarmCountVisible = legend.getBoolean(IltObject.AlarmCountVisible);
          if(!alarmCountVisible){
            // ControlElement and ManagementElement are centred with (0,1). NECluster goes
            // LeftCenter with (3,0), and Control or Management clusters LeftCenter with (3,1).
            // Components go BottomCenter with (0,-1), (-2,-2) or (2,-2). Any other type,
            // NECluster_Logical included, is centred with no offset.
            if((type == IltNetworkElement.Type.ControlElement) || (type == IltNetworkElement.Type.ManagementElement))
              attachment = new IltAttachmentToBase(IlpAttachmentLocation.Center, 
                                                   IlpAttachmentLocation.Center, 
                                                   new IlvPoint(0,1));
            else if(type == IltNetworkElement.Type.NECluster)
              attachment = new IltAttachmentToBase(IlpAttachmentLocation.LeftCenter, 
                                                   IlpAttachmentLocation.LeftCenter, 
                                                   new IlvPoint(3,0));
            else if((type == IltNetworkElement.Type.ControlCluster) || (type == IltNetworkElement.Type.ManagementCluster))
              attachment = new IltAttachmentToBase(IlpAttachmentLocation.LeftCenter, 
                                                   IlpAttachmentLocation.LeftCenter, 
                                                   new IlvPoint(3,1));
            else
            
              if((type == IltNetworkElement.Type.NEComponent) || (type == IltNetworkElement.Type.NEComponent_Logical))
                attachment = new IltAttachmentToBase(IlpAttachmentLocation.BottomCenter, 
                                                     IlpAttachmentLocation.BottomCenter, 
                                                     new IlvPoint(0,-1));
            else if(type == IltNetworkElement.Type.ControlComponent)
              attachment = new IltAttachmentToBase(IlpAttachmentLocation.BottomCenter, 
                                                   IlpAttachmentLocation.BottomCenter, 
                                                   new IlvPoint(-2,-2));
            else if(type == IltNetworkElement.Type.ManagementComponent)
              attachment = new IltAttachmentToBase(IlpAttachmentLocation.BottomCenter, 
                  IlpAttachmentLocation.BottomCenter, 
                  new IlvPoint(2,-2));
            else
              attachment = new IltAttachmentToBase(IlpAttachmentLocation.Center, 
                                                   IlpAttachmentLocation.Center, 
                                                   new IlvPoint());
          }
        }
        else{
          // Expanded components sit 17 above the base's BottomCenter, with the same x shifts as
          // the family update (0, -3, 3) so the two decorations line up vertically.
          if((type == IltNetworkElement.Type.NEComponent) || (type == IltNetworkElement.Type.NEComponent_Logical))
            attachment = new IltAttachmentToBase(IlpAttachmentLocation.BottomCenter, 
                                                 IlpAttachmentLocation.BottomCenter, 
                                                 new IlvPoint(0,-17)); 
          else if(type == IltNetworkElement.Type.ControlComponent)
            attachment = new IltAttachmentToBase(IlpAttachmentLocation.BottomCenter, 
                                                 IlpAttachmentLocation.BottomCenter, 
                                                 new IlvPoint(-3,-17));
          else if(type == IltNetworkElement.Type.ManagementComponent)
            attachment = new IltAttachmentToBase(IlpAttachmentLocation.BottomCenter, 
                IlpAttachmentLocation.BottomCenter, 
                new IlvPoint(3,-17));
          else{
            // For other expanded types, a per-type setting is looked up by name. The name is built
            // from the centre-function pattern and the type's name.
            value = IltSettings.GetValue(
                IltSettingsUtil.getSettingName(
                    IltSettingsUtil.NETWORK_ELEMENT_TYPE_CENTER_NEFUNCTION_PATTERN, 
                    type.getName()));
            // A Boolean setting is used as is; any other value, including null when the setting is
            // absent, counts as true. True centres the icon. False puts it at BottomLeft to
            // BottomLeft, (5,-5), that is 5 in from the left and 5 up from the bottom.
            if((value instanceof Boolean)?((Boolean)value).booleanValue():true)
              attachment = new IltAttachmentToBase(IlpAttachmentLocation.Center, 
                                                   IlpAttachmentLocation.Center, 
                                                   new IlvPoint());
            else
              attachment = new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft, 
                                                   IlpAttachmentLocation.BottomLeft, 
                                                   new IlvPoint(5,-5));
          }
        }
        // The attachment stays null only in the collapsed case with the alarm count visible; there
        // the Function decoration keeps its previous placement.
        if(attachment != null){
          IltAttachmentSetter setter = new IltAttachmentSetter(IltDecorationPosition.Function,
                                                               attachment);
          setter.apply(representation);
        }
      }
    };
    return functionUpdate;
  }
  
  public static IltAttachmentToElementValueGetter _AlarmBalloonAttachmentGetter = null;
  public static IltAttachmentToElementValueGetter GetAlarmBalloonAttachmentGetter(){
    // Built once from the superclass factory with the arguments null, 0, 0F and 3F, then reused by
    // every symbolic alarm balloon mapping.
    if(_AlarmBalloonAttachmentGetter == null) _AlarmBalloonAttachmentGetter = IltObjectAttacherConfigurator.CreateAlarmBalloonAttachmentGetter(null, 
                                                                                                                                              0, 
                                                                                                                                              0F, 
                                                                                                                                              3F);
    return _AlarmBalloonAttachmentGetter;
  }
  
  public static IltAttachmentToElementValueGetter _NameAttachmentGetter = null;
  public static IltAttachmentToElementValueGetter GetNameAttachmentGetter(){
    // Built once from the superclass name-getter factory with null, 2 and true, and shared by
    // every symbolic name mapping.
    if(_NameAttachmentGetter == null) _NameAttachmentGetter = IltObjectAttacherConfigurator.CreateNameAttachmentGetter(null, 
                                                                                                                       2, 
                                                                                                                       true);
    return _NameAttachmentGetter;
  }
  
  /**
   * Not cached: returns a new getter on each call. The style is checked at each get, so one getter
   * serves any style. Logical gives 10 when the stacker position is 8 and 6 otherwise; other
   * styles give 9 or 5. For example, symbolic with stacker position 3 gives 5.
   */
  public static IltIntegerValueGetter GetSystemWindowPositionGetter(){
    return new IltIntegerValueGetter(){
      public int get(IltObject object, IltGraphic representation){
        IlpAbstractStyle legend = representation.getLegend();
        int position = legend.getInteger(IltObject.SecondaryStateStackerPosition);
        if(object.getGraphicRepresentationStyle(representation.getCompositeGraphic()) == IltGraphicRepresentationStyle.Logical)
          return position == 8 ? 10 : 6;
        else
          return position == 8 ? 9 : 5;
      }
    };
  }
  
  public static IltAttachmentToElementValueGetter _SystemWindowAttachmentGetter = null;
  public static IltAttachmentToElementValueGetter GetSystemWindowAttachmentGetter(){
    // Stacker position 8 pairs TopLeft with BottomLeft at (-4,-2); any other value pairs
    // BottomLeft with TopLeft at (-4,2). Anchors and y sign flip together, so the window moves
    // from one side of the base to the other.
    if(_SystemWindowAttachmentGetter == null) _SystemWindowAttachmentGetter = new IltAttachmentToElementValueGetter(){
      public IltAttachmentToElement get(IltObject object, IltGraphic representation){
        IlpAbstractStyle legend = representation.getLegend();
        int stateStackerPosition = legend.getInteger(IltObject.SecondaryStateStackerPosition);
        if(stateStackerPosition == 8)
          return new IltAttachmentToBase(IlpAttachmentLocation.TopLeft, 
                                         IlpAttachmentLocation.BottomLeft, 
                                         new IlvPoint(-4,-2));
        else
          return new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft, 
                                         IlpAttachmentLocation.TopLeft, 
                                         new IlvPoint(-4,2));
      }
    };
    return _SystemWindowAttachmentGetter;
  }
  
  public static IltAttachmentToElementValueGetter _SecStateModifierAttachmentGetter = null;
  public static IltAttachmentToElementValueGetter GetSecStateModifierAttachmentGetter(){
    // With a SystemWindow decoration present, the modifier is chained to that window's right side
    // (LeftCenter to RightCenter, 2 on x), whatever the stacker position. Otherwise it goes to the
    // base using the same flipped anchors as the system window, at y -3 or 3, one step further
    // than the window's ±2.
    if(_SecStateModifierAttachmentGetter == null) _SecStateModifierAttachmentGetter = new IltAttachmentToElementValueGetter(){
      public IltAttachmentToElement get(IltObject object, IltGraphic representation){
        IltCompositeGraphic composite = representation.getCompositeGraphic();
        IltDecorationContainer decorationCont = composite.getDecorationContainer();
        IlpAbstractStyle legend = representation.getLegend();
        int statePosition = legend.getInteger(IltObject.SecondaryStateStackerPosition);
        if(decorationCont.countDecorations(IltDecorationPosition.SystemWindow) > 0)
          if(statePosition == 8)
            return new IltAttachmentToElement(IltDecorationPosition.SystemWindow, 
                                              IlpAttachmentLocation.LeftCenter, 
                                              IlpAttachmentLocation.RightCenter, 
                                              new IlvPoint(2,0));
          else
            return new IltAttachmentToElement(IltDecorationPosition.SystemWindow, 
                                              IlpAttachmentLocation.LeftCenter, 
                                              IlpAttachmentLocation.RightCenter, 
                                              new IlvPoint(2,0));
        else
          if(statePosition == 8)
            return new IltAttachmentToBase(IlpAttachmentLocation.TopLeft, 
                                           IlpAttachmentLocation.BottomLeft, 
                                           new IlvPoint(-4,-3));
          else
            return new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft, 
                                           IlpAttachmentLocation.TopLeft, 
                                           new IlvPoint(-4,3));
      }
    };
    return _SecStateModifierAttachmentGetter;
  }
  
  public static IltAttachmentToElementValueGetter _InStateAttachmentGetter = null;
  public static IltAttachmentToElementValueGetter GetInStateAttachmentGetter(){
    // Stacker position 8 pairs BottomRight with BottomLeft at (4,-5); other values pair TopRight
    // with TopLeft at (4,5).
    if(_InStateAttachmentGetter == null) _InStateAttachmentGetter = new IltAttachmentToElementValueGetter(){
      public IltAttachmentToElement get(IltObject object, IltGraphic representation){
        IlpAbstractStyle legend = representation.getLegend();
        if(legend.getInteger(IltObject.SecondaryStateStackerPosition) == 8)
          return new IltAttachmentToBase(IlpAttachmentLocation.BottomRight, 
                                         IlpAttachmentLocation.BottomLeft, 
                                         new IlvPoint(4,-5));
        else
          return new IltAttachmentToBase(IlpAttachmentLocation.TopRight, 
                                         IlpAttachmentLocation.TopLeft, 
                                         new IlvPoint(4,5));
      }
    };
    return _InStateAttachmentGetter;
  }
  
  public static IltAttachmentToElementValueGetter _OutStateAttachmentGetter = null;
  public static IltAttachmentToElementValueGetter GetOutStateAttachmentGetter(){
    // Horizontal mirror of the in-state getter: swapped Left and Right anchors and x -4 instead of
    // 4, with the same vertical flip on the stacker position.
    if(_OutStateAttachmentGetter == null) _OutStateAttachmentGetter = new IltAttachmentToElementValueGetter(){
      public IltAttachmentToElement get(IltObject object, IltGraphic representation){
        IlpAbstractStyle legend = representation.getLegend();
        if(legend.getInteger(IltObject.SecondaryStateStackerPosition) == 8)
          return new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft, 
                                         IlpAttachmentLocation.BottomRight, 
                                         new IlvPoint(-4,-5));
        else
          return new IltAttachmentToBase(IlpAttachmentLocation.TopLeft, 
                                         IlpAttachmentLocation.TopRight, 
                                         new IlvPoint(-4,5));
      }
    };
    return _OutStateAttachmentGetter;
  }
  /**
   * New getter per call. It reads the legend from the composite graphic, and the result depends on
   * whether a SystemWindow decoration exists rather than on the style. Stacker position 8 gives 10
   * with a window and 9 without; any other value gives 6 or 5. These are the same numbers as the
   * system-window position getter.
   */
  public static IltIntegerValueGetter GetInformationWindowPositionGetter(){
    IltIntegerValueGetter getter = new IltIntegerValueGetter(){
      public int get(IltObject object, IltGraphic representation){
        IltCompositeGraphic composite = representation.getCompositeGraphic();
        IlpAbstractStyle legend = composite.getLegend();
        int position = legend.getInteger(IltObject.SecondaryStateStackerPosition);
        int alarmBalloonPosition = position;
        IltDecorationContainer decorationCont = composite.getDecorationContainer();
        if(position == 8){
          if(decorationCont.countDecorations(IltDecorationPosition.SystemWindow) > 0)
            position = 10;
          else
            position = 9;
        }
        else{
          if(decorationCont.countDecorations(IltDecorationPosition.SystemWindow) > 0)
            position = 6;
          else
            position = 5;
        }
        return position;
      }
    };
    return getter;
  }
  
  /**
   * Cached getter built by the superclass label factory from the Function position; it is used by
   * the logical name mapper.
   */
  public static IltAttachmentToElementValueGetter _LogicalNameAttachmentGetter = null;
  public static IltAttachmentToElementValueGetter GetLogicalNameAttachmentGetter(){
    if(_LogicalNameAttachmentGetter == null) _LogicalNameAttachmentGetter = IltObjectAttacherConfigurator.createLabelAttachmentGetter(
                                                                                                           IltDecorationPosition.Function);
    return _LogicalNameAttachmentGetter;
  }
}
