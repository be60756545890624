/*
 * A persistent named property called "ImageIcon" that carries one boolean flag, saved and restored
 * under the key "imageIcon".
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import ilog.views.IlvNamedProperty;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvOutputStream;
import ilog.views.io.IlvReadFileException;

import java.io.IOException;

public class ImageProperty extends IlvNamedProperty {
	  public static final String NAME = "ImageIcon";
	  private static final long serialVersionUID = 1L;
	  boolean iconType;

	  public ImageProperty(boolean value) {
	    super("ImageIcon");
	    this.iconType = value; 
	  }

	  public ImageProperty(IlvInputStream inputStream) throws IlvReadFileException {
	    super(inputStream);
	    // Reads the flag after the superclass state, matching the order in which write() stores
	    // them.
	    this.iconType = inputStream.readBoolean("imageIcon"); 
	  }
	  
	  public ImageProperty(ImageProperty imageProperty) {
		  this(imageProperty.isImage());
	  }

	  /**
	   * Copies go through the copy constructor, so each copy keeps its own flag value.
	   */
	  public IlvNamedProperty copy() {
	    return new ImageProperty(this);
	  }

	  public boolean isImage() {
	    return iconType;
	  }

	  public boolean isPersistent() {
	    return true;
	  }
	  
	  public void setIconType(boolean value) {
		  this.iconType = value;
	  }

	  @Override
	  public void write(IlvOutputStream outputStream) throws IOException {
		  super.write(outputStream);
		  outputStream.write("imageIcon", iconType);
	  }
}
