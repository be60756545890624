package ilog.tgo.model.internal;

import ilog.cpl.IlpTGOProduct;
import ilog.jlm.Jlm;
import ilog.tgo.mapper.IltMapper;
import ilog.tgo.util.Trace;
import ilog.util.IlEventType;
import ilog.util.internal.IlAbstractEventListenerSupport;
import ilog.util.internal.IlWeakEventListenerSupport;
import ilog.views.util.IlvBatchable;

import java.util.EventListener;
import java.util.EventObject;
import java.util.List;

public abstract class IltBaseSystem implements IlvBatchable,
                                                  Cloneable {
    
    // Registration and unregistration management of this module in JLM's registry
    private static boolean moduleRegistered;
    /**
     * When run, clears the registration flag so that the next system constructed registers the
     * module with JLM again.
     */
    private final static Runnable registrationCallback;

    static {
        Trace.BeginInit(IltBaseSystem.class);
        registrationCallback = new Runnable() {
            public void run() {
                moduleRegistered = false;
            }
        };
        Trace.EndInit(IltBaseSystem.class);
    }
    
    protected String _name;
    protected IltMapper _mapper;
    protected IlAbstractEventListenerSupport _listenerSupport;
    protected int _batchNestingCount;
    
    public IltBaseSystem(String name) {
        this._name = name;
        // The flag is static, so only the first system built since the last callback reset
        // triggers the registration.
        if (!IltBaseSystem.moduleRegistered) {
            // Registers this module in the JLM once.
            Jlm.fireIntegerPropertyChanged("Module-JTGO",
                                           IlpTGOProduct.class,
                                           IlpTGOProduct.getReleaseDate(),
                                           registrationCallback);
            IltBaseSystem.moduleRegistered = true;
        }
        // This runs from the constructor, so a subclass override of createMapper must not rely on
        // subclass fields, which are not yet initialized.
        this._mapper = createMapper();
        this._listenerSupport = createListenerSupport();
    }
    
    public IltBaseSystem(String name, IltMapper mapper) {
        this._name = name;
        if (!IltBaseSystem.moduleRegistered) {
            // Registers this module in the JLM once.
            Jlm.fireIntegerPropertyChanged("Module-JTGO",
                                           IlpTGOProduct.class,
                                           IlpTGOProduct.getReleaseDate(),
                                           registrationCallback);
            IltBaseSystem.moduleRegistered = true;
        }
        // The given mapper is kept as is. Unlike setMapper, this constructor does not consult
        // validateMapper.
        this._mapper = mapper;
        this._listenerSupport = createListenerSupport();
    }
    
    /**
     * Returns the name of the system.
     * @return the name of the system
     */
    public String getName() {
        return _name;
    }
    
    /**
     * Returns the mapper of the system.
     * @return the mapper instance to use to match model object and associated graphic object.
     */
    public IltMapper getMapper() {
        return _mapper;
    }
    
    /**
     * Sets the mapper of the current object. Mappers can be set or reset
     * (see {@code resetMapper()}).
     * @see #resetMapper()
     * @param mapper The mapper to use for this system.
     * @throws IllegalArgumentException if the mapper is not accepted by
     *         {@link #validateMapper(IltMapper)}.
     */
    public void setMapper(IltMapper mapper) throws IllegalArgumentException {
        if (validateMapper(mapper))
          this._mapper = mapper;
        else
          throw new IllegalArgumentException("Mapper instance is not accepted as a mapper to this system.");
    }
    
    /**
     * Replaces the current mapper with a newly created one.
     */
    public void resetMapper() {
        this._mapper = createMapper();
    }
    
    /**
     * Validates the mapper for this system.
     * @param mapper The {@link IltMapper} to validate.
     * @return {@code true} if the mapper is accepted, {@code false} otherwise.
     */
    protected abstract boolean validateMapper(IltMapper mapper);
    
    /**
     * Creates the default mapper for this system.
     * @return The created {@link IltMapper} instance.
     */
    protected abstract IltMapper createMapper();
    
    /**
     * Also called by clone, so each copy gets its own listener support instead of sharing the
     * original's.
     */
    protected IlAbstractEventListenerSupport createListenerSupport() {
        return new IlWeakEventListenerSupport();
    }
    
    /**
     * Validates the given listener.
     * @param listener The listener to validate.
     * @return {@code true} if the listener is accepted, {@code false} otherwise.
     */
    protected abstract boolean validateListener(EventListener listener);
    
    /**
     * Adds a listener to the current system, if it is accepted by
     * {@link #validateListener(EventListener)}.
     * @param listener The listener to add to the system.
     */
    public synchronized void addListener (EventListener listener) {
        // A listener rejected by validateListener is dropped without an exception.
        if (validateListener(listener)) {
            _listenerSupport.addListener(listener);
        }
    }
    
    /**
     * Removes the listener from the current system.
     * @param listener The listener to remove from this system.
     */
    public synchronized void removeListener (EventListener listener) {
        _listenerSupport.removeListener(listener);
    }
    
    /**
     * Checks if this system has listeners.
     * @return {@code true} if this system has at least one listener.
     */
    protected synchronized boolean hasListeners() {
        return _listenerSupport.hasListeners();
    }
    
    /**
     * Notifies the registered listeners of an event.
     * @param type The event type that occurred.
     * @param event The event information.
     */
    protected void notify(IlEventType type, EventObject event) {
        _listenerSupport.notify(this, type, event);
    }
    
    /**
     * Starts a batch action on this system. Events are buffered
     * until the matching {@link #endBatch()} call.
     */
    @Override
    public void startBatch() {
        // Every nested startBatch starts bufferization, but only the outermost endBatch flushes.
        // For example, two starts need two ends before events go out.
        this._batchNestingCount++;
        synchronized (this) {
            _listenerSupport.startBufferization();
        }
    }
    
    /**
     * Ends the batch action. The batch action is constituted by a pair {@code startBatch()/endBatch()}.
     * @see #startBatch()
     */
    @Override
    public void endBatch() {
        this._batchNestingCount--;
        // Only the call that brings the nesting count back to zero delivers the buffered events.
        if (this._batchNestingCount == 0) {
            notifyEndChangingSystem();
        }
    }
    
    /**
     * Notifies the end of this system batching.
     */
    protected void notifyEndChangingSystem() {
        IlAbstractEventListenerSupport s;
        List events;
        // Ending bufferization happens even when nobody listens, so events buffered during the
        // batch are discarded in that case.
        synchronized (this) {
            s = _listenerSupport;
            events = s.endBufferization();
            if (events == null || s.hasListeners() == false)
              return;
            if (events.isEmpty())
              return;
        }
        // Delivery happens outside the monitor, so a listener can call back into this system
        // without holding its lock.
        s.notify(this, events, null);
    }
    
    /**
     * Clones this current system.
     */
    @Override
    public Object clone() {
        try {
            // super.clone copies every field, including the batch nesting count. The lines below
            // then set name, mapper and listener support explicitly.
            IltBaseSystem copy = (IltBaseSystem)super.clone();
            copy._name = this._name;
            copy._mapper = this._mapper;
            // A fresh support means the copy starts with no listeners and no buffered events.
            copy._listenerSupport = createListenerSupport();
            return copy;
        }
        catch (CloneNotSupportedException ex) {
            // Unreachable in practice, because this class implements Cloneable.
            throw new InternalError();
        }
    }
}
