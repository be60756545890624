package ilog.cpl.tree.internal;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * 
 * Représente un ImageIcon qui possède tout d'abord une ImageIcon de base à afficher
 * et qui peut être recouvert d'une autre ImageIcon positionné en haut et à gauche de l'image de base.
 */
public class IlpOverlappableImageIcon extends ImageIcon{
	
	/**
	 * ImageIcon qui va recouvrir l'image de base.
	 * ImageIcon which can cover base image.
	 */
	protected ImageIcon overlappingImage;
	
	/**
	 * Constructor.
	 * @param filename Base image file name.
	 */
	public IlpOverlappableImageIcon(String filename) {
		super(filename);
	}

	/**
	 * Constructor.
	 * @param baseImage Base image.
	 */
	public IlpOverlappableImageIcon(ImageIcon baseImage) {
		// Only the base image is taken from the passed icon.
		super(baseImage.getImage());
	}	

	/**
	 * Constructor.
	 * @param Image base image.
	 */
	public IlpOverlappableImageIcon(Image image) {
		super(image);
	}
		
	/**
	 * Set overlapping image.
	 * @param filename
	 */
	public void setOverlappingImage(String filename){
		this.overlappingImage = new ImageIcon(filename);
	}
	
	/**
	 * Set overlapping image.
	 * @param image
	 */
	public void setOverlappingImage(ImageIcon image){
		this.overlappingImage = image;
	}
	
	/**
	 * Set overlapping image.
	 * @param image
	 */
	public void setOverlappingImage(Image image){
		this.overlappingImage = new ImageIcon(image);
	}
	
	/**
	 * @see javax.swing.ImageIcon#getIconWidth()
	 */
	public int getIconWidth(){
		// The size covers both images, so an overlay larger than the base is not clipped. A 16x16
		// base with a 20x12 overlay gives 20x16.
		if(this.overlappingImage!=null){
			return Math.max(this.overlappingImage.getIconWidth(), super.getIconWidth());
		}else{
			return super.getIconWidth();	
		}
	}
	
	/**
	 * @see javax.swing.ImageIcon#getIconHeight()
	 */
	public int getIconHeight(){
		if(this.overlappingImage!=null){
			return Math.max(this.overlappingImage.getIconHeight(), super.getIconHeight());
		}else{
			return super.getIconHeight();
		}
	}
	
	/**
	 * @see javax.swing.ImageIcon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
	 */
	public void paintIcon(Component c, Graphics g, int x, int y){
		// Both images are drawn at the same origin, and the overlay is drawn second so it covers
		// the base's top-left corner.
		g.drawImage(this.getImage(),x,y,c);
		if(this.overlappingImage!=null){
			g.drawImage(this.overlappingImage.getImage(), x, y, c);
		}
	}
}
