/*
 * Sets up where each decoration of a group graphic is attached, for the symbolic and the logical
 * representation styles, by filling each style's attacher info with an attach strategy and
 * per-position mappers. Each mapper holds mappings that pair a predicate on the object and its
 * graphic with the updates and attachment setters to run when it holds. Most attachment getters
 * call findDecorationPosition, so a decoration attaches either to the group's base, when it is the
 * first decoration found, or beside the first decoration found in a fixed priority order. Shared
 * predicates, updates and getters are created lazily on first request and cached in static fields,
 * so every graphic and both nested configurators reuse the same instances.
 */
package ilog.tgo.attacher;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltGraphicManager;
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
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.decoration.IltAlarmBalloonDecoration;
import ilog.tgo.graphic.internal.decoration.IltPlinthDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltStackerDecorationAdder;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.mapper.IltPredicate;
import ilog.tgo.model.IltGroup;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltPolyGroup;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

import java.awt.Insets;
import java.util.Collection;

/**
 * Configures how the decorations of group objects are attached, for the
 * symbolic and the logical graphic representations.
 */
public class IltGroupAttacherConfigurator extends IltObjectAttacherConfigurator {

	/**
	 * Horizontal distance used by the alarm balloon adjustment update; it is applied negated, so
	 * with the default 6 the balloon pointer's reference X sits 6 units left of the reference
	 * decoration's RightCenter.
	 */
	public static int ALARM_BALLOON_OFFSET = 6;

	// ---------------------------------------------------------------------------

	public IltGroupAttacherConfigurator() {

	}

	// ---------------------------------------------------------------------------

	@Override
	public void configure(IltAttacherInfoController infoController) {
		// Each representation style has its own attacher info, so the symbolic and logical rules
		// are set up separately by fresh nested configurators and cannot overwrite each other.
		IltAttacherInfo attacherInfo = infoController
				.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
		(new SymbolicAttacherConfigurator()).configure(attacherInfo);
		IltAttacherInfo attacherInfoLogical = infoController
				.getAttacherInfo(IltGraphicRepresentationStyle.Logical);
		(new LogicalAttacherConfigurator()).configure(attacherInfoLogical);
	}

	/**
	 * Symbolic-style rules: an attach strategy listing every decoration position a group can show,
	 * plus one position mapper per position.
	 */
	public static class SymbolicAttacherConfigurator extends
			IltObjectAttacherConfigurator.SymbolicAttacherConfigurator {

		public SymbolicAttacherConfigurator() {
		}

		// ---------------------------------------------------------------------------

		@Override
		public void configure(IltAttacherInfo attacherInfo) {
			// The strategy is installed on the attacher info before positions are added to it, so
			// the info holds the same strategy object that is filled below.
			IltDefaultAttachStrategy strategy = new IltDefaultAttachStrategy();
			attacherInfo.setAttachStrategy(strategy);
			// Positions are added in the same priority order that findDecorationPosition searches,
			// with the two alarm balloon positions placed before Shortcut.
			strategy.add(IltDecorationPosition.Gravity);
			strategy.add(IltDecorationPosition.Icon);
			strategy.add(IltDecorationPosition.SecStateModifier);
			strategy.add(IltDecorationPosition.ContainerStatus);
			strategy.add(IltDecorationPosition.SystemWindow);
			strategy.add(IltDecorationPosition.Name);
			strategy.add(IltDecorationPosition.InState);
			strategy.add(IltDecorationPosition.OutState);
			strategy.add(IltDecorationPosition.AlarmBalloonContents);
			strategy.add(IltDecorationPosition.AlarmBalloon);
			strategy.add(IltDecorationPosition.Shortcut);
			IltPositionSystemMapper mapper = attacherInfo
					.getPositionSystemMapper();
			// Each mapper registered here is keyed by its decoration position; a position added to
			// the strategy above gets its rules only from the mapper registered for it.
			mapper.add(IltDecorationPosition.Gravity, configureGravity());
			mapper.add(IltDecorationPosition.Icon, configureIcon());
			mapper
					.add(IltDecorationPosition.SecStateModifier,
							configureSecStateModifier());
			mapper.add(IltDecorationPosition.ContainerStatus,
					configureContainerStatus());
			mapper.add(IltDecorationPosition.Name, configureName());
			mapper.add(IltDecorationPosition.SystemWindow,
					configureSystemWindow());
			mapper.add(IltDecorationPosition.InState, configureInState());
			mapper.add(IltDecorationPosition.OutState, configureOutState());
			mapper.add(IltDecorationPosition.AlarmBalloonContents,
					configureAlarmBalloonContents());
			mapper.add(IltDecorationPosition.AlarmBalloon, configureAlarmBalloon());
			mapper.add(IltDecorationPosition.Shortcut, configureShortcut());
		}

		/**
		 * Builds two mappings with complementary predicates, so for any object exactly one of them
		 * matches: with a visible plinth and gravity-related decorations, or without them.
		 */
		protected IltDefaultPositionMapper configureGravity() {
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();

			// When the gravity predicate holds, the system window position is recomputed, the
			// plinth is rebuilt around its contents, and the Gravity decoration is then attached
			// to the group's base or to the first decoration found.
			IltMapping mapping = new IltMapping(
					IltGroupAttacherConfigurator.GetGravityPredicate());
			mapping.add(CreateSystemWindowUpdate(GetSystemWindowPositionGetter()));
			mapping.add(GetPlinthGraphicUpdate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.Gravity,
					GetCenterAttachmentGetter(IltDecorationPosition.Gravity)));
			mapper.add(mapping);
			// Without a plinth only the system window position is updated
			IltPredicate noGravityPredicate = new IltPredicate() {
				// Negating the shared gravity predicate keeps the two mappings exact opposites, so
				// a change to GetGravityPredicate moves both branches together.
				public boolean isValid(IltObject source, IltGraphic target) {
					return !GetGravityPredicate().isValid(source, target);
				}
			};
			IltMapping mapping2 = new IltMapping(noGravityPredicate);
			mapping2.add(CreateSystemWindowUpdate(GetSystemWindowPositionGetter()));
			mapper.add(mapping2);
			return mapper;
		}

