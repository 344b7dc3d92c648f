package org.colos.ejs.library;

import java.awt.Window;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Stand-in for the runtime library's simulation: it plays, pauses, steps, resets and initializes
 * a model and keeps its view up to date.
 */
public class Simulation {
  protected TranslatorUtil translatorUtil;
  protected VideoUtil videoUtil;
  private boolean underEjs;
  private URL codebase;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private final List<DescriptionPage> descriptionPages = new ArrayList<DescriptionPage>();
  // Swing's timer runs each display on the event thread, where the view is painted
  private final Timer timer = new Timer(50, e -> {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  });

  /** An HTML page that the view offers in its menu */
  public static class DescriptionPage {
    public final String title, path;
    public final int width, height;

    DescriptionPage(String title, String path, int width, int height) {
      this.title = title;
      this.path = path;
      this.width = width;
      this.height = height;
    }
  }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  /** Subclasses set the texts of their view here */
  protected void setViewLocale() {
  }

  /** The names of the windows that onExit closes */
  public List<String> getWindowsList() { return new ArrayList<String>(); }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void step() {
    model._stepModel();
    model._updateModel();
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    pause();
    model._initializeModel();
    view.initialize();
    view.update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  public void addDescriptionPage(String title, String path, int width, int height) {
    descriptionPages.add(new DescriptionPage(title, path, width, height));
  }

  public List<DescriptionPage> getDescriptionPages() { return descriptionPages; }

  /** Links to an outside learning service, which is not here */
  public void initEmersion() {
  }

  public void onExit() {
    pause();
    for (String name : getWindowsList()) {
      Object window = view.getElement(name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
  }
}
