package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the runtime library's Swing elements: what they share.
 */
public abstract class ControlSwingElement extends ControlElement {
  protected void setValue(String property, Object value) {
    Component component = (Component) getObject();
    if ("background".equals(property)) component.setBackground(toColor(value));
    else if ("foreground".equals(property)) component.setForeground(toColor(value));
    else if ("layout".equals(property)) ((Container) component).setLayout(toLayout(value.toString(), (Container) component));
    else if ("size".equals(property)) {
      int[] size = toPair(value);
      component.setPreferredSize(new Dimension(size[0], size[1]));
    }
  }

  /** "border", "BORDER:h,v", "FLOW:center,h,v", "HBOX" or "GRID:rows,cols,h,v" */
  static LayoutManager toLayout(String spec, Container container) {
    String[] parts = spec.contains(":") ? spec.substring(spec.indexOf(':') + 1).split(",") : new String[0];
    String kind = spec.split(":")[0].toUpperCase();
    if (kind.equals("HBOX")) return new BoxLayout(container, BoxLayout.X_AXIS);
    if (kind.equals("FLOW")) {
      return new FlowLayout(parts[0].equalsIgnoreCase("left") ? FlowLayout.LEFT : parts[0].equalsIgnoreCase("right")
          ? FlowLayout.RIGHT : FlowLayout.CENTER, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }
    if (kind.equals("GRID")) {
      return new GridLayout(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
    }
    return parts.length == 2 ? new BorderLayout(Integer.parseInt(parts[0]), Integer.parseInt(parts[1])) : new BorderLayout();
  }
}