		/**
		 * Only graphics that carry an Icon decoration get a mapping; the icon then attaches either
		 * to the base or above the first decoration found, as decided by IconAttachmentGetter.
		 */
		protected IltDefaultPositionMapper configureIcon() {
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltMapping mapping = new IltMapping(
					IltGroupAttacherConfigurator.GetIconPredicate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.Icon,
					GetIconAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}

		@Override
		protected IltDefaultPositionMapper configureSecStateModifier() {
			// Starts from the mapper built by the superclass and appends a group-specific mapping
			// to it, so the inherited rules for this position are kept.
			IltDefaultPositionMapper mapper = super.configureSecStateModifier();
			IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator
					.GetSecStateModifierPredicate());
			// Picks the stacker's contents alignment from the legend's stacker position: 4 when
			// that position is 8, and 8 for any other value.
			IltIntegerValueGetter alignmentGetter = new IltIntegerValueGetter() {
				public int get(IltObject object, IltGraphic target) {
					final int stackerPosition = target.getLegend().getInteger(
							IltObject.SecondaryStateStackerPosition);
					if (stackerPosition == 8)
						return 4;
					else
						return 8;
				}
			};
			// Stacks the SecStateModifier decorations of the object state attribute; the alignment
			// is read per graphic through the getter rather than fixed once here.
			IltStackerDecorationAdder stackerAdder = new IltStackerDecorationAdder(
					IltObject.ObjectStateAttribute, null,
					IltDecorationPosition.SecStateModifier);
			stackerAdder.setContentsOrientation(96);
			stackerAdder.setContentsAlignment(alignmentGetter);
			stackerAdder.addPosition(IltDecorationPosition.SecStateModifier);
			mapping.add(stackerAdder);
			mapping.add(new IltAttachmentSetter(
					IltDecorationPosition.SecStateModifier,
					GetSecStateModifierAttachmentGetter()));
			// After the modifier is attached, the information window position is recomputed,
			// because GetInformationWindowPositionGetter depends on which Gravity and SystemWindow
			// decorations exist.
			mapping
					.add(CreateInformationWindowUpdate(GetInformationWindowPositionGetter()));
			mapper.add(mapping);
			return mapper;
		}

		@Override
		protected IltDefaultPositionMapper configureContainerStatus() {
			// Like configureSecStateModifier, this extends the inherited mapper instead of
			// replacing it.
			IltDefaultPositionMapper mapper = super.configureContainerStatus();
			IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator
					.GetContainerStatusPredicate());
			mapping.add(new IltAttachmentSetter(
					IltDecorationPosition.ContainerStatus,
					GetContainerStatusAttachmentGetter()));

