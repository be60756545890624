/*
 * Lays out the decorations around a base-station and antenna graphic for the symbolic and logical
 * representation styles. configure hands each style's attacher info to a nested configurator. The
 * logical one only fills an attach strategy with positions. The symbolic one also registers, for
 * each of those positions, a position mapper built from predicate-guarded mappings of graphic
 * updates and attachment setters. Static getters create most shared predicates, updates and
 * attachment getters on first use and cache them in static fields, so every configured graphic
 * shares them. Most placement choices depend on whether the graphic's decoration container holds
 * Gravity or Name decorations.
 */
package ilog.tgo.attacher;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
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
import ilog.tgo.graphic.internal.decoration.IltPlinthDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltStackerDecorationAdder;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.mapper.IltPredicate;
import ilog.tgo.model.IltObject;
import ilog.views.IlvPoint;

import java.awt.Insets;

/**
 * Represents an attacher configurator for a base station (BTS) and an antenna.
 */
public class IltBTSAntennaAttacherConfigurator extends IltObjectAttacherConfigurator {
	/**
	 * Public and not final; the alarm label getter reads it on every call, so a change takes
	 * effect at the next attachment computation. With the default, the alarm label offset is (-3,
	 * 0).
	 */
	public static float ALARM_COUNT_OFFSET = 3.0f;
	/**
	 * Passed negated to the alarm balloon pointer, so with the default the pointer reference is
	 * offset by -6 from the anchor's RightCenter.
	 */
	public static int ALARM_BALLOON_OFFSET = 6;

	/**
	 * Caches filled by the matching Get... method on its first call; each stays null until then.
	 */
	static IltPredicate     alarmBalloonPredicate2   = null;
	static IltPredicate     gravityPredicate         = null;
	static IltGraphicUpdate plinthGraphicUpdate      = null;

	/**
	 * Caches for the attachment getters below, filled on first call. They are public and not
	 * final: clearing one makes the next Get... call build a new getter, but mappings that were
	 * already configured keep the reference they were given.
	 */
	public static IltAttachmentToElementValueGetter _SecStateModifierAttachmentGetter = null;
	public static IltAttachmentToElementValueGetter _NameAttachmentGetter             = null;
	public static IltAttachmentToElementValueGetter _SystemWindowAttachmentGetter     = null;
	public static IltAttachmentToElementValueGetter _AlarmBalloonAttachmentGetter     = null;
	public static IltAttachmentToElementValueGetter _AlarmLabelAttachmentGetter       = null;
	public static IltAttachmentToElementValueGetter _InStateAttachmentGetter          = null;
	public static IltAttachmentToElementValueGetter _OutStateAttachmentGetter         = null;

	// -------------------------------------------------------------------------
	/**
	 * Constructs a new IltBTSAntennaAttacherConfigurator.
	 */
	public IltBTSAntennaAttacherConfigurator() {
	}

	/**
	 * @see ilog.tgo.attacher.IltAttacherConfigurator#configure(
	 *      ilog.tgo.attacher.IltAttacherInfoController)
	 */
	@Override
	public void configure(IltAttacherInfoController controller) {
		// The symbolic style is configured first, then the logical style, each with its own new
		// nested configurator.
		IltAttacherInfo attacherInfo = controller
		.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
		new SymbolicAttacherConfigurator().configure(attacherInfo);

		attacherInfo = controller.getAttacherInfo(IltGraphicRepresentationStyle.Logical);
		new LogicalAttacherConfigurator().configure(attacherInfo);

	}

	/**
	 * Not cached: each call returns a new update. On apply, nothing happens unless
	 * findAttachPosition finds a Gravity or Name anchor and the last AlarmBalloon decoration is an
	 * IltAlarmBalloonDecoration. In that case the balloon's pointer X is tied to the RightCenter
	 * of the last decoration at the anchor position, shifted by -ALARM_BALLOON_OFFSET.
	 */
	static public IltGraphicUpdate GetAlarmBalloonAdjustmentUpdate(){
		return new IltGraphicUpdate(){
			public void apply(IltGraphic graphic){
				IltDecorationContainer container;
				IltcGraphicChild decoration, decoration2;

				IltDecorationPosition position = findAttachPosition(graphic);
				if (position != null){
					container = graphic.getCompositeGraphic().getDecorationContainer();
					decoration = container.getLastDecorationAt(IltDecorationPosition.AlarmBalloon);
					if (decoration instanceof IltAlarmBalloonDecoration){
						decoration2 = graphic.getCompositeGraphic()
						.getDecorationContainer().getLastDecorationAt(position);
						((IltAlarmBalloonDecoration)decoration).setPointerReferenceX(decoration2,
								IlpAttachmentLocation.RightCenter, -ALARM_BALLOON_OFFSET);
					}
				}
			}
		};
	}

