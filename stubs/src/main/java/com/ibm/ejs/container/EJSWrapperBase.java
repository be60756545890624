// Stand-in for the application server's common base of generated EJB wrappers: it ties a wrapper
// to its container, its home and the instance (bean or home bean) that its calls reach.
package com.ibm.ejs.container;

public abstract class EJSWrapperBase {

    protected EJSContainer container;
    EJSHome home;
    Object target;

    void bind(EJSContainer container, EJSHome home, Object target) {
        this.container = container;
        this.home = home;
        this.target = target;
    }
}
