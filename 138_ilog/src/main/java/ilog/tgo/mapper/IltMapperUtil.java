/*
 * Maps a decoration source to a fixed element name or position: InState or OutState when the
 * source equals the secondary state positioner's in or out state, otherwise the supplied default.
 * The two getter factories wrap these lookups in value getters, so the in and out states are read
 * again at each get call rather than when the getter is created.
 */
package ilog.tgo.mapper;

import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltSecondaryStatePositioner;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltDecorationPositionValueGetter;
import ilog.tgo.graphic.internal.IltGraphicElementNameValueGetter;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltState;

/**
 * Abstract and holding only static members, so it serves purely as a holder of helper methods.
 */
public abstract class IltMapperUtil {
    /**
     * A null source returns the default without consulting the positioner. The in state is tested
     * first, so if the in and out states are equal the result is InState.
     */
    public static IltGraphicElementName GetElementNameForDecoration(IltDecorationSource decorationSource, IltGraphicElementName originalElementName) {
        if (decorationSource == null) {
            return originalElementName;
        }
        IltGraphicElementName elementName = originalElementName;
        IltSecondaryStatePositioner secondaryStatePositioner = IltSecondaryStatePositioner.GetInstance();
        if (decorationSource.equals(secondaryStatePositioner.getInState())) {
            elementName = IltGraphicElementName.InState;
        } else if (decorationSource.equals(secondaryStatePositioner.getOutState())) {
            elementName = IltGraphicElementName.OutState;
        }
        return elementName;
    }

    /**
     * Follows the same rules as GetElementNameForDecoration, returning a decoration position
     * instead of an element name.
     */
    public static IltDecorationPosition GetPositionForDecoration(IltState decorationSource, IltDecorationPosition originalElementName) {
        if (decorationSource == null) {
            return originalElementName;
        }
        IltDecorationPosition decorationPosition = originalElementName;
        IltSecondaryStatePositioner secondaryStatePositioner = IltSecondaryStatePositioner.GetInstance();
        if (decorationSource.equals(secondaryStatePositioner.getInState())) {
            decorationPosition = IltDecorationPosition.InState;
        } else if (decorationSource.equals(secondaryStatePositioner.getOutState())) {
            decorationPosition = IltDecorationPosition.OutState;
        }
        return decorationPosition;
    }

    /**
     * The returned getter ignores its data object and graphic arguments; its result depends only
     * on the captured source, the default and the positioner's current states.
     */
    public static IltGraphicElementNameValueGetter GetElementNameGetter(final IltState decorationSource, final IltGraphicElementName originalElementName) {
        return new IltGraphicElementNameValueGetter() {
            @Override
            public IltGraphicElementName get(IltObject dataObject, IltGraphic graphic) {
                return GetElementNameForDecoration(decorationSource, originalElementName);
            }
        };
    }

    public static IltDecorationPositionValueGetter GetDecorationPositionGetter(final IltState decorationSource, final IltDecorationPosition originalDecorationPosition) {
        return new IltDecorationPositionValueGetter() {
            @Override
            public IltDecorationPosition get(IltObject dataObject, IltGraphic graphic) {
                return GetPositionForDecoration(decorationSource, originalDecorationPosition);
            }
        };
    }
}
