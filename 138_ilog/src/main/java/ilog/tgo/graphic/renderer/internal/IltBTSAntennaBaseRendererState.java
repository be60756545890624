package ilog.tgo.graphic.renderer.internal;

/**
 * The state class for the <code>IltBTSAntennaBaseRenderer</code>.
 */
public class IltBTSAntennaBaseRendererState extends IltBaseRendererState {
		
	/**
	 * Every value is stored as given, with no range check. Rotation and beam direction accept any
	 * int, and power is never compared with the maximum power value.
	 */
	private int rotation            = 0;
	private int radius              = 0;

	private boolean visible;
	private boolean antialiasing;
	private int beamWidth           = 0;
	private boolean beamWidthVisible;
	private boolean beamWidthBorderVisible;
	private int beamWidthRadius;
	private int powerMaxValue;
	private float power;
	private float beam;
	private int beamDirection         = 0;
	private float alphaBeamWidth;

	/**
	 * Creates a new <code>IltBTSAntennaBaseRendererState</code>.
	 */
	public IltBTSAntennaBaseRendererState() {
		// These assignments match the Java defaults, so a new state holds zero and false
		// throughout and starts invisible. This class does not override dropResources, so its own
		// fields keep their values when the inherited ones are cleared.
		super();		
		this.powerMaxValue = 0;
		this.beamWidthRadius = 0;
		this.beamWidthVisible = false;
		this.beamWidthBorderVisible = false;
		this.visible = false;
		this.antialiasing = false;
		this.alphaBeamWidth = 0.0F;
		this.power = 0;
		this.beam = 0; 
	}

	/**
	 * Sets the rotation of the antenna base.
	 * @param rotation The new rotation.
	 */
	public final void setRotation(int rotation) {
		this.rotation = rotation;
	}
	
	/**
	 * Returns the rotation of the antenna base.
	 * @return The rotation of the antenna base.
	 */
	public final int getRotation() {
		return this.rotation;
	}
	
	/**
	 * Sets the radius of the antenna base circle.
	 * @param radius The new radius.
	 */
	public final void setRadius(int radius) {
		this.radius = radius;
	}
	
	/**
	 * Returns the radius of the antenna base circle.
	 * @return The radius of the antenna base circle.
	 */
	public final int getRadius() {
		return this.radius;
	}
	
	/**
	 * Sets the visibility of the antenna item.
	 * @param newVisible The new visibility.
	 */
	public final void setVisible(boolean newVisible) {
		this.visible = newVisible;
	}
	
	/**
	 * Returns the visibility of the antenna item.
	 * @return The visibility of the antenna item.
	 */
	public final boolean isVisible() {
		return this.visible;
	}
	
	/**
	 * Sets the antialiasing of the antenna item.
	 * @param newAntialiasing The new antialiasing.
	 */
	public final void setAntialiasing(boolean newAntialiasing) {
		this.antialiasing = newAntialiasing;
	}
	
	/**
	 * Returns the antialiasing of the antenna item.
	 * @return The antialiasing of the antenna item.
	 */
	public final boolean isAntialiasing() {
		return this.antialiasing;
	}
	
	/**
	 * Sets the width of the antenna beam.
	 * @param newBeamWidth The new beam width.
	 */
	public final void setBeamWidth(int newBeamWidth) {
		this.beamWidth = newBeamWidth;
	}
	
	/**
	 * Returns the width of the antenna beam.
	 * @return The width of the antenna beam.
	 */
	public final int getBeamWidth() {
		return this.beamWidth;
	}
	
	/**
	 * Sets the visibility of the beam width.
	 * @param newBeamWidthVisible The new beam width visibility.
	 */
	public final void setBeamWidthVisible(boolean newBeamWidthVisible) {
		this.beamWidthVisible = newBeamWidthVisible;
	}
	
	/**
	 * Returns the visibility of the beam width.
	 * @return The visibility of the beam width.
	 */
	public final boolean isBeamWidthVisible() {
		return this.beamWidthVisible;
	}

	/**
	 * Sets the visibility of the beam width border.
	 * @param newBeamWidthBorderVisible The new beam width border visibility.
	 */
	public final void setBeamWidthBorderVisible(boolean newBeamWidthBorderVisible) {
		this.beamWidthBorderVisible = newBeamWidthBorderVisible;
	}
	
	/**
	 * Returns the visibility of the beam width border.
	 * @return The isibility of the beam width border.
	 */
	public final boolean isBeamWidthBorderVisible() {
		return this.beamWidthBorderVisible;
	}
	
	/**
	 * Sets the radius of the beam width.
	 * @param newBeamWidthRadius The new beam width radius.
	 */
	public final void setBeamWidthRadius(int newBeamWidthRadius) {
		// Kept apart from the base circle radius; neither is derived from the other here.
		this.beamWidthRadius = newBeamWidthRadius;
	}
	
	/**
	 * Returns the radius of the beam width.
	 * @return The radius of the beam width.
	 */
	public final int getBeamWidthRadius() {
		return this.beamWidthRadius;
	}
	
	/**
	 * Sets the maximum allowed value of the power of the antenna.
	 * @param newPowerMaxValue The new maximum power value.
	 */
	public final void setPowerMaxValue(int newPowerMaxValue) {
		this.powerMaxValue = newPowerMaxValue;
	}
	
	/**
	 * Returns the maximum allowed value of the power of the antenna.
	 * @return The maximum allowed value of the power of the antenna.
	 */
	public final int getPowerMaxValue() {
		return this.powerMaxValue;		
	}
	
	/**
	 * Sets the power of the antenna.
	 * @param newPower The new power.
	 */
	public final void setPower(float newPower) {
		// A float, unlike the int maximum. It is neither clamped nor rounded here.
		this.power = newPower;
	}
	
	/**
	 * Returns the power of the antenna.
	 * @return The power of the antenna.
	 */
	public final float getPower() {
		return this.power;
	}
	
	/**
	 * Sets the beam of the antenna.
	 * @param newBeam The new beam.
	 */
	public final void setBeam(float newBeam) {
		this.beam = newBeam;
	}

	/**
	 * Returns the beam of the antenna.
	 * @return The beam of the antenna.
	 */
	public final float getBeam() {
		return this.beam;
	}

	/**
	 * Sets the direction of the beam of the antenna.
	 * @param newBeamDirection The new beam direction.
	 */
	public final void setBeamDirection(int newBeamDirection) {
		this.beamDirection = newBeamDirection;
	}
	
	/**
	 * Returns the direction of the beam of the antenna.
	 * @return The direction of the beam of the antenna.
	 */
	public final int getBeamDirection() {
		return this.beamDirection;		
	}

	/**
	 * Sets the alpha factor for the beam width area color of the antenna.
	 * @param newAlphaBeamWidth The new alpha factor.
	 */
	public final void setAlphaBeamWidth(float newAlphaBeamWidth) {
		// Stored unchecked; nothing here limits the value to the 0 to 1 range.
		this.alphaBeamWidth = newAlphaBeamWidth;
	}
	
	/**
	 * Returns the alpha factor for the beam width area color of the antenna.
	 * @return The alpha factor for the beam width area color of the antenna.
	 */
	public final float getAlphaBeamWidth() {
		return this.alphaBeamWidth;
	}
	

}
