package ilog.cpl.datasource;

import ilog.cpl.IlpSystem;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.storage.internal.IlpSAXDataHandler;
import ilog.cpl.storage.internal.IlpSAXDataHandlerFactory;
import ilog.cpl.util.IlpFilter;
import ilog.util.IlEventObject;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlEventListenerSupport;
import ilog.views.util.IlvBatchable;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.XMLReader;

/**
 * The abstract implementation of the generic data source interface {@link IlpDataSource}.
 * 
 * @see IlpDataSourceManager
 */
public abstract class IlpAbstractDataSource implements IlpDataSource, IlvBatchable, IlpSAXDataHandlerFactory {

	/**
	 * Event listener support.
	 */
	private IlEventListenerSupport listenerSupport;

	/**
	 * Null only until the constructor calls setContext; afterwards it always holds the context
	 * that this data source is registered with.
	 */
	private IlpContext context;
	/**
	 * Bit flags from IlpDataSourceDebugMask. The logging and exception tests below each check
	 * their own bit.
	 */
	private int debugMask;

	/**
	 * Create one instance for the default context.
	 */
	public IlpAbstractDataSource() {
		// The no-argument form uses the system default context, so the instance is registered
		// there at once.
		this(IlpSystem.GetDefaultContext());
	}

	/**
	 * Create one instance for the given context.
	 */
	public IlpAbstractDataSource(IlpContext context) {
		// Construction registers this instance with the context's data source manager. A null
		// context fails here with a NullPointerException.
		setContext(context);
		// The default enables logging only, so throwException() returns false until the mask is
		// changed.
		debugMask = IlpDataSourceDebugMask.LOGGER_MASK;
	}

	/**
	 * Return the context associated to this data source.
	 * 
	 * @return the context associated to this data source.
	 */
	public IlpContext getContext() {
		return context;
	}

	/**
	 * Set the data source context according to the given one. The previous context is removed from the associated context.
	 * 
	 * @param context The data source context
	 */
	public void setContext(IlpContext context) {
		// On the first call there is no previous context to unregister from.
		if (this.context != null) {
			// unregister this data source from the previously registered context
			this.context.getDataSourceManager().removeDataSource(this);
		}
		// The context must not be null: the next line dereferences it to register this data
		// source.
		this.context = context;
		// register this data source to the new context
		this.context.getDataSourceManager().addDataSource(this);
	}

	// --------------------------------------------------------------
	// IlvBatchable interface
	// --------------------------------------------------------------

	/**
	 * See {@link IlvBatchable#startBatch()}.
	 */
	@Override
	public void startBatch() {
		// Listeners see the batch start only if some listener has been registered. With none,
		// nothing happens.
		fireBatchStarted();
	}

	/**
	 * See {@link IlvBatchable#endBatch()}.
	 */
	@Override
	public void endBatch() {
		// Must pair with startBatch so listeners can close what they opened.
		fireBatchEnded();
	}

	// --------------------------------------------------------------
	// IlpDataSource implementation
	// --------------------------------------------------------------

	@Override
	public synchronized void addDataSourceListener(DataSourceListener l) {
		// The support is created on the first add, so every fire method can skip building an event
		// while no listener was ever added.
		if (null == listenerSupport) {
			listenerSupport = new IlEventListenerSupport();
		}
		listenerSupport.addListener(l);
	}

	@Override
	public synchronized void removeDataSourceListener(DataSourceListener l) {
		// Removing before any listener was added does nothing.
		if (null != listenerSupport) {
			listenerSupport.removeListener(l);
		}
	}

	// --------------------------------------------------------------
	// Utilitary methods used to notify changes to listeners
	// --------------------------------------------------------------

	/**
	 * Notify all data source listeners that an object has been added.
	 * 
	 * @param objectToAdd the added object
	 */
	public void fireObjectAdded(IlpObject objectToAdd) {
		// Grab a copy of the listener support to lock as little as possible on the data source object
		IlAbstractEventListenerSupport listenerSupportCopy;
		synchronized(this) {
			listenerSupportCopy = this.listenerSupport;
		}

		// With no listener support, no event is built and nothing is logged.
		if (listenerSupportCopy != null) {
			// The level check avoids calling getIdentifier and allocating the argument array when
			// FINEST is off.
			if(IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST))
				IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "Firing object added for id {0}", new Object[]{objectToAdd.getIdentifier()});

