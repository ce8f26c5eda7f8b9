/*
 * Checks that the connection manager hands out one Spatialite-enabled SQLite connection per file
 * path, replaces it once it is closed, and returns null for a missing folder without remembering
 * that failure.
 */
package TalveLin;

import static org.junit.Assert.*;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LocaConnManagerTest {

  @Rule public TemporaryFolder Tmp=new TemporaryFolder();

  private static void AssertSpatialite(Connection Conn) throws Exception {
    // spatialite_version only exists when the extension is loaded, and the area 4.0 of the 2 by 2
    // square shows that geometry functions work.
    ResultSet Rs=Conn.createStatement().executeQuery("SELECT spatialite_version(), ST_Area(GeomFromText('POLYGON((0 0,2 0,2 2,0 2,0 0))'))");
    assertTrue(Rs.next());
    assertNotNull(Rs.getString(1));
    assertEquals(4.0, Rs.getDouble(2), 0);
  }

  @Test public void OneSpatialiteConnectionPerFileRenewedWhenClosed() throws Exception {
    LocaConnManager Manager=new LocaConnManager(new CLocaLib(null));
    String Path=new File(Tmp.getRoot(), "loca.sqlite").getPath();
    Connection First=Manager.GetDbConnection(Path);
    AssertSpatialite(First);
    assertSame(First, Manager.GetDbConnection(Path));
    First.close();
    Connection Second=Manager.GetDbConnection(Path);
    assertNotSame(First, Second);
    AssertSpatialite(Second);
  }

  @Test public void MissingFolderGivesNullAndIsTriedAgain() {
    LocaConnManager Manager=new LocaConnManager(new CLocaLib(null));
    File Folder=new File(Tmp.getRoot(), "missing");
    String Path=new File(Folder, "loca.sqlite").getPath();
    assertNull(Manager.GetDbConnection(Path));
    // Once the folder exists, the same path must succeed, so the earlier null result must not be
    // cached.
    Folder.mkdir();
    assertNotNull(Manager.GetDbConnection(Path));
  }
}
