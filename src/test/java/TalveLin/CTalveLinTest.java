package TalveLin;

import static org.junit.Assert.*;

import javax.swing.JMenu;

import org.junit.Test;

import RIS_View.CDefaultLoader;
import RIS_View.IExternModule;

public class CTalveLinTest {

  @Test public void LoaderLoadsModuleWithItsIdAndHiddenMenu() throws Exception {
    CDefaultLoader Loader=new CDefaultLoader();
    IExternModule Module=Loader.LoadModule("TalveLin.CTalveLin");
    assertEquals("ModLocal", Module.getModuleID());
    JMenu Menu=Module.getMenu();
    assertEquals("Loca", Menu.getText());
    assertFalse(Menu.isVisible());
    assertEquals("Loca", Loader.getJMenuBar().getMenu(0).getText());
  }
}
