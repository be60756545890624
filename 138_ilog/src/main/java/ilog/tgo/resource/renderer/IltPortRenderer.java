/*
 * Registers a CSS child entity for each port type known at construction, and lets setTypes add new
 * port types at runtime. A new type goes into the type metainfo and gets a settings entry
 * "<prefixed name>.Renderer" whose factory builds an IltPortBaseRenderer.Graphic. It is then added
 * as a CSS entity using typeValue.
 */
package ilog.tgo.resource.renderer;

import ilog.cpl.util.internal.IlpActiveValue;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltPortBaseRenderer;
import ilog.tgo.model.IltPort;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;
import ilog.tgo.resource.css.internal.beans.objects.IltTypeCSSBean;
import ilog.util.IlEnum;

import java.util.Hashtable;

public class IltPortRenderer extends IltSettingsRenderer{
	/** Type active value.
	 */
	private IlpActiveValue typeValue = new IlpActiveValue() {
		@Override
		public Object createValue(Hashtable context) {
			return new IltTypeCSSBean();
		}
	};

	/** Constructor.
	 */
	public IltPortRenderer() {
		addElementsWithValue( IltPort.Type.metainfo.elements(), typeValue );
	}

	@Override
	public void reset() {
		// nothing to do
	}

	public String getCSSClass() {
		return "ilog.tgo.model.IltPort";
	}

	public String getCSSType() {
		return "setting";
	}

	/** Sets the types.
	 * @param types  the types.
	 */
	public void setTypes( IltPort.Type[] types ){
		for( int i = 0; i < types.length; i++ ) {
			IlEnum type = types[i];
			// The loop stops at the first null, and entries after it are ignored.
			if(type == null)
				break;
			// Types already registered by name are skipped rather than updated.
			IltPort.Type type2 = (IltPort.Type)IltPort.Type.metainfo.get( type.getName() );
			if( type2 == null ){
				String name = IltSettingsCSSUtil.addPrefix(type.getName(), "Port.Type.");
				IltPort.Type.metainfo.addElement(type);
				IltSettings.SetValue(name + ".Renderer", new IltBaseRendererFactory() {
					@Override
					public IltBaseRenderer createValue() {
						return new IltPortBaseRenderer.Graphic();
					}
				});
				addEntity(new IltObjectCSSEntity(type, type.getName(), name, "ilog.tgo.model.IltPort.Type", "setting", typeValue));
			}
		}
	}
}
