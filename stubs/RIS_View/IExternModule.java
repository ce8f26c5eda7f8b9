// Stand-in for the host program's module interface; the host program itself can't be had here.
package RIS_View;

import java.awt.Window;

import javax.swing.JMenu;
import javax.swing.text.Document;

public interface IExternModule {
  String getModuleID();
  void enableModule(boolean enable);
  void onInitialUpdate();
  JMenu getMenu();
  Window onShowDetails(Object[] ModulInfo);
  void getInfoText(Object[] ModulInfo, Document TextDoc) throws Exception;
  void selectRectangle(ModFeatureInfo FeatureInfo);
  String getFilter(int EventType, String GeoService, String Layers, CRect BBox);
}
