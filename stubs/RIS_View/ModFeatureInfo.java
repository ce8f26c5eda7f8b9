// Stand-in for the host program's feature info type; only passed as a parameter.
package RIS_View;

public class ModFeatureInfo {
}
