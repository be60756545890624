package ilog.tgo.mapper.state;

import ilog.tgo.model.internal.IltStatePath;

/**
 * An factory for creating instances of {@link IltStateMapper}. The factory will
 * be fed with the corresponding {@link IltStatePath}, and a mapper will be
 * returned.
 *  
 */
public interface IltStateMapperFactory {

	/**
	 * This method creates and returns a mapper for the {@link IltStatePath}
	 * passed.
	 * 
	 * @param path
	 *            The path to the state that has to be mapped.
	 * @return The created mapper, or <code>null</code> if the mapper could not
	 *         be created.
	 * @see IltStateMapper
	 */
	public IltStateMapper create(IltStatePath path);

}
