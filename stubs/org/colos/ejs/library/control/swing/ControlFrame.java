package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Stand-in for the runtime library's window element. Closing it runs its onExit action, then
 * ends the program when exit is set. waitForReset is not used here.
 */
public class ControlFrame extends ControlSwingElement {
  private final JFrame frame = new JFrame();
  private boolean exit;
  private boolean captured;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        runAction("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  protected void setValue(String property, Object value) {
    if ("title".equals(property)) frame.setTitle(value.toString());
    else if ("exit".equals(property)) exit = toBoolean(value);
    else if ("layout".equals(property)) frame.getContentPane().setLayout(toLayout(value.toString(), frame.getContentPane()));
    else if ("background".equals(property)) frame.getContentPane().setBackground(toColor(value));
    else if ("size".equals(property)) frame.setSize(toPair(value)[0], toPair(value)[1]);
    else if ("location".equals(property)) frame.setLocation(toPair(value)[0], toPair(value)[1]);
    else if ("visible".equals(property)) {
      // Shown once the view is built, so that a window captured meanwhile never appears
      boolean visible = toBoolean(value);
      EventQueue.invokeLater(() -> frame.setVisible(visible && !captured));
    }
  }

  /** Hands over the window's content, keeping its size; the window is not shown again */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    Container content = frame.getContentPane();
    content.setPreferredSize(frame.getSize());
    frame.setContentPane(new JPanel());
    return content;
  }
}
