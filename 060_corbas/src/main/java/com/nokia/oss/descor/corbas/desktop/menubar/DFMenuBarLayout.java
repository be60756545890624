/*
 * Lays out the desktop menu bar. The application icon sits in the leading top corner. Menus form a
 * row after the icon area, up to the space set aside for the company logo, which sits at the
 * trailing top edge. The toolbar runs along the bottom, starting after the icon area. Both sizing
 * and layout derive the same offsets from the icon width, logo width and toolbar from DFMenuBar.
 * For right-to-left orientation the positions are mirrored, and menus that do not fit are shrunk
 * to zero bounds.
 */
package com.nokia.oss.descor.corbas.desktop.menubar;

import com.nokia.oss.descor.corbas.DFMenuBar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JMenu;

public class DFMenuBarLayout implements LayoutManager {
    
    /**
     * The icon area is at least this wide, even when the icon itself is narrower.
     */
    private static final int APP_ICON_MIN_WIDTH = 56;
    /**
     * Fixed height of the icon area; it also sets the bar's whole preferred height.
     */
    private static final int APP_ICON_HEIGHT = 56;
    private static final int LOGO_TOP_OFFSET = 3;
    /**
     * Gap between the company logo and the trailing edge, also counted in the space kept free of
     * menus.
     */
    private static final int LOGO_TRAILING_OFFSET = 20;
    
    private final DFMenuBar menubarToLayOut;
    
    public DFMenuBarLayout(DFMenuBar menubarToLayOut){
        this.menubarToLayOut  = menubarToLayOut;
    }
    
    /**
     * Components are read from the container and the DFMenuBar on each pass, so adding and
     * removing need no bookkeeping.
     */
    public void addLayoutComponent(String name, java.awt.Component comp) {}

    public void removeLayoutComponent(java.awt.Component comp) {}

    public java.awt.Dimension preferredLayoutSize(java.awt.Container target) {
        int nmembers = target.getComponentCount();
        java.awt.Insets insets = target.getInsets();
        int logoHorizontalOffset = 0;
        int appIconWidth = 0;
        
        // Requires the icon label and its icon to be non-null.
        appIconWidth = menubarToLayOut.getIconLabel().getIcon().getIconWidth();
        // For example, an icon 40 wide gives an offset of 56, while one 70 wide gives 70.
        logoHorizontalOffset = APP_ICON_MIN_WIDTH > appIconWidth ? APP_ICON_MIN_WIDTH : appIconWidth;
        
        int menubarOptionsHorizontalOffset  = menubarToLayOut.getCompanyLogoLabel().getPreferredSize().width + LOGO_TRAILING_OFFSET;
        int toolbarWidth = menubarToLayOut.getToolBar().getPreferredSize().width;
        
        int totalMenuWidth = 0;
        
        // Sum the widths of the visible menus
        for (int i = 0; i < nmembers; i++) {
            Component comp = target.getComponent(i);
            java.awt.Dimension compd = comp.getPreferredSize();
            if (comp.isVisible() && comp instanceof JMenu) {
                totalMenuWidth += compd.width;
            }
        }
        
        // Width is the insets plus the icon offset plus the wider of the toolbar and the menus
        // with the logo space. With zero insets, icon offset 56, menus 300, logo 100 (plus 20
        // gives 120), and toolbar 350: 56 + max(350, 420) = 476.
        int preferredWidth = insets.left + insets.right + logoHorizontalOffset;
        totalMenuWidth += menubarOptionsHorizontalOffset;
        preferredWidth += toolbarWidth > totalMenuWidth ? toolbarWidth : totalMenuWidth;
        
        // Height does not depend on menu or toolbar heights, only on the fixed icon height and the
        // insets.
        int preferredHeight = insets.top + insets.bottom + APP_ICON_HEIGHT;
        
        return new java.awt.Dimension(preferredWidth, preferredHeight);
    }

    public java.awt.Dimension minimumLayoutSize(java.awt.Container target) {
        // Reports the preferred size, so the bar asks for no less than its full width.
        return preferredLayoutSize(target);
    }

