package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.SwingUtilities;

/**
 * Stand-in for an applet viewer: puts the applet named on the command line in a Frame, with the
 * working folder as its code base, and starts it. Closing the frame stops the applet and ends
 * the program.
 */
public class AppletFrame implements AppletStub {
  private final Applet applet;

  private AppletFrame(Applet applet) { this.applet = applet; }

  public static void main(String[] args) throws Exception {
    open(args[0]);
  }

  /** Runs init() and start() of the applet in a Frame, then shows the frame */
  public static Applet open(String appletClass) throws Exception {
    Applet applet = (Applet) Class.forName(appletClass).getDeclaredConstructor().newInstance();
    Frame frame = new Frame(appletClass.substring(appletClass.lastIndexOf('.') + 1));
    frame.add(applet, BorderLayout.CENTER);
    applet.setStub(new AppletFrame(applet));
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    SwingUtilities.invokeAndWait(() -> {
      applet.init();
      applet.start();
      frame.pack();
      frame.setVisible(true);
    });
    return applet;
  }

  public boolean isActive() { return true; }

  public URL getDocumentBase() { return getCodeBase(); }

  public URL getCodeBase() {
    try {
      return new File(System.getProperty("user.dir")).toURI().toURL();
    } catch (MalformedURLException exc) {
      throw new IllegalStateException(exc);
    }
  }

  public String getParameter(String name) { return null; }

  public AppletContext getAppletContext() { return null; }

  public void appletResize(int width, int height) { applet.setSize(width, height); }
}
