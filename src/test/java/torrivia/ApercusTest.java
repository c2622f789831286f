/*
 * Checks the three preview frames by filling their class-wide fields and then painting each panel
 * into a mocked Graphics2D that records every string drawn. Those fields are static and shared by
 * every instance, so each painting or printing test calls remplir first. The remaining tests print
 * each frame onto an in-memory page and click each Annuler button to check that the frame is
 * disposed.
 */
package torrivia;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

/** The three previews: what their panels draw, their page count and Annuler. */
class ApercusTest {

  /** A table whose first rows hold "L<row>C<column>", the others null. */
  static String[][] table(int colonnes, int lignes) {
    // There are always 500 rows, but only the first lignes are filled. For example, table(5, 3)
    // fills L0C0 to L2C4 and leaves rows 3 to 499 holding nulls.
    String[][] t = new String[500][colonnes];
    for (int i=0; i<lignes; i++)
      for (int j=0; j<colonnes; j++) t[i][j] = "L"+i+"C"+j;
    return t;
  }

  /**
   * Gives the first five cells of a row, so it also fits the six-column affectations table.
   */
  static List<String> ligne(int i) {
    List<String> l = new ArrayList<String>();
    for (int j=0; j<5; j++) l.add("L"+i+"C"+j);
    return l;
  }

  /** The strings the panel draws. */
  static List<String> dessine(Consumer<Graphics> paintComponent) {
    // Only the drawString(String, int, int) calls are captured, so text drawn through another
    // overload would not appear in the list.
    Graphics2D g = mock(Graphics2D.class);
    paintComponent.accept(g);
    ArgumentCaptor<String> textes = ArgumentCaptor.forClass(String.class);
    // atLeastOnce makes the test fail if the panel draws no text at all.
    verify(g, atLeastOnce()).drawString(textes.capture(), anyInt(), anyInt());
    return textes.getAllValues();
  }

  static void remplir() {
    ImpCadreCotraitantsSemaine.cotraitant="DUPONT";
    ImpCadreCotraitantsSemaine.salaire="2500";
    ImpCadreCotraitantsSemaine.semaine="12";
    ImpCadreCotraitantsSemaine.mois="Mars";
    ImpCadreCotraitantsSemaine.annee="2026";
    // Three rows are filled but nbLignes is 2, so drawing row L2 would show that the count was
    // ignored.
    ImpCadreCotraitantsSemaine.contTable=table(5, 3);
    ImpCadreCotraitantsSemaine.nbLignes=2;
    ImpCadreCotraitantsMois.cotraitant="MARTIN";
    ImpCadreCotraitantsMois.salaire="1800";
    ImpCadreCotraitantsMois.mois="Avril";
    ImpCadreCotraitantsMois.annee="2025";
    ImpCadreCotraitantsMois.contTable=table(5, 3);
    ImpCadreCotraitantsMois.nbLignes=2;
    ImpCadreAffectations.annee="2024";
    ImpCadreAffectations.contTable=table(6, 3);
    // A "-1" in column 5 marks row 1 to be skipped. With nbLignes at 3, rows 0 and 2 are drawn and
    // row 1 is not.
    ImpCadreAffectations.contTable[1][5]="-1";
    ImpCadreAffectations.nbLignes=3;
  }

  @Test
  void coTraitantsPanelsDrawHeaderAndRows() {
    remplir();
    List<String> semaine = dessine(new ImpCadreCotraitantsSemaine().jPanel1::paintComponent);
    List<String> mois = dessine(new ImpCadreCotraitantsMois().jPanel1::paintComponent);
    assertTrue(semaine.containsAll(List.of("DUPONT", "2500", "12", "Mars", "2026", "HEURES")));
    assertTrue(mois.containsAll(List.of("MARTIN", "1800", "Avril", "2025", "HEURES")));
    for (List<String> textes : List.of(semaine, mois)) {
      assertTrue(textes.containsAll(ligne(0)) && textes.containsAll(ligne(1)));
      assertFalse(textes.contains("L2C0"));
    }
  }

  @Test
  void affectationsSkipsMinusOneRowsAndStopsAtLineCount() {
    remplir();
    List<String> textes = dessine(new ImpCadreAffectations().jPanel1::paintComponent);
    assertTrue(textes.containsAll(List.of("AFFECTATIONS :", "2024", "CO-TRAITANTS", "HEURES")));
    assertTrue(textes.containsAll(ligne(0)) && textes.containsAll(ligne(2)));
    assertFalse(textes.contains("L1C0"));
    // Rows past nbLignes hold nulls, so a drawn null would show the loop ran past the count.
    assertFalse(textes.contains(null));
  }

  @Test
  void printGivesOnePage() throws Exception {
    remplir();
    for (JFrame cadre : new JFrame[] {new ImpCadreCotraitantsSemaine(), new ImpCadreCotraitantsMois(), new ImpCadreAffectations()}) {
      // The frame is sized and shown before printing so that its panel has a size when print
      // renders it.
      cadre.setSize(420,620);
      cadre.setVisible(true);
      // 612 by 792 is the default PageFormat page in points.
      Graphics2D g = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).createGraphics();
      // Page index 0 must exist and index 1 must not, so each preview prints exactly one page.
      assertEquals(Printable.PAGE_EXISTS, ((Printable) cadre).print(g, new PageFormat(), 0));
      assertEquals(Printable.NO_SUCH_PAGE, ((Printable) cadre).print(g, new PageFormat(), 1));
      cadre.dispose();
    }
  }

  static void clique(JButton bouton) {
    // dispatchEvent delivers this MOUSE_CLICKED event straight to the button's mouse listeners. No
    // action event fires, so only a click handler reacts to it.
    bouton.dispatchEvent(new MouseEvent(bouton, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
  }

  /**
   * These frames are built directly and never read impcos, so their external-printing flag is
   * unset and Annuler should dispose them.
   */
  @Test
  void annulerDisposesNonExternalFrame() {
    ImpCadreCotraitantsSemaine semaine = new ImpCadreCotraitantsSemaine();
    ImpCadreCotraitantsMois mois = new ImpCadreCotraitantsMois();
    ImpCadreAffectations affectations = new ImpCadreAffectations();
    JFrame[] cadres = {semaine, mois, affectations};
    for (JFrame cadre : cadres) cadre.setVisible(true);
    clique(semaine.jBtnAnnuler);
    clique(mois.jBtnAnnuler);
    clique(affectations.jBtnAnnuler);
    for (JFrame cadre : cadres) assertFalse(cadre.isDisplayable());
  }
}
