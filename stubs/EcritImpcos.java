/*
 * Stand-in for the calling program, which is not part of this project: it writes the print
 * parameters to the file impcos in the current folder, in the order CadreImpCoM reads them.
 * Run with no build: java stubs/EcritImpcos.java TYPE COTRAITANT MOIS SALAIRE ANNEE EXTERNE
 * SEMAINE [LIGNE ...], each LIGNE five fields separated by ';'.
 */
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

public class EcritImpcos {
  public static void main(String[] args) throws Exception {
    if (args.length < 7) {
      System.err.println("usage: java stubs/EcritImpcos.java TYPE COTRAITANT MOIS SALAIRE ANNEE EXTERNE SEMAINE [LIGNE ...]");
      System.exit(2);
    }
    int nbLignes = args.length - 7;
    String[][] contTable = new String[500][5];
    for (int i=0; i<nbLignes; i++) contTable[i] = Arrays.copyOf(args[7+i].split(";", -1), 5);
    ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream("impcos"));
    // type, cotraitant, mois, salaire, annee, line count, table, external flag, semaine
    for (int i=0; i<5; i++) o.writeObject(args[i]);
    o.writeObject(String.valueOf(nbLignes));
    o.writeObject(contTable);
    o.writeObject(args[5]);
    o.writeObject(args[6]);
    o.close();
  }
}
