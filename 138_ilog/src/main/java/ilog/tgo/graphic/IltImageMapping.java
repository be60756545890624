package ilog.tgo.graphic;

import ilog.cpl.IlpSystem;

import java.awt.Image;

/**
 * {@link IltImageMapping IltImageMapping} objects
 * hold a minimum and a maximum image, given either
 * directly or by image name.
 */
public abstract class IltImageMapping {
    
    /**
     * For each of min and max, only one of the name and the image is set at a time. Every setter
     * clears the other field.
     */
    private String minImageName;
    private String maxImageName;
    private Image minImage;
    private Image maxImage;
        
    /**
     * Creates a <tt>IltImageMapping</tt> object
     * with specified images names
     * @param minImageName the minimum image name
     * @param maxImageName the maximum image name
     */
    public IltImageMapping(String minImageName, String maxImageName) {
        // Going through the setters keeps the matching image fields null, so the images are loaded
        // on first get.
        this.setMinImage(minImageName);
        this.setMaxImage(maxImageName);
    }
    
    /**
     * Creates a <tt>IltImageMapping</tt> object
     * with specified images
     * @param minImage the minimum image
     * @param maxImage the maximum image
     */
    public IltImageMapping(Image minImage, Image maxImage) {
        this.setMinImage(minImage);
        this.setMaxImage(maxImage);
    }
    
    /**
     * Creates a <tt>IltImageMapping</tt> object
     * with no specified images
     */
    public IltImageMapping() {
    }
    
    /**
     * Sets the minimum image
     * and sets the minimum image name to <tt>null</tt>
     * @param minImage the minimum image
     */
    public void setMinImage(Image minImage) {
        this.minImage = minImage;
        this.minImageName = null;
    }
    
    /**
     * Sets the maximum image
     * and sets the maximum image name to <tt>null</tt>
     * @param maxImage the maximum image
     */
    public void setMaxImage(Image maxImage) {
        this.maxImage = maxImage;
        this.maxImageName = null;
    }
    
    /**
     * Sets the minimum image name
     * and sets the minimum image to <tt>null</tt>
     * @param minImageName the minimum image name
     */
    public void setMinImage(String minImageName) {
        // Clearing the image makes the next getMinImage look the new name up in the repository.
        this.minImage = null;
        this.minImageName = minImageName;
    }
    
    /**
     * Sets the maximum image name
     * and sets the maximum image to <tt>null</tt>
     * @param maxImageName the maximum image name
     */
    public void setMaxImage(String maxImageName) {
        this.maxImage = null;
        this.maxImageName = maxImageName;
    }
    
    /**
     * Gets the minimum image
     * @return the minimum image
     */
    public Image getMinImage() {
        // Load from repository, if images listed by names
        if (minImage == null && minImageName != null) {
            // The image is loaded lazily from the default context's image repository and cached.
            // If the lookup returns null, the name is cleared, so the lookup is not retried and
            // later calls return null.
            minImage = IlpSystem.GetDefaultContext().getImageRepository().getImage(minImageName);
            if(minImage == null) 
                minImageName = null;
        }
        return minImage;
    }
    
    /**
     * Gets the maximum image
     * @return the maximum image
     */
    public Image getMaxImage() {
        // Load from repository, if images listed by names
        if (maxImage == null && maxImageName != null) {
            // Same lazy load and cache as getMinImage. A failed lookup clears the name, so it is
            // not retried.
            maxImage = IlpSystem.GetDefaultContext().getImageRepository().getImage(maxImageName);
            if(maxImage == null)
                maxImageName = null;
        }
        return maxImage;
    }
    
}
