/*
 * Checks the module class against the loader frame. Loading by class name registers its menu, a
 * message box opens on the container's frame and returns the pressed option, and URL reading gives
 * either a stream or null. The dialog check uses a helper thread that finds and clicks the
 * blocking dialog.
 */
package TalveLin;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import RIS_View.CDefaultLoader;
import RIS_View.IExternModule;

public class CTalveLinTest {

  @Rule public TemporaryFolder Tmp=new TemporaryFolder();

  @Test public void LoaderLoadsModuleWithItsIdAndHiddenMenu() throws Exception {
    CDefaultLoader Loader=new CDefaultLoader();
    IExternModule Module=Loader.LoadModule("TalveLin.CTalveLin");
    assertEquals("ModLocal", Module.getModuleID());
    JMenu Menu=Module.getMenu();
    assertEquals("Loca", Menu.getText());
    // The menu returned by getMenu after loading is expected to be hidden, while the loader's bar
    // still holds a first menu with the same text.
    assertFalse(Menu.isVisible());
    assertEquals("Loca", Loader.getJMenuBar().getMenu(0).getText());
  }

  /**
   * Depth-first search that returns the first button with exactly this text, or null when none
   * matches.
   */
  private static JButton FindButton(Container Parent, String Text) {
    for (Component Child : Parent.getComponents()) {
      if (Child instanceof JButton && Text.equals(((JButton) Child).getText())) return (JButton) Child;
      JButton Found=Child instanceof Container ? FindButton((Container) Child, Text) : null;
      if (Found!=null) return Found;
    }
    return null;
  }

  @Test(timeout=20000) public void MessageBoxReturnsTheChosenOptionOnTheContainersFrame() throws Exception {
    CDefaultLoader Loader=new CDefaultLoader();
    CTalveLin Module=new CTalveLin(Loader);
    Window[] Owner=new Window[1];
    // MessageBox blocks the calling thread while its modal dialog is open, so a second thread
    // polls every 50 ms for a showing dialog.
    new Thread(() -> {
      try {
        JDialog Dialog=null;
        while (Dialog==null) {
          Thread.sleep(50);
          for (Window Win : Window.getWindows()) if (Win instanceof JDialog && Win.isShowing()) Dialog=(JDialog) Win;
        }
        Owner[0]=Dialog.getOwner();
        // The button is found by the look-and-feel's localized No text, so the expected result is
        // NO_OPTION, and the click is run on the event thread.
        SwingUtilities.invokeLater(FindButton(Dialog, UIManager.getString("OptionPane.noButtonText"))::doClick);
      } catch (InterruptedException ex) {}
    }).start();
    assertEquals(JOptionPane.NO_OPTION, Module.MessageBox("Weiter?", JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION));
    // The dialog's owner must be the loader, which is the container's top-level frame.
    assertSame(Loader, Owner[0]);
  }

  @Test public void UrlStreamReadsFileUrlsAndGivesNullOnErrors() throws Exception {
    File Info=Tmp.newFile("info.txt");
    Files.writeString(Info.toPath(), "Loca");
    CTalveLin Module=new CTalveLin(null);
    try (InputStream In=Module.UrlStream(Info.toURI().toString())) {
      assertEquals("Loca", new String(In.readAllBytes()));
    }
    assertNull(Module.UrlStream(new File(Tmp.getRoot(), "missing.txt").toURI().toString()));
    // A missing file and a string that isn't a URL both give null rather than an exception.
    assertNull(Module.UrlStream("kein url"));
  }
}
