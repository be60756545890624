// Stand-in for ilog.views.faces.dhtml.renderkit.ComponentCreationListener of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.renderkit;

import java.awt.Component;

public interface ComponentCreationListener {

    Component getComponent();




}
