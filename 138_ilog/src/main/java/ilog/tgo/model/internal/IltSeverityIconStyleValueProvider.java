/*
 * Supplies an Image style value for an attribute that holds an alarm severity, returning a
 * recolored severity icon. A static ImageFactory caches one image per severity object. On a cache
 * miss it picks a base icon by the severity's class, and loads that icon from settings only once
 * per class. It then splits the icon into three masks and paints foreground, background and
 * transparent colors into an ARGB copy. The style path takes its colors from the graphic view,
 * while the static GetImage path takes them from the caller, and both paths fill the same cache.
 */
package ilog.tgo.model.internal;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.style.IlpAttributeStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpKey;
import ilog.tgo.grprim.internal.IltMask;
import ilog.tgo.grprim.internal.IltTableImage;
import ilog.tgo.mapper.state.IltAlarmSystemMapper;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.resource.IltSettings;
import ilog.views.util.IlvImageUtil;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

public class IltSeverityIconStyleValueProvider extends IlpAttributeStyleValueProvider {

    /**
     * Shared by every provider instance and by GetImage, so cached icons last as long as the class
     * is loaded.
     */
    static ImageFactory imageFactory = new ImageFactory();

    public IltSeverityIconStyleValueProvider() {
        super(Image.class);
    }

    public IltSeverityIconStyleValueProvider(IlpAttribute attr) {
        super(attr, Image.class);
    }

    @Override
    public Object getValue(IlpKey key, IlpStyle style) {
        Object object = getAttributeValue(style.getContext());

        // An attribute with no value yields a null image rather than a default icon.
        if (object == IlpAttributeValueHolder.VALUE_NOT_SET)
            return null;

        // The attribute value must be an IltAlarmSeverity; any other type makes this cast throw
        // ClassCastException.
        IltAlarmSeverity severity = (IltAlarmSeverity) object;

        return imageFactory.getImage(style,severity);
    }

    /**
     * Entry point for callers without a style. The colors only take effect the first time a given
     * severity is requested, because the cache key is the severity alone.
     */
    public static Image GetImage(IltAlarmSeverity severity,
                                 Color color,
                                 Color background) {
        return imageFactory.getImage(severity,color,background);
    }

    static class ImageFactory {

        /**
         * Keyed by severity object only, with no colors in the key. Whichever getImage overload
         * creates the image for a severity first fixes what both overloads return for it
         * afterwards.
         */
        Map images = new HashMap();
        /**
         * Base icons loaded lazily by getBaseImage, one per severity class, and kept once they are
         * read.
         */
        Image severityIcon;
        Image impactIcon;

        /**
         * Looks up the cache and, on a miss, builds the image from the style and stores it under
         * the severity.
         */
        public Image getImage(IlpStyle style,
                              IltAlarmSeverity severity) {
            Image image = (Image) images.get(severity);
            if(image==null) {
                image = createImage(style, severity);
                images.put(severity,image);
            }
            return image;
        }

        public Image getImage(IltAlarmSeverity severity,
                              Color color,
                              Color background) {
            Image image = (Image) images.get(severity);
            if(image==null) {
                image = createImage(severity,color,background);
                images.put(severity,image);
            }
            return image;
        }

        protected Image createImage(IlpStyle style,
                                    IltAlarmSeverity severity) {
            IltBaseSystem system = (IltBaseSystem)IltAlarm.GetAlarmSystem();
            IltAlarmSystemMapper mapper = (IltAlarmSystemMapper)system.getMapper();

            // On this path the foreground is always black. The background stays white unless the
            // context has a graphic view.
            Color fgcolor = Color.black;
            Color bgcolor = Color.white;

            IlpStyleContext context = style.getContext();

            IlpGraphicView view = context.getGraphicView();

            if(view!=null) {
                // The background is the LabelBackgroundColor of the style that the view's style
                // manager gives the representation object for the perceived-severity attribute,
                // with white as the default.
                bgcolor = view.getStyleManager()
                    .getStyle(context.getRepresentationObject(),
                              IltAlarm.PerceivedSeverityAttribute)
                    .getColor(IlpAttributeKeys.LabelBackgroundColor,
                              Color.white);
            }

            return createImage(severity,fgcolor,bgcolor);
        }

        protected Image createImage(IltAlarmSeverity severity,
                                    Color fgcolor,
                                    Color bgcolor) {
            // The base icon depends on the severity's concrete class; any class other than the two
            // handled in getBaseImage yields null here.
            Image baseImage = getBaseImage(severity.getClass());

            IltTableImage image = new IltTableImage(baseImage);

            // Three masks are taken from the same base image: one for the foreground pixels, one
            // for the background pixels and one for the transparent pixels.
            IltMask mask = image.getThresholdMask(255,1);
            IltMask bgMask = image.getThresholdMask(10,-1);
            IltMask transpMask = image.getTransparentMask();

            // The masks are painted onto an ARGB copy of the base image, so the base icon cached
            // in the factory is not modified.
            BufferedImage bimage = IlvImageUtil.createBufferedImage(baseImage,
                                                                    BufferedImage.TYPE_INT_ARGB);
            mask.draw(bimage,fgcolor);
            bgMask.draw(bimage,bgcolor);
            // A zero-alpha color makes the pixels under the transparent mask fully see-through in
            // the result.
            transpMask.draw(bimage,new Color(0,0,0,0));

            return (Image)bimage;
        }

        /**
         * The class is compared with ==, so a subclass of either severity class gets null. Each
         * icon path is built from the alarm state names followed by ".Severity.Icon".
         */
        protected Image getBaseImage(Class classz) {
            if(classz==IltAlarm.Severity.class) {
                if(severityIcon==null) {
                    severityIcon =
                        IltSettings.GetImage(IltStateNames.ALARM+"." +
                                             IltStateNames.ALARM_RAW_SEVERITIES+
                                             ".Severity.Icon");
                }
                return severityIcon;
            } else if(classz==IltAlarm.ImpactSeverity.class) {
                if(impactIcon==null) {
                    impactIcon =
                        IltSettings.GetImage(IltStateNames.ALARM+"." +
                                             IltStateNames.ALARM_IMPACT_SEVERITIES+
                                             ".Severity.Icon");
                }
                return impactIcon;
            }

            return null;
        }
    }
}
