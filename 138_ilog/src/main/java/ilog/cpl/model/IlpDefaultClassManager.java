package ilog.cpl.model;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.IlpURLAccessService;
import ilog.cpl.service.internal.IlpServiceUtilities;
import ilog.cpl.storage.IlpClassManagerLoader;
import ilog.cpl.util.IlpTypeConverter;

import java.beans.BeanInfo;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.xml.sax.SAXException;

/**
 * The default class manager
 * 
 * It is responsible for 
 * - holding the classes registered in it, possibly falling back on a default class manager
 * - automatically loading model classes, either through a static GetIlpClass() method
 *   or from JavaBeans-like classes
 */
public class IlpDefaultClassManager implements IlpMutableClassManager {

	/**
	 * The container associating all the classes of this manager to their name.
	 */
	private Map<String, IlpClass> classesByName;

	private IlpClassManager parentManager;
	private boolean predefinedFetched;
	private IlpContext context;

	/**
	 * Constructor.
	 */
	public IlpDefaultClassManager() {
		this(IlpSystem.GetDefaultContext());
	}

	/**
	 * Constructor.
	 */
	public IlpDefaultClassManager(IlpContext context) {
		classesByName = new HashMap<String, IlpClass>();
		this.context = context;
	}

	/**
	 * @see IlpClassManager#getDefaultClassManager()
	 */
	public synchronized IlpClassManager getDefaultClassManager() {
		return parentManager;
	}

	/**
	 * @see IlpClassManager#setDefaultClassManager(IlpClassManager)
	 */
	public synchronized void setDefaultClassManager(
			IlpClassManager defaultManager) {
		this.parentManager = defaultManager;
	}


	/**
	 * @see IlpClassManager#getRootClasses()
	 */
	public synchronized Collection<IlpClass> getRootClasses() {
		// Root classes are those with no superclass. The parent's roots are merged in, and the set
		// drops a class that both managers return. The result is an unmodifiable snapshot, not a
		// live view.
		fetchPredefinedClassesOnce();
		Set<IlpClass> rootClassesSet = new HashSet<IlpClass>();
		for (IlpClass ilpClass : classesByName.values()) {
			if (ilpClass.getSuperClass() == null) {
				rootClassesSet.add(ilpClass);
			}
		}
	    if (this.parentManager != null) {
	    	rootClassesSet.addAll(this.parentManager.getRootClasses());
	    }
		return Collections.unmodifiableSet(rootClassesSet);
	}

	/**
	 * @see IlpClassManager#getClasses()
	 */
	public synchronized Collection<IlpClass> getClasses() {
		fetchPredefinedClassesOnce();
		HashSet<IlpClass> result = new HashSet<IlpClass>(classesByName.values());
	    if (this.parentManager != null) {
	    	result.addAll(this.parentManager.getClasses());
	    }
		return Collections.unmodifiableSet(result);
		
	}