	/**
	 * Picks the anchor decoration position. Gravity wins over Name, and null means neither is
	 * present. Example: 0 Gravity and 2 Name decorations gives Name.
	 */
	static IltDecorationPosition findAttachPosition(IltGraphic graphic){
		IltDecorationContainer container = graphic.getCompositeGraphic().getDecorationContainer();
		if (container.countDecorations(IltDecorationPosition.Gravity) > 0)
			return IltDecorationPosition.Gravity;
		else if (container.countDecorations(IltDecorationPosition.Name) > 0)
			return IltDecorationPosition.Name;
		else
			return null;
	}

	/**
	 * Always returns a Center-to-Center attachment to the base. The position only affects the
	 * offset. The offset is (0, 0) except for Name, which adds the legend's LabelOffset. That
	 * legend value must be an IlvPoint because it is cast. Example: LabelOffset (4, -2) gives an
	 * offset of (4, -2).
	 */
	static IltAttachmentToElement createPositionAttachment(IltGraphic graphic, IltDecorationPosition position){
		IlvPoint offset2;
		IltCompositeGraphic icon;

		icon      = graphic.getCompositeGraphic();
		IlvPoint offset = new IlvPoint(0.0f, 0.0f);
		IlvPoint offset3;
		offset3 = new IlvPoint(offset);
		// Reference comparison is enough here because positions are compared as shared constants
		// throughout this code.
		if (position == IltDecorationPosition.Name){
			offset2 = (IlvPoint)icon.getLegend().getValue(IltObject.LabelOffset);
			offset3.x += offset2.x;
			offset3.y += offset2.y;
		}
		return new IltAttachmentToBase(IlpAttachmentLocation.Center,
				IlpAttachmentLocation.Center, offset3);
	}

	/**
	 * Returns a new getter per call that captures position and ignores the model object; it
	 * computes a new attachment on every get.
	 */
	public static IltAttachmentToElementValueGetter CreateCenterAttachmentGetter(
			final IltDecorationPosition position){
		return new IltAttachmentToElementValueGetter(){
			public IltAttachmentToElement get(IltObject obj, IltGraphic graphic){
				return createPositionAttachment(graphic, position);
			}
		};
	}

	/**
	 * Built once and shared. The result is true only when the container has an AlarmBalloon
	 * decoration, the legend's AlarmBalloonVisible is true, and a Gravity or Name decoration
	 * exists to anchor the pointer. That last test is the same condition under which
	 * findAttachPosition returns non-null.
	 */
	public static IltPredicate GetAlarmBalloonPredicate(){
		if (alarmBalloonPredicate2 == null){
			alarmBalloonPredicate2 = new IltPredicate(){
				public boolean isValid(IltObject obj, IltGraphic graphic){
					IltDecorationContainer container;
					IltCompositeGraphic iconGraphic = graphic.getCompositeGraphic();
					container = iconGraphic.getDecorationContainer();
					boolean show = container.countDecorations(IltDecorationPosition.AlarmBalloon) > 0 ?
						true : false;
						// The legend is read only when a balloon decoration exists, so a graphic
						// without one never consults AlarmBalloonVisible.
						if (show){
							show = iconGraphic.getLegend().getBoolean(IltObject.AlarmBalloonVisible);
						}
						if (show){
							show =
								container.countDecorations(IltDecorationPosition.Gravity) > 0 ?
										true :
											container.countDecorations(IltDecorationPosition.Name) > 0;
						}
						return show;
				}
			};
		}
		return alarmBalloonPredicate2;
	}

