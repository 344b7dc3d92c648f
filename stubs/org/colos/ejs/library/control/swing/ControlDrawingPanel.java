package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Stand-in for the runtime library's drawing panel element. */
public class ControlDrawingPanel extends ControlSwingElement {
  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D panel) { this.panel = panel; }

  public Object getObject() { return panel; }

  protected void setValue(String property, Object value) {
    if ("minimumX".equals(property)) panel.minimumX = toDouble(value);
    else if ("maximumX".equals(property)) panel.maximumX = toDouble(value);
    else if ("minimumY".equals(property)) panel.minimumY = toDouble(value);
    else if ("maximumY".equals(property)) panel.maximumY = toDouble(value);
    else if ("autoscaleX".equals(property)) panel.autoscaleX = toBoolean(value);
    else if ("autoscaleY".equals(property)) panel.autoscaleY = toBoolean(value);
    else if ("square".equals(property)) panel.square = toBoolean(value);
    else super.setValue(property, value);
  }
}
