/*
 * Same startup steps as main's Runnable: set the Quaqua look and feel, keep the default if that
 * throws, then construct and display a JavaApi frame.
 */
import ch.randelshofer.quaqua.QuaquaLookAndFeel;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

final class StartupTaskB implements Runnable{

     public void run(){
                 try {
                         UIManager.setLookAndFeel(new QuaquaLookAndFeel());
                         JFrame.setDefaultLookAndFeelDecorated(true);
                         JDialog.setDefaultLookAndFeelDecorated(true);
                 } catch (Exception e) {
                 }
             new JavaApi().setVisible(true);
     }
}
