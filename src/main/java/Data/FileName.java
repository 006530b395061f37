/*
 * Holds a folder name whose toString returns it unchanged; a null name triggers an error dialog
 * but is still stored.
 */
package Data;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public class FileName {

    public String filename;
    JButton jb;

    public FileName(String filename){
        this.filename = filename;
        if(filename==null){
            // jb is still null during construction, so the dialog has no parent component.
            JOptionPane.showMessageDialog(jb,"文件夹不能为空","Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    public String toString() {
        return filename;
    }
}
