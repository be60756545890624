package ilog.cpl.datasource.css.internal;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.css.IlpHierarchyAdapterCustomization;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpClassManager;
import ilog.cpl.util.IlpExpansionStrategyFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The Class IlpHierarchyAdapterCSSConfiguration.
 */
public class IlpHierarchyAdapterCSSConfiguration
                          extends IlpAdapterCSSConfiguration
                          implements IlpHierarchyAdapterCustomization
{

    /** The origins. */
    List<Object> origins = Collections.emptyList();

    /** The accepted classes. */
    List<String> acceptedClasses = Collections.emptyList();

    /** The show origin. */
    boolean showOrigin = false;

    /** The expansion strategy factory. */
    IlpExpansionStrategyFactory expansionStrategyFactory;

    /** The default exp strat factory. */
    protected IlpExpansionStrategyFactory defaultExpStratFactory =
                                                        IlpExpansionStrategyFactory.DEFAULT;

    // *****************************************************************
    // Adapter Properties
    // *****************************************************************

    /**
     * Sets the origin.
     *
     * @param s
     *            the new origin
     */
    public void setOrigin(Object[] s)
    {
      // A null array clears the origins. Otherwise the elements are copied into a new list, so
      // later changes to the caller's array do not reach this configuration.
      if (s != null)
      {
        origins = new ArrayList<Object>(s.length);
        for (int i=0; i<s.length; i++)
        {
          origins.add(s[i]);
        }
      }
      else
      {
        origins = Collections.emptyList();
      }
    }

    /**
     * Sets the origin.
     *
     * @param index
     *            the index
     * @param s
     *            the s
     * @throws ArrayIndexOutOfBoundsException
     *             the array index out of bounds exception
     */
    public void setOrigin(int index, Object s) throws ArrayIndexOutOfBoundsException
    {
      // The field starts as Collections.emptyList(), which cannot be modified, so it is swapped
      // for a growable list before any write.
      if (origins == Collections.EMPTY_LIST)
      {
        origins = new ArrayList<Object>(index);
      }
      // Inside the current size the entry is replaced; beyond it, the gap is padded with null. For
      // example, index 3 on an empty list gives [null, null, null, s].
      if (origins.size() > index)
      {
        origins.set(index, s);
      }
      else // we may need to "insert"
      {
        while (origins.size() < index)
        {
          origins.add(null);
        }
        origins.add(s);
      }
    }

    /**
     * Gets the origin.
     *
     * @return the origin
     */
    public Object[] getOrigin()
    {
      return origins.toArray();
    }

    /**
     * Gets the origin.
     *
     * @param index
     *            the index
     * @return the origin
     */
    public Object getOrigin(int index)
    {
      // With no origins, every index yields null instead of throwing. On a non-empty list, an
      // out-of-range index still throws IndexOutOfBoundsException.
      if (origins.isEmpty())
      {
        return null;        // this is normal
      }
      return origins.get(index);
    }

    /**
     * Sets the show origin.
     *
     * @param showThem
     *            the new show origin
     */
    public void setShowOrigin(boolean showThem)
    {
      showOrigin = showThem;
    }

    /**
     * Checks if is show origin.
     *
     * @return true, if is show origin
     */
    public boolean isShowOrigin()
    {
      return showOrigin;
    }

    /**
     * Sets the expansion strategy factory.
     *
     * @param factory
     *            the new expansion strategy factory
     */
    public void setExpansionStrategyFactory(IlpExpansionStrategyFactory factory)
    {
      // A null factory is ignored and the current one is kept. The field stays null until it is
      // set or reset() restores the default.
      expansionStrategyFactory = null == factory ? expansionStrategyFactory : factory;
    }

    /**
     * Gets the expansion strategy factory.
     *
     * @return the expansion strategy factory
     */
    public IlpExpansionStrategyFactory getExpansionStrategyFactory()
    {
      return expansionStrategyFactory;
    }

    /**
     * Sets the accepted classes.
     *
     * @param s
     *            the new accepted classes
     */
    public void setAcceptedClasses(String[] s)
    {
      if (s != null)
      {
        acceptedClasses = new ArrayList<String>(s.length);
        for (int i = 0; i < s.length; i++)
        {
          acceptedClasses.add(s[i]);
        }
      }
      else
      {
        acceptedClasses = Collections.emptyList();
      }
    }

    /**
     * Sets the accepted classes.
     *
     * @param index
     *            the index
     * @param s
     *            the s
     * @throws ArrayIndexOutOfBoundsException
     *             the array index out of bounds exception
     */
    public void setAcceptedClasses(int index, String s) throws ArrayIndexOutOfBoundsException
    {
      if (acceptedClasses.isEmpty())
      {
        // Any empty list, including the immutable initial one, is replaced by a growable list
        // before writing. Padding then works as in setOrigin(int, Object).
        acceptedClasses = new ArrayList<String>(index);
      }
      if (acceptedClasses.size() > index)
      {
        acceptedClasses.set(index, s);
      }
      else
      {
        while (acceptedClasses.size() < index)
        {
          acceptedClasses.add(null);
        }
        acceptedClasses.add(s);
      }
    }

    /**
     * Gets the accepted classes.
     *
     * @return the accepted classes
     */
    public String[] getAcceptedClasses()
    {
      String dest[] = new String[acceptedClasses.size()];
      for (int i = 0, n = dest.length; i < n; i++)
      {
        dest[i] = acceptedClasses.get(i);
      }
      return dest;
    }

    /**
     * Gets the accepted classes.
     *
     * @param index
     *            the index
     * @return the accepted classes
     */
    public String getAcceptedClasses(int index)
    {
      if (acceptedClasses.isEmpty())
      {
        return null;
      }
      return acceptedClasses.get(index);
    }

    // *****************************************************************
    // Helper Methods
    // *****************************************************************

    /**
     * Prepare properties.
     *
     * @param adapter
     *            the adapter
     * @return the map
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Map<String, Object> prepareProperties(IlpAbstractAdapter adapter)
    {
      Map<String, Object> props = super.prepareProperties(adapter);
      // The map receives this configuration's origins list itself, not a copy.
      props.put("origins", origins);
      props.put("showOrigin", showOrigin ? Boolean.TRUE : Boolean.FALSE);
      props.put("expansionStrategyFactory", expansionStrategyFactory);
      IlpClassManager cm = adapter.getContext().getClassManager();
      List<IlpClass> accCl = new ArrayList<IlpClass>();
      for (int i = 0, n = acceptedClasses.size(); i < n; i++)
      {
        // Names the class manager cannot resolve are dropped, and a class listed twice is kept
        // once, in first-seen order. For example, names A, B, A with B unknown give [A].
        IlpClass cls = cm.getClass(acceptedClasses.get(i));
        if (cls != null && accCl.contains(cls) == false)
        {
          accCl.add(cls);
        }
      }
      props.put("acceptedClasses", accCl);
      return props;
    }

    /**
     * Reset.
     */
    @Override
    public void reset()
    {
      super.reset();
      origins = Collections.emptyList();
      showOrigin = false;
      // Reset restores the default factory rather than null, unlike the field's initial value.
      expansionStrategyFactory = defaultExpStratFactory;
      acceptedClasses = Collections.emptyList();
    }

}
