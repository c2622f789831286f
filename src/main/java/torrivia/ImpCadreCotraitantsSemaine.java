/*
 * Shows a one-page weekly recap preview for a co-contractor that can be printed. CadreImpCoM fills
 * the static fields from its data file before showing it. The panel draws them through
 * ImpCadreCotraitantsMois's shared dessine and puts the week ahead of the month and year.
 * Printing, scaling and closing work as in the monthly preview, ending in System.exit when
 * impressionExterne is set and in dispose otherwise.
 */
package torrivia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ImpCadreCotraitantsSemaine extends JFrame implements Printable {
  static int typeRecapitulatif=0;
  static int nbLignes=0;
  static String cotraitant="";
  static String salaire="";
  static String mois="";
  static String annee="";
  /**
   * Drawn first on the second header line, before the month and year.
   */
  static String semaine="";
  /**
   * Replaced by the array read from the data file, so its size then depends on that file; nbLignes
   * must not exceed its row count.
   */
  static String[][] contTable = new String[500][5];
  /**
   * Set by CadreImpCoM from the file's "OUI" or "NON" value; when true, either button ends the
   * program.
   */
  boolean impressionExterne=false;

  public ImpCadreCotraitantsSemaine() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception  {
    getContentPane().setLayout(null);
    getContentPane().setBackground(Color.white);
    jBtnImprimer.setBounds(new Rectangle(117, 566, 87, 21));
    jBtnImprimer.setText("Imprimer");
    jBtnImprimer.addMouseListener(new ImpCadreCotraitantsSemaine_jBtnImprimer_mouseAdapter(this));
    jBtnAnnuler.setBounds(new Rectangle(209, 566, 87, 21));
    jBtnAnnuler.setText("Annuler");
    jBtnAnnuler.addMouseListener(new ImpCadreCotraitantsSemaine_jBtnAnnuler_mouseAdapter(this));
    jPanel1.setBackground(Color.white);
    jPanel1.setOpaque(false);
    jPanel1.setBounds(new Rectangle(-2, 0, 422, 595));
    jPanel1.setLayout(null);
    getContentPane().add(jBtnAnnuler);
    getContentPane().add(jBtnImprimer);
    getContentPane().add(jPanel1);
    Image icone = Toolkit.getDefaultToolkit().getImage("seqico.gif");
    setIconImage(icone);
  }

  JButton jBtnImprimer = new JButton();
  JButton jBtnAnnuler = new JButton();
  impressionCOSemaine jPanel1 = new impressionCOSemaine();

  public void jBtnImprimer_mouseClicked(MouseEvent e) {
    PrinterJob job = PrinterJob.getPrinterJob();
    // Hidden before printing because print() paints the whole frame.
    jBtnImprimer.setVisible(false);
    jBtnAnnuler.setVisible(false);
    job.setPrintable(this );
    if (job.printDialog()) { try { job.print(); }
    catch (Exception ee) {
        String s="";
        s=String.valueOf(ee.getMessage());
        s=s+" "+ee.getLocalizedMessage();
        JOptionPane.showMessageDialog(null,s,"Erreur impression s\u00e9quora !",JOptionPane.INFORMATION_MESSAGE);
     }
    }
    // Also reached after a cancelled dialog, so in every case the preview closes or the program
    // exits.
    jBtnImprimer.setVisible(true);
    jBtnAnnuler.setVisible(true);
    if(this.impressionExterne){
      System.exit(0);
    }
    this.dispose();
  }

  public void jBtnAnnuler_mouseClicked(MouseEvent e) {
    if(this.impressionExterne){
      System.exit(0);
    }
    this.dispose();
  }

  public int print(Graphics g, PageFormat pf, int pageIndex) throws  PrinterException {
    // A single page: the frame is scaled by the smaller of the width and height ratios so that it
    // fits.
    if (pageIndex >= 1) { return Printable.NO_SUCH_PAGE; }

    Graphics2D g2D = (Graphics2D)g;
     double scaleX = pf.getImageableWidth() / getWidth();
    double scaleY = pf.getImageableHeight() / getHeight();
    double scale = Math.min(scaleX, scaleY);
    g2D.translate(pf.getImageableX(), pf.getImageableY());
    g2D.scale(scale, scale);

    print(g2D);
    return Printable.PAGE_EXISTS;
  }

  /**
   * Draws the header and the table from the static fields, as the monthly preview does.
   */
  static class impressionCOSemaine extends JPanel {
    public void paintComponent(Graphics comp ){
      // The header puts the co-contractor at x=10 and the salary at x=220, then week, month and
      // year at x=10, 100 and 220; rows start at y=80.
      ImpCadreCotraitantsMois.impressionCOMois.dessine(comp, "RECAPITULATIF SEMAINE :",
          new String[][] {{cotraitant,"",salaire},{semaine,mois,annee}}, contTable, nbLignes);
    }
  }
}
