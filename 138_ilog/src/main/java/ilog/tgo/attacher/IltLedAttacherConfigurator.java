/*
 * Sets up attachments for an LED card item in two representation styles. For Symbolic, the nested
 * configurator keeps only the Name and ContainerStatus positions; it reuses the card item's name
 * mapper and extends its container-status mapper with a fixed corner placement. For Logical, it
 * only installs a strategy that lists the same two positions.
 */
package ilog.tgo.attacher;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.tgo.graphic.internal.IltAttachmentSetter;
import ilog.tgo.graphic.internal.IltAttachmentToBase;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.mapper.IltMapping;
import ilog.views.IlvPoint;

public class IltLedAttacherConfigurator extends IltCardItemAttacherConfigurator
{
    @Override
    public void configure(IltAttacherInfoController controller)
	{
		IltAttacherInfo aInfo;

		// Unlike the card-item parent, both the Symbolic and the Logical attacher infos are
		// configured, each by its own nested configurator.
		aInfo = controller.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
		new SymbolicAttacherConfigurator().configure(aInfo);

		aInfo = controller.getAttacherInfo(IltGraphicRepresentationStyle.Logical);
		new LogicalAttacherConfigurator().configure(aInfo);
	}
    
	public static class SymbolicAttacherConfigurator
			extends IltCardItemAttacherConfigurator.SymbolicAttacherConfigurator {

    @Override
    public void configure(IltAttacherInfo aInfo)
	{
		IltDefaultAttachStrategy aStrategy;
		IltPositionSystemMapper aMapper;

		// Builds its own strategy instead of the card item's nine-position one, so doAttach visits
		// only Name and ContainerStatus for this style.
		aStrategy = new IltDefaultAttachStrategy();
		aInfo.setAttachStrategy(aStrategy);
		aStrategy.add(IltDecorationPosition.Name);
		aStrategy.add(IltDecorationPosition.ContainerStatus);
        
		aMapper = aInfo.getPositionSystemMapper();
		aMapper.add(IltDecorationPosition.Name, configureName());
		aMapper.add(IltDecorationPosition.ContainerStatus, configureContainerStatus());
	}

    @Override
    protected IltDefaultPositionMapper configureContainerStatus()
	{
		IltDefaultPositionMapper aMapper;
		IltMapping aMapping;

		// The card item's configureContainerStatus returns the superclass mapper unchanged, so
		// this mapping is appended to that.
		aMapper = super.configureContainerStatus();
		aMapping = new IltMapping(GetContainerStatusPredicate());

		// Pairs BottomLeft with TopRight at offset (-4, -4); this one attachment object is built
		// here and handed straight to the setter, instead of coming from a getter at attach time.
		IltAttachmentToBase attachment =  new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft,
				IlpAttachmentLocation.TopRight, new IlvPoint(-4, -4));
		aMapping.add(new IltAttachmentSetter(IltDecorationPosition.ContainerStatus, attachment));

		aMapper.add(aMapping);
        
		return aMapper;
	}

    }	// SymbolicAttacherConfigurator

	public static class LogicalAttacherConfigurator
			extends IltObjectAttacherConfigurator.LogicalAttacherConfigurator {

    @Override
    public void configure(IltAttacherInfo aInfo)
	{
		IltDefaultAttachStrategy aStrategy;

		// Only the strategy is set here; this method registers no mapper for either position, and
		// doAttach skips any position that lacks one.
		aStrategy = new IltDefaultAttachStrategy();
		aInfo.setAttachStrategy(aStrategy);
		aStrategy.add(IltDecorationPosition.Name);
		aStrategy.add(IltDecorationPosition.ContainerStatus);
	}
	}

}
