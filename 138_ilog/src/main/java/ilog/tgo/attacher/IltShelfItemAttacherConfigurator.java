/*
 * Builds the attachment layout of shelf-item decorations for the symbolic and logical
 * representation styles. configure takes the attacher info of each style from the controller and
 * passes it to the matching nested configurator. The symbolic configurator installs an ordered
 * attach strategy and fills the position system mapper with predicate-guarded mappings, while the
 * logical one installs only an attach strategy. The mappings use attachment getters that are
 * created on first request and cached in public static fields, so every mapper built here shares
 * them. Each getter reads legend values such as Direction, LabelPosition or AlarmBalloonPosition
 * from the graphic on every call and turns them into anchor locations plus an offset point, so
 * legend changes show up on the next lookup without rebuilding anything.
 */
package ilog.tgo.attacher;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltAttachmentSetter;
import ilog.tgo.graphic.internal.IltAttachmentToBase;
import ilog.tgo.graphic.internal.IltAttachmentToElement;
import ilog.tgo.graphic.internal.IltAttachmentToElementValueGetter;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltIntegerValueGetter;
import ilog.tgo.graphic.internal.decoration.IltStackerDecorationAdder;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelfItem;
import ilog.views.IlvPoint;

/**
 * A shelfItem-specific attacher configurator.
 * <p>
 * A shelfItem-specific attacher configurator, providing shelfItem-specific behavior for the out state, the in state, the system window etc.
 * It configures the logical and the symbolic representation.
 */
public class IltShelfItemAttacherConfigurator extends IltObjectAttacherConfigurator {

    /**
     * Extra distance added along the label's y axis, before the direction mapping, for label
     * positions 4, 5 and 6 in the name getter. The field is public, non-final and read on every
     * call, so assigning a new value moves those labels on the next lookup. Example: with the
     * value 16 and a label offset of (0,2), position 4 in the default direction gives TopCenter
     * anchors and (0,18).
     */
    public static float TOP_LABEL_OFFSET = 16;
    /**
     * Distance subtracted from the label's y axis, before the direction mapping, for label
     * positions 9, 10 and any unlisted position in the name getter; like TOP_LABEL_OFFSET it is
     * read at call time. Example: label offset (0,2) with an unlisted position in the default
     * direction gives BottomCenter anchors and (0, -35 + 2) = (0,-33).
     */
    public static float BOTTOM_LABEL_OFFSET = 35;
    /**
     * Offset used by the alarm label getter, read from this field on each call rather than
     * captured when the getter is created, so a later assignment still reaches the cached getter.
     */
    public static float ALARM_COUNT_OFFSET = 3;

    /** Constructs a default instance. */
    public IltShelfItemAttacherConfigurator() {}

    /** {@inheritDoc} */
    @Override
    public void configure(IltAttacherInfoController aic) {
        // The symbolic style is configured first, then the logical one; each nested configurator
        // works only on the attacher info returned for its own style, and fresh nested
        // configurators are created on every configure call.
        IltAttacherInfo symbolicAttacherInfo = aic.getAttacherInfo(IltGraphicRepresentationStyle.Symbolic);
        new SymbolicAttacherConfigurator().configure(symbolicAttacherInfo);

        IltAttacherInfo logicalAttacherInfo = aic.getAttacherInfo(IltGraphicRepresentationStyle.Logical);
        new LogicalAttacherConfigurator().configure(logicalAttacherInfo);
    }

