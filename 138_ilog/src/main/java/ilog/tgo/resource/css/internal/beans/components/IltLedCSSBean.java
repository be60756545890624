package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltLed;
import ilog.tgo.resource.renderer.IltLedRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

/**
 * This class is responsible of creating the bean shell to support led renderer customization.<br>
 */
public class IltLedCSSBean {
	/**
	 * Minimum array length, and also the slack added past pos whenever the array has to grow.
	 */
	private final int initialCapacity = 20;

	protected IltLed.Type[] types;

	/**
	 * Constructor.
	 */
	public IltLedCSSBean() {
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
		IltLedRenderer ir = (IltLedRenderer) renderer;
		if (this.types != null) {
			ir.setTypes(this.types);
		}
	}

	/**
	 * Set the led types.
	 * 
	 * @param types the types to set
	 */
	public void setTypes(IltLed.Type[] types) {
		for (int i = 0; i < types.length; i++)
			setTypes(i, types[i]);
	}

	/**
	 * Grows to pos + 20 when pos is past the end, copying the old entries. For example, length 20
	 * and pos 30 gives length 50. A negative pos throws.
	 */
	public void setTypes(int pos, IltLed.Type t) {
		if (this.types == null)
			this.types = new IltLed.Type[(pos >= initialCapacity) ? (pos + initialCapacity) : initialCapacity];
		else if (pos >= this.types.length) {
			IltLed.Type[] tmpTypes = new IltLed.Type[pos + initialCapacity];
			System.arraycopy(this.types, 0, tmpTypes, 0, this.types.length);
			this.types = tmpTypes;
		}
		this.types[pos] = t;
	}

	public IltLed.Type[] getTypes() {
		return this.types;
	}

	/**
	 * Positions that are out of range or never set return null instead of throwing.
	 */
	public IltLed.Type getTypes(int pos) {
		if (this.types == null)
			return null;
		else if (pos < 0 || pos >= this.types.length)
			return null;
		else
			return this.types[pos];
	}

}
