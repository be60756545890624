package ilog.tgo.attacher;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.tgo.graphic.internal.IltAttachmentSetter;
import ilog.tgo.graphic.internal.IltAttachmentToBase;
import ilog.tgo.graphic.internal.IltAttachmentToElementValueGetter;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.mapper.IltMapping;
import ilog.views.IlvPoint;

/**
 * Attacher configurator for {@link ilog.tgo.model.IltBTS IltBTS} attachers.
 * It inherits from {@link ilog.tgo.attacher.IltObjectAttacherConfigurator IltObjectAttacherConfigurator}
 * and changes the <i>Name</i> and <i>ContainerStatus</i> attachments.
 */
public class IltBTSAttacherConfigurator extends IltObjectAttacherConfigurator {
	
	/**
	 * Configures {@link ilog.tgo.model.IltBTS IltBTS} attachers.
	 * @param aInfo Attacher info
	 */
	@Override
	public void configure(IltAttacherInfoController aInfo) {
		// Each representation style has its own attacher info. Symbolic and Logical are configured
		// separately, and any other style keeps what it already had.
		IltAttacherInfo info = aInfo.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
		// Symbolic Style
		new SymbolicAttacherConfigurator().configure(info);
		
		// LogicalStyle
		info = aInfo.getAttacherInfo(IltGraphicRepresentationStyle.Logical);
		new LogicalAttacherConfigurator().configure(info);
	}
	
	/**
	 * Configurator of the symbolic attacher.
	 */
	public static class SymbolicAttacherConfigurator extends IltObjectAttacherConfigurator.SymbolicAttacherConfigurator{

		/**
		 * Configures the default strategy and mappers.
		 * @param aInfo  Attacher info object.
		 */
		@Override
		public void configure(IltAttacherInfo aInfo) {
			// super.configure is not called, so this strategy replaces the inherited symbolic one
			// and lists only Name and ContainerStatus.
			IltDefaultAttachStrategy strategy = new IltDefaultAttachStrategy();
			aInfo.setAttachStrategy(strategy);
			strategy.add(IltDecorationPosition.Name);
			strategy.add(IltDecorationPosition.ContainerStatus);
			
			// Only the Name and ContainerStatus mappers are registered here, matching the
			// positions listed in the strategy.
			IltPositionSystemMapper mapper = aInfo.getPositionSystemMapper();
			mapper.add(IltDecorationPosition.Name, configureName());
			mapper.add(IltDecorationPosition.ContainerStatus, configureContainerStatus());
		}
		
		/**
		 * @return Default Name mapper
		 */
		protected IltDefaultPositionMapper configureName() {
			// The mapper is built fresh rather than from super, so the Name mapping uses only the
			// BTS getter below.
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltMapping nameMapping = new IltMapping(IltObjectAttacherConfigurator.GetNamePredicate());
			nameMapping.add(new IltAttachmentSetter(IltDecorationPosition.Name, 
					IltBTSAttacherConfigurator.GetNameAttachmentGetter()));
			mapper.add(nameMapping); 
			return mapper;
		}		
		
		/**
		 * @return Default ContainerStatus mapper
		 */
		@Override
		protected IltDefaultPositionMapper configureContainerStatus() {
			// The inherited ContainerStatus mappings are kept, and this mapping is appended after
			// them with BottomLeft and TopRight paired at an offset of (0, 4).
			IltDefaultPositionMapper mapper = super.configureContainerStatus();
			IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetContainerStatusPredicate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.ContainerStatus, 
					new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft, IlpAttachmentLocation.TopRight, new IlvPoint(0.f, 4.f))));
			mapper.add(mapping);
			return mapper;
		}
	}

	/**
	 * Configurator of the logical attacher.
	 */
	public static class LogicalAttacherConfigurator extends IltObjectAttacherConfigurator.LogicalAttacherConfigurator{

		/**
		 * Configures the default strategy.
		 * @param aInfo  Attacher info object.
		 */
		@Override
		public void configure(IltAttacherInfo aInfo) {
			// The logical style gets a strategy only, and no mappers are registered. Positions are
			// listed in the order Name, SystemWindow, ContainerStatus.
			IltDefaultAttachStrategy strategy = new IltDefaultAttachStrategy();
			aInfo.setAttachStrategy(strategy);
			strategy.add(IltDecorationPosition.Name);
			strategy.add(IltDecorationPosition.SystemWindow);
			strategy.add(IltDecorationPosition.ContainerStatus);
		}
	}
 
	public static IltAttachmentToElementValueGetter _NameAttachmentGetter;
	
	/**
	 * @return IltAttachmentToElementValueGetter  for the <i>Name</i> part used by the {@link ilog.tgo.model.IltBTS IltBTS} attachers.
	 */
	public static IltAttachmentToElementValueGetter GetNameAttachmentGetter() {
		// The getter is created on the first call and shared afterwards. Assigning the public
		// field replaces it for all later calls.
		if (_NameAttachmentGetter == null) {
			_NameAttachmentGetter = CreateNameAttachmentGetter(null, 3, true);
		}
		return _NameAttachmentGetter;
	}
}
