/*
 * Routes mouse clicks on the Annuler button to ImpCadreCotraitantsMois.jBtnAnnuler_mouseClicked,
 * which exits or disposes depending on impressionExterne.
 */
package torrivia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ImpCadreCotraitantsMois_jBtnAnnuler_mouseAdapter extends MouseAdapter {
  private ImpCadreCotraitantsMois adaptee;
  ImpCadreCotraitantsMois_jBtnAnnuler_mouseAdapter(ImpCadreCotraitantsMois adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnAnnuler_mouseClicked(e);
  }
}
