// Stand-in for the host program's module container; the host program itself can't be had here.
package RIS_View;

import java.awt.Frame;

public interface IModuleContainer {
  /** Top-level frame of the host, parent of the modules' dialogs */
  Frame getToplevelFrame();
}
