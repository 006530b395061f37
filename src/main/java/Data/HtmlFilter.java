/*
 * Returns the text after the last dot of a file's name, so a.b.html gives html and a name with no
 * dot gives null.
 */
package Data;

import java.io.File;

public class HtmlFilter {

// 取文件扩展名: 最后一个点之后的文字, 没有点时为null
    public static String getExtension(File f){
        String name = f.getName();
        int i = name.lastIndexOf('.');
        if (i >= 0) {
            return name.substring(i + 1);
        } else {
            return null;
        }
    }
}
