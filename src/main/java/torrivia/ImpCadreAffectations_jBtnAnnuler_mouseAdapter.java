/*
 * Routes mouse clicks on the Annuler button to ImpCadreAffectations.jBtnAnnuler_mouseClicked;
 * keyboard activation of the button sends no mouse event.
 */
package torrivia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ImpCadreAffectations_jBtnAnnuler_mouseAdapter extends MouseAdapter {
  private ImpCadreAffectations adaptee;
  ImpCadreAffectations_jBtnAnnuler_mouseAdapter(ImpCadreAffectations adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jBtnAnnuler_mouseClicked(e);
  }
}
