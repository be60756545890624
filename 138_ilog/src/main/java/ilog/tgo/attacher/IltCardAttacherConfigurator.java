package ilog.tgo.attacher;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.internal.IltAttachmentSetter;
import ilog.tgo.graphic.internal.IltAttachmentToBase;
import ilog.tgo.graphic.internal.IltAttachmentToElement;
import ilog.tgo.graphic.internal.IltAttachmentToElementValueGetter;
import ilog.tgo.graphic.internal.IltDecorationContainer;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltObject;
import ilog.views.IlvPoint;

/**
 * Attacher configurator for {@link ilog.tgo.model.IltCard IltCard} attachers.
 * It inherits from {@link ilog.tgo.attacher.IltShelfItemAttacherConfigurator IltShelfItemAttacherConfigurator}
 * and changes the <i>SystemWindow</i>, <i>SecStateModifier</i> and <i>ContainerStatus</i> attachments.
 */
public class IltCardAttacherConfigurator extends IltShelfItemAttacherConfigurator {

	/**
	 * Configures {@link ilog.tgo.model.IltCard IltCard} attachers.
	 * @param aInfo Attacher info
	 */
	@Override
	public void configure(IltAttacherInfoController aInfo) {
		// Only the symbolic style is configured for cards. The logical attacher info is left
		// unchanged.
		IltAttacherInfo info = aInfo.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
		new SymbolicAttacherConfigurator().configure(info);
	}

	/**
	 * Configurator of the symbolic attacher.
	 */
	public static class SymbolicAttacherConfigurator extends IltShelfItemAttacherConfigurator.SymbolicAttacherConfigurator {

		/**
		 * Configures mappers.
		 * @param aInfo  Attacher info object.
		 */
		@Override
		public void configure(IltAttacherInfo aInfo) {
			// No strategy is set here, so the strategy already on the info stays in effect. Only
			// these three mappers are replaced.
			IltPositionSystemMapper mapper = aInfo.getPositionSystemMapper();
			mapper.add(IltDecorationPosition.SystemWindow, configureSystemWindow());
			mapper.add(IltDecorationPosition.SecStateModifier, configureSecStateModifier());
			mapper.add(IltDecorationPosition.ContainerStatus, configureContainerStatus());
		}
		
		/**
		 * @return Default SystemWindow mapper
		 */
		@Override
		protected IltDefaultPositionMapper configureSystemWindow() {
			// The inherited SystemWindow mappings are kept, and the card mapping is appended after
			// them.
			IltDefaultPositionMapper mapper = super.configureSystemWindow();
			
			IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetSystemWindowPredicate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.SystemWindow, IltCardAttacherConfigurator.GetSystemWindowAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}
		
		/**
		 * @return Default SecStateModifier mapper
		 */
		@Override
		protected IltDefaultPositionMapper configureSecStateModifier() {
			IltDefaultPositionMapper mapper = super.configureSecStateModifier();
			IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetSecStateModifierPredicate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.SecStateModifier, IltCardAttacherConfigurator.GetSecStateModifierAttachmentGetter()));
			// The information window update is added to the same mapping, so it is applied under
			// the same predicate as the SecStateModifier setter.
			mapping.add(IltObjectAttacherConfigurator.GetInformationWindowUpdate());
			mapper.add(mapping);
			return mapper;
		}
		
		/**
		 * @return Default ContainerStatus mapper
		 */
		@Override
		protected IltDefaultPositionMapper configureContainerStatus() {
			// The inherited mappings are kept, and this one pairs TopRight with TopRight at an
			// offset of (-1, 1).
			IltDefaultPositionMapper mapper = super.configureContainerStatus();
			IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetContainerStatusPredicate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.ContainerStatus, 
					new IltAttachmentToBase(IlpAttachmentLocation.TopRight, IlpAttachmentLocation.TopRight, new IlvPoint(-1.f, 1.f))));
			mapper.add(mapping);
			return mapper;
		}
	}
 
	public static IltAttachmentToElementValueGetter _SecStateModifierAttachmentGetter;
	
	/**
	 * @return IltAttachmentToElementValueGetter  for the <i>SecStateModifier</i> part used by the {@link ilog.tgo.model.IltCard IltCard} attachers.
	 */
	public static IltAttachmentToElementValueGetter GetSecStateModifierAttachmentGetter() {
		if (_SecStateModifierAttachmentGetter == null) {
			// The getter is created once with an offset of 3 and reused by every later call until
			// the public field is reassigned.
			_SecStateModifierAttachmentGetter = IltShelfItemAttacherConfigurator.createOffsetAttachmentGetter(3.f);
		}
		return _SecStateModifierAttachmentGetter;
	}
	
	public static IltAttachmentToElementValueGetter _SystemWindowAttachmentGetter;
	
	/**
	 * @return IltAttachmentToElementValueGetter  for the <i>SystemWindow</i> part used by the {@link ilog.tgo.model.IltCard IltCard} attachers.
	 */
	public static IltAttachmentToElementValueGetter GetSystemWindowAttachmentGetter() {
		// The getter is built lazily on the first call and then shared by all card mappings.
		if (_SystemWindowAttachmentGetter == null) {
			// If there is no alarm label, the SystemWindow decoration is
			// attached with the shelf item alarm label attachment getter.
			_SystemWindowAttachmentGetter = new IltAttachmentToElementValueGetter() {

				public IltAttachmentToElement get(IltObject object, IltGraphic element) {
					IltAttachmentToElement attachment = null;
					// The element must belong to a composite graphic that has a decoration
					// container, because the AlarmLabel count is read from that container.
					IltDecorationContainer dc = element.getCompositeGraphic().getDecorationContainer();
					// A count of zero selects the shelf-item alarm label getter.
					if (dc.countDecorations(IltDecorationPosition.AlarmLabel) == 0) {
						attachment = IltShelfItemAttacherConfigurator.GetAlarmLabelAttachmentGetter().get(object, element);
					} else {
						attachment = IltShelfItemAttacherConfigurator.GetSystemWindowAttachmentGetter().get(object, element);
					}
					return attachment;
				}
			};
		}
		return _SystemWindowAttachmentGetter;
	}
}