			IlEventObject evt = new DataSourceEvent(DataSourceEvent.Type.ObjectsAdded, this, objectToAdd);
			listenerSupportCopy.notify(this, evt.getType(), evt);
		}
	}

	/**
	 * Notify all data source listeners that objects have been added.
	 * 
	 * @param objectsToAdd The added objects
	 */
	public void fireObjectsAdded(List<IlpObject> objectsToAdd) {
		// Grab a copy of the listener support to lock as little as possible on the data source object
		IlAbstractEventListenerSupport listenerSupportCopy;
		synchronized(this) {
			listenerSupportCopy = this.listenerSupport;
		}

		if (listenerSupportCopy != null) {
			if(IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST))
				IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "Firing objects added for #{0} objects", new Object[]{new Integer(objectsToAdd.size())});

			// A single event carries the whole list, so listeners get one notification per batch
			// of additions.
			IlEventObject evt = new DataSourceEvent(DataSourceEvent.Type.ObjectsAdded, this, objectsToAdd);
			listenerSupportCopy.notify(this, evt.getType(), evt);
		}
	}

	/**
	 * Notify all data source listeners that an object has been removed.
	 * 
	 * @param objectToRemove the removed object
	 */
	public void fireObjectRemoved(IlpObject objectToRemove) {
		// Grab a copy of the listener support to lock as little as possible on the data source object
		IlAbstractEventListenerSupport listenerSupportCopy;
		synchronized(this) {
			listenerSupportCopy = this.listenerSupport;
		}

		if (listenerSupportCopy != null) {
			if(IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST))
				IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "Firing object removed for id {0}", new Object[]{objectToRemove.getIdentifier()});

			IlEventObject evt = new DataSourceEvent(DataSourceEvent.Type.ObjectsRemoved, this, objectToRemove);

			listenerSupportCopy.notify(this, evt.getType(), evt);
		}
	}

	/**
	 * Notify all data source listeners that objects have been removed.
	 * 
	 * @param objectsToRemove the objects removed.
	 */
	public void fireObjectsRemoved(List<IlpObject> objectsToRemove) {
		// Grab a copy of the listener support to lock as little as possible on the data source object
		IlAbstractEventListenerSupport listenerSupportCopy;
		synchronized(this) {
			listenerSupportCopy = this.listenerSupport;
		}

		if (listenerSupportCopy != null) {
			if(IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST))
				IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "Firing objects removed for #{0} objects", new Object[]{new Integer(objectsToRemove.size())});

			// One event for the whole list, mirroring fireObjectsAdded.
			IlEventObject evt = new DataSourceEvent(DataSourceEvent.Type.ObjectsRemoved, this, objectsToRemove);

			listenerSupportCopy.notify(this, evt.getType(), evt);
		}
	}

	/**
	 * Notify all data source listeners that a batch started.
	 */
	public void fireBatchStarted() {
		// Grab a copy of the listener support to lock as little as possible on the data source object
		IlAbstractEventListenerSupport listenerSupportCopy;
		synchronized(this) {
			listenerSupportCopy = this.listenerSupport;
		}

		if (listenerSupportCopy != null) {
			// No argument array is built here, so the log call needs no level guard.
			IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "Firing batch started");

			IlEventObject evt = new DataSourceEvent(DataSourceEvent.Type.BatchStarted, this);

			listenerSupportCopy.notify(this, evt.getType(), evt);
		}
	}

	/**
	 * Notify all data source listeners that a batch ended.
	 */
	public void fireBatchEnded() {
		// Grab a copy of the listener support to lock as little as possible on the data source object
		IlAbstractEventListenerSupport listenerSupportCopy;
		synchronized(this) {
			listenerSupportCopy = this.listenerSupport;
		}

		if (listenerSupportCopy != null) {
			IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "Firing batch ended");

			IlEventObject evt = new DataSourceEvent(DataSourceEvent.Type.BatchEnded, this);

			listenerSupportCopy.notify(this, evt.getType(), evt);
		}
	}

	/**
	 * Notify all data source listeners that an object has changed its structure. {@link IlpChild}, {@link IlpContainer} or {@link IlpLink} interface as
	 * child, parent or endpoint addition, removal or replacement.
	 * 
	 * @param obj The object
	 * @param structuralInterface The structural interface : {@link IlpChild}, {@link IlpContainer} or {@link IlpLink} interface)
	 */
	public void fireObjectStructureChanged(IlpObject obj, Class<?> structuralInterface) {
		// Grab a copy of the listener support to lock as little as possible on the data source object
		IlAbstractEventListenerSupport listenerSupportCopy;
		synchronized(this) {
			listenerSupportCopy = this.listenerSupport;
		}

		if (listenerSupportCopy != null) {
			if(IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST))
				IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "Firing object structure changed for id {0}", new Object[]{obj.getIdentifier()});

			// The event carries the structural interface (child, container or link) whose relation
			// changed, rather than an attribute.
			IlEventObject evt = new DataSourceObjectEvent(this, obj, structuralInterface);

			listenerSupportCopy.notify(this, evt.getType(), evt);
		}
	}

	/**
	 * Notify all data source listeners that an object has changed.
	 * 
	 * @param objectToNotify The modified object
	 * @param attribute The modified attribute
	 */
	public void fireObjectAttributeChanged(IlpObject objectToNotify, IlpAttribute attribute) {
		// The old value is not known here, so the marker is passed. The new value is read from the
		// object now, so call this after the change is applied.
		fireObjectAttributeChanged(objectToNotify, attribute, objectToNotify.getAttributeValue(attribute), DataSourceObjectEvent.OLD_VALUE_UNAVAILABLE);
	}

	/**
	 * Notify all data source listeners that an object has changed.
	 * 
	 * @param objectToNotify The modified object
	 * @param attribute The modified attribute
	 * @param newValue The new attribute value
	 * @param oldValue The old attribute value
	 */
	public void fireObjectAttributeChanged(IlpObject objectToNotify, IlpAttribute attribute, Object newValue, Object oldValue) {
		// Grab a copy of the listener support to lock as little as possible on the data source object
		IlAbstractEventListenerSupport listenerSupportCopy;
		synchronized(this) {
			listenerSupportCopy = this.listenerSupport;
		}

		if (listenerSupportCopy != null) {
			// The thread name is logged as {2} so attribute changes can be matched to the thread
			// that fired them.
			if(IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST))
				IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "[{2}] Firing attribute changed for id {0}, attribute {1}", new Object[]{objectToNotify.getIdentifier(),
						attribute.toString(),Thread.currentThread().getName()});

			IlEventObject evt = new DataSourceObjectEvent(this, objectToNotify, attribute, newValue, oldValue);

			listenerSupportCopy.notify(this, evt.getType(), evt);
		}
	}

	/**
	 * Get the identifier for a given object.
	 * 
	 * @param object The object.
	 * @return the associated object identifier.
	 */
	protected Object getIdentifier(Object object) {
		// Values that are not IlpObject are taken as already being identifiers and returned
		// unchanged. Null returns null.
		Object id = object;

		if (object instanceof IlpObject) {
			id = ((IlpObject) object).getIdentifier();
		}
		return id;
	}

	// --------------------------------------------------------------
	// IlpSAXDataHandlerFactory interfaces
	// --------------------------------------------------------------
	@Override
	public IlpSAXDataHandler createDataHandler(IlpMutableDataSource dataSource, XMLReader parser, IlpIdentifierFactory identifierFactory, IlpFilter filter,
			Object defaultObject, boolean isPackedFormat,Logger logger) {
		// Subclasses can override this to parse with their own handler type.
		return new IlpSAXDataHandler(dataSource, parser, identifierFactory, filter, defaultObject, isPackedFormat,logger);
	}
	// --------------------------------------------------------------
	// Debug mask
	// --------------------------------------------------------------

	/**
	 * Set the debug mask to activate the logger, the exception or both
	 * @param mask the new debug mask value.
	 */
	public void setDebugMask(int mask) {
		// The value is stored as given, with no check. Only bits 1 and 2 are tested.
		this.debugMask = mask;
	}

	/**
	 * Return the debug mask.
	 * @return the debug mask.
	 */
	public int getDebugMask() {
		return this.debugMask;
	}
	
	/**
	 * Return the test on the log mask.
	 * @param logger The logger.
	 * @param level The log level
	 * @return true if the log mask is activated and when the level is loggable
	 */
	protected  boolean logMessage(Logger logger, Level level) {
		boolean result = false;
		// A bit test against the mask. With ALL_MASK (3), 3 & 1 = 1, so the logger level decides.
		// With EXCEPTION_MASK (2), 2 & 1 = 0, so this is false at any level.
		if ((this.debugMask & IlpDataSourceDebugMask.LOGGER_MASK) == IlpDataSourceDebugMask.LOGGER_MASK) {
			result = logger.isLoggable(level);
		}
		return result;
	}
	/**
	 * The exception throw mask is activated
	 * @return true if the exception throw mask is activated
	 */
	protected boolean throwException(){
		boolean result = false;
		// With ALL_MASK, 3 & 2 = 2, so this is true. With the default LOGGER_MASK, 1 & 2 = 0, so
		// it is false.
		if ((this.debugMask & IlpDataSourceDebugMask.EXCEPTION_MASK) == IlpDataSourceDebugMask.EXCEPTION_MASK) {
			result = true;
		}
		return result;
	}
	
	/**
	 * Return the object associated to the given identifier.
	 * 
	 * @param identifier The object identifier
	 * @return the object associated to the given identifier, null otherwise. 
	 */
	public abstract IlpObject getObject(Object identifier);
}
