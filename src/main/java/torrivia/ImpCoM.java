package torrivia;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Starts the program: shows the launcher frame CadreImpCoM centred on the screen.
 */
public class ImpCoM {

  /**Construire l'application*/
  public ImpCoM() {
    CadreImpCoM frame = new CadreImpCoM();
    frame.validate();
    //Centrer la fenêtre
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }

  /**Méthode principale*/
  public static void main(String[] args) {
    new ImpCoM();
  }
}
