package org.colos.ejs.library.control.swing;

/**
 * Stand-in for the runtime library's two-state button: while its boolean variable is true it
 * shows imageOn and a click runs actionOn; while false, imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean state = true;

  protected void clicked() { runActions(state ? "actionOn" : "actionOff"); }

  protected void setValue(String property, Object value) {
    if (!"imageOn".equals(property) && !"imageOff".equals(property)) super.setValue(property, value);
  }

  protected void update() {
    super.update();
    state = toBoolean(control.getValue(getProperty("variable")).getObject());
    String image = getProperty(state ? "imageOn" : "imageOff");
    if (image != null) showImage(image);
  }
}
