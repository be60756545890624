package ilog.cpl.graphic.css.internal;

import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.css.IlpStylable;
import ilog.cpl.css.function.IlpCSSFunction;
import ilog.cpl.css.function.IlpFormatFunction;
import ilog.cpl.css.function.IlpImageFunction;
import ilog.cpl.css.internal.IlpAbstractCustomization;
import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.css.internal.IlpCSSFunctionWrapper;
import ilog.cpl.css.internal.IlpCSSJTGO;
import ilog.cpl.css.internal.IlpCSSLoggers;
import ilog.cpl.css.internal.IlpCSSRepresentationObjectAttribute;
import ilog.cpl.css.internal.IlpDefaultAttributeCustomization;
import ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomization;
import ilog.cpl.css.internal.IlpDefaultObjectCustomization;
import ilog.cpl.css.internal.IlpMutableObjectCustomization;
import ilog.cpl.css.internal.IlpObjectCSSModel;
import ilog.cpl.css.internal.IlpPropertySupport;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.beans.editor.IlpPointEditor;
import ilog.cpl.graphic.beans.editor.IlpRectEditor;
import ilog.cpl.graphic.css.renderer.IlpInteractorRenderer;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.util.beans.editor.IlpFloatArrayEditor;
import ilog.cpl.util.beans.editor.IlpIntegerArrayEditor;
import ilog.cpl.util.beans.editor.IlpKeyStrokeEditor;
import ilog.views.IlvTransformer;
import ilog.views.beans.editor.IlvTransformerEditor;
import ilog.views.util.beans.IlvCommonPropertyEditors;
import ilog.views.util.beans.IlvPropertyEditorManager;
import ilog.views.util.beans.editor.IlvArrayPropertyEditor;
import ilog.views.util.css.IlvCSS;
import ilog.views.util.css.IlvCSSEngine;
import ilog.views.util.css.parser.DeclarationValue;
import ilog.views.util.css.parser.Rule;
import ilog.views.util.css.parser.SimpleSelector;
import ilog.views.util.cssbeans.IlvCSSBeans;
import ilog.views.util.internal.IlvReflection;
import ilog.views.util.styling.IlvMutableStyleSheet;
import ilog.views.util.styling.IlvStylable;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;

import javax.swing.KeyStroke;

/**
 * This class allows customizing objects using the CSS styling technology.
 *
 * This is the base class for the render-specific IlpCSSContext sub-classes.
 * 
 *
 */
