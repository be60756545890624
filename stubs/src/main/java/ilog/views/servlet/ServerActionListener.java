// Stand-in for ilog.views.servlet.ServerActionListener of the graphics framework: only what this project calls.
package ilog.views.servlet;

public interface ServerActionListener {
}
