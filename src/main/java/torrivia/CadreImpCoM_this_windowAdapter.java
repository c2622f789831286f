/*
 * Forwards the frame's window-activated event to CadreImpCoM.this_windowActivated; every other
 * window event keeps WindowAdapter's empty handler.
 */
package torrivia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CadreImpCoM_this_windowAdapter extends WindowAdapter {
  private CadreImpCoM adaptee;
  CadreImpCoM_this_windowAdapter(CadreImpCoM adaptee) {
    this.adaptee = adaptee;
  }
  public void windowActivated(WindowEvent e) {
    adaptee.this_windowActivated(e);
  }
}
