package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.internal.IltBaseStyleValueGetter;
import ilog.tgo.graphic.internal.IltChartMappingValueGetter;
import ilog.tgo.graphic.internal.IltCounterMappingValueGetter;
import ilog.tgo.graphic.internal.IltGaugeMappingValueGetter;
import ilog.tgo.graphic.internal.IltImageMappingValueGetter;
import ilog.tgo.mapper.IltMapper;
import ilog.tgo.mapper.IltMapperLoggers;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltState;
import ilog.tgo.model.internal.IltStatePath;

import java.util.Hashtable;
import java.util.logging.Level;

/**
 * This class is a mapper which works with {@link IltState states}. This mapper
 * administers a set of mappers, keyed by {@link IltStatePath state path}, which
 * are going to be used to map each of the states. For creating the mapping
 * there are two categories of states:
 * <ul>
 * <li><b>Primary states:</b> their mappers are created by the primary state
 * mapper factory.
 * <li><b>Secondary states:</b> their mappers are created by the secondary
 * state mapper factory.
 * </ul>
 *  
 */
public class IltStateSystemMapper extends IltMapper {

	/**
	 * The default factory for primary state mappers. It creates an
	 * {@link IltPrimaryStateMapper}.
	 */
	public static IltStateMapperFactory DefaultPrimaryStateMapperFactory = new IltStateMapperFactory() {
		// The path is ignored, so every primary state gets a fresh mapper with no configuration.
		public IltStateMapper create(IltStatePath path) {
			return new IltPrimaryStateMapper();
		};
	};

	/**
	 * The default factory for secondary state mappers. It creates an
	 * {@link IltSecondaryStateMapper} for the given state path.
	 */
	public static IltStateMapperFactory DefaultSecondaryStateMapperFactory = new IltStateMapperFactory() {
		// The decoration type of the new mapper is chosen from the last state in the path.
		public IltStateMapper create(IltStatePath path) {
			return new IltSecondaryStateMapper(path);
		}
	};

	/**
	 * Maps IltStatePath to IltStateMapper. Hashtable rejects null keys and values, so add() with a
	 * null path or mapper throws NullPointerException.
	 */
	private Hashtable mappers;

	/**
	 * These public static factories are shared by instances. A system mapper keeps the factory it
	 * held at construction until a setter replaces it.
	 */
	private IltStateMapperFactory primaryStateMapperFactory = DefaultPrimaryStateMapperFactory;

	private IltStateMapperFactory secondaryStateMapperFactory = DefaultSecondaryStateMapperFactory;

	/** Creates a new system mapper. */
	public IltStateSystemMapper() {
		mappers = new Hashtable();
	}

	/**
	 * Adds a state mapper for the state path specified. Any previous
	 * mapper for that state will be overriden with the value passed to this
	 * method.
	 * 
	 * @param path
	 *            The path to the state.
	 * @param mapper
	 *            The mapper used to map the state.
	 */
	public void add(IltStatePath path, IltStateMapper mapper) {
		// A second add for an equal path replaces the earlier mapper.
		mappers.put(path, mapper);
	}

	/**
	 * Removes a specific mapper from the system
	 * 
	 * @param path
	 *            The path to the state.
	 */
	public void remove(IltStatePath path) {
		mappers.remove(path);
	}

	/**
	 * Returns the mapper for a specific state path.
	 * 
	 * @param path
	 *            The path to the state.
	 * @return The mapper which has been associated to the state, or
	 *         <code>null</code> if no mapper exists for the state.
	 */
	public IltStateMapper get(IltStatePath path) {
		return (IltStateMapper) mappers.get(path);
	}
	
	/**
	 * Returns the mapper for a specific state.
	 * 
	 * @param state
	 *            The state.
	 * @return The mapper which has been associated to the state, or
	 *         <code>null</code> if no mapper exists for the state.
	 */
	public IltStateMapper get(IltState state) {
		// The lookup key is a path with a null parent. It finds a mapper only if a registered key
		// is equal to that path.
		return get(new IltStatePath(null, state));
	}