	/**
	 * Built once and shared. The result is true when the container holds any Gravity, AlarmLabel,
	 * AlarmExtension, AlarmBalloonContents, InState or OutState decoration and the legend's
	 * PlinthVisible is true. The checks stop at the first position found.
	 */
	public static IltPredicate GetGravityPredicate(){
		if (gravityPredicate == null){
			gravityPredicate = new IltPredicate(){
				public boolean isValid(IltObject obj, IltGraphic graphic){
					IltDecorationContainer container;
					IltCompositeGraphic iconGraphic = graphic.getCompositeGraphic();
					container = iconGraphic.getDecorationContainer();
					boolean show =
						container.countDecorations(IltDecorationPosition.Gravity) > 0;
						if (!show){
							show =
								container.countDecorations(IltDecorationPosition.AlarmLabel) > 0 ?
										true :
											container.countDecorations(IltDecorationPosition.AlarmExtension) > 0;
						}
						if (!show){
							show =
								container.countDecorations(IltDecorationPosition.AlarmBalloonContents) > 0 ?
										true :
											container.countDecorations(IltDecorationPosition.InState) > 0;
						}
						if (!show){
							show =
								container.countDecorations(IltDecorationPosition.OutState) > 0;
						}
						// PlinthVisible is consulted only after some decoration was found. With no
						// such decorations, the result is false whatever the legend says.
						if (show){
							show = iconGraphic.getLegend().getBoolean(IltObject.PlinthVisible);
						}
						return show;
				}
			};
		}
		return gravityPredicate;
	}

	/**
	 * Built once and shared, but each apply builds a fresh plinth adder bound to the Gravity
	 * position. SystemWindow is always included. AlarmLabel and AlarmExtension are included only
	 * when some of the decorations listed below exist. Otherwise the SystemWindow contents get
	 * 2-unit top and bottom insets instead.
	 */
	public static IltGraphicUpdate GetPlinthGraphicUpdate(){
		if (plinthGraphicUpdate == null){
			plinthGraphicUpdate = new IltGraphicUpdate(){
				public void apply(IltGraphic graphic){
					IltPlinthDecorationAdder adder;
					IltDecorationContainer container;

					container = graphic.getCompositeGraphic().getDecorationContainer();
					adder =
						new IltPlinthDecorationAdder(IltObject.ObjectStateAttribute,
								IltGraphicElementName.Plinth,
								IltDecorationPosition.Gravity);
					adder.setCanBeEmpty(false);
					adder.setContentsAlignment(16);
					adder.addPosition(IltDecorationPosition.SystemWindow);
					// This test omits InState and OutState, unlike the gravity predicate. A
					// graphic whose only such decorations are InState ones still gets a plinth,
					// but it takes the inset branch.
					if (container.countDecorations(IltDecorationPosition.Gravity) > 0 ||
							container.countDecorations(IltDecorationPosition.AlarmLabel) > 0 ||
							container.countDecorations(IltDecorationPosition.AlarmExtension) > 0 ||
							container.countDecorations(IltDecorationPosition.AlarmBalloonContents) > 0){
						adder.addPosition(IltDecorationPosition.AlarmLabel);
						adder.addPosition(IltDecorationPosition.AlarmExtension);
					}else{
						adder.setInsets(IltDecorationPosition.SystemWindow, new Insets(2, 0, 2, 0));
					}
					// Runs after all positions and insets are set, since the adder is configured
					// fully before applying.
					adder.apply(graphic);
				}
			};
		}
		return plinthGraphicUpdate;
	}

	/**
	 * Each get returns a new TopCenter-to-TopCenter attachment to the base, shifted horizontally
	 * by the captured offset.
	 */
	static IltAttachmentToElementValueGetter createTopCenterAttachmentGetter(final float offset){
		return new IltAttachmentToElementValueGetter(){
			public IltAttachmentToElement get(IltObject obj, IltGraphic graphic){
				return new IltAttachmentToBase(IlpAttachmentLocation.TopCenter,
						IlpAttachmentLocation.TopCenter, new IlvPoint(offset, 0.0f));
			}
		};
	}

	/**
	 * Secondary state modifiers sit at the top center, 3 units to the right.
	 */
	public static IltAttachmentToElementValueGetter GetSecStateModifierAttachmentGetter(){
		if (_SecStateModifierAttachmentGetter == null){
			_SecStateModifierAttachmentGetter = createTopCenterAttachmentGetter(3.0f);
		}
		return _SecStateModifierAttachmentGetter;
	}

	/**
	 * When Name decorations exist but no Gravity decoration, the name is centered on the base plus
	 * LabelOffset. Otherwise, including when neither exists and position is null, it delegates to
	 * the inherited CreateNameAttachmentGetter with that position. A new delegate getter is built
	 * on every get.
	 */
	public static IltAttachmentToElementValueGetter GetNameAttachmentGetter(){
		if (_NameAttachmentGetter == null){
			_NameAttachmentGetter = new IltAttachmentToElementValueGetter(){
				public IltAttachmentToElement get(IltObject obj, IltGraphic graphic){
					IltAttachmentToElement attachment = null;
					IltDecorationPosition position = findAttachPosition(graphic);

					if (position == IltDecorationPosition.Name)
						attachment = createPositionAttachment(graphic, IltDecorationPosition.Name);
					else
						attachment = CreateNameAttachmentGetter(position, 2, true).get(obj, graphic);
					return attachment;
				}
			};
		}
		return _NameAttachmentGetter;
	}

