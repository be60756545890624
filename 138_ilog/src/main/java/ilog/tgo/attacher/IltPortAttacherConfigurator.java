/*
 * Configures decoration attachment for ports in the symbolic representation style only. configure
 * passes the symbolic attacher info to the nested configurator. That configurator builds an attach
 * strategy of ten positions and then registers a position mapper for nine of them in the info's
 * position system mapper. Most of those mappers come from inherited configure methods; only the
 * alarm extension mapper is defined here.
 */
package ilog.tgo.attacher;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.tgo.graphic.internal.IltAttachmentSetter;
import ilog.tgo.graphic.internal.IltAttachmentToBase;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.mapper.IltMapping;
import ilog.views.IlvPoint;

/**
 * Configurator for Port attachments. Configures the symbolic
 * representation style.
 */
public class IltPortAttacherConfigurator extends IltCardItemAttacherConfigurator
{
  public IltPortAttacherConfigurator()
  {
    super();
  }

  @Override
  public void configure(IltAttacherInfoController attacherInfoController)
  {
		IltCardItemAttacherConfigurator.SymbolicAttacherConfigurator symbolicAttacherConfigurator;
    
		IltAttacherInfo symbolicInfo = attacherInfoController.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
		symbolicAttacherConfigurator = new IltPortAttacherConfigurator.SymbolicAttacherConfigurator();
		symbolicAttacherConfigurator.configure(symbolicInfo);
  }
  
  /**
   * Symbolic level configurator for the attacher.
   */
  static public class SymbolicAttacherConfigurator extends IltCardItemAttacherConfigurator.SymbolicAttacherConfigurator
  {
    public SymbolicAttacherConfigurator()
    {
    }
    
    @Override
    public void configure(IltAttacherInfo attacherInfo)
    {
      // Set up the attach strategy.
      IltDefaultAttachStrategy attachStrategy =
        new IltDefaultAttachStrategy();
        
      // ----------Installs Positions in IltDefaultAttachStrategy----------
      attachStrategy.add(IltDecorationPosition.Name);
      
      attachStrategy.add(IltDecorationPosition.AlarmLabel);


		  attachStrategy.add(IltDecorationPosition.SystemWindow);
  	
      attachStrategy.add(IltDecorationPosition.AlarmExtension);

      attachStrategy.add(IltDecorationPosition.SecStateModifier);
    
      attachStrategy.add(IltDecorationPosition.ContainerStatus);
      
      attachStrategy.add(IltDecorationPosition.InState);
    
      attachStrategy.add(IltDecorationPosition.OutState);
    
      // AlarmBalloonContents is in the strategy, but no mapper is registered for it below, so
      // IltPositionSystemMapper.mapPosition skips it unless a mapper for it was already added to
      // this info.
      attachStrategy.add(IltDecorationPosition.AlarmBalloonContents);
    
      attachStrategy.add(IltDecorationPosition.AlarmBalloon);
    
      // The strategy is installed only after all ten positions are added, while the OPC and shelf
      // configurators install theirs first.
      attacherInfo.setAttachStrategy(attachStrategy);
      
      
      // ----------Installs all the Position Mappers in the Position System Mapper----------
      IltPositionSystemMapper positionSystemMapper = attacherInfo.getPositionSystemMapper();
    
                // Registration follows the strategy's sequence, leaving out AlarmBalloonContents.
                positionSystemMapper.add(IltDecorationPosition.Name, configureName());
    
                positionSystemMapper.add(IltDecorationPosition.AlarmLabel, configureAlarmLabel());
              
    
                positionSystemMapper.add(IltDecorationPosition.SystemWindow, configureSystemWindow());
    
              
                positionSystemMapper.add(IltDecorationPosition.AlarmExtension, configureAlarmExtension());
              
                positionSystemMapper.add(IltDecorationPosition.SecStateModifier, configureSecStateModifier());
    
                positionSystemMapper.add(IltDecorationPosition.ContainerStatus, configureContainerStatus());
    
                positionSystemMapper.add(IltDecorationPosition.InState, configureInState());
              
                positionSystemMapper.add(IltDecorationPosition.OutState, configureOutState());
        
                positionSystemMapper.add(IltDecorationPosition.AlarmBalloon, configureAlarmBalloon());
              
    }
    
    protected IltDefaultPositionMapper configureAlarmExtension()
    {
    	// Builds a new mapper with a single mapping under the alarm extension predicate. That
    	// mapping attaches TopCenter to TopCenter shifted by (0, 13): no x shift and 13 along y.
    	IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();

    	IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetAlarmExtensionPredicate());
    	IltAttachmentToBase ext = 
    		new IltAttachmentToBase(IlpAttachmentLocation.TopCenter,
    																			                  IlpAttachmentLocation.TopCenter,
    																			                  new IlvPoint(0f,13f));
    	mapping.add(new IltAttachmentSetter(IltDecorationPosition.AlarmExtension,ext));
    	mapper.add(mapping);
    	return mapper;
    }
    
  }
}
