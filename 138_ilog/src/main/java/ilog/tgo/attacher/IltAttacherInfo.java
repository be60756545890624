package ilog.tgo.attacher;

import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.util.Trace;

//------------------------------------------------------------------------------
/**
 * Data about an attach strategy and position mappers. Class used by attacher
 * info controllers.
 * @see IltAttacherInfoController
 */
public class
IltAttacherInfo
{
	static
	{
		Trace.BeginInit(IltAttacherInfo.class);
		Trace.EndInit(IltAttacherInfo.class);
	}

	// --------------------------------------------------------------------------
	/**
	 * Sets the default attacher info associated with this object. Properties
	 * not set locally are looked up in the default attacher info.
	 * @param defaultInfo a default attacher info
	 */
	public void
	initDefaultInfo(IltAttacherInfo defaultInfo)
	{
		// A null default ends the lookup chain used by getAttachStrategy and getPositionMapper.
		this.defaultInfo = defaultInfo;
	}

	/**
	 * Gets the default attacher info associated with this one. 
	 * @return an attacher info or <code>null</code> if no look up should be 
	 * performed. 
	 */
	public IltAttacherInfo
	getDefault()
	{
		return defaultInfo;
	}

	//---------------------------------------------------------------------------
	/**
	 * Sets the auto attaching strategy.
	 *@param attachStrategy 
	 *          the new attach strategy.
	 */
	public void
	setAttachStrategy(IltAttachStrategy attachStrategy)
	{
		this.attachStrategy = attachStrategy;
	}

	/**
	 * Gets the auto attaching strategy. If attach strategy has not been specified,
	 * it gets it from the default infos.
	 * @return the auto attaching strategy, or <code>null</code> if none has been
	 * specified. 
	 */
	public IltAttachStrategy
	getAttachStrategy()
	{
		// A locally set strategy wins. Otherwise the lookup follows the default chain until a
		// non-null strategy is found or the chain ends.
		if (attachStrategy != null)
			return getLocalAttachStrategy();
		
		if (defaultInfo != null)
			return defaultInfo.getAttachStrategy();

		return null;
	}

	/**
	 * Gets the locally set auto attaching strategy, without looking up the
	 * default infos.
	 * @see #getAttachStrategy
	 */
	public IltAttachStrategy
	getLocalAttachStrategy()
	{
		return attachStrategy;
	}

	public void
	setPositionSystemMapper(IltPositionSystemMapper positionSystemMapper)
	{
		this.positionSystemMapper = positionSystemMapper;
	}

	public IltPositionSystemMapper
	getPositionSystemMapper()
	{
		// Created lazily, so this getter never returns null. Calling it has the side effect of
		// allocating a local mapper.
		if (positionSystemMapper == null)
			positionSystemMapper = new IltPositionSystemMapper();
		
		return positionSystemMapper;
	}

	public IltPositionMapper
	getPositionMapper(IltDecorationPosition dp)
	{
		IltPositionMapper      posMapper;

		// The local mapper is tried first. The default chain is consulted only when no local
		// mapper exists for dp.
		posMapper = getLocalPositionMapper(dp);
		if (posMapper == null &&
			defaultInfo != null)
			posMapper = defaultInfo.getPositionMapper(dp);

		return posMapper;
	}

	public void
	setPositionMapper(IltDecorationPosition dp, IltPositionMapper posMapper)
	{
		// A null dp is ignored. A null mapper removes the local entry without creating a system
		// mapper when none exists.
		if (dp != null) {
			if (posMapper != null)
				getPositionSystemMapper().add(dp, posMapper);
			else if (positionSystemMapper != null)
				positionSystemMapper.remove(dp);
		}
	}

	public IltPositionMapper
	getLocalPositionMapper(IltDecorationPosition dp)
	{
		// Unlike getPositionSystemMapper, this lookup never creates a mapper.
		return positionSystemMapper != null ? positionSystemMapper.get(dp) : null;
	}

	//--------------------------------------------------------------------------
	/**
	 * Sets the local position mapper and the auto attaching strategy.
	 * <br>
	 * Note that only local informations are set (i.e. default informations
	 * are not modified).
	 * @param attachStrategy 
	 *          the new attach strategy.
	 * @param positionSystemMapper 
	 *          a position system mapper.
	 */
	public void
	set(IltAttachStrategy attachStrategy, IltPositionSystemMapper positionSystemMapper)
	{
		// Both values are replaced, and null is accepted. A null mapper is later recreated as a
		// new, empty one by getPositionSystemMapper.
		this.attachStrategy     = attachStrategy;
		this.positionSystemMapper = positionSystemMapper;
	}

	// --------------------------------------------------------------------------
	private IltAttachStrategy attachStrategy;
	private IltPositionSystemMapper positionSystemMapper;
	private IltAttacherInfo defaultInfo;
}
