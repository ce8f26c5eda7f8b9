// Stand-in for the host program's module loader and its frame: the program's start.
// It does the host's part for a module and no more.
package RIS_View;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class CDefaultLoader extends JFrame implements IModuleContainer {

  public CDefaultLoader() {
    super("RIS_View");
    setJMenuBar(new JMenuBar());
  }

  public Frame getToplevelFrame() {
    return this;
  }

  /** Modul ueber seinen Konstruktor mit IModuleContainer laden
   */
  public IExternModule LoadModule(String ClassName) throws Exception {
    IExternModule Module=(IExternModule) Class.forName(ClassName).getConstructor(IModuleContainer.class).newInstance(this);
    System.out.println("Modul-ID: "+Module.getModuleID());
    JMenu Menu=Module.getMenu();
    if (Menu!=null) {
      getJMenuBar().add(Menu);
      Menu.setVisible(true);
    }
    Module.onInitialUpdate();
    Module.enableModule(true);
    return Module;
  }

  public static void main(String[] args) throws Exception {
    CDefaultLoader Loader=new CDefaultLoader();
    Loader.LoadModule("TalveLin.CTalveLin");
    Loader.setDefaultCloseOperation(EXIT_ON_CLOSE);
    Loader.setSize(640, 480);
    Loader.setVisible(true);
  }
}
