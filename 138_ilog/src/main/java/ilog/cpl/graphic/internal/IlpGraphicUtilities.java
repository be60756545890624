/*
 * Builds IlpBeanGraphic wrappers and Swing components for arbitrary beans, and reaches classes of
 * the optional views and tgo modules through reflection so that those modules can be absent at
 * runtime. A JComponent bean is used directly. A bean that is an ilog.views.IlvGraphic, tested by
 * class name, goes through a constructor loaded by name through the view's context. Any other bean
 * yields null. Constructors and methods found by reflection are cached in static fields and reused
 * by every later call, whatever view or context that call passes.
 */
package ilog.cpl.graphic.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.views.util.internal.IlvReflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JComponent;

/**
 * A set of methods for internal use.
 * 
 */
public class IlpGraphicUtilities
{
    /**
     * Cached three-argument constructor of the views graphic class; it stays null until a lookup
     * succeeds, so a failed lookup is retried on the next call.
     */
    private static Constructor<IlpBeanGraphic> beanGraphicConstructor;

    /**
     * Cached constructor of the component wrapper taking an IlvGraphic; like the bean graphic
     * constructor, it is set only after a successful lookup.
     */
    private static Constructor<? extends JComponent> componentWrapperConstructor;

    /**
     * Private, so the class is used only through its static methods.
     */
    private IlpGraphicUtilities()
    {
    }

