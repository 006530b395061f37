/*
 * Wraps a caller-supplied Properties object: setLoadProperties merges a file's entries into it,
 * overwriting same-named keys, and getProperty looks keys up, returning null when absent.
 */
package JavaProperties;

import java.io.FileReader;
import java.util.Properties;

/**
 * 配置文件
 */
public class CompnentNames {

    private Properties pro;

    public CompnentNames(Properties pro){
        this.pro= pro;
    }

    public void setLoadProperties(String filename) throws Exception {
        // Try-with-resources closes the reader even when load throws.
        try (FileReader reader = new FileReader(filename)) {
            this.pro.load(reader);
        }
    }

    public String getProperty(String name) throws Exception {
        return pro.getProperty(name);
    }

}
