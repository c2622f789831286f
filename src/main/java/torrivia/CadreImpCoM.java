/*
 * Launches the weekly co-contractor recap preview. On its first activation the frame reads the
 * serialized file "impcos" into ImpCadreCotraitantsSemaine's static fields, opens that preview
 * centred on itself and hides itself. Any later activation ends the JVM. The window listener
 * adapter triggers the loading, so nothing happens until the frame is shown and activated.
 */
package torrivia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class CadreImpCoM extends JFrame {
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Set on the first activation so the file is read and the preview opened only once; every
   * activation after that exits instead.
   */
  boolean lanceImpression=false;

  /**Construire le cadre*/
  public CadreImpCoM() {
    try  {
      setDefaultCloseOperation(EXIT_ON_CLOSE);
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**Initialiser le composant*/
  private void jbInit() throws Exception  {
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(288, 123));
    this.setTitle("IMPRESSION");
    // The adapter forwards windowActivated to this_windowActivated, where all the work is done.
    this.addWindowListener(new CadreImpCoM_this_windowAdapter(this));
  }

  public void this_windowActivated(WindowEvent e) {
    if(lanceImpression==false) {
      lanceImpression=true;
      ImpCadreCotraitantsSemaine dlg = new ImpCadreCotraitantsSemaine();
      Dimension dlgSize = new Dimension(420,620);
      dlg.setSize(dlgSize);
      //Positionner la fenêtre au milieu du cadre.
      Dimension frmSize = this.getSize();
      Point loc = this.getLocation();
      // Integer division centres the preview even when it is larger than the frame: a 288x123
      // frame at (0,0) puts it at ((288-420)/2, (123-620)/2) = (-66, -248).
      dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
      String impExterne = "";
      // The streams are closed even when reading or parsing fails.
      try (FileInputStream  f = new FileInputStream("impcos");
           ObjectInputStream o = new ObjectInputStream(f)) {
        String stypeRecap="";
        String snbLignes="";
        try {
          // The objects must be read in the order they were written: type, co-contractor, month,
          // salary, year, row count, table, external flag, week. contTable is replaced by the
          // array from the file, so its size is whatever was written there.
          stypeRecap  = (String) o.readObject();
          ImpCadreCotraitantsSemaine.cotraitant= (String) o.readObject();
          ImpCadreCotraitantsSemaine.mois  = (String) o.readObject();
          ImpCadreCotraitantsSemaine.salaire   = (String) o.readObject();
          ImpCadreCotraitantsSemaine.annee = (String) o.readObject();
          snbLignes = (String) o.readObject();
          ImpCadreCotraitantsSemaine.contTable= (String[][]) o.readObject();
          impExterne = (String) o.readObject();   // impression externe
          ImpCadreCotraitantsSemaine.semaine= (String) o.readObject();
        }
        catch( ClassNotFoundException cnfe ){
        }
        // Both counts are stored as strings, and an empty or non-numeric value makes parseInt
        // throw NumberFormatException, which is not an IOException.
        ImpCadreCotraitantsSemaine.typeRecapitulatif= Integer.parseInt(stypeRecap);
        ImpCadreCotraitantsSemaine.nbLignes = Integer.parseInt(snbLignes);
        // Only "OUI" and "NON" change the flag; any other value leaves the preview's default of
        // false, so closing it disposes the window rather than exiting.
        if(impExterne.compareTo("OUI")==0) dlg.impressionExterne=true;
        if(impExterne.compareTo("NON")==0) dlg.impressionExterne=false;
      }
      catch (IOException e2) { }
      dlg.setTitle("PREVISUALISATION AVANT IMPRESSION RECAPITULATIF");
      dlg.show();
      // The launcher is hidden, not disposed, so lanceImpression keeps its value.
      this.setVisible(false);
    }
    else
      System.exit(0);
  }
}
