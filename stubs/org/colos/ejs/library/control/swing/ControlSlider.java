package org.colos.ejs.library.control.swing;

/**
 * Stand-in for the runtime library's slider element, bound both ways to its variable: a move by
 * the user sets the variable, runs its listeners, then the actions; an update moves the slider.
 */
public class ControlSlider extends ControlSwingElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.setUserListener(value -> {
      control.variableChanged(getProperty("variable"), value);
      runActions("action");
    });
  }

  public Object getObject() { return slider; }

  protected void setValue(String property, Object value) {
    if ("value".equals(property)) slider.setDoubleValue(toDouble(value));
    else if ("minimum".equals(property)) slider.setRange(toDouble(value), slider.getDoubleMaximum());
    else if ("maximum".equals(property)) slider.setRange(slider.getDoubleMinimum(), toDouble(value));
    else if ("format".equals(property)) slider.setFormat(value.toString());
    else super.setValue(property, value);
  }

  protected void update() {
    super.update();
    slider.setDoubleValue(control.getDouble(getProperty("variable")));
  }
}
