/*
 * Keeps one SQLite JDBC connection per database path in PathTable and hands it out through
 * GetDbConnection, which reuses a cached connection while it still passes a validity check and
 * otherwise opens a new one. Each new connection loads the mod_spatialite extension, and any
 * failure while opening it yields null.
 */
package TalveLin;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Hashtable;

import javax.swing.JOptionPane;

import org.sqlite.SQLiteConfig;

/**JDBC Connector-Library
 */
public class LocaConnManager  {

  private CLocaLib LocaLib=null;
  /**
   * Keys are database path strings and values are Connections; a reopened connection overwrites
   * the entry for its path.
   */
  protected Hashtable PathTable=null;

    
  public LocaConnManager(CLocaLib LocalLib) {
    LocaLib=LocalLib;
    PathTable=new Hashtable();
  }     
    
  /** Neue Connection 
   */
  private Connection CreateConnect(String DbPath, boolean WithInit) {
    Connection Connect=null;
    try {
      Class.forName("org.sqlite.JDBC");
      SQLiteConfig config = new SQLiteConfig();
      // Extension loading must be enabled before connecting, or the load_extension query below
      // fails.
      config.enableLoadExtension(true);
      Connect=DriverManager.getConnection("jdbc:sqlite:"+DbPath, config.toProperties());
      if (CLocaLib.IsDiagMode) System.out.println("Sqlite Connection created for "+DbPath);
      
      if (WithInit) { 
          // Spatialite Library    
          LocaLib.LoadSpatialite();
          
          Statement stmt=Connect.createStatement();
          stmt.setQueryTimeout(8); 
          try {
            stmt.execute("SELECT load_extension('mod_spatialite')");
          } catch (Throwable lex) {
            JOptionPane.showMessageDialog(LocaLib.Container.getToplevelFrame(), "Die Spatialite Erweiterung konnte nicht geladen werden.","LoadSpatialite", JOptionPane.ERROR_MESSAGE); 
            // Rethrown so the outer catch closes the half-initialised connection and returns null.
            throw lex;
          }
          stmt.close();
          if (CLocaLib.IsDiagMode) System.out.println("Select load mod_spatialite");
      }
      
      // Only reached after every step succeeded, so a failed connection is never cached.
      PathTable.put(DbPath, Connect);
    } catch (Throwable ex) {try {if (Connect!=null) Connect.close();} catch (Throwable cex) {} Connect=null; ex.printStackTrace();}
    if (Connect==null)  System.out.println("No connection to "+DbPath);
    return Connect;
  }  
   
    
  /** Gueltigkeit der Connection testen
   */
  private boolean IsValidConnect(Connection Connect) {
    try {
       // Waits at most three seconds for the driver's answer.
       return Connect.isValid(3);
    } catch (Throwable ex) {ex.printStackTrace(); return false; // Alle Exceptions abfangen, z.B. AbstractMethod
    }
  }

  
  /** Connections je Datenbank nach Bedarf zuordnen
   */
  protected Connection GetDbConnection(String DbPath) {
    Connection DbConn=(Connection) PathTable.get(DbPath);
    if (DbConn==null)  
          DbConn=CreateConnect(DbPath, true);
         else if (!IsValidConnect(DbConn))  DbConn=CreateConnect(DbPath, true); 
    return DbConn;
  }                   
  

}
