/*
 * Contract for toolbar parts that attach to an MoList and detach on dispose.
 */
package com.nokia.oss.tpftpt.tptmol.toolbar;

import com.nokia.oss.tpftpt.tptmol.MoList;

public interface MoListToolBarComponent {

	void dispose();

	void setMoList(MoList moList);

}
