package org.opensourcephysics.display;

/** Stand-in for the runtime settings: which optional tools a program loads. None is here. */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;
}