public abstract class IlpViewCSSContext
extends IlpCSSContext
{
  /**
   * Cleared by dispose(); every method that reaches the view or its context needs it set, so a
   * disposed context must not be used again.
   */
  protected IlpGraphicView view;

  // The 'attributeSelectors' field is a list that contains pairs of
  // CSS class names and attribute names that are used in CSS selectors.

  protected List<String>  attributeSelectors;
  /**
   * Set only by queryPseudoClasses(), and only when the engine exists. hasPseudoClassSelectors()
   * and isCustomizationNeeded() read it without a null check, so it must have been set before they
   * are called.
   */
  protected Set<String> pseudoClasses;

  /**
   * When {@link #getMutableStyleSheet()} is called, the mutable style sheet
   * is created only when it is needed. Once the mutable style sheet is
   * created, we keep a reference to it so it can be reused later on.
   */
  protected IlpMutableStyleSheet mutableStyleSheet;


  /**
   * Initialization of some custom property editors for the interactors
   */
  static
  {
    // Initialize the graphic property editors
    IlvCommonPropertyEditors.initializePropertyEditors(
      true);
    // Runs once, when the class loads, so these editors are registered before any context turns
    // CSS values into these types.
    IlvPropertyEditorManager.registerEditor(IlvReflection.arrayType(Float.class),
                                            IlpFloatArrayEditor.class);
    IlvPropertyEditorManager.registerEditor(IlvReflection.arrayType(Integer.class),
                                            IlpIntegerArrayEditor.class);
    IlvPropertyEditorManager.registerEditor(IlvReflection.arrayType(String.class),
                                            IlvArrayPropertyEditor.class);
    IlvPropertyEditorManager.registerEditor(IlvTransformer.class,
                                            IlvTransformerEditor.class);
    IlvPropertyEditorManager.registerEditor(IlpPoint.class,
                                            IlpPointEditor.class);
    IlvPropertyEditorManager.registerEditor(IlpRect.class,
                                            IlpRectEditor.class);
    IlvPropertyEditorManager.registerEditor(KeyStroke.class,
                                            IlpKeyStrokeEditor.class);
  }

  /**
   * Returns the interactor renderer used by this CSS context.
   * @return The interactor renderer.
   */
  protected abstract IlpInteractorRenderer getInteractorRenderer();

  /**
   * Creates a CSS context for the specified view.
   * @param view The view.
   * @param name The CSS context name
   * @param configFile The CSS context default configuration file
   */
  public IlpViewCSSContext(IlpGraphicView view,
                           String         name,
                           String         configFile)
  {
    super(name);
    this.view = view;
    setDefaultConfigurationFile(configFile);
  }

  protected void interpretationLazyInitialization()
  {
    // Built from the view's context, so the view must already be set. The constructor assigns it
    // before any lazy initialization can run.
    interpretation = new IlpCSSJTGO(view.getContext());
    initFunctions(interpretation);
  }

  protected abstract void moduleModelLazyInitialization();

  protected void styleSheetConfigurationLazyInitialization()
  {
    ssConfig = new IlpViewStyleSheetConfiguration();
  }

  /**
   * @return the context.
   */
  public
  IlpContext getContext()
  {
    return view.getContext();
  }

  /**
   * @return the view.
   */
  public IlpGraphicView getView()
  {
    return view;
  }

  /**
   * The first call creates the sheet. Later calls check that the view still holds the same sheet
   * and make a new one if it does not.
   */
  public IlpMutableStyleSheet getMutableStyleSheet() {
    if (mutableStyleSheet == null) {
      mutableStyleSheet = createMutableStyleSheet();
    } else {
      mutableStyleSheet = refreshMutableStyleSheet(mutableStyleSheet);
    }
    return mutableStyleSheet;
  }

  protected IlpMutableStyleSheet createMutableStyleSheet() {
    IlpStylable stylable = (IlpStylable) getView();
    // The new sheet goes just after the existing ones. With 2 sheets already on the view, start is
    // 2.
    int start             = ((IlvStylable) stylable).getStyleSheets().length;

    IlpMutableStyleSheet ss = new IlpMutableStyleSheet(stylable);

    try {
      stylable.setStyleSheets(start, ((IlvMutableStyleSheet) ss).toString(), 0);
    } catch (Exception e) {
      // On failure the sheet is still returned, though the view does not hold it. The next call to
      // getMutableStyleSheet() will not find it and will create another.
      e.printStackTrace();
    }

    return ss;
  }

  /**
   * If we already have a mutable style sheet, then:
   * - We still check that the style sheet is managed by the IlpStylable
   * - Otherwise we create a new mutable style sheet.
   */
  private IlpMutableStyleSheet refreshMutableStyleSheet(
      IlpMutableStyleSheet mutableStyleSheet) {

    String[]  sheets  = ((IlpStylable) getView()).getStyleSheets();
    boolean   found   = false;

    String ssString = ((IlvMutableStyleSheet) mutableStyleSheet).toString();
    // Sheets are matched by their text, not by identity. If the view's sheets were replaced, a new
    // mutable sheet is added after them.
    for (int i = 0; i < sheets.length && !found; i++) {
      if (ssString.equals(sheets[i])) {
        found = true;
      }
    }

    return found ? mutableStyleSheet : createMutableStyleSheet();
  }

  /**
   * Clears resources allocated by this instance. In others words, its method
   * must be called before the destruction of the object.
   */
  public void dispose() {
    // The superclass is released first, then the references held here are dropped.
    super.dispose();

    view = null;
    attributeSelectors = null;
    pseudoClasses = null;
    mutableStyleSheet = null;
  }

  /**
   * This method sets the CSS functions.
   * @param      functions The functions.
   */
  public void setFunctions(String[] functions)
  {
    // A null array changes nothing. Each name is handled on its own: a bean that is not an
    // IlpCSSFunction, or one that fails to load, is logged at FINE and skipped, and the remaining
    // names are still registered. interpretation must already exist.
    if (functions == null)
    {
      return;
    }
    IlpGraphicView v = getView();
    IlpContext ctx = getContext();
    for (int i=0; i < functions.length; ++i)
    {
      String name = functions[i];
      boolean failed = false;
      String msg = null;
      try
      {
        Object object = ((IlvCSSBeans)interpretation).createBean(name);
        if (!(object instanceof IlpCSSFunction))
        {
          IlpCSSLoggers.ilog_cpl_css.
            log(Level.FINE,
                "function {0} is not an IlpCSSFunction and is being ignored",
                new Object[]{name});
        }
        else
        {
          // The wrapper ties the function to this context and view before registration.
          IlpCSSFunctionWrapper f =
            new IlpCSSFunctionWrapper(ctx, v, (IlpCSSFunction)object);
          ((IlvCSSBeans)interpretation).registerFunction(f);
        }
      }
      catch(ClassNotFoundException e)
      {
        failed = true;
        msg = e.getLocalizedMessage();
      }
      catch(InstantiationException e)
      {
        failed = true;
        msg = e.getLocalizedMessage();
      }
      catch(IllegalAccessException e)
      {
        failed = true;
        msg = e.getLocalizedMessage();
      }
      catch(IOException e)
      {
        failed = true;
        msg = e.getLocalizedMessage();
      }
      if (failed)
      {
        IlpCSSLoggers.ilog_cpl_css.
          log(Level.FINE,
              "Function {0} could not be instantiated and is being ignored due to: {1}",
              new Object[]{name, msg});
      }
    }
  }

  /**
   * Retrieves a custom property value from this CSS context using the
   * specified representation object and the specified array of pseudo classes.
   * @param property
   *    Name of the property to retrieve.
   * @param ro
   *    The representation object.
   * @param pseudoClasses
   *    A list of pseudo class names.
   * @return The custom property value. <code>null</code> if there is no
   *         custom value.
   */
  public synchronized Object getPropertyValue(String               property,
                                              IlpRepresentationObject ro,
                                              String[]             pseudoClasses)
  {
    Object           value;
    Object           bean = null;
    IlpMutableObjectCustomization custo;
    // Lookup order: first the properties of the classes named by a "class" declaration, then the
    // customization class, then the IlpPropertySupport default. When there is no interpretation,
    // only the default is used.
    if (interpretation != null)
    {
      IlpObjectCSSModel svg = getObjectCSSModel();
      Object root = svg.getRoot();
      // With no model root, the object itself acts as the root.
      if (root == null)
      {
        root = ro;
      }

      // Check first if the object has a "class" property; the properties
      // defined for the classes it names take precedence.
      DeclarationValue dv = ((IlvCSS) interpretation)
      .getDeclarations(svg, root, ro, pseudoClasses)
      .getDeclarationValue("class");
      if (dv != null)
      {
        String      classList = dv.getValueAsString();
        bean = interpretation.getPropertyValue(svg, root, ro, property,
            pseudoClasses, classList);
        if (bean != null)
        {
          return bean;
        }
      }
      custo = getObjectCustomization(ro, pseudoClasses);
      value = interpretation.getPropertyValue(svg, root, ro, property,
          pseudoClasses, custo.getClass());
      if (value != null)
      {
        return value;
      }
    }
    else
    {
      custo = getObjectCustomization(ro, pseudoClasses);
    }
    return IlpPropertySupport.GetInstance().getPropertyValue(custo, property);
  }

  /**
   * Retrieves a custom property value from this CSS context using the
   * specified representation object, the specified attribute, and the
   * specified array of pseudo classes.
   * @param property
   *    Name of the property to retrieve.
   * @param ro
   *    The representation object.
   * @param attribute
   *    The attribute.
   * @param pseudoClasses
   *    A list of pseudo class names.
   * @return The custom property value. <code>null</code> if there is no
   *         custom value.
   */
  public synchronized Object getPropertyValue(String               property,
                                              IlpRepresentationObject ro,
                                              IlpAttribute        attribute,
                                              String[]             pseudoClasses)
  {
    // A null object gives null. A null attribute falls back to the object-level lookup.
    if (ro == null)
    {
      return null;
    }
    if (attribute == null)
    {
      return getPropertyValue(property, ro, pseudoClasses);
    }
    else
    {
      Object value;
      Object bean = null;
      IlpAbstractCustomization custo;
      if (interpretation != null)
      {
        IlpObjectCSSModel svg = getObjectCSSModel();
        IlpCSSRepresentationObjectAttribute reroa =
          new IlpCSSRepresentationObjectAttribute(ro, attribute);
        // The attribute wrapper is its own root, unlike the object case, which uses the model
        // root.
        Object root = reroa;

        // Check first if the object represented by reroa has a "class"
        // property; the properties defined for the classes it names take
        // precedence.
        DeclarationValue dv = ((IlvCSS) interpretation)
        .getDeclarations(svg, root, reroa, pseudoClasses)
        .getDeclarationValue("class");
        if (dv != null)
        {
          String      classList = dv.getValueAsString();
          bean = interpretation.getPropertyValue(svg, root, reroa, property,
              pseudoClasses, classList);
          if (bean != null)
          {
            return bean;
          }
        }


        custo = getAttributeCustomization(ro, attribute, pseudoClasses);
        value = interpretation.getPropertyValue(svg, root, reroa, property,
            pseudoClasses, custo.getClass());

        // Clear attribute css cache if needed
        ((IlvCSS) interpretation).clear(reroa);

        if (value != null)
        {
          return value;
        }
      } 
      else
      {
        custo = getAttributeCustomization(ro, attribute, pseudoClasses);
      }
      return IlpPropertySupport.GetInstance().getPropertyValue(custo,
                                                               property);
    }
  }



  /**
   * Retrieves a custom property value from this CSS context using the
   * specified style class, specified attribute, and the specified array
   * of pseudo classes.
   * @param property The name of the property to retrieve.
   * @param cls The style class.
   * @param attribute The attribute.
   * @param pseudoClasses A list of pseudo class names.
   * @return The custom property value, or <code>null</code> if there is no
   *         custom value.
   */
  public synchronized Object getPropertyValue(String property,
                                              IlpClass               cls,
                                              IlpAttribute           attribute,
                                              String[]             pseudoClasses) {
    // Header lookups skip the CSS interpretation; they use only the style manager's style for this
    // attribute and class.
    IlpDefaultAttributeHeaderCustomization custo = new
    IlpDefaultAttributeHeaderCustomization();
    custo.setStyle(getView().getStyleManager().getStyle(attribute, cls));
    custo.setIlpAttribute(attribute);
    custo.setPseudoClasses(pseudoClasses);
    return IlpPropertySupport.GetInstance().getPropertyValue(custo, property);
  }



  /**
   * The IlpViewCSSContext adds the retrieval of attribute selectors
   *
   * @see #attributeSelectors
   *
   */
  protected void customizeStyleSheet() {
    super.customizeStyleSheet();

    // With no interpretation, attributeSelectors and pseudoClasses keep their earlier values.
    if (interpretation != null)
    {
      // Get the list of all used attribute selectors

      queryAttributeSelectors();

      // Get the list of all used pseudo classes by this style sheet
      queryPseudoClasses();
    }
  }

  /**
   * Retrieves a bean for the given representation object and applies
   * specified custom properties to it.
   * @param ro The representation object.
   * @param pseudoClasses A list of pseudo class names.
   * @param bean The object on which to apply custom properties.    
   * @return The customized bean.
   */
  public synchronized Object customizeObject(IlpRepresentationObject ro,
                                             IlpAttribute attribute,
                                             String[]   pseudoClasses,
                                             Object     bean)
  {
    if (interpretation != null)
    {
      IlpObjectCSSModel svg = getObjectCSSModel();
      Object root = svg.getRoot();
      IlpMutableObjectCustomization custo = getObjectCustomization(ro,
                                                                   pseudoClasses);

      ((IlvCSSBeans) interpretation).createBeanAndApplyDeclarations(
                                                                    svg,
                                                                    root,
                                                                    ro,
                                                                    custo,
                                                                    true,
                                                                    pseudoClasses);
      Object b = null;
      // The caller's bean is reused only if verifyBeanClass() accepts it. Otherwise null is
      // passed, and the bean returned here is what gets kept.
      if (verifyBeanClass(svg, root, ro, pseudoClasses, bean))
      {
        b = bean;
      }
      bean = ((IlvCSSBeans) interpretation).createBeanAndApplyDeclarations(
                                                                           svg,
                                                                           root,
                                                                           ro,
                                                                           b,
                                                                           true,
                                                                           pseudoClasses);

      // If an attribute selector was found in the style sheet, then let's 
      // create an IlpCSSRepresentationObjectAttribute and apply the matching
      // declarations.
      if (attribute == null && attributeSelectors != null)
      {
        customizeObjectAttribute(ro, pseudoClasses);
      }
    }
    // With no interpretation, the caller's bean comes back unchanged.
    return bean;
  }

  /**
   * Create a bean from the specified base bean and the specified attribute
   * and applies the specified custom properties to it.
   * @param ro The representation object.
   * @param attribute The attribute.
   * @param pseudoClasses A list of pseudo class names.
   * @param bean The object from which to create the final JavaBean.   
   * @return The final JavaBean
   */
  public synchronized Object customizeBean(IlpRepresentationObject ro,
                                           IlpAttribute attribute,
                                           String[]   pseudoClasses,
                                           Object     bean)
  {
    if (interpretation != null)
    {
      IlpObjectCSSModel svg = getObjectCSSModel();
      Object root = svg.getRoot();
      bean = ((IlvCSSBeans) interpretation).createBeanAndApplyDeclarations(svg,
          root, ro, bean, true, pseudoClasses);
    }
    return bean;
  }

  public synchronized void customizeNewObject(
      Object ro, String[] pseudoClasses, Object bean) {
    if (interpretation != null)
    {
      // The object is both root and target here. Its cached CSS data is cleared right after the
      // declarations are applied.
      IlpObjectCSSModel svg = getObjectCSSModel();
      ((IlvCSSBeans) interpretation).createBeanAndApplyDeclarations(
          svg, ro, ro, bean, true, pseudoClasses);
      ((IlvCSS) interpretation).clear(ro);
    }
  }

  protected boolean verifyBeanClass(IlpObjectCSSModel svg,
                                    Object root,
                                    Object ro,
                                    String[] pseudoClasses,
                                    Object       res)
  {
    // A null bean is always accepted. A non-null bean is accepted only when a "class" declaration
    // exists and names its class, either directly (for example the value equals
    // getClass().getName()) or through the graphic factory mapping. With no "class" declaration it
    // is rejected.
    if (res != null)
    {
      DeclarationValue dv =
        ((IlvCSS) interpretation).getDeclarations(svg,
                                                  root,
                                                  ro,
                                                  pseudoClasses)
        .getDeclarationValue("class");
      if (dv != null)
      {
        String beanClassName = dv.getValueAsString();
        Class cls = res.getClass();
        if (beanClassName.equals(cls.getName()))
        {
          return true;
        }
        else
        {
          // casted JavaBean vs non-casted bean - compare classes
          Class c = IlpCSSJTGO.GetGraphicFactory(beanClassName);
          if (cls == c)
          {
            // same class
            return true;
          }
        }
      }
    }
    else
    {
      return true;
    }
    return false;
  }

  /**
   * Called when the specified list of representation objects has been
   * added. No action is required on behalf of this CSS context.
   * @param addedROs The list of representation objects that were added.
   */
  public void representationObjectsAdded(List<IlpRepresentationObject> addedROs)
  {
  }

  /**
   * Clears the specified list of removed representation objects from this
   * CSS context.
   * @param removedROs The list of representation objects that were removed.
   */
  public void representationObjectsRemoved(List<IlpRepresentationObject> removedROs)
  {
    if (interpretation != null)
    {
      // removedROs must not be null when an interpretation exists.
      for(IlpRepresentationObject ro : removedROs)
      {
        clearObject(ro);
      }
    }
  }


  /**
   * This method is responsible for creating and initializing the functions
   * that will be available to designers.
   */
  protected void initFunctions(IlvCSSBeans jtgo)
  {
    // Order: base functions, then image and format, then any functions from the optional module.
    super.initFunctions(jtgo);

    IlpContext ctx = getContext();

    jtgo.registerFunction(new IlpImageFunction(ctx));
    jtgo.registerFunction(new IlpFormatFunction(ctx));

    // Now call IltCSSUtilities registerFunctions method to register
    // jviews-tgo specific functions using reflection, without the need to
    // reference the jviews-tgo classes at compile time from jviews-common.
    try
    {
      // The optional module is reached only through reflection. If it cannot be loaded or called,
      // it is skipped, and the functions registered above stay available.
      Class tgoUtilities =
        IlpServiceUtilities.loadClass(ctx,
                                      "ilog.tgo.css.internal.IltCSSUtilities");

      Method registerFunctions =
        tgoUtilities.getMethod("registerFunctions",
                               IlvCSSBeans.class,
                               IlpContext.class,
                               IlpGraphicView.class);

      if (registerFunctions != null)
      {
        registerFunctions.invoke(null, jtgo, ctx, getView());
      }

    } catch (ClassNotFoundException e)
    {
      // Ignore, this means we don't have a dependency on jviews-tgo.
    } catch (Exception e)
    {
      // Ignore silently
    } catch (NoClassDefFoundError ex)
    {
      // Ignore silently, this means we don't have a dependency on
      // jviews-tgo.
    }
  }

  public boolean isCustomizationNeeded(IlpGraphicRendererContext oldRc,
                                       IlpGraphicRendererContext newRc) {
    // The first render always needs customization. After that, only a change in pseudo classes
    // used by the style sheet forces it.
    if (oldRc == null) {
      return true;
    }

    boolean hasPseudo = hasPseudoClassSelectors();

    if (hasPseudo)
    {
      String[] olds = oldRc.getPseudoClasses();
      String[] news = newRc.getPseudoClasses();

      // Two empty lists mean no pseudo class state changed.
      if (olds.length == 0 && news.length == 0)
      {
        return false;
      }

      // Merge old and new lists to take both into account.

      Set u = new HashSet();
      // u ends up holding the names in exactly one of the two lists. For example, old {hover,
      // selected} and new {selected, focus} give {hover, focus}. A name repeated in the new list
      // toggles twice and cancels out.
      for(int i = 0; i < olds.length; i++)
      {
        u.add(olds[i]);
      }

      for(int j = 0; j < news.length; j++)
      {
        String newPseudo = news[j];
        if (u.contains(newPseudo))
        {
          u.remove(newPseudo);
        }
        else
        {
          u.add(newPseudo);
        }
      }

      // For all pseudo classes used by the style sheet, check if they
      // are used in this merged set. If yes, then we must recompute
      // a new declaration block for the object to render.

      for(String pseudo: pseudoClasses)
      {
        if (u.contains(pseudo))
        {
          return true;
        }
      }
    }
    return false;
  }

  public boolean hasPseudoClassSelectors()
  {
    // Requires queryPseudoClasses() to have set the set; an empty set means no selector uses a
    // pseudo class.
    return !pseudoClasses.isEmpty();
  }
  
  public boolean hasPseudoClassSelectors(String pseudoClass)
  {
    return pseudoClasses.contains(pseudoClass);
  }
  
  protected void queryPseudoClasses()
  {
    IlvCSS interp = (IlvCSS) interpretation;
    IlvCSSEngine engine = interp.getCSSengine();
    if (engine != null)
    {
      pseudoClasses = engine.getUsedPseudoClasses();
    }
  }
  
  protected void queryAttributeSelectors()
  {
    IlvCSS interp = (IlvCSS) interpretation;
    IlvCSSEngine engine = interp.getCSSengine();
    if (engine != null)
    {
      // The list is rebuilt from scratch on each query. registerAttribute() creates it again if it
      // is null.
      if (attributeSelectors != null)
      {
        attributeSelectors.clear();
      }
      Rule[] rules = engine.getRules(false);
      for(int i = 0; i < rules.length; i++)
      {
        Rule rule = rules[i];
        SimpleSelector[] selectors = rule.getSelector();
        for(int j = 0; j < selectors.length; j++)
        {
          SimpleSelector selector = selectors[j];
          // For "object" selectors every CSS class is a candidate; for other selectors the ID is.
          // registerAttribute() keeps only values of the form name/attribute.
          if ("object".equals(selector.getType()))
          {
            String[] classes = selector.getCSSclasses();
            for(int k = 0; k < classes.length; k++)
            {
              registerAttribute(classes[k]);
            }
          }
          else if (selector.getID() != null)
          {
            // An ID of the form name/attribute is registered as an
            // attribute selector.
            registerAttribute(selector.getID());
          }
        }
      }
      // An empty list is turned into null, which customizeObject() uses to skip the attribute
      // pass.
      if (attributeSelectors != null && attributeSelectors.size() == 0)
      {
        attributeSelectors = null;
      }
    }
  }
  
  protected void customizeObjectAttribute(IlpRepresentationObject ro,
                                        String[]         pseudoClasses)
  {
   IlpObjectCSSModel            model    = getObjectCSSModel();
    IlpAttributeGroup            attrgrp  = ro.getAttributeGroup();
    Object                 root     = null;
    // The list is flat pairs: even index is the CSS class or ID, odd index is the attribute name.
    // For example, ["alarm", "severity"] holds one selector, so the loop steps by 2.
    int                    size     = attributeSelectors.size();
    boolean                matches  = false;

    for (int i = 0; i < size; i += 2)
    {
      matches  = false;

      String cssClassName = attributeSelectors.get(i);
      String attrName     = attributeSelectors.get(i + 1);

      String cssClasses = model.getCSSclasses(ro);
      if (cssClasses != null)
      {
        // This is a substring test on the object's class string, not a comparison of each class
        // name.
        matches = (cssClasses.indexOf(cssClassName) != -1);
      }

      // Also checks the ID.
      if (!matches)
      {
        String id = model.getID(ro);
        if (id != null)
        {
          // The ID must match exactly.
          matches = cssClassName.equals(id);
        }
      }

      if (matches)
      {
        // A selector naming an attribute the object's group lacks is skipped.
        IlpAttribute attr = attrgrp.getAttribute(attrName);
        if (attr != null)
        {
          IlpCSSRepresentationObjectAttribute reroa 
            = new IlpCSSRepresentationObjectAttribute(ro, attr);
          IlpAbstractCustomization            custo
            = getAttributeCustomization(ro, attr, pseudoClasses);

          ((IlvCSSBeans) interpretation).
            createBeanAndApplyDeclarations(model,
                                           reroa,
                                           reroa,
                                           custo,
                                           true,
                                           pseudoClasses);
          
          // Clear the attribute css cache if needed
          ((IlvCSS) interpretation).clear(reroa);
        }
      }
    }
  }

  
  /**
   * Registers a CSS class or ID of the form name/attribute as an attribute
   * selector, unless it is already registered.
   *
   * @param   cssClass
   *          The CSS class to parse.
   */
  protected void registerAttribute(String cssClass)
  {
    if (attributeSelectors == null)
    {
      attributeSelectors = new ArrayList();
    }
    // Empty parts are dropped by the tokenizer, so "a//b" gives ("a", "b"). "/b" or "a" has under
    // two tokens and is ignored. In "a/b/c", only "a" and "b" are used.
    StringTokenizer st = new StringTokenizer(cssClass, "/");
    int s = st.countTokens();
    if (s < 2)
    {
      return;
    }
   
    String cssClassName = st.nextToken();
    String attrName     = st.nextToken();

    // Prevents duplicate pairs, so each selector is applied once per object.
    for (int i = 0; i < attributeSelectors.size(); i+=2)
    {
      if (attributeSelectors.get(i).equals(cssClassName) &&
          attributeSelectors.get(i + 1).equals(attrName))
      {
        // Return if the attribute name is already registered.
        return;
      }
    }

    // Add both the CSS class name and the attribute name.
    attributeSelectors.add(cssClassName);
    // Both entries are always added together, which keeps the list even-sized.
    attributeSelectors.add(attrName);
  }

  /**
   * @param ro The representation object.
   * @param attribute The attribute.
   * @param pseudoClasses A list of pseudo class names.
   * @return The customization object that will be used in case of absence of
   *         custom style. 
   */
  protected IlpDefaultAttributeCustomization
    getAttributeCustomization(IlpRepresentationObject ro,
                              IlpAttribute            attribute,
                              String[]                pseudoClasses)
  {
    IlpDefaultAttributeCustomization    custo
      = new IlpDefaultAttributeCustomization();
    IlpGraphicViewStyleManager          styleManager = getView()
                                                       .getStyleManager();

    custo.setInteractorRenderer(getInteractorRenderer());
    custo.setIlpRepresentationObject(ro);
    custo.setIlpAttribute(attribute);
    custo.setStyle(styleManager.getStyle(ro, attribute));
    custo.setPseudoClasses(pseudoClasses);

    return custo;
  }


  /**
   * These are static, so every context shares the first lookup. A failed lookup is recorded and
   * never retried.
   */
  private static Class objectCustomizationClass = null;
  private static boolean objectCustomizationLookupFailed = false;

  /**
   * Returns the default customization for this CSS context.
   * @return The default customization for this CSS context.
   */
  public IlpMutableObjectCustomization getObjectCustomization()
  {
    IlpMutableObjectCustomization custo = null;

    if((objectCustomizationClass == null) && (!objectCustomizationLookupFailed))
    {
      // Use IltDefaultObjectCustomization when it can be loaded
      try
      {
        objectCustomizationClass = 
          getContext().getClassLoaderService().
          loadClass("ilog.tgo.css.internal.IltDefaultObjectCustomization");
      }
      catch(Exception ex)
      {
        objectCustomizationClass = null;
        objectCustomizationLookupFailed = true;
      }
    }

    if(objectCustomizationClass != null)
    {
      try
      { 
        // A fresh instance is made on each call, so callers never share a customization object. If
        // instantiation fails, the base default is used.
        custo =  
         (IlpMutableObjectCustomization)objectCustomizationClass.newInstance();
      }
      catch(Exception ex)
      {
        custo =  null;
      }
    }

    if(custo == null)
    {
      // Fall back to the base default object customization
      custo = createDefaultObjectCustomization();
    }

    // The renderer is set on every path, including the fallback.
    custo.setInteractorRenderer(getInteractorRenderer());
    return custo;
  }

  /**
   * @param ro The representation object.
   * @param pseudoClasses A list of pseudo class names.
   * @return The customization object that will be used in case of absence of
   *         custom style. 
   */
  public IlpMutableObjectCustomization
    getObjectCustomization(IlpRepresentationObject ro,
                           String[]                pseudoClasses)
  {
    // Each call gets its own customization object, set up for this object, its style and pseudo
    // classes.
    IlpMutableObjectCustomization  custo = getObjectCustomization();
    IlpGraphicViewStyleManager     styleManager = getView().getStyleManager();

    custo.setIlpRepresentationObject(ro);
    custo.setStyle(styleManager.getStyle(ro));
    custo.setPseudoClasses(pseudoClasses);

    return custo;
  }

  /**
   * Creates a default customization for this CSS context.
   * @return The default customization for this CSS context.
   */
  protected IlpMutableObjectCustomization createDefaultObjectCustomization()
  {
    return new IlpDefaultObjectCustomization();
  }
}
