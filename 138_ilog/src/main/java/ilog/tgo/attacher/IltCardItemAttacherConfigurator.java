/*
 * Places the decorations of a card item's symbolic graphic. configure fetches the attacher info
 * for the Symbolic style and hands it to the nested configurator. That configurator fills an
 * attach strategy with an ordered list of decoration positions and registers a position mapper for
 * each one; each mapper holds a mapping made of a predicate and an attachment setter. The setters
 * get their placement from the static getters below, which are created lazily and cached in public
 * static fields. Several getters choose a placement at each call from the legend and from which
 * other decorations the graphic's container holds.
 */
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
import ilog.tgo.graphic.internal.decoration.IltStackerDecorationAdder;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltObject;
import ilog.views.IlvPoint;

public class IltCardItemAttacherConfigurator
		extends IltObjectAttacherConfigurator {

    
    public IltCardItemAttacherConfigurator()
	{
        
	}

	@Override
	public void configure(IltAttacherInfoController controller)
	{
		IltAttacherInfo aInfo;

		// Only the Symbolic style's attacher info is touched here, and a new nested configurator
		// is created on every call.
		aInfo = controller.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
		new SymbolicAttacherConfigurator().configure(aInfo);
	}

    
    /**
     * Builds the symbolic setup in one configure pass, with one configureX method per position;
     * the LED configurator subclasses it, overrides configure and configureContainerStatus, and
     * reuses configureName.
     */
    public static class SymbolicAttacherConfigurator
            extends IltObjectAttacherConfigurator.SymbolicAttacherConfigurator {

        
        public SymbolicAttacherConfigurator()
		{
            
		}

		@Override
		public void configure(IltAttacherInfo aInfo)
		{
			IltDefaultAttachStrategy aStrategy;
			IltPositionSystemMapper aMapper;

			// The strategy is built new and set on the info, replacing the one it held; the order
			// of the add calls below is the order in which doAttach visits the positions.
			aStrategy = new IltDefaultAttachStrategy();
			aInfo.setAttachStrategy(aStrategy);
			aStrategy.add(IltDecorationPosition.Name);
			aStrategy.add(IltDecorationPosition.AlarmLabel);
			aStrategy.add(IltDecorationPosition.SystemWindow);
			aStrategy.add(IltDecorationPosition.SecStateModifier);
			aStrategy.add(IltDecorationPosition.ContainerStatus);
			aStrategy.add(IltDecorationPosition.InState);
			aStrategy.add(IltDecorationPosition.OutState);
			aStrategy.add(IltDecorationPosition.AlarmBalloonContents);
			aStrategy.add(IltDecorationPosition.AlarmBalloon);

			// Each configureX call builds the mapper registered for its position on the info's
			// position system mapper.
			aMapper = aInfo.getPositionSystemMapper();
			aMapper.add(IltDecorationPosition.Name, configureName());
			aMapper.add(IltDecorationPosition.AlarmLabel, configureAlarmLabel());
			aMapper.add(IltDecorationPosition.SystemWindow, configureSystemWindow());
			aMapper.add(IltDecorationPosition.SecStateModifier, configureSecStateModifier());
			aMapper.add(IltDecorationPosition.ContainerStatus, configureContainerStatus());
			aMapper.add(IltDecorationPosition.InState, configureInState());
			aMapper.add(IltDecorationPosition.OutState, configureOutState());
			aMapper.add(IltDecorationPosition.AlarmBalloon, configureAlarmBalloon());
		}

		/**
		 * Starts from an empty mapper rather than the superclass's, with one mapping guarded by
		 * the name predicate that sets the Name attachment from the shared cached name getter.
		 */
		protected IltDefaultPositionMapper configureName()
		{
			IltDefaultPositionMapper aMapper;
			IltMapping aMapping;

			aMapper = new IltDefaultPositionMapper();
			aMapping = new IltMapping(GetNamePredicate());
			aMapping.add(new IltAttachmentSetter(
					IltDecorationPosition.Name, GetNameAttachmentGetter()));
			aMapper.add(aMapping);
            
			return aMapper;
		}

		/**
		 * Also starts from an empty mapper, so nothing from the superclass's alarm-label setup is
		 * kept.
		 */
		protected IltDefaultPositionMapper configureAlarmLabel()
		{
			IltDefaultPositionMapper aMapper;
			IltMapping aMapping;

			aMapper = new IltDefaultPositionMapper();
			aMapping = new IltMapping(GetAlarmLabelPredicate());
			aMapping.add(new IltAttachmentSetter(
					IltDecorationPosition.AlarmLabel, GetAlarmLabelAttachmentGetter()));
			aMapper.add(aMapping);
            
			return aMapper;
		}

		@Override
		protected IltDefaultPositionMapper configureSystemWindow()
		{
			IltDefaultPositionMapper aMapper;
			IltMapping aMapping;

			// Unlike configureName, this extends the superclass's mapper, so its mappings stay in
			// place and the system-window setter mapping is appended after them.
			aMapper = super.configureSystemWindow();
			aMapping = new IltMapping(GetSystemWindowPredicate());
			aMapping.add(new IltAttachmentSetter(
					IltDecorationPosition.SystemWindow, GetSystemWindowAttachmentGetter()));
			aMapper.add(aMapping);
            
			return aMapper;
		}

		@Override
		protected IltDefaultPositionMapper configureSecStateModifier()
		{
			IltDefaultPositionMapper aMapper;
			IltMapping aMapping;
			IltStackerDecorationAdder adder;

			// Extends the superclass's mapper as configureSystemWindow does, then appends one
			// mapping holding three actions.
			aMapper = super.configureSecStateModifier();
			aMapping = new IltMapping(GetSecStateModifierPredicate());
            
			// The stacker adder is keyed on the object's ObjectStateAttribute and fills the
			// SecStateModifier position; its orientation and alignment are set as raw integer
			// codes.
			adder = new IltStackerDecorationAdder(IltObject.ObjectStateAttribute,
					null, IltDecorationPosition.SecStateModifier);
			adder.setContentsOrientation(128);
			adder.setContentsAlignment(16);
			adder.addPosition(IltDecorationPosition.SecStateModifier);
			aMapping.add(adder);

			// Within the mapping, the stacker adder is added before the attachment setter, and the
			// information-window update is added last.
			aMapping.add(new IltAttachmentSetter(
					IltDecorationPosition.SecStateModifier, GetSecStateModifierAttachmentGetter()));
			aMapping.add(GetInformationWindowUpdate());

			aMapper.add(aMapping);
            
			return aMapper;
		}

		@Override
		protected IltDefaultPositionMapper configureContainerStatus()
		{
			IltDefaultPositionMapper mapper;

			// Returns the superclass's mapper unchanged; the LED configurator's override calls
			// this and appends its own mapping to the result.
			mapper = super.configureContainerStatus();
			return mapper;
		}

		/**
		 * InState and OutState each get a fresh mapper with a single predicate-guarded setter;
		 * their placement logic lives in the getters further down.
		 */
		protected IltDefaultPositionMapper configureInState()
		{
			IltDefaultPositionMapper aMapper;
			IltMapping aMapping;

			aMapper = new IltDefaultPositionMapper();
			aMapping = new IltMapping(GetInStatePredicate());
			aMapping.add(new IltAttachmentSetter(
					IltDecorationPosition.InState, GetInStateAttachmentGetter()));
			aMapper.add(aMapping);
            
			return aMapper;
		}

		protected IltDefaultPositionMapper configureOutState()
		{
			IltDefaultPositionMapper aMapper;
			IltMapping aMapping;

			aMapper = new IltDefaultPositionMapper();
			aMapping = new IltMapping(GetOutStatePredicate());
			aMapping.add(new IltAttachmentSetter(
					IltDecorationPosition.OutState, GetOutStateAttachmentGetter()));
			aMapper.add(aMapping);
            
			return aMapper;
		}

		/**
		 * The setter uses the cached balloon getter, which builds a new balloon getter on each get
		 * call.
		 */
		protected IltDefaultPositionMapper configureAlarmBalloon()
		{
			IltDefaultPositionMapper aMapper;
			IltMapping aMapping;

			aMapper = new IltDefaultPositionMapper();
			aMapping = new IltMapping(GetAlarmBalloonPredicate());
			aMapping.add(new IltAttachmentSetter(
					IltDecorationPosition.AlarmBalloon, GetAlarmBalloonAttachmentGetter()));
			aMapper.add(aMapping);
            
			return aMapper;
		}

    }	// SymbolicAttacherConfigurator

	// Attachment getters
	public static IltAttachmentToElementValueGetter _AlarmBalloonAttachmentGetter;
	/**
	 * Each of these fields is filled by its Get method on first call and returned from then on;
	 * since they are public, a getter assigned here first is the one the setters receive.
	 */
	public static IltAttachmentToElementValueGetter _AlarmLabelAttachmentGetter;
	public static IltAttachmentToElementValueGetter _NameAttachmentGetter;
	public static IltAttachmentToElementValueGetter _SystemWindowAttachmentGetter;
	public static IltAttachmentToElementValueGetter _SecStateModifierAttachmentGetter;
	public static IltAttachmentToElementValueGetter _InStateAttachmentGetter;
	public static IltAttachmentToElementValueGetter _OutStateAttachmentGetter;
	/**
	 * The alarm-label getter reads this at every call, so a change applies to attachments computed
	 * afterward.
	 */
	public static float ALARM_COUNT_OFFSET = 3F;
	/**
	 * Used as both dx and dy by the system-window and secondary-state getters; at its default of
	 * 0, only the secondary-state getter's fixed 2-unit shifts remain.
	 */
	public static float SECSTATE_STACKER_OFFSET = 0F;

	public static IltAttachmentToElementValueGetter GetAlarmBalloonAttachmentGetter()
	{
		if (_AlarmBalloonAttachmentGetter == null) {
			_AlarmBalloonAttachmentGetter = new IltAttachmentToElementValueGetter() {
                @Override
                public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                    // Defaults for the no-label case: a null position makes the balloon attach to
                    // the base, with distances 6 and 3.
                    IltDecorationPosition position = null;
                    float dx = 6;
                    float dy = 3;

                    // When the alarm-label predicate holds, the balloon attaches to the AlarmLabel
                    // element instead, with the smaller distances 1 and 2.
                    if (GetAlarmLabelPredicate().isValid(object, graphic)) {
                        position = IltDecorationPosition.AlarmLabel;
                        dx = 1;
                        dy = 2;
                    }
                    // Balloon position 0 is none of the values the factory accepts, so the
                    // legend's AlarmBalloonPosition picks the side; for example, legend 8 with no
                    // alarm label gives a base attachment with offset (-6, -3).
                    return CreateAlarmBalloonAttachmentGetter(position, 0, dx, dy).get(object, graphic);
                }
            };
		}
		return _AlarmBalloonAttachmentGetter;
	}

	public static IltAttachmentToElementValueGetter GetAlarmLabelAttachmentGetter()
	{
		if (_AlarmLabelAttachmentGetter == null) {
			_AlarmLabelAttachmentGetter = new IltAttachmentToElementValueGetter() {
                @Override
                public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                    // A new base attachment is returned on each call, from BottomCenter to
                    // TopCenter, shifted along x by ALARM_COUNT_OFFSET (3 by default).
                    return new IltAttachmentToBase(IlpAttachmentLocation.BottomCenter,
                        IlpAttachmentLocation.TopCenter, new IlvPoint(ALARM_COUNT_OFFSET, 0));
                }
            };
		}
		return _AlarmLabelAttachmentGetter;
	}

	public static IltAttachmentToElementValueGetter GetNameAttachmentGetter()
	{
		if (_NameAttachmentGetter == null) {
			_NameAttachmentGetter = CreateNameAttachmentGetter(null, 3, true);
		}
		return _NameAttachmentGetter;
	}

	public static IltAttachmentToElementValueGetter GetSystemWindowAttachmentGetter()
	{
		if (_SystemWindowAttachmentGetter == null) {
			_SystemWindowAttachmentGetter = new IltAttachmentToElementValueGetter() {
                @Override
                public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                    float dx = SECSTATE_STACKER_OFFSET;
                    float dy = SECSTATE_STACKER_OFFSET;
                    IltDecorationContainer aContainer;
                    int aSide;

                    // Placement depends on two facts read at call time: whether the container
                    // holds any SecStateModifier decoration, and whether the legend's
                    // SecondaryStateStackerPosition equals 8.
                    aContainer = graphic.getCompositeGraphic().getDecorationContainer();
                    aSide = graphic.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);

                    // With a modifier present, the window goes to the base's TopRight or
                    // BottomRight, otherwise to RightCenter; the side value picks BottomLeft
                    // versus TopLeft as the second location, and the result always attaches to the
                    // base, never to the modifier.
                    if (aContainer.countDecorations(IltDecorationPosition.SecStateModifier) > 0) {
                        if (aSide == 8)
                            return new IltAttachmentToBase(IlpAttachmentLocation.TopRight,
                                    IlpAttachmentLocation.BottomLeft, new IlvPoint(dx, dy));
                        else
                            return new IltAttachmentToBase(IlpAttachmentLocation.BottomRight,
                                    IlpAttachmentLocation.TopLeft, new IlvPoint(dx, dy));
                    } else {
                        if (aSide == 8)
                            return new IltAttachmentToBase(IlpAttachmentLocation.RightCenter,
                                    IlpAttachmentLocation.BottomLeft, new IlvPoint(dx, dy));
                        else
                            return new IltAttachmentToBase(IlpAttachmentLocation.RightCenter,
                                    IlpAttachmentLocation.TopLeft, new IlvPoint(dx, dy));
                    }
                }
            };
		}
		return _SystemWindowAttachmentGetter;
	}

	public static IltAttachmentToElementValueGetter GetOutStateAttachmentGetter()
	{
		if (_OutStateAttachmentGetter == null) {
			_OutStateAttachmentGetter = new IltAttachmentToElementValueGetter() {
                @Override
                public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                    // Each call returns a new attachment with the same arguments: LeftCenter to
                    // RightCenter, 2 units along x.
                    return new IltAttachmentToBase(IlpAttachmentLocation.LeftCenter,
                        IlpAttachmentLocation.RightCenter, new IlvPoint(2, 0));
                }
            };
		}
		return _OutStateAttachmentGetter;
	}

	public static IltAttachmentToElementValueGetter GetSecStateModifierAttachmentGetter()
	{
		if (_SecStateModifierAttachmentGetter == null) {
			_SecStateModifierAttachmentGetter = new IltAttachmentToElementValueGetter() {
                @Override
                public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                    float dx = SECSTATE_STACKER_OFFSET;
                    float dy = SECSTATE_STACKER_OFFSET;
                    IltDecorationContainer aContainer;
                    int aSide;

                    aContainer = graphic.getCompositeGraphic().getDecorationContainer();
                    aSide = graphic.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);

                    // Mirrors the system-window getter: when a SystemWindow decoration exists, the
                    // modifier attaches to that element, and with the default zero offset, side 8
                    // gives BottomCenter/TopCenter with (0, -2) while any other side gives
                    // TopCenter/BottomCenter with (0, 2).
                    if (aContainer.countDecorations(IltDecorationPosition.SystemWindow) > 0) {
                        if (aSide == 8)
                            return new IltAttachmentToElement(IltDecorationPosition.SystemWindow,
                                    IlpAttachmentLocation.BottomCenter, IlpAttachmentLocation.TopCenter,
                                    new IlvPoint(dx, dy - 2));
                        else
                            return new IltAttachmentToElement(IltDecorationPosition.SystemWindow,
                                    IlpAttachmentLocation.TopCenter, IlpAttachmentLocation.BottomCenter,
                                    new IlvPoint(dx, dy + 2));
                    } else {
                        // Without a system window, it uses the same base RightCenter placements as
                        // the window getter's no-modifier branch.
                        if (aSide == 8)
                            return new IltAttachmentToBase(IlpAttachmentLocation.RightCenter,
                                    IlpAttachmentLocation.BottomLeft, new IlvPoint(dx, dy));
                        else
                            return new IltAttachmentToBase(IlpAttachmentLocation.RightCenter,
                                    IlpAttachmentLocation.TopLeft, new IlvPoint(dx, dy));
                    }
                }
            };
		}
		return _SecStateModifierAttachmentGetter;
	}

	public static IltAttachmentToElementValueGetter GetInStateAttachmentGetter()
	{
		if (_InStateAttachmentGetter == null) {
			_InStateAttachmentGetter = new IltAttachmentToElementValueGetter() {
                @Override
                public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                    IltDecorationContainer aContainer;
                    int aSide;

                    aContainer = graphic.getCompositeGraphic().getDecorationContainer();

                    // The side is read only when a SecStateModifier decoration exists, because
                    // only then is InState attached to that element: side 8 gives (0, -2), and any
                    // other side gives (0, 2).
                    if (aContainer.countDecorations(IltDecorationPosition.SecStateModifier) > 0) {
                        aSide = graphic.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);
                        if (aSide != 8) {
                            return new IltAttachmentToElement(IltDecorationPosition.SecStateModifier,
                                IlpAttachmentLocation.TopCenter, IlpAttachmentLocation.BottomCenter,
                                new IlvPoint(0, 2));

                        } else {
                            return new IltAttachmentToElement(IltDecorationPosition.SecStateModifier,
                                IlpAttachmentLocation.BottomCenter, IlpAttachmentLocation.TopCenter,
                                new IlvPoint(0, -2));
                        }
                    } else {
                        // Without a modifier, InState sits on the base's RightCenter/LeftCenter
                        // pair, 2 units back along x.
                        return new IltAttachmentToBase(IlpAttachmentLocation.RightCenter,
                                IlpAttachmentLocation.LeftCenter, new IlvPoint(-2, 0));
                    }
                }
            };
		}
		return _InStateAttachmentGetter;
	}

	/**
	 * Returns a new getter that captures the four arguments, so a fixed position and distances can
	 * be baked in while balloon position 0 leaves the side to the legend.
	 */
	public static IltAttachmentToElementValueGetter CreateAlarmBalloonAttachmentGetter(
			final IltDecorationPosition decorationPosition, final int balloonPosition,
			final float distFromAlarmLabelX, final float distFromAlarmLabelY)
	{
		return new IltAttachmentToElementValueGetter() {
            @Override
            public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                IlpAttachmentLocation aLoc;
                IlpAttachmentLocation oLoc;
                IlvPoint anOffset = new IlvPoint();
                int st;

                // Use the given position if it is a known one, else the legend's
                if (balloonPosition == 4
                    || balloonPosition == 1
                    || balloonPosition == 2
                    || balloonPosition == 8) {
                    st = balloonPosition;
                } else {
                    st = graphic.getLegend().getInteger(IltObject.AlarmBalloonPosition);
                }
                // Every case anchors at HotSpot and differs only in the second location and the
                // offset signs; cases 1 and 2 use distFromAlarmLabelY for the x offset and leave y
                // at 0, so distFromAlarmLabelX has no effect there.
                switch (st) {
                    case 1:
                        aLoc = IlpAttachmentLocation.HotSpot;
                        oLoc = IlpAttachmentLocation.LeftCenter;
                        anOffset.x = distFromAlarmLabelY;
                        anOffset.y = 0;
                        break;
                    case 2:
                        aLoc = IlpAttachmentLocation.HotSpot;
                        oLoc = IlpAttachmentLocation.RightCenter;
                        anOffset.x = -distFromAlarmLabelY;
                        anOffset.y = 0;
                        break;
                    case 8:
                        aLoc = IlpAttachmentLocation.HotSpot;
                        oLoc = IlpAttachmentLocation.BottomRight;
                        anOffset.x = -distFromAlarmLabelX;
                        anOffset.y = -distFromAlarmLabelY;
                        break;
                    // A legend value outside 1, 2, 4 and 8 falls through to the case 4 placement,
                    // TopRight with offset (-dx, +dy).
                    default:
                    case 4:
                        aLoc = IlpAttachmentLocation.HotSpot;
                        oLoc = IlpAttachmentLocation.TopRight;
                        anOffset.x = -distFromAlarmLabelX;
                        anOffset.y = distFromAlarmLabelY;
                        break;
                }

                // A null decorationPosition gives an attachment relative to the base; otherwise
                // the attachment is relative to that decoration element, as with AlarmLabel from
                // the balloon getter.
                if (decorationPosition == null) {
                    return new IltAttachmentToBase(aLoc, oLoc, anOffset);
                } else {
                    return new IltAttachmentToElement(decorationPosition, aLoc, oLoc, anOffset);
                }
            }
        };
	}

}
