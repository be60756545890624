/*
 * Places decorations on card-carrier graphics in the symbolic representation. configure fetches
 * the Symbolic attacher info, and the nested configurator registers one position mapper per
 * decoration position on that info's position system mapper. Each mapper holds a mapping that
 * pairs a predicate with an IltAttachmentSetter driven by an attachment getter. The predicates
 * mostly require a positive bottom spacing and at least one decoration at the position, and some
 * also check a legend flag. Predicates and getters are created lazily on first request and then
 * cached in static fields, so every caller shares the same instances.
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
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.mapper.IltPredicate;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltObject;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

/**
 * A configurator for IltCardCarrier object for the IlpAttacher.
 *
 */
public class IltCardCarrierAttacherConfigurator extends IltShelfItemAttacherConfigurator {

	/**
	 * Configures the given IltAttacherInfoController for card carrier object.
	 * @param controller The controller to configure.
	 */
	@Override
	public void configure(IltAttacherInfoController controller) {
		// Only the Symbolic attacher info is configured here, so other representation styles get
		// nothing from this override.
		IltAttacherInfo info = controller.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
		new SymbolicAttacherConfigurator().configure(info);
	}

	/**
	 * A configurator for symbolic representation.
	 *
	 */
	public static class SymbolicAttacherConfigurator extends IltShelfItemAttacherConfigurator.SymbolicAttacherConfigurator {

		/**
		 * Configures the given IltAttacherInfo.
		 * @param attacherInfo The AttacherInfo to configure.
		 */
		@Override
		public void configure(IltAttacherInfo attacherInfo) {
			// All seven positions register on the same position system mapper, and each configureX
			// call below builds its mapper on every invocation.
			IltPositionSystemMapper psm = attacherInfo.getPositionSystemMapper();
			psm.add(IltDecorationPosition.AlarmLabel, configureAlarmLabel());
			psm.add(IltDecorationPosition.SystemWindow, configureSystemWindow());
			psm.add(IltDecorationPosition.ContainerStatus, configureContainerStatus());
			psm.add(IltDecorationPosition.SecStateModifier, configureSecStateModifier());
			psm.add(IltDecorationPosition.AlarmBalloon, configureAlarmBalloon());
			psm.add(IltDecorationPosition.InState, configureInState());
			psm.add(IltDecorationPosition.OutState, configureOutState());
		}

