package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.TraceSet;

/**
 * Stand-in for the runtime library's set of traces: at each update trace i adds the point
 * (x, y[i]); initialize empties them.
 */
public class ControlTraceSet extends ControlElement {
  private final TraceSet traceSet = new TraceSet();
  private Object x = 0.0, y = 0.0;

  public Object getObject() { return traceSet; }

  protected void setValue(String property, Object value) {
    if ("elementnumber".equals(property)) traceSet.setNumberOfTraces((int) toDouble(value));
    else if ("maxpoints".equals(property)) traceSet.maxPoints = (int) toDouble(value);
    else if ("norepeat".equals(property)) traceSet.noRepeat = toBoolean(value);
    else if ("connected".equals(property)) traceSet.connected = toBoolean(value);
    else if ("color".equals(property)) traceSet.lineColor = toColor(value);
    else if ("x".equals(property)) x = value;
    else if ("y".equals(property)) y = value;
  }

  protected void update() {
    super.update();
    for (int i = 0; i < traceSet.getNumberOfTraces(); i++) traceSet.addPoint(i, doubleAt(x, i), doubleAt(y, i));
  }

  protected void initialize() { traceSet.clear(); }
}
