/*
 * Sets up how decorations attach to OPC objects in two representation styles. configure gets the
 * attacher info for the symbolic style and for the logical style from the controller, and passes
 * each one to its own nested configurator. The logical configurator only installs an attach
 * strategy that lists name, system window and container status. The symbolic configurator lists
 * the same three positions and also registers a position mapper for each. The two static getters
 * are built lazily and shared by every instance, and the name getter decides on each call whether
 * the name goes on the system window.
 */
package ilog.tgo.attacher;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.internal.IltAttachmentSetter;
import ilog.tgo.graphic.internal.IltAttachmentToBase;
import ilog.tgo.graphic.internal.IltAttachmentToElement;
import ilog.tgo.graphic.internal.IltAttachmentToElementValueGetter;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrThickness;
import ilog.views.IlvPoint;

/**
 * Configurator for OPC attachments. Configures the symbolic
 * and the logical representation styles.
 */
public class IltOPCAttacherConfigurator extends IltObjectAttacherConfigurator
{
  /**
   * Shared getter returned by GetNameAttachmentGetter; it stays null until that method first runs.
   */
  public static IltAttachmentToElementValueGetter _NameAttachmentGetter;
  /**
   * Shared getter returned by GetSystemWindowAttachmentGetter; it is created on the first call and
   * reused after that.
   */
  public static IltAttachmentToElementValueGetter _SystemWindowAttachmentGetter;
  
  public IltOPCAttacherConfigurator()
  {
  }

  @Override
  public void configure(IltAttacherInfoController attacherInfoController)
  {
		IltObjectAttacherConfigurator.SymbolicAttacherConfigurator symbolicAttacherConfigurator;
		IltObjectAttacherConfigurator.LogicalAttacherConfigurator logicalAttacherConfigurator;
    
		// The symbolic and logical styles each have their own attacher info, so each nested
		// configurator changes only the info it is given.
		IltAttacherInfo symbolicInfo = attacherInfoController.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
		symbolicAttacherConfigurator = new IltOPCAttacherConfigurator.SymbolicAttacherConfigurator();
		symbolicAttacherConfigurator.configure(symbolicInfo);

		IltAttacherInfo logicalInfo = attacherInfoController.getAttacherInfo(IltGraphicRepresentationStyle.Logical);
		logicalAttacherConfigurator = new IltOPCAttacherConfigurator.LogicalAttacherConfigurator();
		logicalAttacherConfigurator.configure(logicalInfo);
  }
  
  /**
   * Returns the shared getter for the name attachment; the name is placed
   * on the system window when the object has one.
   */
  static public IltAttachmentToElementValueGetter GetNameAttachmentGetter()
  {
    // The wrapper is built once and later calls return the same instance, but it re-evaluates the
    // object and graphic on every get.
    if (_NameAttachmentGetter == null)
    {
      _NameAttachmentGetter = 
        new IltAttachmentToElementValueGetter()
        {
          @Override
		public IltAttachmentToElement get(IltObject object, IltGraphic graphic)
          {
            // These are the defaults when the system window predicate fails: no explicit position
            // and a visible outline, the same arguments GetSystemWindowAttachmentGetter uses.
            IltDecorationPosition position = null;
            int wrappingLength = IltrThickness.SelectionBorderThickness;
            boolean outlineVisible = true;
            // If the object qualifies for a system window, the name goes to the SystemWindow
            // position with its outline hidden; an object that fails the predicate gets (null,
            // SelectionBorderThickness, true).
            if (GetSystemWindowPredicate().isValid(object, graphic))
            {
              position = IltDecorationPosition.SystemWindow;
              outlineVisible = false;
            }  
  				        
				// A new inner getter is made on every call, so the attachment always follows the
				// predicate's current answer for this object and graphic.
				IltAttachmentToElementValueGetter getter = CreateNameAttachmentGetter(position, wrappingLength, outlineVisible);
            return getter.get(object, graphic); 
          }
        };       
    }
    
    return _NameAttachmentGetter;
  }    

