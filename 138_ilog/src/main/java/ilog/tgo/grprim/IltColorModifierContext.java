/*
 * Declares four float readings a color modifier can ask for: pixel, bar, maximum and last values.
 */
package ilog.tgo.grprim;

public interface IltColorModifierContext {

    float getPixelValue();

    float getBarValue();

    float getMaxValue();

    float getLastValue();
}