			mapper.add(mapping);
			return mapper;
		}

		/**
		 * Name attachment is delegated to NameAttachmentGetter, which falls back to the inherited
		 * name attachment rules when the name is not the first decoration found.
		 */
		protected IltDefaultPositionMapper configureName() {
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator
					.GetNamePredicate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.Name,
					GetNameAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}

		@Override
		protected IltDefaultPositionMapper configureSystemWindow() {
			// A new mapper replaces the inherited one; the system window attaches beside the first
			// decoration found, or to the base when it is first itself.
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltMapping mapping = new IltMapping(
					IltObjectAttacherConfigurator.GetSystemWindowPredicate());
			mapping.add(new IltAttachmentSetter(
					IltDecorationPosition.SystemWindow,
					GetSystemWindowAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}

		protected IltDefaultPositionMapper configureInState() {
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator
					.GetInStatePredicate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.InState,
					GetInStateAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}

		protected IltDefaultPositionMapper configureOutState() {
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator
					.GetOutStatePredicate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.OutState,
					GetOutStateAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}

		@Override
		protected IltDefaultPositionMapper configureAlarmBalloonContents() {
			// A new mapper replaces the inherited one; after the balloon contents are updated, the
			// balloon's pointer reference is realigned to the first decoration found.
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator
					.GetAlarmBalloonContentsPredicate());
			mapping.add(GetAlarmBalloonContentsUpdate());
			mapping.add(GetAlarmBalloonAdjustmentUpdate());
			mapper.add(mapping);
			return mapper;
		}

		protected IltDefaultPositionMapper configureAlarmBalloon() {
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			// Uses this class's own alarm balloon predicate, which also requires a Gravity
			// decoration and the balloon to be visible.
			IltMapping mapping = new IltMapping(GetAlarmBalloonPredicate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.AlarmBalloon,
					GetAlarmBalloonAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}

		/**
		 * Shortcut decorations are attached only when the plinth is shown; they hang off the
		 * Gravity decoration rather than using findDecorationPosition.
		 */
		protected IltDefaultPositionMapper configureShortcut() {
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltPredicate predicate = new IltPredicate() {

				public boolean isValid(IltObject source, IltGraphic target) {
					IltCompositeGraphic composite = target.getCompositeGraphic();
					// Fails first when no Shortcut decoration exists, so the legend is read only
					// for graphics that actually carry a shortcut.
					if (composite.getDecorationContainer().countDecorations(
							IltDecorationPosition.Shortcut) <= 0)
						return false;
					return composite.getLegend().getBoolean(
							IltObject.PlinthVisible);
				}
			};
			IltMapping mapping = new IltMapping(predicate);
			// Places the shortcut relative to the Gravity decoration, pairing its TopLeft and
			// BottomLeft locations with a (-6, -7) offset.
			IltAttachmentToElement attach = new IltAttachmentToElement(
					IltDecorationPosition.Gravity,
					IlpAttachmentLocation.TopLeft,
					IlpAttachmentLocation.BottomLeft, new IlvPoint(-6, -7));
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.Shortcut,
					attach));
			mapper.add(mapping);
			return mapper;
		}
	};

	/**
	 * Logical-style rules: the strategy lists eight positions, but mappers are registered for four
	 * of them, Gravity, Icon, Name and SystemWindow.
	 */
	public static class LogicalAttacherConfigurator extends
			IltObjectAttacherConfigurator.LogicalAttacherConfigurator {

		public LogicalAttacherConfigurator() {

		}

		// ---------------------------------------------------------------------------

		@Override
		public void configure(IltAttacherInfo attacherInfo) {
			// Positions are added in an order different from the symbolic one, with Name before
			// SystemWindow and SecStateModifier.
			IltDefaultAttachStrategy strategy = new IltDefaultAttachStrategy();
			attacherInfo.setAttachStrategy(strategy);
			strategy.add(IltDecorationPosition.Gravity);
			strategy.add(IltDecorationPosition.Icon);
			strategy.add(IltDecorationPosition.Name);
			strategy.add(IltDecorationPosition.SystemWindow);
			strategy.add(IltDecorationPosition.SecStateModifier);
			strategy.add(IltDecorationPosition.ContainerStatus);
			strategy.add(IltDecorationPosition.AlarmBalloonContents);
			strategy.add(IltDecorationPosition.AlarmBalloon);
			IltPositionSystemMapper mapper = attacherInfo
					.getPositionSystemMapper();
			mapper.add(IltDecorationPosition.Gravity, configureGravity());
			mapper.add(IltDecorationPosition.Icon, configureIcon());
			mapper.add(IltDecorationPosition.Name, configureName());
			mapper.add(IltDecorationPosition.SystemWindow,
					configureSystemWindow());
		}

		/**
		 * In the logical style, Gravity attaches to the base's RightCenter with a 3-unit inset,
		 * once the system window and plinth updates have run.
		 */
		protected IltDefaultPositionMapper configureGravity() {
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();

			// Uses the logical gravity predicate, which ignores InState, OutState and Shortcut
			// decorations when deciding whether a plinth is needed.
			IltMapping mapping = new IltMapping(
					GetLogicalGravityPredicate());
			mapping.add(IltObjectAttacherConfigurator.GetSystemWindowUpdate());
			mapping.add(GetPlinthGraphicUpdate());
			IltAttachmentToBase defaultGravityAttachment = new IltAttachmentToBase(
					IlpAttachmentLocation.RightCenter,
					IlpAttachmentLocation.RightCenter, new IlvPoint(-3, 0));
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.Gravity,
					defaultGravityAttachment));
			mapper.add(mapping);
			return mapper;
		}

		/**
		 * The icon's size is adjusted before it is attached at the base's LeftCenter, shifted 3
		 * units inward.
		 */
		protected IltDefaultPositionMapper configureIcon() {
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltMapping mapping = new IltMapping(
					GetIconPredicate());
			mapping.add(GetAdjustIconSizeUpdate(IltDecorationPosition.Icon));
			IltAttachmentToBase defaultIconAttachment = new IltAttachmentToBase(
					IlpAttachmentLocation.LeftCenter,
					IlpAttachmentLocation.LeftCenter, new IlvPoint(3, 0));
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.Icon,
					defaultIconAttachment));
			mapper.add(mapping);
			return mapper;
		}

		@Override
		protected IltDefaultPositionMapper configureName() {
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			// The name is placed with a label attachment anchored to the Icon position, cached in
			// GetLogicalNameAttachmentGetter.
			IltMapping mapping = new IltMapping(IltObjectAttacherConfigurator.GetNamePredicate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.Name,
					GetLogicalNameAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}

		@Override
		protected IltDefaultPositionMapper configureSystemWindow() {
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			// Matches exactly when the logical gravity mapping does not, so the system window is
			// updated by one of the two mappings and never by both.
			IltPredicate predicate = new IltPredicate() {
				public boolean isValid(IltObject obj, IltGraphic graphic) {
					return !GetLogicalGravityPredicate().isValid(obj, graphic);
				}
			};
			IltMapping mapping = new IltMapping(predicate);
			mapping.add(IltObjectAttacherConfigurator.GetSystemWindowUpdate());
			// This mapping is added inside the outer mapping rather than to the mapper, so its
			// attachment is reached only through the outer mapping.
			IltMapping mapping2 = new IltMapping(
					IltObjectAttacherConfigurator.GetSystemWindowPredicate());

			// Attaches the system window to the base's RightCenter, shifted 3 units left and 2
			// units up.
			IltAttachmentToBase defaultInStateAttachment = new IltAttachmentToBase(
					IlpAttachmentLocation.RightCenter,
					IlpAttachmentLocation.RightCenter, new IlvPoint(-3, -2));
			mapping2.add(new IltAttachmentSetter(
					IltDecorationPosition.SystemWindow,
					defaultInStateAttachment));
			mapping.add(mapping2);
			mapper.add(mapping);
			return mapper;
		}
	};

	// ---------------------------------------------------------------------------

	static IltDecorationPosition findDecorationPosition(IltGraphic target) {
		IltCompositeGraphic composite = target.getCompositeGraphic();
		IltDecorationContainer container = composite.getDecorationContainer();
		if (container.countDecorations(IltDecorationPosition.Gravity) > 0)
			return IltDecorationPosition.Gravity;
		if (container.countDecorations(IltDecorationPosition.Icon) > 0)
			return IltDecorationPosition.Icon;
		if (container.countDecorations(IltDecorationPosition.SecStateModifier) > 0)
			return IltDecorationPosition.SecStateModifier;
		if (container.countDecorations(IltDecorationPosition.ContainerStatus) > 0)
			return IltDecorationPosition.ContainerStatus;
		if (container.countDecorations(IltDecorationPosition.SystemWindow) > 0)
			return IltDecorationPosition.SystemWindow;
		if (container.countDecorations(IltDecorationPosition.Name) > 0)
			return IltDecorationPosition.Name;
		if (container.countDecorations(IltDecorationPosition.InState) > 0)
			return IltDecorationPosition.InState;
		if (container.countDecorations(IltDecorationPosition.OutState) > 0)
			return IltDecorationPosition.OutState;
		if (container.countDecorations(IltDecorationPosition.Shortcut) > 0)
			return IltDecorationPosition.Shortcut;
		return null;
	}

	/**
	 * Builds the attachment for the anchor decoration against the group's base, at the center of
	 * the decoration and a group-type-specific base location, shifted by the decorations offset.
	 */
	static IltAttachmentToElement createDecorationAttachment(
			IltGraphic graphic, IltDecorationPosition position) {
		IltCompositeGraphic composite = graphic.getCompositeGraphic();
		IlvPoint offset = GetDecorationsAttachmentOffset(composite
				.getManagerNotNull(), composite);
		IltObject object = IltObject.FromGraphic(composite);
		// For poly and linear groups, the first decoration at the position is registered on the
		// base as its link connection decoration; when the position holds no decoration the
		// parameter is left unchanged.
		if (object instanceof IltPolyGroup || object instanceof IltLinearGroup) {
			Collection coll = composite.getDecorationContainer()
					.getDecorationsAt(position);
			if (!coll.isEmpty()) {
				IltcGraphicChild child = (IltcGraphicChild) coll.iterator()
						.next();
				composite.setBaseParameter(
						IltBaseElement._LinkConnectionDecoration, child);
			}
		}
		if (position == IltDecorationPosition.Name) {
			// The offset is cloned before the label offset is added, because an unzoomed offset is
			// the legend's own point and adding in place would change the legend. For example an
			// offset of (2, 3) and a label offset of (1, -1) give (3, 2).
			offset = (offset != null) ? (IlvPoint) offset.clone() : new IlvPoint();
			IlvPoint point = (IlvPoint) composite.getLegend().getValue(
					IltObject.LabelOffset);
			offset.x += point.x;
			offset.y += point.y;
		}
		// Poly groups anchor at their poly gravity point and linear groups at their linear middle;
		// any other group anchors at its base center.
		IlpAttachmentLocation location = IlpAttachmentLocation.Center;
		if (object instanceof IltPolyGroup) {
			location = IltAttachmentLocation.PolyGravity;
		} else if (object instanceof IltLinearGroup) {
			location = IltAttachmentLocation.LinearMiddle;
		}
		return new IltAttachmentToBase(IlpAttachmentLocation.Center, location,
				offset);
	}

	/**
	 * Getter bound to one decoration position, so each call rebuilds the anchor attachment for the
	 * current graphic at that position.
	 */
	static class CenterAttachmentGetter implements IltAttachmentToElementValueGetter {
		final IltDecorationPosition position;

		CenterAttachmentGetter(IltDecorationPosition position) {
			this.position = position;
		}

		// ---------------------------------------------------------------------------

		public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
			return createDecorationAttachment(graphic, position);
		}
	};

	public static IltAttachmentToElementValueGetter GetCenterAttachmentGetter(
			final IltDecorationPosition position) {
		return new CenterAttachmentGetter(position);
	}

	// ---------------------------------------------------------------------------

	public static IlvPoint GetDecorationsAttachmentOffset(
			IltGraphicManager manager, IltGraphic target) {
		// Reads the decorations offset from the legend; when the offset is zoomable, a copy is
		// passed through the manager's zoom transformer so the legend's point is not changed, and
		// with no transformer the copy is returned unchanged.
		IlvPoint result = (IlvPoint) target.getLegend().getValue(
				IltGroup.DecorationsOffset);
		boolean zoomable = target.getLegend().getBoolean(
				IltGroup.ZoomableDecorationsOffset);
		if (zoomable) {
			IlvTransformer transformer = manager.getZoomTransformer();
			result = (IlvPoint) result.clone();
			if (transformer != null)
				transformer.apply(result);
		}
		return result;
	}

	// ---------------------------------------------------------------------------

	public static IltIntegerValueGetter GetSystemWindowPositionGetter() {
		// Chooses the system window position from the stacker position, the representation style
		// and the decorations present. The logical style gives 10 for stacker position 8 and 6
		// otherwise.
		return new IltIntegerValueGetter() {

			public int get(IltObject source, IltGraphic target) {
				int stackerPosition = target.getLegend().getInteger(
						IltObject.SecondaryStateStackerPosition);
				IltCompositeGraphic composite = target.getCompositeGraphic();
				if (source.getGraphicRepresentationStyle(composite) == IltGraphicRepresentationStyle.Logical) {
					return stackerPosition == 8 ? 10 : 6;
				}
				IltDecorationContainer container = composite
						.getDecorationContainer();
				// In the symbolic style, stacker position 8 yields 10 only when the gravity
				// predicate holds and a SecStateModifier decoration exists, and 9 otherwise. Any
				// other stacker position follows the same rule four lower, giving 6 or 5, so for
				// stacker position 3 with a visible plinth, a Gravity decoration and one modifier
				// the result is 6.
				if (stackerPosition == 8) {
					if (GetGravityPredicate().isValid(source, target)) {
						if (container
								.countDecorations(IltDecorationPosition.SecStateModifier) > 0)
							return 10;
						else
							return 9;
					} else
						return 9;
				}
				else if (GetGravityPredicate().isValid(source, target)) {
					if (container
							.countDecorations(IltDecorationPosition.SecStateModifier) > 0)
						return 6;
					else
						return 5;
				} else
					return 5;
			}
		};
	}

	// ---------------------------------------------------------------------------

	public static IltIntegerValueGetter GetInformationWindowPositionGetter() {
		// Chooses the information window position, reading the stacker position from the composite
		// graphic's legend. With stacker position 8 the result is 9 when a Gravity decoration
		// exists, else 10 when a SystemWindow decoration exists, else 9. Other stacker positions
		// give 5, 6 or 5 under the same tests.
		return new IltIntegerValueGetter() {

			public int get(IltObject source, IltGraphic target) {
				int stackerPosition = target.getCompositeGraphic().getLegend()
						.getInteger(IltObject.SecondaryStateStackerPosition);
				IltDecorationContainer container = target
						.getCompositeGraphic().getDecorationContainer();
				if (stackerPosition == 8) {
					if (container
							.countDecorations(IltDecorationPosition.Gravity) > 0)
						return 9;
					else if (container
							.countDecorations(IltDecorationPosition.SystemWindow) > 0)
						return 10;
					else
						return 9;
				}
				else if (container
						.countDecorations(IltDecorationPosition.Gravity) > 0)
					return 5;
				else if (container
						.countDecorations(IltDecorationPosition.SystemWindow) > 0)
					return 6;
				else
					return 5;
			}
		};
	}

	// ---------------------------------------------------------------------------

	public static IltGraphicUpdate GetAlarmBalloonAdjustmentUpdate() {
		// Realigns the alarm balloon's pointer to the right side of the first decoration found.
		// Nothing happens when no anchor decoration exists or when the last AlarmBalloon
		// decoration is not an IltAlarmBalloonDecoration.
		final class AlarmBalloonAdjustmentUpdate implements IltGraphicUpdate {
			public void apply(IltGraphic target) {
				IltDecorationPosition position = findDecorationPosition(target);
				if (position != null) {
					IltCompositeGraphic composite = target
							.getCompositeGraphic();
					IltDecorationContainer container = composite
							.getDecorationContainer();
					IltcGraphicChild child = container.getLastDecorationAt(
							IltDecorationPosition.AlarmBalloon);
					if (child instanceof IltAlarmBalloonDecoration) {
						// The reference is the last decoration at the anchor position;
						// findDecorationPosition returned that position only because it holds at
						// least one decoration.
						IltcGraphicChild reference = container.getLastDecorationAt(position);
						IltAlarmBalloonDecoration balloonDecoration = (IltAlarmBalloonDecoration) child;
						balloonDecoration.setPointerReferenceX(reference,
								IlpAttachmentLocation.RightCenter,
								-ALARM_BALLOON_OFFSET);
					}
				}
			}
		};
		return new AlarmBalloonAdjustmentUpdate();
	}

	// ---------------------------------------------------------------------------

	public static IltPredicate GetAlarmBalloonPredicate() {
		// Holds only when an AlarmBalloon decoration exists, the legend marks the balloon visible,
		// a Gravity decoration exists, and an anchor position is found.
		final class AlarmBalloonPredicate implements IltPredicate {
			public boolean isValid(IltObject source, IltGraphic target) {
				IltDecorationContainer container = target
						.getCompositeGraphic().getDecorationContainer();
				if (container
						.countDecorations(IltDecorationPosition.AlarmBalloon) > 0) {
					if (target.getCompositeGraphic().getLegend()
							.getBoolean(IltObject.AlarmBalloonVisible)) {
						if (container
								.countDecorations(IltDecorationPosition.Gravity) > 0)
							return findDecorationPosition(target) != null;
					}
				}
				return false;
			}
		};
		return new AlarmBalloonPredicate();
	}

	// ---------------------------------------------------------------------------

	public static IltPredicate GetGravityPredicate() {
		// Created on first call and cached in the static gravityPredicate field; later calls
		// return the same instance.
		if (gravityPredicate == null) {
			gravityPredicate = new IltPredicate() {

				// Holds when the plinth is visible and at least one of the positions Gravity,
				// AlarmLabel, AlarmExtension, AlarmBalloonContents, InState, OutState or Shortcut
				// has a decoration. A graphic with only an Icon or a Name therefore fails it.
				public boolean isValid(IltObject source, IltGraphic target) {
					IltCompositeGraphic composite = target.getCompositeGraphic();
					IltDecorationContainer container = composite
							.getDecorationContainer();
					return (container
							.countDecorations(IltDecorationPosition.Gravity)
							> 0
							|| container
									.countDecorations(IltDecorationPosition.AlarmLabel)
									> 0
							|| container
									.countDecorations(IltDecorationPosition.AlarmExtension)
									> 0
							|| container
									.countDecorations(IltDecorationPosition.AlarmBalloonContents)
									> 0
							|| container
									.countDecorations(IltDecorationPosition.InState)
									> 0
							|| container
									.countDecorations(IltDecorationPosition.OutState)
									> 0 || container
							.countDecorations(IltDecorationPosition.Shortcut) > 0)
							&& composite
									.getLegend()
									.getBoolean(
											IltObject.PlinthVisible);
				}
			};
		}
		return gravityPredicate;
	}

	public static IltPredicate GetLogicalGravityPredicate() {
		if (logicalGravityPredicate == null) {
			logicalGravityPredicate = new IltPredicate() {

				// Same test as the symbolic gravity predicate, but only Gravity and the three
				// alarm positions count, so InState, OutState and Shortcut decorations alone do
				// not make it hold.
				public boolean isValid(IltObject source, IltGraphic target) {
					IltCompositeGraphic composite = target.getCompositeGraphic();
					IltDecorationContainer container = composite
							.getDecorationContainer();
					return (container
							.countDecorations(IltDecorationPosition.Gravity)
							> 0
							|| container
									.countDecorations(IltDecorationPosition.AlarmLabel)
									> 0
							|| container
									.countDecorations(IltDecorationPosition.AlarmExtension)
									> 0
							|| container
									.countDecorations(IltDecorationPosition.AlarmBalloonContents)
									> 0)
							&& composite
									.getLegend()
									.getBoolean(
											IltObject.PlinthVisible);
				}
			};
		}
		return logicalGravityPredicate;
	}

	// ---------------------------------------------------------------------------

	public static IltGraphicUpdate GetPlinthGraphicUpdate() {
		// The update object is cached, but each apply builds a new plinth adder, because its
		// contents depend on the decorations the target has at that moment.
		if (plinthGraphicUpdate == null) {
			final class PlinthGraphicUpdate implements IltGraphicUpdate {

				public void apply(IltGraphic target) {
					IltDecorationContainer container = target
							.getCompositeGraphic().getDecorationContainer();

					IltPlinthDecorationAdder pda;
					pda = new IltPlinthDecorationAdder(
							IltObject.ObjectStateAttribute,
							IltGraphicElementName.Plinth,
							IltDecorationPosition.Gravity);
					// The plinth is not kept when it has no contents, and its contents alignment
					// is set to 16.
					pda.setCanBeEmpty(false);
					pda.setContentsAlignment(16);

					// Plinth contents are the system window and gravity
					// decorations, plus the alarm ones when present

					pda.addPosition(IltDecorationPosition.SystemWindow);
					pda.addPosition(IltDecorationPosition.Gravity);
					// When no alarm decoration exists, vertical insets of 2 are put around the
					// system window in place of the alarm positions.
					if (container
							.countDecorations(IltDecorationPosition.AlarmLabel) > 0
							|| container
									.countDecorations(IltDecorationPosition.AlarmExtension) > 0
							|| container
									.countDecorations(IltDecorationPosition.AlarmBalloonContents) > 0) {
						pda.addPosition(IltDecorationPosition.AlarmLabel);
						pda.addPosition(IltDecorationPosition.AlarmExtension);
					} else
						pda.setInsets(IltDecorationPosition.SystemWindow,
								new Insets(2, 0, 2, 0));
					pda.apply(target);
				}
			};
			plinthGraphicUpdate = new PlinthGraphicUpdate();
		}
		return plinthGraphicUpdate;
	}

	// ---------------------------------------------------------------------------

	public static IltPredicate GetIconPredicate() {
		// Cached like the other lazy predicates; it holds when the graphic has at least one Icon
		// decoration.
		if (iconPredicate == null) {
			iconPredicate = new IltPredicate() {

				public boolean isValid(IltObject source, IltGraphic target) {
					IltDecorationContainer container = target
							.getCompositeGraphic().getDecorationContainer();
					return container
							.countDecorations(IltDecorationPosition.Icon) > 0;
				}
			};
		}
		return iconPredicate;
	}

	// ---------------------------------------------------------------------------

	public static IltAttachmentToElementValueGetter _AlarmBalloonAttachmentGetter;

	/**
	 * Lazily built once from the inherited factory, anchored to the Gravity position; the same
	 * getter is returned on every later call.
	 */
	public static IltAttachmentToElementValueGetter GetAlarmBalloonAttachmentGetter() {
		if (_AlarmBalloonAttachmentGetter == null) {

			_AlarmBalloonAttachmentGetter = IltObjectAttacherConfigurator
					.CreateAlarmBalloonAttachmentGetter(
							IltDecorationPosition.Gravity, 0, 0f, 3f);
		}
		return _AlarmBalloonAttachmentGetter;
	}

	// ---------------------------------------------------------------------------

	final static class IconAttachmentGetter implements
			IltAttachmentToElementValueGetter {

		/**
		 * An icon that is the first decoration found becomes the anchor on the base; otherwise it
		 * goes above the anchor, pairing BottomCenter with TopCenter and a 3-unit upward offset.
		 */
		public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
			IltDecorationPosition position = findDecorationPosition(graphic);
			if (position == IltDecorationPosition.Icon)
				return createDecorationAttachment(graphic,
						IltDecorationPosition.Icon);
			return new IltAttachmentToElement(position,
					IlpAttachmentLocation.BottomCenter,
					IlpAttachmentLocation.TopCenter, new IlvPoint(0, -3));
		}
	};

	/**
	 * Cached instance filled on the first call to GetIconAttachmentGetter; because it is public
	 * and static, one getter is shared by every group.
	 */
	public static IltAttachmentToElementValueGetter _IconAttachmentGetter;

	public static IltAttachmentToElementValueGetter GetIconAttachmentGetter() {
		if (_IconAttachmentGetter == null) {
			_IconAttachmentGetter = new IconAttachmentGetter();

		}
		return _IconAttachmentGetter;
	}

	// ---------------------------------------------------------------------------

	final static class SecStateModifierAttachmentGetter implements
			IltAttachmentToElementValueGetter {

		/**
		 * A modifier that is the first decoration found is attached to the base. Otherwise stacker
		 * position 8 places it above the anchor's left edge, 3 units up, and any other stacker
		 * position places it below the anchor, 4 units left and 3 units down.
		 */
		public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
			final int stackerPosition = graphic.getLegend().getInteger(
					IltObject.SecondaryStateStackerPosition);
			IltDecorationPosition position = findDecorationPosition(graphic);
			if (position == IltDecorationPosition.SecStateModifier)
				return createDecorationAttachment(graphic,
						IltDecorationPosition.SecStateModifier);
			if (stackerPosition == 8) {
				return new IltAttachmentToElement(position,
						IlpAttachmentLocation.TopLeft,
						IlpAttachmentLocation.BottomLeft, new IlvPoint(0, -3));
			}
			else
				return new IltAttachmentToElement(position,
						IlpAttachmentLocation.BottomLeft,
						IlpAttachmentLocation.TopLeft, new IlvPoint(-4, 3));
		}
	};

	public static IltAttachmentToElementValueGetter _SecStateModifierAttachmentGetter;

	public static IltAttachmentToElementValueGetter GetSecStateModifierAttachmentGetter() {
		if (_SecStateModifierAttachmentGetter == null) {
			_SecStateModifierAttachmentGetter = new SecStateModifierAttachmentGetter();

		}
		return _SecStateModifierAttachmentGetter;
	}

	// ---------------------------------------------------------------------------

	final static class ContainerStatusAttachmentGetter implements
			IltAttachmentToElementValueGetter {

		/**
		 * When an earlier decoration exists, the container status pairs BottomLeft with TopRight
		 * against that decoration, with 4 units of vertical offset.
		 */
		public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
			IltDecorationPosition position = findDecorationPosition(graphic);
			if (position == IltDecorationPosition.ContainerStatus)
				return createDecorationAttachment(graphic,
						IltDecorationPosition.ContainerStatus);
			return new IltAttachmentToElement(position,
					IlpAttachmentLocation.BottomLeft,
					IlpAttachmentLocation.TopRight, new IlvPoint(0, 4));
		}
	};

	public static IltAttachmentToElementValueGetter _ContainerStatusAttachmentGetter;

	public static IltAttachmentToElementValueGetter GetContainerStatusAttachmentGetter() {
		if (_ContainerStatusAttachmentGetter == null) {
			_ContainerStatusAttachmentGetter = new ContainerStatusAttachmentGetter();

		}
		return _ContainerStatusAttachmentGetter;
	}

	// ---------------------------------------------------------------------------

	final static class NameAttachmentGetter implements
			IltAttachmentToElementValueGetter {

		/**
		 * When a decoration earlier in the priority order exists, a new inherited name getter is
		 * built for each call, with 2 and true as its extra arguments, and evaluated at once.
		 */
		public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
			IltDecorationPosition position = findDecorationPosition(graphic);
			if (position == IltDecorationPosition.Name)
				return createDecorationAttachment(graphic,
						IltDecorationPosition.Name);
			return CreateNameAttachmentGetter(position,
					2, true).get(object, graphic);
		}
	};

	public static IltAttachmentToElementValueGetter _NameAttachmentGetter;

	public static IltAttachmentToElementValueGetter GetNameAttachmentGetter() {
		if (_NameAttachmentGetter == null) {
			_NameAttachmentGetter = new NameAttachmentGetter();

		}
		return _NameAttachmentGetter;
	}

	// ---------------------------------------------------------------------------

	final static class SystemWindowAttachmentGetter implements
			IltAttachmentToElementValueGetter {

		/**
		 * A system window that is not the anchor is placed beside the anchor, pairing RightCenter
		 * with LeftCenter, 2 units left.
		 */
		public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
			IltDecorationPosition position = findDecorationPosition(graphic);
			if (position == IltDecorationPosition.SystemWindow)
				return createDecorationAttachment(graphic,
						IltDecorationPosition.SystemWindow);
			return new IltAttachmentToElement(position,
					IlpAttachmentLocation.RightCenter,
					IlpAttachmentLocation.LeftCenter, new IlvPoint(-2, 0));
		}
	};

	public static IltAttachmentToElementValueGetter _SystemWindowAttachmentGetter;

	public static IltAttachmentToElementValueGetter GetSystemWindowAttachmentGetter() {
		if (_SystemWindowAttachmentGetter == null) {
			_SystemWindowAttachmentGetter = new SystemWindowAttachmentGetter();

		}
		return _SystemWindowAttachmentGetter;
	}

	// ---------------------------------------------------------------------------

	final static class InStateAttachmentGetter implements
			IltAttachmentToElementValueGetter {

		/**
		 * When InState is the anchor it is attached to the base; otherwise it sits beside the
		 * anchor at the top, 3 units right, at a vertical offset of 5, or -3 when the stacker
		 * position is 8.
		 */
		public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
			IltDecorationPosition position = findDecorationPosition(graphic);
			if (position == IltDecorationPosition.InState)
				return createDecorationAttachment(graphic,
						IltDecorationPosition.InState);
			int offy = 5;
			if (graphic.getLegend().getInteger(
					IltObject.SecondaryStateStackerPosition) == 8)
				offy = -3;
			return new IltAttachmentToElement(position,
					IlpAttachmentLocation.TopRight,
					IlpAttachmentLocation.TopLeft, new IlvPoint(3, offy));
		}
	};

	public static IltAttachmentToElementValueGetter _InStateAttachmentGetter;

	public static IltAttachmentToElementValueGetter GetInStateAttachmentGetter() {
		if (_InStateAttachmentGetter == null) {
			_InStateAttachmentGetter = new InStateAttachmentGetter();

		}
		return _InStateAttachmentGetter;
	}

	// ---------------------------------------------------------------------------

	final static class OutStateAttachmentGetter implements
			IltAttachmentToElementValueGetter {

		/**
		 * When InState is the first decoration found, OutState attaches to InState's side with a
		 * 2-unit gap rather than to the base. When OutState itself is first, it becomes the
		 * anchor; otherwise it mirrors InState's placement, 3 units left of the anchor.
		 */
		public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
			IltDecorationPosition position = findDecorationPosition(graphic);
			if (position == IltDecorationPosition.InState)
				return new IltAttachmentToElement(
						IltDecorationPosition.InState,
						IlpAttachmentLocation.LeftCenter,
						IlpAttachmentLocation.RightCenter, new IlvPoint(2, 0));
			if (position == IltDecorationPosition.OutState)
				return createDecorationAttachment(graphic,
						IltDecorationPosition.OutState);
			// Same vertical offset rule as InStateAttachmentGetter: 5, or -3 when the stacker
			// position is 8, so for stacker position 8 the offset is (-3, -3).
			int offy = 5;
			if (graphic.getLegend().getInteger(
					IltObject.SecondaryStateStackerPosition) == 8)
				offy = -3;
			return new IltAttachmentToElement(position,
					IlpAttachmentLocation.TopLeft,
					IlpAttachmentLocation.TopRight, new IlvPoint(-3, offy));
		}
	};

	public static IltAttachmentToElementValueGetter _OutStateAttachmentGetter;

	public static IltAttachmentToElementValueGetter GetOutStateAttachmentGetter() {
		if (_OutStateAttachmentGetter == null) {
			_OutStateAttachmentGetter = new OutStateAttachmentGetter();

		}
		return _OutStateAttachmentGetter;
	}

	// ---------------------------------------------------------------------------

	public static IltAttachmentToElementValueGetter _LogicalNameAttachmentGetter;

	/**
	 * Lazily built label attachment anchored to the Icon position and used by the logical name
	 * mapping.
	 */
	public static IltAttachmentToElementValueGetter GetLogicalNameAttachmentGetter() {
		if (_LogicalNameAttachmentGetter == null) {
			_LogicalNameAttachmentGetter = IltObjectAttacherConfigurator
					.createLabelAttachmentGetter(IltDecorationPosition.Icon);

		}
		return _LogicalNameAttachmentGetter;
	}

	/**
	 * Caches shared by every graphic and by both representation styles; each is filled by its lazy
	 * getter on first use.
	 */
	static IltPredicate iconPredicate;
	static IltPredicate logicalGravityPredicate;
	static IltPredicate gravityPredicate;
	static IltGraphicUpdate plinthGraphicUpdate;
}