  static public IltAttachmentToElementValueGetter GetSystemWindowAttachmentGetter()
  {
    // Created lazily with a null position and a visible outline, which matches the default branch
    // of the name getter.
    if (_SystemWindowAttachmentGetter == null)
      _SystemWindowAttachmentGetter = CreateNameAttachmentGetter(null, IltrThickness.SelectionBorderThickness, true);
    
    return _SystemWindowAttachmentGetter;
  }  

  
  /**
   * Logical level configurator for the attacher.
   */
  static public class LogicalAttacherConfigurator extends IltObjectAttacherConfigurator.LogicalAttacherConfigurator
  {
    public LogicalAttacherConfigurator()
    {
    }
    
    @Override
    public void configure(IltAttacherInfo attacherInfo)
    {
      // The strategy is handed to the info before its positions are added, and the three adds go
      // into that same object.
      IltDefaultAttachStrategy attachStrategy =
        new IltDefaultAttachStrategy();
      attacherInfo.setAttachStrategy(attachStrategy);
      
      attachStrategy.add(IltDecorationPosition.Name);
      attachStrategy.add(IltDecorationPosition.SystemWindow);
      attachStrategy.add(IltDecorationPosition.ContainerStatus);
    }
  }
  
  /**
   * Symbolic level configurator for the attacher.
   */
  static public class SymbolicAttacherConfigurator extends IltObjectAttacherConfigurator.SymbolicAttacherConfigurator
  {
    public SymbolicAttacherConfigurator()
    {
    }
    
    @Override
    public void configure(IltAttacherInfo attacherInfo)
    {
      // Each position added to the strategy below also gets a mapper in this position system
      // mapper, so mapping any listed position finds a handler.
      IltPositionSystemMapper positionSystemMapper = attacherInfo.getPositionSystemMapper();
      
      // Set up the attach strategy.
      IltDefaultAttachStrategy attachStrategy =
        new IltDefaultAttachStrategy();
      attacherInfo.setAttachStrategy(attachStrategy);
      
      attachStrategy.add(IltDecorationPosition.SystemWindow);

      attachStrategy.add(IltDecorationPosition.Name);
    
      attachStrategy.add(IltDecorationPosition.ContainerStatus);
      
      positionSystemMapper.add(IltDecorationPosition.SystemWindow, configureSystemWindow());
      positionSystemMapper.add(IltDecorationPosition.Name, configureName());
      positionSystemMapper.add(IltDecorationPosition.ContainerStatus, configureContainerStatus());
    }
    
    @Override
    protected IltDefaultPositionMapper configureSystemWindow()
    {
      // Starts from the inherited system window mapper and adds a mapping. When the system window
      // predicate holds, that mapping sets the SystemWindow attachment from the shared system
      // window getter.
      IltDefaultPositionMapper mapper = super.configureSystemWindow();
      IltMapping mapping = 
          new IltMapping(IltObjectAttacherConfigurator.GetSystemWindowPredicate());
  	  mapping.add(new IltAttachmentSetter(IltDecorationPosition.SystemWindow, GetSystemWindowAttachmentGetter()));
  	  mapper.add(mapping);
  	  return mapper;
    }
                
    protected IltDefaultPositionMapper configureName()
    {
      // Builds a new mapper instead of extending an inherited one; its only mapping applies the
      // shared name getter when the name predicate holds.
      IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
      IltMapping mapping = 
          new IltMapping(IltObjectAttacherConfigurator.GetNamePredicate());
          mapping.add(new IltAttachmentSetter(IltDecorationPosition.Name, GetNameAttachmentGetter()));
          mapper.add(mapping);
      
          return mapper;
    }
    
    @Override
    protected IltDefaultPositionMapper configureContainerStatus()
    {
      // Extends the inherited container status mapper with an attachment that uses the BottomLeft
      // and TopRight locations and an offset of (-4, 4), where the shelf configurator uses (0, 4).
      IltDefaultPositionMapper mapper = super.configureContainerStatus();;
      IltMapping mapping = 
          new IltMapping(IltObjectAttacherConfigurator.GetContainerStatusPredicate());
          mapping.add(
            new IltAttachmentSetter(IltDecorationPosition.ContainerStatus, 
                                    new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft,
                                        IlpAttachmentLocation.TopRight, 
                                        new IlvPoint(-4f, 4f)))); 
          mapper.add(mapping);
          
          return mapper;
    }
  }
}
