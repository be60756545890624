/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package ilog.cpl.sdm.binding;

public class IlpInvalidBindingException
	extends
		Exception {

	private static final long serialVersionUID = 8957798322505354920L;

	public IlpInvalidBindingException(String message) {
		super(message);
	}
}
