// Stand-in for the host program's rectangle type; only passed as a parameter.
package RIS_View;

public class CRect {
}