	/**
	 * @see IlpClassManager#getClass(String)
	 */
	public synchronized IlpClass getClass(String name) {
		// Lookup order is the local map, then the parent manager, then loading a Java class of
		// that name. A loaded class gets an IlpClass from a public static GetIlpClass() or,
		// failing that, from bean introspection. It is then registered locally so the next lookup
		// hits the map. Returns null if the class cannot be found or linked.
		fetchPredefinedClassesOnce();
		IlpClass clazz = classesByName.get(name);
		if (clazz == null) {
			if (this.parentManager != null) {
		       clazz = this.parentManager.getClass(name);
			}
			if (clazz == null) {
		       try {
		    	  Class<?> c = IlpServiceUtilities.loadClass(context, name);
		    	  	try {
						// getMethod considers only public methods, inherited ones included.
						Method method = c.getMethod("GetIlpClass");
						if (method != null) {
							if (Modifier.isStatic(method.getModifiers())) {
				    	  		if (IlpClass.class.isAssignableFrom(method.getReturnType())) {
									// A null result is passed to addClass, which logs and ignores
									// it, so this lookup then returns null.
									clazz = (IlpClass) method.invoke(null);
									addClass(clazz);
									return clazz;
				    	  		} else {
									IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE, "Method GetIlpClass of class {0} has a wrong return type {1} (it should be IlpClass or a class implementing IlpClass).", new Object[] { c.getName(), method.getReturnType() });
				    	  		}
							} else {
								IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE, "Method GetIlpClass of class {0} should be static to be usable by class manager.", new Object[] { c.getName() });
							}
						}
						
					} catch (NoSuchMethodException e) {
		    	  		// just go on with automatic bean conversion if there's no static GetIlpClass() method
					} catch (SecurityException e) {
					} catch (InvocationTargetException e) {
					} catch (IllegalAccessException e) {
					}
					
		    	  	// Reached when GetIlpClass is absent, not static, has the wrong return type,
		    	  	// or could not be invoked or accessed. All of these fall back to bean
		    	  	// conversion.
		    	  	clazz = createBeansClass(c);
					addClass(clazz);
		    	  	return clazz;
		      } catch (ClassNotFoundException e) {
				IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE, "Class {0} not found.", new Object[] { name } );
		      } catch (LinkageError e) {
				IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE, "Class {0} not could not be loaded: {1}", new Object[] { name, e.getMessage() } );
		      }
			}
		}
		return clazz;
	}

	/**
	 * @see IlpClassManager#hasClass(IlpClass)
	 */
	public synchronized boolean hasClass(IlpClass ilpClass) {
		// Compares by value in the local map, then asks the parent. Unlike hasClass(String), a
		// null argument throws instead of returning false.
		fetchPredefinedClassesOnce();
		if (ilpClass != null) {
			boolean result = classesByName.containsValue(ilpClass);
			if ( ! result && this.parentManager != null) {
				result = this.parentManager.hasClass(ilpClass);
			}

			return result;
		} else {
			throw new IllegalArgumentException("Invalid class.");
		}
	}

	/**
	 * Registration is keyed by name and checks only the local map. The first class registered
	 * under a name wins and later ones are ignored, while a parent class of the same name can
	 * still be shadowed locally. A null class is logged and ignored.
	 */
	public synchronized void addClass(IlpClass ilpClass) {
		fetchPredefinedClassesOnce();
		if (ilpClass == null) {
			IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Could not add class. Class is invalid.");
			return;
		}
		String name = ilpClass.getName();
		if (hasClass(name)) {
			if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINEST)) {
				IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Ignoring operation. Class {0} is already registered in Class Manager.", new Object[] { name } );
			}
			return;
		}
		classesByName.put(name, ilpClass);
		if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINEST)) {
			IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Class {0} was added to Class Manager.", new Object[] { name } );
		}
	}

	public synchronized void removeClass(IlpClass ilpClass) {
		fetchPredefinedClassesOnce();
		if (ilpClass == null) {
			IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Could not remove class. Class is invalid.");
			return;
		}
		// hasClass(IlpClass) also consults the parent, but removal touches only this manager's
		// map, keyed by the class name.
		if (hasClass(ilpClass)) {
			classesByName.remove(ilpClass.getName());
			if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINEST)) {
				IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Class {0} was removed from Class Manager.", new Object[] { ilpClass.getName() } );
			}
		} else {
			IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE, "Class {0} is not registered in the manager.", new Object[] { ilpClass.getName() } );
		}
	}

	/**
	 * Delegates by Class.getName(), so the same name rules and loading fallbacks apply.
	 */
	public synchronized IlpClass getClass(Class<?> clazz) {
		return getClass(clazz.getName());
	}

	public synchronized void removeClass(String className) {
		fetchPredefinedClassesOnce();
		if (classesByName.containsKey(className)) {
			classesByName.remove(className);
			if (IlpModelLoggers.ilog_cpl_model_class.isLoggable(Level.FINEST)) {
				IlpModelLoggers.ilog_cpl_model_class.log(Level.FINEST, "Class {0} was removed from Class Manager.", new Object[] { className } );
			}
		} else {
			IlpModelLoggers.ilog_cpl_model_class.log(Level.FINE, "Class {0} is not registered in this manager.", new Object[] { className } );
		}
	}

	public synchronized boolean hasClass(String name) {
		fetchPredefinedClassesOnce();
		return classesByName.containsKey(name);
	}

	//---------------------------------------------
	
	IlpClass createBeansClass(Class<?> c) {
		Class<?>	s = c.getSuperclass();
		IlpClass superIlpClass = null;
		// getSuperclass() is null for Object, interfaces and primitives; such classes become
		// roots.
		if (s != null) {
			superIlpClass = getClass(s);
		}
		IlpBeansClass ilpClass = null;
		try {
			// Using the superclass as stop class limits introspection to properties declared below
			// it. Inherited properties come through superIlpClass instead.
			BeanInfo bi = java.beans.Introspector.getBeanInfo(c, s);
			ilpClass = new IlpBeansClass(c, bi, superIlpClass);

		} catch (Exception e) {
		  e.printStackTrace();
		} catch (ClassFormatError e) {
		  try {
			// Retry that ignores explicit BeanInfo classes. With no stop class, inherited
			// properties are introspected too.
			BeanInfo bi = java.beans.Introspector.getBeanInfo(c, java.beans.Introspector.IGNORE_ALL_BEANINFO);
			ilpClass = new IlpBeansClass(c, bi, superIlpClass);

		  } catch (Exception ex) {
		    ex.printStackTrace();
		  } catch (ClassFormatError ex) {
		    ex.printStackTrace();
		  }
		}
	
		// Registering with a mutable superclass makes the hierarchy navigable downwards.
		if (superIlpClass instanceof IlpMutableClass) {
		   	((IlpMutableClass) superIlpClass).addSubClass(ilpClass);
		}
		// May be null if both introspection attempts failed.
		return ilpClass;
	}

	protected void fetchPredefinedClassesOnce() {
		if ( ! predefinedFetched) {
			// The flag is set before the fetch so that calls from fetchPredefinedClasses back into
			// addClass or getClass do not re-enter it. A fetch that throws is therefore not
			// retried.
			predefinedFetched = true;
			fetchPredefinedClasses();
		}
	}

	/**
	 * Subclass hook, run lazily at most once per instance, on the first access through the
	 * synchronized methods above.
	 */
	protected void fetchPredefinedClasses() {
		// nothing to do by default
	}

	/**
	 * This method is used to parse data from a model class definition file.
	 * 
	 * @param source string source which gives the location of the model class definition file
	 * @param converter the type converter
	 * @param service allows to access the model class definition file providing its URL
	 * @throws IOException can be thrown if data access is not possible
	 * @throws SAXException thrown in case of parsing problem
	 */
	public void parse(String source, IlpTypeConverter converter, IlpURLAccessService service) throws IOException, SAXException {
		// Validation is on by default.
		parse(source, converter, service, true);
	}

	/**
	 * This method is used to parse data from a model class definition file.
	 * 
	 * @param source string source which gives the location of the model class definition file
	 * @param converter the type converter
	 * @param service allows to access the model class definition file providing its URL
	 * @throws IOException can be thrown if data access is not possible
	 * @throws SAXException thrown in case of parsing problem
	 */
	public void parse(String source, IlpTypeConverter converter, IlpURLAccessService service, boolean validating) throws IOException, SAXException {
		// The loader registers the parsed classes into this manager. This call itself is not
		// synchronized.
		new IlpClassManagerLoader(source, this, converter, service, validating).parse();
	}

}
