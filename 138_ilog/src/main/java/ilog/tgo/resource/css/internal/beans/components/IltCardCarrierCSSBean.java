package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.resource.renderer.IltCardCarrierRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

/**
 * This class is responsible of creating the bean shell to support card carrier renderer customization.<br>
 */
public class IltCardCarrierCSSBean {
	/**
	 * Minimum array length, and also the slack added past pos whenever the array has to grow.
	 */
	private final int initialCapacity = 20;

	protected IltCardCarrier.Type[] types;

	/**
	 * Constructor.
	 */
	public IltCardCarrierCSSBean() {
		reset();
	}

	/**
	 * Reset the types.
	 */
	public void reset() {
		this.types = null;
	}

	/**
	 * Apply the settings to a renderer.
	 * 
	 * @param renderer The renderer.
	 */
	public void apply(IltSettingsRenderer renderer) {
		IltCardCarrierRenderer cr = (IltCardCarrierRenderer) renderer;
		if (this.types != null) {
			cr.setTypes(this.types);
		}
	}

	/**
	 * Set the card carrier types.
	 * 
	 * @param types the types to set
	 */
	public void setTypes(IltCardCarrier.Type[] types) {
		for (int i = 0; i < types.length; i++)
			setTypes(i, types[i]);
	}

	/**
	 * Grows to pos + 20 when pos is at or past the length, copying the old entries. For example,
	 * length 20 and pos 20 gives length 40, and pos 25 on a null array gives 45. A negative pos
	 * throws.
	 */
	public void setTypes(int pos, IltCardCarrier.Type t) {
		if (this.types == null)
			this.types = new IltCardCarrier.Type[(pos >= initialCapacity) ? pos + initialCapacity : initialCapacity];
		else if (this.types.length <= pos) {
			IltCardCarrier.Type[] tmpTypes = new IltCardCarrier.Type[pos + initialCapacity];
			System.arraycopy(this.types, 0, tmpTypes, 0, this.types.length);
			this.types = tmpTypes;
		}
		this.types[pos] = t;
	}

	public IltCardCarrier.Type[] getTypes() {
		return this.types;
	}

	/**
	 * Positions that are out of range or never set return null instead of throwing.
	 */
	public IltCardCarrier.Type getTypes(int pos) {
		if (this.types == null)
			return null;
		else if (pos < 0 || pos >= this.types.length)
			return null;
		else
			return this.types[pos];
	}

}
