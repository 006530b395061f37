/*
 * Loads property files into the Properties object passed in, and reads keys back; each load adds
 * to or overwrites existing keys.
 */
import java.io.FileReader;
import java.util.Properties;

public class CompnentNames {

    private Properties pro;

    public CompnentNames(Properties pro) {
        this.pro = pro;
    }

    public void setLoadProperties(String filename)throws Exception{
        // FileReader decodes with the platform default charset, so non-ASCII keys match only if
        // the file uses that encoding.
        try(FileReader reader = new FileReader(filename)){
            pro.load(reader);
        }
    }

    public String getProperty(String key)throws Exception{
        return pro.getProperty(key);
    }
}