    /**
     * Builds a new, uncached getter that anchors on one edge center and shifts by offset along one
     * axis: direction 1 uses RightCenter with (-offset,0), 2 uses LeftCenter with (offset,0), 8
     * uses TopCenter with (0,offset), and any other value BottomCenter with (0,-offset). The same
     * location is passed for both anchors of the IltAttachmentToBase. Example: offset 3 and
     * direction 2 give LeftCenter on both anchors and (3,0).
     */
    static IltAttachmentToElementValueGetter createOffsetAttachmentGetter(final float offset) {
        return new IltAttachmentToElementValueGetter() {
            public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                IlpAttachmentLocation locationOnBase;
                float originOffsetX, originOffsetY;
                // Direction is read from the legend each time get runs, so one getter instance
                // serves all graphics and follows direction changes; any value other than 1, 2 or
                // 8 falls to the default branch.
                int rotation = graphic.getLegend().getInteger(IltObject.Direction);
                switch (rotation) {
                case 1:
                    locationOnBase = IlpAttachmentLocation.RightCenter;
                    originOffsetX = -offset;
                    originOffsetY = 0;
                    break;
                case 2:
                    locationOnBase = IlpAttachmentLocation.LeftCenter;
                    originOffsetX = offset;
                    originOffsetY = 0;
                    break;
                case 8:
                    locationOnBase = IlpAttachmentLocation.TopCenter;
                    originOffsetX = 0;
                    originOffsetY = offset;
                    break;
                default:
                    locationOnBase = IlpAttachmentLocation.BottomCenter;
                    originOffsetX = 0;
                    originOffsetY = -offset;
                    break;
                }
                return new IltAttachmentToBase(locationOnBase, locationOnBase, new IlvPoint(originOffsetX, originOffsetY));
            }

        };
    }

    /**
     * Cache for the secondary-state-modifier getter; it stays null until
     * GetSecStateModifierAttachmentGetter first runs, and once non-null it is returned as is, so
     * whatever value this field holds is what later calls hand out.
     */
    public static IltAttachmentToElementValueGetter _SecStateModifierAttachmentGetter;

    /**
     * Creates the getter on the first call only and returns the same instance afterwards. Example:
     * with the fixed offset 3, direction 8 yields TopCenter on both anchors and (0,3).
     */
    public static IltAttachmentToElementValueGetter GetSecStateModifierAttachmentGetter() {
        if (_SecStateModifierAttachmentGetter == null) {
            _SecStateModifierAttachmentGetter = createOffsetAttachmentGetter(3);
        }
        return _SecStateModifierAttachmentGetter;
    }

    public static IltAttachmentToElementValueGetter _SystemWindowAttachmentGetter;

    /**
     * Unlike the edge getters, this one attaches to the AlarmLabel decoration rather than to the
     * base, pairing opposite locations on the two sides with a gap of 2: direction 1 pairs
     * LeftCenter with RightCenter and (2,0), 2 pairs RightCenter with LeftCenter and (-2,0), 8
     * pairs BottomCenter with TopCenter and (0,-2), and any other value pairs TopCenter with
     * BottomCenter and (0,2).
     */
    public static IltAttachmentToElementValueGetter GetSystemWindowAttachmentGetter() {
        if (_SystemWindowAttachmentGetter == null) {
            _SystemWindowAttachmentGetter = new IltAttachmentToElementValueGetter() {
                public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                    IlpAttachmentLocation locationOnCluster, locationOnContainer;
                    float offset = 2;
                    float originOffsetX, originOffsetY;
                    int rotation = graphic.getLegend().getInteger(IltObject.Direction);
                    switch (rotation) {
                    case 1:
                        locationOnCluster = IlpAttachmentLocation.LeftCenter;
                        locationOnContainer = IlpAttachmentLocation.RightCenter;
                        originOffsetX = offset;
                        originOffsetY = 0;
                        break;
                    case 2:
                        locationOnCluster = IlpAttachmentLocation.RightCenter;
                        locationOnContainer = IlpAttachmentLocation.LeftCenter;
                        originOffsetX = -offset;
                        originOffsetY = 0;
                        break;
                    case 8:
                        locationOnCluster = IlpAttachmentLocation.BottomCenter;
                        locationOnContainer = IlpAttachmentLocation.TopCenter;
                        originOffsetX = 0;
                        originOffsetY = -offset;
                        break;
                    default:
                        locationOnCluster = IlpAttachmentLocation.TopCenter;
                        locationOnContainer = IlpAttachmentLocation.BottomCenter;
                        originOffsetX = 0;
                        originOffsetY = offset;
                        break;
                    }
                    // The AlarmLabel position given as first argument names the decoration the two
                    // locations are resolved against; both attach strategies in this class list
                    // AlarmLabel ahead of SystemWindow.
                    return new IltAttachmentToElement(IltDecorationPosition.AlarmLabel,
                                                      locationOnCluster,
                                                      locationOnContainer,
                                                      new IlvPoint(originOffsetX, originOffsetY));
                }

            };
        }
        return _SystemWindowAttachmentGetter;
    }

    /**
     * Cache for the alarm label getter, filled on the first GetAlarmLabelAttachmentGetter call and
     * reused afterwards.
     */
    public static IltAttachmentToElementValueGetter _AlarmLabelAttachmentGetter;

    public static IltAttachmentToElementValueGetter GetAlarmLabelAttachmentGetter() {
        if (_AlarmLabelAttachmentGetter == null) {
            _AlarmLabelAttachmentGetter = new IltAttachmentToElementValueGetter() {
                public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                    IlpAttachmentLocation locationOnBase, locationOnShelfItem;
                    float offset = IltShelfItemAttacherConfigurator.ALARM_COUNT_OFFSET;
                    float originOffsetX, originOffsetY;
                    int rotation = graphic.getLegend().getInteger(IltObject.Direction);
                    // Mirrors createOffsetAttachmentGetter on the opposite edge: direction 1
                    // anchors at LeftCenter with (offset,0), 2 at RightCenter with (-offset,0), 8
                    // at BottomCenter with (0,-offset), and any other value at TopCenter with
                    // (0,offset). Example: with ALARM_COUNT_OFFSET at 3 and direction 1, the
                    // result is LeftCenter on both anchors and (3,0).
                    switch (rotation) {
                    case 1:
                        locationOnShelfItem = IlpAttachmentLocation.LeftCenter;
                        originOffsetX = offset;
                        originOffsetY = 0;
                        break;
                    case 2:
                        locationOnShelfItem = IlpAttachmentLocation.RightCenter;
                        originOffsetX = -offset;
                        originOffsetY = 0;
                        break;
                    case 8:
                        locationOnShelfItem = IlpAttachmentLocation.BottomCenter;
                        originOffsetX = 0;
                        originOffsetY = -offset;
                        break;
                    default:
                        locationOnShelfItem = IlpAttachmentLocation.TopCenter;
                        originOffsetX = 0;
                        originOffsetY = offset;
                        break;
                    }
                    // The base anchor is made identical to the shelf-item anchor, so only the edge
                    // and the offset vary with direction.
                    locationOnBase = locationOnShelfItem;
                    return new IltAttachmentToBase(locationOnShelfItem,
                                                   locationOnBase,
                                                   new IlvPoint(originOffsetX, originOffsetY));
                }

            };
        }
        return _AlarmLabelAttachmentGetter;
    }

    public static IltAttachmentToElementValueGetter _InStateAttachmentGetter;

    /**
     * In-state getter with corner anchors, identical on both sides, and the fixed offset 3 along
     * one axis: direction 1 uses TopRight and (-3,0), 2 uses TopLeft and (3,0), 8 uses TopLeft and
     * (0,3), and any other value BottomLeft and (0,-3). Directions 2 and 8 share a corner but
     * shift along different axes. Created once and cached like the other getters.
     */
    public static IltAttachmentToElementValueGetter GetInStateAttachmentGetter() {
        if (_InStateAttachmentGetter == null) {
            _InStateAttachmentGetter = new IltAttachmentToElementValueGetter() {
                public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                    IlpAttachmentLocation locationOnBase, locationOnShelfItem;
                    float offset = 3;
                    float originOffsetX, originOffsetY;
                    int rotation = graphic.getLegend().getInteger(IltObject.Direction);
                    switch (rotation) {
                    case 1:
                        locationOnBase = IlpAttachmentLocation.TopRight;
                        locationOnShelfItem = IlpAttachmentLocation.TopRight;
                        originOffsetX = -offset;
                        originOffsetY = 0;
                        break;
                    case 2:
                        locationOnBase = IlpAttachmentLocation.TopLeft;
                        locationOnShelfItem = IlpAttachmentLocation.TopLeft;
                        originOffsetX = offset;
                        originOffsetY = 0;
                        break;
                    case 8:
                        locationOnBase = IlpAttachmentLocation.TopLeft;
                        locationOnShelfItem = IlpAttachmentLocation.TopLeft;
                        originOffsetX = 0;
                        originOffsetY = offset;
                        break;
                    default:
                        locationOnBase = IlpAttachmentLocation.BottomLeft;
                        locationOnShelfItem = IlpAttachmentLocation.BottomLeft;
                        originOffsetX = 0;
                        originOffsetY = -offset;
                        break;
                    }
                    return new IltAttachmentToBase(locationOnBase, locationOnShelfItem, new IlvPoint(originOffsetX, originOffsetY));
                }
            };
        }
        return _InStateAttachmentGetter;
    }

    public static IltAttachmentToElementValueGetter _OutStateAttachmentGetter;

    /**
     * Out-state getter, same scheme as the in-state one with other corners: direction 1 uses
     * BottomRight and (-3,0), 2 uses BottomLeft and (3,0), 8 uses TopRight and (0,3), and any
     * other value BottomRight and (0,-3). Direction 1 and the default share BottomRight but shift
     * along different axes.
     */
    public static IltAttachmentToElementValueGetter GetOutStateAttachmentGetter() {
        if (_OutStateAttachmentGetter == null) {
            _OutStateAttachmentGetter = new IltAttachmentToElementValueGetter() {
                public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                    IlpAttachmentLocation locationOnBase, locationOnShelfItem;
                    float offset = 3;
                    float originOffsetX, originOffsetY;
                    int rotation = graphic.getLegend().getInteger(IltObject.Direction);
                    switch (rotation) {
                    case 1:
                        locationOnBase = IlpAttachmentLocation.BottomRight;
                        locationOnShelfItem = IlpAttachmentLocation.BottomRight;
                        originOffsetX = -offset;
                        originOffsetY = 0;
                        break;
                    case 2:
                        locationOnBase = IlpAttachmentLocation.BottomLeft;
                        locationOnShelfItem = IlpAttachmentLocation.BottomLeft;
                        originOffsetX = offset;
                        originOffsetY = 0;
                        break;
                    case 8:
                        locationOnBase = IlpAttachmentLocation.TopRight;
                        locationOnShelfItem = IlpAttachmentLocation.TopRight;
                        originOffsetX = 0;
                        originOffsetY = offset;
                        break;
                    default:
                        locationOnBase = IlpAttachmentLocation.BottomRight;
                        locationOnShelfItem = IlpAttachmentLocation.BottomRight;
                        originOffsetX = 0;
                        originOffsetY = -offset;
                        break;
                    }
                    return new IltAttachmentToBase(locationOnBase, locationOnShelfItem, new IlvPoint(originOffsetX, originOffsetY));
                }
            };
        }
        return _OutStateAttachmentGetter;
    }

    /**
     * Builds a new getter on each call that places the balloon by its HotSpot and chooses the
     * shelf-item anchor from the legend's AlarmBalloonPosition rather than Direction: 8 uses
     * BottomRight with (-directionOffset,-offset), 1 uses LeftCenter with (offset,0), 2 uses
     * RightCenter with (-offset,0), and any other value TopRight with (-directionOffset,offset).
     * directionOffset therefore affects only position 8 and the default. Example: directionOffset
     * 6, offset 3 and position 1 give LeftCenter with (3,0).
     */
    public static IltAttachmentToElementValueGetter CreateAlarmBalloonAttachmentGetter(
        final IltDecorationPosition attachPosition,
        final int offsetDirection,
        final float directionOffset,
        final float offset) {
        return new IltAttachmentToElementValueGetter() {
            public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                IltAttachmentToElement result;
                IlpAttachmentLocation locationOnBase, locationOnShelfItem;
                // A new point is created per call and every branch assigns both coordinates, so no
                // two results share one offset point.
                IlvPoint originOffset = new IlvPoint();
                switch (graphic.getLegend().getInteger(IltObject.AlarmBalloonPosition)) {
                case 8:
                    locationOnBase = IlpAttachmentLocation.HotSpot;
                    locationOnShelfItem = IlpAttachmentLocation.BottomRight;
                    originOffset.x = -directionOffset;
                    originOffset.y = -offset;
                    break;
                case 1:
                    locationOnBase = IlpAttachmentLocation.HotSpot;
                    locationOnShelfItem = IlpAttachmentLocation.LeftCenter;
                    originOffset.x = offset;
                    originOffset.y = 0;
                    break;
                case 2:
                    locationOnBase = IlpAttachmentLocation.HotSpot;
                    locationOnShelfItem = IlpAttachmentLocation.RightCenter;
                    originOffset.x = -offset;
                    originOffset.y = 0;
                    break;
                default:
                    locationOnBase = IlpAttachmentLocation.HotSpot;
                    locationOnShelfItem = IlpAttachmentLocation.TopRight;
                    originOffset.x = -directionOffset;
                    originOffset.y = offset;
                    break;
                }

                // A null attachPosition resolves the anchors against the shelf item's base;
                // otherwise the same anchors and offset are resolved against the named decoration.
                if (attachPosition == null) {
                    result = new IltAttachmentToBase(locationOnBase, locationOnShelfItem, originOffset);
                }
                else {
                    result = new IltAttachmentToElement(attachPosition, locationOnBase, locationOnShelfItem, originOffset);
                }
                return result;
            }
        };
    }

    public static IltAttachmentToElementValueGetter _AlarmBalloonAttachmentGetter;

    /**
     * Alarm balloon getter: when the alarm label predicate holds, the balloon is attached to the
     * AlarmLabel decoration with tighter spacing; otherwise it is attached to the base with the
     * wider defaults.
     */
    public static IltAttachmentToElementValueGetter GetAlarmBalloonAttachmentGetter() {
        if (_AlarmBalloonAttachmentGetter == null) {
            _AlarmBalloonAttachmentGetter = new IltAttachmentToElementValueGetter() {
                public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                    float offset = 6;
                    float directionOffset = 3;
                    IltDecorationPosition attachPosition = null;
                    // This is the same predicate configureAlarmLabel uses to guard its AlarmLabel
                    // mapping, checked again for each object and graphic on every call.
                    if (GetAlarmLabelPredicate().isValid(object, graphic)) {
                        offset = 1;
                        directionOffset = 2;
                        attachPosition = IltDecorationPosition.AlarmLabel;
                    }
                    // Arguments go positionally into (attachPosition, offsetDirection,
                    // directionOffset, offset), so the local offset becomes directionOffset and
                    // the local directionOffset becomes offset. Example with no label and a
                    // default balloon position: TopRight with (-6,3) against the base; with a
                    // label: (-1,2) against AlarmLabel. A fresh inner getter is built on every
                    // call.
                    return CreateAlarmBalloonAttachmentGetter(attachPosition, 0, offset, directionOffset).get(object, graphic);
                }
            };
        }
        return _AlarmBalloonAttachmentGetter;
    }

    /**
     * Cache for the name getter; package-private, unlike the other caches, and filled on first
     * use.
     */
    static IltAttachmentToElementValueGetter nameAttachmentGetter;

    /**
     * Name label getter: resolves the label position and offset from the legend, picks one anchor
     * location used on both sides, then maps the offset into the shelf item's direction.
     */
    public static IltAttachmentToElementValueGetter GetNameAttachmentGetter() {
        if (nameAttachmentGetter == null) {
            nameAttachmentGetter = new IltAttachmentToElementValueGetter() {
                public IltAttachmentToElement get(IltObject object, IltGraphic graphic) {
                    IltLegend legend = graphic.getLegend();
                    int labelPosition = legend.getInteger(IltObject.LabelPosition);
                    IlvPoint labelOffset = (IlvPoint) legend.getValue(IltObject.LabelOffset);
                    // Without an explicit LabelOffset the label is shifted only along y by the
                    // legend's LabelSpacing; example: spacing 2 gives (0,2).
                    if (labelOffset == null) {
                        float labelSpacing = legend.getFloat(IlpObjectKeys.LabelSpacing);
                        labelOffset = new IlvPoint(0, labelSpacing);
                    }
                    // Position 0 is resolved through the object's default for this graphic; the
                    // result stays local, so the legend keeps 0 and the default is asked for again
                    // on each call.
                    if (labelPosition == 0) {
                        labelPosition = object.getDefaultLabelPosition(graphic);
                    }
                    IlpAttachmentLocation locationOnLabel, locationOnName;
                    float offsetX, offsetY;
                    // Every label position branch maps the base offset (x,y) the same way: the
                    // default direction keeps (x,y), direction 8 gives (-x,-y), direction 1 gives
                    // (y,-x) and direction 2 gives (-y,x), and the anchor location is mapped
                    // alike. Positions 4, 5 and 6 first add TOP_LABEL_OFFSET to y; 9, 10 and
                    // unlisted positions first subtract BOTTOM_LABEL_OFFSET from y; 1, 2 and 16
                    // use the offset unchanged.
                    int direction = legend.getInteger(IltObject.Direction);
                    // the label offset is rotated along with the shelf item direction
                    switch (labelPosition) {
                    // Example: position 1 with direction 1 and offset (0,2) gives BottomCenter
                    // anchors and (2,0).
                    case 1:
                        switch (direction) {
                        case 1:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.BottomCenter;
                            offsetX = labelOffset.y;
                            offsetY = -labelOffset.x;
                            break;
                        case 2:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.TopCenter;
                            offsetX = -labelOffset.y;
                            offsetY = labelOffset.x;
                            break;
                        case 8:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.RightCenter;
                            offsetX = -labelOffset.x;
                            offsetY = -labelOffset.y;
                            break;
                        default:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.LeftCenter;
                            offsetX = labelOffset.x;
                            offsetY = labelOffset.y;
                            break;
                        }
                        break;
                    case 2:
                        switch (direction) {
                        case 1:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.TopCenter;
                            offsetX = labelOffset.y;
                            offsetY = -labelOffset.x;
                            break;
                        case 2:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.BottomCenter;
                            offsetX = -labelOffset.y;
                            offsetY = labelOffset.x;
                            break;
                        case 8:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.LeftCenter;
                            offsetX = -labelOffset.x;
                            offsetY = -labelOffset.y;
                            break;
                        default:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.RightCenter;
                            offsetX = labelOffset.x;
                            offsetY = labelOffset.y;
                            break;
                        }
                        break;
                    // Example: offset (0,2) with direction 1 gives LeftCenter anchors and (2 + 16,
                    // 0) = (18,0).
                    case 4:
                        switch (direction) {
                        case 1:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.LeftCenter;
                            offsetX = labelOffset.y + TOP_LABEL_OFFSET;
                            offsetY = -labelOffset.x;
                            break;
                        case 2:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.RightCenter;
                            offsetX = -labelOffset.y - TOP_LABEL_OFFSET;
                            offsetY = labelOffset.x;
                            break;
                        case 8:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.BottomCenter;
                            offsetX = -labelOffset.x;
                            offsetY = -labelOffset.y - TOP_LABEL_OFFSET;
                            break;
                        default:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.TopCenter;
                            offsetX = labelOffset.x;
                            offsetY = TOP_LABEL_OFFSET + labelOffset.y;
                            break;
                        }
                        break;
                    case 5:
                        switch (direction) {
                        case 1:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.BottomLeft;
                            offsetX = labelOffset.y + TOP_LABEL_OFFSET;
                            offsetY = -labelOffset.x;
                            break;
                        case 2:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.TopRight;
                            offsetX = -labelOffset.y - TOP_LABEL_OFFSET;
                            offsetY = labelOffset.x;
                            break;
                        case 8:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.BottomRight;
                            offsetX = -labelOffset.x;
                            offsetY = -labelOffset.y - TOP_LABEL_OFFSET;
                            break;
                        default:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.TopLeft;
                            offsetX = labelOffset.x;
                            offsetY = TOP_LABEL_OFFSET + labelOffset.y;
                            break;
                        }
                        break;
                    case 6:
                        switch (direction) {
                        case 1:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.TopLeft;
                            offsetX = labelOffset.y + TOP_LABEL_OFFSET;
                            offsetY = -labelOffset.x;
                            break;
                        case 2:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.BottomRight;
                            offsetX = -labelOffset.y - TOP_LABEL_OFFSET;
                            offsetY = labelOffset.x;
                            break;
                        case 8:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.BottomLeft;
                            offsetX = -labelOffset.x;
                            offsetY = -labelOffset.y - TOP_LABEL_OFFSET;
                            break;
                        default:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.TopRight;
                            offsetX = labelOffset.x;
                            offsetY = TOP_LABEL_OFFSET + labelOffset.y;
                            break;
                        }
                        break;
                    // Example: offset (0,2) with direction 8 gives TopRight anchors and (0, 35 -
                    // 2) = (0,33).
                    case 9:
                        switch (direction) {
                        case 1:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.BottomRight;
                            offsetX = -BOTTOM_LABEL_OFFSET + labelOffset.y;
                            offsetY = -labelOffset.x;
                            break;
                        case 2:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.TopLeft;
                            offsetX = BOTTOM_LABEL_OFFSET - labelOffset.y;
                            offsetY = labelOffset.x;
                            break;
                        case 8:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.TopRight;
                            offsetX = -labelOffset.x;
                            offsetY = BOTTOM_LABEL_OFFSET - labelOffset.y;
                            break;
                        default:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.BottomLeft;
                            offsetX = labelOffset.x;
                            offsetY = -BOTTOM_LABEL_OFFSET + labelOffset.y;
                            break;
                        }
                        break;
                    case 10:
                        switch (direction) {
                        case 1:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.TopRight;
                            offsetX = -BOTTOM_LABEL_OFFSET + labelOffset.y;
                            offsetY = -labelOffset.x;
                            break;
                        case 2:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.BottomLeft;
                            offsetX = BOTTOM_LABEL_OFFSET - labelOffset.y;
                            offsetY = labelOffset.x;
                            break;
                        case 8:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.TopLeft;
                            offsetX = -labelOffset.x;
                            offsetY = BOTTOM_LABEL_OFFSET - labelOffset.y;
                            break;
                        default:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.BottomRight;
                            offsetX = labelOffset.x;
                            offsetY = -BOTTOM_LABEL_OFFSET + labelOffset.y;
                            break;
                        }
                        break;
                    case 16:
                        // The Center anchor is the same for every direction; only the offset is
                        // mapped.
                        locationOnName = locationOnLabel = IlpAttachmentLocation.Center;
                        switch (direction) {
                        case 1:
                            offsetX = labelOffset.y;
                            offsetY = -labelOffset.x;
                            break;
                        case 2:
                            offsetX = -labelOffset.y;
                            offsetY = labelOffset.x;
                            break;
                        case 8:
                            offsetX = -labelOffset.x;
                            offsetY = -labelOffset.y;
                            break;
                        default:
                            offsetX = labelOffset.x;
                            offsetY = labelOffset.y;
                            break;
                        }
                        break;
                    // Covers every label position not listed above, including a default from
                    // getDefaultLabelPosition that is not one of them.
                    default:
                        switch (direction) {
                        case 1:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.RightCenter;
                            offsetX = -BOTTOM_LABEL_OFFSET + labelOffset.y;
                            offsetY = -labelOffset.x;
                            break;
                        case 2:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.LeftCenter;
                            offsetX = BOTTOM_LABEL_OFFSET - labelOffset.y;
                            offsetY = labelOffset.x;
                            break;
                        case 8:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.TopCenter;
                            offsetX = -labelOffset.x;
                            offsetY = BOTTOM_LABEL_OFFSET - labelOffset.y;
                            break;
                        default:
                            locationOnName = locationOnLabel = IlpAttachmentLocation.BottomCenter;
                            offsetX = labelOffset.x;
                            offsetY = -BOTTOM_LABEL_OFFSET + labelOffset.y;
                            break;
                        }
                        break;
                    }
                    IlvPoint originOffset = new IlvPoint(offsetX, offsetY);
                    // The same location is passed for the label and the name anchor, so only the
                    // offset separates them.
                    return new IltAttachmentToBase(locationOnLabel, locationOnName, originOffset);
                }
            };
        }
        return nameAttachmentGetter;
    }

    /**
     * An attacher configurator, configuring shelfItems for the symbolic representation.
     * <p>
     * It configures shelfItems for the symbolic representation, adding the proper attachment strategy and position mappers.
     */
    public static class SymbolicAttacherConfigurator extends IltObjectAttacherConfigurator.SymbolicAttacherConfigurator {

        /** Constructs a default instance. */
        public SymbolicAttacherConfigurator() {}

        /** {@inheritDoc} */
        @Override
        public void configure(IltAttacherInfo atti) {
            // create the attachment strategy
            IltDefaultAttachStrategy attachStrategy = new IltDefaultAttachStrategy();
            // The strategy receives nine decoration positions in the order below, while only eight
            // mappings follow: AlarmBalloonContents is listed without a mapping in this method.
            atti.setAttachStrategy(attachStrategy);
            // specify the possible decoration positions (in order of attachment)
            attachStrategy.add(IltDecorationPosition.Name);
            attachStrategy.add(IltDecorationPosition.AlarmLabel);
            attachStrategy.add(IltDecorationPosition.SystemWindow);
            attachStrategy.add(IltDecorationPosition.SecStateModifier);
            attachStrategy.add(IltDecorationPosition.ContainerStatus);
            attachStrategy.add(IltDecorationPosition.InState);
            attachStrategy.add(IltDecorationPosition.OutState);
            attachStrategy.add(IltDecorationPosition.AlarmBalloonContents);
            attachStrategy.add(IltDecorationPosition.AlarmBalloon);

            // get the position mapper and add the position mappings
            IltPositionSystemMapper psm = atti.getPositionSystemMapper();
            // Each mapping comes from its own protected method, so a subclass can change one
            // decoration's placement by overriding that method alone; because the getters are
            // cached, all resulting mappers share the same getter instances.
            psm.add(IltDecorationPosition.Name, configureName());
            psm.add(IltDecorationPosition.AlarmLabel, configureAlarmLabel());
            psm.add(IltDecorationPosition.SystemWindow, configureSystemWindow());
            psm.add(IltDecorationPosition.SecStateModifier, configureSecStateModifier());
            psm.add(IltDecorationPosition.ContainerStatus, configureContainerStatus());
            psm.add(IltDecorationPosition.InState, configureInState());
            psm.add(IltDecorationPosition.OutState, configureOutState());
            psm.add(IltDecorationPosition.AlarmBalloon, configureAlarmBalloon());
        }

        /**
         * Returns, according to the set predicates, a mapper that maps a name to its corresponding attachment getter.
         * @return a decoration position mapper
         */
        protected IltDefaultPositionMapper configureName() {
            // One mapping guarded by the name predicate, whose setter places the Name decoration
            // through the cached name getter.
            IltDefaultPositionMapper map = new IltDefaultPositionMapper();
            IltMapping defaultMapping = new IltMapping(GetNamePredicate());
            defaultMapping.add(new IltAttachmentSetter(IltDecorationPosition.Name, GetNameAttachmentGetter()));
            map.add(defaultMapping);
            return map;
        }

        /**
         * Returns, according to the set predicates, a mapper that maps an alarm label to its corresponding attachment getter.
         * @return a decoration position mapper
         */
        protected IltDefaultPositionMapper configureAlarmLabel() {
            // Same shape as configureName, for the AlarmLabel position with the alarm label
            // getter.
            IltDefaultPositionMapper map = new IltDefaultPositionMapper();
            IltMapping defaultMapping = new IltMapping(GetAlarmLabelPredicate());
            defaultMapping.add(new IltAttachmentSetter(IltDecorationPosition.AlarmLabel, GetAlarmLabelAttachmentGetter()));
            map.add(defaultMapping);
            return map;
        }

        /**
         * Returns, according to the set predicates, a mapper that maps a system window to its corresponding attachment getter.
         * @return a decoration position mapper
         */
        @Override
        protected IltDefaultPositionMapper configureSystemWindow() {
            // Keeps the inherited system window mapping unchanged for shelf items.
            return super.configureSystemWindow();
        }

        /**
         * Returns, according to the set predicates, a mapper that maps a "modifier" to its corresponding attachment getter.
         * @return a decoration position mapper
         */
        @Override
        protected IltDefaultPositionMapper configureSecStateModifier() {

            // Starts from the inherited mapper, so whatever the superclass adds stays in it and
            // the stacker mapping below is added on top.
            IltDefaultPositionMapper map = super.configureSecStateModifier();
            IltMapping defaultMapping = new IltMapping(GetSecStateModifierPredicate());

            // The stacking orientation is read from the graphic's StateIconsStackingDirection
            // legend value at each evaluation rather than fixed here.
            IltIntegerValueGetter stackerLayoutGetter = new IltIntegerValueGetter() {
                public int get(IltObject object, IltGraphic locator) {
                    return locator.getLegend().getInteger(IltShelfItem.StateIconsStackingDirection);
                }
            };

            // The adder is keyed on ObjectStateAttribute and the SecStateModifier position; its
            // orientation, alignment and position are all set before it joins the mapping.
            IltStackerDecorationAdder setter =
                    new IltStackerDecorationAdder(IltObject.ObjectStateAttribute, null, IltDecorationPosition.SecStateModifier);
            setter.setContentsOrientation(stackerLayoutGetter);
            setter.setContentsAlignment(16);
            setter.addPosition(IltDecorationPosition.SecStateModifier);
            defaultMapping.add(setter);

            map.add(defaultMapping);
            return map;
        }

        /**
         * Returns, according to the set predicates, a mapper that maps a container status to its corresponding attachment getter.
         * @return a decoration position mapper
         */
        @Override
        protected IltDefaultPositionMapper configureContainerStatus() {
            // Keeps the inherited container status mapping unchanged for shelf items.
            return super.configureContainerStatus();
        }

        /**
         * Returns, according to the set predicates, a mapper that maps an in state to its corresponding attachment getter.
         * @return a decoration position mapper
         */
        protected IltDefaultPositionMapper configureInState() {
            // Same shape as configureName, for the InState position with the cached in-state
            // getter.
            IltDefaultPositionMapper map = new IltDefaultPositionMapper();
            IltMapping defaultMapping = new IltMapping(GetInStatePredicate());
            defaultMapping.add(new IltAttachmentSetter(IltDecorationPosition.InState, GetInStateAttachmentGetter()));
            map.add(defaultMapping);
            return map;
        }

        /**
         * Returns, according to the set predicates, a mapper that maps an out state to its corresponding attachment getter.
         * @return a decoration position mapper
         */
        protected IltDefaultPositionMapper configureOutState() {
            // Same shape as configureInState, for the OutState position with the cached out-state
            // getter.
            IltDefaultPositionMapper map = new IltDefaultPositionMapper();
            IltMapping defaultMapping = new IltMapping(GetOutStatePredicate());
            defaultMapping.add(new IltAttachmentSetter(IltDecorationPosition.OutState, GetOutStateAttachmentGetter()));
            map.add(defaultMapping);
            return map;
        }

        /**
         * Returns, according to the set predicates, a mapper that maps an alarm balloon to its corresponding attachment getter.
         * @return a decoration position mapper
         */
        protected IltDefaultPositionMapper configureAlarmBalloon() {
            // The balloon getter used here checks the alarm label predicate on each call, so this
            // single mapping covers both the labelled and unlabelled placements.
            IltDefaultPositionMapper map = new IltDefaultPositionMapper();
            IltMapping defaultMapping = new IltMapping(GetAlarmBalloonPredicate());
            defaultMapping.add(new IltAttachmentSetter(IltDecorationPosition.AlarmBalloon, GetAlarmBalloonAttachmentGetter()));
            map.add(defaultMapping);
            return map;
        }
    }

    /**
     * An attacher configurator, configuring shelfItems for the logical representation.
     * <p>
     * It configures shelfItems for the logical representation, adding the proper attachment strategy.
     */
    public static class LogicalAttacherConfigurator extends IltObjectAttacherConfigurator.LogicalAttacherConfigurator {

        /** Constructs a default instance. */
        public LogicalAttacherConfigurator() {}

        /** {@inheritDoc} */
        @Override
        public void configure(IltAttacherInfo atti) {
            // create the attachment strategy
            IltDefaultAttachStrategy attachStrategy = new IltDefaultAttachStrategy();
            // Only an attach strategy is installed; this method adds no position mappings. Its
            // order differs from the symbolic one: AlarmExtension follows Name, SystemWindow
            // follows ContainerStatus, and InState and OutState are absent.
            atti.setAttachStrategy(attachStrategy);
            // specify the possible decoration positions (in order of attachment)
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

}
