package ilog.tgo.grprim;

import ilog.cpl.service.IlpContext;

/**
 * Class <code>IltDefaultImageRepository</code> makes
 * <code>ilog.tgo.service.IltDefaultImageRepository</code> available in this
 * package.
 * 
 */
public class IltDefaultImageRepository extends
		ilog.tgo.service.IltDefaultImageRepository {

	/**
	 * Creates a new instance of an image repository.
	 * 
	 * @param context
	 *            The context for the services.
	 */
	public IltDefaultImageRepository(IlpContext context) {
		// The context is passed unchanged to the service implementation.
		super(context);
	}

	/**
	 * Creates a new instance of an image repository.
	 * 
	 * @param context
	 *            The context for the services.
	 * @param zipFileName
	 *            The name of the ZIP file containing the images
	 */
	public IltDefaultImageRepository(IlpContext context, String zipFileName) {
		// The context and ZIP file name are passed unchanged to the service implementation.
		super(context, zipFileName);
	}
}
