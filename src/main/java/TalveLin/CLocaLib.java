/*
 * Holds the module's container and loads the native Spatialite library into the process at most
 * once, checking each java.library.path directory in order and stopping at the first match.
 */
package TalveLin;

import java.io.File;

import RIS_View.IModuleContainer;

/** Modul-Bibliothek: Container des Moduls und Spatialite Library
 */
public class CLocaLib {

  public static boolean IsDiagMode=false;
  private static boolean SpatialiteLoaded=false;
  public IModuleContainer Container=null;

  public CLocaLib(IModuleContainer Cont) {
    Container=Cont;
  }

  /** Spatialite Library einmalig aus java.library.path in den Prozess laden
   */
  public static synchronized void LoadSpatialite() {
    if (SpatialiteLoaded) return;
    // mapLibraryName gives libmod_spatialite.so on Linux, and stripping the leading lib yields
    // mod_spatialite.so, while mod_spatialite.dll on Windows stays unchanged.
    String LibName=System.mapLibraryName("mod_spatialite").replaceFirst("^lib", "");
    for (String Dir : System.getProperty("java.library.path").split(File.pathSeparator)) {
      File Lib=new File(Dir, LibName);
      if (!Lib.isFile()) continue;
      System.load(Lib.getAbsolutePath());
      SpatialiteLoaded=true;
      if (IsDiagMode) System.out.println("Spatialite Library geladen: "+Lib);
      return;
    }
    // The flag stays false here, so a later call searches again.
    System.out.println("Spatialite Library "+LibName+" nicht gefunden in java.library.path");
  }
}
