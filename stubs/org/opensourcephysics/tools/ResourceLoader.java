package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the library's resource finder: a name, "./" dropped, is tried under each class-path
 * folder, then under each search path (a URL or a folder), then as given.
 */
public class ResourceLoader {
  private static final List<String> appletSearchPaths = new ArrayList<String>();
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addAppletSearchPath(String path) { appletSearchPaths.add(path); }

  public static void addSearchPath(String path) { searchPaths.add(path); }

  /** The resource's URL, or null */
  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : appletSearchPaths) {
      URL url = ResourceLoader.class.getResource(path + name);
      if (url != null) return url;
    }
    for (String path : searchPaths) {
      URL url = find(path + name);
      if (url != null) return url;
    }
    return find(name);
  }

  private static URL find(String location) {
    try {
      if (!location.contains(":/")) {
        File file = new File(location);
        return file.isFile() ? file.toURI().toURL() : null;
      }
      URL url = new URL(location.replace(" ", "%20"));
      try (InputStream stream = url.openStream()) {
        return url;
      }
    } catch (IOException exc) {
      return null;
    }
  }
}