    /**
     * Returns a graphic for the bean: a JComponent goes to the plain constructor, an IlvGraphic
     * goes to the reflectively loaded subclass with the bean set afterwards, and any other bean
     * gives null.
     */
    @SuppressWarnings("unchecked")
    public static final IlpBeanGraphic createBeanGraphic(
            IlpGraphicView view,
            IlpRepresentationObject ro,
            IlpAttribute attr,
            Object bean)
    {
        if (bean instanceof JComponent)
        {
            return new IlpBeanGraphic(view, ro, attr, bean);
        }
        else
        {
            IlpBeanGraphic bg = null;
            // Checked by class name, so this code holds no direct reference to the views class.
            if (IlvReflection.InstanceOf(bean, "ilog.views.IlvGraphic"))
            {
                // The first successful lookup fills the static cache; on failure the trace is
                // printed and null is returned, leaving the cache empty.
                if (beanGraphicConstructor == null)
                {
                    try
                    {
                        Class<IlpBeanGraphic> c =
                                (Class<IlpBeanGraphic>) IlpServiceUtilities
                                        .loadClass(
                                                view.getContext(),
                                                "ilog.cpl.graphic.views.internal.IlpViewsGraphic");

                        beanGraphicConstructor =c.getConstructor(
                                        IlpGraphicView.class,
                                        IlpRepresentationObject.class,
                                        IlpAttribute.class);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        return null;
                    }
                }
                try
                {
                    // The reflective constructor does not take the bean, so it is attached with
                    // setBean after creation; if construction fails, setBean is skipped and bg
                    // stays null.
                    bg = beanGraphicConstructor.newInstance(view, ro, attr);
                    bg.setBean(bean);
                }
                catch (InstantiationException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                catch (InvocationTargetException e)
                {
                    // Prints the exception thrown inside the constructor itself rather than its
                    // reflective wrapper.
                    e.getTargetException().printStackTrace();
                }
            }
            
            return bg;
        }
    }
    
    /**
     * Returns a Swing component showing the bean: a JComponent is returned as is, an IlvGraphic is
     * wrapped in a reflectively loaded wrapper component, and other beans give null.
     */
    @SuppressWarnings("unchecked")
    public static final JComponent createComponent(IlpGraphicView view, Object bean)
    {
        JComponent comp;
        if (bean instanceof JComponent)
        {
            comp = (JComponent) bean;
        }
        else
        {
            comp = null;
            if (IlvReflection.InstanceOf(bean, "ilog.views.IlvGraphic"))
            {
                if (componentWrapperConstructor == null)
                {
                    try
                    {
                        Class<? extends JComponent> c =
                                (Class<? extends JComponent>) IlpServiceUtilities
                                        .loadClass(
                                                view.getContext(),
                                                "ilog.cpl.graphic.views.internal.IlpComponentGraphicWrapper");
                        
                        // IlvGraphic is loaded through the same context so that getConstructor can
                        // find the wrapper's constructor taking that type.
                        Class wgc = 
                            IlpServiceUtilities.loadClass(
                                    view.getContext(),
                                    "ilog.views.IlvGraphic");

                        componentWrapperConstructor =c.getConstructor(wgc);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        return null;
                    }
                }
                try
                {
                    // A failure here prints the trace and leaves comp null, but the cached
                    // constructor is kept for later calls.
                    comp = componentWrapperConstructor.newInstance(bean);
                }
                catch (InstantiationException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                catch (InvocationTargetException e)
                {
                    e.getTargetException().printStackTrace();
                }
            }
            
        }
        
        return comp;
    }

    /**
     * Static clearImage method of the tgo component utilities, or null when that class or method
     * cannot be found.
     */
    private static Method clearImageMethod;
    /**
     * Set after the first lookup whatever its outcome, so a missing module is probed once and not
     * on each invalidation.
     */
    private static boolean clearImageLookedUp = false;

    /**
     * Looks up clearImage only on the first call and afterwards returns the cached result, which
     * may be null.
     */
    private static Method getClearImageMethod(IlpContext ctx)
    {
        if (!clearImageLookedUp)
        {
            try
            {
                clearImageMethod = IlpServiceUtilities.loadClass(
                        ctx,
                        "ilog.tgo.swing.IltComponentUtilities").getMethod(
                        "clearImage",
                        IlpGraphicView.class,
                        IlpRepresentationObject.class);
            }
            catch (ClassNotFoundException e)
            {
                // tgo module is not installed 
                // no problem
            }
            catch (NoSuchMethodException e)
            {
                // tgo module version is unsuitable
                e.printStackTrace();
            }
            catch (NoClassDefFoundError e)
            {
                // tgo module version is unsuitable
                e.printStackTrace();
            }
            clearImageLookedUp = true;
        }
        return clearImageMethod;
    }

    /**
     * Invalidate the cached image for the symbol
     * 
     * @param ctx IlpContext
     * @param ro representation object
     */
    public static void invalidateImageCache(
            IlpContext ctx,
            IlpGraphicView view,
            IlpRepresentationObject ro)

    {
        // When the tgo module is absent, the method is null and invalidation does nothing.
        Method method = getClearImageMethod(ctx);
        if (method != null)
        {
            try
            {
                // Invoked with a null receiver as a static method taking the view and the
                // representation object; failures are printed, not thrown.
                method.invoke(null, view, ro);
            }
            catch (final IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (final IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (final InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * Cached no-argument removeGraphic method of the tgo composite graphic; like clearImage, it is
     * looked up only once.
     */
    private static Method removeGraphicMethod;
    private static boolean removeGraphicLookedUp = false;

    /**
     * Tests the type by class name so that no tgo class needs to be loadable.
     */
    private static boolean isCompositeGraphic(Object obj)
    {
        return IlvReflection.InstanceOf(
                obj,
                "ilog.tgo.graphic.IltCompositeGraphic");
    }

    private static Method getRemoveGraphicMethod(IlpContext ctx)
    {
        if (!removeGraphicLookedUp)
        {
            try
            {
                removeGraphicMethod = IlpServiceUtilities.loadClass(
                        ctx,
                        "ilog.tgo.graphic.IltCompositeGraphic").getMethod(
                        "removeGraphic");
            }
            catch (final ClassNotFoundException e)
            {
                // tgo module is not installed - no problem
            }
            catch (final NoSuchMethodException e)
            {
                // tgo module version is unsuitable
                e.printStackTrace();
            }
            catch (final NoClassDefFoundError e)
            {
                // tgo module version is unsuitable
                e.printStackTrace();
            }
            removeGraphicLookedUp = true;
        }
        return removeGraphicMethod;
    }

    /**
     * Remove the graphic from the composite graphic
     * 
     * @param ctx IlpContext
     * @param gr graphic
     */
    public static void removeCompositeGraphic(IlpContext ctx, IlpGraphic gr)
    {
        // The lookup runs before the type test, so the first call probes the tgo module even for a
        // non-composite graphic.
        Method method = getRemoveGraphicMethod(ctx);
        if (isCompositeGraphic(gr) && method != null)
        {
            try
            {
                // removeGraphic is called on the graphic itself; any exception raised by it or by
                // the reflection is printed and swallowed.
                method.invoke(gr);
            }
            catch (final Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
