/*
 * Supplies an icon either from a getter keyed by object, graphic and state path, or from a named
 * image loaded lazily from the default context's image repository.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.IlpSystem;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltStatePath;

import java.awt.Image;

public class IltIconMapping 
{
	protected String _name;
	protected Image _image;
	protected IltImageMappingValueGetter _getter;
	
	public IltIconMapping(IltImageMappingValueGetter getter) {
		_getter = getter;
	}
	
	public IltIconMapping(String name) {
		_name = name;
	}
	
	/**
	 * The lookup runs once. A found image is cached, and a failed one clears the name so later
	 * calls return null without retrying.
	 */
	public Image getImage() {
		if (_image == null && _name != null) {
			_image = IlpSystem.GetDefaultContext().getImageRepository().getImage(_name);
			if (_image == null) {
				_name = null;
			}
		}
		return _image;
	}
	
	public Image getImage(IltObject o, IltCompositeGraphic gr, IltStatePath statePath) {
		return (_getter != null) ? _getter.get(o, gr, statePath) : getImage();
	}
}
