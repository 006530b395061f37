/*
 * Swing file-chooser filter that lists directories plus files whose extension, as returned by
 * HtmlFilter.getExtension, is exactly "html"; all other files are hidden.
 */
package Data;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FileFilters extends FileFilter{

// 只显示html文件的方法
    @Override
    public boolean accept(File f){
        // Directories always pass so the user can still browse into them.
        if(f.isDirectory()){
            return true;
        } else {
            String ext = HtmlFilter.getExtension(f);
            if (ext !=null) {
                // The match is case-sensitive against whatever getExtension returns.
                if (ext.equals("html")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public String getDescription() {
        return "HTML格式";
    }
}