	/**
	 * With no Gravity or Name anchor, the system window is centered on the base with a zero
	 * offset, since SystemWindow adds no label offset. Otherwise it is attached to the anchor
	 * element, pairing its RightCenter and LeftCenter locations with a (-2, 0) offset.
	 */
	public static IltAttachmentToElementValueGetter GetSystemWindowAttachmentGetter(){
		if (_SystemWindowAttachmentGetter == null){
			_SystemWindowAttachmentGetter = new IltAttachmentToElementValueGetter(){
				public IltAttachmentToElement get(IltObject obj, IltGraphic graphic){
					IltDecorationPosition position = findAttachPosition(graphic);
					if (position == null)
						return createPositionAttachment(graphic, IltDecorationPosition.SystemWindow);
					else
						return new IltAttachmentToElement(position,
								IlpAttachmentLocation.RightCenter,
								IlpAttachmentLocation.LeftCenter,
								new IlvPoint(-2.0f, 0.0f));
				}
			};
		}
		return _SystemWindowAttachmentGetter;
	}

	/**
	 * Built once through the inherited factory, anchored on the Gravity position.
	 */
	public static IltAttachmentToElementValueGetter GetAlarmBalloonAttachmentGetter(){
		if (_AlarmBalloonAttachmentGetter == null){
			_AlarmBalloonAttachmentGetter =
				CreateAlarmBalloonAttachmentGetter(IltDecorationPosition.Gravity,
						0, 0.0f, 3.0f);
		}
		return _AlarmBalloonAttachmentGetter;
	}

	/**
	 * Right-aligned to the base. The x offset is -ALARM_COUNT_OFFSET, read on every get, so it is
	 * (-3, 0) by default.
	 */
	public static IltAttachmentToElementValueGetter GetAlarmLabelAttachmentGetter(){
		if (_AlarmLabelAttachmentGetter == null){
			_AlarmLabelAttachmentGetter = new IltAttachmentToElementValueGetter(){
				public IltAttachmentToElement get(IltObject obj, IltGraphic graphic){
					return new IltAttachmentToBase(IlpAttachmentLocation.RightCenter,
							IlpAttachmentLocation.RightCenter,
							new IlvPoint(-ALARM_COUNT_OFFSET, 0.0f));
				}
			};
		}
		return _AlarmLabelAttachmentGetter;
	}

	/**
	 * InState sits at the base's top-left and OutState at its bottom-left, each 3 units in from
	 * the left edge.
	 */
	public static IltAttachmentToElementValueGetter GetInStateAttachmentGetter(){
		if (_InStateAttachmentGetter == null){
			_InStateAttachmentGetter = new IltAttachmentToElementValueGetter(){
				public IltAttachmentToElement get(IltObject obj, IltGraphic graphic){
					return new IltAttachmentToBase(IlpAttachmentLocation.TopLeft,
							IlpAttachmentLocation.TopLeft,
							new IlvPoint(3.0f, 0.0f));
				}
			};
		}
		return _InStateAttachmentGetter;
	}

	public static IltAttachmentToElementValueGetter GetOutStateAttachmentGetter(){
		if (_OutStateAttachmentGetter == null){
			_OutStateAttachmentGetter = new IltAttachmentToElementValueGetter(){
				public IltAttachmentToElement get(IltObject obj, IltGraphic graphic){
					return new IltAttachmentToBase(IlpAttachmentLocation.BottomLeft,
							IlpAttachmentLocation.BottomLeft,
							new IlvPoint(3.0f, 0.0f));
				}
			};
		}
		return _OutStateAttachmentGetter;
	}


