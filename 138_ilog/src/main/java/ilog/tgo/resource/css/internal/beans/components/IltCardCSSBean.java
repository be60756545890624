package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltCard;
import ilog.tgo.resource.renderer.IltCardRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

/**
 * This class is responsible of creating the bean shell to support card renderer customization.<br>
 */
public class IltCardCSSBean {
	/**
	 * Minimum array length, and also the slack added past pos whenever the array has to grow.
	 */
	private final int initialCapacity = 20;

	protected IltCard.Type[] types;

	/**
	 * Constructor.
	 */
	public IltCardCSSBean() {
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
		IltCardRenderer cr = (IltCardRenderer) renderer;
		if (this.types != null) {
			cr.setTypes(this.types);
		}
	}

	/**
	 * Set the card types.
	 * 
	 * @param types the types to set
	 */
	public void setTypes(IltCard.Type[] types) {
		for (int i = 0; i < types.length; i++)
			setTypes(i, types[i]);
	}

	/**
	 * Grows to pos + 20 when pos is past the end, copying the old entries. For example, length 20
	 * and pos 30 gives length 50, and pos 25 on a null array gives 45. A negative pos throws.
	 */
	public void setTypes(int pos, IltCard.Type t) {
		if (this.types == null)
			this.types = new IltCard.Type[(pos >= initialCapacity) ? pos + initialCapacity : initialCapacity];
		else if (pos >= this.types.length) {
			IltCard.Type[] tmpTypes = new IltCard.Type[pos + initialCapacity];
			System.arraycopy(this.types, 0, tmpTypes, 0, this.types.length);
			this.types = tmpTypes;
		}
		this.types[pos] = t;
	}

	public IltCard.Type[] getTypes() {
		return this.types;
	}

	/**
	 * Positions that are out of range or never set return null instead of throwing.
	 */
	public IltCard.Type getTypes(int pos) {
		if (this.types == null)
			return null;
		else if (pos < 0 || pos >= this.types.length)
			return null;
		else
			return this.types[pos];
	}
}
