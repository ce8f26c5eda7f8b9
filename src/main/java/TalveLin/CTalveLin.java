package TalveLin;

import RIS_View.CRect;
import RIS_View.IExternModule;
import RIS_View.IModuleContainer;
import RIS_View.ModFeatureInfo;

import java.awt.Component;
import java.awt.Window;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.text.Document;

/**
 * Liegt im Programmverzeichnis der Anwendung und wird vom Modloader (CDefaultLoader) geladen
 */
public class CTalveLin implements IExternModule {

    /**
     * May be null; MessageBox then shows its dialog without a parent frame.
     */
    private IModuleContainer Mod = null;
    public static final String Version = "1.7";


    public CTalveLin(IModuleContainer mod) {
        Mod=mod;
        System.out.println("Lokal Modul Version "+Version+ " geladen.");
    }

	/**
	 * Liefert die ID des Moduls
	 */
	public String getModuleID() {
		return "ModLocal";
	}

    @Override
    public void enableModule(boolean enable) {

    }

	public void onInitialUpdate() {
	}

	/**
	 * Returning the module menu (initially hidden)
	 *
	 * @return A menu, or null on error
	 */
	public JMenu getMenu() {
						JMenu LocaMenu=null;
        try {
            LocaMenu = new JMenu("Loca");
            // The menu is created hidden, so the container has to make it visible. Any Throwable
            // during creation yields null.
            LocaMenu.setVisible(false);

        } catch (Throwable ex) {
            LocaMenu=null;
            ex.printStackTrace();
        }
        return LocaMenu;}


	/**
	 * Daten-Identifikation beim Laden der Infos
	 *
	 * @param ModulInfo
	 *            ausgewaehlt Knoten der Feature
	 * @return kein Fenster (null)
	 */
	public Window onShowDetails(Object[] ModulInfo) {
		return null;
	}
		
	
	/** Formatierte Textausgabe
	 * 
	 * @param ModulInfo Extrahieren der Layer und Warps nur fuer dieses Modul
	 * @param TextDoc Strukturierter Infotext
	 * @throws Exception Fehlertext
	 */
	public void getInfoText(Object[] ModulInfo, Document TextDoc) throws Exception {
	}
	
	public void selectRectangle(ModFeatureInfo FeatureInfo) {
	}

   /** Modul-Filter fuer eine Anfrage (kein Filter)
		 */
		public String getFilter(int EventType, String GeoService, String Layers, CRect BBox) {
		return null;
	}

	 public IModuleContainer GetMod() {return Mod;}

    /** Informations-MessageBox
     */
    public int MessageBox(String Msg) {
        return MessageBox(Msg,JOptionPane.INFORMATION_MESSAGE,JOptionPane.DEFAULT_OPTION);
    }
    
    /** MessageBox mit Nachrichten-Typ und Optionen; liefert die Wahl des Benutzers
     */
    public int MessageBox(String Msg, int MessageType, int OptionType) {
        Component Parent=null;
        if (Mod!=null) Parent=Mod.getToplevelFrame();
        return JOptionPane.showConfirmDialog(Parent, Msg, "Local Module", OptionType, MessageType);
    }

    public InputStream UrlStream(String Url) {
        try {
            URLConnection Connection=new URL(Url).openConnection();
            // Caching is turned off so that every call fetches the current content.
            Connection.setUseCaches(false);
            return Connection.getInputStream();
        } catch (MalformedURLException me) { me.printStackTrace();
        } catch (IOException ioe) {
            // A FileNotFoundException, such as an unreachable resource, gets no stack trace and
            // only the message below is printed. Every failure returns null, so callers must check
            // for it.
            if (!(ioe instanceof FileNotFoundException)) ioe.printStackTrace();
        }
        System.err.println("URL Verbindungs-Fehler: "+Url);
        return null;
    }

}
