/*
 * Configures decoration attachment for shelves in both representation styles. configure reuses one
 * variable for the symbolic attacher info and then the logical one, passing each to its nested
 * configurator. The logical strategy lists name, system window and container status. The symbolic
 * strategy lists only container status and registers a single mapper for it.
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
 * Configurator for Shelf attachments. Configures the symbolic
 * and the logical representation styles.
 */
public class IltShelfAttacherConfigurator extends IltObjectAttacherConfigurator
{  
  @Override
  public void configure(IltAttacherInfoController attacherInfoController)
  {
		IltObjectAttacherConfigurator.SymbolicAttacherConfigurator symbolicAttacherConfigurator;
		IltObjectAttacherConfigurator.LogicalAttacherConfigurator logicalAttacherConfigurator;
    
		IltAttacherInfo info = attacherInfoController.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
		symbolicAttacherConfigurator = new IltShelfAttacherConfigurator.SymbolicAttacherConfigurator();
		symbolicAttacherConfigurator.configure(info);
    
    info = attacherInfoController.getAttacherInfo(IltGraphicRepresentationStyle.Logical);
		logicalAttacherConfigurator = new IltShelfAttacherConfigurator.LogicalAttacherConfigurator();
		logicalAttacherConfigurator.configure(info);
    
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
    public void configure(IltAttacherInfo attachInfo)
    {
      // set the strategy.
      IltDefaultAttachStrategy attachStrategy =
        new IltDefaultAttachStrategy();
      // The strategy is attached before positions are added, and the adds update that same object.
      attachInfo.setAttachStrategy(attachStrategy);
      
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
    public void configure(IltAttacherInfo attachInfo)
    {
      // Symbolic shelves list only ContainerStatus, so name and system window are not part of this
      // strategy.
      IltDefaultAttachStrategy attachStrategy =
        new IltDefaultAttachStrategy();
      attachInfo.setAttachStrategy(attachStrategy);
      
      attachStrategy.add(IltDecorationPosition.ContainerStatus);
      
      IltPositionSystemMapper positionSystemMapper = attachInfo.getPositionSystemMapper();
      
      // The mapper registered here is the one built by the override below, which extends the
      // inherited mapper.
      positionSystemMapper.add(IltDecorationPosition.ContainerStatus, configureContainerStatus());
    }
    
    @Override
    protected IltDefaultPositionMapper configureContainerStatus()
    {
      // Adds one mapping under the container status predicate that uses the BottomLeft and
      // TopRight locations with an offset of (0, 4): no x shift and 4 along y, against (-4, 4) for
      // OPC objects.
      IltDefaultPositionMapper mapper = super.configureContainerStatus();
      
      IltMapping mapping;
    
			mapping = new IltMapping(GetContainerStatusPredicate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.ContainerStatus,
					                                new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft,
																			    		      IlpAttachmentLocation.TopRight, 
                                            new IlvPoint(0f, 4f))));
	    mapper.add(mapping);

      return mapper;    
    }  
  }
}
