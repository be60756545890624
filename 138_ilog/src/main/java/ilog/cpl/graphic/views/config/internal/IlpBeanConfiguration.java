/*
 * Describes a bean to create, as a class name plus ordered name/value string settings. The same
 * settings are mirrored in a map for lookup by name. createInstance loads the class through the
 * context, then instantiates it with Beans.instantiate, a no-arg constructor or a given
 * constructor. Each setting is then converted with the context's type converter and applied, first
 * through a bean descriptor's write method and otherwise through a matching public setter. The
 * settings can also be written out as CSS declarations.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.graphic.IlpGraphicLoggers;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.util.internal.IlpConcatenatedIterator;

import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * Base class for bean config elements.
 */
public class IlpBeanConfiguration {

    /**
     * Name of a Java class to instantiate.
     */
    protected String classname;

    /**
     * Properties to set on it.
     */
    protected List propertysettings = new ArrayList();
    /**
     * Property values map.
     */
    protected Map propertymap = new HashMap();

    /**
     * Name of a Java class to instantiate.
     *
     * @return
     */
    public String getClassName() {
        return classname;
    }
    /**
     * Defines a Java class to use when creating
     * the bean.
     *
     * @param classname a full class name.
     */
    public void setClassName(String classname) {
        this.classname = classname;
    }

    /**
     * Properties to set on a bean.
     *
     * @return
     */
    public List getPropertySettings() {
        return propertysettings;
    }

    /**
     * Get a property.
     *
     * @param property
     * @return
     */
    public String getProperty(String property) {
        // Reads the map, so for a name added twice the later value wins, while the settings list
        // keeps both in order.
        return (String)propertymap.get(property);
    }

    /**
     *
     * Add a property to set.
     *
     * @param property property name
     * @param value property value
     */
    public void addPropertySetting(String property, String value) {
        // Updates the list and the map together. Code that puts values only into propertymap
        // leaves the list without them.
        propertysettings.add(new PropertySetting(property, value));
        propertymap.put(property, value);
    }


