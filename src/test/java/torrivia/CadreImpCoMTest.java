/*
 * Drives the launcher's window-activated handler, which reads the serialized file impcos and opens
 * the weekly preview. Each test writes impcos with ecrit, or leaves it absent, and then calls
 * active. active scans every open frame for the visible preview. After each test, fermer disposes
 * all frames and deletes impcos, so no file or window carries into the next test.
 */
package torrivia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The launcher's first activation, as its window adapter calls it. Never activated twice: that ends the JVM. */
class CadreImpCoMTest {

  @AfterEach
  void fermer() {
    for (Frame f : Frame.getFrames()) f.dispose();
    new File("impcos").delete();
  }

  /** Writes impcos in the order the calling program does. */
  static void ecrit(String externe) throws IOException {
    // Two filled rows match the count "2" written below.
    String[][] table = new String[500][5];
    table[0] = new String[] {"Lundi", "Chantier A", "D-101", "Maconnerie", "8"};
    table[1] = new String[] {"Mardi", "Chantier B", "D-102", "Peinture", "6"};
    try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream("impcos"))) {
      // The order is type, cotraitant, mois, salaire, annee, row count, table, external flag,
      // semaine.
      for (Object x : new Object[] {"1", "DUPONT", "Mars", "2500", "2026", "2", table, externe, "12"}) o.writeObject(x);
    }
  }

  /** Activates the launcher and returns the preview it shows. */
  static ImpCadreCotraitantsSemaine active(CadreImpCoM cadre) {
    // The handler is called directly with a null event, as no window event is needed.
    cadre.this_windowActivated(null);
    // Returns the first visible weekly preview found among all open frames.
    for (Frame f : Frame.getFrames())
      if (f instanceof ImpCadreCotraitantsSemaine && f.isVisible()) return (ImpCadreCotraitantsSemaine) f;
    return null;
  }

  @Test
  void opensWeeklyPreviewWithImpcos() throws IOException {
    ecrit("OUI");
    CadreImpCoM cadre = new CadreImpCoM();
    // With the launcher at (300, 400), the preview is expected at (234, 152), that is, 66 to the
    // left and 248 above.
    cadre.setLocation(300, 400);
    ImpCadreCotraitantsSemaine apercu = active(cadre);
    assertEquals("PREVISUALISATION AVANT IMPRESSION RECAPITULATIF", apercu.getTitle());
    assertEquals(234, apercu.getX());
    assertEquals(152, apercu.getY());
    // "OUI" as the external flag sets impressionExterne.
    assertTrue(apercu.impressionExterne);
    assertFalse(cadre.isVisible());
    assertEquals("DUPONT Mars 2500 2026 12", String.join(" ", ImpCadreCotraitantsSemaine.cotraitant,
        ImpCadreCotraitantsSemaine.mois, ImpCadreCotraitantsSemaine.salaire, ImpCadreCotraitantsSemaine.annee, ImpCadreCotraitantsSemaine.semaine));
    assertEquals(2, ImpCadreCotraitantsSemaine.nbLignes);
    assertEquals("Peinture", ImpCadreCotraitantsSemaine.contTable[1][3]);
  }

  @Test
  void withoutImpcosOpensPreviewUnchanged() {
    // The static count is saved first, because with no impcos nothing should overwrite it.
    int nbLignes = ImpCadreCotraitantsSemaine.nbLignes;
    ImpCadreCotraitantsSemaine apercu = active(new CadreImpCoM());
    assertNotNull(apercu);
    assertFalse(apercu.impressionExterne);
    assertEquals(nbLignes, ImpCadreCotraitantsSemaine.nbLignes);
  }

  @Test
  void otherFlagLeavesPreviewNonExternal() throws IOException {
    // Any flag other than "OUI" leaves the preview non-external.
    ecrit("PEUT-ETRE");
    assertFalse(active(new CadreImpCoM()).impressionExterne);
  }
}
