/*
 * Shows a one-page preview of an assignments table that can be printed. The table and year live in
 * static fields that must be filled before the frame is painted, and the inner panel draws them.
 * The Imprimer handler hides the controls and sends the frame through PrinterJob to print(). Both
 * buttons finish by either exiting the JVM or disposing the frame, depending on impressionExterne.
 */
package torrivia;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ImpCadreAffectations extends JFrame implements Printable {
  static int typeRecapitulatif=0;
  static int nbLignes=0;
  static String cotraitant="";
  static String salaire="";
  static String mois="";
  static String annee="";
  /**
   * Columns 0 to 4 hold the printed cells; column 5 is only tested for the "-1" marker that hides
   * a row.
   */
  static String[][] contTable = new String[500][6];
  /**
   * When true, closing the preview with either button ends the whole program; otherwise only this
   * frame is disposed.
   */
  boolean impressionExterne=false;

  public ImpCadreAffectations() {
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
    jBtnImprimer.setBounds(new Rectangle(126, 516, 86, 20));
    jBtnImprimer.setText("Imprimer");
    jBtnImprimer.addMouseListener(new ImpCadreAffectations_jBtnImprimer_mouseAdapter(this));
    jBtnAnnuler.addMouseListener(new ImpCadreAffectations_jBtnAnnuler_mouseAdapter(this));
    jPanel1.setBackground(Color.white);
    jPanel1.setOpaque(false);
    jPanel1.setBounds(new Rectangle(-1, 0, 421, 540));
    jPanel1.setLayout(null);
    jLblJour.setText("jLblJour");
    jLblJour.setBounds(new Rectangle(365, 0, 49, 15));
    jLblDate.setText("jLblDate");
    jLblDate.setBounds(new Rectangle(154, -1, 191, 16));
    getContentPane().add(jPanel1);
    jPanel1.add(jLblDate);
    jPanel1.add(jLblJour);
    getContentPane().add(jBtnAnnuler);
    getContentPane().add(jBtnImprimer);
    jBtnAnnuler.setBounds(new Rectangle(219, 516, 86, 20));
    jBtnAnnuler.setText("Annuler");
    Image icone = Toolkit.getDefaultToolkit().getImage("seqico.gif");
    setIconImage(icone);
    // Both labels stay hidden in the preview and are hidden again before printing, so they never
    // appear.
    jLblJour.setVisible(false);
    jLblDate.setVisible(false);
  }

  JButton jBtnImprimer = new JButton();
  JButton jBtnAnnuler = new JButton();
  JLabel jLblJour = new JLabel();
  JLabel jLblDate = new JLabel();
  impression2 jPanel1 = new impression2(this);

  public void jBtnAnnuler_mouseClicked(MouseEvent e) {
    if(this.impressionExterne){
      System.exit(0);
    }
    this.dispose();
  }

  static class impressionThread extends Thread{
    private final ImpCadreAffectations affectations;

    impressionThread(final ImpCadreAffectations affectations){
      this.affectations = affectations;
    }

    public void run(){

    }
  }

  public int print(Graphics g, PageFormat pf, int pageIndex) throws  PrinterException {
    // Everything goes on one page: index 0 is drawn and any later index ends the job.
    if (pageIndex >= 1) { return Printable.NO_SUCH_PAGE; }
    Graphics2D g2D = (Graphics2D)g;

    double scaleX = pf.getImageableWidth() / getWidth();
    double scaleY = pf.getImageableHeight() / getHeight();
    // The smaller ratio keeps the proportions and fits both dimensions: a 468x648 printable area
    // and a 420x620 frame give 1.114 and 1.045, so 1.045 is used.
    double scale = Math.min(scaleX, scaleY);
    g2D.translate(pf.getImageableX(), pf.getImageableY());
    g2D.scale(scale, scale);

    // Paints the whole frame, panel included, into the scaled graphics, which is why the buttons
    // are hidden before the job runs.
    print(g2D);
    return Printable.PAGE_EXISTS;
  }

  static class impression2 extends JPanel {
    private final ImpCadreAffectations affectations;

    impression2(final ImpCadreAffectations affectations){
      this.affectations = affectations;
    }

    public void paintComponent(Graphics comp ){

      Graphics2D d = (Graphics2D) comp;
      d.setBackground(Color.white);
      // The title is at y=10, the year at y=30 and the column headings at y=50.
      int y=10;
      Font f= new Font("TimesRoman",Font.PLAIN,8);
      d.setFont(f);
      d.setStroke(new BasicStroke(0.5f));
      int x=10;
      d.drawString("AFFECTATIONS :",x,y);
      y=y+10;
      y=y+10;
      x=10;
      d.drawString(annee,x,y);
      y=y+20;
      x=10;
      d.drawString("CO-TRAITANTS",x,y);
      x=100;
      d.drawString("OPERATIONS",x,y);
      x=220;
      d.drawString("DOSSIERS",x,y);
      x=290;
      d.drawString("TACHES",x,y);
      x=360;
      d.drawString("HEURES",x,y);
      y=y+20;
      // Rows 0 through nbLignes-1 are drawn, so nbLignes must be at most 500. Rows start at
      // y=70 and are 10 apart. Skipped rows take no space.
      for (int i=0; i<nbLignes; i++) {
        // les lignes marquées "-1" ne sont pas imprimées
        if(!"-1".equals(contTable[i][5])) {
          x=10;
          // Cells 0 to 4 of a printed row must be non-null, because drawString throws
          // NullPointerException on a null string; column 5 may be null, since equals is called on
          // the literal.
          d.drawString(contTable[i][0],x,y);
          x=100;
          d.drawString(contTable[i][1],x,y);
          x=220;
          d.drawString(contTable[i][2],x,y);
          x=290;
          d.drawString(contTable[i][3],x,y);
          x=360;
          d.drawString(contTable[i][4],x,y);
          y=y+10;
        }
      }
    }
  }
  public void jBtnImprimer_mouseClicked(MouseEvent e) {
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable( this);
    // Hidden first so the printed copy shows only the drawn table.
    jBtnImprimer.setVisible(false);
    jBtnAnnuler.setVisible(false);
    jLblJour.setVisible(false);
    jLblDate.setVisible(false);
    // Nothing is printed if the print dialog is cancelled. Print errors are shown in a message box.
    if (job.printDialog()) { try { job.print(); }
      catch (Exception ee) { JOptionPane.showMessageDialog(null,ee.getMessage(),"Erreur impression !",JOptionPane.INFORMATION_MESSAGE); } }
    // Reached whether the dialog was cancelled or printing succeeded or failed; the frame then
    // always exits or is disposed.
    jBtnImprimer.setVisible(true);
    jBtnAnnuler.setVisible(true);
    if(this.impressionExterne){
      System.exit(0);
    }
    this.dispose();
  }

}