		/**
		 * @inheritDoc
		 */
		@Override
		protected IltDefaultPositionMapper configureAlarmLabel() {
			// The mapper is new rather than taken from super, so only the carrier-specific
			// alarm-label mapping is registered for this position.
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltMapping mapping;
			mapping = new IltMapping(GetAlarmLabelPredicate());
			mapping.add(new IltAttachmentSetter(
					IltDecorationPosition.AlarmLabel,
					GetAlarmLabelAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}


		/**
		 * @inheritDoc
		 */
		@Override
		protected IltDefaultPositionMapper configureAlarmBalloon() {
			// The mapper is also new here, so the balloon's placement comes only from
			// GetAlarmBalloonAttachmentGetter.
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltMapping mapping;
			mapping = new IltMapping(GetAlarmBalloonPredicate());
			mapping.add(new IltAttachmentSetter(
					IltDecorationPosition.AlarmBalloon,
					GetAlarmBalloonAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}

		/**
		 * @inheritDoc
		 */
		@Override
		protected IltDefaultPositionMapper configureSystemWindow() {
			// The mapper starts from the superclass mapper and the carrier mapping is appended, so
			// the mapper holds both sets with the carrier mapping last.
			IltDefaultPositionMapper mapper = super.configureSystemWindow();
			IltMapping mapping;
			mapping = new IltMapping(GetSystemWindowPredicate());
			mapping.add(new IltAttachmentSetter(
					IltDecorationPosition.SystemWindow,
					GetSystemWindowAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}

		/**
		 * @inheritDoc
		 */
		@Override
		protected IltDefaultPositionMapper configureContainerStatus() {
			// This one also extends the superclass mapper instead of replacing it, as with the
			// system window.
			IltDefaultPositionMapper mapper = super.configureContainerStatus();
			IltMapping mapping;
			mapping = new IltMapping(GetContainerStatusPredicate());
			mapping.add(new IltAttachmentSetter(
					IltDecorationPosition.ContainerStatus,
                    GetContainerStatusAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}

		/**
		 * @inheritDoc
		 */
		@Override
		protected IltDefaultPositionMapper configureSecStateModifier() {
			IltDefaultPositionMapper mapper = super.configureSecStateModifier();
			IltMapping mapping;
			mapping = new IltMapping(GetSecStateModifierPredicate());
			mapping.add(new IltAttachmentSetter(
					IltDecorationPosition.SecStateModifier,
					GetSecStateModifierAttachmentGetter()));
			// Under one predicate, this mapping carries two actions: the attachment setter and the
			// shared information-window update.
			mapping.add(IltObjectAttacherConfigurator.GetInformationWindowUpdate());
			mapper.add(mapping);
			return mapper;
		}

		/**
		 * @inheritDoc
		 */
		@Override
		protected IltDefaultPositionMapper configureInState() {
			// The mapper is new, so the in-state placement uses only the carrier predicate and
			// getter.
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltMapping mapping;
			mapping = new IltMapping(GetInStatePredicate());
			mapping.add(new IltAttachmentSetter(
					IltDecorationPosition.InState,
					GetInStateAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}

		/**
		 * @inheritDoc
		 */
		@Override
		protected IltDefaultPositionMapper configureOutState() {
			IltDefaultPositionMapper mapper = new IltDefaultPositionMapper();
			IltMapping mapping;
			mapping = new IltMapping(GetOutStatePredicate());
			mapping.add(new IltAttachmentSetter(
					IltDecorationPosition.OutState,
					GetOutStateAttachmentGetter()));
			mapper.add(mapping);
			return mapper;
		}

	}

	/**
	 * Returns a offset attachment getter for the SecStateModifier decoration.
	 */
	public static IltAttachmentToElementValueGetter GetSecStateModifierAttachmentGetter() {
		// The getter is created lazily and cached, so later calls return the same shared instance.
		if (_SecStateModifierAttachmentGetter == null) {
			// The offset getter comes from the superclass factory, with an offset of 1.0F.
			_SecStateModifierAttachmentGetter = IltShelfItemAttacherConfigurator.createOffsetAttachmentGetter(1.0F);
		}
		return _SecStateModifierAttachmentGetter;
	}

	/**
	 * This field is public and static, so any assignment to it changes what every later
	 * GetSecStateModifierAttachmentGetter call returns.
	 */
	public static IltAttachmentToElementValueGetter _SecStateModifierAttachmentGetter = null;


	/**
	 * Returns a offset attachment getter for the containerStatus decoration.
	 * Bottom spacing is taken into account.
	 * Uses direction property as well.
	 */
	public static IltAttachmentToElementValueGetter GetContainerStatusAttachmentGetter() {
		if (_ContainerStatusAttachmentGetter == null) {
			_ContainerStatusAttachmentGetter = new IltAttachmentToElementValueGetter() {
				/**
				 * @inheritDoc
				 */
				public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
					// The cast requires the object to be an IltCardCarrier; any other type throws
					// ClassCastException.
					IltCardCarrier carrier = (IltCardCarrier) object;
					// Only the last ContainerStatus decoration is measured. With none present the
					// getter returns null, so no attachment is built.
					IltcGraphicChild dec = graphic.getCompositeGraphic().getDecorationContainer().getLastDecorationAt(IltDecorationPosition.ContainerStatus);
					if (dec == null)
						return null;
					IlvRect bb = dec.getBoundingBox();
					int bs = carrier.getBottomSpacing();
					float sx = 0;
					float sy = 0;
					IlpAttachmentLocation location;
					// A direction value that is not 1, 8 or 2 falls to the default branch.
					switch (graphic.getLegend().getInteger(IltObject.Direction)) {
					default :
						location = IlpAttachmentLocation.TopRight;
						sx = -1;
						// Example: bottom spacing 20 and box height 8 give 20 - 8 - 1 = 11, which
						// is kept. Spacing 5 gives -4, which is not positive, so sy becomes 1.
						sy = bs - bb.heightFloor() - 1;
						if (sy > 0)
						    sy = sy;
						else
							sy = 1;
						break;
					case 1 :
						location = IlpAttachmentLocation.BottomRight;
						// In case 1 the width takes the place of the height: spacing 20 and width
						// 8 give sx 11, and a result of zero or less becomes 1.
						sx = bs - bb.widthFloor() - 1;
						if (sx > 0)
						    sx = sx;
						else
							sx = 1;
						sy = -1;
						break;
					case 8 :
						location = IlpAttachmentLocation.BottomRight;
						sx = -1;
						// Case 8 negates the value: spacing 20 and height 8 give sy -11, and a
						// result of zero or less becomes -1.
						sy = bs - bb.heightFloor() - 1;
						if (sy > 0)
						    sy = -sy;
						else
							sy = -1;
						break;
					case 2 :
						location = IlpAttachmentLocation.BottomLeft;
						// Case 2 negates along x the same way: spacing 20 and width 8 give sx -11,
						// otherwise -1.
						sx = bs - bb.widthFloor() - 1;
						if (sx > 0)
						    sx = -sx;
						else
							sx = -1;
						sy = -1;
						break;
					}
					// The same location is passed for both location arguments, and the computed
					// point is the offset.
					return new IltAttachmentToBase(location, location, new IlvPoint(sx, sy));
				}
			};
		}
		return _ContainerStatusAttachmentGetter;
	}

	public static IltAttachmentToElementValueGetter _ContainerStatusAttachmentGetter = null;


	/**
	 * Returns a offset attachment getter for the alarm label decoration.
	 * Bottom spacing is taken into account.
	 * Uses direction property as well.
	 */
	public static IltAttachmentToElementValueGetter GetAlarmLabelAttachmentGetter() {
		if (_AlarmLabelAttachmentGetter == null) {
			_AlarmLabelAttachmentGetter = new IltAttachmentToElementValueGetter() {
				/**
				 * @inheritDoc
				 */
				public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
					// The alarm-label getter delegates to the shared helper, which the
					// system-window getter also calls for its own position.
					return GetAlarmLabelAttachment(object, graphic, IltDecorationPosition.AlarmLabel);
				}
			};
		}
		return _AlarmLabelAttachmentGetter;
	}

	/**
	 * Computes the attachment of the last decoration at the given position,
	 * offset by the bottom spacing according to the direction property.
	 * Returns null if there is no decoration at that position.
	 */
	public static IltAttachmentToElement GetAlarmLabelAttachment(IltObject object, IltGraphic graphic, IltDecorationPosition position) {
		IltCardCarrier carrier = (IltCardCarrier) object;
		// The decoration is looked up at the position argument, so the same computation can place
		// a decoration other than the alarm label.
		IltcGraphicChild dec = graphic.getCompositeGraphic().getDecorationContainer().getLastDecorationAt(position);
		if (dec == null)
			return null;
		IlvRect bb = dec.getBoundingBox();
		int bs = carrier.getBottomSpacing();
		float sx = 0;
		float sy = 0;
		IlpAttachmentLocation location;
		// The signs are the reverse of the container-status getter: the default branch negates and
		// case 8 keeps the positive value. Each branch uses a center location, so the other axis
		// offset stays 0.
		switch (graphic.getLegend().getInteger(IltObject.Direction)) {
		default :
			location = IlpAttachmentLocation.BottomCenter;
			sx = 0;
			// Example: spacing 20 and height 8 give 11, which is negated to -11. Spacing 5 gives
			// -4, so sy becomes -1.
			sy = bs - bb.heightFloor() - 1;
			if (sy > 0)
			    sy = -sy;
			else
				sy = -1;
			break;
		case 1 :
			location = IlpAttachmentLocation.RightCenter;
			// Case 1 works like the default along x: spacing 20 and width 8 give sx -11, and a
			// result of zero or less becomes -1.
			sx = bs - bb.widthFloor() - 1;
			if (sx > 0)
			    sx = -sx;
			else
				sx = -1;
			sy = 0;
			break;
		case 8 :
			location = IlpAttachmentLocation.TopCenter;
			sx = 0;
			// Case 8 keeps a positive value, for example 11, and uses 1 when the result is zero or
			// less.
			sy = bs - bb.heightFloor() - 1;
			if (sy > 0)
			    sy = sy;
			else
				sy = 1;
			break;
		case 2 :
			location = IlpAttachmentLocation.LeftCenter;
			// Case 2 keeps a positive sx and uses 1 otherwise, the mirror of case 1.
			sx = bs - bb.widthFloor() - 1;
			if (sx > 0)
			    sx = sx;
			else
				sx = 1;
			sy = 0;
			break;
		}
		return new IltAttachmentToBase(location, location, new IlvPoint(sx, sy));
	}

	public static IltAttachmentToElementValueGetter _AlarmLabelAttachmentGetter = null;

	/**
	 * Returns a offset attachment getter for the system window decoration.
	 * Bottom spacing is taken into account.
	 * Uses direction property as well.
	 */
	public static IltAttachmentToElementValueGetter GetSystemWindowAttachmentGetter() {
		if (_SystemWindowAttachmentGetter == null) {
			_SystemWindowAttachmentGetter = new IltAttachmentToElementValueGetter() {
				/**
				 * @inheritDoc
				 */
				public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
					IltDecorationContainer container = graphic.getCompositeGraphic().getDecorationContainer();
					IltAttachmentToElement attT = null;
					// With no alarm-label decoration, the system window is placed by the
					// alarm-label computation applied to its own decoration. Otherwise the
					// superclass system-window getter is used.
					if (container.countDecorations(IltDecorationPosition.AlarmLabel) == 0) {
						attT = GetAlarmLabelAttachment(object, graphic, IltDecorationPosition.SystemWindow);
					}
					else {
						// This calls the superclass static getter explicitly, not this class's
						// same-named method, which would recurse into this getter.
						attT = IltShelfItemAttacherConfigurator.GetSystemWindowAttachmentGetter().get(object, graphic);
					}
					return attT;
				}
			};
		}
		return _SystemWindowAttachmentGetter;
	}

	public static IltAttachmentToElementValueGetter _SystemWindowAttachmentGetter = null;


	/**
	 * Returns a predicate for alarm label decoration.
	 * Bottom spacing is taken into account.
	 * @return The predicate
	 */
	public static IltPredicate GetAlarmLabelPredicate() {
		if (_AlarmLabelPredicate == null) {
			_AlarmLabelPredicate = new IltPredicate() {
				/**
				 * @inheritDoc
				 */
				public boolean isValid(IltObject object, IltGraphic graphic) {
					IltDecorationContainer container = graphic.getCompositeGraphic().getDecorationContainer();
					// Either a bottom spacing of zero or less, or no alarm-label decoration, hides
					// the label before the legend is read.
					if (((IltCardCarrier) object).getBottomSpacing() <= 0 || container.countDecorations(IltDecorationPosition.AlarmLabel) <= 0)
						return false;
					IlpAbstractStyle legend = graphic.getLegend();
					// When the object has a state, the legend's AlarmCountVisible flag decides.
					// When the state is null, the label is always valid.
					if (object.getObjectState() != null) {
						return legend.getBoolean(IltObject.AlarmCountVisible);
					}
					else {
						return true;
					}
				}
			};
		}
		return _AlarmLabelPredicate;
	}

	public static IltPredicate _AlarmLabelPredicate = null;

	/**
	 * Returns a predicate for containerStatus decoration.
	 * Bottom spacing is taken into account.
	 * @return The predicate
	 */
	public static IltPredicate GetContainerStatusPredicate() {
		if (_ContainerStatusPredicate == null) {
			_ContainerStatusPredicate = new IltPredicate() {
				/**
				 * @inheritDoc
				 */
				public boolean isValid(IltObject object, IltGraphic graphic) {
					// Every carrier predicate checks the bottom spacing first, so a carrier with
					// zero or negative spacing shows none of these decorations.
					if (((IltCardCarrier) object).getBottomSpacing() <= 0)
						return false;
					IltCompositeGraphic cg = graphic.getCompositeGraphic();
					// Both conditions must hold. The flag is read from the composite graphic's
					// legend, whereas the alarm-label predicate reads the graphic's own legend.
					return (cg.getDecorationContainer().countDecorations(IltDecorationPosition.ContainerStatus) > 0) &&
						cg.getLegend().getBoolean(IltObject.ContainerStatusVisible);
				}
			};
		}
		return _ContainerStatusPredicate;
	}

	public static IltPredicate _ContainerStatusPredicate = null;


	/**
	 * A predicate that returns true if bottom spacing is positive and a
	 * SecondaryStateModifier decoration is present.
	 * @return The predicate.
	 */
	public static IltPredicate GetSecStateModifierPredicate() {
		// The predicate is lazily created like the getters. Its field is package-private, unlike
		// the public getter fields.
		if (secStateModifierPredicate == null) {
			secStateModifierPredicate = new IltPredicate() {
				/**
				 * @inheritDoc
				 */
				public boolean isValid(IltObject object, IltGraphic graphic) {
					if (((IltCardCarrier) object).getBottomSpacing() <= 0)
						return false;
					// Only the SecStateModifier decoration count is checked here, with no legend
					// flag.
					return graphic.getCompositeGraphic().getDecorationContainer().countDecorations(IltDecorationPosition.SecStateModifier) > 0;
				}
			};
		}
		return secStateModifierPredicate;
	}

	static IltPredicate secStateModifierPredicate = null;


	/**
	 * Returns a predicate for system-window decoration.
	 * Bottom spacing is taken into account.
	 * @return The predicate
	 */
	public static IltPredicate GetSystemWindowPredicate() {
		if (systemWindowPredicate == null) {
			systemWindowPredicate = new IltPredicate() {
				/**
				 * @inheritDoc
				 */
				public boolean isValid(IltObject object, IltGraphic graphic) {
					if (((IltCardCarrier) object).getBottomSpacing() <= 0)
						return false;
					// The predicate is valid only when a SystemWindow decoration exists. This is
					// independent of whether the alarm label is present, which affects only the
					// getter.
					return graphic.getCompositeGraphic().getDecorationContainer().countDecorations(IltDecorationPosition.SystemWindow) > 0;
				}
			};
		}
		return systemWindowPredicate;
	}

	static IltPredicate systemWindowPredicate = null;


	/**
	 * Returns a predicate for IN decoration.
	 * Bottom spacing is taken into account.
	 * @return The predicate
	 */
	public static IltPredicate GetInStatePredicate() {
		if (inStatePredicate == null) {
			inStatePredicate = new IltPredicate() {

				/**
				 * @inheritDoc
				 */
				public boolean isValid(IltObject object, IltGraphic graphic) {
					if (((IltCardCarrier) object).getBottomSpacing() <= 0)
						return false;
					// The in-state predicate needs only a positive bottom spacing and at least one
					// InState decoration.
					return graphic.getCompositeGraphic().getDecorationContainer().countDecorations(IltDecorationPosition.InState) > 0;
				}
			};
		}
		return inStatePredicate;
	}

	static IltPredicate inStatePredicate = null;

	/**
	 * Returns a predicate for OUT decoration.
	 * Bottom spacing is taken into account.
	 * @return The predicate.
	 */
	public static IltPredicate GetOutStatePredicate() {
		if (outStatePredicate == null) {
			outStatePredicate = new IltPredicate() {
				/**
				 * @inheritDoc
				 */
				public boolean isValid(IltObject object, IltGraphic graphic) {
					if (((IltCardCarrier) object).getBottomSpacing() <= 0)
						return false;
					// The out-state predicate has the same structure as the in-state one, but for
					// the OutState position.
					return graphic.getCompositeGraphic().getDecorationContainer().countDecorations(IltDecorationPosition.OutState) > 0;
				}
			};
		}
		return outStatePredicate;
	}

	static IltPredicate outStatePredicate = null;


	/**
	 * Returns a predicate for AlarmBalloon decoration.
	 * Bottom spacing is taken into account.
	 * @return The predicate
	 */
	public static IltPredicate GetAlarmBalloonPredicate() {
		if (alarmBalloonPredicate == null) {
			alarmBalloonPredicate = new IltPredicate() {
				/**
				 * @inheritDoc
				 */
				public boolean isValid(IltObject object, IltGraphic graphic) {
					if (((IltCardCarrier) object).getBottomSpacing() <= 0)
						return false;
					IltCompositeGraphic cg = graphic.getCompositeGraphic();
					// The alarm balloon also requires the AlarmBalloonVisible legend flag, read
					// from the composite graphic's legend.
					return (cg.getDecorationContainer().countDecorations(IltDecorationPosition.AlarmBalloon) > 0) &&
						cg.getLegend().getBoolean(IltObject.AlarmBalloonVisible);
				}
			};
		}
		return alarmBalloonPredicate;
	}

	static IltPredicate alarmBalloonPredicate = null;

	/**
	 * Returns a attachment getter for AlarmBalloon decoration.
	 * Bottom spacing is taken into account.
	 */
	public static IltAttachmentToElementValueGetter GetAlarmBalloonAttachmentGetter() {
		if (_AlarmBalloonAttachmentGetter == null) {
			_AlarmBalloonAttachmentGetter = new IltAttachmentToElementValueGetter() {
				/**
				 * @inheritDoc
				 */
				public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
					IltAttachmentToElementValueGetter getter;
					// The defaults 6 and 3 apply when no alarm label is shown, and the balloon tip
					// then stays null.
					float deltaX = 6;
					float deltaY = 3;
					IltDecorationPosition balloonTip = null;
					// This reuses the full alarm-label predicate, including its bottom-spacing and
					// AlarmCountVisible checks, so the balloon points at the label only when the
					// label itself is placed.
					if (GetAlarmLabelPredicate().isValid(object, graphic)) {
						balloonTip = IltDecorationPosition.AlarmLabel;
						deltaX = 1f;
						deltaY = 2f;
					}
					// A new inner getter is built on every call with 0 as its second argument, and
					// it is used once for this object and graphic.
					getter = CreateAlarmBalloonAttachmentGetter(balloonTip, 0, deltaX, deltaY);
					return getter.get(object, graphic);
				}
			};
		}
		return _AlarmBalloonAttachmentGetter;
	}

	/**
	 * The cached outer getter is shared, but the work it delegates is recomputed on each get call.
	 */
	public static IltAttachmentToElementValueGetter _AlarmBalloonAttachmentGetter = null;



}
