package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** Stand-in for the runtime library's plotting panel element. */
public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  protected void setValue(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    if ("title".equals(property)) plot.title = value.toString();
    else if ("titleX".equals(property)) plot.titleX = value.toString();
    else if ("titleY".equals(property)) plot.titleY = value.toString();
    else if ("interiorBackground".equals(property)) plot.interiorBackground = toColor(value);
    else super.setValue(property, value);
  }
}