    /**
     * Returns null when no class name is set. When the context cannot load the class it also
     * returns null and logs a warning.
     */
    protected Class getClass(IlpContext ctx){
        if(classname==null) return null;

        Class c;
        try {
			c = IlpServiceUtilities.loadClass(ctx,classname);
		} catch (ClassNotFoundException e) {
			c = null;
			if (IlpGraphicLoggers.ilog_cpl_graphic_views_config.isLoggable(Level.WARNING))
				IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.WARNING,
					"A Java class named {0} doesn''t exist.",new Object[]{classname});
		}
        return c;
    }

    /**
     * Create an instance of this bean.
     *
     * @param ctx 
     * @param values
     * @return
     */
    public Object createInstance(IlpContext ctx, Class[] paramTypes, Object[] arguments, List values) {
        // A null class makes the whole creation return null.
        Class c = getClass(ctx);
        if(c==null) return null;
        
        BeanInfo bi = null;
        // Introspection runs only for no-argument creation. Any introspection error leaves bi
        // null, which skips both Beans.instantiate and the descriptor pass.
        if (paramTypes == null && arguments == null) {
        	try {
        		bi = Introspector.getBeanInfo(c);
        	} catch(IntrospectionException ex){
        		// ignore it
        	} catch(NoClassDefFoundError er){
        		// ignore it
        	} catch(ClassFormatError er2){
        		// ignore it
        	}
        }

        // Stored settings are applied first, then the caller's extra values. These must also be
        // PropertySetting objects because of the cast inside the loop.
        Iterator itr = propertysettings.iterator();
        if (values != null) {
            itr = new IlpConcatenatedIterator(itr, values.iterator());
        }

        Object instance = null;
        if (bi != null && paramTypes == null && arguments == null) {
        	try  {
        		instance = Beans.instantiate(c.getClassLoader(),c.getName());
        	} catch (IOException e) {
        		e.printStackTrace();
        	} catch (ClassNotFoundException e) {
        		e.printStackTrace();
        	}
        }
        // Falls back to newInstance when Beans.instantiate failed or was skipped. Otherwise it
        // uses the constructor that exactly matches paramTypes.
        if (instance == null) {
        	if (paramTypes == null && arguments == null) {
	        	try {
					instance = c.newInstance();
					
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
        	} else {
	        	try {
	        		Constructor constr = c.getConstructor(paramTypes);
					instance = constr.newInstance(arguments);
					
				} catch (NoSuchMethodException ex) {
					ex.printStackTrace();
				} catch (InstantiationException ex) {
					ex.printStackTrace();
				} catch (IllegalAccessException ex) {
					ex.printStackTrace();
				} catch (InvocationTargetException ex) {
					ex.getTargetException().printStackTrace();
				}
        	}
        	if (instance == null) return null;
        }

        PropertyDescriptor[] pdesc = bi!=null?bi.getPropertyDescriptors():null;
        Method[] methods = c.getMethods();

        // Each setting is applied on its own. A failure is printed or skipped, and the remaining
        // settings are still tried.
        while(itr.hasNext()){
            PropertySetting ps = (PropertySetting) itr.next();
            String property=ps.property;
            String propertyValue=ps.value;
            boolean done = false;

            
            // Indexed properties are skipped. The first descriptor with a matching name ends the
            // search. Only a non-null conversion marks the setting done, so a read-only property
            // or a failed conversion falls through to the setter scan.
            if (pdesc!= null) {//See if it works this way
                for(int i=0;i<pdesc.length;i++){
                	if (pdesc[i] instanceof IndexedPropertyDescriptor)
                		continue;
                    if(pdesc[i].getName().equals(property)){
                        Method m = pdesc[i].getWriteMethod();
                        if(m!=null){
                            Class t = m.getParameterTypes()[0];
                            Object converted = ctx.getTypeConverter().createJavaInstance(t,propertyValue);
                            if(converted!=null){
                                try {
                                	m.invoke(instance,converted);
								} catch (IllegalAccessException e) {
									e.printStackTrace();
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (InvocationTargetException e) {
									e.getTargetException().printStackTrace();
								}
                                
                                done = true;
                            }
                        }
                        break;
                    }
                }
            }

            if(!done){
                // Matches public one-argument methods by decapitalizing the text after "set". For
                // example, setBackgroundColor matches "backgroundColor". Only the first match is
                // tried, and a null conversion leaves the setting unapplied.
                for(int i=0;i<methods.length;i++){
                    if(methods[i].getName().startsWith("set")
                    		&& Introspector.decapitalize(methods[i].getName().substring(3)).equals(property)
                    		&& methods[i].getParameterTypes().length==1){
                        Method m = methods[i];
                        Class t = m.getParameterTypes()[0]; 
                        Object converted = null;
                        // "on" and "off" are mapped only for the Boolean wrapper type. Primitive
                        // boolean goes through the type converter.
                        if (t==Boolean.class && "on".equals(propertyValue))
                        	converted = Boolean.TRUE;
                        else if (t==Boolean.class && "off".equals(propertyValue))
                        	converted = Boolean.FALSE;
                        else
                        	converted = ctx.getTypeConverter().createJavaInstance(t,propertyValue);
                        if(converted!=null){
                            try {
                            	m.invoke(instance,converted);
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (InvocationTargetException e) {
								e.getTargetException().printStackTrace();
							}
							
                            done = true;
                        }
                        break;
                    }
                }
            }
  
        }

        // The instance is returned even when some settings could not be applied.
        return  instance;
    }


    /**
     * Create an instance of this bean.
     *
     * @param ctx 
     * @param values
     * @return
     */
    public Object createInstance(IlpContext ctx, List values) {
        // Uses no-argument creation, so introspection and Beans.instantiate are tried.
        return createInstance(ctx, null, null, values);
    }

    /**
     * Create an instance of this bean.
     *
     * @param ctx 
     * @return
     */
    public Object createInstance(IlpContext ctx) {
        return createInstance(ctx, (List)null);

    }


    /**
     * Writes the class line, then one quoted line per setting. Settings with a null value are left
     * out.
     */
    protected void writePropertiesCSS(PrintWriter out) throws IOException{
	      if(classname!=null) out.println("  class: \""+classname+"\";");
	      for(Iterator j=getPropertySettings().iterator();j.hasNext();){
	        PropertySetting dps = (PropertySetting) j.next();
	        if(dps.value!=null) out.println("  "+dps.property+": \""+dps.value+"\";");
	      }
	}

  /**
   * Struct to hold a permanent property setting.
   */
  public static class PropertySetting {

    /**
     * The value is kept as a raw string and converted only when it is applied in createInstance.
     */
    public String property;
    public String value;

    public PropertySetting(String property, String value) {
      this.property = property;
      this.value = value;
    }
  }


}
