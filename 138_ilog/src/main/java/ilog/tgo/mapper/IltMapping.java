package ilog.tgo.mapper;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;
import java.util.logging.Level;

/**
 * This <code>IltGraphicUpdate</code> class describes a predicate based update to a graphic element. This predicate based update contains a List of <code>IltGraphicUpdate</code> which will be applied to a graphic element
 * only if the predicate defined in this <code>IltMapping</code> is true.
 * @see IltPredicate
 */
public class IltMapping implements IltGraphicUpdate {
    /**
     * Matches every object and graphic. The no-argument constructor uses it.
     */
    public static final IltPredicate TruePredicate;
    static {
        Trace.BeginInit(IltMapping.class);
        TruePredicate = new IltPredicate() {
            @Override
            public boolean isValid(IltObject dataObject, IltGraphic graphic) {
                return true;
            }
        };
        Trace.EndInit(IltMapping.class);
    }

    /**
     * Constructs a new Mapping with the TruePredicate.
     * @see #TruePredicate
     */
    public IltMapping() {
        this(TruePredicate);
    }

    /**
     * Builds a new Mapping.
     * @param predicate the predicate
     */
    public IltMapping(IltPredicate predicate) {
        this.predicate = predicate;
    }

    /**
     * Gets all updates stored
     * @return the updates
     */
    public Vector getUpdates() {
        // Created lazily with capacity 3, so any accessor, even contains, allocates it.
        if (this.updates == null) {
            this.updates = new Vector(3);
        }
        return this.updates;
    }

    /**
     * Adds a given update to this map. The update is added at the end.
     * @param update The update
     */
    public void add(IltGraphicUpdate update) {
        getUpdates().addElement((Object) update);
    }

    /**
     * Adds a given update to this mapping.
     * @param update the update
     * @param index the index to add this update at
     */
    public void addAt(IltGraphicUpdate update, int index) {
        // Follows Vector.insertElementAt: index must be within 0..size, or
        // ArrayIndexOutOfBoundsException is thrown.
        getUpdates().insertElementAt((Object) update, index);
    }

    /**
     * Removes the given update from this map.
     * @param update the update to remove from this map.
     */
    public void remove(IltGraphicUpdate update) {
        // Removes only the first equal occurrence. Does nothing if the update is absent.
        getUpdates().removeElement((Object) update);
    }

    /**
     * Removes the given updates from this map.
     * @param updateIndex The index of the update to remove.
     */
    public synchronized void removeAt(int updateIndex) {
        getUpdates().removeElementAt(updateIndex);
    }

    /**
     * Test to see if a given map contains an update.
     * @param update the update to test
     * @return <code>true</code> if the update is contained in the updates; <code>false</code> otherwise.
     * @see Vector#contains(Object)
     */
    public boolean contains(IltGraphicUpdate update) {
        return getUpdates().contains(update);
    }

    /**
     * Gets update at index in the list of updates.
     * @param index the index of the update
     * @return the update
     * @see Vector#elementAt(int)
     */
    public final IltGraphicUpdate updateAt(int index) throws ArrayIndexOutOfBoundsException {
        return (IltGraphicUpdate) getUpdates().elementAt(index);
    }

    /**
     * Gets the first update in the list of updates.
     * @return The first update
     * @exception NoSuchElementException If the vector of updates is empty.
     * @see Vector#firstElement()
     */
    public final IltGraphicUpdate firstElement() throws NoSuchElementException {
        return (IltGraphicUpdate) getUpdates().firstElement();
    }

    /**
     * Gets the last update in the list of updates.
     * @return The last update.
     * @exception NoSuchElementException If the vector of updates is empty.
     * @see Vector#lastElement()
     */
    public final IltGraphicUpdate lastElement() throws NoSuchElementException {
        return (IltGraphicUpdate) getUpdates().lastElement();
    }

    /**
     * Sets the predicate of this <code>IltMapping</code>. If the predicate becomes true, all updates will be performed.
     * @param predicate the predicate
     * @see #getPredicate()
     */
    public void setPredicate(IltPredicate predicate) {
        this.predicate = predicate;
    }

    /**
     * Gets the predicate for this <code>IltMapping</code>. If the predicate becomes true, all updates will be performed.
     * @return the predicate
     * @see #setPredicate(IltPredicate)
     */
    public IltPredicate getPredicate() {
        return predicate;
    }

    private boolean matches(IltObject dataObject, IltGraphic graphic) {
        // A null predicate never matches, so the mapping then applies nothing.
        return this.predicate != null ? this.predicate.isValid(dataObject, graphic) : false;
    }

    /**
     * Gets the enumeration of all updates in this <code>IltMapping</code>.
     * @return the enumeration of updates
     * @see Vector#elements()
     */
    public Enumeration updates() {
        return getUpdates().elements();
    }

    /**
     * Maps the given <code>IltObject</code> to the given <code>IltGraphic</code>.
     * @param dataObject the source of information
     * @param graphic the object graphic to update.
     */
    public void map(IltObject dataObject, IltGraphic graphic) {
        boolean matches = matches(dataObject, graphic);
        if (IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINER)) {
            IltMapperLoggers.ilog_tgo_mapper.log(Level.FINER, "[{0}] map = {1} for predicate {2}", new Object[] { dataObject.getName(), matches ? Boolean.TRUE : Boolean.FALSE, String.valueOf(this.predicate) }); //$NON-NLS-1$
        }
        if (matches) {
            // Updates run in insertion order, and the size is read once before the loop.
            Vector vector = getUpdates();
            int count = vector.size();
            for (int i = 0; i < count; i++) {
                ((IltGraphicUpdate) vector.elementAt(i)).apply(graphic);
            }
        }
    }

    /**
     * Apply the updates to a given object graphic, using the <code>IltObject</code> to which the given graphic belongs.
     * @param graphic the graphic to update
     * @see #map(IltObject, IltGraphic)
     */
    @Override
    public void apply(IltGraphic graphic) {
        // The data object is derived from the graphic, so a nested mapping checks its own
        // predicate on every apply.
        map(IltObject.FromGraphic(graphic), graphic);
    }

    /**
     * Gets the union of two sources of mapper. Returns a <code>IltMapping</code> which is a union of mapper1 and mapper2. If one of these is null, return the other or null. If both are not null, return a new
     * <code>IltMapping</code> with <tt>mapper1</tt> and <tt>mapper2</tt> added to the update list.
     * @param mapper1 The first mapper.
     * @param mapper2 The second mapper.
     * @return The union.
     */
    public static IltMapping Union(IltMapping mapper1, IltMapping mapper2) {
        // When one argument is null, the other instance itself is returned, not a copy; both null
        // gives null. Otherwise the result uses TruePredicate, and each nested mapping still
        // checks its own predicate when applied.
        if (mapper2 == null) {
            return mapper1;
        }
        if (mapper1 == null) {
            return mapper2;
        }
        IltMapping result = new IltMapping();
        result.add(mapper1);
        result.add(mapper2);
        return result;
    }

    // Data
    private IltPredicate predicate;
    /**
     * Raw Vector holding IltGraphicUpdate elements. It is null until first accessed.
     */
    private java.util.Vector updates;
}