	/**
	 * Only replaces the attach strategy and adds no position mappers. Compared with the symbolic
	 * style, it lists AlarmExtension and leaves out Gravity, InState and OutState.
	 */
	public static class LogicalAttacherConfigurator
	extends IltObjectAttacherConfigurator.LogicalAttacherConfigurator{

		@Override
		public void configure(IltAttacherInfo info){
			// A new strategy is made for each configure call, so the two styles never share one.
			IltDefaultAttachStrategy attachStrategy = new IltDefaultAttachStrategy();

			info.setAttachStrategy(attachStrategy);
			attachStrategy.add(IltDecorationPosition.Name);
			attachStrategy.add(IltDecorationPosition.AlarmExtension);
			attachStrategy.add(IltDecorationPosition.AlarmLabel);
			attachStrategy.add(IltDecorationPosition.SecStateModifier);
			attachStrategy.add(IltDecorationPosition.ContainerStatus);
			attachStrategy.add(IltDecorationPosition.SystemWindow);
			attachStrategy.add(IltDecorationPosition.AlarmBalloonContents);
			attachStrategy.add(IltDecorationPosition.AlarmBalloon);
		}
	}

	/**
	 * Sets a ten-position attach strategy and registers a position mapper for each of the same ten
	 * positions. Each mapper comes from the configureX method for that position, and each call
	 * builds a fresh mapper.
	 */
	public static class SymbolicAttacherConfigurator
	extends IltObjectAttacherConfigurator.SymbolicAttacherConfigurator{
		@Override
		public void configure(IltAttacherInfo info){
			IltPositionSystemMapper  ps;
			IltDefaultAttachStrategy as;

			as = new IltDefaultAttachStrategy();
			info.setAttachStrategy(as);
			as.add(IltDecorationPosition.Gravity);
			as.add(IltDecorationPosition.Name);
			as.add(IltDecorationPosition.AlarmLabel);
			as.add(IltDecorationPosition.SystemWindow);
			as.add(IltDecorationPosition.SecStateModifier);
			as.add(IltDecorationPosition.ContainerStatus);
			as.add(IltDecorationPosition.InState);
			as.add(IltDecorationPosition.OutState);
			as.add(IltDecorationPosition.AlarmBalloonContents);
			as.add(IltDecorationPosition.AlarmBalloon);

			// Mappers are added to the position system mapper the info already owns, not to a new
			// one.
			ps = info.getPositionSystemMapper();
			ps.add(IltDecorationPosition.Gravity, configureGravity());
			ps.add(IltDecorationPosition.Name, configureName());
			ps.add(IltDecorationPosition.AlarmLabel, configureAlarmLabel());
			ps.add(IltDecorationPosition.SystemWindow, configureSystemWindow());
			ps.add(IltDecorationPosition.SecStateModifier, configureSecStateModifier());
			ps.add(IltDecorationPosition.ContainerStatus, configureContainerStatus());
			ps.add(IltDecorationPosition.InState, configureInState());
			ps.add(IltDecorationPosition.OutState, configureOutState());
			ps.add(IltDecorationPosition.AlarmBalloonContents, configureAlarmBalloonContents());
			ps.add(IltDecorationPosition.AlarmBalloon, configureAlarmBalloon());
		}

		/**
		 * Two complementary mappings cover every graphic. When the gravity predicate holds, the
		 * system window update runs, then the plinth is added, then the Gravity decoration is
		 * centered on the base. When it fails, only the system window update runs.
		 */
		protected IltDefaultPositionMapper configureGravity(){
			IltMapping               mapping;
			IltDefaultPositionMapper result;

			result = new IltDefaultPositionMapper();
			mapping = new IltMapping(GetGravityPredicate());
			mapping.add(GetSystemWindowUpdate());
			mapping.add(GetPlinthGraphicUpdate());
			mapping.add(new IltAttachmentSetter(IltDecorationPosition.Gravity,
					CreateCenterAttachmentGetter(IltDecorationPosition.Gravity)));
			result.add(mapping);

			// Delegates to the cached gravity predicate at each check, so both mappings always
			// judge the same graphic state the same way.
			IltPredicate notGravityPredicate = new IltPredicate(){
				public boolean isValid(IltObject obj, IltGraphic graphic){
					return !GetGravityPredicate().isValid(obj, graphic);
				}
			};
			mapping = new IltMapping(notGravityPredicate);
			mapping.add(GetSystemWindowUpdate());
			result.add(mapping);
			return result;
		}

		@Override
		protected IltDefaultPositionMapper configureSecStateModifier(){
			IltDefaultPositionMapper result;
			IltMapping               map;
			IltStackerDecorationAdder adder;
			IltIntegerValueGetter contentsAlignmentGetter;

			result = super.configureSecStateModifier();
			map = new IltMapping(GetSecStateModifierPredicate());
			contentsAlignmentGetter = new IltIntegerValueGetter() {
				public int get(IltObject obj, IltGraphic graphic) {
					int stackerPosition = graphic.getLegend().getInteger(IltObject.SecondaryStateStackerPosition);
					// The alignment depends only on the legend's stacker position. Example: a
					// stacker position of 8 gives 4, and any other value, such as 4, gives 8.
					if (stackerPosition == 8)
						return 4;
					else
						return 8;
				}
			};
			// A new adder is built per configure call, so alignment getters are not shared across
			// configured infos.
			adder=new IltStackerDecorationAdder(IltObject.ObjectStateAttribute, null, IltDecorationPosition.SecStateModifier);
			adder.setContentsOrientation(96);
			adder.setContentsAlignment(contentsAlignmentGetter);
			adder.addPosition(IltDecorationPosition.SecStateModifier);
			map.add(adder);
			map.add(new IltAttachmentSetter(IltDecorationPosition.SecStateModifier,
					GetSecStateModifierAttachmentGetter()));
			map.add(IltObjectAttacherConfigurator.GetInformationWindowUpdate());
			result.add(map);
			return result;
		}

		protected IltDefaultPositionMapper configureName(){
			IltDefaultPositionMapper result;
			IltMapping map;

			result = new IltDefaultPositionMapper();
			// The name is attached only when the inherited name predicate holds. Its placement
			// comes from the shared name getter, which looks for a Gravity or Name anchor.
			map = new IltMapping(GetNamePredicate());
			map.add(new IltAttachmentSetter(IltDecorationPosition.Name,
					GetNameAttachmentGetter()));
			result.add(map);
			return result;
		}

		@Override
		protected IltDefaultPositionMapper configureSystemWindow(){
			IltDefaultPositionMapper result;
			IltMapping map;

			result = new IltDefaultPositionMapper();
			// Attachment follows the anchor rule of the shared system window getter, falling back
			// to the base center when no anchor exists.
			map = new IltMapping(GetSystemWindowPredicate());
			map.add(new IltAttachmentSetter(IltDecorationPosition.SystemWindow,
					GetSystemWindowAttachmentGetter()));
			result.add(map);
			return result;
		}

		@Override
		protected IltDefaultPositionMapper configureAlarmBalloonContents(){
			IltDefaultPositionMapper result;
			IltMapping map;

			result = new IltDefaultPositionMapper();
			map = new IltMapping(GetAlarmBalloonContentsPredicate());
			// The balloon adjustment runs after the contents update, and each configure call gets
			// a new adjustment instance.
			map.add(GetAlarmBalloonContentsUpdate());
			map.add(GetAlarmBalloonAdjustmentUpdate());
			result.add(map);
			return result;
		}

		protected IltDefaultPositionMapper configureAlarmBalloon(){
			IltDefaultPositionMapper result;
			IltMapping map;

			result = new IltDefaultPositionMapper();
			// Guarded by the predicate that requires a Gravity or Name decoration, the same
			// anchors the balloon pointer adjustment looks for.
			map = new IltMapping(GetAlarmBalloonPredicate());
			map.add(new IltAttachmentSetter(IltDecorationPosition.AlarmBalloon,
					GetAlarmBalloonAttachmentGetter()));
			result.add(map);
			return result;
		}

		protected IltDefaultPositionMapper configureAlarmLabel(){
			IltDefaultPositionMapper result;
			IltMapping map;

			result = new IltDefaultPositionMapper();
			// Each of the remaining mappers holds a single mapping: an inherited predicate
			// guarding one attachment setter that uses a cached getter.
			map = new IltMapping(GetAlarmLabelPredicate());
			map.add(new IltAttachmentSetter(IltDecorationPosition.AlarmLabel,
					GetAlarmLabelAttachmentGetter()));
			result.add(map);
			return result;
		}

		protected IltDefaultPositionMapper configureInState(){
			IltDefaultPositionMapper result;
			IltMapping map;

			result = new IltDefaultPositionMapper();
			map = new IltMapping(GetInStatePredicate());
			map.add(new IltAttachmentSetter(IltDecorationPosition.InState,
					GetInStateAttachmentGetter()));
			result.add(map);
			return result;
		}

		protected IltDefaultPositionMapper configureOutState(){
			IltDefaultPositionMapper result;
			IltMapping map;

			result = new IltDefaultPositionMapper();
			map = new IltMapping(GetOutStatePredicate());
			map.add(new IltAttachmentSetter(IltDecorationPosition.OutState,
					GetOutStateAttachmentGetter()));
			result.add(map);
			return result;
		}
	}

}