	public void mapState(IltObject obj, IltCompositeGraphic graphic,
			IltStatePath path, Object mappingArg) {
		// A state with no mapper is skipped, not treated as an error. The isLoggable checks avoid
		// building the argument arrays when logging is off.
		IltStateMapper mapper = get(path);
		if (mapper != null) {
			if (IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINEST)) {
				IltMapperLoggers.ilog_tgo_mapper.log(Level.FINEST,
						"[{0}] Mapping state {1}", new Object[] {
								obj.getName(), path });
			}
			mapper.mapState(obj, graphic, path, mappingArg);
		} else if (IltMapperLoggers.ilog_tgo_mapper.isLoggable(Level.FINE)) {
			IltMapperLoggers.ilog_tgo_mapper.log(Level.FINE,
					"[{0}] Mapper was not found for state {1}", new Object[] {
							obj.getName(), path });
		}
	}

	/**
	 * Sets the factory which will be used to create primary state mappers.
	 * 
	 * @param factory
	 *            The factory. You can use <code>null</code> to restore the
	 *            default primary state mapper factory.
	 */
	public void setPrimaryStateMapperFactory(IltStateMapperFactory factory) {
		primaryStateMapperFactory = factory != null ? factory
				: DefaultPrimaryStateMapperFactory;
	}

	/**
	 * Sets the factory which will be used to create secondary state mappers.
	 * 
	 * @param factory
	 *            The factory. You can use <code>null</code> to restore the
	 *            default secondary state mapper factory.
	 */
	public void setSecondaryStateMapperFactory(IltStateMapperFactory factory) {
		secondaryStateMapperFactory = factory != null ? factory
				: DefaultSecondaryStateMapperFactory;
	}

	/**
	 * Sets the style getter which will be used to retrieve the style for a
	 * specific path to a primary state. The style is specified via a
	 * {@link IltBaseStyleValueGetter}.
	 * 
	 * @param path
	 *            The path to the state whose style has to be set.
	 * @param getter
	 *            The getter for the style and label.
	 * @return The mapper whose style has been modified.
	 * @see IltPrimaryStateMapper#setValueGetter(IltBaseStyleValueGetter)
	 */
	public IltStateMapper setPrimaryStateMapping(IltStatePath path,
			IltBaseStyleValueGetter getter) {
		IltStateMapper mapper = get(path);
		// A missing mapper fails the instanceof test as well, so an unregistered path also throws.
		if (mapper instanceof IltPrimaryStateMapper) {
			((IltPrimaryStateMapper) mapper).setValueGetter(getter);
		} else {
			throw new IllegalArgumentException(
					"Trying to set a base style getter to a mapper which is not a default one.");
		}
		return mapper;
	}

	/**
	 * Sets the image getter which will be used to retrieve the image to be
	 * shown as an icon decoration. The image to be shown is determined by
	 * calling the get method of the passed value getter with the
	 * {@link IltStatePath} of the state.
	 * 
	 * @param path
	 *            The path to the state whose image has to be set.
	 * @param getter
	 *            The just described image getter.
	 * @return The secondary state mapper whose image will be shown.
	 * @see IltSecondaryStateMapper#registerImageMappingValueGetter(IltImageMappingValueGetter)
	 */
	public IltSecondaryStateMapper setSecondaryStateMapping(
			IltStatePath path, IltImageMappingValueGetter getter) {
		IltStateMapper mapper = get(path);
		if (mapper instanceof IltSecondaryStateMapper) {
			IltSecondaryStateMapper defaultMapper = (IltSecondaryStateMapper) mapper;
			// The fixed type is set first, which discards any type getter. Getters registered for
			// other types stay but are no longer consulted. A null getter then falls back to
			// GetDefaultImage.
			defaultMapper.setDecorationType(IltDecorationType.Icon);
			defaultMapper.registerImageMappingValueGetter(getter);
		} else {
			throw new IllegalArgumentException(
					"Trying to execute an operation in a mapper which is not the default one.");
		}
		return (IltSecondaryStateMapper) mapper;
	}

	/**
	 * Sets the gauge mapping getter which will be used to retrieve the gauge
	 * mapping of a gauge decoration. The mapping is determined by calling the
	 * get method of the passed value getter with the {@link IltStatePath} of
	 * the state.
	 * 
	 * @param path
	 *            The path to the state whose gauge mapping has to be set.
	 * @param getter
	 *            The just described gauge mapping getter.
	 * @return The secondary state mapper whose gauge will be shown.
	 * @see IltSecondaryStateMapper#registerGaugeMappingValueGetter(IltGaugeMappingValueGetter)
	 */
	public IltSecondaryStateMapper setSecondaryStateMapping(
			IltStatePath path, IltGaugeMappingValueGetter getter) {
		IltStateMapper mapper = get(path);
		if (mapper instanceof IltSecondaryStateMapper) {
			IltSecondaryStateMapper defaultMapper = (IltSecondaryStateMapper) mapper;
			// Fixing Gauge means a later mapState throws IllegalArgumentException unless the state
			// is a limited numeric state.
			defaultMapper.setDecorationType(IltDecorationType.Gauge);
			defaultMapper.registerGaugeMappingValueGetter(getter);
		} else {
			throw new IllegalArgumentException(
					"Trying to execute an operation in a mapper which is not the default one.");
		}
		return (IltSecondaryStateMapper) mapper;
	}

	/**
	 * Sets the chart mapping getter which will be used to retrieve the chart
	 * mapping of a chart decoration. The mapping is determined by calling the
	 * get method of the passed value getter with the {@link IltStatePath} of
	 * the state.
	 * 
	 * @param path
	 *            The path to the state whose chart mapping has to be set.
	 * @param getter
	 *            The just described chart mapping getter.
	 * @return The secondary state mapper whose chart will be shown.
	 * @see IltSecondaryStateMapper#registerChartMappingValueGetter(IltChartMappingValueGetter)
	 */
	public IltSecondaryStateMapper setSecondaryStateMapping(
			IltStatePath path, IltChartMappingValueGetter getter) {
		IltStateMapper mapper = get(path);
		if (mapper instanceof IltSecondaryStateMapper) {
			IltSecondaryStateMapper defaultMapper = (IltSecondaryStateMapper) mapper;
			// Fixing Chart means a later mapState throws IllegalArgumentException unless the state
			// is a limited numeric state.
			defaultMapper.setDecorationType(IltDecorationType.Chart);
			defaultMapper.registerChartMappingValueGetter(getter);
		} else {
			throw new IllegalArgumentException(
					"Trying to execute an operation in a mapper which is not the default one.");
		}
		return (IltSecondaryStateMapper) mapper;
	}

	/**
	 * Sets the counter mapping getter which will be used to retrieve the
	 * counter mapping of a counter decoration. The mapping is determined by
	 * calling the get method of the passed value getter with the
	 * {@link IltStatePath} of the state.
	 * 
	 * @param path
	 *            The path to the state whose counter mapping has to be set.
	 * @param getter
	 *            The just described counter mapping getter.
	 * @return The secondary state mapper whose counter will be shown.
	 * @see IltSecondaryStateMapper#registerCounterMappingValueGetter(IltCounterMappingValueGetter)
	 */
	public IltSecondaryStateMapper setSecondaryStateMapping(
			IltStatePath path, IltCounterMappingValueGetter getter) {
		IltStateMapper mapper = get(path);
		if (mapper instanceof IltSecondaryStateMapper) {
			IltSecondaryStateMapper defaultMapper = (IltSecondaryStateMapper) mapper;
			// Fixing Counter means a later mapState throws IllegalArgumentException unless the
			// state is numeric.
			defaultMapper.setDecorationType(IltDecorationType.Counter);
			defaultMapper.registerCounterMappingValueGetter(getter);
		} else {
			throw new IllegalArgumentException(
					"Trying to execute an operation in a mapper which is not the default one.");
		}
		return (IltSecondaryStateMapper) mapper;
	}

	/**
	 * Creates a primary state mapper for the path passed with the current
	 * primary state mapper factory and adds it, unless the factory returns
	 * <code>null</code>.
	 * 
	 * @param path
	 *            The state whose mapper has to be configured.
	 */
	public void createPrimaryStateMapper(IltStatePath path) {
		IltStateMapper mapper = primaryStateMapperFactory.create(path);
		// When the factory returns null, any mapper already registered for the path is left in
		// place.
		if (mapper != null) {
			add(path, mapper);
		}
	}

	/**
	 * Creates a secondary state mapper for the path passed with the current
	 * secondary state mapper factory and adds it, unless the factory returns
	 * <code>null</code>.
	 * 
	 * @param path
	 *            The path to the state whose mapper has to be configured.
	 */
	public void createSecondaryStateMapper(IltStatePath path) {
		IltStateMapper mapper = secondaryStateMapperFactory.create(path);
		// When the factory returns null, any mapper already registered for the path is left in
		// place.
		if (mapper != null) {
			add(path, mapper);
		}
	}

}
