package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * Stand-in for the runtime library's slider over doubles: its border title shows the value.
 * Only a move by the user reaches the listener, not a value set by code.
 */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value = 0;
  private DecimalFormat format;
  private boolean setByCode;
  private final TitledBorder border = new TitledBorder("");
  private java.util.function.DoubleConsumer userListener;

  public JSliderDouble() {
    super(0, STEPS, 0);
    setBorder(border);
    setOpaque(false);
    addChangeListener(e -> {
      if (setByCode) return;
      value = minimum + (maximum - minimum) * getValue() / STEPS;
      showValue();
      if (userListener != null) userListener.accept(value);
    });
  }

  void setUserListener(java.util.function.DoubleConsumer listener) { userListener = listener; }

  public double getDoubleValue() { return value; }

  public void setDoubleValue(double value) {
    this.value = value;
    setByCode = true;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    setByCode = false;
    showValue();
  }

  void setRange(double minimum, double maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
    setDoubleValue(value);
  }

  double getDoubleMinimum() { return minimum; }

  double getDoubleMaximum() { return maximum; }

  void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    showValue();
  }

  public void setForeground(java.awt.Color color) {
    super.setForeground(color);
    if (border != null) border.setTitleColor(color);
  }

  private void showValue() {
    border.setTitle(format == null ? String.valueOf(value) : format.format(value));
    repaint();
  }
}
