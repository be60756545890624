package ilog.tgo.attacher;

/**
 * Callback interface used to configure attachers.
 */
public
interface IltAttacherConfigurator
{
	// --------------------------------------------------------------------------
	/**
	 * Perform the configuration of the specified attacher info.
	 * @param info An attacher info.
	 */
	public void
	configure(IltAttacherInfo info);
}