    public void layoutContainer(java.awt.Container target) {
        int nmembers = target.getComponentCount();
        java.awt.Insets insets = target.getInsets();
        int logoHorizontalOffset = 0;
        int appIconWidth = 0;
        
        appIconWidth = menubarToLayOut.getIconLabel().getIcon().getIconWidth();
        logoHorizontalOffset = APP_ICON_MIN_WIDTH > appIconWidth ? APP_ICON_MIN_WIDTH : appIconWidth;
        
        int menubarOptionsHorizontalOffset  = menubarToLayOut.getCompanyLogoLabel().getPreferredSize().width + LOGO_TRAILING_OFFSET;
        
        java.awt.Dimension d = target.getSize();
        int availableWidth  = d.width - insets.left - insets.right;
        
        boolean ltr  = target.getComponentOrientation().isLeftToRight();
        
        // Left to right: a cursor starts after the icon area and must stay before the logo space.
        // Right to left: it starts at the right edge minus the icon area and moves left, stopping
        // at the logo space measured from the left.
        int fromLeftPosition = insets.left + logoHorizontalOffset;
        int fromRightPosition = d.width - insets.right - menubarOptionsHorizontalOffset;    
        if (!ltr) {
            fromLeftPosition = d.width - insets.right - logoHorizontalOffset;
            fromRightPosition = insets.left + menubarOptionsHorizontalOffset;
        }
        
        // Layout Components
        for (int i = 0; i < nmembers; i++) {
            Component comp = target.getComponent(i);
            java.awt.Dimension compd = comp.getPreferredSize();
            if (comp.isVisible()) {
                if (comp instanceof JMenu) {
                    if (ltr) {
                        // For example, with width 800, zero insets, offset 56 and logo space 120,
                        // the limit is 680. Two 300-wide menus end at 356 and 656, but a third
                        // 100-wide one would end at 756, so it is hidden. The cursor does not move
                        // for a hidden menu, so a narrower later menu can still fit.
                        if (fromLeftPosition + compd.width <= fromRightPosition) {
                            comp.setLocation(fromLeftPosition, insets.top);
                            fromLeftPosition += compd.width;
                            comp.setSize(compd);
                        }
                        else {
                            // Zero bounds hide a menu that does not fit without changing its
                            // visibility flag, so it can reappear on the next layout.
                            comp.setBounds(0, 0, 0, 0);
                        }
                    }
                    else {
                        if (fromLeftPosition - compd.width >= fromRightPosition) {
                            fromLeftPosition -= compd.width;
                            comp.setLocation(fromLeftPosition, insets.top);
                            comp.setSize(compd);
                        }
                        else {
                            comp.setBounds(0, 0, 0, 0);
                        }
                    }
                }
                else if (menubarToLayOut.getIconLabel() != null && comp == menubarToLayOut.getIconLabel()){
                    if (ltr){
                        comp.setLocation(insets.left, insets.top);
                    }
                    else {
                        comp.setLocation(d.width - insets.right - appIconWidth, insets.top);
                    }
                    comp.setSize(appIconWidth, APP_ICON_HEIGHT);
                }
                else if (comp == menubarToLayOut.getToolBar()){
                    if (ltr){
                        // The toolbar is aligned to the bottom inset at its preferred height; its
                        // width is the available width less the icon offset and a further 110
                        // pixels.
                        comp.setLocation(insets.left + logoHorizontalOffset, d.height - insets.bottom - compd.height);
                    }
                    else {
                        comp.setLocation(insets.left, d.height - insets.bottom - compd.height);
                    }
                    comp.setSize(availableWidth - logoHorizontalOffset - 110, compd.height);
                }
                else if (comp == menubarToLayOut.getCompanyLogoLabel()){
                    if (ltr){
                        // The logo sits at the trailing edge, pulled in by the trailing offset and
                        // lowered slightly from the top.
                        comp.setLocation(d.width - insets.right - compd.width - LOGO_TRAILING_OFFSET, insets.top + LOGO_TOP_OFFSET);
                    }
                    else {
                        comp.setLocation(insets.left + LOGO_TRAILING_OFFSET, insets.top + LOGO_TOP_OFFSET);
                    }
                    comp.setSize(compd);
                }
            }
        }
    }
}
